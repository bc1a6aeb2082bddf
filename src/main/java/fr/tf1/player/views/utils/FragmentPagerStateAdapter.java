/*
 * Records each fragment the superclass returns in a list at its page position and clears that slot
 * when the page is destroyed, so getFragments reflects the pages the pager currently holds.
 */
package fr.tf1.player.views.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentStatePagerAdapter that also gives the fragments it currently holds, indexed by page
 * position (null for a page that is not instantiated).
 */
public abstract class FragmentPagerStateAdapter extends FragmentStatePagerAdapter {

	/**
	 * The list grows to the highest position ever instantiated and never shrinks; slots of
	 * destroyed pages hold null.
	 */
	private final List<Fragment> mFragments = new ArrayList<Fragment>();

	public FragmentPagerStateAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		// Pads with null up to the position: instantiating page 3 into an empty list gives null,
		// null, null, fragment.
		while (mFragments.size() <= position) {
			mFragments.add(null);
		}
		mFragments.set(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The slot is cleared only when it still holds this exact object, so a newer fragment
		// recorded for the same position is kept.
		if (position < mFragments.size() && mFragments.get(position) == object) {
			mFragments.set(position, null);
		}
		super.destroyItem(container, position, object);
	}

	public List<Fragment> getFragments() {
		// Returns the live internal list, not a copy, so changes made by callers affect the
		// adapter's bookkeeping.
		return mFragments;
	}

}
