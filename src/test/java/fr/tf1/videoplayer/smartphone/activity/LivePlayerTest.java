/*
 * Taps the Direct menu item, follows its link to the launcher, and builds the full-screen main
 * activity from the intent the launcher started. It then waits until the player is playing and has
 * placed event markers on its timeline. The helpers poll by advancing the main looper in 50 ms
 * steps, and find markers as ImageView siblings of the timeline tagged with a Double. The activity
 * is walked down its lifecycle in finally, whether or not the assertions passed.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.player.LauncherActivity;
import fr.tf1.player.fragments.PlayerWatFragment;
import fr.tf1.player.smartphone.SmartphoneMainActivity;
import tv.wat.playersdk.Player;

/**
 * The menu's Direct plays the live: its media, live url and stream, its on-air programme and
 * timeslot, and the on-air match, whose events the full-screen player's timeline shows, all from
 * the sample feeds served on this machine (stubs/feeds/player).
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {

	/**
	 * Served before the menu is tapped, so the live player finds its stream.
	 */
	private static final String STREAM = "http://127.0.0.1:8765/player/streams/sample.mp4";

	@Rule
	public final AppRun.StartedApp app = new AppRun.StartedApp();

	/** The phone held in landscape, where the live player is full screen, with all its controls. */
	@Test
	@Config(qualifiers = "land")
	public void directPlaysTheLiveWhoseFullScreenTimelineShowsTheMatchEvents() throws Exception {
		AppRun.serveStreams(STREAM);
		app.nav.findViewById(R.id.menu_direct).performClick();
		Activity launcher = AppRun.followLink(app.nav, LauncherActivity.class);
		// The launcher only queues the intent, so the main activity is built from it by hand. The
		// controller is kept to drive its lifecycle down afterwards.
		ActivityController<SmartphoneMainActivity> screen = Robolectric
				.buildActivity(SmartphoneMainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
		try {
			PlayerWatFragment player = playing(screen);
			assertEquals("L_TF1", player.getSource());

			// the match's two events stand on the timeline; a tap on one shows its preview
			List<View> events = events(player.getView());
			// The sample match has two events, and the list keeps them in the container's child
			// order.
			assertEquals(2, events.size());
			assertTrue(events.get(0).isShown());
			events.get(0).performClick();
			AppRun.awaitText(screen.get(), "Première manche");
		} finally {
			screen.pause().stop().destroy();
		}
	}

	/** The screen's player, once it plays the live stream and the match's events are placed. */
	private static PlayerWatFragment playing(ActivityController<SmartphoneMainActivity> screen) throws Exception {
		final PlayerWatFragment player = (PlayerWatFragment) screen.get().getSupportFragmentManager()
				.findFragmentById(R.id.playerFragment);
		// Runs pending main-looper tasks before the video view is looked up and its surface shown.
		shadowOf(Looper.getMainLooper()).idle();
		AppRun.showSurface(player.getView().findViewById(R.id.wat_player_video_view));
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				// Each poll advances the paused clock by 50 ms. Without that, delayed player work
				// on the main looper would not run between polls.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				return player.getPlayerState() == Player.PlayerState.Playing && !events(player.getView()).isEmpty();
			}
		}));
		return player;
	}

	/** The event pictos placed over the player's timeline. */
	private static List<View> events(View player) {
		// Markers sit beside the timeline, so the search walks its parent, one level deep only.
		ViewGroup container = (ViewGroup) player.findViewById(R.id.wat_player_timeline).getParent();
		List<View> events = new ArrayList<View>();
		for (int i = 0; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			// The Double tag tells markers apart from other images in the same parent. A child
			// with another tag, or none, is skipped.
			if (child instanceof ImageView && child.getTag() instanceof Double) {
				events.add(child);
			}
		}
		return events;
	}
}
