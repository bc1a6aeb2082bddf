/*
 * Resolves a playable stream URL for a media id and hands it to a Handler as Message.obj. getUrl
 * first labels the connection "WIFI", "3G" or "roaming". Roaming stops there and sends a local
 * asset page. Otherwise it builds a form signed with an MD5 over the id, a decrypted key, the app
 * name and a timestamp, and posts it on a background thread through sendRequestToServerWithPost.
 * The "message" field of the JSON reply, with two flag parameters added, is what reaches the
 * handler. If the request or the JSON parsing fails, no message is sent at all.
 */
package fr.tf1.core.lib.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import fr.tf1.core.lib.ChangeLog;
import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.R;

import obrerex.lib.utils.ObrerexLog;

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
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUrlPlayer {

	public static void getUrl(final String fmescId,final Context ctx,final Handler h) {

		// temp is assigned one of the three labels on every path that completes, and the check
		// after the try/catch reads it.
		String temp = null;
		try{
			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			// With no active network the telephony roaming state decides; roaming inside the SIM's
			// own country still counts as "3G", e.g. SIM "fr" on network "fr" gives "3G", SIM "fr"
			// on network "be" gives "roaming".
			if (cm.getActiveNetworkInfo() == null) {
				TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE); 
				if (!tm.isNetworkRoaming()){
					temp ="3G"; 
				}
				else {
					String simCountry = tm.getSimCountryIso(); 
					String networkCountry = tm.getNetworkCountryIso();
					if(simCountry.equals(networkCountry)){
						temp ="3G"; 
					}
					else {
						temp ="roaming"; 
					}
				}		                
			}
			else {
				// Any type name other than "WIFI", e.g. "MOBILE", is treated as "3G".
				temp = cm.getActiveNetworkInfo().getTypeName().equals("WIFI")?"WIFI":"3G";
				// Only a mobile link that reports roaming goes through the same SIM-versus-network
				// country check.
				if (temp.equals("3G") && cm.getActiveNetworkInfo().isRoaming()) {
					TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE); 
					if (!tm.isNetworkRoaming()){
						temp = "3G"; 
					}
					else {
						String simCountry = tm.getSimCountryIso(); 
						String networkCountry = tm.getNetworkCountryIso();
						if(simCountry.equals(networkCountry)){
							temp ="3G"; 
						}
						else {
							temp ="roaming"; 
						}
					}
				}
			}
		}
		catch(Exception e1){
			// If the connectivity lookup throws, the telephony check decides alone; an exception
			// thrown here reaches the caller.
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE); 
			if (!tm.isNetworkRoaming()){
				temp ="3G"; 
			}
			else {
				String simCountry = tm.getSimCountryIso(); 
				String networkCountry = tm.getNetworkCountryIso();
				if(simCountry.equals(networkCountry)){
					temp ="3G"; 
				}
				else {
					temp ="roaming"; 
				}
			}	
		}
		// Roaming never contacts the server: the handler gets the asset URL synchronously, on the
		// calling thread.
		if(temp.equals("roaming")){
			Message m = Message.obtain();
			m.obj = "file:///android_asset/roaming.html";
			h.sendMessage(m);
		}
		else{
			final String type = temp;
			// The timestamp is captured once so that the hash and the authKey carry the same
			// value.
			final long time = System.currentTimeMillis();
			// Picks the smartphone or tablet app name by comparing the tag, then replaces
			// "--VERSION--" with the version from ChangeLog.
			String appName = (ctx.getString(R.string.tag_application).equals("android-smartphone")? ctx.getString(R.string.Wat_AppName_androidsph):ctx.getString(R.string.Wat_AppName_androidtab)).replace("--VERSION--",(new ChangeLog(ctx)).getThisVersion());
			String samplePseudoKeys ="";
			try {
				samplePseudoKeys = SimpleCrypto.decrypt("YOUR_CRYPTO_SEED", ctx.getString(R.string.tag_application).equals("android-smartphone")? ctx.getString(R.string.Wat_SecretKey_androidsph):ctx.getString(R.string.Wat_SecretKey_androidtab));
			} catch (Exception e1) {
				// If decryption fails, the key is empty and the hash is still computed with empty
				// key segments.
				samplePseudoKeys = "";
			}

			ObrerexLog.e("tag", 
					"message");
			// mediaId-secret-appName-secret-time
			String toHash = fmescId+"-"+samplePseudoKeys+"-"+appName +"-"+samplePseudoKeys+"-" +time;
			// md5 returns null if MD5 is unavailable, which makes the authKey "null/<time>".
			final String hash=md5(toHash);
			// authKey is "<32 hex chars>/<millis>", which lets the receiver rebuild the hashed
			// string with the same time.
			final String hashtodraw = hash+"/"+time;
			// This WebView is created only to read its default user agent string for the form.
			WebView w = new WebView(ctx);

			final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("udid",Settings.Secure.getString(
					ctx.getContentResolver(),Settings.Secure.ANDROID_ID)));
			nameValuePairs.add(new BasicNameValuePair("useragent",w.getSettings().getUserAgentString()));
			nameValuePairs.add(new BasicNameValuePair("context",type));
			nameValuePairs.add(new BasicNameValuePair("deviceType",
					ctx.getString(R.string.tag_application).contains("tablet") ? "tab" : "sph"));
			nameValuePairs.add(new BasicNameValuePair("appName",appName));
			nameValuePairs.add(new BasicNameValuePair("authKey",hashtodraw));
			nameValuePairs.add(new BasicNameValuePair("mediaId",fmescId));
			// An empty media id requests the live URL instead of a specific media.
			nameValuePairs.add(new BasicNameValuePair("method",(fmescId.equals("")?"getLiveURL":"getURL")));
			
			new Thread() {
				public void run() {
					super.run();
					try {
						// The network call runs off the calling thread; a null result means the
						// handler is never messaged.
						String finalwhitlogo = GetUrlPlayer.sendRequestToServerWithPost(ctx, nameValuePairs);
						if(finalwhitlogo!=null){
							JSONObject main = new JSONObject(finalwhitlogo);
							// getString throws JSONException when "message" is absent; that
							// exception is caught below and nothing is sent.
							String url = main.getString("message");
							Message m = Message.obtain();
							// The flags are joined with "&", so the returned URL is expected to
							// already carry a query string; each flag is "1" or "0".
							m.obj = url+"&op4g="+(Configuration.playerisVODActive?"1":"0")+"&bytel="+(Configuration.playerisBouyguesCampagneActive?"1":"0");
							ObrerexLog.e("tag", 
									"message url "+m.obj);
							h.sendMessage(m);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}	
				};
			}.start();}

	}

	/**
	 * Posts the UTF-8 form to the WS_WatPlayerUrl resource and returns the response body, or null
	 * on any exception.
	 */
	private static String sendRequestToServerWithPost(Context ctx, ArrayList<NameValuePair> nameValuePairs) {
		HttpPost	mHttpPost 		= new HttpPost(ctx.getString(R.string.WS_WatPlayerUrl));
		HttpParams 	mHttpParameters = new BasicHttpParams();

		DefaultHttpClient 			mHttpClient;
		HttpResponse 				mHttpResponse;
		BufferedReader 				mReader;
		StringBuilder 				mBuilder;
		String 						mTemp;
		String						mFinalResult;
		mHttpClient 	= new DefaultHttpClient(mHttpParameters);
		mFinalResult = null;
		try{
			mHttpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			// timeout de 3000 ms
			HttpConnectionParams.setConnectionTimeout(mHttpParameters, 3000);
			HttpConnectionParams.setSoTimeout(mHttpParameters, 3000);
			mHttpResponse = mHttpClient.execute(mHttpPost);


			mReader = new BufferedReader(new InputStreamReader(mHttpResponse.getEntity().getContent()));
			mBuilder = new StringBuilder();

			// readLine drops line terminators, so a multi-line body comes back joined with no
			// newlines.
			mTemp = mReader.readLine();
			while (mTemp != null) {
				mBuilder.append(mTemp);
				mTemp = mReader.readLine();
			}

			mHttpClient.getConnectionManager().shutdown();
			mFinalResult = mBuilder.toString();
		} catch (Exception e) {}

		return mFinalResult;
	}


	/**
	 * Returns the lowercase hex MD5 of the string's default-charset bytes, or null if MD5 is
	 * unavailable.
	 */
	private static String md5(String in) {
		MessageDigest digest;
		String out = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(in.getBytes());
			byte[] a = digest.digest();
			int len = a.length;
			// Two hex characters per byte: a 16-byte digest gives a 32-character string.
			StringBuilder sb = new StringBuilder(len << 1);
			for (int i = 0; i < len; i++) {
				// High nibble first, e.g. byte 0xA9 becomes "a" then "9".
				sb.append(Character.forDigit((a[i] & 0xf0) >> 4, 16));
				sb.append(Character.forDigit(a[i] & 0x0f, 16));
			}
			out = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return out;
	}

}
