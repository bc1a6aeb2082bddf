/*
 * Overrides put and get of java.net.CookieManager so that cookies received by java.net connections
 * are written into the WebView cookie manager and request cookies are read back from it, keyed by
 * the full URI string.
 */
package fr.tf1.player.utils;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * java.net cookie handler that keeps its cookies in the WebView's cookie manager, so that
 * HttpURLConnection requests and WebViews share one session.
 */
public class WebkitCookieManagerProxy extends CookieManager {

	public WebkitCookieManagerProxy(CookieStore store, CookiePolicy cookiePolicy) {
		super(store, cookiePolicy);
	}

	@Override
	public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
		// Missing arguments are silently ignored when storing, whereas get throws for them.
		if (uri == null || responseHeaders == null) {
			return;
		}
		android.webkit.CookieManager webkitCookies = android.webkit.CookieManager.getInstance();
		for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
			// Header names are compared case-insensitively, and the null key of a status-line
			// entry never matches; each value is passed to webkit unchanged, so webkit's own
			// attribute parsing applies.
			if ("Set-Cookie".equalsIgnoreCase(header.getKey()) || "Set-Cookie2".equalsIgnoreCase(header.getKey())) {
				for (String value : header.getValue()) {
					webkitCookies.setCookie(uri.toString(), value);
				}
			}
		}
	}

	@Override
	public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
		if (uri == null || requestHeaders == null) {
			throw new IllegalArgumentException("Argument is null");
		}
		// Returns a new map with at most one entry: "Cookie", holding webkit's whole cookie string
		// for the URI, or an empty map when webkit has none.
		Map<String, List<String>> cookies = new HashMap<String, List<String>>();
		String cookie = android.webkit.CookieManager.getInstance().getCookie(uri.toString());
		if (cookie != null) {
			cookies.put("Cookie", Collections.singletonList(cookie));
		}
		return cookies;
	}

}
