/*
 * Drives the navigation shell, started by the rule before each test, through its menu items and
 * fragment switches. Each test waits for feed text on the page reached, then follows a click into
 * the next screen with next, checking what each screen shows. Tests that open the second screen
 * build it by hand from the launcher's intent and tear it down, together with its grid refresh
 * task, in finally. All content comes from the sample feeds, so the expected strings are tied to
 * those feeds.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static fr.tf1.videoplayer.smartphone.activity.AppRun.awaitText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.findWithText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.next;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fr.tf1.core.lib.ContacteznousActivity;
import fr.tf1.core.lib.NavigationActivity.NavigationEnum;
import fr.tf1.core.lib.pub.MentionLegalesActivity;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.player.LauncherActivity;
import fr.tf1.player.smartphone.SmartphoneMainActivity;
import fr.tf1.player.utils.tasks.TVGridRefreshTask;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteDetailVideoPageActivity;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVideosPageActivity;

/**
 * The navigation shell's pages and the screens they open, filled from the sample feeds served on
 * this machine (stubs/feeds).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {

	@Rule
	public final AppRun.StartedApp app = new AppRun.StartedApp();
	/**
	 * Set from the rule before each test; every test starts from this shell's home page.
	 */
	private SmartPhoneNavigationActivity nav;

	/** From the launcher to the navigation shell's home page. */
	@Before
	public void startApp() {
		nav = app.nav;
	}

	@Test
	public void replayGenresShowProgrammesAndAProgrammeOpensItsVideosThenAVideoItsDetail() throws Exception {
		nav.findViewById(R.id.menu_replay).performClick();
		awaitText(nav, "Le jeu de culture générale du samedi soir");
		ViewPager pager = (ViewPager) nav.findViewById(R.id.pager);
		// The replay pager holds two genre pages, and page 1's title is the second genre.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("Séries", pager.getAdapter().getPageTitle(1));

		// the programme's half of the first row
		findWithText(nav.findViewById(R.id.pager), "Le jeu de culture générale du samedi soir").performClick();
		Activity videos = next(nav, SmartPhoneMiniSiteVideosPageActivity.class);
		awaitText(videos, "Émission du 12 décembre");
		List<String> shown = texts(videos);
		assertTrue(shown.contains("Le Grand Quiz"));
		assertTrue(shown.contains("La question à 10 000 euros"));
		assertTrue(shown.contains("Extraits et bonus"));

		findWithText(videos.findViewById(R.id.list), "Émission du 12 décembre").performClick();
		Activity detail = next(videos, SmartPhoneMiniSiteDetailVideoPageActivity.class);
		awaitText(detail, "Les huit candidats s'affrontent pour la finale.");
	}

	@Test
	public void topAndNoveltyPagesShowTheTopVideos() throws Exception {
		// These pages are reached through the shell's fragment getters and their NavigationEnum
		// rather than through a menu click.
		nav.switchFragment(nav.getReplayTopFragment(), NavigationEnum.REPLAYTOP);
		awaitText(nav, "Best of du 12 décembre");
		assertTrue(texts(nav).contains("Épisode 1 : La marée basse"));

		nav.switchFragment(nav.getReplayNoveltyFragment(), NavigationEnum.REPLAYNOVELTY);
		awaitText(nav, "Épisode 1 : La marée basse");
	}

	@Test
	public void tvGridShowsTheDaySlotsAndOpensAProgramme() throws Exception {
		nav.findViewById(R.id.menu_tvgrid).performClick();
		awaitText(nav, "Matin Express");
		List<String> shown = texts(nav);
		assertTrue(shown.contains("Le Journal de 13h"));
		assertTrue(shown.contains("21H00"));

		// a slot with a programme (all but the live one) has its videos button
		findWithText(nav.findViewById(R.id.pager), "VIDÉOS").performClick();
		Activity videos = next(nav, SmartPhoneMiniSiteVideosPageActivity.class);
		// The character class [12] lets the videos URL end in programs/11/videos or
		// programs/12/videos, whichever slot's button was tapped.
		assertTrue(videos.getIntent().getStringExtra("EXTRA_VIDEO_URLS").matches(".*/programs/1[12]/videos"));
	}

	@Test
	public void favouritesShowTheProgrammeAdded() throws Exception {
		nav.findViewById(R.id.menu_replay).performClick();
		awaitText(nav, "Le jeu de culture générale du samedi soir");
		findWithText(nav.findViewById(R.id.pager), "Le jeu de culture générale du samedi soir").performClick();
		Activity miniSite = next(nav, SmartPhoneMiniSiteVideosPageActivity.class);
		awaitText(miniSite, "Le Grand Quiz");
		// Adds the open programme to the favourites before the favourites page is shown.
		miniSite.findViewById(R.id.miniSiteBarMenuAdd).performClick();

		nav.findViewById(R.id.menu_favorite).performClick();
		awaitText(nav, "Le Grand Quiz");
		List<String> shown = texts(nav);
		// The other programmes of the feed must stay out, so the list holds only what was added.
		assertTrue(!shown.contains("Les Voisins"));
		assertTrue(!shown.contains("Quai Nord"));
		// programme 1's id begins 11's, yet it is not a favourite: it can be added, and removing
		// it leaves 11
		assertTrue(!shown.contains("Le Mot Juste"));
		nav.findViewById(R.id.menu_replay).performClick();
		awaitText(nav, "Le jeu de lettres de midi");
		findWithText(nav.findViewById(R.id.pager), "Le jeu de lettres de midi").performClick();
		Activity other = next(nav, SmartPhoneMiniSiteVideosPageActivity.class);
		awaitText(other, "Le Mot Juste");
		assertEquals(View.VISIBLE, other.findViewById(R.id.miniSiteBarMenuAdd).getVisibility());
		other.findViewById(R.id.miniSiteBarMenuAdd).performClick();
		// Adding and then removing at once must return the bar to its add state, checked below.
		other.findViewById(R.id.miniSiteBarMenuRemove).performClick();
		assertEquals(View.VISIBLE, other.findViewById(R.id.miniSiteBarMenuAdd).getVisibility());

		nav.findViewById(R.id.menu_favorite).performClick();
		awaitText(nav, "Le Grand Quiz");
		// Back on favourites, programme 11 still shows while programme 1 stays absent, so removing
		// the one did not drop the other whose id it begins.
		assertTrue(!texts(nav).contains("Le Mot Juste"));
	}

	@Test
	public void liveAndApplicationPagesShowTheirFeeds() throws Exception {
		nav.switchFragment(nav.getDirectPageFragment(), NavigationEnum.DIRECT);
		awaitText(nav, "Le Journal de 13h");
		assertTrue(texts(nav).contains("13H00"));

		// The application page is opened through the shell's own method and waits for its feed's
		// first title.
		nav.launchAppPage();
		awaitText(nav, "Le Grand Quiz - le jeu");
	}

	@Test
	public void infoPageOpensTheLegalPageTheConfidenceZoneAndAbout() throws Exception {
		nav.findViewById(R.id.menu_infos).performClick();
		awaitText(nav, nav.getString(R.string.zone_de_confiance));
		nav.findViewById(R.id.mentions).performClick();
		Activity legal = next(nav, MentionLegalesActivity.class);
		// The WebView shadow does not render, so the legal page is checked by the last URL it was
		// asked to load.
		assertEquals("http://127.0.0.1:8765/pages/legal.html",
				shadowOf((WebView) legal.findViewById(R.id.webview)).getLastLoadedUrl());

		nav.findViewById(R.id.zonebutton).performClick();
		Activity zone = next(nav, SmartPhoneConfidenceZonePageActivity.class);
		awaitText(zone, "Le barbecue");

		nav.findViewById(R.id.apropos).performClick();
		Activity about = next(nav, SmartphoneAProposPageActivity.class);
		about.findViewById(R.id.contacter).performClick();
		// Only the activity's class is asserted; the contact screen's content is not checked.
		next(about, ContacteznousActivity.class);
	}

	@Test
	public void downloadsPageTellsThereIsNoVideo() throws Exception {
		nav.switchFragment(nav.getDownloadedVideoFragment(), NavigationEnum.VIDEO_DOWNLOADED);
		awaitText(nav, "Aucune vidéo téléchargée.\nTéléchargez des vidéos depuis la page d'un programme.");
	}

	@Test
	public void liveVotingPageShowsTheCandidatesOfTheVote() throws Exception {
		// The live voting page is built on its own, outside the shell, and waits for a candidate
		// from the vote feed.
		Activity live = Robolectric.buildActivity(SmartPhoneVotingPageActivity.class).setup().get();
		awaitText(live, "Gérard");
	}

	@Test
	public void connectMenuOpensTheSecondScreenByItsDeepLinkWithTheCurrentProgramme() throws Exception {
		nav.findViewById(R.id.menu_connect).performClick();
		Activity launcher = AppRun.followLink(nav, LauncherActivity.class);
		Intent open = shadowOf(launcher).getNextStartedActivity();
		assertEquals(SmartphoneMainActivity.class.getName(), open.getComponent().getClassName());
		// The launcher only queues the second screen's intent, so it is built here with setup and
		// driven down in finally.
		ActivityController<SmartphoneMainActivity> screen = Robolectric.buildActivity(SmartphoneMainActivity.class, open)
				.setup();
		try {
			final TextView programme = (TextView) screen.get().findViewById(R.id.directname);
			assertTrue(AppRun.await(new AppRun.Check() {
				public boolean ok() {
					return "Le Grand Quiz".equals(programme.getText().toString());
				}
			}));
		} finally {
			screen.pause().stop().destroy();
			// The refresh task is a singleton reached through getInstance, so it is stopped
			// explicitly here rather than left running into the next test.
			TVGridRefreshTask.getInstance().stopRefresh();
		}
	}
}
