/*
 * Favorites page fragment: on every resume it shows the spinner, fetches the full program list and
 * keeps only the user's favorites through FavorisManager. If favorites come back, load fills the
 * list with FavorisPageAdapter. A null result or a request error goes to loadnodata, which shows
 * the no-favorites adapter instead. Both paths build the same banner-plus-image header and post
 * their view work to the UI thread, and they rely on view and mListView set in onCreateView.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import fr.tf1.core.lib.datamodel.Programs;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.favoris.ETF1_ListViewAdapterNoFavoris;
import fr.tf1.core.lib.favoris.FavorisManager;
import fr.tf1.core.lib.fragment.CoreFavoritesPageActivity;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.pub.Banniere;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.ConstantePub;

public class SmartPhoneFavorisPageActivity extends CoreFavoritesPageActivity {
	private View view;
	private ListView mListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_favorites_page, null);
		mListView = (ListView) view.findViewById(R.id.list);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		buildView();
	}

	private void buildView() {
		// The page returns to its loading state before each request, so old content is hidden
		// while the list is fetched again.
		view.findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
		TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance()
				.getPrograms(new TF1RequestListener<Programs>() {

					@Override
					public void onCachedDataRetrieved(Programs result) {
					}

					@Override
					public void onError(TF1Error error) {
						loadnodata();
					}

					@Override
					public void onSuccess(Programs result, boolean fromCache) {

						// The first call only tests for null, and the list actually shown comes
						// from a second call on the same result.
						if (FavorisManager.getFavorisPrograms(getActivity(), result) != null) {
							load(FavorisManager.getFavorisPrograms(getActivity(), result));
						} else {
							loadnodata();
						}
					}
				});
	}

	private void loadnodata() {
		// A detached fragment has no activity to post to, so a late answer is dropped.
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {

				Banniere banniere = new Banniere(getActivity());
				banniere.buildView(ConstantePub.FAVORIS_PAGE, getActivity(), ConstantePub.BANNIERE);
				LinearLayout linear = new LinearLayout(getActivity());
			
				linear.setOrientation(LinearLayout.VERTICAL);
				linear.addView(banniere);

				ImageView im = new ImageView(getActivity());
				im.setBackgroundResource(R.drawable.background_up_direct);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				linear.addView(im, params);
				

				// The header is added only once, even though every resume rebuilds it. Whichever
				// of load or loadnodata runs first supplies the header that stays.
				if (mListView.getHeaderViewsCount() == 0) {
					mListView.addHeaderView(linear);
				}
				mListView.setAdapter(new ETF1_ListViewAdapterNoFavoris(getActivity()));
				// The transparent selector keeps the placeholder rows from showing a pressed
				// highlight.
				mListView.setSelector(R.drawable.transparent);
				view.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
			}

		});
	}

	private void load(final Programs progs) {
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Banniere banniere = new Banniere(getActivity());
				banniere.buildView(ConstantePub.FAVORIS_PAGE, getActivity(), ConstantePub.BANNIERE);
				LinearLayout linear = new LinearLayout(getActivity());

				linear.setOrientation(LinearLayout.VERTICAL);
				linear.addView(banniere);

				ImageView im = new ImageView(getActivity());
				im.setBackgroundResource(R.drawable.background_up_direct);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				linear.addView(im, params);

				if (mListView.getHeaderViewsCount() == 0) {
					mListView.addHeaderView(linear);
				}
				// The header check above keeps the first header, and only the adapter is swapped
				// on later resumes.
				mListView.setAdapter(new FavorisPageAdapter(getActivity(), progs));
				view.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);

			}
		});
	}
}
