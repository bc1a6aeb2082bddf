package fr.tf1.videoplayer.smartphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import feedserver.FeedServer;
import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.marqueblanche.smartphone.R;

/**
 * The app's start, from the manifest's launcher to the home page, with the sample feeds served
 * on this machine. With -Dscreens=DIR each screen is also saved as a PNG there; the text of each
 * screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	private FeedServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	private Activity launch(String feeds) throws Exception {
		server = AppRun.startFeedServer(feeds);
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, main).setup().get();
	}

	@Test
	public void launcherReachesTheHomePageWithCarouselAndTopVideos() throws Exception {
		final Activity splash = launch("stubs/feeds");
		show(splash, "splash");
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				return shadowOf(splash).peekNextStartedActivity() != null;
			}
		}));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SmartPhoneNavigationActivity.class.getName(), next.getComponent().getClassName());

		final Activity navigation = Robolectric.buildActivity(SmartPhoneNavigationActivity.class, next).setup().get();
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				View list = navigation.findViewById(R.id.list);
				return list != null && list.getVisibility() == View.VISIBLE;
			}
		}));
		ListView list = (ListView) navigation.findViewById(R.id.list);
		// the slideshow header, then the first promotion, then the two top videos
		assertEquals(1 + 1 + 2, list.getAdapter().getCount());
		List<String> texts = show(navigation, "home");
		assertTrue(texts.contains("Les meilleurs moments de la semaine"));
		assertTrue(texts.contains("Épisode 1 : La marée basse"));
	}

	@Test
	public void rootFeedAttributesReachConfiguration() throws Exception {
		Configuration.SydeZaFrequency = 0;
		Configuration.login_abo = true;
		Configuration.isVODActive = false;
		Configuration.login_download = true;
		final Activity splash = launch("stubs/feeds");
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				return shadowOf(splash).peekNextStartedActivity() != null;
			}
		}));
		assertEquals(60, Configuration.SydeZaFrequency);
		assertEquals(false, Configuration.login_abo);
		// the download offer, open without signing in
		assertEquals(true, Configuration.isVODActive);
		assertEquals(false, Configuration.login_download);
	}

	@Test
	public void splashTellsOfNoConnectionWhenTheRootFeedCannotBeHad() throws Exception {
		// a failed request falls back on the process's feed cache: none here
		Field cache = TF1NetworkFactory.class.getDeclaredField("mCache");
		cache.setAccessible(true);
		if (cache.get(null) != null) {
			((Map<?, ?>) cache.get(null)).clear();
		}
		final Activity splash = launch("target");
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				return ShadowDialog.getLatestDialog() != null;
			}
		}));
		List<String> texts = new ArrayList<String>();
		AppRun.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
		assertTrue(texts.contains(splash.getString(R.string.dialog_no_internet_message)));
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
	}

	/** Prints the text the screen shows and, with -Dscreens=DIR, saves it as DIR/NAME.png. */
	private static List<String> show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		List<String> texts = new ArrayList<String>();
		AppRun.collect(root, texts);
		System.out.println("Screen " + name + ": " + texts);
		String dir = System.getProperty("screens");
		if (dir != null) {
			new File(dir).mkdirs();
			Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			root.draw(new android.graphics.Canvas(bitmap));
			FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		return texts;
	}
}
