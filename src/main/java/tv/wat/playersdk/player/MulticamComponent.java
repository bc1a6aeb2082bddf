/*
 * Drives the multicam overlay: a title bar with live/replay state and the current camera, a grid
 * of six camera thumbnails plus an all-cams button, a timed tutorial overlay, and the sponsor and
 * background images. onCreateView must run first, because every public setter uses the views it
 * looks up and the thumbnail list it builds. User input leaves through the onCameraClicked and
 * onTutorialClicked callbacks. State comes in through the public setters, such as camera count,
 * current index, live flag, thumbnail URLs and teaser dates, and each setter redraws the affected
 * views at once.
 */
package tv.wat.playersdk.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import haxe.lang.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tv.wat.playersdk.PlayerLifecycle;
import tv.wat.playersdk.R;
import tv.wat.playersdk.haxe.MulticamThumbnailView;
import tv.wat.playersdk.network.ImageDownloader;

import xplayer.model.MatchEventType;
import xplayer.model.MatchImageURLs;

public class MulticamComponent extends PlayerLifecycle
{
    private static final String LOG_TAG = MulticamComponent.class.getSimpleName();
    private static final int LOG_LEVEL = 2;
    private static final int LOG_LEVEL_LOCAL = 2;
    
    /**
     * Total number of cameras shown in the "n/total" label; zero blanks the label.
     */
    private int mCameraCount;
    /**
     * Zero-based index of the selected camera; the all-cams button reports index 6, one past the
     * last thumbnail.
     */
    private int mCurrentCamera;
    private RelativeLayout mView;
    private LinearLayout mTitleView;
    private RelativeLayout mListView;
    /**
     * Six thumbnails in layout order, so a list position is the camera index given to the
     * callbacks and setters.
     */
    private List<MulticamThumbnailView> mThumbnails;
    private TextView mCurrentCameraText;
    private TextView mLiveText;
    private ImageButton mAllCamsButton;
    private RelativeLayout mTutorial;
    private TextView mTutorialCounter;
    private ProgressBar mTutorialProgress;
    /**
     * Seconds left before the tutorial closes itself; showTutorial sets it to 5.
     */
    private int mTutorialRemaining;
    private ImageView mSponsorLogo;
    private TextView mEventTitle;
    
    private ImageView mArrowView;
    
    /**
     * Starts false, so a first setIsLive(false) does nothing.
     */
    private boolean mIsLive;
    
    private String mMulticamBackgroundURL;
    
    private Animation mSlideInAnimation;
    private Animation mSlideOutAnimation;
    private LayoutTransition mListTransition;

    public Function onCameraClicked;
    public Function onTutorialClicked;
    
    /*
     * Tutorial countdown.
     */
    private Runnable mTutorialCountDownRunnable = new Runnable() {
        
        @Override
        public void run() {
            // Runs once per second, so it goes 5, 4, 3, 2, 1, 0 and invokes the callback with true
            // on the fifth run, about five seconds after the overlay appears; a tap passes false
            // instead.
            mTutorialRemaining--;
            updateTutorialProgress();
            if (mTutorialRemaining > 0) {
                mTutorial.postDelayed(this, 1000);
            } else if (onTutorialClicked != null) {
                onTutorialClicked.__hx_invoke1_o(0.0, true);
            }
        }
    };
    
    /**
     * Create the animations used to show and hide the multicam view.
     * 
     * The first animation handles the appearing of the whole fragment. The second one handles
     * the camera grid scrolling in and out.
     */
    private void setupAnimations() {
        // The end listener detaches the transition from mView, so it plays at most once per
        // attachment.
        mListTransition = new LayoutTransition();
        mListTransition.addTransitionListener(new LayoutTransition.TransitionListener() {

            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container,
                    View view, int transitionType) {
                // Nothing.
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container,
                    View view, int transitionType) {
                // Disable the transition.
                mView.setLayoutTransition(null);
            }
            
        });

        // The appearing animator slides mView down 50 px into place, and disappearing slides it up
        // 100 px, each over the transition's default duration for that change type.
        PropertyValuesHolder appearY =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -50, 0);
        ObjectAnimator appearingAnimator =
                ObjectAnimator.ofPropertyValuesHolder(mView, appearY).setDuration(
                        mListTransition.getDuration(LayoutTransition.APPEARING));
        mListTransition.setAnimator(LayoutTransition.APPEARING, appearingAnimator);

        PropertyValuesHolder disappearY =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        ObjectAnimator disappearingAnimator =
                ObjectAnimator.ofPropertyValuesHolder(mView, disappearY).setDuration(
                        mListTransition.getDuration(LayoutTransition.DISAPPEARING));
        mListTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator);
    
        mSlideInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.wat_player_slide_in_top);
        mSlideOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.wat_player_slide_out_top);
        mSlideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Nothing.
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing.
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // The up arrow is set only once the slide-in finishes, which marks the list as
                // open.
                mArrowView.setImageResource(R.drawable.fleche_haut);
            }
        });
        mSlideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Nothing.
            }
        
            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing.
            }
        
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding waits for the slide-out to end, because setting GONE earlier would cut
                // the animation off.
                mListView.setVisibility(View.GONE);
                mArrowView.setImageResource(R.drawable.fleche_bas);
            }
        });
    }
    
    public void setMulticamBackgroundURL(String multicamBackgroundURL) {
        // A null URL falls back to the string resource, and the result is stored so initializeList
        // can reuse it.
        mMulticamBackgroundURL = multicamBackgroundURL == null ?
                mContext.getString(R.string.visa_bg_url) : multicamBackgroundURL;
        
        Drawable existingDrawable = null;
        ImageDownloader downloader = ImageDownloader.get(mContext);
        Bitmap existing = downloader.getBitmapFromCache(mMulticamBackgroundURL, 0, 0);
        // A cached copy is turned into a drawable and handed to download as the existing image,
        // then dropped from the cache before the download call.
        if (existing != null) {
            existingDrawable = new BitmapDrawable(mContext.getResources(), existing);
            downloader.removeImageFromCache(mMulticamBackgroundURL);
        }
        
        ImageView bg =
                (ImageView) mListView.findViewById(R.id.wat_player_multicam_background);
        downloader.download(mMulticamBackgroundURL, bg, existingDrawable);
    }
    
    /**
     * Create the list of camera thumbnails and load the standard picture.
     */
    private void initializeList() {
        // The list starts hidden; showCameraList opens it.
        mListView.setVisibility(View.GONE);
        
        // Get the background image and display it.
        setMulticamBackgroundURL(mMulticamBackgroundURL);
        
        // Get the camera thumbnails.
        mThumbnails = new ArrayList<MulticamThumbnailView>();
        
        mThumbnails.add((MulticamThumbnailView) mListView.findViewById(R.id.wat_player_multicam_thumbnail_1));
        mThumbnails.add((MulticamThumbnailView) mListView.findViewById(R.id.wat_player_multicam_thumbnail_2));
        mThumbnails.add((MulticamThumbnailView) mListView.findViewById(R.id.wat_player_multicam_thumbnail_3));
        mThumbnails.add((MulticamThumbnailView) mListView.findViewById(R.id.wat_player_multicam_thumbnail_4));
        mThumbnails.add((MulticamThumbnailView) mListView.findViewById(R.id.wat_player_multicam_thumbnail_5));
        mThumbnails.add((MulticamThumbnailView) mListView.findViewById(R.id.wat_player_multicam_thumbnail_6));
        
        // clear() resets each thumbnail, and its list position becomes its camera index.
        for (int i = 0; i < mThumbnails.size(); i++) {
            MulticamThumbnailView thumbnailView = mThumbnails.get(i);
            thumbnailView.clear();
            thumbnailView.setCameraIndex(i);
            
            // The loop variable is copied into a final local so each listener reports its own
            // index.
            final int index = i;
            thumbnailView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    Log.v(LOG_TAG, "onClick() Camera " + index + " clicked.");
                    if (onCameraClicked != null) {
                        Log.v(LOG_TAG, "onClick() Calling callback");
                        onCameraClicked.__hx_invoke1_o(0.0, index);
                    }
                }
            });
        }
        
        // Set the All Cams button listener.
        mAllCamsButton = (ImageButton) mListView.findViewById(R.id.wat_player_multicam_allcams);
        mAllCamsButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Log.v(LOG_TAG, "onClick() Mutlicam clicked");
                if (onCameraClicked != null) {
                    Log.v(LOG_TAG, "onClick() Calling callback");
                    // Passes 6, the thumbnail count, as the index meaning all cameras.
                    onCameraClicked.__hx_invoke1_o(0.0, mThumbnails.size());
                }
            }
        });
        
        // Runs last because the animations need mView and mListView. The listeners use mArrowView,
        // which initializeTitle sets only afterwards, but that is fine because they fire only
        // after a show or hide request.
        setupAnimations();
    }
    
    /**
     * Fetch references to interesting views within the title.
     */
    private void initializeTitle() {
        mLiveText = (TextView) mTitleView.findViewById(R.id.direct_view);
        mCurrentCameraText = (TextView) mTitleView.findViewById(R.id.stream_view);
        mArrowView = (ImageView) mTitleView.findViewById(R.id.arrow_bottom_img);
        mSponsorLogo = (ImageView) mTitleView.findViewById(R.id.visa_logo);
    }
    
    /**
     * Initializes the tutorial overlay.
     */
    private void initializeTutorial() {
        mTutorial = (RelativeLayout) mView.findViewById(R.id.wat_player_multicam_tutorial);
        mTutorialCounter = (TextView)
                mTutorial.findViewById(R.id.wat_player_multicam_tutorial_counter);
        mTutorialProgress = (ProgressBar)
                mTutorial.findViewById(R.id.wat_player_multicam_tutorial_progress);
        ImageView bg =
                (ImageView) mTutorial.findViewById(R.id.wat_player_multicam_tutorial_background);
        
        ImageDownloader downloader = ImageDownloader.get(mContext);
        String url = mContext.getString(R.string.visa_tutorial_url);
        Log.v(LOG_TAG, "initializeTutorial() URL is " + url);
        
        Drawable existingDrawable = null;
        // Same cache-then-download pattern as setMulticamBackgroundURL, but always with the fixed
        // tutorial URL.
        Bitmap existing = downloader.getBitmapFromCache(url, 0, 0);
        if (existing != null) {
            existingDrawable = new BitmapDrawable(mContext.getResources(), existing);
            downloader.removeImageFromCache(url);
        }
        downloader.download(url, bg, existingDrawable);
        
        mTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTutorialClicked != null) {
                    onTutorialClicked.__hx_invoke1_o(0.0, false);
                }
                // Cancels the pending countdown so the callback does not fire again with true
                // after a tap.
                mTutorial.removeCallbacks(mTutorialCountDownRunnable);
            }
        });
    }
    
    /**
     * Looks up the title in the caller's parent of the container, since it is not inside this
     * fragment's layout; it may be absent, which updateEvent allows for.
     */
    private void initializeEventTitle(ViewGroup container) {
        mEventTitle = (TextView) container.findViewById(R.id.wat_player_event_title);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // With attachToRoot true, inflate returns the container itself, so mView is the container
        // (which must be a RelativeLayout) and later lookups search all of it.
        mView = (RelativeLayout) inflater.inflate(R.layout.wat_player_multicam_fragment, container, true);
        mContext = mView.getContext();
        mTitleView = (LinearLayout) mView.findViewById(R.id.wat_player_multicam_titlebar);
        mListView = (RelativeLayout) mView.findViewById(R.id.wat_player_multicam_list);
        
        Log.v(LOG_TAG, "onCreateView() Title view " + mTitleView + " list " + mListView);
        
        // mContext must be set first, and initializeList must precede initializeTitle only in the
        // sense that the animation listeners it wires read mArrowView later.
        initializeList();
        initializeTitle();
        initializeTutorial();
        initializeEventTitle((ViewGroup) container.getParent());
        
        return mView;
    }
    
    /**
     * Both arguments are unboxed, so neither may be null.
     */
    public void showCameraList(Boolean show, Boolean animated) {
        if (animated) {
            if (show) {
                // The list is made visible before slide-in so the animation can be seen. On hide,
                // it stays visible until the slide-out listener sets GONE.
                mListView.setVisibility(View.VISIBLE);
            }
            mListView.startAnimation(show ? mSlideInAnimation : mSlideOutAnimation);
        } else {
            mListView.setVisibility(show ? View.VISIBLE : View.GONE);
            // Without animation the arrow is updated here, because no animation listener will do
            // it.
            mArrowView.setImageResource(show ? R.drawable.fleche_haut : R.drawable.fleche_bas);
        }
    }
    
    private void setTitleLive(boolean live) {
        mLiveText.setText(live ? "DIRECT" : "REPLAY");
        mLiveText.setTextColor(mLiveText.getResources().getColor(live ?
                R.color.wat_player_direct_color : R.color.wat_player_replay_color));
    }
    
    private void animateSetTitleLive(final boolean live) {
        
        // The set plays a 500 ms fade-out, swaps the text and color when that ends, then plays a
        // 500 ms fade-in; setDuration applies to each child animator.
        Animator fadeAnimation = ObjectAnimator.ofFloat(mLiveText, "alpha", 1.0f, 0.0f);
        fadeAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setTitleLive(live);
            }
        });
        
        Animator unfadeAnimation = ObjectAnimator.ofFloat(mLiveText, "alpha", 0.0f, 1.0f);
        
        AnimatorSet set = new AnimatorSet();
        set.play(unfadeAnimation).after(fadeAnimation);
        set.setDuration(500);
        set.start();
    }
    
    public void setIsLive(Boolean live) {
        Log.v(LOG_TAG, "setIsLive() " + live);
        // Compares the unboxed value with the current flag so the fade and the thumbnail updates
        // run only on a real change.
        if (live != mIsLive) {
            mIsLive = live;
            
            animateSetTitleLive(live);
            
            for (int i = 0; i < mThumbnails.size(); i++) {
                MulticamThumbnailView thumbnailView = mThumbnails.get(i);
                thumbnailView.setIsLive(live);
            }
        }
    }
    
    public void setAllCamsEnabled(Boolean enabled) {
        mAllCamsButton.setEnabled(enabled);
    }
    
    /**
     * No bounds check: index must be 0 to 5, or get() throws.
     */
    public void setTeaserDate(int index, Date date) {
        MulticamThumbnailView thumbnailView = mThumbnails.get(index);
        thumbnailView.setTeaserModeWithDate(date);
    }
    
    private void updateCameraLabel() {
        if (mCameraCount == 0) {
            mCurrentCameraText.setText("");
        } else {
            // Indices above 5 are shown as 0.
            int cameraIndex = mCurrentCamera > 5 ? 0 : mCurrentCamera + 1;
            mCurrentCameraText.setText(cameraIndex + "/" + mCameraCount);
        }
    }
    
    public void setCameraCount(int cameraCount) {
        mCameraCount = cameraCount;
        updateCameraLabel();
    }
    
    public void setCurrentCameraIndex(int cameraIndex) {
        mCurrentCamera = cameraIndex;
        updateCameraLabel();
        
        for (int i = 0; i < mThumbnails.size(); i++) {
            MulticamThumbnailView thumbnailView = mThumbnails.get(i);
            // Exactly one thumbnail is marked selected; index 6 or any out-of-range value clears
            // them all.
            thumbnailView.setCameraSelected(cameraIndex == i);
        }
    }
    
    public void setThumbnailURL(int cameraIndex, String url) {
        // Out-of-range indices are ignored here and in the two setters that follow.
        if (cameraIndex >= 0 && cameraIndex < mThumbnails.size()) {
            MulticamThumbnailView thumbnailView = mThumbnails.get(cameraIndex);
            thumbnailView.setThumbnailImageURL(url);
        }
    }
    
    public void clearThumbnail(int cameraIndex) {
        if (cameraIndex >= 0 && cameraIndex < mThumbnails.size()) {
            MulticamThumbnailView thumbnailView = mThumbnails.get(cameraIndex);
            thumbnailView.clear();
        }
    }
    
    public void setThumbnailTeaserMode(int cameraIndex, double time) {
        if (cameraIndex >= 0 && cameraIndex < mThumbnails.size()) {
            // time is in seconds, so 1.5 becomes a Date 1500 ms after the epoch.
            Date date = new Date((long)(time * 1000));
            MulticamThumbnailView thumbnailView = mThumbnails.get(cameraIndex);
            thumbnailView.setTeaserModeWithDate(date);
        }
    }
    
    private void updateTutorialProgress() {
        mTutorialCounter.setText("" + mTutorialRemaining);
    }
    
    public void showTutorial(Boolean show) {
        if (show) {
            if (mTutorial.getVisibility() != View.VISIBLE) {
                mTutorial.setVisibility(View.VISIBLE);
                // Resets the countdown only when the overlay was hidden, so repeated show calls do
                // not restart it.
                mTutorialRemaining = 5;
                
                // Progress falls from 49 to 0 over 5000 ms, alongside the five one-second counter
                // ticks.
                ObjectAnimator animation = ObjectAnimator.ofInt(mTutorialProgress, "progress", 49, 0);
                animation.setDuration(5000);
                animation.start();
                
                mTutorial.postDelayed(mTutorialCountDownRunnable, 1000);
            }
        } else {
            // Removing the callback first stops a pending tick from firing the timeout callback
            // after the overlay is hidden.
            mTutorial.removeCallbacks(mTutorialCountDownRunnable);
            mTutorial.setVisibility(View.GONE);
        }
    }
    
    public void updateEvent(MatchEventType type, String title) {
        Log.v(LOG_TAG, "updateEvent() Updating event with type " + type + " and title "
                + title + " for " + mEventTitle);
        if (mEventTitle != null) {
            // A missing type or title clears both the text and the left icon.
            if (type == null || title == null) {
                mEventTitle.setText("");
                mEventTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                mEventTitle.setText(title);
                // Types with no case keep icon 0, which shows the title with no left icon.
                int icon = 0;
                switch (type) {
                    case Goal:
                        icon = R.drawable.icon_but;
                        break;
                    case YellowCard:
                        icon = R.drawable.icon_carton_jaune;
                        break;
                    case RedCard:
                        icon = R.drawable.icon_carton_rouge;
                        break;
                    case DoubleYellowCard:
                        icon = R.drawable.icon_carton_jaune_rouge;
                        break;
                    case Change:
                        icon = R.drawable.icon_entrant_sortant;
                        break;
                }
                mEventTitle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            }
        }
    }
    
    public void setMosaicButtonVisible(boolean visible) {
        mAllCamsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    protected String getAppropriateImageURL(MatchImageURLs imageURLs) {
        String imageURL = null;
        if (imageURLs != null) {
            int dpi = mContext.getResources().getDisplayMetrics().densityDpi;
            boolean tablet = mContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
            // Low and medium density take the mdpi variants, and TV density always takes
            // tablet_tvdpi. Any other density takes xhdpi, with the tablet variant used when the
            // smallest width is 600 dp or more; for example, a 320 dpi phone with a 360 dp
            // smallest width gets smartphone_xhdpi.
            imageURL = (dpi == DisplayMetrics.DENSITY_LOW || dpi == DisplayMetrics.DENSITY_MEDIUM)
                    ? (tablet ? imageURLs.tablet_mdpi : imageURLs.smartphone_mdpi)
                    : (dpi == DisplayMetrics.DENSITY_TV ? imageURLs.tablet_tvdpi
                            : (tablet ? imageURLs.tablet_xhdpi : imageURLs.smartphone_xhdpi));
        }
        return imageURL;
    }
    
    public void setMulticamParameters(MatchImageURLs multicamURLs, MatchImageURLs sponsorsURLs) {
        // Get the background URL.
        if (multicamURLs != null) {
            String multicamURL = getAppropriateImageURL(multicamURLs);
            // If no variant matches, multicamURL is null and setMulticamBackgroundURL falls back
            // to the default background.
            setMulticamBackgroundURL(multicamURL);
        }
        
        // Get the sponsors URL.
        if (sponsorsURLs != null) {
            String sponsorsURL = getAppropriateImageURL(sponsorsURLs);
            // A sponsor set with no matching variant hides the logo, while a null sponsor set
            // leaves the logo unchanged.
            if (sponsorsURL == null) {
                if (mSponsorLogo != null) {
                    mSponsorLogo.setVisibility(View.GONE);
                }
            } else {
                if (mSponsorLogo != null) {
                    mSponsorLogo.setVisibility(View.VISIBLE);
                    ImageDownloader.get(mContext).download(sponsorsURL, mSponsorLogo);
                }
            }
        }
    }
}
