package fr.tf1.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import fr.obrerex.environment.Environment;
import fr.tf1.player.smartphone.SmartphoneMainActivity;
import fr.tf1.player.utils.tasks.TVGridRefreshTask;

import java.io.InputStream;
import java.util.Scanner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A second-screen deep link, resolved through the manifest, opens the phone screen, which loads
 * the root, current time slot and timeline feeds from this machine and shows the current
 * programme.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherDeepLinkTest {

	private final MockWebServer server = new MockWebServer();
	private final String rootUrl = Environment.CONNECT_SMARTPHONE_URL;
	private ActivityController<SmartphoneMainActivity> screen;

	@After
	public void tearDown() throws Exception {
		if (screen != null) {
			screen.pause().stop().destroy();
		}
		TVGridRefreshTask.getInstance().stopRefresh();
		Environment.CONNECT_SMARTPHONE_URL = rootUrl;
		server.shutdown();
	}

	private String feed(String name, String base) {
		InputStream in = getClass().getResourceAsStream(name);
		return new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("{base}", base);
	}

	@Test
	public void directLinkOpensThePhoneScreenWithTheCurrentProgramme() throws Exception {
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				String base = server.url("").toString().replaceAll("/$", "");
				String path = request.getPath();
				if ("/2.0/".equals(path)) {
					return new MockResponse().setBody(feed("root.json", base));
				} else if ("/2.0/timeslots/current?expand=program".equals(path)) {
					return new MockResponse().setBody(feed("current.json", base));
				} else if ("/slots/2?expand=program".equals(path)) {
					return new MockResponse().setBody(feed("next.json", base));
				} else if (path.startsWith("/2.0/edito")) {
					return new MockResponse().setBody(feed("edito.json", base));
				}
				return new MockResponse().setResponseCode(404);
			}
		});
		server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
		Environment.CONNECT_SMARTPHONE_URL = server.url("/2.0/").toString();

		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tf1://strikedirect"));
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
		assertEquals(LauncherActivity.class.getName(), target.activityInfo.name);

		Activity launcher = Robolectric.buildActivity(LauncherActivity.class, link).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(SmartphoneMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("tf1://strikedirect", next.getStringExtra(GenericConnectActivity.EXTRA_SCHEME));

		screen = Robolectric.buildActivity(SmartphoneMainActivity.class, next).setup();
		Activity main = screen.get();
		TextView programme = (TextView) main.findViewById(R.id.directname);
		for (int i = 0; i < 500 && programme.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("Le grand jeu du soir", programme.getText().toString());
		assertTrue(main.findViewById(R.id.direct).isShown());
	}
}
