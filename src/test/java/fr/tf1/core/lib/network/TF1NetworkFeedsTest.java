/*
 * Tests the network class against sample XML feeds served by a MockWebServer on the loopback
 * interface. The dispatcher maps each path under FEEDS to a resource file and rewrites the fixed
 * host in the feeds to the server's real base, unless the test has put an override for that path.
 * setUp points the root URL at the server, clears the factory cache and takes a network instance.
 * Each test loads the root first and then follows the URLs it stored. Answers are delivered on the
 * main looper, so await idles it until the Recorder is marked done.
 */
package fr.tf1.core.lib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.datamodel.Carousel;
import fr.tf1.core.lib.datamodel.Categories;
import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.Item;
import fr.tf1.core.lib.datamodel.Resources;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.TF1ObjectInterface;
import fr.tf1.core.lib.datamodel.TimeSlot;
import fr.tf1.core.lib.datamodel.TvGrid;

/**
 * TF1Network against the sample feeds of feeds/ served on 127.0.0.1: their links say
 * http://127.0.0.1:8765, which the server rewrites to its own address.
 */
@RunWith(RobolectricTestRunner.class)
public class TF1NetworkFeedsTest {

	/**
	 * Every served path is expected to start with this prefix, which the dispatcher strips to find
	 * the resource name.
	 */
	private static final String FEEDS = "/feeds/android-smartphone/";

	private MockWebServer mServer;
	private String mBase;
	/**
	 * Maps a path to a canned response, checked before the resource files so a test can force an
	 * error for one feed.
	 */
	private final Map<String, MockResponse> mOverrides = new HashMap<String, MockResponse>();
	private Context mContext;
	private TF1Network mNetwork;

	@Before
	public void setUp() throws Exception {
		mServer = new MockWebServer();
		mServer.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				// encodedPath leaves out the query, so carousel?expand=program and carousel map to
				// the same resource or override.
				String path = request.getRequestUrl().encodedPath();
				if (mOverrides.containsKey(path))
					return mOverrides.get(path);
				// The remaining slashes become underscores, so videos/top is served from
				// feeds/videos_top.xml.
				String name = path.substring(FEEDS.length()).replace('/', '_');
				InputStream in = TF1NetworkFeedsTest.class.getResourceAsStream("feeds/" + name + ".xml");
				// A feed with no resource answers 404.
				if (in == null)
					return new MockResponse().setResponseCode(404);
				String feed = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
				// Rewriting the fixed host makes every link in a feed point back at this server.
				return new MockResponse().setHeader("Content-Type", "application/xml").setBody(feed.replace("http://127.0.0.1:8765", mBase));
			}
		});
		mServer.start(InetAddress.getByName("127.0.0.1"), 0);
		// Assigned after the dispatcher is installed, which works because dispatch reads it only
		// while serving requests, and those all come later.
		mBase = "http://127.0.0.1:" + mServer.getPort();
		mContext = RuntimeEnvironment.getApplication();
		// The static root URL that reloadUrls loads; pointing it here keeps the whole chain of
		// feeds on the local server.
		DataUrlConstant.HATE_OAS_ROOT_URL = mBase + FEEDS + "root";
		TF1NetworkFactory factory = TF1NetworkFactory.getInstance(mContext);
		// Cleared so no entry left from an earlier test in the same process is reused here.
		TF1NetworkFactory.mCache.clear();
		mNetwork = factory.getTF1NetworkInstance();
	}

	@After
	public void tearDown() throws Exception {
		mServer.shutdown();
	}

	@Test
	public void rootFeedGivesTheFeedUrlsAndTheConfiguration() throws Exception {
		// Each value is set opposite to what the root feed carries, so the assertions below prove
		// that loadConfiguration overwrote it.
		Configuration.isVODActive = true;
		Configuration.login_abo = true;
		Configuration.login_download = false;
		Configuration.SydeZaFrequency = 0;

		Recorder<Resources> root = new Recorder<Resources>();
		mNetwork.reloadUrls(root);
		// as the splash screen does with the root feed
		await(root).success.loadConfiguration();

		SharedPreferences prefs = mContext.getSharedPreferences("TF1_SHARED_PREF_NAME", Context.MODE_PRIVATE);
		// The root's links are stored in shared preferences under these keys, each absolute on the
		// local server.
		assertEquals(mBase + FEEDS + "carousel", prefs.getString(TF1NetworkConstants.KEY_CAROUSEL_URL, null));
		assertEquals(mBase + FEEDS + "tvgrid", prefs.getString(TF1NetworkConstants.KEY_TV_GRID_URL, null));
		assertEquals(mBase + FEEDS + "videos/top", prefs.getString(TF1NetworkConstants.KEY_TOP_VIDEOS_URL, null));
		assertEquals(mBase + FEEDS + "promotions", prefs.getString(TF1NetworkConstants.KEY_OPESPE_URL, null));
		assertEquals(mBase + FEEDS + "videos?csa=1&sort=true&type=replay", prefs.getString(TF1NetworkConstants.KEY_TRUSTED_VIDEOS_URL, null));
		assertEquals(mBase + FEEDS + "programs?expand=videos&uniqueId=", prefs.getString(TF1NetworkConstants.KEY_PROGRAMS_UNIQUE_ID_ROOT_URL, null));

		assertFalse(Configuration.isVODActive);
		assertFalse(Configuration.login_abo);
		assertTrue(Configuration.login_download);
		assertEquals(60, Configuration.SydeZaFrequency);
		assertEquals("no", Configuration.IsSydeZaActive);
	}

	@Test
	public void carouselCategoriesAndTvGridFillTheScreensBeans() throws Exception {
		// The feed URLs are stored by the root load, so it has to finish before any other feed
		// call.
		await(reloadUrls());

		Recorder<Carousel> carousel = new Recorder<Carousel>();
		mNetwork.getCarousel(carousel, "program");
		Carousel c = await(carousel).success;
		// lastRequest drains every recorded request, so the path checked belongs to the most
		// recent call.
		RecordedRequest request = lastRequest();
		assertEquals(FEEDS + "carousel?expand=program", request.getPath());
		// Checks the media type the feed is requested with.
		assertEquals("vnd.tf1.mytf1iptv.v5+xml", request.getHeader("Accept"));
		// Three items are parsed even though the home carousel below keeps two.
		assertEquals(3, c.getItems().size());
		// the exclusive item stays out of the home carousel
		assertEquals(2, c.getCarrousel().size());
		Item first = c.getItems().get(0);
		assertEquals(mBase + "/images/grand-quiz-artwork.png", first.getArtWork());
		assertEquals(11, first.getProgram().getId());
		assertEquals(mBase + "/images/grand-quiz-thumbnail.png", first.getProgram().getSkin().getThumbnail());
		assertEquals(0xFF2A6FB0, first.getProgram().getSkin().getColor().getIntColor());
		assertEquals(mBase + FEEDS + "programs/11/videos", first.getProgram().getVideos().getAll().getLink().getHref());
		assertEquals(mBase + FEEDS + "programs/11/leanbacks", first.getProgram().getVideos().getLeanbacks().getLink().getHref());

		// a second call within max-age is answered from the memory cache, without a request
		int requests = mServer.getRequestCount();
		Recorder<Carousel> again = new Recorder<Carousel>();
		mNetwork.getCarousel(again, "program");
		// fromCache holds the second argument of onSuccess, which the listener names byPassCache.
		assertTrue(await(again).fromCache);
		// An unchanged count proves no request reached the server.
		assertEquals(requests, mServer.getRequestCount());

		Recorder<Categories> categories = new Recorder<Categories>();
		mNetwork.getCategories(categories, "programs");
		List<Category> list = await(categories).success.getCategories();
		assertEquals(FEEDS + "categories?expand=programs", lastRequest().getPath());
		assertEquals(2, list.size());
		assertEquals("Jeux", list.get(0).getTitle());
		assertEquals(2, list.get(1).getPrograms().size());
		assertEquals("Les Voisins", list.get(1).getPrograms().get(1).getTitle());
		assertEquals(mBase + FEEDS + "categories/4/videos", list.get(1).getVideos().getAll().getLink().getHref());

		Recorder<TvGrid> grid = new Recorder<TvGrid>();
		// The day and expand become query parameters, in that order.
		mNetwork.getTvGrid("2026-12-15", grid, "program");
		List<TimeSlot> slots = await(grid).success.getTimeslots();
		assertEquals(FEEDS + "tvgrid?day=2026-12-15&expand=program", lastRequest().getPath());
		assertEquals(4, slots.size());
		assertEquals("2026-12-15 13:00:00", slots.get(1).getStartDate());
		assertEquals("cellular", slots.get(1).getAvailabilities().get(1).getType());
		assertFalse(slots.get(1).getAvailabilities().get(1).isValue());
		// A slot without program data reports false from hasProgram.
		assertFalse(slots.get(1).hasProgram());
		assertEquals(mBase + "/images/grille-grand-quiz.png", slots.get(2).getImage());
		assertTrue(slots.get(2).hasProgram());
		assertEquals("Le Grand Quiz", slots.get(2).getProgram().getTitle());
	}

	@Test
	public void feedErrorsReachTheListener() throws Exception {
		await(reloadUrls());
		// a category id that is not a number
		mOverrides.put(FEEDS + "categories", new MockResponse().setBody(
				"<categories><category id=\"jeux\"><title>Jeux</title></category></categories>"));
		// The grid feed is forced to 404; JUnit makes a new instance for each test, so the
		// overrides last for this test alone.
		mOverrides.put(FEEDS + "tvgrid", new MockResponse().setResponseCode(404));

		Recorder<Categories> categories = new Recorder<Categories>();
		mNetwork.getCategories(categories, "programs");
		assertNull(await(categories).success);
		// The unreadable id gives the functional-error status, while the 404 below comes through
		// as its HTTP code.
		assertEquals(TF1ObjectInterface.STATUS_FUNCTIONAL_ERROR, categories.error.getTF1Status());

		Recorder<TvGrid> grid = new Recorder<TvGrid>();
		// The overload without expand; the override still matches because the dispatcher ignores
		// the query.
		mNetwork.getTvGrid("2026-12-15", grid);
		assertNull(await(grid).success);
		assertEquals(404, grid.error.getTF1Status());
	}

	private Recorder<Resources> reloadUrls() {
		Recorder<Resources> root = new Recorder<Resources>();
		mNetwork.reloadUrls(root);
		return root;
	}

	/**
	 * takeRequest with a zero timeout returns null once the queue is empty, so the loop keeps the
	 * last request, or null if none came since the previous drain.
	 */
	private RecordedRequest lastRequest() throws InterruptedException {
		RecordedRequest last = null;
		for (RecordedRequest r; (r = mServer.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null;)
			last = r;
		return last;
	}

	/** Runs the main looper until the listener has been called (AQuery answers on it). */
	private static <T extends TF1ObjectInterface> Recorder<T> await(Recorder<T> recorder) throws InterruptedException {
		// Gives up after 15 seconds, and the assertion then fails with the message no answer.
		long end = System.currentTimeMillis() + 15000;
		while (!recorder.done && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertTrue("no answer", recorder.done);
		return recorder;
	}

	private static class Recorder<T extends TF1ObjectInterface> implements TF1RequestListener<T> {
		/**
		 * volatile, so a write from another thread is seen by the polling loop in await.
		 */
		volatile boolean done;
		T success;
		boolean fromCache;
		TF1Error error;

		@Override
		public void onSuccess(T data, boolean byPassCache) {
			success = data;
			// Copies the second argument of onSuccess, named byPassCache here.
			fromCache = byPassCache;
			done = true;
		}

		/**
		 * Cached data does not set done, so await goes on waiting for onSuccess or onError.
		 */
		@Override
		public void onCachedDataRetrieved(T data) {
		}

		@Override
		public void onError(TF1Error error) {
			this.error = error;
			done = true;
		}
	}
}
