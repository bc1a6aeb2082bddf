/*
 * Works out whether the device is on Wi-Fi, a home mobile network or roaming abroad, then hands a
 * URL for the player to a Handler as Message.obj. When roaming, it posts a local asset page at
 * once. Otherwise it signs a request with an MD5 key built from a fixed media id, the app name, a
 * secret and the current time. It then posts the request as a form on a background thread and
 * forwards the response's message field. The handler gets nothing when the request or the JSON
 * parse fails.
 */
package fr.tf1.player.views.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLiveUrlPlayer {

	private static final String WAT_URL = "http://api.wat.tv/services/Delivery";
	private static final String APP_NAME = "android/Tf1news/1.0";
	private static final String SECRET_KEY = "SECRET_KEY_PLACEHOLDER";

	/**
	 * ctx must reach the connectivity, telephony and content resolver services and be able to
	 * build a WebView; handler receives at most one Message per call.
	 */
	public static void getUrl(final Context ctx, final Handler handler) {

		// Connection type: "WIFI", "3G" or "roaming" (abroad on a mobile network)
		String type;
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			// With no active network, telephony decides. Roaming is reported only when the network
			// roams and the SIM country differs from the network country, so roaming inside the
			// SIM's own country counts as 3G.
			if (cm.getActiveNetworkInfo() == null) {
				TelephonyManager teleMgr = (TelephonyManager) ctx.getSystemService(
						Context.TELEPHONY_SERVICE);

				if (!teleMgr.isNetworkRoaming()) {
					type = "3G";
				} else {
					if (teleMgr.getSimCountryIso().equals(teleMgr.getNetworkCountryIso())) {
						type = "3G";
					} else {
						type = "roaming";
					}
				}
			} else {
				// Any active network not named WIFI, such as a mobile network, is treated as 3G.
				if (cm.getActiveNetworkInfo().getTypeName().equals("WIFI")) {
					type = "WIFI";
				} else {
					type = "3G";
				}

				// A mobile network flagged as roaming gets the same telephony country check as the
				// no-network case.
				if (type.equals("3G") && cm.getActiveNetworkInfo().isRoaming()) {
					TelephonyManager teleMgr = (TelephonyManager) ctx.getSystemService(
							Context.TELEPHONY_SERVICE);
					if (!teleMgr.isNetworkRoaming()) {
						type = "3G";
					} else {
						if (teleMgr.getSimCountryIso().equals(teleMgr.getNetworkCountryIso())) {
							type = "3G";
						} else {
							type = "roaming";
						}
					}
				}
			}
		} catch (Exception e) {
			// If reading the connectivity state throws, the type is still derived from telephony
			// alone, so type is assigned on every path before use.
			TelephonyManager teleMgr = (TelephonyManager) ctx.getSystemService(
					Context.TELEPHONY_SERVICE);
			if (!teleMgr.isNetworkRoaming()) {
				type = "3G";
			} else {
				if (teleMgr.getSimCountryIso().equals(teleMgr.getNetworkCountryIso())) {
					type = "3G";
				} else {
					type = "roaming";
				}
			}
		}

		// Roaming
		if (type.equals("roaming")) {
			// The roaming page is sent on the caller's thread and no request is made.
			Message m = Message.obtain();
			m.obj = "file:///android_asset/roaming.html";
			handler.sendMessage(m);
			// Donne la bonne URL : 3G, WIFI ...
		} else {
			final long time = System.currentTimeMillis();
			final String appName = APP_NAME;
			final String secret = SECRET_KEY;
			final String mediaId = "10937747";
			// Fields are joined with dashes; with time 1000 the input is
			// mediaId-secret-appName-secret-1000. The same time is appended after the hash in
			// authKey, giving hash/1000.
			String forhash = mediaId + "-" + secret + "-" + appName + "-" + secret + "-" + time;
			final String hash = md5(forhash);
			String hashtodraw = hash + "/" + time;
			// The WebView is built only to read the default user agent string sent below.
			WebView w = new WebView(ctx);

			final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("udid", Settings.Secure.getString(ctx
					.getContentResolver(), Settings.Secure.ANDROID_ID)));
			nameValuePairs.add(new BasicNameValuePair("useragent", w.getSettings()
					.getUserAgentString()));
			nameValuePairs.add(new BasicNameValuePair("context", type));
			nameValuePairs.add(new BasicNameValuePair("deviceType", "tab"));
			nameValuePairs.add(new BasicNameValuePair("appName", appName));
			nameValuePairs.add(new BasicNameValuePair("authKey", hashtodraw));
			nameValuePairs.add(new BasicNameValuePair("mediaId", mediaId));
			// mediaId is a non-empty literal here, so this selects getURL.
			nameValuePairs.add(new BasicNameValuePair("method", mediaId != null
					&& !mediaId.equals("") ? "getURL" : "getLiveURL"));

			// The POST runs off the caller's thread; the Handler delivers the message on its own
			// looper's thread.
			new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						String data = sendRequestToServerWithPost(ctx, nameValuePairs);
						// A null body means the request failed. A body without a message string
						// throws JSONException, which is only logged, so in both cases the handler
						// gets nothing.
						if (data != null) {
							JSONObject o = new JSONObject(data);
							String message = o.getString("message");
							Message m = Message.obtain();
							m.obj = message;
							handler.sendMessage(m);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}.start();

		}
	}

	/**
	 * Sends the pairs as a UTF-8 form POST and returns the whole body, or null on any exception
	 * such as a timeout or I/O error.
	 */
	private static String sendRequestToServerWithPost(Context ctx, ArrayList<NameValuePair> nameValuePairs) {
		HttpPost httppost = new HttpPost(WAT_URL);
		String responseString = null;
		HttpParams httpParameters = new BasicHttpParams();
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);

		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			// Both timeouts are 3000 ms, set on the parameter object the client was built with.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
			HttpConnectionParams.setSoTimeout(httpParameters, 3000);
			HttpResponse response = httpClient.execute(httppost);
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity()
					.getContent()));
			String temp;
			StringBuilder tempBuilder = new StringBuilder();
			// readLine drops line terminators, so a multi-line body is concatenated into one line
			// before JSON parsing.
			while ((temp = reader.readLine()) != null) {
				tempBuilder.append(temp);
			}
			httpClient.getConnectionManager().shutdown();
			responseString = tempBuilder.toString();
		} catch (Exception e) {
			responseString = null;
		}

		return responseString;
	}

	/**
	 * Returns the 32-character lowercase hex MD5 of s, encoded with the platform default charset,
	 * or null if MD5 is unavailable.
	 */
	private static String md5(final String s) {
		final String MD5 = "MD5";
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance(MD5);
			digest.reset();
			digest.update(s.getBytes());
			byte[] messageDigest = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			int size = messageDigest.length;
			hexString.ensureCapacity(size << 1);
			for (int i = 0; i < size; i++) {
				// Each byte becomes two hex digits, high nibble first, so 0xA3 gives a then 3 and
				// 0x05 keeps its leading 0.
				hexString.append(Character.forDigit((messageDigest[i] & 0xF0) >> 4, 16));
				hexString.append(Character.forDigit(messageDigest[i] & 0x0F, 16));
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}
}
