/*
 * Fetches the confidence zone video list and shows it through the mini-site category video
 * adapter, or an error adapter when nothing usable arrives. onCreate styles the list, shows the
 * progress bar and starts the request; success and error both feed loadDatas, which picks one of
 * the two display paths from mDataVideo. Cached results are ignored, so only the network answer is
 * shown, and both display paths post their view changes to the UI thread.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import fr.tf1.core.lib.CoreActivity;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.core.lib.widget.ETF1_ListViewAdapterDataError;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.MiniSiteCategoryVideoAdapter;

/**
 * Activity that displays the confidence zone page.
 */
public class SmartPhoneConfidenceZonePageActivity extends CoreActivity {
	
	/** Typed data */
	private Videos mDataVideo;

	/** List inside the container */
	private ListView mListView;

	/** Progress bar displayed when data is not loaded **/
	private LinearLayout mProgressBar;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confidence_zone);
        
        mListView = (ListView) findViewById(R.id.list);
		
		mProgressBar = (LinearLayout) findViewById(R.id.progressBar);
		
		
		// Tapping the logo closes this screen.
		findViewById(R.id.logo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		
		// init listview style
		mListView.setVisibility(View.GONE);
		// A transparent cache hint and selector mean scrolling and presses draw no tint over the
		// white background.
		mListView.setCacheColorHint(android.R.color.transparent);
		mListView.setSelector(android.R.color.transparent);
		mListView.setBackgroundColor(Color.parseColor("#FFFFFF"));
		
		// set loading anim
		mProgressBar.setVisibility(View.VISIBLE);
        
		loadData();
	}
	
	@Override
	public ETF1_CoreUIUtils createNavigation() {
		// no navigation needed here
		return null;
	}
	
	/**
	 * Retrieve data
	 */
	private void loadData() {

		TF1NetworkFactory.getInstance(SmartPhoneConfidenceZonePageActivity.this).getTF1NetworkInstance().getVideosSpaceOfConfidence(new TF1RequestListener<Videos>() {
			
			@Override
			public void onSuccess(Videos result, boolean fromCache) {
				mDataVideo = result;
				loadDatas();
			}
			
			@Override
			public void onError(TF1Error error) {
				// A failed request clears any earlier result so that loadDatas shows the error
				// page.
				mDataVideo = null;
				loadDatas();
			}
			
			@Override
			public void onCachedDataRetrieved(Videos result) {
				// cached data is ignored
			}
		});
	}
	
	/**
	 * Handle the data and refresh list view adapter
	 */
	private void loadDatas() {
		if (mDataVideo != null) {
			// A null or an empty list both end on the error page; only a non-empty list is
			// displayed, and getVideos() must not return null here.
			if (!mDataVideo.getVideos().isEmpty()) {
				displayPage(mDataVideo);
			} else {
				displayNoDataPage();
			}
		} else {
			displayNoDataPage();
		}
	}
	
	/**
	 * Show error page
	 */
	private void displayNoDataPage() {
		// Posted so the view changes run on the UI thread whichever thread delivers the callback.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mListView.setAdapter(new ETF1_ListViewAdapterDataError(SmartPhoneConfidenceZonePageActivity.this));
				mListView.setVisibility(View.VISIBLE);
				// The progress bar is hidden only once an adapter is set, on both the error and
				// the data path.
				mProgressBar.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Display content
	 */
	private void displayPage(final Videos data) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The videos first go through prepareObjects with this activity, and its result is
				// what the adapter receives.
				mListView.setAdapter(new MiniSiteCategoryVideoAdapter(SmartPhoneConfidenceZonePageActivity.this, MiniSiteCategoryVideoAdapter.prepareObjects(SmartPhoneConfidenceZonePageActivity.this, data.getVideos())));
				mListView.setVisibility(View.VISIBLE);
				mProgressBar.setVisibility(View.GONE);
			}
		});
	}
	
}
