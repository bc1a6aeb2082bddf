/*
 * Runs the local HLS server against shadowed external storage and checks its answers over raw
 * HTTP. setUp mounts the storage, writes one segment under the root and one file in the root's
 * parent, then starts the server on a port the system chooses. Each test sends a request and
 * inspects the whole response text. One test expects the stored segment with status 200; the other
 * expects that paths climbing above the root, written plainly or percent-encoded, never return the
 * content of the parent's file.
 */
package fr.tf1.core.lib.hlsdownload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HLSServerStorageTest {

	private HLSServer server;
	private File root;

	@Before
	public void setUp() throws Exception {
		// The mounted state is set before the directory is read, so the storage counts as
		// available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		root = Environment.getExternalStorageDirectory();
		write(new File(root, ".MYTF1/HLS/42/seg1.ts"), "segment-bytes");
		// Placed one level above the root, as the target of the climbing paths in the second test.
		write(new File(root.getParentFile(), "secret.txt"), "outside");
		// Port 0 lets the server take a free port, read back through getListeningPort.
		server = new HLSServer(0);
		server.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static void write(File f, String content) throws Exception {
		// The result of mkdirs is not checked, so a folder that could not be made shows up as an
		// exception from FileOutputStream.
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(content.getBytes("UTF-8"));
		out.close();
	}

	/** Raw request, so that no client tidies the path first. */
	private String get(String path) throws Exception {
		Socket socket = new Socket("127.0.0.1", server.getListeningPort());
		try {
			OutputStream out = socket.getOutputStream();
			// Connection: close asks the server to end the stream after its response, so the read
			// loop below reaches -1.
			out.write(("GET " + path + " HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
			out.flush();
			InputStream in = socket.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			// Reads to the end of the stream, so the result holds the status line, the headers and
			// the body.
			while ((n = in.read(b)) != -1)
				buf.write(b, 0, n);
			return buf.toString("UTF-8");
		} finally {
			socket.close();
		}
	}

	@Test
	public void servesAStoredSegment() throws Exception {
		String response = get("/.MYTF1/HLS/42/seg1.ts");
		assertTrue(response, response.startsWith("HTTP/1.1 200"));
		assertTrue(response, response.contains("segment-bytes"));
	}

	@Test
	public void refusesAPathLeavingTheStorageRoot() throws Exception {
		// A plain .. segment directly under the root; both the status and the content are checked.
		String response = get("/../secret.txt");
		assertFalse(response, response.startsWith("HTTP/1.1 200"));
		assertFalse(response, response.contains("outside"));
		// Three encoded dot segments climb from .MYTF1/HLS through the root to its parent, where
		// secret.txt lies; this case checks the content alone.
		response = get("/.MYTF1/HLS/%2e%2e/%2e%2e/%2e%2e/secret.txt");
		assertFalse(response, response.contains("outside"));
	}
}
