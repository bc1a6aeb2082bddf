/*
 * A 55dp tab strip with active-operation, videos, connect and Twitter tabs, inflated from a
 * layout. setTabItem turns tabs on or off by three flags, shrinks the labels when all three
 * optional tabs show, and then re-applies the current selection. setSelectedTab and the click
 * handler both count only visible tabs, in the order active operation, videos, connect, Twitter,
 * so the index a click reports matches the index that selects it. The bar also listens to the
 * Twitter refresh task, from construction until it is detached, to show an unread-tweet badge on
 * the Twitter tab.
 */
package fr.tf1.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.adapters.TwitterFeedAdapter;
import fr.tf1.player.smartphone.ITabListener;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.utils.tasks.ITwitterFeedsRefreshTask;
import fr.tf1.player.utils.tasks.TwitterFeedsRefreshTask;

public class TabBar extends FrameLayout implements ITwitterFeedsRefreshTask
{

    /**
     * Label colours: grey for tabs that are not selected, black for the selected one.
     */
    private static final int                DEFAULT_NOT_SELECTED_TEXT_COLOR =
                                                                                Color.parseColor("#999999");
    private static final int                DEFAULT_SELECTED_TEXT_COLOR     =
                                                                                Color.parseColor("#000000");

    private View                            mTabView;
    /**
     * Remembered so setTabItem can re-apply the selection after the visible tabs change.
     */
    private int                             mCurrentIndex;

    /**
     * Label sizes in sp; the reduced size is used only when all four tabs show.
     */
    private static final int                NORMAL_LABEL_SIZE               = 18;
    private static final int                REDUCED_LABEL_SIZE              = 16;

    /**
     * Until setTabItem is called, the active-operation and Twitter tabs count as present and the
     * videos tab as absent.
     */
    private boolean                         mHasActiveOperation             = true;
    private boolean                         mHasTwitter                     = true;
    private boolean                         mHasProgram                     = false;

    public TabBar(Context context) {
        super(context);
        init(0);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(0);
    }

    public TabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(0);
    }

    public void init(int index)
    {
        // Every instance registers itself with the shared refresh task and stays registered until
        // onDetachedFromWindow.
        TwitterFeedsRefreshTask.getInstance().registerListener(this);

        // Inflated without a root, then added with an explicit full width and a 55dp height
        // converted to pixels.
        mTabView =
                LayoutInflater.from(getContext()).inflate(R.layout.item_tabbar, null);
        addView(mTabView, new LayoutParams(LayoutParams.MATCH_PARENT,
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55,
                getContext().getResources().getDisplayMetrics())));
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Registered in init for the view's life: a tab bar is not attached again once its page's
        // view is dropped.
        TwitterFeedsRefreshTask.getInstance().unregisterListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Clears every indicator and greys every label, then lights one tab. The index counts visible
     * tabs: with an active operation and a program, 0 is active, 1 videos, 2 connect, and anything
     * else Twitter; with neither, 0 is connect and anything else Twitter.
     */
    public void setSelectedTab(int index)
    {
        mTabView.findViewById(R.id.connectTabIndicator).setVisibility(View.GONE);
        mTabView.findViewById(R.id.twitterTabIndicator).setVisibility(View.GONE);
        mTabView.findViewById(R.id.adTabIndicator).setVisibility(View.GONE);
        mTabView.findViewById(R.id.videosTabIndicator).setVisibility(View.GONE);
        mCurrentIndex = index;
        ((TextView) mTabView.findViewById(R.id.activeOperationTitle)).setTextColor(DEFAULT_NOT_SELECTED_TEXT_COLOR);
        ((TextView) mTabView.findViewById(R.id.connectTextEvent)).setTextColor(DEFAULT_NOT_SELECTED_TEXT_COLOR);
        ((TextView) mTabView.findViewById(R.id.twitterLabel)).setTextColor(DEFAULT_NOT_SELECTED_TEXT_COLOR);
        ((TextView) mTabView.findViewById(R.id.videosTextEvent)).setTextColor(DEFAULT_NOT_SELECTED_TEXT_COLOR);

        int indicatorTabIdResource;
        int textViewIdToChangeColor;

        if ((mCurrentIndex == 0) && mHasActiveOperation)
        {
            Log.d("CDM", "Active operation is selected");
            indicatorTabIdResource = R.id.adTabIndicator;
            textViewIdToChangeColor = R.id.activeOperationTitle;
        } else if (mHasProgram && ((mCurrentIndex == 0) && !mHasActiveOperation || (mCurrentIndex == 1) && mHasActiveOperation))
        {
            indicatorTabIdResource = R.id.videosTabIndicator;
            textViewIdToChangeColor = R.id.videosTextEvent;
        } else if (((mCurrentIndex == 0) && !mHasActiveOperation && !mHasProgram) || ((mCurrentIndex == 1) && ((mHasActiveOperation && !mHasProgram) || (!mHasActiveOperation && mHasProgram))) || (mCurrentIndex == 2) && mHasActiveOperation && mHasProgram)
        {
            // When connect is the only tab, a separate indicator view is used.
            if (!mHasActiveOperation && !mHasTwitter && !mHasProgram) {
                indicatorTabIdResource = R.id.connectTabIndicator2;
            } else {
                indicatorTabIdResource = R.id.connectTabIndicator;
            }
            textViewIdToChangeColor = R.id.connectTextEvent;
        } else {
            indicatorTabIdResource = R.id.twitterTabIndicator;
            textViewIdToChangeColor = R.id.twitterLabel;
        }
        mTabView.findViewById(indicatorTabIdResource).setVisibility(View.VISIBLE);
        ((TextView) mTabView.findViewById(textViewIdToChangeColor)).setTextColor(DEFAULT_SELECTED_TEXT_COLOR);
    }

    public void setListener(final ITabListener listener)
    {
        // The same listener serves all four tabs and turns the tapped view back into a visible-tab
        // index.
        OnClickListener cl = new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Work out what the index should be based on what tabs are shown
                int idx = ((LinearLayout) findViewById(R.id.tabbarLayout)).indexOfChild(v);
                if (!mHasActiveOperation) {
                    idx--;
                }
                if (!mHasProgram) {
                    idx--;
                }
                listener.onTabClicked(v, idx);
            }
        };
        mTabView.findViewById(R.id.adTab).setOnClickListener(cl);
        mTabView.findViewById(R.id.connectTab).setOnClickListener(cl);
        mTabView.findViewById(R.id.twitterTab).setOnClickListener(cl);
        mTabView.findViewById(R.id.videosTab).setOnClickListener(cl);
    }

    @Override
    public void onNewDataReceived(int pNbNewUnreadTweets,
        TwitterFeedAdapter.TwitterItem pDataChanged)
    {
        // Only feed updates touch the badge; other Twitter data changes are ignored.
        if (pDataChanged == TwitterFeedAdapter.TwitterItem.FEEDS)
        {
            // The badge shows the count, for example "3", only when there is at least one unread
            // tweet and the connect type is CONNECT; otherwise it is hidden.
            if (mTabView != null && pNbNewUnreadTweets > 0 && GenericConnectActivity.getTypeOfConnect().equals(TypeConnect.CONNECT))
            {
                ((TextView) mTabView.findViewById(R.id.twitterTabBadger)).setText(Integer
                    .toString(pNbNewUnreadTweets));
                ((TextView) mTabView.findViewById(R.id.twitterTabBadger)).setVisibility(View.VISIBLE);
            } else if (mTabView != null)
            {
                ((TextView) mTabView.findViewById(R.id.twitterTabBadger)).setVisibility(View.GONE);
            }
        }
    }

    public void setActiveOperationTitle(String title)
    {
        // A null or empty title leaves the previous label in place.
        if (!TextUtils.isEmpty(title))
        {
            ((TextView) mTabView.findViewById(R.id.activeOperationTitle)).setText(title);
        }
    }

    /**
     * Flags first, then visibility, then the selection is re-applied with the stored index so the
     * indicator follows the new numbering of the tabs.
     */
    public void setTabItem(boolean twitter, boolean active, boolean program)
    {
        mHasActiveOperation = active;
        mHasTwitter = twitter;
        mHasProgram = program;
        handleTabsVisibility();
        Log.d("CDM", "Twitter: " + mHasTwitter + "/Active: " + mHasActiveOperation + "/Has program: " + mHasProgram);
        setSelectedTab(mCurrentIndex);
    }

    /**
     * The connect tab is never hidden here; the other three follow their flags.
     */
    private void handleTabsVisibility() {
        if (mHasActiveOperation)
        {
            mTabView.findViewById(R.id.adTab).setVisibility(View.VISIBLE);
        } else {
            mTabView.findViewById(R.id.adTab).setVisibility(View.GONE);
        }

        if (mHasTwitter)
        {
            mTabView.findViewById(R.id.twitterTab).setVisibility(View.VISIBLE);
        }else {
            mTabView.findViewById(R.id.twitterTab).setVisibility(View.GONE);
        }

        if (mHasProgram)
        {
            mTabView.findViewById(R.id.videosTab).setVisibility(View.VISIBLE);
        }else {
            mTabView.findViewById(R.id.videosTab).setVisibility(View.GONE);
        }

        // We change the text size where the three are to make the text correctly fit
        if (mHasActiveOperation && mHasTwitter && mHasProgram) {
            ((TextView) mTabView.findViewById(R.id.activeOperationTitle)).setTextSize(REDUCED_LABEL_SIZE);
            ((TextView) mTabView.findViewById(R.id.connectTextEvent)).setTextSize(REDUCED_LABEL_SIZE);
            ((TextView) mTabView.findViewById(R.id.twitterLabel)).setTextSize(REDUCED_LABEL_SIZE);
            ((TextView) mTabView.findViewById(R.id.videosTextEvent)).setTextSize(REDUCED_LABEL_SIZE);
        }else {
            ((TextView) mTabView.findViewById(R.id.activeOperationTitle)).setTextSize(NORMAL_LABEL_SIZE);
            ((TextView) mTabView.findViewById(R.id.connectTextEvent)).setTextSize(NORMAL_LABEL_SIZE);
            ((TextView) mTabView.findViewById(R.id.twitterLabel)).setTextSize(NORMAL_LABEL_SIZE);
            ((TextView) mTabView.findViewById(R.id.videosTextEvent)).setTextSize(NORMAL_LABEL_SIZE);
        }
    }
}
