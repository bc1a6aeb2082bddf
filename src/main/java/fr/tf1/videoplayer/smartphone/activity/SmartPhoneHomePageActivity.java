/*
 * Home page fragment: when its view is created it may set up an interstitial ad, then chains the
 * carousel, top-video and promotion requests, storing each answer in a field. load then fills the
 * list with a slideshow header and the videos plus at most one promotion. Each failure becomes a
 * null answer so the chain still reaches load, which reads the data, datavideo and promo fields
 * set by the earlier steps. onResume marks the home page as current and restarts the slideshow
 * once one exists.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garlelio.GarleLioLibrary;
import com.garlelio.GarleLioOptions;

import fr.tf1.core.lib.datamodel.Carousel;
import fr.tf1.core.lib.datamodel.Promotion;
import fr.tf1.core.lib.datamodel.Promotions;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.fragment.CoreHomePageActivity;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.core.lib.widget.CircularVPAdapter;
import fr.tf1.core.lib.widget.ListViewHeader;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.SlideshowPageViewer;
import fr.tf1.videoplayer.smartphone.ViewPagerAuto;
import fr.tf1.videoplayer.smartphone.utils.ETF1_SmartPhoneUIUtils;

public class SmartPhoneHomePageActivity extends CoreHomePageActivity {
	private View view;
	private ListViewHeader mListView;
	private Carousel data;
	private ProgressBar mProgressBar;
	private SlideshowPageViewer slideShow;
	private Videos datavideo;
	private Promotions promo;
	private static final String TAG = "ETF1_SmartPhoneHomePageActivity";
	/**
	 * Static and cleared on first use, so the interstitial is set up at most once while the class
	 * stays loaded.
	 */
	public static boolean showpub = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_home_page, null);

		// The feature switch is a string resource compared to "TRUE" ignoring case.
		if (getString(R.string.Activate_SFRPub).equalsIgnoreCase("TRUE") && showpub) {
			showpub = false;
			GarleLioOptions options = new GarleLioOptions();
			options.setAdServerUrl("http://" + getString(R.string.AD_ServerURLandroidsph));
			// If the tag resource is not a number, the exception is swallowed and 0 is passed.
			int keyint = 0;
			try {
				keyint = Integer.parseInt(getString(R.string.AD_TagHOME_INTERSTITIEL));
			} catch (Exception e) {
			}
			GarleLioLibrary.addInsterstitielBanner(getActivity(), getString(R.string.AD_SFR_PID), keyint, options,
					(ImageView) view.findViewById(R.id.inter), (ImageButton) view.findViewById(R.id.close),
					(WebView) view.findViewById(R.id.webViewInter));
		} else {
			// Without the interstitial, its whole container is hidden.
			view.findViewById(R.id.layoutInter).setVisibility(View.GONE);
		}
		mProgressBar = (ProgressBar) view.findViewById(R.id.loading_spinner);
		mListView = (ListViewHeader) view.findViewById(R.id.list);

		mProgressBar.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);

		// Data is fetched once per view creation here, not on each resume as on the other pages.
		buildView();

		return view;
	}

	private void buildView() {

		// Chain: carousel, then top videos, then promotions, then load(). An error at any step
		// is treated as an empty result.
		TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance()
				.getCarousel(new TF1RequestListener<Carousel>() {

					@Override
					public void onSuccess(Carousel result, boolean fromCache) {
						// A null carousel is replaced by an empty one, and it is stored for load
						// at the end of the chain.
						data = result == null ? new Carousel() : result;
						getMostRequestedVideo();
					}

					@Override
					public void onError(TF1Error error) {
						if (getActivity() != null) {
							// An error is routed through onSuccess with null, but only while
							// attached, so the chain goes on with empty data.
							onSuccess(null, false);
						}
					}

					@Override
					public void onCachedDataRetrieved(Carousel result) {
					}
				});
	}

	private void getMostRequestedVideo() {

		TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance()
				.getTopVideos(new TF1RequestListener<Videos>() {

					@Override
					public void onSuccess(final Videos result, boolean fromCache) {
						Log.e("Debug", "onSuccess " + fromCache);
						// The promotions are requested only after the top videos arrive, and
						// result is final so the inner callback can store it.
						TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance()
								.getOpespe(new TF1RequestListener<Promotions>() {

									@Override
									public void onSuccess(Promotions promotions, boolean fromCache) {
										Log.e("Debug", "onSuccess " + fromCache);
										// promo may stay null; load checks it before taking the
										// first promotion.
										promo = promotions;
										datavideo = result == null ? new Videos() : result;
										// This passes the carousel stored by the first request,
										// not anything from this callback.
										load(data);
									}

									@Override
									public void onError(TF1Error error) {
										if (getActivity() != null) {
											// A failed promotion request still loads the page,
											// with promo null and no promotion row.
											onSuccess(null, false);
										}
									}

									@Override
									public void onCachedDataRetrieved(Promotions promotions) {
									}
								}, (String[]) null);
					}

					@Override
					public void onError(TF1Error error) {
						if (getActivity() != null) {
							onSuccess(null, false);
						}
					}

					@Override
					public void onCachedDataRetrieved(Videos result) {

					}
				}, "program");

	}

	private void load(final Carousel carousel) {
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {

				slideShow = new SlideshowPageViewer(getActivity());
				// The slideshow is built with the carousel's item count, the same count onResume
				// later writes to ViewPagerAuto.NBIMAGES.
				slideShow.buildview(getActivity(), new CircularVPAdapter(getActivity(), carousel,
						getResources().getColor(R.color.color_application)), carousel.getCarrousel().size());

				slideShow.startDefilement();

				// ajout du slideshow dans le header

				LinearLayout linear = new LinearLayout(getActivity());
				linear.setOrientation(LinearLayout.VERTICAL);

				linear.addView(slideShow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));

				mListView = (ListViewHeader) view.findViewById(R.id.list);
				mListView.addHeaderView(linear);
				// Only the first promotion is used, and null is passed when promo is null, its
				// list is null, or its list is empty.
				mListView.setAdapter(new HomePageAdapter(datavideo.getVideos(), promo != null
						&& promo.getPromotions() != null && !promo.getPromotions().isEmpty() ? (Promotion) promo
						.getPromotions().get(0) : null, getActivity()));

				mProgressBar.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Recorded in a static field shared with the smartphone UI utilities, so the home page is
		// marked as current on every resume.
		ETF1_SmartPhoneUIUtils.currentPage = ETF1_CoreUIUtils.MenuPage.HOME_PAGE;
		if (slideShow != null && data != null && data.getItems() != null) {
			// Image count reset and slideshow restarted only when the slideshow exists and items
			// are loaded; the count is the one the slideshow was built with.
			ViewPagerAuto.NBIMAGES = data.getCarrousel().size();
			slideShow.startDefilement();
		}
	}
}
