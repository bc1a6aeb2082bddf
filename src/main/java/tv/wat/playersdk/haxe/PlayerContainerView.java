/*
 * Slides the player's top and bottom control bars off screen, or back, with one 300 ms animation,
 * and shrinks or restores the timeline while doing so. Views are looked up by id into two lists:
 * bottom controls move by bottom margin and top controls by top margin. Each setDown call builds
 * one AnimatorSet of margin, height and alpha animators. The horizontal timeline margins measured
 * when going down are reused to undo the shift when coming back up. The listener callbacks tell an
 * optional timeline reference when an animation starts and ends.
 */
package tv.wat.playersdk.haxe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import tv.wat.playersdk.R;
import tv.wat.playersdk.view.animation.LayoutParamsEvaluator;

import xplayer.view.TimelineLogicalViewGroupAndroid;

/**
 * Special View class for the main Player view.
 * It handles the animation to toggle the controls.
 */
public class PlayerContainerView extends RelativeLayout implements Animator.AnimatorListener {

    /**
     * Logging is gated by LOG_LEVEL_LOCAL <= LOG_LEVEL; both are VERBOSE, so the verbose logs here
     * are emitted.
     */
    private static final String LOG_TAG = PlayerContainerView.class.getSimpleName();
    private static final int LOG_LEVEL_LOCAL = Log.VERBOSE;
    private static final int LOG_LEVEL = Log.VERBOSE;

    private ViewGroup mTimeline;
    private View mPlayed;
    private View mToPlay;
    private View mTimelineButton;
    private TimelineLogicalViewGroupAndroid mTimelineReference;

    /**
     * Views that leave through the bottom edge; setDown animates their bottomMargin between 0 and
     * minus their own height.
     */
    private ArrayList<View> mControlsDown;
    /**
     * Views that leave through the top edge; setDown animates their topMargin between 0 and minus
     * their own height.
     */
    private ArrayList<View> mControlsUp;
    
    /**
     * Horizontal gaps between the timeline and this container, measured on the way down and added
     * back on the way up.
     */
    private float mTimelineMarginLeft;
    private float mTimelineMarginRight;

    /**
     * The AnimatorSet currently running, or null once it ends, is cancelled or is replaced.
     */
    private Animator mAnimator;
    /**
     * Last requested state, set as soon as an animation starts rather than when it ends.
     */
    private boolean	mDown;

    /**
     * Setup views to animate on scroll actions
     */
    private void setup() {
    	mTimeline = (ViewGroup) findViewById(R.id.wat_player_timeline);
    	mPlayed  = findViewById(R.id.wat_player_actions_duration_played);
    	mToPlay  = findViewById(R.id.wat_player_actions_duration_to_play);
		mTimelineButton = findViewById(R.id.wat_player_timeline_button);
    	
        // New lists are created on every call, so a rebuild from setDown replaces the old contents
        // instead of adding to them.
        mControlsDown = new ArrayList<View>();
    	mControlsUp   = new ArrayList<View>();
    	scrollDown();
    	scrollUp();
    	// The initial state counts as up, matching the visible controls, so a first setDown(true)
    	// animates them off screen.
    	mDown	= false;
    }
    
    /**
     * Add views scrolling down to animate
     */
    private void scrollDown() {
    	// Scroll the controls at the bottom of the screen
    	addViewToArray(findViewById(R.id.wat_player_bottom_bar), mControlsDown);
        addViewToArray(findViewById(R.id.wat_player_timeline_seekzone), mControlsDown);
        addViewToArray(findViewById(R.id.wat_player_timeline_button), mControlsDown);
    }
    
    /**
     * Add views scrolling up to animate
     */
    private void scrollUp() {
    	// Scroll the controls at the top of the screen
        addViewToArray(findViewById(R.id.wat_player_top_bar), mControlsUp);
        addViewToArray(findViewById(R.id.wat_player_controls_label), mControlsUp);
        addViewToArray(findViewById(R.id.wat_player_close_button_container), mControlsUp);
        addViewToArray(findViewById(R.id.wat_player_share_button_container), mControlsUp);
        addViewToArray(findViewById(R.id.wat_player_controls_fullscreen_container), mControlsUp);
        addViewToArray(findViewById(R.id.multicam_frag), mControlsUp);
    }

    /**
     * Add view in array if not null
     * @param view
     * @param array
     */
    private void addViewToArray(View view, ArrayList<View> array) {
    	// Ids missing from the inflated layout are skipped, so they only mean fewer animated
    	// views.
    	if (view != null) array.add(view);
    }

    public PlayerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public PlayerContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public PlayerContainerView(Context context) {
        super(context);
        setup();
    }

    /**
     * Animate controls to off screen or not
     * @param down true to off screen, false back to visible
     */
    public void setDown(boolean down) {
    	// Repeated calls with the current state do nothing, so they neither restart nor reverse a
    	// running animation.
    	if (mDown == down) {
    		return;
    	}
    	
        // Rebuilds the lists lazily once the children exist. setup() also resets mDown to false,
        // which is harmless here because the early-return check has already passed.
        if (mControlsDown == null || mControlsDown.size() == 0 || mControlsUp == null || mControlsUp.size() == 0) {
        	setup();
        }
        
        // Listeners are removed before end() so that ending the old set does not call
        // animationDidEnd or clear mAnimator through onAnimationEnd; mAnimator is cleared here
        // instead.
        if (mAnimator != null) {
        	// There is already an animation in progress
        	mAnimator.removeAllListeners();
        	mAnimator.end();
        	mAnimator = null;
        }
        
        // Get timeline heights
        RelativeLayout.LayoutParams params = (LayoutParams) mTimeline.getLayoutParams();
    	// The start and end values come from dimension resources, not from the timeline's current
    	// size; params.height is only logged.
    	final int fullHeight	= getResources().getDimensionPixelSize(R.dimen.wat_player_timeline_full_height);
    	final int dimmedHeight	= getResources().getDimensionPixelSize(R.dimen.wat_player_timeline_dimmed_height);
    	final int baseMargin   	= getResources().getDimensionPixelSize(R.dimen.wat_player_timeline_bottom_margin);
    	final int height		= params.height;
    	if (LOG_LEVEL_LOCAL <= LOG_LEVEL) Log.v(LOG_TAG, "setDown() doing "+down+" height "+height+" fullHeight "+fullHeight+" dimmedHeight "+dimmedHeight);
    	
    	// Hide the timeline button while the controls go down
    	if (down) mTimelineButton.setVisibility(View.GONE);
    	
    	// Prepare animator
    	ArrayList<Animator> animators = new ArrayList<Animator>();
    	Animator animator;
    	if (down) {
            for (int i=0 ; i< mControlsDown.size() ; i++) {
            	// For a 48 px bottom bar this goes from bottomMargin 0 to -48, which moves it just
            	// past the bottom edge.
            	animators.add(LayoutParamsEvaluator.animator(mControlsDown.get(i), "bottomMargin", 0, 		-mControlsDown.get(i).getHeight()));	
            }
            for (int i=0 ; i< mControlsUp.size() ; i++) {
            	animators.add(LayoutParamsEvaluator.animator(mControlsUp.get(i), 	 "topMargin", 	0, 		-mControlsUp.get(i).getHeight()));	
            }
            // The height animator is kept apart and added to the list after the branch; it still
            // runs together with the others.
            animator = LayoutParamsEvaluator.animator(mTimeline, "height", fullHeight, dimmedHeight);
            animators.add(LayoutParamsEvaluator.animator(mTimeline, "bottomMargin", baseMargin, 0));
            
            // Store timeline margins
            mTimelineMarginLeft  = mTimeline.getX();
            mTimelineMarginRight = getWidth() - mTimeline.getX() - mTimeline.getWidth();
            if (LOG_LEVEL_LOCAL <= LOG_LEVEL) Log.v(LOG_TAG, "Timeline margin left "+mTimelineMarginLeft+" right "+mTimelineMarginRight+" width "+getWidth());

            handlePlayedAnimation(down, animators);
            handleToPlayAnimation(down, animators);
            
            // Fade out the title
            animators.add(ObjectAnimator.ofFloat(findViewById(R.id.wat_player_event_title), "alpha", 1f, 0f));
            
    	} else {
            // This reverses the down branch: each bottom control goes from minus its height back
            // to a margin of 0.
            for (int i=0 ; i< mControlsDown.size() ; i++) {
            	animators.add(LayoutParamsEvaluator.animator(mControlsDown.get(i), "bottomMargin", -mControlsDown.get(i).getHeight(), 	0));	
            }
            for (int i=0 ; i< mControlsUp.size() ; i++) {
            	animators.add(LayoutParamsEvaluator.animator(mControlsUp.get(i), 	 "topMargin", 	-mControlsUp.get(i).getHeight(), 	0));	
            }
            animator = LayoutParamsEvaluator.animator(mTimeline, "height", dimmedHeight, fullHeight);
            animators.add(LayoutParamsEvaluator.animator(mTimeline, "bottomMargin", 0, baseMargin));
            
            // Here the margins saved by the last down call are used, so the played and remaining
            // labels return by the same distance they moved.
            handlePlayedAnimation(down, animators);
            handleToPlayAnimation(down, animators);
            
            // Unfade the title
            animators.add(ObjectAnimator.ofFloat(findViewById(R.id.wat_player_event_title), "alpha", 0f, 1f));
    	}
    	animators.add(animator);
    	
    	// Start animation
    	AnimatorSet set = new AnimatorSet();
    	set.playTogether(animators);
    	// One duration for the whole set, so every control and the timeline move in step.
    	set.setDuration(300);
        set.addListener(this);
        set.start();
        
        // The new state and set are stored after start(). A later call with the opposite state
        // therefore sees this set and ends it before starting its own.
        mDown = down;
        mAnimator = set;
    }
    
    /**
     * Moves the played-duration label left by the timeline's left gap when going down, and right
     * by the same gap when coming up. It starts from its current leftMargin, so the change adds to
     * any offset it already has.
     */
    private void handlePlayedAnimation(boolean down, ArrayList<Animator> animators) {
    	LayoutParams params = (LayoutParams) mPlayed.getLayoutParams();
        if (down) {
        	animators.add(LayoutParamsEvaluator.animator(mPlayed, "leftMargin", params.leftMargin, params.leftMargin-mTimelineMarginLeft));	
        } else {
        	animators.add(LayoutParamsEvaluator.animator(mPlayed, "leftMargin", params.leftMargin, params.leftMargin+mTimelineMarginLeft));	
        }
    }
    /**
     * Same as handlePlayedAnimation, but for the remaining-duration label on its right margin
     * using the timeline's right gap.
     */
    private void handleToPlayAnimation(boolean down, ArrayList<Animator> animators) {
    	LayoutParams params = (LayoutParams) mToPlay.getLayoutParams();
        if (down) {
        	animators.add(LayoutParamsEvaluator.animator(mToPlay, "rightMargin", params.rightMargin, params.rightMargin-mTimelineMarginRight));	
        } else {
        	animators.add(LayoutParamsEvaluator.animator(mToPlay, "rightMargin", params.rightMargin, params.rightMargin+mTimelineMarginRight));	
        }
    }
    
	@Override
	public void onAnimationStart(Animator animation) {
		// The timeline reference is optional; while it is unset, these notifications are skipped.
		if (mTimelineReference != null) mTimelineReference.animationDidStart();
	}
	@Override
	public void onAnimationEnd(Animator animation) {
		mAnimator = null;
		if (mTimelineReference != null) mTimelineReference.animationDidEnd();
	}
	@Override
	public void onAnimationCancel(Animator animation) {
		mAnimator = null;
	}
	@Override
	public void onAnimationRepeat(Animator animation) {}
	
	public void setTimelineReference(TimelineLogicalViewGroupAndroid timeline) {
		mTimelineReference = timeline;
	}
	
	/**
	 * Returning true in both directions makes any caller that asks treat this container as always
	 * able to scroll, whatever the direction.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		return true;
	}
	@Override
	public boolean canScrollVertically(int direction) {
		return true;
	}
}
