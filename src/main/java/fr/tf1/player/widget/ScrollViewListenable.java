/*
 * Passes each change of a ScrollView's scroll position to the IScrollListener set with
 * setActivity; nothing is sent while none is set.
 */
package fr.tf1.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import fr.tf1.player.smartphone.IScrollListener;

/**
 * ScrollView that reports its vertical scroll to the activity (0 once back at the top).
 */
public class ScrollViewListenable extends ScrollView {

	private IScrollListener mActivity;

	public ScrollViewListenable(Context context) {
		super(context);
	}

	public ScrollViewListenable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewListenable(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setActivity(IScrollListener activity) {
		mActivity = activity;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mActivity != null) {
			// t is the new vertical scroll in pixels. It is sent on every change, including
			// changes made by code rather than by touch.
			mActivity.onScroll(t);
		}
	}

}
