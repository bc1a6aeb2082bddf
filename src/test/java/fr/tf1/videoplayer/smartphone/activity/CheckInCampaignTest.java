/*
 * Walks the check-in flow on a simulated phone that has a camera with autofocus. It waits for the
 * home page to publish its campaign in a static field, opens a programme from the replay pager,
 * taps its check button and follows the deep link to the camera page. It then feeds that page a
 * fake surface and one preview frame, and checks the page it opens, the campaigns tab and the help
 * tab. The static field is cleared after each test, so a later test does not start with this one's
 * campaign already set.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static fr.tf1.videoplayer.smartphone.activity.AppRun.awaitText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.findWithText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.next;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import fr.tf1.core.lib.fragment.CoreHomePageActivity;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVideosPageActivity;

/**
 * The check-in campaign of the sample feed, on a phone (1080x1920 at 480 dpi, 4.6 in) whose camera
 * has autofocus: from the check button a programme's page shows once the home page has loaded it to the camera page, its recognition and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CheckInCampaignTest {

	@Rule
	public final AppRun.SampleFeeds feeds = new AppRun.SampleFeeds();

	/**
	 * Both camera features are declared before any test launches the app, so checks made at
	 * start-up see a camera with autofocus.
	 */
	@Before
	public void startApp() throws Exception {
		PackageManager device = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(device).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		shadowOf(device).setSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, true);
	}

	@After
	public void stop() {
		// datacheck is static and outlives the activities. Without this reset, the await on it in
		// a later test would pass at once.
		CoreHomePageActivity.datacheck = null;
	}

	@Test
	public void checkButtonOpensTheCameraPageWhoseFrameIsRecognisedAndItsTabsTheCampaignsAndTheHelp() throws Exception {
		SmartPhoneNavigationActivity nav = AppRun.launchToHome();
		// the home page loads the campaign; a programme's page then shows its check button
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				return CoreHomePageActivity.datacheck != null;
			}
		}));
		nav.findViewById(R.id.menu_replay).performClick();
		awaitText(nav, "Le jeu de culture générale du samedi soir");
		findWithText(nav.findViewById(R.id.pager), "Le jeu de culture générale du samedi soir").performClick();
		Activity programme = next(nav, SmartPhoneMiniSiteVideosPageActivity.class);
		View check = programme.findViewById(R.id.main_menu_button_check);
		assertEquals(View.VISIBLE, check.getVisibility());

		check.performClick();
		// peek leaves the intent in the queue, so followLink below can still act on it.
		assertEquals("mytf1://checkinadd/", shadowOf(programme).peekNextStartedActivity().getDataString());
		final Activity camera = AppRun.followLink(programme, SmartPhoneGarvatiaPageActivity.class);
		awaitText(camera, "FILMEZ L'AFFICHE DES SOLDES");

		// The device brings up the preview surface (the phone held landscape), and its camera gives
		// the page a frame.
		ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) camera.findViewById(R.id.camSurface))
				.getFakeSurfaceHolder();
		// Robolectric's fake holder does not create a surface by itself, so every registered
		// callback is given surfaceCreated by hand before the size change.
		for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
			callback.surfaceCreated(surface);
		}
		// 640 by 480 is wider than tall, the landscape size of the held phone.
		surface.emitSurfaceChanged(PixelFormat.OPAQUE, 640, 480);
		// The camera is read by reflection from the page's own field, so the frame goes to the
		// same instance the page opened.
		Camera opened = ReflectionHelpers.getField(camera, "mCamera");
		// The buffer has the NV21 size for a 320 by 240 frame: 76800 luma bytes plus half as many
		// chroma bytes, 115200 in all, and every byte is zero.
		shadowOf(opened).invokePreviewCallback(new byte[320 * 240 * 3 / 2]);
		// The recognition service knows the poster: the page opens its address.
		AppRun.awaitStarted(camera);
		// getNextStartedActivity consumes the intent. Only the part up to UUID= is compared, so
		// the UUID value is left unchecked.
		assertTrue(shadowOf(camera).getNextStartedActivity().getDataString()
				.startsWith("http://127.0.0.1:8765/pages/soldes.html?Title=Affiche des soldes d'hiver&UUID="));

		camera.findViewById(R.id.une).performClick();
		Activity campaigns = next(camera, SmartPhoneGarvatiaUnePageActivity.class);
		awaitText(campaigns, "Le Grand Quiz en direct");
		// The texts are read once the awaited title shows, so the following checks see a fully
		// filled list.
		List<String> shown = texts(campaigns);
		assertTrue(shown.contains("Soldes d'hiver"));
		// the campaign whose dates are past is left out
		assertFalse(shown.contains("La rentrée 2019"));

		campaigns.findViewById(R.id.help).performClick();
		Activity help = next(campaigns, SmartPhoneGarvatiaAidePageActivity.class);
		// The help text comes from the string resource, so the check holds whatever its
		// translation is.
		awaitText(help, help.getString(R.string.checkinad_helpstring_sph));
		// the campaigns page leaves the screen: its pictures may still answer after the test, when
		// the campaign it pages through is cleared
		campaigns.getWindowManager().removeViewImmediate(campaigns.getWindow().getDecorView());
	}
}
