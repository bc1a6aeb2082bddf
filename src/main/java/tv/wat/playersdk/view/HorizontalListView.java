/*
 * A horizontal row built from all adapter items at once. reset rebuilds every child whenever the
 * adapter or its data changes. onMeasure gives each child the list's height, and onLayout places
 * the children left to right and records the total content width. Scrolling uses the view's own
 * scrollX, which scrollTo clamps to the range 0 to content width minus view width. Drags move
 * scrollX directly; flings run through the OverScroller, which computeScroll advances each frame.
 * Every touch reaches the gesture detector before the children, and a tap is matched to an item by
 * comparing its scrolled x with the child bounds.
 */
package tv.wat.playersdk.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list whose items sit side by side in one row, scrolled horizontally by dragging or flinging.
 * Every item of the adapter is a child; the row is as high as the list.
 */
public class HorizontalListView extends AdapterView<ListAdapter>
{
	public interface ScrollListener
	{
		void onHorizontalListViewScroll(HorizontalListView view, int x);
	}

	private ListAdapter mAdapter;
	private ScrollListener mScrollListener;
	private int mSelectedPosition = INVALID_POSITION;
	/**
	 * This is the sum of the children's measured widths, set by onLayout. The maximum scroll
	 * depends on it, so nothing can scroll before the first layout.
	 */
	private int mContentWidth;
	private final OverScroller mScroller;
	private final GestureDetector mGestureDetector;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged()
		{
			reset();
		}

		@Override
		public void onInvalidated()
		{
			reset();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mScroller = new OverScroller(context);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e)
			{
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
			{
				// distanceX is the previous x minus the current x, so dragging left gives a
				// positive value and moves the content left; scrollTo clamps the result.
				scrollBy((int) distanceX, 0);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
			{
				// The velocity is negated because a fling to the left must raise scrollX. The
				// bounds 0 and getMaxScrollX keep the fling inside the content, and the invalidate
				// starts the computeScroll loop.
				mScroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, getMaxScrollX(), 0, 0);
				postInvalidateOnAnimation();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e)
			{
				// Adding the scroll offset turns the tap's on-screen x into content x, which is
				// the coordinate space of the children's left and right edges.
				int x = (int) e.getX() + getScrollX();
				for (int i = 0; i < getChildCount(); i++)
				{
					View child = getChildAt(i);
					if (x >= child.getLeft() && x < child.getRight())
					{
						// The child index serves as the adapter position; this holds because reset
						// adds every item as a child, in order.
						performItemClick(child, i, mAdapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter()
	{
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		if (mAdapter != null)
			mAdapter.unregisterDataSetObserver(mDataObserver);
		mAdapter = adapter;
		if (mAdapter != null)
			mAdapter.registerDataSetObserver(mDataObserver);
		mSelectedPosition = INVALID_POSITION;
		reset();
	}

	@Override
	public View getSelectedView()
	{
		return mSelectedPosition == INVALID_POSITION ? null : getChildAt(mSelectedPosition);
	}

	/**
	 * Marks the item at position as the selected one; the scroll position is left as it is.
	 */
	@Override
	public void setSelection(int position)
	{
		mSelectedPosition = position;
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setSelected(i == position);
	}

	public void setOnScrollListener(ScrollListener listener)
	{
		mScrollListener = listener;
	}

	private void reset()
	{
		// removeAllViewsInLayout and addViewInLayout skip per-view layout requests; the single
		// requestLayout at the end covers them all.
		removeAllViewsInLayout();
		if (mAdapter != null)
		{
			for (int i = 0; i < mAdapter.getCount(); i++)
			{
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null)
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				addViewInLayout(child, -1, params, true);
				child.setSelected(i == mSelectedPosition);
			}
		}
		requestLayout();
		invalidate();
	}

	private int getMaxScrollX()
	{
		// Content 1500 wide in a view 1000 wide gives a maximum of 500; content narrower than the
		// view gives 0, so the row cannot scroll.
		return Math.max(0, mContentWidth - getWidth());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getMeasuredHeight();
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			int width = child.getLayoutParams().width;
			// A fixed width is kept exactly. WRAP_CONTENT and MATCH_PARENT are negative constants,
			// so either one lets the child choose its own width with no limit. The height is
			// always forced to the row's height.
			child.measure(width >= 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		int x = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		mContentWidth = x;
		// Re-applies the clamp with the new content width, so a list that shrank does not stay
		// scrolled past its end.
		scrollTo(getScrollX(), 0);
	}

	/**
	 * Scrolls the row only: y is ignored, and x stays between the first and the last item.
	 */
	@Override
	public void scrollTo(int x, int y)
	{
		super.scrollTo(Math.max(0, Math.min(x, getMaxScrollX())), 0);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		if (mScrollListener != null)
			mScrollListener.onHorizontalListViewScroll(this, l);
	}

	@Override
	public void computeScroll()
	{
		if (mScroller.computeScrollOffset())
		{
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidateOnAnimation();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// Items may take the touch themselves; the gesture is followed here first in any case.
		boolean handled = mGestureDetector.onTouchEvent(event);
		return super.dispatchTouchEvent(event) || handled;
	}
}
