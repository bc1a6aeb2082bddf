/*
 * Shared helpers for the app's Robolectric tests. They start a feed server on a fixed local port
 * guarded by a lock file shared across processes, launch the app through its manifest launcher
 * entry, and follow each activity the app starts by building it with Robolectric. Waits pump the
 * main looper in a loop with short sleeps, because network answers arrive on other threads. Other
 * helpers read a screen's visible texts after laying it out at 480×800, find the clickable view
 * holding a text, and make the shadow MediaPlayer and SurfaceView act as a device's so the player
 * can reach a playing state.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import feedserver.FeedServer;
import fr.tf1.core.lib.CorePubPageActivity;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.player.DidacticielActivity;
import tv.wat.playersdk.Player;
import tv.wat.playersdk.PlayerFragment;

/**
 * What the app's tests share: the feed server, the start from the launcher, waiting on the main
 * looper, the next screen, a screen's texts.
 */
final class AppRun {

	/**
	 * The feed server on the given folder, at the address the settings name. The first call takes
	 * this machine's lock on that port for the rest of the run, so that another test run on this
	 * machine waits for this one to end before it serves its own feeds there.
	 */
	static FeedServer startFeedServer(String feeds) throws Exception {
		// kept in the system properties, which each Robolectric sandbox's copy of this class shares
		if (!System.getProperties().containsKey("feedserver.lock")) {
			// lock() blocks while another process holds the file's lock; CREATE makes the file on
			// the first run. The lock is then kept in the properties, so later calls in this JVM
			// skip locking again.
			System.getProperties().put("feedserver.lock", FileChannel.open(
					Paths.get(System.getProperty("java.io.tmpdir"), "feedserver-8765.lock"),
					StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock());
		}
		// Up to 52 attempts: i starts at 0 and the exception is rethrown only once i exceeds 50,
		// with 51 pauses of 200 ms between them, about ten seconds in all.
		for (int i = 0;; i++) {
			try {
				return new FeedServer(new File(feeds)).start(8765);
			} catch (BindException e) {
				// another run still holds the port
				if (i > 50) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
	}

	/** The manifest's launcher activity, started as the launcher starts it. */
	static Activity launch() throws Exception {
		// Resolving MAIN/LAUNCHER within the app's own package finds the entry activity from the
		// manifest; the same intent is passed on so the activity's getIntent returns it.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// setup() runs create, start, post-create, resume and makes the activity visible, so it is
		// returned already on screen.
		return Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
				.setup().get();
	}

	/** The feed server on the sample feeds (stubs/feeds) for the time of each test: a JUnit rule. */
	static class SampleFeeds extends ExternalResource {

		private FeedServer server;

		@Override
		protected void before() throws Exception {
			// Relative to the test's working directory.
			server = startFeedServer("stubs/feeds");
		}

		@Override
		protected void after() {
			server.stop();
		}
	}

	/**
	 * From the manifest's launcher to the navigation shell, following each screen the app starts,
	 * as a user who opens the app: the splash, once the feeds are loaded, opens the ad page, which
	 * closes on its timer. The screens passed through are added to the list. The feed server must
	 * be running.
	 */
	static SmartPhoneNavigationActivity launchToShell(List<Activity> screens) throws Exception {
		final Activity splash = launch();
		screens.add(splash);
		// The splash starts the ad page only once its feeds have loaded over the network, hence a
		// wait rather than a single idle.
		awaitStarted(splash);
		Activity pub = next(splash, SmartPhonePubPageActivity.class);
		screens.add(pub);
		// Moving the looper clock forward by the ad page's timeout makes its delayed close come
		// due without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(CorePubPageActivity.PUB_TIMEOUT, TimeUnit.MILLISECONDS);
		return (SmartPhoneNavigationActivity) next(pub, SmartPhoneNavigationActivity.class);
	}

	/**
	 * From the launcher to the navigation shell's home page. The tutorial the shell opens on its
	 * first run is taken off the started activities, so that next(nav, X) sees the page's own.
	 */
	static SmartPhoneNavigationActivity launchToHome() throws Exception {
		return launchToHome(new ArrayList<Activity>());
	}

	static SmartPhoneNavigationActivity launchToHome(List<Activity> screens) throws Exception {
		SmartPhoneNavigationActivity nav = launchToShell(screens);
		// getNextStartedActivity takes the tutorial intent off the shadow's queue, which is what
		// lets a later next(nav, X) read the page's own intent.
		assertEquals(DidacticielActivity.class.getName(),
				shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
		// The home page shows this text only once its feed has loaded.
		awaitText(nav, "Les meilleurs moments de la semaine");
		return nav;
	}

	interface Check {
		boolean ok();
	}

	/**
	 * Runs the main looper until the condition holds, the network answering on other threads; a
	 * minute at most, for a loaded machine.
	 */
	static boolean await(Check check) throws Exception {
		// 3000 passes with 20 ms sleeps make about a minute; the check follows each idle, so a
		// condition already true ends on the first pass.
		for (int i = 0; i < 3000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (check.ok()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** The texts of the visible text views under the view. */
	static void collect(View view, List<String> texts) {
		// A view that is not visible hides its whole subtree, so none of its descendants are read.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty text views are skipped; texts are added depth-first, in child order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** Runs the main looper until the activity has started another. */
	static void awaitStarted(final Activity from) throws Exception {
		assertTrue(await(new Check() {
			public boolean ok() {
				// peek leaves the intent queued, so next or followLink can still take it.
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		}));
	}

	/**
	 * Resolves the link the activity started next through the manifest, checks that it reaches the
	 * expected page, and brings that page up.
	 */
	static Activity followLink(Activity from, Class<? extends Activity> expected) {
		Intent link = shadowOf(from).getNextStartedActivity();
		// Unlike next, the intent is resolved through the manifest, so one without an explicit
		// class is also matched to its page.
		assertEquals(expected.getName(), from.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		return Robolectric.buildActivity(expected, link).setup().get();
	}

	/** Checks the next activity started from the given one and brings it up. */
	static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
		// Runs pending main-looper work first so a start still queued there is recorded before the
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Compares the intent's explicit component, without resolving it through the manifest.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static void awaitText(final Activity activity, final String text) throws Exception {
		// On failure the message lists the texts shown at that moment.
		assertTrue(text + " not in " + texts(activity), AppRun.await(new AppRun.Check() {
			public boolean ok() {
				return texts(activity).contains(text);
			}
		}));
	}

	/**
	 * The texts the activity shows once laid out on a phone-sized screen; in the navigation shell,
	 * those of the page (not of the drawer).
	 */
	static List<String> texts(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// Laid out at a fixed 480×800 so lists and other views that fill in on layout have their
		// children before texts are read.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		// The page container; an activity without one is read from its whole window.
		View page = activity.findViewById(R.id.content_frame);
		List<String> texts = new ArrayList<String>();
		AppRun.collect(page != null ? page : root, texts);
		return texts;
	}

	/** The clickable view that holds the given text. */
	static View findWithText(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findWithText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					// Keeps the deepest clickable view on the path up from the match: a clickable
					// row holding a plain TextView "Play" yields the row, and with no clickable
					// ancestor the TextView itself is returned.
					return found.isClickable() || !view.isClickable() ? found : view;
				}
			}
		} else if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			// Only a non-group TextView whose whole text equals the given one matches.
			return view;
		}
		return null;
	}

	/** Around each test: the feed server on the sample feeds, and the app started to its home page. */
	static class StartedApp extends SampleFeeds {
		SmartPhoneNavigationActivity nav;

		@Override
		protected void before() throws Exception {
			// The server must run before launchToHome, which waits on loaded feeds.
			super.before();
			nav = launchToHome();
		}
	}

	/** Resolves the link the activity started through the manifest and brings up its page. */
	static Activity open(Activity from, Class<? extends Activity> expected) throws Exception {
		awaitStarted(from);
		return followLink(from, expected);
	}

	/** The page the activity starts once it has loaded what the link names. */
	static Activity awaitNext(Activity from, Class<? extends Activity> expected) throws Exception {
		awaitStarted(from);
		return next(from, expected);
	}

	/** The page's player. */
	static PlayerFragment player(Activity page) {
		shadowOf(Looper.getMainLooper()).idle();
		// Idling first lets pending fragment transactions commit before the lookup.
		return (PlayerFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.containerplayer);
	}

	/** Runs the looper, the player's clock with it, until the player plays the given content. */
	static void awaitState(PlayerFragment player, Player.PlayerContent content, Player.PlayerState state)
			throws Exception {
		// At most 500 passes, each sleeping 10 ms and moving the clock 50 ms, about 25 s of player
		// time; the asserts after the loop show whether content or state differed.
		for (int i = 0; i < 500 && !(player.getPlayerContent() == content && player.getPlayerState() == state); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertEquals(content, player.getPlayerContent());
		assertEquals(state, player.getPlayerState());
	}

	/**
	 * The MediaPlayer fetches the given streams when it is given them, as a device's does: each
	 * one that is served plays 10 s and reports its size.
	 */
	static void serveStreams(final String... urls) {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				for (String url : urls) {
					// A URL counts only if fetching it now gives a 200 with at least one byte; any
					// other source gets null.
					if (source.equals(DataSource.toDataSource(url)) && served(url)) {
						return stream();
					}
				}
				return null;
			}
		});
	}

	private static boolean served(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			boolean some = in.read() != -1;
			in.close();
			// An error status makes getInputStream throw, which yields false; the status is read
			// after the first byte.
			return connection.getResponseCode() == 200 && some;
		} catch (java.io.IOException e) {
			return false;
		}
	}

	/** The sample stream's 10 s, its size reported once it plays. */
	private static ShadowMediaPlayer.MediaInfo stream() {
		// 10000 ms of duration and no preparation delay.
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10000, 0);
		// At 200 ms into playback, the size listener the player registered is read from
		// MediaPlayer's private field and called with 64×36.
		info.scheduleEventAtOffset(200, new ShadowMediaPlayer.MediaEvent() {
			public void run(MediaPlayer mp, ShadowMediaPlayer shadow) {
				try {
					Field listener = MediaPlayer.class.getDeclaredField("mOnVideoSizeChangedListener");
					listener.setAccessible(true);
					((MediaPlayer.OnVideoSizeChangedListener) listener.get(mp)).onVideoSizeChanged(mp, 64, 36);
				} catch (ReflectiveOperationException e) {
					// Rethrown as AssertionError so the failure ends the test with its cause.
					throw new AssertionError(e);
				}
			}
		});
		return info;
	}

	/** The window gives the video view its surface, as a device does. */
	static void showSurface(View video) {
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(video)).getFakeSurfaceHolder();
		// Iterates a copy so callbacks that register or remove others do not disturb the loop;
		// each gets created, then changed, in that order.
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 64, 36);
		}
	}
}
