package fr.tf1.core.lib.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.tf1.core.lib.NavigationActivity;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.data.basetype.MenuProgram;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

import java.util.ArrayList;

/**
 * Adapter du menu des replays, avec un scroll "infini"
 */
public class ViewPagerMenuAdapter extends PagerAdapter {

	// Context to be used as target for new generated views.
	private NavigationActivity mContext;

	// Programmes affiches dans le menu
	private ArrayList<MenuProgram> data;

	/**
	 * Create a ViewPagerMenuAdapter to display the given programs.
	 * 
	 * @param c
	 *            Activity to be used as parent for new generated views.
	 * @param data
	 *            Programs to be rendered on each page.
	 */
	public ViewPagerMenuAdapter(final NavigationActivity c, final ArrayList<MenuProgram> data) {
		mContext = c;
		this.data = data;
	}

	@Override
	public int getCount() {

		/*
		 * On retourne une quantite definie suffisamment grande pour que l on puisse avoir une "impression"
		 * d infini
		 */
		return data == null ? 0 : ViewPagerAutoMenu.MAXVALUE;
	}

	/**
	 * En cas d'infini, retourne position % datacount
	 */
	int getPosition(final int position) {
		if (data != null && !data.isEmpty()) {
			// Maps a virtual page to a program: with 5 programs, page 1070 gives 0 and 1073 gives
			// 3. An empty list returns the position unchanged, and getItem then returns null.
			return position >= data.size() ? position % data.size() : position;
		}
		return position;
	}

	public MenuProgram getItem(final int position) {

		if (data != null) {
			// Out of range gives null, which leaves the inflated page empty.
			if (position < 0 || position >= data.size()) {
				return null;
			} else {
				return data.get(position);
			}
		} else {
			return null;
		}

	}

	@Override
	public Object instantiateItem(final View view, final int pos) {

		// Fetch the view from the inflated layout.
		final View itemLayout = LayoutInflater.from(mContext).inflate(R.layout.item_slideshow_menu, null);

		// Retrieve and assign the data to those views.
		final MenuProgram program = getItem(getPosition(pos));
		// The layout is added even without a program, so destroyItem always has a view to remove.
		if (program != null) {

			final TextView title = (TextView) itemLayout.findViewById(R.id.texttitle);
			final TextView subTitle = (TextView) itemLayout.findViewById(R.id.textstitle);

			final ImageViewSync image = (ImageViewSync) itemLayout.findViewById(R.id.imageViewSync);

			title.setText(TextUtils.isEmpty(program.getProgramName()) ? "" : program.getProgramName());
			subTitle.setText(program.getNumberOfReplay());
			image.setImageId(new ImageId(program.getUrlImage(), 250, true, null, 0.8, 0.8), true, R.drawable.tf1default);

			itemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					// Each page's listener captures its own program, so a click opens the program
					// on that page.
					mContext.launchMiniSite(program.getProg(), program.getContentUrl());

				}
			});
		}
		((ViewPager) view).addView(itemLayout, 0);
		return itemLayout;
	}

	@Override
	public void destroyItem(final View container, final int position, final Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(final View container) {
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		// Pages are identified by the view returned from instantiateItem.
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// Nothing is saved, consistent with ViewPagerAutoMenu discarding its own state.
		return null;
	}

}
