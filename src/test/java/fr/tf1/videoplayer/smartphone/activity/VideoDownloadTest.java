/*
 * Walks a video download through the app under Robolectric, with a feed server started per test
 * from the sample feed tree or an edited copy of it. Each test opens a video page through the
 * replay menu and taps download. It then runs the DownloadService the app asked for by hand,
 * because Robolectric only records started services. Before and after each test the network
 * layer's static feed cache is emptied and the download cache directory deleted, since both
 * outlast a test. The download states of specific video ids still linger in the process, which is
 * why each test uses a different video. The main test also stops the server and plays the stored
 * copy through the app's own local server.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static fr.tf1.videoplayer.smartphone.activity.AppRun.await;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.awaitText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.findWithText;
import static fr.tf1.videoplayer.smartphone.activity.AppRun.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import feedserver.FeedServer;
import fr.tf1.core.lib.hlsdownload.DownloadService;
import fr.tf1.core.lib.hlsdownload.VideoActivity;
import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoSerializationUtils;
import fr.tf1.core.lib.hlsdownload.VideoUtils;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteDetailVideoPageActivity;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVideosPageActivity;

/**
 * A video's download, from its page to the downloads page, the stream coming from the sample
 * delivery service on this machine (stubs/feeds/delivery).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {

	/**
	 * Title of the video used by the main test and the expiry test.
	 */
	private static final String TITLE = "Émission du 12 décembre";

	/**
	 * Set by each test and stopped in the after hook; the main test stops it itself and sets it to
	 * null so it is not stopped twice.
	 */
	private FeedServer server;

	/** A phone whose storage is mounted and has room; the app starts with no feeds kept. */
	@Before
	public void mountStorage() throws Exception {
		forgetFeeds();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers block counts for the external storage path so a free-space check there sees
		// room instead of Robolectric's default empty stats.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
	}

	/** The downloads and feeds kept in the process outlive the test: forget them. */
	@After
	public void stopServer() throws Exception {
		if (server != null) {
			server.stop();
		}
		// The serialized download states, files such as 21101_done and 21102_error, live under
		// CACHE; deleting it keeps one test's state from reaching the next.
		VideoUtils.deleteRecursively(new File(VideoSerializationUtils.CACHE));
		forgetFeeds();
	}

	@Test
	public void videoDownloadedFromItsPagePlaysOfflineFromTheDownloadsPageUntilDeleted() throws Exception {
		server = AppRun.startFeedServer("stubs/feeds");
		SmartPhoneNavigationActivity nav = AppRun.launchToHome();
		Activity page = openVideoPage(nav, TITLE);
		awaitText(page, page.getString(R.string.telecharger_video));
		page.findViewById(R.id.btn_download).performClick();
		startDownloadService();
		awaitText(page, page.getString(R.string.voir_video));
		// Downloads are stored under a directory named after the video id, here 21101.
		final File stored = new File(Environment.getExternalStorageDirectory(), ".MYTF1/HLS/21101");
		// The stored segment must match the sample stream's segment byte for byte.
		assertArrayEquals(segment("seg2.ts"), Files.readAllBytes(new File(stored, "seg2.ts").toPath()));

		// offline from here
		server.stop();
		server = null;
		// With the server down, the downloads page must list the video from what is stored on the
		// phone alone.
		nav.findViewById(R.id.main_menu_button_4g).performClick();
		awaitText(nav, TITLE);
		findWithText(nav.findViewById(R.id.list), TITLE).performClick();
		Activity player = next(nav, VideoActivity.class);
		final VideoView video = (VideoView) player.findViewById(R.id.videoview);
		assertTrue(await(new AppRun.Check() {
			public boolean ok() {
				return video.isPlaying();
			}
		}));
		// what the local server hands the player: the stored playlists and segments
		String local = "http://127.0.0.1:1500/.MYTF1/HLS/21101/";
		// The player is handed the master playlist from port 1500 on this machine, not the feed
		// server; the playlist must point at the stored variant playlist, and a segment read back
		// must match the sample bytes.
		assertEquals(local + "21101.m3u8", shadowOf(video).getVideoURIString());
		assertTrue(new String(bytes(local + "21101.m3u8"), "UTF-8").contains(local + "v300.m3u8"));
		assertArrayEquals(segment("seg0.ts"), bytes(local + "seg0.ts"));

		// Edit mode is what gives the rows their delete buttons.
		nav.findViewById(R.id.btn_edit).performClick();
		// lays the rows out again, with their delete buttons
		AppRun.texts(nav);
		nav.findViewById(R.id.btn_delete).performClick();
		// The empty-list label is HTML in the resources, so it is compared as the plain text
		// Html.fromHtml renders.
		awaitText(nav, Html.fromHtml(nav.getString(R.string.no_video_label)).toString());
		assertTrue(await(new AppRun.Check() {
			public boolean ok() {
				// Polled because the files may be removed after the label shows; both the stored
				// directory and the _done state file must go.
				return !stored.exists() && !new File(VideoSerializationUtils.CACHE, "21101_done").exists();
			}
		}));
	}

	@Test
	public void failedDeliveryAnswerEndsInTheDownloadErrorMessage() throws Exception {
		// The delivery service answers "unknown media" instead of the master playlist address, so
		// resolving the stream fails.
		server = AppRun.startFeedServer(feedsWith("delivery/services/Delivery",
				"http://127.0.0.1:8765/delivery/streams/sample/master.m3u8", "unknown media"));
		// another video than the other tests', whose download state stays in the process
		Activity page = openVideoPage(AppRun.launchToHome(), "La question à 10 000 euros");
		awaitText(page, page.getString(R.string.telecharger_video));
		page.findViewById(R.id.btn_download).performClick();
		final Service service = startDownloadService();
		awaitText(page, page.getString(R.string.erreur_telechargement));
		// the failed download is not queued again: the service ends
		assertTrue(await(new AppRun.Check() {
			public boolean ok() {
				return shadowOf(service).isStoppedBySelf();
			}
		}));
		// The failure is recorded as a state file named after the video id with an _error suffix.
		assertTrue(new File(VideoSerializationUtils.CACHE, "21102_error").exists());
	}

	@Test
	public void masterPlaylistWithAVersionLineKeepsItsChosenStreamOnceDownloaded() throws Exception {
		// Adds a version line after the master playlist's header; the rewritten playlist must
		// still keep the stream line with BANDWIDTH=300000 pointing at the local copy.
		server = AppRun.startFeedServer(feedsWith("delivery/streams/sample/master.m3u8",
				"#EXTM3U\n", "#EXTM3U\n#EXT-X-VERSION:3\n"));
		// the carousel's video, whose download state stays in the process: deleted at the end
		Activity page = openVideoPage(AppRun.launchToHome(), "Best of du 12 décembre");
		awaitText(page, page.getString(R.string.telecharger_video));
		page.findViewById(R.id.btn_download).performClick();
		startDownloadService();
		try {
			awaitText(page, page.getString(R.string.voir_video));
			File master = new File(Environment.getExternalStorageDirectory(), ".MYTF1/HLS/21001/21001.m3u8");
			assertTrue(new String(Files.readAllBytes(master.toPath()), "UTF-8").contains(
					"BANDWIDTH=300000,RESOLUTION=64x36\nhttp://127.0.0.1:1500/.MYTF1/HLS/21001/v300.m3u8"));
		} finally {
			// Removes the download even when an assertion fails, since its state would otherwise
			// stay in the process for later tests.
			VideoDownloadManager.getInstance().removeVideo(page, "21001");
		}
	}

	@Test
	public void videoPastItsExpiryOffersNoDownload() throws Exception {
		// The feed's end-of-validity for this video is replaced by the earlier value, putting the
		// video past its expiry, so the page must hide its download status view.
		server = AppRun.startFeedServer(feedsWith("feeds/android-smartphone/programs/11/videos",
				"<endValidityDate>2099-01-12 21:00:00", "<endValidityDate>2026-01-12 21:00:00"));
		Activity page = openVideoPage(AppRun.launchToHome(), TITLE);
		// The description text shows the page has finished loading before the status view is
		// checked.
		awaitText(page, "Les huit candidats s'affrontent pour la finale.");
		assertEquals(View.GONE, page.findViewById(R.id.videostatusview).getVisibility());
	}

	/** From the home page to a video of the first programme, through the replay menu. */
	private static Activity openVideoPage(SmartPhoneNavigationActivity nav, String title) throws Exception {
		// The replay menu, then the programme whose title appears in the pager, then the video by
		// title in that programme's list; each step waits for its text before clicking.
		nav.findViewById(R.id.menu_replay).performClick();
		awaitText(nav, "Le jeu de culture générale du samedi soir");
		findWithText(nav.findViewById(R.id.pager), "Le jeu de culture générale du samedi soir").performClick();
		Activity videos = next(nav, SmartPhoneMiniSiteVideosPageActivity.class);
		awaitText(videos, title);
		findWithText(videos.findViewById(R.id.list), title).performClick();
		return next(videos, SmartPhoneMiniSiteDetailVideoPageActivity.class);
	}

	/** Runs the download service the app asked for. */
	private static Service startDownloadService() {
		Intent intent;
		// Skips recorded service intents until the DownloadService one; if the queue runs out
		// first, the intent is null and the loop throws.
		do {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (!DownloadService.class.getName().equals(intent.getComponent().getClassName()));
		// Builds and creates the service with the recorded intent and delivers one start command
		// with flags 0 and start id 1, as the system would.
		return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
	}

	/** A copy of the sample feeds where one file has a text replaced. */
	private static String feedsWith(String file, String text, String by) throws Exception {
		// A fresh temporary directory per call, filled with the whole sample tree before one file
		// is edited.
		File feeds = Files.createTempDirectory("feeds").toFile();
		copy(new File("stubs/feeds"), feeds);
		Path changed = new File(feeds, file).toPath();
		String content = new String(Files.readAllBytes(changed), "UTF-8");
		// Without this check a missing text would make replace change nothing and the test run on
		// the unedited feeds.
		assertTrue(content.contains(text));
		Files.write(changed, content.replace(text, by).getBytes("UTF-8"));
		return feeds.getPath();
	}

	/**
	 * Copies a tree recursively; Files.copy refuses an existing target, which a fresh directory
	 * never has.
	 */
	private static void copy(File from, File to) throws IOException {
		if (from.isDirectory()) {
			to.mkdirs();
			for (String name : from.list()) {
				copy(new File(from, name), new File(to, name));
			}
		} else {
			Files.copy(from.toPath(), to.toPath());
		}
	}

	private static void forgetFeeds() throws Exception {
		// mCache is a private static field, so it is read with a null target; it can still be null
		// before any request, hence the check.
		Field cache = TF1NetworkFactory.class.getDeclaredField("mCache");
		cache.setAccessible(true);
		if (cache.get(null) != null) {
			((Map<?, ?>) cache.get(null)).clear();
		}
	}

	/**
	 * Reference bytes read straight from the sample stream directory, for byte comparisons with
	 * stored or served segments.
	 */
	private static byte[] segment(String name) throws IOException {
		return Files.readAllBytes(new File("stubs/feeds/delivery/streams/sample", name).toPath());
	}

	/**
	 * Reads a URL's whole body with the library's readBytes, closing the stream even when reading
	 * throws.
	 */
	private static byte[] bytes(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			return VideoUtils.readBytes(in);
		} finally {
			in.close();
		}
	}
}
