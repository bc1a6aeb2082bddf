/*
 * Exercises DataManager's alert loading against a local web server that answers program 42's page
 * from a test resource and 500 for anything else. Each load waits on a Result listener whose latch
 * counts down on either callback, since the manager answers on another thread. One test checks
 * that a fetched page is written to the text cache under "Alert" plus the id, and that a second
 * load sends no request. The other plants an expired cached page and checks that the failed
 * refetch is reported as an error, not as the old data.
 */
package obrerex.lib.wsaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.tf1.core.lib.data.DataAlert;
import fr.tf1.core.lib.data.DataManager;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.Alert;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import obrerex.lib.activity.ObrerexApplication;
import obrerex.lib.core.Constant;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ObrerexApplication.class)
public class ObrerexDataGenericManagerTest {

	private MockWebServer server;

	/** Records what the manager reported on its loading thread. */
	private static class Result implements DataResponseListener {
		/**
		 * One count: the first callback, data or error, ends the wait.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		/**
		 * Written on the loading thread and read after await; the latch's countDown and await make
		 * these writes visible to the test thread.
		 */
		Data data;
		boolean error;

		@Override
		public void onDataReceived(Data data) {
			this.data = data;
			done.countDown();
		}

		@Override
		public void onDataError() {
			error = true;
			done.countDown();
		}
	}

	@Before
	public void setUp() throws Exception {
		InputStream in = getClass().getResourceAsStream("alerts.json");
		final String alerts = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		server = new MockWebServer();
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				// Only program 42 has a page; program 7 gets a 500.
				if ("/alerts/program_id/42".equals(request.getPath())) {
					return new MockResponse().setBody(alerts);
				}
				return new MockResponse().setResponseCode(500);
			}
		});
		server.start(InetAddress.getByName("127.0.0.1"), 0);
		// A static base address; for id 42 the manager must reach /alerts/program_id/42, so it
		// appends program_id/ and the id to this base.
		DataUrlConstant.URL_NOTIF_PAGE = "http://127.0.0.1:" + server.getPort() + "/alerts/";
	}

	@After
	public void tearDown() throws Exception {
		server.shutdown();
	}

	private Result loadAlerts(String programId) throws InterruptedException {
		Result result = new Result();
		DataManager.getInstance().getDataAlert(programId, result);
		// Fails if neither callback arrives within 10 seconds.
		assertTrue(result.done.await(10, TimeUnit.SECONDS));
		return result;
	}

	/** A page is parsed from the service, stored in the text cache, and then served from there. */
	@Test
	public void fetchesPageThenServesItFromTextCache() throws Exception {
		Result first = loadAlerts("42");
		assertEquals(2, ((DataAlert) first.data).getListAlert().size());
		// The cache file is named "Alert" plus the id in Constant.directoryCacheText.
		assertTrue(new File(Constant.directoryCacheText, "Alert42").isFile());

		Result second = loadAlerts("42");
		assertEquals(2, ((DataAlert) second.data).getListAlert().size());
		// One request across two loads shows the second was served from the cache.
		assertEquals(1, server.getRequestCount());
	}

	/** An expired cached page is fetched again, and a failed fetch is reported as an error. */
	@Test
	public void expiredPageWhoseFetchFailsIsReportedAsError() throws Exception {
		DataAlert old = new DataAlert();
		old.getListAlert().add(new Alert("1", "start", "When the show starts", 1));
		// An expiry one second in the past marks the page as expired.
		old.setExpireTime(System.currentTimeMillis() - 1000);
		// Written under the name the manager uses for program 7, so the load finds it first.
		SerializationDataUtils.serialiser(old, "Alert7");

		Result result = loadAlerts("7");
		assertTrue(result.error);
		assertNull(result.data);
		// The expired page caused one fetch, which got the 500, and the old page was not handed
		// back as data.
		assertEquals(1, server.getRequestCount());
	}

}
