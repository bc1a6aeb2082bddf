// Stand-in for the content servers: serves the feed files of a folder over HTTP on this machine.
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves GET requests from a folder: the request path names the file (a folder's own feed is
 * its file "index"). A request with a query is answered by the file named with its path and
 * query where there is one ("videos?uniqueId=1" beside the folder "videos"), else the query is
 * ignored (one file answers every day or filter of a feed). Unknown paths and paths that leave
 * the folder answer 404.
 */
public class FeedServer implements HttpHandler {

	private final File root;
	private HttpServer server;

	public FeedServer(File root) {
		this.root = root;
	}

	public FeedServer start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// an ad address puts a random number before the ad's position ("/123@fullscreen"): the
		// file named by the position answers it
		String path = exchange.getRequestURI().getPath().replaceAll("/[0-9]+@", "/");
		String query = exchange.getRequestURI().getRawQuery();
		File file = new File(root, path + "?" + query).getCanonicalFile();
		if (query == null || !file.isFile()) {
			file = new File(root, path).getCanonicalFile();
		}
		if (file.isDirectory()) {
			file = new File(file, "index");
		}
		byte[] body;
		int status = 200;
		if (file.isFile() && file.getPath().startsWith(root.getCanonicalPath() + File.separator)) {
			body = Files.readAllBytes(file.toPath());
			exchange.getResponseHeaders().set("Content-Type", contentType(file.getName(), body));
		} else {
			status = 404;
			body = "not found".getBytes("UTF-8");
		}
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** By extension, else by the first byte: feed paths often have no extension. */
	private static String contentType(String name, byte[] body) {
		if (name.endsWith(".png")) {
			return "image/png";
		} else if (name.endsWith(".jpg")) {
			return "image/jpeg";
		} else if (name.endsWith(".mp4")) {
			return "video/mp4";
		}
		char first = body.length > 0 ? (char) body[0] : ' ';
		if (first == '<' && new String(body, 0, Math.min(body.length, 20)).toLowerCase().contains("html")) {
			return "text/html; charset=utf-8";
		} else if (first == '<') {
			return "application/xml; charset=utf-8";
		} else if (first == '{' || first == '[') {
			return "application/json; charset=utf-8";
		}
		return "text/plain; charset=utf-8";
	}

	public static void main(String[] args) throws IOException {
		new FeedServer(new File(args[0])).start(Integer.parseInt(args[1]));
	}
}
