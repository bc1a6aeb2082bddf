/*
 * Drives a video player's playlist controls by taking over views that already sit in the container
 * passed to onCreateView, or in that container's parent: previous/next buttons, a button that
 * opens the playlist, a "coming soon" panel, and a horizontal or a vertical list of videos. Views
 * are shown and hidden by animating layout margins with LayoutParamsEvaluator inside 300 ms
 * AnimatorSets. The fragment listens to its own animations and passes their start and end on to
 * registered PlaylistFragmentListeners. updateList builds the adapter and gives it to whichever
 * list matches the current mode. onCreateView must run with a non-null container before any other
 * public method, because it creates the listener list and looks up every view.
 */
package tv.wat.playersdk.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import tv.wat.playersdk.PlayerLifecycle;
import tv.wat.playersdk.R;
import tv.wat.playersdk.adapter.PlaylistPreviewAdapter;
import tv.wat.playersdk.listeners.PlaylistFragmentListener;
import tv.wat.playersdk.network.ImageDownloader;
import tv.wat.playersdk.view.HorizontalListView;
import tv.wat.playersdk.view.animation.LayoutParamsEvaluator;

/**
 * Implements AnimatorListener so that each AnimatorSet it starts reports back here, where the
 * events are relayed and the stored animator references are cleared.
 */
public class PlaylistFragment extends PlayerLifecycle implements Animator.AnimatorListener {

    // List display
    private HorizontalListView mHorizontalListView = null;
    /**
     * Only shows the adapter while vertical mode is on. It is found in the parent of mSuperView,
     * not in mSuperView itself.
     */
    private ListView mVerticalListView = null;
    /**
     * The container received in onCreateView. Every view except the vertical list and its header
     * is looked up inside it.
     */
    private ViewGroup mSuperView = null;
    // Listeners
    private ArrayList<PlaylistFragmentListener> mListeners = null;
    // Display flags
    private boolean mPlaylistDisplayed = false;
    /**
     * Set by showComingSoon. It is left untouched when showComingSoon returns early because there
     * is no next video.
     */
    private boolean mComingSoonDisplayed = false;
    // Button navigation
    private View mShowPlaylistButton = null;
    private TextView mShowPlaylistText = null;
    private ImageView mNextButton = null;
    private ImageView mPreviousButton = null;
    private View mComingSoonButton = null;

    // Position/dimension variables
    private int mHorizontalListViewHeight = 0;
    /**
     * Button width in pixels, used as a negative margin to push the previous/next buttons off
     * their edges.
     */
    private int mButtonsWidth = 0;
    private int mButtonsHeight = 0;
    /**
     * Top margin of the show-playlist button as laid out at init. setControlsOut uses it as the
     * button's visible position.
     */
    private int mShowButtonMargin = 0;
    private int mComingSoonButtonMargin = 0;
    /**
     * Taken from a dimension resource and used only for the initial hidden margin. The slide
     * animations use the view's measured width instead.
     */
    private int mComingSoonButtonWidth = 0;

    // Playlist preview
    private PlaylistPreviewAdapter mAdapter = null;
    /**
     * Last x offset reported by the horizontal list, compared with the next one to tell whether it
     * is still moving.
     */
    private int mPrevX = 0;
    /**
     * Last scrolling flag sent to listeners, so that listeners hear only changes.
     */
    private boolean mPreviousScrollState = false;
    private boolean mVerticalMode = false;
    /**
     * Starts as true because the buttons are placed off-screen at init. A first call to
     * setControlsOut(true) therefore does nothing.
     */
    private boolean mControlsOut = true;

    //Animators
    private Animator mAnimatorControls = null;
    /**
     * Each of these holds the running set for one kind of animation, so the next request can end
     * it first. cleanAnimators sets it back to null once the set finishes.
     */
    private Animator mAnimatorPlaylist = null;
    private Animator mAnimatorComingSoon = null;

    // Views (vertical mode)
    private View mVerticalListViewHeaderView = null;
    /**
     * Main player view, resized by displayVerticalModePlaylist.
     */
    private View mVideoView = null;
    /**
     * Captured from the first global layout of mVideoView, and 0 until then.
     */
    private int mDefaultVideoViewHeight = 0;
    private int mDefaultVideoViewWidth = 0;

    // Current video index
    private int mCurrentVideoIndex = 0;

    // Color
    private String mColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup depends on a non-null container. The order matters because the handlers need
        // mContext and mSuperView to be assigned first.
        if (container != null) {
            mContext = container.getContext();
            mSuperView = container;
            mListeners = new ArrayList<PlaylistFragmentListener>();
            handleShowButton();
            handleButtons();
            handleComingSoonButton();
            handleHorinzontalListView();
            handleVerticalListView();
            handleVideoView();
        }
        // Returns no view of its own. The fragment works only on children that already exist in
        // the container.
        return null;
    }

    /**
     * Updates playlist list data.
     * If data doesn't have any element, it doesn't change the current data values
     *
     * @param title       : Playlist title
     * @param color       : Color
     * @param listContent : List data
     */
    public void updateList(String title, String color, ArrayList<HashMap<String, String>> listContent) {

        // Adds the '#' that Color.parseColor expects, so "ff0000" becomes "#ff0000".
        mColor = "#" + color;

        int videos = listContent.size();
        // An empty list keeps the previous adapter and texts. So does a call made before
        // onCreateView has set mContext.
        if (listContent.size() != 0 && mContext != null) {
            // The adapter receives the current vertical-mode flag when it is built.
            PlaylistPreviewAdapter adapter = new PlaylistPreviewAdapter(listContent, mVerticalMode, mColor, mContext);
            // Sets list view adapter
            setAdapterToPlaylist(adapter);
            // Kept so that later mode switches, index updates and showComingSoon reach the same
            // adapter.
            mAdapter = adapter;

            // Updates display text
            String text = (videos > 1) ? mContext.getResources().getString(R.string.wat_player_playlist_preview_text_multiple) : mContext
                    .getResources().getString(R.string.wat_player_playlist_preview_text_single);
            // Puts the count into the chosen string: 3 videos picks the plural resource, formatted
            // with 3.
            text = String.format(text, videos);
            mShowPlaylistText.setText(text);

            // The title and count header exists only in vertical mode. In horizontal mode the
            // title argument goes unused.
            if (mVerticalMode && mVerticalListViewHeaderView != null) {
                TextView titleTextView = (TextView) mVerticalListViewHeaderView.findViewById(R.id.wat_player_playlist_header_title);
                TextView countVideosTextView = (TextView) mVerticalListViewHeaderView.findViewById(R.id.wat_player_playlist_header_videos_count);
                titleTextView.setText(title);
                titleTextView.setTextColor(Color.parseColor(mColor));
                countVideosTextView.setText(String.format(mContext.getResources().getString(R.string.wat_player_playlist_header_videos_count),
                        listContent.size()));
            }
        }
    }

    /**
     * Adds a listener to the player
     *
     * @param listener Listener to add
     */
    public void addListener(PlaylistFragmentListener listener) {
        // The list is created in onCreateView, so listeners can only be added after it has run.
        mListeners.add(listener);
    }

    /**
     * Removes a listener from the player
     *
     * @param listener Listener to remove
     */
    public void removeListener(PlaylistFragmentListener listener) {
        // Uses ArrayList.remove(Object), which drops the first equal entry only.
        mListeners.remove(listener);
    }

    /**
     * Shows or hides the playlist
     */
    public void setPlaylistDisplayed(boolean playlistDisplayed) {
        // Cancel "show/hide" animator if exists
        if (mAnimatorPlaylist != null) {
            // Ends the previous show/hide set with its listeners already removed. It snaps to its
            // final margin without sending an end event.
            cancelAnimation(mAnimatorPlaylist);
        }
        // The vertical list just changes visibility with no animation. The horizontal list slides
        // in or out.
        if (mVerticalMode) {
            // Hide/show vertical playlist
            handleVerticalListviewAppearance(playlistDisplayed);
        } else {
            // Hide/show horizontal playlist
            handleHorizontalListviewAppearance(playlistDisplayed);
        }
        // The flag is stored for both modes, whether or not an animation ran.
        mPlaylistDisplayed = playlistDisplayed;
    }

    /**
     * Checks if playlist is displayed
     */
    public boolean isPlaylistDisplayed() {
        return mPlaylistDisplayed;
    }

    /**
     * Checks if "Coming soon" is displayed
     */
    public boolean isComingSoonDisplayed() {
        return mComingSoonDisplayed;
    }

    /**
     * Updates current video index
     *
     * @param currentVideoIndex Current video index
     */
    public void setCurrentVideoIndex(int currentVideoIndex) {
        // -1 is ignored. Any other value, including one past the list, is stored as given.
        if (currentVideoIndex == -1) {
            // Invalid index, keep the current one
        } else {
            mCurrentVideoIndex = currentVideoIndex;
            if (mAdapter != null) {
                // The adapter is told the index so it can mark the current row, and
                // notifyDataSetChanged redraws the list.
                mAdapter.setCurrentVideoIndex(currentVideoIndex);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    // ////////////////////////////////
    // /////////// ANIMATORS //////////
    // ////////////////////////////////

    @Override
    public void onAnimationStart(Animator animation) {
        // Warns callback
        for (int i = 0; i < mListeners.size(); i++) {
            // Runs for every set this fragment starts: controls, playlist and coming-soon.
            mListeners.get(i).onAnimationStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Warns callback
        for (int i = 0; i < mListeners.size(); i++) {
            // Listeners are told first, then the matching field is cleared.
            mListeners.get(i).onAnimationEnd();
        }
        cleanAnimators(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel is not relayed to listeners. Sets stopped through cancelAnimation never get
        // here, because their listeners were removed first.
        cleanAnimators(animation);

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Shows or hides GUI
     *
     * @param isOut Is controls out
     */
    public void setControlsOut(boolean isOut) {
        // Calling it with the current state does nothing, so repeated calls do not restart the
        // slide.
        if (mControlsOut != isOut) {
            if (mAnimatorControls != null) {
                cancelAnimation(mAnimatorControls);
            }
            ArrayList<Animator> animators = new ArrayList<Animator>();
            // Set animations according to the controls state
            if (isOut) {
                // Sliding out moves the next button's right margin from 0 to minus the button
                // width. With a 48 px width it ends at -48, just past its edge.
                animators.add(LayoutParamsEvaluator.animator(mNextButton, "rightMargin", Integer.valueOf(0), Integer.valueOf(-mButtonsWidth)));
                animators.add(LayoutParamsEvaluator.animator(mPreviousButton, "leftMargin", Integer.valueOf(0), Integer.valueOf(-mButtonsWidth)));
                // The show-playlist button goes from its laid-out top margin to minus its current
                // height, which puts it above its parent's top. Before layout that height is 0.
                animators.add(LayoutParamsEvaluator.animator(mShowPlaylistButton, "topMargin", Integer.valueOf(mShowButtonMargin),
                        Integer.valueOf(-mShowPlaylistButton.getHeight())));
            } else {
                animators.add(LayoutParamsEvaluator.animator(mNextButton, "rightMargin", Integer.valueOf(-mButtonsWidth), Integer.valueOf(0)));
                animators.add(LayoutParamsEvaluator.animator(mPreviousButton, "leftMargin", Integer.valueOf(-mButtonsWidth), Integer.valueOf(0)));
                animators.add(LayoutParamsEvaluator.animator(mShowPlaylistButton, "topMargin", Integer.valueOf(-mShowPlaylistButton.getHeight()),
                        Integer.valueOf(mShowButtonMargin)));
            }

            // Launch animations
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(animators);
            // 300 ms, the same duration used by every other animation here.
            animSet.setDuration(300L);
            animSet.addListener(this);
            animSet.start();
            // Stored so that a later state change can end this set before starting its own.
            mAnimatorControls = animSet;

            // Stores new state
            mControlsOut = isOut;
        }
    }

    /**
     * Shows or hides the Coming Soon button
     *
     * @param appear Is object displayed
     */
    public void showComingSoon(boolean appear) {
        // Ends any running coming-soon slide before starting the new one.
        if (mAnimatorComingSoon != null) {
            cancelAnimation(mAnimatorComingSoon);
        }
        if (appear) {
            // Gets next video value in playlist
            HashMap<String, String> video = (HashMap<String, String>) mAdapter.getItem(mAdapter.getCurrentVideoIndex() + 1);
            // If it's last video, do not show and return
            if (video == null) {
                // Returning here skips the animation and leaves mComingSoonDisplayed as it was.
                return;
            }
            String videoName = video.get("title");
            // Formats the resource with the video title, parses it as HTML and calls toString,
            // which leaves plain text without markup.
            String text = Html.fromHtml(String.format(mContext.getResources().getString(R.string.wat_player_playlist_coming_soon_button),
                    videoName)).toString();
            // Downloads and apply thumbnail to ImageView
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.placeholder_coming_soon);
            ImageView comingSoonImg = (ImageView) mComingSoonButton.findViewById(R.id.wat_player_playlist_coming_soon_img);
            // The placeholder drawable fills the image until the download finishes. The item map
            // is expected to carry "title" and "thumbnail" keys.
            ImageDownloader.get(mContext).download(video.get("thumbnail"), comingSoonImg, drawable);

            // Set coming soon label
            TextView comingSoonText = (TextView) mComingSoonButton.findViewById(R.id.wat_player_playlist_coming_soon_text);
            comingSoonText.setText(text);
        }

        // Slides the button in or out
        Animator animator;
        if (!appear) {
            // Hiding moves the right margin from the stored margin to minus the current width.
            // Showing reverses that range.
            animator = LayoutParamsEvaluator.animator(mComingSoonButton, "rightMargin", mComingSoonButtonMargin, -mComingSoonButton.getWidth());
        } else {
            animator = LayoutParamsEvaluator.animator(mComingSoonButton, "rightMargin", -mComingSoonButton.getWidth(), mComingSoonButtonMargin);
        }
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animator);
        animSet.setDuration(300L);

        animSet.addListener(this);
        animSet.start();
        mAnimatorComingSoon = animSet;

        // Stores display state
        mComingSoonDisplayed = appear;
    }

    /**
     * Display playlist vertically if flag is true, horizontally otherwise
     *
     * @param verticalMode Whether the playlist is displayed vertically
     */
    public void displayVerticalModePlaylist(boolean verticalMode) {
        // Nothing happens when the mode does not change.
        if (verticalMode != mVerticalMode) {
            mVerticalMode = verticalMode;
            // These lines set the visibility of both lists and the header from the mode alone. In
            // vertical mode they make the vertical list visible whatever mPlaylistDisplayed holds.
            mVerticalListView.setVisibility(mVerticalMode ? View.VISIBLE : View.GONE);
            mVerticalListViewHeaderView.setVisibility(mVerticalMode ? View.VISIBLE : View.GONE);
            mHorizontalListView.setVisibility(mVerticalMode ? View.GONE : View.VISIBLE);
            if (mAdapter != null) {
                // Tells the adapter which layout to use for its rows.
                mAdapter.setMiniMode(mVerticalMode);
            }
            // Moves the adapter so that only the list for the new mode holds it.
            setAdapterToPlaylist(mAdapter);
            scrollToItem();
            // Resize video view
            LinearLayout.LayoutParams mainViewParams = (LinearLayout.LayoutParams) mVideoView.getLayoutParams();
            // The integer division by 16 comes first. A width of 1080 gives 1080/16 = 67, then
            // 67*9 = 603, not 607. Before the first layout the width is 0, so the height becomes
            // 0.
            mainViewParams.height = mVerticalMode ? mDefaultVideoViewWidth / 16 * 9 : mDefaultVideoViewHeight;
            // Weight 0 fixes the height in vertical mode. Weight 1 lets the view take the
            // remaining space in horizontal mode.
            mainViewParams.weight = mVerticalMode ? 0 : 1;
        }
    }

    // ////////////////////////////////
    // /////////// PRIVATE ///////////
    // ////////////////////////////////

    /**
     * Stops and cancels animation (without executing specified end actions)
     *
     * @param animator Animator to cancel
     */
    private void cancelAnimation(Animator animator) {
        // Removes listeners to make sure that any "On end* action is not executed
        animator.removeAllListeners();
        // Cancel animation
        animator.end();
    }

    /**
     * Cleans reference to animator when it's finished
     *
     * @param animator Animator to clean
     */
    private void cleanAnimators(Animator animator) {
        // Compares by reference, and each field is cleared only if it still points to the finished
        // set. A newer set stored after it is kept.
        if (mAnimatorControls == animator) {
            mAnimatorControls = null;
        }
        if (mAnimatorPlaylist == animator) {
            mAnimatorPlaylist = null;
        }
        if (mAnimatorComingSoon == animator) {
            mAnimatorComingSoon = null;
        }
    }

    /**
     * Initializes the show playlist button
     */
    private void handleShowButton() {
        // Both views live in the container.
        mShowPlaylistButton = mSuperView.findViewById(R.id.wat_player_playlist_preview_button);
        mShowPlaylistText = (TextView) mSuperView.findViewById(R.id.wat_player_playlist_preview_text);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShowPlaylistButton.getLayoutParams();
        // Without params, a new set is built from the current size, which is 0 if the button has
        // not been laid out yet.
        if (params == null) {
            params = new RelativeLayout.LayoutParams(mShowPlaylistButton.getWidth(), mShowPlaylistButton.getHeight());
            mShowPlaylistButton.setLayoutParams(params);
        }
        // The margin read here is the "shown" position that setControlsOut animates back to.
        mShowButtonMargin = params.topMargin;
    }

    /**
     * Initializes previous/next buttons, hidden by default
     */
    private void handleButtons() {
        mNextButton = (ImageView) mSuperView.findViewById(R.id.wat_player_playlist_next_button);
        mPreviousButton = (ImageView) mSuperView.findViewById(R.id.wat_player_playlist_previous_button);
        // getDimensionPixelSize converts the resources to whole pixels for margin arithmetic.
        mButtonsWidth = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_playlist_buttons_width);
        mButtonsHeight = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_playlist_buttons_height);

        RelativeLayout.LayoutParams paramsNext = (RelativeLayout.LayoutParams) mNextButton.getLayoutParams();
        RelativeLayout.LayoutParams paramsPrevious = (RelativeLayout.LayoutParams) mPreviousButton.getLayoutParams();
        if (paramsNext == null) {
            paramsNext = new RelativeLayout.LayoutParams(mButtonsWidth, mButtonsHeight);
            mNextButton.setLayoutParams(paramsNext);
        }
        if (paramsPrevious == null) {
            paramsPrevious = new RelativeLayout.LayoutParams(mButtonsWidth, mButtonsHeight);
            mPreviousButton.setLayoutParams(paramsPrevious);
        }
        // Negative margins equal to the width hide both buttons at start. This matches
        // mControlsOut starting as true.
        paramsNext.rightMargin = -mButtonsWidth;
        paramsPrevious.leftMargin = -mButtonsWidth;

    }

    /**
     * Initializes "Coming soon" button, hidden by default
     */
    private void handleComingSoonButton() {
        mComingSoonButton = mSuperView.findViewById(R.id.wat_player_playlist_coming_soon);
        // Margin kept when the panel is fully visible.
        mComingSoonButtonMargin = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_playlist_coming_soon_button_margin);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mComingSoonButton.getLayoutParams();
        mComingSoonButtonWidth = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_playlist_coming_soon_button_width);
        if (params == null) {
            params = new RelativeLayout.LayoutParams(mComingSoonButtonWidth, mComingSoonButton.getHeight());
            mComingSoonButton.setLayoutParams(params);
        }
        // Starts hidden at minus the resource width. Later slides use getWidth instead.
        params.rightMargin = -mComingSoonButtonWidth;

    }

    /**
     * Handles playlist horizontal list view
     */
    private void handleHorinzontalListView() {
        mHorizontalListView = (HorizontalListView) mSuperView.findViewById(R.id.wat_player_playlist_preview_horizontal);
        // Cell height, also used as the distance the list slides.
        mHorizontalListViewHeight = mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_preview_cell_height);

        // Sets default layout params
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHorizontalListView.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(mHorizontalListView.getWidth(), mHorizontalListViewHeight);
            mHorizontalListView.setLayoutParams(params);
        }
        // Hides playlist view by default
        params.topMargin = -mHorizontalListViewHeight;

        // Adds item clicked listener
        mHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mListeners.size(); i++) {
                    // The clicked position is passed on unchanged, since the horizontal list has
                    // no header rows.
                    mListeners.get(i).onItemClicked(position);
                }
            }
        });

        mHorizontalListView.setOnScrollListener(new HorizontalListView.ScrollListener() {

            @Override
            public void onHorizontalListViewScroll(HorizontalListView horizontalListView, int x) {
                // Sends true when x moved since the last callback and false when it did not.
                // notifyScroll then reports only changes: x going from 0 to 120 sends true once,
                // and a repeated 120 sends false once.
                notifyScroll(mPrevX != x);
                mPrevX = x;
            }
        });
    }

    /**
     * Handles playlist vertical list view
     */
    private void handleVerticalListView() {
        // The vertical list and its header sit outside the container, in its parent.
        View superMegaView = (View) mSuperView.getParent();
        mVerticalListView = (ListView) superMegaView.findViewById(R.id.wat_player_playlist_preview_vertical);
        mVerticalListViewHeaderView = superMegaView.findViewById(R.id.wat_player_playlist_vertical_header);

        // Adds item clicked listener
        mVerticalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mListeners.size(); i++) {
                    // Subtracts the header rows so that listeners get adapter indexes. With one
                    // header, tapping position 1 reports 0.
                    mListeners.get(i).onItemClicked(position - mVerticalListView.getHeaderViewsCount());
                }
            }
        });

        // Both callbacks are empty, so vertical scrolling is never reported to listeners.
        mVerticalListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Stores the video view default size once it is laid out
     */
    private void handleVideoView() {
        // The player view whose height displayVerticalModePlaylist changes.
        mVideoView = mSuperView.findViewById(R.id.wat_player_main_view);
        final View playerView = mVideoView;
        mVideoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Measured sizes are read on the first layout pass. The listener then removes
                // itself, so later layouts do not change these defaults.
                mDefaultVideoViewWidth = playerView.getMeasuredWidth();
                mDefaultVideoViewHeight = playerView.getMeasuredHeight();
                try {
                    playerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (NoSuchMethodError e) {
                    // Fallback for API levels without removeOnGlobalLayoutListener
                    playerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * @return Returns the ListView Y coordinate
     */
    private int getTopY() {
        int topY = (int) (mShowPlaylistButton.getHeight() + mShowPlaylistButton.getY());
        return topY;
    }

    /**
     * Gets item X coordinate from item index
     *
     * @param index Item index
     * @return X coordinate
     */
    private int getXPositionFromIndex(int index) {
        // Cells have a fixed width, so an index maps straight to a pixel offset: index 3 with 160
        // px cells gives 480.
        return index * mContext.getResources().getDimensionPixelSize(R.dimen.wat_player_preview_cell_width);
    }

    /**
     * This method is called when the listview is scrolled
     */
    private void notifyScroll(boolean isScrolling) {
        // Listeners are called only when the flag flips, not on every scroll event.
        if (isScrolling != mPreviousScrollState) {
            mPreviousScrollState = isScrolling;
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onScroll(isScrolling);
            }
        }
    }

    /**
     * Updates playlist horizontal listview appearance
     *
     * @param playlistDisplayed : Playlist is displayed or not
     */
    private void handleHorizontalListviewAppearance(boolean playlistDisplayed) {
        Animator animator;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHorizontalListView.getLayoutParams();
        if (!playlistDisplayed) {
            // A rule anchor of 0 clears the BELOW rule while the list slides up.
            params.addRule(RelativeLayout.BELOW, 0);
            // hide it
            animator = LayoutParamsEvaluator.animator(mHorizontalListView, "topMargin", 0, -mHorizontalListViewHeight);
        } else {
            // Anchoring below the show-playlist button makes the list slide down from under it.
            params.addRule(RelativeLayout.BELOW, R.id.wat_player_playlist_preview_button);
            // show it
            animator = LayoutParamsEvaluator.animator(mHorizontalListView, "topMargin", -mHorizontalListViewHeight, 0);
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animator);
        animSet.setDuration(300L);
        animSet.addListener(this);
        animSet.start();
        mAnimatorPlaylist = animSet;

        // Scrolls to the current video in both directions, including while hiding.
        scrollToItem();
    }

    /**
     * Updates playlist vertical listview appearance
     *
     * @param playlistDisplayed : Playlist is displayed or not
     */
    private void handleVerticalListviewAppearance(boolean playlistDisplayed) {
        mVerticalListViewHeaderView.setVisibility(playlistDisplayed ? View.VISIBLE : View.GONE);
        mVerticalListView.setVisibility(playlistDisplayed ? View.VISIBLE : View.GONE);
        // Brings the current video into view after the list becomes visible.
        scrollToItem();

    }

    /**
     * Sets adapter to the PlaylistDisplay
     *
     * @param adapter Adapter to set
     */
    private void setAdapterToPlaylist(PlaylistPreviewAdapter adapter) {
        // Exactly one list gets the adapter and the other gets null, so only the list for the
        // current mode shows items.
        mVerticalListView.setAdapter(mVerticalMode ? adapter : null);
        mHorizontalListView.setAdapter(mVerticalMode ? null : adapter);
        if (adapter != null) {
            // A null adapter is skipped. updateList and mode switches can pass one before any data
            // has arrived.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls the displayed list to the current video
     */
    private void scrollToItem() {
        if (mVerticalMode) {
            // setSelection jumps to the row, then smoothScrollToPosition makes sure the row is on
            // screen.
            mVerticalListView.setSelection(mCurrentVideoIndex);
            mVerticalListView.smoothScrollToPosition(mCurrentVideoIndex);
        } else {
            mHorizontalListView.setSelection(mCurrentVideoIndex);
            // The horizontal list is scrolled to the pixel offset of the current cell, computed by
            // getXPositionFromIndex.
            mHorizontalListView.scrollTo(getXPositionFromIndex(mCurrentVideoIndex), 0);
        }
    }
}
