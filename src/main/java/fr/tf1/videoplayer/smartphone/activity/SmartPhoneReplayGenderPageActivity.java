/*
 * Fragment that shows replay categories as swipeable pages, one page per category. `onCreateView`
 * inflates the layout and starts a categories request. The callback stores the result in
 * `dataReplay` and hands it to `showVideos`. On success, that attaches a pager adapter which reads
 * `dataReplay` for its page count, titles and page fragments. On error or null data, it shows a
 * banner header over an error list.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import fr.tf1.core.lib.datamodel.Categories;
import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.fragment.CoreReplayPageActivity;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.pub.Banniere;
import fr.tf1.core.lib.widget.ETF1_ListViewAdapterDataError;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.ConstantePub;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

public class SmartPhoneReplayGenderPageActivity extends CoreReplayPageActivity {

	/**
	 * Read by `SectionsPagerAdapter`; it must be set before the adapter is attached to the pager.
	 */
	private Categories dataReplay;
	private ViewPager mViewPager;
	private SectionsPagerAdapter mSectionsPagerAdapter;
	private View view;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tagXiti = getString(R.string.TagReplayHome);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_replay_gender, null);
		// The flag resource is compared case-insensitively, so "true" or "True" also keep the
		// title strip. Any other value hides it.
		if (!getString(R.string.Activate_SubNavBarForGenres).equalsIgnoreCase("TRUE")) {

			// On cache la barre
			view.findViewById(R.id.pager_title_strip).setVisibility(View.GONE);

		}
		// The request is started on every view creation, so a recreated view fetches the
		// categories again.
		loadReplayData();

		return view;
	}

	private void loadReplayData() {
		// On affiche le loader
		view.findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);
		view.findViewById(R.id.replaycontent).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.pager).setVisibility(View.GONE);
		//Appel du webservice
		TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance().getCategories(new TF1RequestListener<Categories>() {

			@Override
			public void onSuccess(Categories result, boolean fromCache) {

				Log.e("Debug", "onSuccess "+fromCache);
				// Stored before `showVideos` because the adapter reads this field rather than the
				// `data` argument.
				dataReplay = result;
				showVideos(dataReplay);
			}

			@Override
			public void onError(TF1Error error) {
				// Errors go through the same path as missing data, so `showVideos` picks the
				// no-data branch.
				showVideos(null);
			}

			// Cached data delivered here is ignored; only `onSuccess` fills the page, with
			// `fromCache` merely logged.
			@Override
			public void onCachedDataRetrieved(Categories cachedData) {
			}
		}, "programs");

	}

	private void showVideos(final Categories data) {
		// `getActivity()` is null once the fragment is detached, so a late callback does nothing.
		if(getActivity() != null){
			// The view changes are posted to the UI thread, since the listener's calling thread is
			// not shown.
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mSectionsPagerAdapter = new SectionsPagerAdapter(getActivity().getSupportFragmentManager());
					// The pager is shown only when the categories list exists. This is also what
					// keeps `getCount` from reading a null list.
					if (data != null && data.getCategories() != null) {
						view.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
						view.findViewById(R.id.replaycontent).setVisibility(View.GONE);
						view.findViewById(R.id.pager).setVisibility(View.VISIBLE);

						// The child fragment manager is used because the category pages are nested
						// inside this fragment.
						mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
						mViewPager = (ViewPager) view.findViewById(R.id.pager);

						mViewPager.setAdapter(mSectionsPagerAdapter);
						mSectionsPagerAdapter.notifyDataSetChanged();
					} else {
						view.findViewById(R.id.loading_spinner).setVisibility(View.INVISIBLE);
						view.findViewById(R.id.replaycontent).setVisibility(View.VISIBLE);
						// Posts a second runnable that builds the error list after the spinner and
						// content visibility set here.
						displayNoDataPage();
					}
				}
			});
		}
	}


	private void displayNoDataPage() {

		if (getActivity() != null) {

			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ListView list = (ListView) view.findViewById(R.id.list);
					Banniere banniere = new Banniere(SmartPhoneReplayGenderPageActivity.this.getActivity());
					banniere.buildView(ConstantePub.REPLAY_GENRE_PAGE, SmartPhoneReplayGenderPageActivity.this.getActivity(), ConstantePub.BANNIERE);
					LinearLayout linear = new LinearLayout(SmartPhoneReplayGenderPageActivity.this.getActivity());
					linear.addView(banniere);
					// The header is added before `setAdapter`, as older `ListView` versions reject
					// headers added afterwards.
					list.addHeaderView(linear);
					list.setAdapter(new ETF1_ListViewAdapterDataError(SmartPhoneReplayGenderPageActivity.this.getActivity()));
					view.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
					list.setVisibility(View.VISIBLE);
				}
			});
		}
	}


	/**
	 * Maps pager positions to `dataReplay`'s categories. For example, with 3 categories,
	 * `getCount` returns 3, and position 1 gets a new fragment holding the second `Category` with
	 * its title in the strip.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			Fragment fragment = new SmartphoneReplayGenderFragment();
			Bundle args = new Bundle();
			Category item = dataReplay.getCategories().get(i);
			// The category is passed as a serializable argument under "replay_list" for the page
			// fragment to read.
			args.putSerializable("replay_list", item);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			return dataReplay.getCategories().size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return dataReplay.getCategories().get(position).getTitle();
		}

		@Override
		public int getItemPosition(Object object) {
			// `POSITION_NONE` makes the pager drop and recreate every page on
			// `notifyDataSetChanged`.
			return POSITION_NONE;
		}

	}
}
