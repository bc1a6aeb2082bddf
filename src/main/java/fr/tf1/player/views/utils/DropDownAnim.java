/*
 * On each frame, sets the view's layout height to a fraction of the target height and requests
 * layout; the view expands when down is true and collapses otherwise.
 */
package fr.tf1.player.views.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the height of a view from 0 to the given height (down) or from that height to 0.
 */
public class DropDownAnim extends Animation {

	private final View mView;
	private final int mTargetHeight;
	private final boolean mDown;

	public DropDownAnim(View view, int targetHeight, boolean down) {
		mView = view;
		mTargetHeight = targetHeight;
		mDown = down;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Example with a target of 200: at time 0.25 the height is 50 going down and 150 going up;
		// a collapse ends at height 0 and leaves visibility unchanged.
		float part = mDown ? interpolatedTime : 1 - interpolatedTime;
		mView.getLayoutParams().height = (int) (mTargetHeight * part);
		// Changing the layout params alone does not resize the view until a new layout pass runs.
		mView.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		// Declares that the view's bounds change during the animation.
		return true;
	}

}
