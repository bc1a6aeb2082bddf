/*
 * Tablet screen fixed to the program connect type, acting as the bar's listener and as a TV grid
 * listener. On task setup it fetches the program description, configures the shared refresh
 * singletons from its links and registers itself for both time slot and grid updates. The category
 * or program it loads, the latest grid and the playing item id are pushed into the home fragment,
 * found by HOME_FRAGMENT_TAG, whenever that fragment exists. The home, news and direct views
 * switch by showing or hiding that fragment, ending the player drag and showing or hiding the side
 * feed, with the bar's selection kept in step through endDrag.
 */
package fr.tf1.player.tablet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.timeslot.Program;
import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.connect.basetype.tvgrid.GrilleTV;
import fr.tf1.connect.network.TF1DataManager;
import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.utils.DialogUtils;
import fr.tf1.player.LauncherProgramActivity;
import fr.tf1.player.R;
import fr.tf1.player.fragments.BarFragment;
import fr.tf1.player.fragments.TabletOpeSpeHomeFragment;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.utils.tasks.ConnectListRefreshTask;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.IGrilleTVRefreshTask;
import fr.tf1.player.utils.tasks.TVGridRefreshTask;
import fr.tf1.player.utils.tasks.TwitterFeedsRefreshTask;

import obrerex.lib.utils.ObrerexLog;

import tv.wat.playersdk.Player;

public class TabletProgramsMainActivity extends TabletMainActivity implements ITabletProgramsBarListener, IGrilleTVRefreshTask {

	/**
	 * The tag used for the fragment in the fragment manager
	 */
	private static String HOME_FRAGMENT_TAG = "programHome";

	/**
	 * Latest grid, null until the first one arrives; kept so the home fragment can get its time
	 * slots when it is created or refreshed later.
	 */
	GrilleTV mCurrentTVGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the value is in place for the whole base setup; blockAffect
		// then covers only that call.
		typeOfConnect = TypeConnect.CONNECTPROGRAM;
		blockAffect = true; // Force the type of connect view to programs
		super.onCreate(savedInstanceState);
		blockAffect = false;
	}

	@Override
	protected void initializeTasks() {

		new TF1DataManager(this).getWebservicesContent(LauncherProgramActivity.schemeConnect, Program.class, new RequestListener<Program>() {

			@Override
			public void onSuccess(Program result, boolean fromCache) {
				try {
					// The same timeslots href is also given to the TV grid task below.
					mTimeSlotsUrl = result.get_links().getTimeslots().getHref();
					// url connect for timeslot
					CurrentTimeSlotRefreshTask.getInstance().setRefreshUrl(TabletProgramsMainActivity.this, result, LauncherProgramActivity.schemeConnect);

					// The feed, list and grid tasks all take the self link's refreshAfter value as
					// their refresh setting.
					TwitterFeedsRefreshTask.getInstance().setRefreshUrl(TabletProgramsMainActivity.this, result.get_links().getTweetsTimeline().getHref(),
							result.get_links().getSelf().getRefreshAfter());

					ConnectListRefreshTask.getInstance().setRefreshUrl(TabletProgramsMainActivity.this, result.get_links().getEditoTimeline().getHref(),
							result.get_links().getSelf().getRefreshAfter());

					TVGridRefreshTask.getInstance().setRefreshUrl(TabletProgramsMainActivity.this, result.get_links().getTimeslots().getHref(),
							result.get_links().getSelf().getRefreshAfter());
					// Unlike the smartphone screen, this one also listens to the TV grid task,
					// which calls onTVGridReceived.
					CurrentTimeSlotRefreshTask.getInstance().registenerListener(TabletProgramsMainActivity.this);
					TVGridRefreshTask.getInstance().registenerListener(TabletProgramsMainActivity.this);
					((BarFragment) getSupportFragmentManager().findFragmentById(R.id.barFragment)).setProgramTitle(result.getName());
				} catch (Exception e) {

				}
			}

			@Override
			public void onError(fr.obrerex.network.Error error) {
				ObrerexLog.e("TF1", "Finishing the activity since connect api is not available");
				DialogUtils.showSimpleDialog(TabletProgramsMainActivity.this, getString(R.string.tf1_app_name), getString(R.string.network_error),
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

		// Started without waiting for the program request, so the two requests complete in either
		// order.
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
					// so the home fragment receives one type.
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
	 * Retrieves the fragment for special ops panel
	 * 
	 * @return the fragment for special ops panel
	 */
	private TabletOpeSpeHomeFragment getHomeFragment() {
		// Returns null when no fragment has the tag or it has another type, so callers only need a
		// null check.
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentByTag(HOME_FRAGMENT_TAG);
		return fragment != null && fragment instanceof TabletOpeSpeHomeFragment ? (TabletOpeSpeHomeFragment) fragment : null;
	}

	/**
	 * notify the HOme fragment with the Category
	 */
	private void notifyFragmentForCategory() {
		// Only the home fragment is told; if it does not exist yet, openHomeView later pushes the
		// stored value.
		TabletOpeSpeHomeFragment opeSpeHomeFragment = getHomeFragment();
		if (opeSpeHomeFragment != null) {
			opeSpeHomeFragment.setCategory(categoryForProgramConnect);
		}
	}

	@Override
	public void onTVGridReceived(GrilleTV current) {
		// Stored even when the home fragment is absent; a null grid passes null time slots.
		mCurrentTVGrid = current;
		TabletOpeSpeHomeFragment opeSpeHomeFragment = getHomeFragment();
		if (opeSpeHomeFragment != null) {
			opeSpeHomeFragment.setGTVTimeSlots(mCurrentTVGrid != null ? mCurrentTVGrid.getTimeslots() : null);
		}
	}

	@Override
	public void onTVGridErrorReceived() {

	}

	@Override
	protected void launchPlayListIfPossible() {
		// Only when a playlist is expected, its id is known and the resources mark a tablet; the
		// home fragment is marked before the base class launches the playlist.
		if (isPLaylistExpected.get() && playlistWatId != null && getResources().getBoolean(R.bool.isTablet)) {

			Fragment home = getHomeFragment();
			if (home != null && home instanceof TabletOpeSpeHomeFragment) {
				((TabletOpeSpeHomeFragment) home).setCurrentPlayingItemID(playlistWatId);
			}
		}

		super.launchPlayListIfPossible();
	}

	@Override
	protected void launchLive() {
		// The live item id is marked in the home fragment only after the base class has started
		// the live.
		super.launchLive();
		if (getResources().getBoolean(R.bool.isTablet)) {

			Fragment home = getHomeFragment();
			if (home != null && home instanceof TabletOpeSpeHomeFragment) {
				((TabletOpeSpeHomeFragment) home).setCurrentPlayingItemID("L_TF1");
			}
		}

	}

	@Override
	public void openNewsView() {
		// Autoplay is turned off, the home fragment is hidden with a non-full-screen drag end, and
		// the feed is shown.
		withautoplay = false;
		closeOpeSpeView(false);
		makeVisibleTwitter();

	}

	@Override
	public void openHomeView() {
		withautoplay = true;

		// This container exists only in some layouts; without it only the feed is shown.
		ViewGroup homeContainer = (ViewGroup) findViewById(R.id.tabletOpeSpeHomeFragmentContainer);

		if (homeContainer != null) {
			FragmentManager fm = getSupportFragmentManager();
			TabletOpeSpeHomeFragment opeSpeHomeFragment = (TabletOpeSpeHomeFragment) fm.findFragmentByTag(HOME_FRAGMENT_TAG);
			if (opeSpeHomeFragment == null) {
				opeSpeHomeFragment = new TabletOpeSpeHomeFragment();
				FragmentTransaction ft = fm.beginTransaction();
				ft.setCustomAnimations(R.anim.slide_in_video, R.anim.slide_out_video);
				// Replace under the tag lets getHomeFragment find it later; an existing one that
				// was only hidden is shown again.
				ft.replace(R.id.tabletOpeSpeHomeFragmentContainer, opeSpeHomeFragment, HOME_FRAGMENT_TAG);
				ft.commitAllowingStateLoss();
			} else {
				FragmentTransaction ft = fm.beginTransaction();
				ft.setCustomAnimations(R.anim.slide_in_video, R.anim.slide_out_video);
				ft.show(opeSpeHomeFragment);
				ft.commitAllowingStateLoss();
			}
			// Applies the transaction now rather than on a later main loop pass, before data is
			// pushed into the fragment.
			fm.executePendingTransactions();
			// Pushes the stored category and grid, since notifications sent while the fragment did
			// not exist were dropped.
			opeSpeHomeFragment.setCategory(categoryForProgramConnect);
			opeSpeHomeFragment.setGTVTimeSlots(mCurrentTVGrid != null ? mCurrentTVGrid.getTimeslots() : null);
		}
		makeVisibleTwitter();
	}

	@Override
	public void onCurrentTimeSlotReceived(TimeSlot current) {
		// After the base handling, the home fragment gets the stored category and grid again if it
		// exists.
		super.onCurrentTimeSlotReceived(current);
		FragmentManager fm = getSupportFragmentManager();
		TabletOpeSpeHomeFragment opeSpeHomeFragment = (TabletOpeSpeHomeFragment) fm.findFragmentByTag(HOME_FRAGMENT_TAG);
		if (opeSpeHomeFragment != null) {
			opeSpeHomeFragment.setCategory(categoryForProgramConnect);
			opeSpeHomeFragment.setGTVTimeSlots(mCurrentTVGrid != null ? mCurrentTVGrid.getTimeslots() : null);
		}

	}

	@Override
	public void openDirectView() {
		withautoplay = false;
		// closeOpeSpeView(true) ends the drag in full-screen mode, which in turn selects the
		// direct tab and hides the feed.
		openPlayerForVideo(false);
		closeOpeSpeView(true);
		gonifyTwitter();

	}

	/**
	 * Close special ops view with a slide down animation
	 * 
	 * @param fullscreen
	 *            true if direct view is used and false to close by swipe button
	 */
	private void closeOpeSpeView(boolean fullscreen) {
		// The fragment is hidden rather than removed, so openHomeView can find it by tag and show
		// it again with its state.
		ViewGroup homeContainer = (ViewGroup) findViewById(R.id.tabletOpeSpeHomeFragmentContainer);
		if (homeContainer != null) {
			FragmentManager fm = getSupportFragmentManager();
			TabletOpeSpeHomeFragment opeSpeHomeFragment = (TabletOpeSpeHomeFragment) fm.findFragmentByTag(HOME_FRAGMENT_TAG);
			if (opeSpeHomeFragment != null) {
				FragmentTransaction ft = fm.beginTransaction();
				ft.setCustomAnimations(R.anim.slide_in_video, R.anim.slide_out_video);
				ft.hide(opeSpeHomeFragment);
				ft.commitAllowingStateLoss();
			}
		}

		// The drag end runs even when there is no home container, as long as a player view exists.
		if (mPlayerFragmentView != null) {
			endDrag(mPlayerFragmentView, fullscreen);
		}

	}

	@Override
	protected void detachAndReduce() {
		// Calls the base overload with true, then moves the bar to the news view.
		super.detachAndReduce(true);
		((BarFragment) getSupportFragmentManager().findFragmentById(R.id.barFragment)).openNewsView();
	}

	@Override
	public void endDrag(View vf1, boolean fullscreen) {
		// After the base handling, the bar selection and the feed follow the mode: full screen
		// selects direct and hides the feed, otherwise news is selected and the feed shown.
		super.endDrag(vf1, fullscreen);
		if (fullscreen) {
			((BarFragment) getSupportFragmentManager().findFragmentById(R.id.barFragment)).selectDirectView();
			gonifyTwitter();
		} else {
			((BarFragment) getSupportFragmentManager().findFragmentById(R.id.barFragment)).selectNewsView();
			makeVisibleTwitter();
		}
	}

	@Override
	public void updatePlayerState(boolean wasPaused) {
		// No player fragment means no change. With wasPaused false, the player is paused only
		// while it shows linear advertising or no content; for example, false with
		// LinearAdvertising calls pause(). With wasPaused true it always resumes; not paused with
		// other content leaves it playing.
		if (playerFragment != null) {
			if (!wasPaused && playerFragment.getPlayerContent() != null
					&& (playerFragment.getPlayerContent().equals(Player.PlayerContent.LinearAdvertising) || playerFragment.getPlayerContent().equals(Player.PlayerContent.None))) {
				playerFragment.pause();
			} else if (wasPaused) {
				playerFragment.play();
			}
		}

	}

}
