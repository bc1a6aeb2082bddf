/*
 * Plays videos in the app's detail page under Robolectric, with feeds and streams served on this
 * machine. Most tests go through playCarouselVideo: it taps the home carousel slide and builds the
 * detail activity from the intent the shell started. It then waits until the player's view has the
 * ad as its source before giving that view a surface. The page controller is kept in a field so
 * the landscape tests can push configuration changes to it. The unavailable-content test instead
 * goes from the linear menu to a series episode whose media answer is missing.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static fr.tf1.videoplayer.smartphone.activity.AppRun.awaitNext;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.findWithText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteDetailVideoPageActivity;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVideosPageActivity;
import tv.wat.playersdk.AdvertisingActivity;
import tv.wat.playersdk.Player;
import tv.wat.playersdk.PlayerFragment;
import tv.wat.playersdk.haxe.PlayerView;

/**
 * The play job from the launcher: a video page plays its video after its preroll ad, a tap on
 * the ad opens the ad page on its click-through address, and a video whose media answer is
 * missing shows the unavailable-content message. The media descriptions, ads and streams are
 * the sample feeds served on this machine (stubs/feeds/player, stubs/feeds/ads).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {

	/**
	 * The preroll's address, which is also the view's source while the ad plays.
	 */
	private static final String AD = "http://127.0.0.1:8765/ads/vast/preroll.mp4";
	private static final String STREAM = "http://127.0.0.1:8765/player/streams/sample.mp4";

	@Rule
	public final AppRun.StartedApp app = new AppRun.StartedApp();

	/** The video page that playCarouselVideo brings up. */
	private ActivityController<SmartPhoneMiniSiteDetailVideoPageActivity> page;

	@Before
	public void servedStreams() {
		// Both addresses are handed to AppRun before each test; the assertions expect the view to
		// take them as its sources in turn, ad first.
		AppRun.serveStreams(AD, STREAM);
	}

	@Test
	public void videoPagePlaysItsPrerollThenTheServedVideo() throws Exception {
		PlayerFragment player = playCarouselVideo();
		AppRun.awaitState(player, Player.PlayerContent.LinearAdvertising, Player.PlayerState.Playing);
		// During the ad the view's source is the preroll address; once the media plays it becomes
		// the stream.
		assertEquals(AD, video(player).getSource());

		AppRun.awaitState(player, Player.PlayerContent.Media, Player.PlayerState.Playing);
		assertEquals(STREAM, video(player).getSource());
		// The player itself keeps the video id as its source while its view plays the stream
		// address.
		assertEquals("21001", player.getSource());
	}

	@Test
	public void tapOnThePlayingAdOpensTheAdPageOnItsClickThrough() throws Exception {
		PlayerFragment player = playCarouselVideo();
		AppRun.awaitState(player, Player.PlayerContent.LinearAdvertising, Player.PlayerState.Playing);
		// The tap helper idles the looper 500 ms, so the single tap is confirmed before the
		// started activity is read.
		tap(video(player));

		Intent ad = shadowOf(player.getActivity()).getNextStartedActivity();
		assertNotNull("the tap opened no page", ad);
		assertEquals(AdvertisingActivity.class.getName(), ad.getComponent().getClassName());
		// The extra carries the ad's click-through address.
		assertEquals("http://127.0.0.1:8765/ads/annonceur", ad.getStringExtra(AdvertisingActivity.EXTRA_AD_URL));
	}

	/** Turned to landscape, the page stays, its player going on full screen. */
	@Test
	public void videoPageTurnedToLandscapeGoesOnPlayingFullScreen() throws Exception {
		PlayerFragment player = playCarouselVideo();
		AppRun.awaitState(player, Player.PlayerContent.LinearAdvertising, Player.PlayerState.Playing);
		// The new qualifiers reach the live activity through configurationChange; assertSame then
		// shows it kept the same player fragment rather than building another.
		RuntimeEnvironment.setQualifiers("+land");
		page.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		assertSame(player, AppRun.player(page.get()));
		// In landscape the player's container is moved under the full-screen container.
		assertSame(page.get().findViewById(R.id.containerplayerfullscreen),
				page.get().findViewById(R.id.containerplayer).getParent());
		// Playback still goes on from the ad to the media after the move.
		AppRun.awaitState(player, Player.PlayerContent.Media, Player.PlayerState.Playing);
	}

	/** Turned to landscape while its video still loads, the page puts its player back inline when turned back. */
	@Test
	public void videoPageTurnedWhileLoadingComesBackInlineInPortrait() throws Exception {
		// Opening the deep link makes the shell record the intent the page is then built from.
		app.nav.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mytf1://minisitevideoplayer/13/video-1302")));
		// turned as soon as it opens, its video still loading
		page = Robolectric.buildActivity(SmartPhoneMiniSiteDetailVideoPageActivity.class,
				shadowOf(app.nav).getNextStartedActivity()).create();
		RuntimeEnvironment.setQualifiers("+land");
		page.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		// The remaining lifecycle steps follow the turn, so the page finishes loading already in
		// landscape.
		page.start().postCreate(null).resume().visible();
		AppRun.awaitText(page.get(), "Les acteurs racontent le tournage.");
		assertNotNull(AppRun.player(page.get()));

		RuntimeEnvironment.setQualifiers("+port");
		page.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		// Back in portrait the player's container sits under the inline content view again.
		assertSame(page.get().findViewById(R.id.contentplayer),
				page.get().findViewById(R.id.containerplayer).getParent());
	}

	@Test
	public void videoWithoutMediaShowsTheUnavailableMessage() throws Exception {
		findWithText(app.nav.findViewById(R.id.menu_linear), "La nouvelle série policière").performClick();
		// The menu tap opens a shell activity, which in turn starts the series' videos page that
		// awaitNext waits for.
		Activity videos = awaitNext(open(app.nav, SmartPhoneNavigationActivity.class),
				SmartPhoneMiniSiteVideosPageActivity.class);
		AppRun.awaitText(videos, "Épisode 3 : La tempête");
		findWithText(videos.getWindow().getDecorView(), "Épisode 3 : La tempête").performClick();
		final PlayerFragment player = AppRun.player(awaitNext(videos, SmartPhoneMiniSiteDetailVideoPageActivity.class));

		final TextView error = (TextView) player.getView().findViewById(R.id.wat_player_error);
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				// Waits until the error view is both shown and filled with a message.
				return error.isShown() && error.getText().length() > 0;
			}
		}));
		assertEquals("Ce contenu est indisponible pour le moment, veuillez réessayer ultérieurement.",
				error.getText().toString());
	}

	/** From the home page, the carousel slide's video page, its player given its surface once the ad is set. */
	private PlayerFragment playCarouselVideo() throws Exception {
		findWithText(app.nav.findViewById(R.id.content_frame), "Les meilleurs moments de la semaine").performClick();
		// The slide's tap opens a shell, which asks for the detail page; setup builds that page
		// from its intent and runs its whole lifecycle.
		Activity shell = open(app.nav, SmartPhoneNavigationActivity.class);
		AppRun.awaitStarted(shell);
		page = Robolectric.buildActivity(SmartPhoneMiniSiteDetailVideoPageActivity.class,
				shadowOf(shell).getNextStartedActivity()).setup();
		final PlayerFragment player = AppRun.player(page.get());
		// the ad's source is set before the window gives the video view its surface
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				return AD.equals(video(player).getSource());
			}
		}));
		// The surface comes only now, after the ad source, the order a window would follow.
		AppRun.showSurface(video(player));
		return player;
	}

	private static PlayerView video(PlayerFragment player) {
		return (PlayerView) player.getView().findViewById(R.id.wat_player_video_view);
	}

	/** A finger's tap on the view, confirmed once no second tap follows. */
	private static void tap(View view) {
		// Down and up at the same point 50 ms apart make one tap; idling the main looper 500 ms
		// lets the double-tap wait pass.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}
