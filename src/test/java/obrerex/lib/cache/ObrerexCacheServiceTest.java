/*
 * Checks the application's image cache against a local web server that answers every path with a
 * 40×20 red PNG. The ImageId carries the image URL and a handler on its own thread that releases a
 * semaphore on each message. The first decodePicture returns null and the image arrives later;
 * after the handler's message the same call returns the bitmap, and a file named after the
 * URL-encoded address exists. Clearing the memory cache makes the next call miss and wait for
 * another message, and the server has then seen two requests.
 */
package obrerex.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import obrerex.lib.activity.ObrerexApplication;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ObrerexApplication.class)
public class ObrerexCacheServiceTest {

	/** The service the application starts downloads an image once, keeps it, and reads it back from disk. */
	@Test
	public void storesAndReturnsImageByUrl() throws Exception {
		Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		source.compress(Bitmap.CompressFormat.PNG, 100, out);
		final byte[] png = out.toByteArray();
		MockWebServer server = new MockWebServer();
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				return new MockResponse().setBody(new Buffer().write(png));
			}
		});
		// Port 0 lets the system pick a free port, read back with getPort.
		server.start(InetAddress.getByName("127.0.0.1"), 0);
		String url = "http://127.0.0.1:" + server.getPort() + "/picture.png";

		// Starts with no permits; each handler message releases one, so each tryAcquire waits for
		// exactly one notice.
		final Semaphore ready = new Semaphore(0);
		HandlerThread thread = new HandlerThread("images");
		thread.start();
		Handler handler = new Handler(thread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				ready.release();
			}
		};
		CacheService cache = ObrerexApplication.cacheservice;
		ImageId id = new ImageId(url, 1024, true, handler, 0.5, 0.5);

		// A miss answers null at once; the image comes later, signalled through the handler.
		assertNull(cache.decodePicture(id));
		assertTrue(ready.tryAcquire(10, TimeUnit.SECONDS));
		Bitmap downloaded = cache.decodePicture(id);
		assertEquals(40, downloaded.getWidth());
		assertEquals(Color.RED, downloaded.getPixel(5, 5));
		// The disk copy is named by the URL-encoded address inside urlcachedirectory.
		assertTrue(new File(CacheService.urlcachedirectory, URLEncoder.encode(url)).isFile());

		// After the memory cache is cleared the first call misses again and another notice must
		// come.
		cache.clearMemoryCache();
		assertNull(cache.decodePicture(id));
		assertTrue(ready.tryAcquire(10, TimeUnit.SECONDS));
		Bitmap fromDisk = cache.decodePicture(id);
		assertEquals(20, fromDisk.getHeight());
		assertEquals(Color.RED, fromDisk.getPixel(5, 5));
		// Two requests reached the server in all, one for each miss.
		assertEquals(2, server.getRequestCount());
		server.shutdown();
		thread.quit();
	}

}
