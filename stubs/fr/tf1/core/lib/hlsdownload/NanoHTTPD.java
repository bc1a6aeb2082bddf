// Stand-in: hands the local HTTP server on to the served library org.nanohttpd:nanohttpd 2.3.1.
package fr.tf1.core.lib.hlsdownload;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Keeps the form the server code uses: serve(uri, method, headers, parms, files) and public
 * Response constructors taking a stream or a text.
 */
public abstract class NanoHTTPD extends fi.iki.elonen.NanoHTTPD {

	public NanoHTTPD(int port) {
		super(port);
	}

	public static class Response extends fi.iki.elonen.NanoHTTPD.Response {

		/** The stream is sent chunked, then closed. */
		public Response(IStatus status, String mimeType, InputStream data) {
			super(status, mimeType, data, -1);
		}

		public Response(IStatus status, String mimeType, String txt) {
			this(status, mimeType, bytes(txt));
		}

		private Response(IStatus status, String mimeType, byte[] data) {
			super(status, mimeType, new ByteArrayInputStream(data), data.length);
		}

		private static byte[] bytes(String txt) {
			try {
				return txt == null ? new byte[0] : txt.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				return new byte[0];
			}
		}
	}

}
