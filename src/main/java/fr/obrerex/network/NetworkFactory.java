/*
 * Singleton that owns the process-wide response cache, a map from URL to DataModel that Callback,
 * NetworkManager and GSONTransformer read and write directly. getInstance must run first, because
 * it creates the map and stores the application context that saveCache and loadCache need.
 * loadCache restores the map from a serialized file unless three days have passed since the last
 * reset. destroyInstance writes the map back.
 */
package fr.obrerex.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.androidquery.callback.AjaxCallback;

import fr.obrerex.libidappsnetwork.R;
import fr.obrerex.network.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkFactory {

    static ConcurrentHashMap<String, DataModel> mCache;

    private static NetworkFactory mInstance;
    private Context mLocalContext;
    private Context mGlobalContext;

    private final static int TIMEOUT = 40000;
    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, which still fits in int arithmetic.
     */
    private long CACHE_RESET_DELAY_IN_MS = 3 * 24 * 60 * 60 * 1000; // 3 days

    protected NetworkFactory() {
        // Sets the global AQuery timeout of 40 s once, when the singleton is built.
        AjaxCallback.setTimeout(TIMEOUT);
    }

    private void initCache() {
        if (mCache == null) {
            mCache = new ConcurrentHashMap<String, DataModel>();
        }
    }

    private void setContext(Context context) {
        if (mGlobalContext == null) {
            // Only the first caller's application context is kept; later calls replace just the
            // local context.
            mGlobalContext = context.getApplicationContext();
        }
        mLocalContext = context;
    }

    /**
     * @return the desired instance. a new one if not exists.
     */
    public static synchronized NetworkFactory getInstance(Context c) {
        if (mInstance == null) {
            mInstance = new NetworkFactory();
        }
        mInstance.initCache();
        mInstance.setContext(c);

        return mInstance;
    }

    /**
     * Saves the cache, creating the instance if it does not exist.
     */
    public static synchronized void destroyInstance(Context c) {
        if (mInstance == null) {
            mInstance = new NetworkFactory();
            mInstance.initCache();
            mInstance.setContext(c);
        }
        mInstance.saveCache();
    }

    public void saveCache() {
        File cacheDir = mGlobalContext.getCacheDir();
        try {
            FileUtils.saveSerializable(mCache, cacheDir.getPath() + "/" + Constants.CACHE_NAME);
        } catch (IOException e) {
            Log.e(getClass().getName(), "Error saving cache : " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    public void loadCache() {

        File cacheDir = mGlobalContext.getCacheDir();
        SharedPreferences prefs = mGlobalContext.getSharedPreferences(mGlobalContext.getString(R.string.app_name),
                Context.MODE_PRIVATE);

        if (mGlobalContext != null) {
            // This defaults to -1, so the first run takes the expired branch, because -1 +
            // 259,200,000 is far below the current time.
            long lastCacheResetMs = prefs.getLong(Constants.KEY_LAST_CACHE_RESET, -1);
            if (System.currentTimeMillis() < lastCacheResetMs + CACHE_RESET_DELAY_IN_MS) {
                // cache not expired
                try {
                    mCache = (ConcurrentHashMap<String, DataModel>) FileUtils.loadSerializable(cacheDir.getPath()
                            + "/" + Constants.CACHE_NAME);
                } catch (Exception e) {
                    // initCache only creates a map when mCache is null, so after a failed load the
                    // in-memory map stays in use.
                    mInstance.initCache();            
                    Log.e(getClass().getName(), "Error loading cache : " + e.getMessage());
                }
            } else {
                // too old
                mInstance.initCache();  
                SharedPreferences.Editor editor = prefs.edit();
                // Stamping the current time means loads within the next three days read the file
                // again.
                editor.putLong(Constants.KEY_LAST_CACHE_RESET, System.currentTimeMillis());        
                editor.commit();
            }
        }

    }



}
