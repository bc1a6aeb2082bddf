/*
 * Shows one day's TV programme list and a lazily loaded ad banner for a single pager tab.
 * onCreateView reads the date arguments, puts the banner and a decorative image in a list header,
 * shows a spinner and requests the day's grid from the network factory. The network callback
 * either builds a GrilleTVListAdapter on the UI thread or swaps in an error adapter. For today's
 * tab it also highlights and scrolls to the programme airing now. The banner is built only once
 * setMenuVisibility marks the tab visible, and banniereAdded records this across view rebuilds.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.TimeSlot;
import fr.tf1.core.lib.datamodel.TvGrid;
import fr.tf1.core.lib.fragment.CoreProgrammeGrilleTvPageActivity;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.pub.Banniere;
import fr.tf1.core.lib.widget.ETF1_ListViewAdapterDataError;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.ConstantePub;

import java.util.List;

public class SmartPhoneTvGrigFragment extends Fragment {

	// the fragment initialization parameters
	public static final String ARG_DATE = "date";
	/**
	 * Both keys must be present in the arguments, since the two dates are compared with equals in
	 * loadTvGrid.
	 */
	public static final String ARG_DATE_TODAY = "date_today";
	private String mTodayDate;
	private String mCurrentDate;

	private ListView mListView;
	private TvGrid mGrillePage;
	private ProgressBar mProgressBar;
	private List<TimeSlot> mCurrentProgramDisplay;
	private Banniere banniere;
	/**
	 * Set once the tab has been shown and cleared when its view is destroyed, so the banner is
	 * built at most once per view.
	 */
	private boolean banniereAdded;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_program_grilletv_item_fragment, null);
		mListView = (ListView) v.findViewById(R.id.list);
		mProgressBar = (ProgressBar) v.findViewById(R.id.loading_spinner);
		
		// getArguments must not be null; the fragment only works when created with ARG_DATE and
		// ARG_DATE_TODAY, as the pager adapter does.
		Bundle args = getArguments();
		mTodayDate = args.getString(ARG_DATE_TODAY);
		mCurrentDate = args.getString(ARG_DATE);

		banniere = new Banniere(getActivity());
		// setMenuVisibility can run before this view exists while banniere is still null, so a
		// banner request made earlier is honoured here.
		if (banniereAdded) {
			addBanniere();
		}

		LinearLayout linear = new LinearLayout(getActivity());
		linear.setOrientation(LinearLayout.VERTICAL);
		// The banner starts with a 0x0 size; presumably buildView resizes it once an ad is shown.
		linear.addView(banniere, new LinearLayout.LayoutParams(0, 0));
		ImageView im = new ImageView(getActivity());
		im.setBackgroundResource(R.drawable.background_up_direct);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
		linear.addView(im, params);

		// Header views must be added before setAdapter on older Android versions, and setAdapter
		// only happens later in the network callbacks.
		mListView.addHeaderView(linear); 
		mListView.setBackgroundColor(Color.WHITE);
		mProgressBar.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
		loadGrilleTV();

		return v;
	}
	
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		if (menuVisible) {
			if (!banniereAdded) {
				banniereAdded = true;
				if (banniere != null)
					addBanniere();
			}
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		banniereAdded = false;
	}
	

	private void addBanniere() {
		banniere.buildView(ConstantePub.PROGRAMMES_GTV_PAGE, getActivity(), ConstantePub.BANNIERE);
	}


	private void loadGrilleTV() {
		mProgressBar.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
		// The request is keyed by this tab's date; the result arrives through the listener, which
		// posts any UI work to the UI thread itself.
		TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance().getTvGrid(mCurrentDate, new TF1RequestListener<TvGrid>() {

			@Override
			public void onSuccess(TvGrid result, boolean fromCache) {
				// Cached and fresh results go through the same path; fromCache is not used.
				loadTvGrid(result);

			}

			@Override
			public void onError(TF1Error error) {
				displayNoDataPage();
			}

			@Override
			public void onCachedDataRetrieved(TvGrid result) {

			}
		}, "program");
	}

	private void loadTvGrid(TvGrid result) {
		mGrillePage = result;
		mCurrentProgramDisplay = mGrillePage.getTimeslots();

		// getActivity is null once the fragment is detached, and a grid with null timeslots is
		// shown as the error page.
		if (mCurrentProgramDisplay != null && getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				public void run() {

					int posDirect = -1;
					// Only today's tab marks a live programme; other days pass -1, so no row is
					// highlighted.
					if (mCurrentDate.equals(mTodayDate)) {
						posDirect = CoreProgrammeGrilleTvPageActivity.getNowPosition(mCurrentProgramDisplay);
					}
					Log.e("Debug","posDirect : "+posDirect);
					
					showGrilleTv(mCurrentProgramDisplay, posDirect);
					if (mCurrentDate.equals(mTodayDate)) {
						displayNowItem();
					}
				}
			});
		} else {
			displayNoDataPage();
		}
	}

	private void displayNoDataPage() {
		// Skips UI work when the fragment has been detached or its activity is closing by the time
		// the error arrives.
		if (getActivity() != null && !getActivity().isFinishing()) {
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					mListView.setAdapter(new ETF1_ListViewAdapterDataError(getActivity()));
					mListView.setSelector(R.drawable.transparent);
					mProgressBar.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	private void showGrilleTv(final List<TimeSlot> item, int posdirectItem) {
		mCurrentProgramDisplay = item;
		if (item != null) {
			// The host activity must be a SmartPhoneNavigationActivity, or this cast throws.
			mListView.setAdapter(new GrilleTVListAdapter((SmartPhoneNavigationActivity)getActivity(), item, posdirectItem));
			mListView.setSelector(R.drawable.transparent);
			mProgressBar.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}
	}


	private void displayNowItem() {
		if (mCurrentProgramDisplay != null) {
			// ListView positions count the header view, so this index is measured from the header
			// row.
			mListView.setSelection(CoreProgrammeGrilleTvPageActivity.getNowPosition(mCurrentProgramDisplay));
		}
	}


}
