/*
 * Smartphone screen fixed to the program connect type. On task setup it fetches the program
 * description from the connect scheme, points the shared refresh singletons at its links, and
 * registers itself for current time slot updates. Alongside, it loads either a category or a
 * single program from the videos scheme, stores it as a Category in categoryForProgramConnect, and
 * pushes it to pager fragments that implement IProgramCategoryLoaded.
 */
package fr.tf1.player.smartphone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.timeslot.Program;
import fr.tf1.connect.network.TF1DataManager;
import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.utils.DialogUtils;
import fr.tf1.player.LauncherProgramActivity;
import fr.tf1.player.R;
import fr.tf1.player.fragments.BarFragment;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.utils.tasks.ConnectListRefreshTask;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.TVGridRefreshTask;
import fr.tf1.player.utils.tasks.TwitterFeedsRefreshTask;
import fr.tf1.player.views.utils.FragmentPagerStateAdapter;

import obrerex.lib.utils.ObrerexLog;

import java.util.List;

public class SmartphoneProgramsMainActivity extends SmartphoneMainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the value is in place for the whole base setup; blockAffect
		// is cleared right after, so it covers only that call.
		typeOfConnect = TypeConnect.CONNECTPROGRAM;
		blockAffect = true; // Force the type of connect view to programs
		super.onCreate(savedInstanceState);
		blockAffect = false;
	}

	@Override
	protected void initializeTasks() {

		//get program api contenu 
		new TF1DataManager(this).getWebservicesContent(LauncherProgramActivity.schemeConnect, Program.class, new RequestListener<Program>() {

			@Override
			public void onSuccess(Program result, boolean fromCache) {
				// A null result configures nothing and shows no error dialog either.
				if (result != null) {
					// The same timeslots href is also given to the TV grid task below.
					mTimeSlotsUrl = result.get_links().getTimeslots().getHref();
					// url connect for timeslot
					CurrentTimeSlotRefreshTask.getInstance().setRefreshUrl(SmartphoneProgramsMainActivity.this, result, LauncherProgramActivity.schemeConnect);

					// The feed, list and grid tasks all take the self link's refreshAfter value as
					// their refresh setting.
					TwitterFeedsRefreshTask.getInstance().setRefreshUrl(SmartphoneProgramsMainActivity.this, result.get_links().getTweetsTimeline().getHref(),
							result.get_links().getSelf().getRefreshAfter());

					ConnectListRefreshTask.getInstance().setRefreshUrl(SmartphoneProgramsMainActivity.this, result.get_links().getEditoTimeline().getHref(),
							result.get_links().getSelf().getRefreshAfter());

					//Initialisation  of TVGridRefreshTask
					TVGridRefreshTask.getInstance().setRefreshUrl(SmartphoneProgramsMainActivity.this, result.get_links().getTimeslots().getHref(),
							result.get_links().getSelf().getRefreshAfter());

					// Registered only after every task has its URL.
					CurrentTimeSlotRefreshTask.getInstance().registenerListener(SmartphoneProgramsMainActivity.this);

					((BarFragment) getSupportFragmentManager().findFragmentById(R.id.barFragment)).setProgramTitle(result.getName());
				}
			}

			@Override
			public void onError(fr.obrerex.network.Error error) {
				ObrerexLog.e("TF1", "Finishing the activity since connect api is not available");
				// A failed program fetch leaves the screen without data; the dialog's OK button is
				// the way out.
				DialogUtils.showSimpleDialog(SmartphoneProgramsMainActivity.this, getString(R.string.tf1_app_name), getString(R.string.network_error),
						getString(R.string.ok), new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								// Opens the home URI through ACTION_VIEW, then closes this
								// activity.
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tf1://home")));
								finish();
							}
						});
			}

			@Override
			public void onCachedDataRetrieved(Program result) {
				ObrerexLog.d("cache", "" + result);
			}
		});

		// Started right after the program request is issued, not after it returns, so the two
		// requests complete independently in either order.
		loadCategory(LauncherProgramActivity.category);

	}

	/**
	 * charge la category ou le program
	 * 
	 * @param category
	 */
	public void loadCategory(boolean category) {
		// true fetches a category, false fetches a single program; both read the videos scheme and
		// end in notifyFragmentForCategory.
		if (category) {
			TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().getCategory(LauncherProgramActivity.schemeVideos, new TF1RequestListener<Category>() {

				@Override
				public void onSuccess(Category cat, boolean fromCache) {

					categoryForProgramConnect = cat;
					notifyFragmentForCategory();

				}

				@Override
				public void onError(TF1Error error) {
					// On failure the stored value becomes null and fragments are still notified,
					// with null.
					categoryForProgramConnect = null;
					notifyFragmentForCategory();

				}

				@Override
				public void onCachedDataRetrieved(Category cachedCategory) {
					// do nothing
				}

			}, (String[]) null);
		} else {

			TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().getProgram(LauncherProgramActivity.schemeVideos, new TF1RequestListener<fr.tf1.core.lib.datamodel.Program>() {

				@Override
				public void onSuccess(fr.tf1.core.lib.datamodel.Program cat, boolean fromCache) {

					// The program is wrapped in a new Category carrying only its title and videos,
					// so listeners receive one type whichever request ran.
					Category category = new Category();
					category.setTitle(cat.getTitle());
					category.setVideos(cat.getVideos());
					categoryForProgramConnect = category;

					notifyFragmentForCategory();

				}

				@Override
				public void onError(TF1Error error) {
					categoryForProgramConnect = null;
					notifyFragmentForCategory();

				}

				@Override
				public void onCachedDataRetrieved(fr.tf1.core.lib.datamodel.Program cachedProgram) {
					// do nothing
				}

			}, (String[]) null);

		}

	}

	/**
	 * Without a pager nothing is notified, but the value stays in categoryForProgramConnect for
	 * later reads.
	 */
	protected void notifyFragmentForCategory() {

		if (mContentFragmentView != null) {

			// Only the fragments currently held by the adapter are notified
			List<Fragment> listFragments = ((FragmentPagerStateAdapter) mContentFragmentView.getAdapter()).getFragments();

			for (Fragment fragment : listFragments) {

				// Fragments that do not implement the callback are skipped.
				if (fragment instanceof IProgramCategoryLoaded) {
					((IProgramCategoryLoaded) fragment).onProgramCategoryLoaded(categoryForProgramConnect);
				}

			}

		}

	}
}
