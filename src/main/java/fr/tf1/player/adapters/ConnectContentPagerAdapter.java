/*
 * Supplies the fragment for each page of a pager whose pages depend on three flags. Once
 * setEnablePagerLists has set the flags, the count is one plus one per flag, and pages run in this
 * order: active operation, videos, the connect list that is then always present, and Twitter last,
 * each only when its flag is on. Each fragment receives the header height and its page position as
 * arguments. getItemPosition returns POSITION_NONE, so the pager rebuilds every page after a data
 * change.
 */
package fr.tf1.player.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import fr.tf1.player.fragments.IScrollableFragment;
import fr.tf1.player.fragments.smartphone.ActiveOperationFragment;
import fr.tf1.player.fragments.smartphone.ConnectListFragment;
import fr.tf1.player.fragments.smartphone.TwitterListFragment;
import fr.tf1.player.fragments.smartphone.VideosListFragment;
import fr.tf1.player.views.utils.FragmentPagerStateAdapter;

public class ConnectContentPagerAdapter extends FragmentPagerStateAdapter {

	public static final String FRAGMENT_POSITION = "FRAGMENT_POSITION";
	
	public static final String FAKE_HEADER_HEIGHT = "FAKE_HEADER_HEIGHT";

	private int mHeight;

	/**
	 * The default of two matches the default flags, Twitter on and the others off, which gives the
	 * connect list and then Twitter.
	 */
	private int mCurrentItemsCount = 2;

	private boolean hasTwitterEnable = true;
	private boolean hasActiveOperationEnable = false;
	private boolean hasCurrentProgram = false;

	public ConnectContentPagerAdapter(FragmentManager fragmentManager, int height) {
		super(fragmentManager);
		mHeight = height;
	}
	
	public ConnectContentPagerAdapter(FragmentManager fragmentManager, int height, int itemsCount) {
		this(fragmentManager, height);
		mCurrentItemsCount = itemsCount;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle b = new Bundle();
		b.putInt(ConnectContentPagerAdapter.FAKE_HEADER_HEIGHT, mHeight);
		b.putInt(FRAGMENT_POSITION, position);


		Fragment f = null;

		//DEBT CONTENT DEPENDENCY
		if (hasActiveOperationEnable && position == 0) {
			ActiveOperationFragment activeOperation = new ActiveOperationFragment();
			f = activeOperation;
			f.setArguments(b);
		} else if (hasCurrentProgram && ((!hasActiveOperationEnable && position == 0) || (hasActiveOperationEnable && position == 1))) {
			VideosListFragment listContent = new VideosListFragment();
			listContent.setArguments(b);
			f = listContent;
		} else if (mCurrentItemsCount != 1 && (hasActiveOperationEnable || hasCurrentProgram || position != 0) && (position != 1 || hasActiveOperationEnable || !hasCurrentProgram)
				&& (!hasActiveOperationEnable || hasCurrentProgram || (hasTwitterEnable && position == mCurrentItemsCount - 1))
				&& (position != 2 || !hasActiveOperationEnable || !hasCurrentProgram)) {

			// The condition above picks Twitter only for the last page when it is enabled. For
			// example, with all three flags set the count is 4: page 0 is active operation, page 1
			// videos, page 2 the connect list and page 3 Twitter.
			TwitterListFragment twitterFrag = new TwitterListFragment();
			twitterFrag.setArguments(b);
			f = twitterFrag;
		} else {
			ConnectListFragment listContent = new ConnectListFragment();
			listContent.setArguments(b);
			f = listContent;
		}

		return f;

	}

	@Override
	public int getCount() {
		return mCurrentItemsCount;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	/**
	 * Forwards a scroll value to each fragment that getFragments returns, except the one it came
	 * from; each must implement IScrollableFragment or the cast fails.
	 */
	public void dipatchOnScroll(int i, Fragment f) {
		for (Fragment fragement : getFragments()) {
			if (fragement != f)
				((IScrollableFragment) fragement).onScroll(i);
		}
	}

	public boolean setEnablePagerLists(boolean hasTwitterEnable, boolean hasActiveOperationEnable, boolean hasCurrentProgram) {
		// Reports whether any flag differed from the stored one; the count is recomputed either
		// way.
		boolean changed = this.hasTwitterEnable != hasTwitterEnable || this.hasActiveOperationEnable != hasActiveOperationEnable || this.hasCurrentProgram != hasCurrentProgram;

		this.hasTwitterEnable = hasTwitterEnable;
		this.hasActiveOperationEnable = hasActiveOperationEnable;
		this.hasCurrentProgram = hasCurrentProgram;

		int count = 1;

		if (this.hasTwitterEnable) {
			count++;
		}

		if (this.hasActiveOperationEnable) {
			count++;
		}

		if (this.hasCurrentProgram) {
			count++;
		}

		mCurrentItemsCount = count;
		Log.d("CDM",""+this.hasTwitterEnable+"/"+this.hasActiveOperationEnable+"/"+this.hasCurrentProgram);
		Log.d("CDM","Count: "+mCurrentItemsCount);

		return changed;
	}

	public boolean isHasTwitterEnable() {
		return hasTwitterEnable;
	}

	public boolean isHasActiveOperationEnable() {
		return hasActiveOperationEnable;
	}

}
