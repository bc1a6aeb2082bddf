/*
 * Launches the app to its home page, advances the paused main looper by the configured campaign
 * interval, and then polls the application's started-service queue until the campaign service
 * shows up. The device id and the campaign task's static instance are both set before launch,
 * because the shell starts its timer as it comes up.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sydeza.SydeZaSDK.services.SydeZaCampaignService;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.utils.SydeZaTask;

/**
 * The ad campaign the navigation shell asks for on the campaign timer, from the campaign server
 * on this machine (stubs/feeds/sydeza).
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignServiceTest {

	@Rule
	public final AppRun.SampleFeeds feeds = new AppRun.SampleFeeds();

	@Test
	public void shellStartsTheCampaignServiceOnceTheCampaignIsLoaded() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// the device's id, which the campaign request names (the sample campaign answers this one)
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3e0f1a2b4c6d7e");
		// a new process: no campaign timer left from an earlier test's shell
		Field task = SydeZaTask.class.getDeclaredField("instance");
		task.setAccessible(true);
		task.set(null, null);

		AppRun.launchToHome();
		// Robolectric's main looper runs delayed posts only when its clock is advanced, so idling
		// for the configured frequency in seconds lets a timer posted at that delay fire.
		shadowOf(Looper.getMainLooper()).idleFor(Configuration.SydeZaFrequency, TimeUnit.SECONDS);
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				// getNextStartedService removes what it returns, so the loop drains the queue
				// until null, and each poll sees only services started since the previous poll.
				for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
					if (SydeZaCampaignService.class.getName().equals(started.getComponent().getClassName())) {
						return true;
					}
				}
				return false;
			}
		}));
	}
}
