/*
 * Tracks how far a ListView has scrolled in pixels, which ListView does not report itself.
 * computeScrollY measures each adapter item once and records where each one starts.
 * getComputedScrollY adds the first visible item's start to how far that item has moved above the
 * top. Each scroll change is then sent to the registered IScrollListener.
 */
package fr.tf1.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import fr.tf1.player.smartphone.IScrollListener;

/**
 * ListView that knows its scroll offset in pixels: computeScrollY measures every item once, then
 * getComputedScrollY gives how far the list is scrolled and getListHeight the height of all its
 * items. Its scroll is reported to the activity (0 once back at the top).
 */
public class QuickReturnListView extends ListView {

	/**
	 * Top of each item within the full list, in pixels, indexed by adapter position; filled by
	 * computeScrollY.
	 */
	private int[] mItemOffsetY;
	private int mHeight;
	private boolean mScrollIsComputed = false;
	private int mPlayerHeight;
	private IScrollListener mActivity;

	public QuickReturnListView(Context context) {
		super(context);
	}

	public QuickReturnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public QuickReturnListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Height of the player shown above the list.
	 */
	public void setPlayerHeight(int playerHeight) {
		mPlayerHeight = playerHeight;
	}

	public void setActivity(IScrollListener activity) {
		mActivity = activity;
	}

	public int getListHeight() {
		return mHeight;
	}

	public boolean scrollYIsComputed() {
		return mScrollIsComputed;
	}

	/**
	 * Measures every item (headers included) at the list's width.
	 */
	public void computeScrollY() {
		ListAdapter adapter = getAdapter();
		mHeight = 0;
		if (adapter == null) {
			mScrollIsComputed = false;
			return;
		}
		int count = adapter.getCount();
		mItemOffsetY = new int[count];
		// The width is the list's inner width, so a layout pass must already have set getWidth.
		// The height is unspecified, so each item takes its natural height.
		int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < count; i++) {
			View view = adapter.getView(i, null, this);
			if (view.getLayoutParams() == null) {
				view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Example: items 100 and 50 pixels high with a 2-pixel divider give offsets 0 and 102
			// and a height of 154, with a divider counted after every item.
			mItemOffsetY[i] = mHeight;
			mHeight += view.getMeasuredHeight() + getDividerHeight();
		}
		mScrollIsComputed = true;
	}

	public int getComputedScrollY() {
		int position = getFirstVisiblePosition();
		View first = getChildAt(0);
		// Returns 0 before computeScrollY has run, when no child is laid out, or when the adapter
		// now holds more items than were measured.
		if (first == null || mItemOffsetY == null || position >= mItemOffsetY.length) {
			return 0;
		}
		return mItemOffsetY[position] - first.getTop() + getPaddingTop();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mActivity != null && getChildCount() > 0) {
			// The list is at the top only when item 0 comes first and has not moved above the
			// padding. Otherwise at least 1 is sent, so a scrolled list is never mistaken for the
			// top when its offset computes to 0.
			boolean atTop = getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
			mActivity.onScroll(atTop ? 0 : Math.max(1, getComputedScrollY()));
		}
	}

}
