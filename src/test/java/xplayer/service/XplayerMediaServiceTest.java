/*
 * Runs MediaService, SecondStreamService and the Controller against a MockWebServer on 127.0.0.1.
 * setUp installs a dispatcher that answers by request path: media descriptions, the file service,
 * the geo lookup and the second stream. Counters make the first N geo or second-stream responses
 * drop the connection partway through the body. Most tests start an asynchronous request and poll
 * with await until a callback or a controller state field is filled. config() reads the server
 * url, so it only works after setUp has started the server.
 */
package xplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xplayer.service.XplayerTestSupport.await;

import android.os.Looper;

import haxe.lang.Runtime;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import haxe.root.ApiFunctions;
import xplayer.Controller;
import xplayer.model.Config;
import xplayer.model.Content;
import xplayer.model.ContentType;
import xplayer.model.Media;
import xplayer.model.PlayerState;

/**
 * The controller asks MediaService for a media: its description, served on 127.0.0.1, becomes
 * the Media the controller plays, and the file service gives the url of its first file.
 */
@RunWith(RobolectricTestRunner.class)
public class XplayerMediaServiceTest {

	/**
	 * Started in setUp and shut down in tearDown, so each test gets its own server and port.
	 */
	private MockWebServer mServer;
	/**
	 * Body returned by the geo lookup; a test sets it before the request that needs it.
	 */
	private String mGeoAnswer;
	/**
	 * Number of geo requests still to fail; with 1, the first lookup disconnects (1 > 0, then 0)
	 * and the next succeeds (0 > 0 is false).
	 */
	private int mGeoFailures;
	/**
	 * Same countdown as mGeoFailures, but only requests to exact path /second decrement it.
	 */
	private int mSecondStreamFailures;

	@Before
	public void setUp() throws Exception {
		mServer = new MockWebServer();
		mServer.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				// The path includes the query string, so routes ending in "?" only match requests
				// that carry parameters.
				String path = request.getPath();
				try {
					if (path.equals("/media/1234")) {
						return new MockResponse().setBody(resource("media.json"));
					}
					if (path.equals("/media/5678")) {
						return new MockResponse().setBody(resource("geolocked.json"));
					}
					if (path.startsWith("/file/f1?")) {
						String url = "http://127.0.0.1:" + mServer.getPort() + "/videos/f1.mp4";
						// The absolute video url is URL-encoded into the JSON message; the first
						// test expects the decoded form as the file uri.
						return new MockResponse().setBody("{\"code\": \"200\", \"message\": \"" + URLEncoder.encode(url, "UTF-8") + "\"}");
					}
					// The && short-circuits, so the counter only drops for /second requests, and
					// this failure branch is checked before the success branch below.
					if (path.equals("/second") && mSecondStreamFailures-- > 0) {
						return new MockResponse().setBody("{}").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
					}
					if (path.equals("/second")) {
						return new MockResponse().setBody("{\"_resource\": {\"pictureUrl\": \"http://127.0.0.1/p.jpg\"}}");
					}
					if (path.startsWith("/geo?") && mGeoFailures-- > 0) {
						return new MockResponse().setBody(mGeoAnswer).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
					}
					if (path.startsWith("/geo?")) {
						return new MockResponse().setBody(mGeoAnswer);
					}
				} catch (Exception e) {
					// dispatch cannot throw checked exceptions, so resource or encoding failures
					// are rethrown unchecked.
					throw new RuntimeException(e);
				}
				// Unrouted paths such as /media/9999 get a 404; the error test expects the service
				// to report that as "500".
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

	/** A controller as PlayerImpl makes it, with a host that accepts every call. */
	private Controller controller(Config config) {
		Controller controller = new Controller(config);
		// The proxy answers every Listener method with false when it returns boolean, and null
		// otherwise.
		Object host = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ApiFunctions.Listener.class}, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
			}
		});
		controller.setNativeHandle(host);
		controller.eStatService.apiFunctions = controller.apiFunctions;
		return controller;
	}

	private Config config() {
		Config config = new Config();
		config.baseUrl = mServer.url("/").toString();
		return config;
	}

	@Test
	public void mediaDescriptionBecomesTheMediaTheControllerPlays() throws Exception {
		Config config = config();
		config.country = "FR";
		final Controller controller = controller(config);

		controller.doSetMediaRef("1234", null, null, null);
		await(() -> controller.state.media != null);

		Media media = controller.state.media;
		assertNotNull("no media", media);
		assertNull(media.errorCode);
		assertEquals("Un essai", media.title);
		assertEquals(90.0, controller.state.duration, 0.0);
		assertEquals(PlayerState.Ready, controller.state.playerState);
		assertEquals("essai", Runtime.toString(Runtime.getField(Runtime.getField(media.adData, "adUrls", true), "estatS2", true)));

		// What the controller does on reaching the media fetch step
		controller.state.set_content(Content.MediaFetch);
		// With content at MediaFetch, starting at 0.0 triggers the file-service request that fills
		// partialMedia.
		controller.state.startMedia(0.0);
		await(() -> controller.state.partialMedia != null);

		Object file = controller.state.partialMedia;
		assertNotNull("no media file", file);
		assertEquals("http://127.0.0.1:" + mServer.getPort() + "/videos/f1.mp4", Runtime.toString(Runtime.getField(file, "uri", true)));
		assertEquals(ContentType.Vod, Runtime.getField(file, "type", true));
		assertEquals(60.0, Runtime.getField_f(file, "end", true), 0.0);
		assertEquals(Content.PartialMedia, controller.state.content);
	}

	@Test
	public void unreadableOrGeolockedMediaCarryTheirError() throws Exception {
		final Media[] got = new Media[1];
		haxe.lang.Function onData = mediaInto(got);

		// No description at that reference
		Config config = config();
		config.country = "FR";
		// No route serves 9999, so the description request fails.
		new MediaService(config).getMediaFromRef("9999", -1, false, onData, null);
		await(() -> got[0] != null);
		assertEquals("500", got[0].errorCode);

		// Geolocked for FR and BE; the lookup places the user elsewhere
		got[0] = null;
		mGeoAnswer = "<geo><clientIP>10.1.2.3</clientIP><pays>DE</pays></geo>";
		// No country is set here, so the service has to look it up, and the lookup writes the
		// answer back into this config.
		Config unknownCountry = config();
		new MediaService(unknownCountry).getMediaFromRef("5678", -1, false, onData, null);
		await(() -> got[0] != null);
		assertEquals("403", got[0].errorCode);
		assertEquals(MediaService.GEOLOCKED_MESSAGE, got[0].errorDescription);
		assertEquals("DE", unknownCountry.country);

		// The same media for a user in an allowed country
		got[0] = null;
		mGeoAnswer = "<geo><clientIP>10.1.2.4</clientIP><pays>BE</pays></geo>";
		// A fresh config without a country repeats the lookup, which now answers BE.
		new MediaService(config()).getMediaFromRef("5678", -1, false, onData, null);
		await(() -> got[0] != null);
		assertNull(got[0].errorCode);
		assertEquals("5678", got[0].id);
	}

	@Test
	public void failedGeoLookupIsRetriedAtTheMediaGeoAddress() throws Exception {
		final Media[] got = new Media[1];
		haxe.lang.Function onData = mediaInto(got);

		// The first lookup at the description's geo address fails; the retry asks there again
		mGeoFailures = 1;
		mGeoAnswer = "<geo><clientIP>10.1.2.4</clientIP><pays>BE</pays></geo>";
		Config config = config();
		new MediaService(config).getMediaFromRef("5678", -1, false, onData, null);
		await(() -> got[0] != null);
		assertNull(got[0].errorCode);
		assertEquals("BE", config.country);
	}

	@Test
	public void secondStreamIsAskedAgainAfterAFailedFirstRequest() throws Exception {
		final String[] picture = new String[1];
		SecondStreamService service = new SecondStreamService();
		// Arity 1: the service passes the picture url as o.
		service.onPictureUrlUpdate = new haxe.lang.Function(1, 0) {
			@Override
			public Object __hx_invoke1_o(double f, Object o) {
				picture[0] = (String) o;
				return null;
			}
		};

		mSecondStreamFailures = 1;
		service.start(mServer.url("/second").toString());
		// Each look lets the refresh time go by
		await(() -> {
			// Each poll advances the main looper by refreshTime seconds, so the refresh scheduled
			// after the failed request gets to run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(service.refreshTime));
			return picture[0] != null;
		});
		// Stopped before asserting so that no further refresh runs after the test.
		service.stop();
		assertEquals("http://127.0.0.1/p.jpg", picture[0]);
	}

	@Test
	public void timeslotWithoutProgramLeavesTheProgramFlagsAsTheyWere() throws Exception {
		Controller controller = controller(config());
		// Set beforehand so the test can tell whether a timeslot without a program resets the
		// flag.
		controller.state.set_startOverEnabled(true);

		// Between two programs the connect service hands over a timeslot that embeds none
		Object json = new haxe.format.JsonParser("{\"name\": \"Interlude\", \"startTimestamp\": 1700000000}").parseRec();
		controller.connectService.onTimeslot.__hx_invoke1_o(0., new xplayer.model.Timeslot(json));

		assertTrue(controller.state.startOverEnabled);
	}

	/** A media callback that keeps the media it is given in got[0]. */
	private static haxe.lang.Function mediaInto(final Media[] got) {
		// Arity 1: the service passes the Media as o.
		return new haxe.lang.Function(1, 0) {
			@Override
			public Object __hx_invoke1_o(double f, Object o) {
				got[0] = (Media) o;
				return null;
			}
		};
	}
}
