/*
 * Robolectric tests for the preroll. A local server serves VAST documents whose paths each test
 * maps to resource files in mDocuments. preroll() builds a Controller with do-nothing views, loads
 * media.json, and puts the state in AdFetch before calling doPreroll. It then waits until the
 * content turns LinearAd. The tests then read the scheduled ad break through Haxe's Runtime field
 * access and check the ads kept, their skippability, tracking, and the order in which ad files are
 * tried.
 */
package xplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static xplayer.service.XplayerTestSupport.await;

import haxe.lang.Runtime;
import haxe.root.Array;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xplayer.Controller;
import xplayer.model.Config;
import xplayer.model.Content;
import xplayer.model.Media;
import xplayer.parser.json.Json2Media;
import xplayer.parser.vast.model.Ad;
import xplayer.view.IControls;
import xplayer.view.ViewManager;

/**
 * The preroll of a media: AdService reads the VAST documents its ad url names, and AdController
 * schedules the ads the player can play as the next linear ad break.
 */
@RunWith(RobolectricTestRunner.class)
public class XplayerAdServiceTest {

	private MockWebServer mServer;
	/**
	 * Request path to resource name, filled by each test before preroll() and read on the server's
	 * thread. Paths outside /vast/ get a 404 whatever the map holds.
	 */
	private final java.util.Map<String, String> mDocuments = new java.util.HashMap<String, String>();

	@Before
	public void setUp() throws Exception {
		mServer = new MockWebServer();
		mServer.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				String path = request.getPath();
				if (path.startsWith("/vast/")) {
					return new MockResponse().setBody(resource(mDocuments.get(path)));
				}
				return new MockResponse().setResponseCode(404);
			}
		});
		mServer.start(InetAddress.getByName("127.0.0.1"), 0);
	}

	@After
	public void tearDown() throws Exception {
		mServer.shutdown();
	}

	private String resource(String name) {
		return XplayerTestSupport.resource(getClass(), name, mServer);
	}

	/** Views that take every call: the controller only tells the controls the next ad time. */
	private static ViewManager views() {
		// The proxy returns Boolean.FALSE for methods returning boolean, because returning null
		// from a proxy for a primitive return type throws NullPointerException. Every other call
		// gets null.
		final IControls controls = (IControls) Proxy.newProxyInstance(IControls.class.getClassLoader(), new Class<?>[]{IControls.class}, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
			}
		});
		return (ViewManager) Proxy.newProxyInstance(ViewManager.class.getClassLoader(), new Class<?>[]{ViewManager.class}, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				// Only a call whose first argument is "controls" gets the controls proxy. Calls
				// with no arguments, or with any other first argument, get null.
				return "controls".equals(args == null ? null : args[0]) ? controls : null;
			}
		});
	}

	/** Asks for the preroll of the media described in media.json, as play() does on a ready media. */
	private Controller preroll() throws Exception {
		Config config = new Config();
		final Controller controller = new Controller(config);
		controller.viewManager = views();
		// The media description is read with its addresses moved to this server's port, so the ad
		// url it names reaches the dispatcher.
		Media media = Json2Media.strToMedia(resource("media.json"), true);
		media.config = config;
		controller.state.set_media(media);
		// doPreroll runs from the AdFetch step, so the state is set to the point play() would have
		// reached.
		controller.state.set_content(Content.AdFetch);

		// doPreroll returns whether it started a request. False here means the media named no ad
		// to fetch.
		assertTrue("no preroll request", controller.adController.doPreroll());
		// This waits up to about 5 s for the ad break to be scheduled. On timeout it does not fail
		// by itself; the assertions that follow report it.
		await(() -> controller.state.content == Content.LinearAd);
		return controller;
	}

	@Test
	public void prerollVastBecomesTheScheduledAdBreak() throws Exception {
		// The preroll request path is answered with preroll.xml.
		mDocuments.put("/vast/preroll", "preroll.xml");
		Controller controller = preroll();

		assertEquals(Content.LinearAd, controller.state.content);
		Object ads = controller.state.linearAds;
		assertNotNull("no ad break", ads);
		// Only the first ad has a file this player plays; the flv-only one is left out.
		Array<?> items = (Array<?>) Runtime.getField(ads, "ads", true);
		assertEquals(1, items.length);
		assertEquals(15.0, Runtime.toDouble(Runtime.getField(ads, "duration", true)), 0.0);
		Object item = items.__get(0);
		Ad ad = (Ad) Runtime.getField(item, "ad", true);
		assertEquals("Une annonce", ad.adTitle);
		assertEquals("http://127.0.0.1:" + mServer.getPort() + "/landing", ad.linearAds.__get(0).clickThrough);
		assertTrue(Runtime.toBool(Runtime.getField(item, "skippable", true)));

		// The player tries the files in order: a refused flv moves on to the mp4 one.
		assertEquals("http://127.0.0.1:" + mServer.getPort() + "/ads/pre1.flv", controller.state.get_currentLinearAdFile().uri);
		// Asking for the next format moves to the ad's next file. The assertion below shows the
		// mp4 comes after the flv.
		controller.state.requestNextLinearAdFormat();
		assertEquals("http://127.0.0.1:" + mServer.getPort() + "/ads/pre1.mp4", controller.state.get_currentLinearAdFile().uri);
	}

	@Test
	public void wrapperIsFollowedToItsAdAndNoSkipHolds() throws Exception {
		// The wrapper document points on to /vast/inline, so both paths must be served or the
		// chain stops at the wrapper.
		mDocuments.put("/vast/preroll", "wrapper.xml");
		mDocuments.put("/vast/inline", "inline.xml");
		Controller controller = preroll();

		Array<?> items = (Array<?>) Runtime.getField(controller.state.linearAds, "ads", true);
		assertEquals(1, items.length);
		Ad ad = (Ad) Runtime.getField(items.__get(0), "ad", true);
		assertEquals("Annonce finale", ad.adTitle);
		assertEquals(20.0, Runtime.toDouble(Runtime.getField(controller.state.linearAds, "duration", true)), 0.0);
		// The no-skip marker is no tracking event, and it makes the ad unskippable.
		assertFalse(Runtime.toBool(Runtime.getField(items.__get(0), "skippable", true)));
		// The inline ad's tracking holds two events, with Complete at index 0 and the wrapper's
		// Start at index 1.
		Array<xplayer.parser.vast.model.Tracking> tracking = ad.linearAds.__get(0).trackingEvents;
		assertEquals(2, tracking.length);
		assertEquals(xplayer.parser.vast.model.Event.Complete, tracking.__get(0).event);
		// The wrapper's impression and start tracking are kept with the ad.
		assertEquals(xplayer.parser.vast.model.Event.Start, tracking.__get(1).event);
		assertTrue(ad.impressions.join(" ").contains("/track/wrapper-impression"));
	}

	@Test
	public void linearAfterACompanionCreativeIsScheduled() throws Exception {
		// This document puts a companion creative ahead of the linear one. The linear ad must
		// still be found, and the companion stays on the same Ad.
		mDocuments.put("/vast/preroll", "companion-first.xml");
		Controller controller = preroll();

		Array<?> items = (Array<?>) Runtime.getField(controller.state.linearAds, "ads", true);
		assertEquals(1, items.length);
		Ad ad = (Ad) Runtime.getField(items.__get(0), "ad", true);
		assertEquals(1, ad.companionAds.length);
		assertEquals("http://127.0.0.1:" + mServer.getPort() + "/ads/pre3.mp4", controller.state.get_currentLinearAdFile().uri);
	}
}
