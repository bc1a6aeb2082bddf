/*
 * Checks that links inside the app reach the right pages. Some start as clicks on feed items in
 * the home content and the drawer, others as ACTION_VIEW intents in the app's own scheme; each
 * goes through the navigation shell or straight to a programme page, resolved by the manifest. The
 * rule starts the app before each test and exposes the shell as app.nav. Each test waits for feed
 * text on the page it reaches. Two tests go further: one sends the vote SMS through a confirmation
 * dialog, the other plays a linked video on a locally served stream.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static fr.tf1.videoplayer.smartphone.activity.AppRun.awaitNext;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.awaitText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.findWithText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteDetailVideoPageActivity;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVideosPageActivity;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVotingPageActivity;
import tv.wat.playersdk.Player;
import tv.wat.playersdk.PlayerFragment;

/**
 * Links inside the app: a feed item's link opens its video or programme through the navigation
 * shell, and the app's own mytf1 links reach the page that reads them, all resolved through the
 * manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppLinksTest {

	@Rule
	public AppRun.StartedApp app = new AppRun.StartedApp();

	@Test
	public void carouselSlideOpensItsVideoAndADrawerPromotionItsProgramme() throws Exception {
		Activity nav = app.nav;
		findWithText(nav.findViewById(R.id.content_frame), "Les meilleurs moments de la semaine").performClick();
		// The slide's click starts the navigation shell, not the detail page. The detail page is
		// awaited as the activity that this new shell starts in turn.
		Activity shell = open(nav, SmartPhoneNavigationActivity.class);
		Activity detail = awaitNext(shell, SmartPhoneMiniSiteDetailVideoPageActivity.class);
		awaitText(detail, "Huit candidats, une seule finale.");

		// Same path for a drawer promotion, except that the shell it starts goes on to the
		// programme's videos page.
		findWithText(nav.findViewById(R.id.menu_linear), "La nouvelle série policière").performClick();
		shell = open(nav, SmartPhoneNavigationActivity.class);
		Activity videos = awaitNext(shell, SmartPhoneMiniSiteVideosPageActivity.class);
		awaitText(videos, "Épisode 1 : La marée basse");
	}

	@Test
	public void voteLinkOpensTheProgrammesVoteWhoseButtonSendsTheSms() throws Exception {
		Activity nav = app.nav;
		// The last path segment, 11, selects the programme whose vote page opens.
		nav.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mytf1://minisitevote/11")));
		Activity vote = open(nav, SmartPhoneMiniSiteVotingPageActivity.class);
		awaitText(vote, "Bruno");
		assertTrue(AppRun.texts(vote).contains("Qui doit aller en finale ?"));

		findWithText(vote.findViewById(R.id.list), "Voter pour ce candidat").performClick();
		// The confirmation is shown through showDialog(int, Bundle). It appears only because this
		// package's activity shadow passes the Bundle on to the page.
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.positiveButton).performClick();
		// The shadow records the last text message's destination and body without any radio, so
		// the asserts read exactly what the positive button sent.
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("71000", sms.getDestinationAddress());
		assertEquals("QUIZ1", sms.getText());
	}

	@Test
	public void videosLinkListsTheProgrammesVideosAndPlayerLinkPlaysTheLinkedVideo() throws Exception {
		Activity nav = app.nav;
		nav.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mytf1://minisitevideos/13")));
		Activity videos = open(nav, SmartPhoneMiniSiteVideosPageActivity.class);
		awaitText(videos, "Le barbecue");
		assertTrue(AppRun.texts(videos).contains("Le meilleur des Voisins"));
		findWithText(videos.findViewById(R.id.list), "Le barbecue").performClick();
		awaitText(awaitNext(videos, SmartPhoneMiniSiteDetailVideoPageActivity.class),
				"Les voisins organisent un barbecue qui tourne mal.");

		// The stream is served before the player link is opened, so the player's media request has
		// an answer.
		AppRun.serveStreams("http://127.0.0.1:8765/player/streams/sample.mp4");
		nav.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mytf1://minisitevideoplayer/13/video-1302")));
		Activity page = open(nav, SmartPhoneMiniSiteDetailVideoPageActivity.class);
		awaitText(page, "Les acteurs racontent le tournage.");
		// The asserted source, 21302, differs from the link's video-1302 segment: it is compared
		// as the player reports it, not as the link spells it.
		PlayerFragment player = AppRun.player(page);
		// Playback is awaited only after the video view's surface is made available.
		AppRun.showSurface(player.getView().findViewById(R.id.wat_player_video_view));
		AppRun.awaitState(player, Player.PlayerContent.Media, Player.PlayerState.Playing);
		assertEquals("21302", player.getSource());
	}

	@Test
	public void videosLinkOfAProgrammeTheFeedNoLongerListsOpensItsPage() throws Exception {
		Activity nav = app.nav;
		nav.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mytf1://minisitevideos/99")));
		Activity videos = open(nav, SmartPhoneMiniSiteVideosPageActivity.class);
		// the programmes feed has no programme 99, so the page has no name for it: it shows its bar
		awaitText(videos, "+ Favoris");
	}
}
