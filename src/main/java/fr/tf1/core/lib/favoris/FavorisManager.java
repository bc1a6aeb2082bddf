/*
 * Keeps the user's favourite program ids on the device, in the default SharedPreferences under one
 * key. The value is a comma-prefixed list such as ",5,12,7". addFavoris appends and deleteFavrois
 * strips occurrences. isFavorite and getFavorisPrograms test membership through holds. Add and
 * delete report their result synchronously through a FavorisResponseListener. executeUrl runs an
 * HTTP request on a new thread, using a client from getHttpsClient, and reports whether the status
 * was 200.
 */
package fr.tf1.core.lib.favoris;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Programs;

import obrerex.lib.utils.ObrerexLog;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class FavorisManager {
	/**
	 * All favourites share this one preference key, and the whole list is rewritten on every add
	 * or delete.
	 */
	private static final String SHAREDKEY = "Favoris_store";
	private static final String TAG = "FavorisManager";
	public static void deleteFavrois(Context ctx,long progId,FavorisResponseListener res){
		try {
			SharedPreferences mPrefs = PreferenceManager
					.getDefaultSharedPreferences(ctx);
			// If the id is absent, nothing is written and the listener gets false.
			if(!holds(mPrefs.getString(SHAREDKEY, ""), progId)){
				res.onFinishAction(false);
				return;
			}
			SharedPreferences.Editor prefsEditor = mPrefs.edit();
			// replaceAll removes every whole occurrence, so an id added twice is removed entirely.
			prefsEditor.putString(SHAREDKEY, mPrefs.getString(SHAREDKEY, "").replaceAll(
					"," + progId + "(?=,|$)", ""));
			// commit() writes to storage synchronously, so the listener is only told true after
			// the new value is saved.
			prefsEditor.commit();
			res.onFinishAction(true);
		} catch (Exception e) {
			// Any exception during the read or write is reported as false.
			res.onFinishAction(false);
		}
	}

	public static Programs getFavorisPrograms(Context ctx,Programs progs) {
		// Returns null both when progs is null and when no program matches, never an empty
		// Programs.
		Programs progstoreturn = null;
		if (progs != null) {
			SharedPreferences mPrefs = PreferenceManager
					.getDefaultSharedPreferences(ctx);
			String shared = mPrefs.getString(SHAREDKEY, "");
			ArrayList<Program> listprogstoreturn = new ArrayList<Program>();
			// The input order of programs is kept. Each one is tested against the same stored
			// string, read once.
			for (Program prog : progs.getPrograms()) {
				if (holds(shared, prog.getId())) {
					listprogstoreturn.add(prog);
				}
			}
			progstoreturn = new Programs();
			progstoreturn.setPrograms(listprogstoreturn);
			if (progstoreturn.getPrograms().isEmpty()) {
				progstoreturn = null;
			}
		}

		return progstoreturn;
	}

	public static boolean isFavorite(Context ctx,long progId) {
		SharedPreferences mPrefs = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		return holds(mPrefs.getString(SHAREDKEY, ""), progId);
	}

	/** Whether the stored string holds the id whole (",1" is not in ",12"). */
	private static boolean holds(String stored, long progId) {
		// Appending a comma closes the last entry. With stored ",5,12", the string searched is
		// ",5,12,", so id 12 matches ",12," and id 2 does not.
		return (stored + ",").contains("," + progId + ",");
	}

	public static void addFavoris(Context ctx,long progId,String token,FavorisResponseListener res){
		try {
			SharedPreferences mPrefs = PreferenceManager
					.getDefaultSharedPreferences(ctx);
			SharedPreferences.Editor prefsEditor = mPrefs.edit();
			// There is no check for an existing entry, so adding id 12 twice stores ",12,12".
			prefsEditor.putString(SHAREDKEY, mPrefs.getString(SHAREDKEY, "") + "," + progId);
			prefsEditor.commit();
			res.onFinishAction(true);
		} catch (Exception e) {
			res.onFinishAction(false);
		}
	}

	private static void executeUrl(final FavorisResponseListener res,final HttpUriRequest httpuri){
		// Each call starts a new thread. The listener is invoked on that thread, not on the
		// caller's.
		new Thread(new Runnable() {

			@Override
			public void run() {
				DefaultHttpClient httpclient = getHttpsClient();
				try {
					HttpResponse httpResponse = httpclient.execute(httpuri);
					int responseCode = httpResponse.getStatusLine().getStatusCode();
					String message     = httpResponse.getStatusLine().getReasonPhrase();
					ObrerexLog.e(TAG, "execute request favoris response : "+responseCode+", message : "+message);
					// Only status 200 counts as success. Any other code, or a thrown exception,
					// gives false.
					res.onFinishAction(responseCode==200);
				} catch (ClientProtocolException e) {
					res.onFinishAction(false);
					ObrerexLog.e(TAG, "error favoris clientProtocol : "+e);
				} catch (IOException e) {
					res.onFinishAction(false);
					ObrerexLog.e(TAG, "error favoris IOException : "+e);
				}
			}
		}).start();
	}

	/**
	 * Registers http on port 80 and https on port 443, with UTF-8 content and HTTP/1.1, under a
	 * thread-safe connection manager. If any step throws, a default DefaultHttpClient is returned
	 * instead.
	 */
	private static DefaultHttpClient getHttpsClient() {
		try {
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}
}
