/*
 * Shows a swipeable pager of detail pages built from a timeline and a SparseIntArray taken from
 * one of two singleton tasks, chosen by the position argument. onCreateView must fill listData
 * with one empty pair per page before any page calls addListener, because every later step reads
 * and writes listData by page index. Each registered page triggers a web-service fetch whose
 * cached, success or error result is stored in listData and forwarded to that page's listener.
 * Page selection and finished loads refresh an optional bar fragment (share button, media label,
 * icon), send the page's tag and pause every bound listener.
 */
package fr.tf1.player.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.obrerex.network.RequestListener;
import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.detail.article.Article;
import fr.tf1.connect.basetype.detail.diaporama.Diaporama;
import fr.tf1.connect.basetype.detail.infography.Infography;
import fr.tf1.connect.basetype.detail.personality.Personality;
import fr.tf1.connect.basetype.detail.recipe.Recipe;
import fr.tf1.connect.basetype.edito_timeline.EditoTimeline;
import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.connect.basetype.video_timeline.VideoTimeline;
import fr.tf1.connect.network.TF1DataManager;
import fr.tf1.player.Constants;
import fr.tf1.player.R;
import fr.tf1.player.adapters.PagerDetailAdapter;
import fr.tf1.player.fragments.smartphone.BarSphFragment;
import fr.tf1.player.tablet.TabletMainActivity;
import fr.tf1.player.utils.Pair;
import fr.tf1.player.utils.tasks.ConnectListRefreshTask;
import fr.tf1.player.utils.tasks.ConnectListSchemeTask;

import java.util.ArrayList;

public class DetailFragment extends Fragment {

    /**
     * Bundle key for the position that is looked up as a key in the correspondence table;
     * onCreateView reads it with getInt, so a missing key yields 0.
     */
    public static final String ARG_POSITION = "arg_position";
    private ViewPager pager;
    private PagerDetailAdapter mAdapter;
    /**
     * One pair per pager page: first is the listener currently bound to that page (null when
     * unbound), second is the last cached or successful data for it (null until loaded or after an
     * error).
     */
    private ArrayList<Pair<CallbackDetailFragment, AbstractTF1DataModel>> listData = new ArrayList<Pair<CallbackDetailFragment, AbstractTF1DataModel>>();
    private int position;
    private EditoTimeline timeline;
    private BarSphFragment mBarSphFragment;
    /**
     * Page the pager opens on; addListener sets it to -1 once that page's tag has been sent, so
     * the tag is sent only once.
     */
    private int initPosition;
    /**
     * Maps the argument position (key) to an element index in the timeline (value); pager pages
     * are numbered by their index inside this table.
     */
    private SparseIntArray correspondenceTable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout's root must be a ViewPager for this cast; it is inflated without a parent.
        pager = (ViewPager) inflater.inflate(R.layout.fragment_detail, null);

        position = getArguments().getInt(ARG_POSITION);

        // -415 marks a detail opened from a scheme link
        if (position == -415) {
            timeline = ConnectListSchemeTask.getInstance().getCurrentData();
            correspondenceTable = ConnectListSchemeTask.getInstance().getDetailAllowedMap();
        } else {
            timeline = ConnectListRefreshTask.getInstance().getCurrentData();
            correspondenceTable = ConnectListRefreshTask.getInstance().getDetailAllowedMap();
        }

        // With no data, the empty pager is returned and onBackPressed is posted 750 ms later; the
        // runnable reads getActivity again because the fragment may be detached by then.
        if (timeline == null || correspondenceTable == null || correspondenceTable.size() == 0) {
            Log.e("DetailFragment", "no timeline set");
            if (getActivity() != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                }, 750);
            }
            return pager;
        }
        // SparseIntArray.get returns 0 for an absent key. Example: table {12→3, 15→5} and position
        // 15 give element 5, and indexOfValue(5) is 1, so the pager opens on page 1.
        int overlayPosition = correspondenceTable.get(position);

        initPosition = 0;
        // An element index outside the timeline leaves the pager on page 0.
        if (timeline != null && timeline.getElements() != null && overlayPosition >= 0 && overlayPosition < timeline.getElements().size()) {
            initPosition = correspondenceTable.indexOfValue(overlayPosition);
        }

        // Pre-sizing lets addDetailsViewListener and the callbacks set fields by page index
        // without growing the list.
        for (int i = 0; i < this.correspondenceTable.size(); i++) {
            listData.add(new Pair<CallbackDetailFragment, AbstractTF1DataModel>(null, null));
        }

        mAdapter = new PagerDetailAdapter(this, getActivity(), timeline.getElements(), correspondenceTable);
        pager.setAdapter(mAdapter);
        // The page is selected before bindEvents, so this first selection skips onPageSelected;
        // its tag is sent from addListener once its listener registers.
        pager.setCurrentItem(initPosition);
        bindEvents();

        // The Twitter panel is hidden only on the tablet activity; onDestroyView makes it visible
        // again.
        if (getActivity() != null && getActivity() instanceof TabletMainActivity) {
            ((TabletMainActivity) getActivity()).gonifyTwitter();
        }

        // only update the bar when one is attached
        if (mBarSphFragment != null) {
            // The bar may already have been attached through setBarSphFragment.
            updateBarUI(initPosition);
        }

        return pager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (getActivity() != null && getActivity() instanceof TabletMainActivity) {
            ((TabletMainActivity) getActivity()).makeVisibleTwitter();
        }

    }

    /**
     * Picks the model class from the item type (0 to 5); any other type registers nothing. Then,
     * if the opening page now has a listener, its tag is sent. Example: pager opens on page 2;
     * listeners for pages 1 and 3 arrive first and send nothing, page 2's arrival sends its tag
     * and sets initPosition to -1 so later calls skip this.
     */
    public void addListener(Elemants news, int position, CallbackDetailFragment listener) {
        int mediaType = Constants.getConnectItemType(news);
        switch (mediaType) {
            case 0:
                addDetailsViewListener(news, Article.class, position, listener);
                break;
            case 1:
                addDetailsViewListener(news, Diaporama.class, position, listener);
                break;
            case 2:
                addDetailsViewListener(news, Infography.class, position, listener);
                break;
            case 3:
                addDetailsViewListener(news, Personality.class, position, listener);
                break;
            case 4:
                addDetailsViewListener(news, VideoTimeline.class, position, listener);
                break;
            case 5:
                addDetailsViewListener(news, Recipe.class, position, listener);
                break;
        }

        if (initPosition != -1 && initPosition < listData.size() && listData.get(initPosition).first != null) {
            listData.get(initPosition).first.sendXitiTag();
            initPosition = -1;
        }
    }

    /**
     * Binds the listener to the page and hands it its position and activity. Data already held for
     * the page is replayed through successCallback with no request; otherwise the element's self
     * href is fetched and parsed as parsingClass, and each callback carries the captured page
     * position.
     */
    private <T extends AbstractTF1DataModel> void addDetailsViewListener(Elemants news, Class<T> parsingClass, final int position, CallbackDetailFragment listener) {

        listData.get(position).first = listener;
        listener.setPosition(position);
        listener.setActivity(getActivity());
        if (listData.get(position).second != null) {
            successCallback(position, listData.get(position).second);
        } else {
            Log.d("TF1", "Get " + parsingClass.getName() + " at url " + news.get_links().getSelf().getHref());
            new TF1DataManager(getActivity()).getWebservicesContent(news.get_links().getSelf().getHref(), parsingClass, new RequestListener<T>() {
                @Override
                public void onSuccess(T result, boolean fromCache) {
                    successCallback(position, result);
                }

                @Override
                public void onError(fr.obrerex.network.Error error) {
                    errorCallback(position);
                }

                @Override
                public void onCachedDataRetrieved(T data) {
                    cacheCallback(position, data);
                }
            });
        }
    }

    /**
     * Only unbinds the listener; the stored data stays, so a later addListener for this page
     * replays it. The listener argument is not compared.
     */
    public void removeListener(int position, CallbackDetailFragment listener) {
        listData.get(position).first = null;
    }

    /**
     * Stores the result before notifying; the bar is refreshed only for the visible page, since
     * the share link may only now exist.
     */
    private void successCallback(int position, AbstractTF1DataModel result) {
        listData.get(position).second = result;
        if (listData.get(position).first != null) {
            listData.get(position).first.notifySuccessData(result);
        }
        if (position == pager.getCurrentItem()) {
            updateBarUI(position);
        }
    }

    /**
     * Clearing the stored data makes the next addListener for this page fetch again instead of
     * replaying.
     */
    private void errorCallback(int position) {
        listData.get(position).second = null;
        if (listData.get(position).first != null) {
            listData.get(position).first.notifyErrorData();
        }
        if (position == pager.getCurrentItem()) {
            updateBarUI(position);
        }

    }

    /**
     * Cached data is stored so a re-bound listener can replay it, but the bar is not refreshed
     * here.
     */
    private void cacheCallback(int position, AbstractTF1DataModel result) {
        listData.get(position).second = result;
        if (listData.get(position).first != null) {
            listData.get(position).first.notifyCache(result);
        }
    }

    private void bindEvents() {
        // Each selection refreshes the bar, relayouts the page's text view, sends the page's tag
        // if it has a listener, then pauses all bound listeners.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // only update the bar when one is attached
                if (mBarSphFragment != null) {
                    updateBarUI(position);
                }

                // In order to first recompute scrollview
                View view = pager.findViewWithTag("" + position);
                if (view != null && view.findViewById(R.id.flowtextview) != null) {
                    view.findViewById(R.id.flowtextview).requestLayout();
                }
                if (listData.get(position).first != null) {
                    listData.get(position).first.sendXitiTag();
                }

                onDirectLaunch();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    /**
     * Share is shown only when the page's listener exists and returns a non-null share link. The
     * label and icon come from the adapter; if the media type is empty or the icon is 0, "CONNECT"
     * and the default icon are used. Any exception, including a missing bar, ends in hiding the
     * share button when that button exists.
     */
    protected void updateBarUI(int position) {
        try {
            if (listData.get(position).first != null && listData.get(position).first.getShareLink() != null) {
                mBarSphFragment.getView().findViewById(R.id.shareButton).setVisibility(View.VISIBLE);
            } else {
                mBarSphFragment.getView().findViewById(R.id.shareButton).setVisibility(View.GONE);
            }
            String mediaType = mAdapter.getMediaTypeAtPosition(position);
            int icon = mAdapter.getMediaRessourceTypeAtPosition(position);

            if (!TextUtils.isEmpty(mediaType) && icon != 0) {
                ((TextView) mBarSphFragment.getView().findViewById(R.id.barProgramName)).setText(mediaType);
                ((ImageView) mBarSphFragment.getView().findViewById(R.id.barProgramIcon)).setVisibility(View.VISIBLE);
                ((ImageView) mBarSphFragment.getView().findViewById(R.id.barProgramIcon)).setImageResource(icon);
            } else {
                ((TextView) mBarSphFragment.getView().findViewById(R.id.barProgramName)).setText("CONNECT");

                ((ImageView) mBarSphFragment.getView().findViewById(R.id.barProgramIcon)).setVisibility(View.VISIBLE);

                ((ImageView) mBarSphFragment.getView().findViewById(R.id.barProgramIcon)).setImageResource(R.drawable.ic_default);
            }
        } catch (Exception e) {
            if (mBarSphFragment != null && mBarSphFragment.getView() != null && mBarSphFragment.getView().findViewById(R.id.shareButton) != null) {
                View button = mBarSphFragment.getView().findViewById(R.id.shareButton);
                button.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Contract a detail page implements to receive its position, activity and data states, and to
     * give the bar its share link and title.
     */
    public interface CallbackDetailFragment {
        void setPosition(int pos);

        void setActivity(FragmentActivity activity);

        void notifyErrorData();

        void notifySuccessData(AbstractTF1DataModel result);

        void notifyCache(AbstractTF1DataModel data);

        void sendXitiTag();

        String getShareLink();

        String getTitle();

        void pause();

        void destroy();

    }

    /**
     * Shares the visible page's link and title; if that page has no listener the exception is
     * caught and logged.
     */
    public void shareCurrentLink() {
        try{
            int position = pager.getCurrentItem();
            Constants.share(getActivity(), listData.get(position).first.getShareLink(),listData.get(position).first.getTitle());
        } catch (Exception e){
            Log.e("TF1", "Error during link share: " + e.getMessage());
        }
    }

    /**
     * The bar's view must already exist, since getView is used unchecked; the program name is
     * cleared until updateBarUI fills it.
     */
    public void setBarSphFragment(BarSphFragment fragment) {
        mBarSphFragment = fragment;
        ((TextView) mBarSphFragment.getView().findViewById(R.id.barProgramName)).setText("");
        mBarSphFragment.getView().findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareCurrentLink();

            }
        });
    }

    /**
     * Pauses each page listener that is currently bound, the newly selected page included.
     */
    public void onDirectLaunch() {

        for (Pair<CallbackDetailFragment, AbstractTF1DataModel> pair : listData) {
            if (pair.first != null) {
                pair.first.pause();
            }
        }

    }

}
