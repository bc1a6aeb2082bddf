/*
 * Keeps one shared factory that sets AQuery's request timeout and error logging for the process,
 * tracks the caller's context, and owns the static URL-to-object response cache that
 * TF1XStreamTransformer fills. getInstance must run first, because it creates the cache map and
 * records the context that saveCache and loadCache need. saveCache writes the whole map to
 * data.tmp in the cache directory. loadCache reads it back while the last reset is under three
 * days old, and otherwise stamps a new reset time.
 */
package fr.tf1.core.lib.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.util.AQUtility;

import fr.tf1.core.lib.datamodel.TF1ObjectInterface;
import fr.tf1.core.lib.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class TF1NetworkFactory {

	private Context mLocalContext;

	private Context mGlobalContext;

	static ConcurrentHashMap<String, TF1ObjectInterface> mCache;

	/**
	 * 259200000 ms is 3 days (3 × 86400000).
	 */
	private long CACHE_RESET_DELAY_IN_MS = 259200000;

	private void initCache() {
		if (mCache == null) {
			mCache = new ConcurrentHashMap<String, TF1ObjectInterface>();
		}
	}

	private void setContext(Context context) {
		// The application context is taken once, from the first caller, and the local context is
		// replaced on every call.
		if (mGlobalContext == null) {
			mGlobalContext = context.getApplicationContext();
		}

		mLocalContext = context;
	}

	private final static int TIMEOUT = 40000;

	private static TF1NetworkFactory mInstance;

	/**
	 * Runs only once, so the 40-second timeout and exception handler hold for every AQuery call.
	 */
	private TF1NetworkFactory() {
		AjaxCallback.setTimeout(TIMEOUT);
		AQUtility.setExceptionHandler(new Thread.UncaughtExceptionHandler() {

			public void uncaughtException(Thread thread, Throwable ex) {
				Log.e(TF1NetworkFactory.class.getName(), "", ex);
			}
		});
		AQUtility.setDebug(true);
	}

	public static synchronized TF1NetworkFactory getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new TF1NetworkFactory();
		}
		mInstance.initCache();
		mInstance.setContext(context);
		return mInstance;
	}

	public TF1Network getTF1NetworkInstance() {
		return new TF1Network(mLocalContext);
	}

	public void saveCache() {
		final File cacheDir = mGlobalContext.getCacheDir();
		try {
			FileUtils.saveSerializable(mCache, cacheDir.getPath() + "/data.tmp");
		} catch (IOException e) {
			Log.e(getClass().getName(), "Error saving cache : " + e.getMessage());
		}
	}

	public void loadCache() {
		final File cacheDir = mGlobalContext.getCacheDir();
		final SharedPreferences preferences = mGlobalContext.getSharedPreferences(
				"TF1_SHARED_PREF_NAME", Context.MODE_PRIVATE);
		if (mGlobalContext != null) {
			long lastCacheReset = preferences.getLong("KEY_LAST_CACHE_RESET", -1);
			// With no stored stamp lastCacheReset is -1, so the limit falls three days after the
			// epoch and the reset branch runs on first use.
			if (System.currentTimeMillis() < lastCacheReset + CACHE_RESET_DELAY_IN_MS) {
				try {
					mCache = (ConcurrentHashMap<String, TF1ObjectInterface>) FileUtils
							.loadSerializable(cacheDir.getPath() + "/data.tmp");
				} catch (Exception e) {
					mInstance.initCache();
					Log.e(getClass().getName(), "Error loading cache : " + e.getMessage());
				}
			} else {
				// initCache builds a map only when none exists, so this branch keeps the map
				// already in memory and only records the new reset time.
				mInstance.initCache();
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("KEY_LAST_CACHE_RESET", System.currentTimeMillis());
				editor.commit();
			}
		}
	}
}
