/*
 * Slides a separate player view and this pager together when the pager's vertical scroll is set,
 * hiding the player when the scroll leaves 0 and showing it when the scroll returns to 0.
 * setScrollY is the trigger: it allows at most one state change per 750 ms and reads the static
 * SmartphoneMainActivity.topVisible flag to decide which way to go. disappearPlayer and
 * makePlayerVisible flip that flag before starting two 500 ms translationY animations, one on the
 * player and one on the pager, and resize the pager between its open and closed heights.
 * setLinearPlayer must be called before any change, since that view is the player being animated.
 */
package fr.tf1.player.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import fr.tf1.player.smartphone.SmartphoneMainActivity;
import fr.tf1.player.utils.ManageOffsetAnimation;

public class ConnectViewPager extends ViewPager {

	/**
	 * Minimum gap in milliseconds between two accepted scroll changes.
	 */
	private static final int TIME_BETWEEN_STATE_CHANGES = 750;
	/**
	 * Time of the last accepted change; starting at 0 lets the first call through.
	 */
	private long time = 0l;

	private int mScroll;
	private int mPlayerHeight;

	/**
	 * Shared by both animators of each transition so the player and the pager move in step.
	 */
	public static final int ANIMATION_DURATION = 500;

	public ConnectViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConnectViewPager(Context context) {
		super(context);
	}

	public int getPlayerHeight() {
		return mPlayerHeight;
	}

	public void setPlayerHeight(int pPlayerHeight) {
		this.mPlayerHeight = pPlayerHeight;
	}

	@Override
	public void setScrollY(int pValue) {

		// Calls inside the window are dropped entirely, and mScroll is not updated either.
		// Example: a change accepted at time 1000 blocks every call until the clock passes 1750.
		if (time + TIME_BETWEEN_STATE_CHANGES < System.currentTimeMillis()) {
			mScroll = pValue;
			// Acts only on a real change of state, so repeated zero or non-zero values while
			// already in that state do nothing and leave the timer alone.
			if (mScroll == 0 && !SmartphoneMainActivity.topVisible) {
				time = System.currentTimeMillis();
				makePlayerVisible();
			} else if (mScroll != 0 && SmartphoneMainActivity.topVisible) {
				time = System.currentTimeMillis();
				disappearPlayer();
			}
		}

	}


	/**
	 * The flag is cleared before the animation starts, so a later setScrollY already sees the
	 * player as hidden.
	 */
	private void disappearPlayer() {
		SmartphoneMainActivity.topVisible = false;
		// The player moves from its open offset to its closed offset, while the second animator
		// moves the pager itself between its own offsets.
		ObjectAnimator mAnim = ObjectAnimator.ofFloat(linearplayer,
				"translationY", ManageOffsetAnimation.getOffsetPlayerPlayerOpen(getContext()), ManageOffsetAnimation.getOffsetPlayerPlayerClose(getContext()));
		ObjectAnimator mAnim2 = ObjectAnimator.ofFloat(this, "translationY",
				ManageOffsetAnimation.getOffsetLinearPlayerOpen(getContext()), ManageOffsetAnimation.getOffsetLinearPlayerClose(getContext()));
		mAnim.setDuration(ANIMATION_DURATION);
		mAnim2.setDuration(ANIMATION_DURATION);
		mAnim.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				// The pager shrinks to its closed height as soon as the hide starts. The params
				// are RelativeLayout params, which suits a RelativeLayout parent.
				ConnectViewPager.this
						.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								ManageOffsetAnimation.getHeightLinearPlayerClose(getContext())));
				ConnectViewPager.this.requestLayout();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		// Both animators are started back to back so the two views slide together.
		mAnim.start();
		mAnim2.start();

	}

	private View linearplayer;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Public and outside the throttle, so a direct call neither checks nor stamps the time of the
	 * last change.
	 */
	public void makePlayerVisible() {
		SmartphoneMainActivity.topVisible = true;


		ObjectAnimator mAnim = ObjectAnimator.ofFloat(linearplayer,
				"translationY", ManageOffsetAnimation.getOffsetPlayerPlayerClose(getContext()), ManageOffsetAnimation.getOffsetPlayerPlayerOpen(getContext()));
		ObjectAnimator mAnim2 = ObjectAnimator.ofFloat(this, "translationY",
				ManageOffsetAnimation.getOffsetLinearPlayerClose(getContext()), ManageOffsetAnimation.getOffsetLinearPlayerOpen(getContext()));
		mAnim.setDuration(ANIMATION_DURATION);
		mAnim2.setDuration(ANIMATION_DURATION);

		// Unlike the hide, the listener sits on the pager's animator and the open height is
		// applied only at its end, so the pager keeps its short height while it slides back.
		mAnim2.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				ConnectViewPager.this
						.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								ManageOffsetAnimation.getHeightLinearPlayerOpen(getContext())));
				ConnectViewPager.this.requestLayout();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});
		//Choregraphie de l'animation
		mAnim.start();
		mAnim2.start();

	}

	public void setLinearPlayer(View linearplayer) {
		this.linearplayer = linearplayer;
	}

}
