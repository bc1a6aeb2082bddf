/*
 * Pager adapter with one page, a centred image built in code. It can also supply a loading border
 * view on either side when an intent was given for that side. When the pager reports a border as
 * viewed, the adapter finishes the hosting activity and starts that side's intent. Swiping
 * therefore moves between activities instead of between pages of this adapter. The adapter saves
 * no state, and startUpdate, finishUpdate and restoreState do nothing.
 */
package fr.tf1.core.lib.favoris;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fr.tf1.core.lib.R;

import obrerex.lib.widget.pager.PagerAdapter;
import obrerex.lib.widget.pager.ViewPager;

public class ETF1_ViewPagerAdapterNoFavoris extends PagerAdapter {

	private Activity mActivity;
	private Intent mRightPage;
	private Intent mLeftPage;

	public ETF1_ViewPagerAdapterNoFavoris(Activity act, Intent left,Intent right) {
		super();
		mActivity = act;
		mRightPage = right;
		mLeftPage = left;
	}

	@Override
	public int getCount() {
		// Always one page. Neighbouring screens come only from the border items, not from extra
		// positions.
		return 1;
	}

	@Override
	public boolean isLeftViewAllowed() {
		// A null left intent disables the left border, so the pager offers no swipe that way.
		return mLeftPage != null;
	}

	@Override
	public boolean isRightViewAllowed() {
		return mRightPage != null;
	}

	@Override
	public void onLeftPageViewed() {
		if (mLeftPage != null) {
			// The current activity is finished, so the target opens in its place rather than
			// stacking on top of it. Only the left side adds the boolean extra "navstartoend"
			// before starting.
			mActivity.finish();
			mLeftPage.putExtra("navstartoend", true);
			mActivity.startActivity(mLeftPage);
		}
	}

	@Override
	public void onRightPageViewed() {
		if (mRightPage != null) {
			mActivity.finish();
			mActivity.startActivity(mRightPage);
		}
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public Object instantiateBorderLeftItem(View container) {
		// The left and right borders inflate the same loading layout and insert it at child index
		// 0 of the pager.
		LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).
				 inflate(R.layout.border_layout_loading,
						  null);
		ViewPager viewPager = ((ViewPager) container);
		viewPager.addView(view, 0);
		return view;
	}

	@Override
	public Object instantiateBorderRightItem(View container) {

		LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).
				 inflate(R.layout.border_layout_loading,
						  null);
		ViewPager viewPager = ((ViewPager) container);
		viewPager.addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(((LinearLayout) object));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison: each page object is the LinearLayout that was itself added to the
		// pager.
		return view == ((LinearLayout) object);
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		 // The inner layout has no explicit layout params here. The image is wrapped to its
		 // content and centred by the layout's gravity.
		 LinearLayout view = new LinearLayout(mActivity);
		 view.setGravity(Gravity.CENTER);
		 ImageView img = new ImageView(mActivity);
		 img.setImageResource(R.drawable.favtabvide);
		 ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				                                                          ViewGroup.LayoutParams.WRAP_CONTENT);
		 view.addView(img,params);
		 ((ViewPager)container).addView(view,0);
		return view;
	}

}
