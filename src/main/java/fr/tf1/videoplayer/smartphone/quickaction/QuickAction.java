/*
 * Shows the given content in a focusable popup just below an anchor view; the optional scroller
 * inside it is reset to the top each time it opens.
 */
package fr.tf1.videoplayer.smartphone.quickaction;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ScrollView;

/**
 * A popup under an anchor view, holding the given content (the replay sub-menu).
 */
public class QuickAction {

	private final PopupWindow mWindow;
	private final ScrollView mScroller;

	public QuickAction(Activity ctx, View contentView, ScrollView scroller) {
		mScroller = scroller;
		mWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		// PopupWindow only handles outside touches and the back key when it has a background, so a
		// transparent one (colour 0) is set.
		mWindow.setBackgroundDrawable(new ColorDrawable(0));
		mWindow.setOutsideTouchable(true);
	}

	public void show(View anchor) {
		if (mScroller != null) {
			// Scrolls back to the start so each opening shows the first entries.
			mScroller.scrollTo(0, 0);
		}
		mWindow.showAsDropDown(anchor);
	}

	public void dismiss() {
		mWindow.dismiss();
	}
}
