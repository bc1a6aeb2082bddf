/*
 * Shows a caller's pages in the support ViewPager with optional border pages before and after
 * them, while callers and listeners keep using the caller adapter's positions. setAdapter wraps
 * the caller's adapter in BorderAdapter, and the support pager sees only that wrapper. Positions
 * set through setCurrentItem gain leftOffset() unless the support pager is moving itself.
 * Positions read from getCurrentItem or the page change callbacks lose it. The listener from init
 * is the one registered with the support pager, and it forwards to the caller's listener in
 * mListener.
 */
package obrerex.lib.widget.pager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A support ViewPager that adds the adapter's allowed border pages around its pages. Positions
 * seen by callers and by the page change listener are the adapter's: the left border page is -1,
 * the right one getCount(). Reaching a border page calls onLeftPageViewed or onRightPageViewed.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

	/**
	 * The caller's adapter, returned by getAdapter; the support pager holds the BorderAdapter
	 * wrapped around it.
	 */
	private PagerAdapter mAdapter;

	private OnPageChangeListener mListener;

	/** True while the support pager moves itself, with its own positions (arrow keys, accessibility). */
	private boolean mInternalMove;

	public ViewPager(Context context) {
		super(context);
		init();
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Set through super because the override below only stores the caller's listener, so this
		// forwarder stays registered.
		super.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (mListener != null) {
					mListener.onPageSelected(position - leftOffset());
				}
				if (mAdapter == null) {
					return;
				}
				// Example with both borders and 3 pages: support positions run 0 to 4. Position 0
				// calls onLeftPageViewed and 4 (1 + 3) calls onRightPageViewed, after the listener
				// has heard -1 or 3.
				if (mAdapter.isLeftViewAllowed() && position == 0) {
					mAdapter.onLeftPageViewed();
				} else if (mAdapter.isRightViewAllowed() && position == leftOffset() + mAdapter.getCount()) {
					mAdapter.onRightPageViewed();
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (mListener != null) {
					mListener.onPageScrolled(position - leftOffset(), positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (mListener != null) {
					mListener.onPageScrollStateChanged(state);
				}
			}
		});
	}

	/**
	 * 1 when a left border page sits at support position 0, else 0; also 0 with no adapter.
	 */
	private int leftOffset() {
		return (mAdapter != null && mAdapter.isLeftViewAllowed()) ? 1 : 0;
	}

	public void setAdapter(PagerAdapter adapter) {
		mAdapter = adapter;
		super.setAdapter(adapter == null ? null : new BorderAdapter(adapter));
		// mAdapter is set first so leftOffset() reads the new adapter; the jump skips the left
		// border and shows caller page 0.
		super.setCurrentItem(leftOffset(), false);
	}

	@Override
	public PagerAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public int getCurrentItem() {
		return super.getCurrentItem() - leftOffset();
	}

	@Override
	public void setCurrentItem(int item) {
		// Internal moves already use support positions, so shifting them again would land one page
		// off.
		super.setCurrentItem(mInternalMove ? item : item + leftOffset());
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(mInternalMove ? item : item + leftOffset(), smoothScroll);
	}

	@Override
	public boolean arrowScroll(int direction) {
		mInternalMove = true;
		try {
			return super.arrowScroll(direction);
		} finally {
			// Cleared in finally, so a throwing support call still leaves later caller calls
			// shifted.
			mInternalMove = false;
		}
	}

	@Override
	public boolean performAccessibilityAction(int action, Bundle arguments) {
		mInternalMove = true;
		try {
			return super.performAccessibilityAction(action, arguments);
		} finally {
			mInternalMove = false;
		}
	}

	/**
	 * The adapter the support pager sees: the border pages, when allowed, at both ends.
	 */
	private static class BorderAdapter extends android.support.v4.view.PagerAdapter {

		private final PagerAdapter mPages;

		BorderAdapter(PagerAdapter pages) {
			mPages = pages;
			// Relays the caller's notifyDataSetChanged so the support pager recounts, border pages
			// included.
			mPages.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}
			});
		}

		private int offset() {
			return mPages.isLeftViewAllowed() ? 1 : 0;
		}

		@Override
		public int getCount() {
			return offset() + mPages.getCount() + (mPages.isRightViewAllowed() ? 1 : 0);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Other positions map to p - offset(): with a left border, support position 1 is
			// caller page 0.
			if (mPages.isLeftViewAllowed() && position == 0) {
				return mPages.instantiateBorderLeftItem(container);
			}
			if (mPages.isRightViewAllowed() && position == offset() + mPages.getCount()) {
				return mPages.instantiateBorderRightItem(container);
			}
			return mPages.instantiateItem(container, position - offset());
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Border pages come here too, as caller positions -1 and getCount().
			mPages.destroyItem(container, position - offset(), object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return mPages.isViewFromObject(view, object);
		}

		@Override
		public void startUpdate(ViewGroup container) {
			mPages.startUpdate(container);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			mPages.finishUpdate(container);
		}

		@Override
		public Parcelable saveState() {
			return mPages.saveState();
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			mPages.restoreState(state, loader);
		}
	}

}
