package fr.tf1.videoplayer.smartphone.activity;

import static fr.tf1.videoplayer.smartphone.activity.AppRun.await;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.awaitText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.findWithText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.player.LauncherActivity;
import fr.tf1.player.LauncherProgramActivity;
import fr.tf1.player.WaitingActivity;
import fr.tf1.player.fragments.smartphone.TwitterListFragment;
import fr.tf1.player.fragments.smartphone.VideosListFragment;
import fr.tf1.player.smartphone.SmartphoneMainActivity;
import fr.tf1.player.smartphone.SmartphoneProgramsMainActivity;
import fr.tf1.player.tablet.TabletMainActivity;
import fr.tf1.player.tablet.TabletProgramsMainActivity;
import fr.tf1.player.utils.tasks.TVGridRefreshTask;
import fr.tf1.player.utils.tasks.TwitterFeedsRefreshTask;
import fr.tf1.player.utils.tasks.TwitterMyTwitterRefreshTask;
import fr.tf1.player.utils.tasks.TwitterRefreshTask;
import fr.tf1.player.views.utils.FragmentPagerStateAdapter;
import fr.tf1.player.widget.TabBar;

/**
 * The second screen opened by the Connect menu item: on a tablet its screens with the TV grid and a
 * programme's screen; on the phone its Twitter tab while the programme runs an operation.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondScreenTest {

	@Rule
	public final AppRun.SampleFeeds feeds = new AppRun.SampleFeeds();

	private SmartPhoneNavigationActivity nav;

	@Before
	public void startApp() throws Exception {
		nav = AppRun.launchToHome();
	}

	/** The refresh tasks the second screen started. */
	@After
	public void stopTasks() {
		TVGridRefreshTask.getInstance().stopRefresh();
		TwitterMyTwitterRefreshTask.getInstance().stopRefresh();
	}

	/** Follows the Connect menu item's link through the launcher to the second screen it opens. */
	private Intent openConnect(Class<? extends Activity> expected) {
		nav.findViewById(R.id.menu_connect).performClick();
		Activity launcher = AppRun.followLink(nav, LauncherActivity.class);
		Intent open = shadowOf(launcher).getNextStartedActivity();
		assertEquals(expected.getName(), open.getComponent().getClassName());
		return open;
	}

	/**
	 * Follows a programme's second-screen link, as the app builds it, to the phone's programme
	 * screen: that programme's videos, with the one programme connect feed the samples have.
	 */
	private ActivityController<SmartphoneProgramsMainActivity> openProgramme(String programme) {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tf1connect://connectPrograms/127.0.0.1:8765/feeds/android-smartphone/programs/"
				+ programme + "1/1127.0.0.1:8765/connect/programs/12"));
		assertEquals(LauncherProgramActivity.class.getName(), nav.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		Activity launcher = Robolectric.buildActivity(LauncherProgramActivity.class, link).setup().get();
		return Robolectric.buildActivity(SmartphoneProgramsMainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
	}

	/** Runs the looper and its clock until the check holds. */
	private static boolean runClock(final AppRun.Check check) throws Exception {
		return await(new AppRun.Check() {
			public boolean ok() {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
				return check.ok();
			}
		});
	}

	/** Runs the looper and its clock until the screen shows the text. */
	private static void awaitShown(final Activity screen, final String text) throws Exception {
		assertTrue(text + " not in " + AppRun.texts(screen), runClock(new AppRun.Check() {
			public boolean ok() {
				return AppRun.texts(screen).contains(text);
			}
		}));
	}

	/** The texts shown under the view once the activity is laid out. */
	private static List<String> textsIn(Activity activity, View view) {
		AppRun.texts(activity);
		List<String> texts = new ArrayList<String>();
		AppRun.collect(view, texts);
		return texts;
	}

	/** The listeners a Twitter refresh task tells of its next timeline. */
	private static List<Object> listeners(TwitterRefreshTask task) {
		return ReflectionHelpers.getField(task, "mListOfListener");
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void closingTheTabletScreenLeavesItsTwitterDrawerOutOfMyTimeline() throws Exception {
		ActivityController<TabletMainActivity> screen = Robolectric
				.buildActivity(TabletMainActivity.class, openConnect(TabletMainActivity.class)).setup();
		try {
			awaitText(screen.get(), "Ce soir, la finale en direct !");
		} finally {
			screen.pause().stop().destroy();
		}
		assertTrue(listeners(TwitterMyTwitterRefreshTask.getInstance()).isEmpty());
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void connectMenuOnATabletOpensTheTabletScreenWithTheTvGridAndAProgrammeLinkItsScreen() throws Exception {
		ActivityController<TabletMainActivity> screen = Robolectric
				.buildActivity(TabletMainActivity.class, openConnect(TabletMainActivity.class)).setup();
		ActivityController<TabletProgramsMainActivity> programme = null;
		try {
			final TabletMainActivity tablet = screen.get();
			awaitText(tablet, "Ce soir, la finale en direct !");
			assertTrue(await(new AppRun.Check() {
				public boolean ok() {
					return ((TextView) tablet.findViewById(R.id.nextname)).getText().toString().endsWith("Le Journal de la nuit")
							&& "Le Grand Quiz".equals(((TextView) tablet.findViewById(R.id.directname)).getText().toString())
							&& textsIn(tablet, tablet.findViewById(R.id.fragmenttvgrid)).contains("LE JOURNAL DE LA NUIT");
				}
			}));
			awaitText(tablet, "Les coulisses du plateau");

			// the drawer's programme link goes through the waiting page to the programme's link
			findWithText(tablet.findViewById(R.id.menu_linear), "Quai Nord en second écran").performClick();
			Activity waiting = next(tablet, WaitingActivity.class);
			screen.pause().stop().destroy();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Activity launcher = AppRun.followLink(waiting, LauncherProgramActivity.class);
			shadowOf(Looper.getMainLooper()).idle();
			programme = Robolectric.buildActivity(TabletProgramsMainActivity.class,
					shadowOf(launcher).getNextStartedActivity()).setup();
			// its home panel shows the programme's showcases, its grid the programme's slots
			awaitText(programme.get(), "Épisodes");
			awaitText(programme.get(), "Quai Nord");
			awaitText(programme.get(), "QUAI NORD - ÉPISODE 3");
		} finally {
			if (programme != null) {
				programme.pause().stop().destroy();
			} else {
				screen.pause().stop().destroy();
			}
		}
	}

	@Test
	public void twitterTabOfThePhoneWithAnOperationShowsTheTweetsAndMyTimeline() throws Exception {
		ActivityController<SmartphoneMainActivity> screen = Robolectric
				.buildActivity(SmartphoneMainActivity.class, openConnect(SmartphoneMainActivity.class)).setup();
		try {
			final FragmentPagerStateAdapter pages = pagesOf(screen.get());
			// operation, timeline, Twitter
			assertTrue(await(new AppRun.Check() {
				public boolean ok() {
					return pages.getCount() == 3 && pages.getFragments().size() == 3 && pages.getFragments().get(0) != null
							&& pages.getFragments().get(0).getView() != null;
				}
			}));
			findWithText(pages.getFragments().get(0).getView(), "Twitter").performClick();
			assertTrue(pages.getFragments().get(2) instanceof TwitterListFragment);
			final View twitter = pages.getFragments().get(2).getView();
			assertTrue(await(new AppRun.Check() {
				public boolean ok() {
					// the clock runs: tweets that came before the pages were rebuilt reach the new
					// Twitter page 750 ms after
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
					return textsIn(screen.get(), twitter).contains("Ce soir, la finale en direct !");
				}
			}));

			// "Mon fil": the user's own timeline, read from the connect host on this machine
			findWithText(twitter, "Mon fil").performClick();
			assertTrue(await(new AppRun.Check() {
				public boolean ok() {
					return textsIn(screen.get(), twitter).contains("Prête pour la finale du Grand Quiz ce soir !");
				}
			}));
		} finally {
			screen.pause().stop().destroy();
		}
	}

	@Test
	public void pagesThePhoneScreenDropsOrClosesHearNoMoreTweets() throws Exception {
		ActivityController<SmartphoneMainActivity> screen = Robolectric
				.buildActivity(SmartphoneMainActivity.class, openConnect(SmartphoneMainActivity.class)).setup();
		try {
			final FragmentPagerStateAdapter pages = pagesOf(screen.get());
			assertTrue(await(new AppRun.Check() {
				public boolean ok() {
					return pages.getCount() == 3 && pages.getFragments().size() == 3 && listeners(TwitterMyTwitterRefreshTask.getInstance()).contains(pages.getFragments().get(2));
				}
			}));
			// the pages were rebuilt: only the shown ones are told of new tweets
			for (Object listener : listeners(TwitterFeedsRefreshTask.getInstance())) {
				assertTrue(listener instanceof TabBar ? ((View) listener).isAttachedToWindow() : pages.getFragments().contains(listener));
			}
		} finally {
			screen.pause().stop().destroy();
		}
		assertTrue(listeners(TwitterMyTwitterRefreshTask.getInstance()).isEmpty());
	}

	@Test
	public void aSecondProgrammeOpenedInTheSameProcessShowsItsOwnVideos() throws Exception {
		ActivityController<SmartphoneProgramsMainActivity> first = openProgramme("12");
		try {
			awaitShown(first.get(), "Épisode 1 : La marée basse");
		} finally {
			first.pause().stop().destroy();
		}
		ActivityController<SmartphoneProgramsMainActivity> second = openProgramme("11");
		try {
			awaitShown(second.get(), "Émission du 12 décembre");
			assertFalse(AppRun.texts(second.get()).contains("Épisode 1 : La marée basse"));
		} finally {
			second.pause().stop().destroy();
		}
	}

	@Test
	public void reopeningThePlayerMarksTheProgrammesOnlyVideoPlaying() throws Exception {
		final ActivityController<SmartphoneProgramsMainActivity> screen = openProgramme("14");
		try {
			awaitShown(screen.get(), "La finale des juniors");
			findWithText(screen.get().linearplayer, "▲ Fermer le direct").performClick();
			assertTrue(runClock(new AppRun.Check() {
				public boolean ok() {
					return !SmartphoneMainActivity.playerOpen;
				}
			}));
			findWithText(screen.get().findViewById(R.id.instantreplayplayerclose), "▼ Ouvrir le direct").performClick();
			awaitShown(screen.get(), "EN COURS");
		} finally {
			screen.pause().stop().destroy();
		}
	}

	@Test
	public void leavingAProgrammeBeforeItsPlaylistsArriveDoesNotCrash() throws Exception {
		// the process's feed cache would answer at once: none here
		Field cache = TF1NetworkFactory.class.getDeclaredField("mCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		final ActivityController<SmartphoneProgramsMainActivity> screen = openProgramme("13");
		// a task at a time until the videos page has asked for the programme's playlists
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 3000 && !loadingPlaylists(screen.get()); i++) {
			if (main.getNextScheduledTaskTime().isZero()) {
				Thread.sleep(20);
			} else {
				main.runOneTask();
			}
		}
		assertTrue(loadingPlaylists(screen.get()));
		// the user leaves; the answer comes after
		screen.pause().stop().destroy();
		Thread.sleep(500);
		main.idle();
		// nor does the network library catch anything from the page's callbacks
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TF1NetworkFactory.class.getName())) {
			assertNull(String.valueOf(item.throwable), item.throwable);
		}
	}

	private static boolean loadingPlaylists(FragmentActivity screen) {
		for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
			if (page instanceof VideosListFragment && page.getView() != null
					&& page.getView().findViewById(R.id.mProgressBar).getVisibility() == View.VISIBLE) {
				return true;
			}
		}
		return false;
	}

	/** The phone second screen's pager adapter. */
	private static FragmentPagerStateAdapter pagesOf(Activity screen) {
		return (FragmentPagerStateAdapter) ((android.support.v4.view.ViewPager) screen.findViewById(R.id.pager)).getAdapter();
	}
}
