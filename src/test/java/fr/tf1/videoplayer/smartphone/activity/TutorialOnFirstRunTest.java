/*
 * Checks that the first launch of the navigation shell opens the tutorial activity, that its
 * "Suivant" button shows the next page's text, and that a second launch in the same test opens no
 * tutorial. The first-run state must therefore persist between the two launches. The rule serves
 * the sample feeds for the whole test.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.tf1.player.DidacticielActivity;

/**
 * The tutorial the navigation shell opens on the app's first run, with the sample feeds served on
 * this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialOnFirstRunTest {

	@Rule
	public final AppRun.SampleFeeds feeds = new AppRun.SampleFeeds();

	@Test
	public void firstRunOpensTheTutorialWhoseNextGoesToItsNextPageAndTheNextRunDoesNot() throws Exception {
		SmartPhoneNavigationActivity nav = AppRun.launchToShell(new ArrayList<Activity>());
		Activity tutorial = AppRun.next(nav, DidacticielActivity.class);
		assertTrue(AppRun.texts(tutorial).contains("Le second écran"));

		AppRun.findWithText(tutorial.getWindow().getDecorView(), "Suivant").performClick();
		AppRun.awaitText(tutorial, "Connectez-vous pour réagir en direct et retrouver vos favoris.");

		// Second launch in the same process: peekNextStartedActivity returning null means the
		// shell started nothing this time.
		nav = AppRun.launchToShell(new ArrayList<Activity>());
		assertEquals(null, shadowOf(nav).peekNextStartedActivity());
	}
}
