/*
 * Static helpers the xplayer service tests share: reading a test resource with its addresses moved
 * to the local server's port, and pumping the main looper until a condition holds.
 */
package xplayer.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Scanner;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

/** What the xplayer service tests share: test documents on the local server, waiting on the main looper. */
final class XplayerTestSupport {

	/** The test resource, its addresses moved to the server's port. */
	static String resource(Class<?> test, String name, MockWebServer server) {
		// The "\\A" delimiter matches only at the start of input, so next() returns the whole
		// resource. Addresses written with port 8765 are then moved to the server's port.
		String text = new Scanner(test.getResourceAsStream(name), "UTF-8").useDelimiter("\\A").next();
		return text.replace("http://127.0.0.1:8765", "http://127.0.0.1:" + server.getPort());
	}

	/** Runs the main looper, the network answering on other threads, until done or about 5 s. */
	static void await(Callable<Boolean> done) throws Exception {
		// The condition is checked before each round, so when it already holds, the call returns
		// without running the looper. After 500 rounds of 10 ms it returns silently, leaving the
		// caller's assertions to report the timeout.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
