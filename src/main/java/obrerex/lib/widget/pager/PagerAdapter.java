/*
 * Adds to the support PagerAdapter two optional border pages, before the first page and after the
 * last. Each one has its own switch, its own factory and its own callback for when it is reached.
 */
package obrerex.lib.widget.pager;

import android.view.View;

/**
 * A support PagerAdapter with a border page allowed before the first page and after the last one:
 * ViewPager shows them and reports when one is reached.
 */
public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {

	public abstract boolean isLeftViewAllowed();

	public abstract boolean isRightViewAllowed();

	public abstract void onLeftPageViewed();

	public abstract void onRightPageViewed();

	/**
	 * Called in place of instantiateItem for the page before the first one; it is only used when
	 * isLeftViewAllowed returns true.
	 */
	public abstract Object instantiateBorderLeftItem(View container);

	public abstract Object instantiateBorderRightItem(View container);

}
