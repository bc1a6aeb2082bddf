/*
 * Builds a pinned-section list in which position 0 is a header, position 1 is a pinned bar of
 * showcase links, and each later position is a row of up to three videos from the current
 * showcase. While that showcase's videos are still null, a single progress bar row stands in for
 * the video rows. The adapter keeps the current showcase index and the id of the playing item, and
 * each change to them calls notifyDataSetChanged so the list rebinds its rows. setShowcases starts
 * one network request per showcase, and each reply stores its items on that showcase through
 * GetShowcaseItemsRequestListener, then refreshes the list. Clicks on header or video items send
 * the chosen id to the activity's selectVideo and mark that item as playing.
 */
package fr.tf1.player.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import de.halfbit.pinnedsection.PinnedSectionListView;

import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.core.lib.datamodel.Item;
import fr.tf1.core.lib.datamodel.Items;
import fr.tf1.core.lib.datamodel.Showcase;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.widget.ShowcaseLink;
import fr.tf1.player.widget.opespe.OpeSpeTimeSlotItem;
import fr.tf1.player.widget.opespe.OpeSpeVideoItem;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class OpeSpePinnedSectionAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter, OpeSpeVideoItem.OnVideoClickedListener, OpeSpeTimeSlotItem.OnTimeSlotItemClickedListener {
    public static final int VIDEOS_BY_ROW = 3;
    /**
     * Positions are fixed: the header and the pinned section come before POSITION_FIRST_VIDEO_ROW,
     * so video row r sits at list position r + 2.
     */
    public static final int POSITION_HEADER = 0;
    public static final int POSITION_SECTION = 1;
    public static final int POSITION_FIRST_VIDEO_ROW = 2;

    /**
     * These ids must stay in 0..VIEWTYPE_COUNT-1, because ListView recycling expects
     * getItemViewType to return values below getViewTypeCount.
     */
    public static final int VIEWTYPE_HEADER = 0;
    public static final int VIEWTYPE_SECTION = 1;
    public static final int VIEWTYPE_VIDEOS_ROW = 2;
    public static final int VIEWTYPE_PROGRESS_BAR = 3;

    public static final int VIEWTYPE_COUNT = 4;

    protected GenericConnectActivity mContext;
    protected List<Showcase> mShowcases;
    List<TimeSlot> mTimeslots;
    /**
     * -1 means there is no current showcase, and getCurrentShowcase then returns null; other
     * values are taken as valid indexes into mShowcases.
     */
    protected int mCurrentShowcaseIndex;
    protected List<Item> mHeaderItems;

    /**
     * Starts as an empty string so that no item shows as playing until a click or
     * setCurrentPlayingItemID.
     */
    protected String mCurrentPlayingItemID = "";

    /**
     * data must be non-null because its size is read at once; unlike setShowcases, the constructor
     * starts no item requests.
     */
    public OpeSpePinnedSectionAdapter(GenericConnectActivity context, ArrayList<Showcase> data) {
        this.mContext = context;
        mShowcases = data;

        // Starts empty, yet renderHeaderItem reads mTimeslots.get(0), so setTimeSlots must supply
        // at least one slot before a header row is bound.
        this.mTimeslots = new ArrayList<>();

        if (mShowcases.size() == 0)
            mCurrentShowcaseIndex = -1;
        else
            mCurrentShowcaseIndex = 0;
    }

    public Context getContext() {
        return mContext;
    }

    public void setTimeSlots(List<TimeSlot> timeslots) {
        mTimeslots = timeslots;
    }

    /**
     * An index still in range is kept: index 2 stays 2 with a new list of five showcases, and goes
     * back to 0 with a list of two.
     */
    public void setShowcases(List<Showcase> showcases) {
        this.mShowcases = showcases;

        // A new list resets an unset index or one past its end, to -1 when the list is empty.
        if (mCurrentShowcaseIndex == -1 || mCurrentShowcaseIndex >= showcases.size())
            mCurrentShowcaseIndex = showcases.isEmpty() ? -1 : 0;

        // Sends a request for every showcase in the new list, and each reply refreshes the list.
        this.loadShowcasesItems();
    }

    public void setCurrentShowcase(Showcase showcase) {
        // indexOf compares with equals, and a showcase missing from the list gives -1, which
        // clears the current showcase.
        int index = mShowcases.indexOf(showcase);
        setCurrentShowcaseIndex(index);
    }

    public void setCurrentShowcaseIndex(int index) {
        mCurrentShowcaseIndex = index;
        notifyDataSetChanged();
    }

    public Showcase getCurrentShowcase() {
        return mCurrentShowcaseIndex < 0 ? null : this.mShowcases.get(mCurrentShowcaseIndex);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;
        // Because getViewTypeCount reports four types, convertView always comes from the pool of
        // the same type, so the casts below match the recycled view.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEWTYPE_HEADER:

                view = (convertView != null) ? convertView : inflater.inflate(R.layout.layout_opespe_heading, parent, false);

                // Render video host
                LinearLayout headerLayout = (LinearLayout) view;
                renderHeader(headerLayout);
                break;

            case VIEWTYPE_SECTION:

                view = (convertView != null) ? convertView : inflater.inflate(R.layout.item_opespe_category_list, parent, false);
                view.setBackgroundColor(Color.argb(255, 0, 0, 0));
                // Render showcases
                LinearLayout categoriesContainer = (LinearLayout) view.findViewById(R.id.opeSpeCategoriesLayout);
                renderShowcases(categoriesContainer);
                break;

            case VIEWTYPE_VIDEOS_ROW:

                view = (convertView != null) ? convertView : inflater.inflate(R.layout.item_opespe_videos, parent, false);

                // Render videos list
                LinearLayout layout = (LinearLayout) view;
                // Converts the list position into a row index: position 4 is row 2, which shows
                // videos 6 to 8 of the current showcase.
                renderVideosRow(position - POSITION_FIRST_VIDEO_ROW, layout);

                break;

            case VIEWTYPE_PROGRESS_BAR:

                // The progress row holds no data, so a recycled one is returned unchanged.
                view = (convertView != null) ? convertView : buildProgressBarLayout();

                break;
            default:
                // None of the current view types reach this branch; any new type needs its own
                // case here.
                throw new InvalidParameterException();
        }

        return view;
    }

    /**
     * Builds the loading row in code as a full-size RelativeLayout that holds an indeterminate
     * ProgressBar.
     */
    private View buildProgressBarLayout() {

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams progresBarLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        progresBarLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        relativeLayout.addView(progressBar, layoutParams);

        return relativeLayout;

    }

    /**
     * The inflated header layout must have an OpeSpeTimeSlotItem as child 0 and OpeSpeVideoItem
     * children after it. Child i (i ≥ 1) shows mHeaderItems[i-1] and is cleared with null when
     * that list is null or too short. For example, with one header item, child 1 is filled and
     * child 2 is cleared.
     */
    protected void renderHeaderItem(LinearLayout destinationLayout, int index) {

        if (index == 0) {
            OpeSpeTimeSlotItem item = (OpeSpeTimeSlotItem) destinationLayout.getChildAt(0);
            item.setTimeSlot(mTimeslots.get(0), true);
            item.setPlayingBasedOnCurrentPlayingId(mCurrentPlayingItemID);
            item.setOnTimeSlotItemClickedListener(this);
        } else {
            OpeSpeVideoItem item = (OpeSpeVideoItem) destinationLayout.getChildAt(index);
            if (mHeaderItems != null && mHeaderItems.size() > (index - 1)) {
                Item actionn = mHeaderItems.get(index - 1);
                item.setItem(actionn);
                item.setPlayingBasedOnCurrentPlayingId(mCurrentPlayingItemID);
                item.setOnVideoClickedListener(this);
            } else {
                item.setItem(null);
            }
        }
    }

    protected void renderHeader(LinearLayout destinationLayout) {

        // There are three fixed slots: the time slot, then two header items.
        for (int i = 0; i < 3; i++) {
            renderHeaderItem(destinationLayout, i);
        }
    }

    /**
     * A freshly inflated row has no children, so three items are created on its first bind; a
     * recycled row keeps and reuses its three. The row array always holds VIDEOS_BY_ROW entries,
     * which matches this count.
     */
    protected void renderVideosRow(int rowIndex, final LinearLayout destinationLayout) {
        Video[] videos = getVideoRow(rowIndex);

        int count = destinationLayout.getChildCount();

        if (count == 0) {
            for (int i = 0; i < VIDEOS_BY_ROW; i++) {
                destinationLayout.addView(new OpeSpeVideoItem(destinationLayout.getContext()));
            }
            count = VIDEOS_BY_ROW;
        }

        for (int i = 0; i < count; i++) {
            OpeSpeVideoItem view = (OpeSpeVideoItem) destinationLayout.getChildAt(i);
            // In a short last row, the slots past the last video get null.
            view.setVideo(videos[i]);
            view.setPlayingBasedOnCurrentPlayingId(mCurrentPlayingItemID);
            view.setOnVideoClickedListener(this);
        }
    }

    /**
     * Each link's click handler reads the showcase back from the clicked view and passes it to
     * onShowcaseSelected, which changes the current showcase and rebinds the list.
     */
    protected ShowcaseLink renderShowcaseLink(Showcase showcase, boolean isActive, LinearLayout destinationLayout) {
        ShowcaseLink newShowcaseLink = new ShowcaseLink(getContext(), showcase, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof ShowcaseLink) {
                    ShowcaseLink link = (ShowcaseLink) v;
                    Showcase sc = link.getShowcase();

                    OpeSpePinnedSectionAdapter.this.onShowcaseSelected(sc);
                }
            }
        });

        newShowcaseLink.setActiveLink(isActive);

        destinationLayout.addView(newShowcaseLink);

        return newShowcaseLink;
    }

    protected void renderShowcases(final LinearLayout destinationLayout) {
        final Showcase currentShowcase = this.getCurrentShowcase();

        // Clearing the links on every bind keeps a recycled section view from showing duplicate
        // links.
        destinationLayout.removeAllViews();

        for (final Showcase showcase : mShowcases) {
            // The active link is found by identity (==), while setCurrentShowcase looks it up by
            // equals.
            renderShowcaseLink(showcase, showcase == currentShowcase, destinationLayout);
        }
    }

    public void onShowcaseSelected(Showcase showcase) {
        this.setCurrentShowcase(showcase);
    }

    /**
     * Rounds up: 7 videos give ceil(7/3) = 3 rows, 6 videos give 2 rows, and null videos give 0
     * rows. A current showcase must exist.
     */
    public int getVideosRowCount() {
        Showcase currentShowcase = getCurrentShowcase();
        List<Video> videos = currentShowcase.getVideos();
        return (videos == null) ? 0 : (int) Math.ceil((double) videos.size() / (double) VIDEOS_BY_ROW);
    }

    /**
     * Stores the items on that showcase and refreshes, so getCount and getItemViewType read
     * getVideos again.
     */
    public void onShowcaseItemsLoaded(Showcase showcase, Items items) {
        showcase.setItems(items.getItems());
        notifyDataSetChanged();
    }

    /**
     * Sends one request per showcase, using its tab videos URL and the "video" argument. Replies
     * may come back in any order, and each one triggers its own refresh.
     */
    private void loadShowcasesItems() {
        for (Showcase showcase : mShowcases) {
            final String callUrl = showcase.getTabVideosUrl();

            TF1NetworkFactory.getInstance(mContext).getTF1NetworkInstance().getShowcaseItemsById(callUrl, new GetShowcaseItemsRequestListener(this, showcase), "video");
        }
    }

    /**
     * Always returns an array of VIDEOS_BY_ROW entries with nulls at the end. For example, with 7
     * videos and index 2, start is 6, so row[0] is video 6 and the other two entries are null.
     */
    public Video[] getVideoRow(int index) {
        List<Video> videos = getCurrentShowcase().getVideos();

        int videoCount = videos.size();
        Video[] row = new Video[VIDEOS_BY_ROW];

        int start = index * VIDEOS_BY_ROW;

        for (int i = 0; i < VIDEOS_BY_ROW && (start + i) < videoCount; i++) {
            row[i] = videos.get(start + i);
        }

        return row;
    }

    @Override
    public int getCount() {

        Showcase currentShowcase = getCurrentShowcase();

        // With no showcase there are 2 rows (header and section). With null videos there are 3,
        // the third being the progress bar. Otherwise the count is 2 plus the number of rows, so 7
        // videos give 5.
        return (currentShowcase == null) ? 2 : (currentShowcase.getVideos() == null) ? 3 : POSITION_FIRST_VIDEO_ROW + getVideosRowCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        Object result = null;

        // The header has no data object, so the result stays null.
        if (position == POSITION_HEADER) {

        } else if (position == POSITION_SECTION) {
            result = mShowcases;
        } else if (position >= POSITION_FIRST_VIDEO_ROW && getCurrentShowcase().getVideos() != null) {
            // A new row array is built on every call.
            result = this.getVideoRow(position - POSITION_FIRST_VIDEO_ROW);
        }

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position from 2 onward is a video row, or the progress row while videos are null.
        // getCount keeps positions below 2 when there is no current showcase, so
        // getCurrentShowcase is non-null here.
        int result = VIEWTYPE_VIDEOS_ROW;

        if (position == POSITION_HEADER) {
            result = VIEWTYPE_HEADER;
        } else if (position == POSITION_SECTION) {
            result = VIEWTYPE_SECTION;
        } else if (getCurrentShowcase().getVideos() == null) {
            result = VIEWTYPE_PROGRESS_BAR;
        }

        return result;
    }

    @Override
    public int getViewTypeCount() {
        return VIEWTYPE_COUNT;
    }

    @Override
    public boolean isItemViewTypePinned(int itemViewType) {
        // Only the showcase bar stays pinned at the top while the list scrolls.
        return itemViewType == VIEWTYPE_SECTION;
    }

    public void setHeaderItems(List<Item> headerItems) {
        mHeaderItems = headerItems;
        notifyDataSetChanged();
    }

    @Override
    public void onTimeSlotItemClicked(OpeSpeTimeSlotItem video) {
        // The time slot always plays the fixed id "L_TF1" with the flag false, and the header time
        // slot item is compared against this same id.
        mCurrentPlayingItemID = "L_TF1";
        mContext.selectVideo(mCurrentPlayingItemID, false);
        notifyDataSetChanged();
    }

    @Override
    public void onVideoItemClicked(OpeSpeVideoItem video) {
        // Leanback items pass true and plain videos pass false; any other item is ignored and
        // leaves the playing id unchanged.
        if (video.isLeanback()) {
            mCurrentPlayingItemID = video.getWatId();
            mContext.selectVideo(mCurrentPlayingItemID, true);
            notifyDataSetChanged();
        } else if (video.isVideo()) {
            mCurrentPlayingItemID = video.getWatId();
            mContext.selectVideo(mCurrentPlayingItemID, false);
            notifyDataSetChanged();
        }
    }

    public String getCurrentPlayingItemID() {
        return mCurrentPlayingItemID;
    }

    public void setCurrentPlayingItemID(String currentPlayingItemID) {
        this.mCurrentPlayingItemID = currentPlayingItemID;

        notifyDataSetChanged();
    }

    /**
     * The listener is static and holds the adapter and showcase explicitly. Both a fresh reply and
     * cached data go to onShowcaseItemsLoaded, so a cached reply followed by a fresh one stores
     * the items and refreshes twice.
     */
    protected static class GetShowcaseItemsRequestListener implements TF1RequestListener<Items> {
        OpeSpePinnedSectionAdapter clientAdapter;
        Showcase showcase;

        public GetShowcaseItemsRequestListener(OpeSpePinnedSectionAdapter clientAdapter, Showcase showcase) {
            this.clientAdapter = clientAdapter;
            this.showcase = showcase;
        }

        @Override
        public void onSuccess(Items results, boolean isCachedData) {
            clientAdapter.onShowcaseItemsLoaded(this.showcase, results);
        }

        @Override
        public void onError(TF1Error error) {

        }

        @Override
        public void onCachedDataRetrieved(Items result) {
            clientAdapter.onShowcaseItemsLoaded(this.showcase, result);
        }
    }
}
