/*
 * Runs the app from its launcher to the home page against the sample feeds. It checks the ad
 * page's web content, the home list's rows, a tel: link in the ad, the root feed's settings
 * landing in Configuration, and the no-connection dialog when no feed can be had. Each test starts
 * the feed server itself through AppRun, and the @After stops it. show lays a screen out at
 * 480×800, prints its texts and, when the screens property is set, draws it into a PNG, which the
 * native graphics mode makes real pixels.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

	/**
	 * Set by each test so stopServer can stop it even after a failed assertion; null when a test
	 * started none.
	 */
	private FeedServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	private Activity launch(String feeds) throws Exception {
		server = AppRun.startFeedServer(feeds);
		return AppRun.launch();
	}

	@Test
	public void launcherOpensTheAdPageThatClosesOnItsTimerOnTheHomePage() throws Exception {
		server = AppRun.startFeedServer("stubs/feeds");
		List<Activity> screens = new ArrayList<Activity>();
		final Activity navigation = AppRun.launchToHome(screens);
		show(screens.get(0), "splash");

		// the ad page loads the interstitial from the ad server on this machine (a web view's
		// page is not drawn here: its text is the served page's)
		show(screens.get(1), "pub");
		// Takes the first WebView under the ad page and fetches its last loaded URL again, with
		// read stripping the tags.
		String ad = read(shadowOf(find(screens.get(1).getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
		System.out.println("Screen pub (its web page): " + ad);
		assertTrue(ad.contains("Publicité"));

		// The list shows only once the home feed has loaded, so the test waits for it to be
		// visible before counting its rows.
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

	/** A phone link in the interstitial ad opens the dialer on the whole number. */
	@Test
	public void phoneLinkInTheAdOpensTheDialerOnItsNumber() throws Exception {
		final Activity splash = launch("stubs/feeds");
		AppRun.awaitStarted(splash);
		Activity pub = AppRun.next(splash, SmartPhonePubPageActivity.class);
		WebView web = find(pub.getWindow().getDecorView(), WebView.class);
		// true means the web view client handled the link itself; the intent it started is then
		// checked.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:0102030405"));
		Intent dial = shadowOf(pub).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0102030405", dial.getDataString());
	}

	@Test
	public void rootFeedAttributesReachConfiguration() throws Exception {
		// Each field is set to the opposite of what the sample feed gives, so every assertion
		// below shows the feed's value was applied rather than one left by another test.
		Configuration.SydeZaFrequency = 0;
		Configuration.login_abo = true;
		Configuration.isVODActive = false;
		Configuration.login_download = true;
		final Activity splash = launch("stubs/feeds");
		AppRun.awaitStarted(splash);
		// Read once the splash has started its next screen, which it does after loading the root
		// feed.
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
		// A static field read by reflection; null means no cache exists yet, so there is nothing
		// to clear.
		if (cache.get(null) != null) {
			((Map<?, ?>) cache.get(null)).clear();
		}
		// The server runs on the target folder, which the test expects to hold no root feed.
		final Activity splash = launch("target");
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				return ShadowDialog.getLatestDialog() != null;
			}
		}));
		List<String> texts = new ArrayList<String>();
		AppRun.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
		assertTrue(texts.contains(splash.getString(R.string.dialog_no_internet_message)));
		// After the failure the splash starts no other screen.
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
	}

	/** The text of the page at the address, without its tags. */
	private static String read(String address) throws Exception {
		Scanner in = new Scanner(new URL(address).openStream(), "UTF-8").useDelimiter("\\A");
		String page = in.next();
		in.close();
		// (?s) lets . cross lines, so the head with its contents goes first, then every other tag;
		// each becomes a space and whitespace runs collapse, e.g. "<p>Hi</p>\n<b>there</b>" gives
		// "Hi there".
		return page.replaceAll("(?s)<head>.*</head>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
	}

	/** The first view of the type under the view. */
	private static <T extends View> T find(View view, Class<T> type) {
		// Depth-first with the view itself first; null when no view of the type is found.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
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
			// The bitmap matches the 480×800 layout above, so the whole decor view fits it.
			root.draw(new android.graphics.Canvas(bitmap));
			FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		return texts;
	}
}
