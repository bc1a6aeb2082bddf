/*
 * Each call builds a new DefaultHttpClient, runs one request on the calling thread and reduces the
 * outcome to a string, null or a boolean; exceptions never escape. The GET and POST helpers share
 * execute, which accepts only status 200 with a body.
 */
package fr.tf1.core.lib.utils;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.util.List;

/**
 * Blocking HTTP calls for the web services: call them off the UI thread. The text calls give null
 * when the request fails or the status is not 200.
 */
public class ETF1_CoreHttpUtils {

	public static String getJsonString(String url) {
		try {
			return execute(new HttpGet(url));
		} catch (Exception e) {
			// Any failure, such as an invalid URL or a network error, becomes null, so callers
			// cannot tell it apart from a non-200 answer.
			return null;
		}
	}

	public static String getJsonStringFromHttps(String url) {
		// Sends the same request as getJsonString; nothing separate is done for HTTPS here.
		return getJsonString(url);
	}

	public static String postJsonString(String url, List<NameValuePair> params) {
		try {
			HttpPost post = new HttpPost(url);
			// Parameters go in an application/x-www-form-urlencoded body encoded in UTF-8.
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			return execute(post);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Calls an ad impression url; true when the server answered with a status below 400.
	 */
	public static boolean sendPub(String url) {
		try {
			// The URL is trimmed first; a null URL throws inside the try and so yields false.
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url.trim()));
			// The body is read and discarded so that the connection is released.
			if (response.getEntity() != null)
				response.getEntity().consumeContent();
			// Any status below 400 counts as success: 204 gives true, while 404 or 500 gives
			// false.
			return response.getStatusLine().getStatusCode() < 400;
		} catch (Exception e) {
			return false;
		}
	}

	private static String execute(HttpUriRequest request) throws Exception {
		HttpResponse response = new DefaultHttpClient().execute(request);
		// Only exactly 200 is accepted: a 201 or 204 also gives null, as does a response without
		// an entity.
		if (response.getStatusLine().getStatusCode() != 200 || response.getEntity() == null)
			return null;
		// UTF-8 is used when the response declares no charset.
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}

}
