package com.sydeza.SydeZaSDK.tasks.factories;

import com.sydeza.SydeZaSDK.listeners.MLDownloadListener;
import com.sydeza.SydeZaSDK.tasks.MLWebediaTask;

import java.util.HashMap;

/**
 * This class is a factory which offer access a MLWebediaTask. All asked MLWebediaTask are
 * saved into a hashmap, when a MLWebediaTask is requested a new MLWebediaTask is created
 * with the new request and saved under the given key.
 *
 * @see com.sydeza.SydeZaSDK.tasks.MLWebediaTask
 */
public class MLWebediaFactory {

    // Members //
    private static final HashMap<String,MLWebediaTask> ML_WEBEDIA_TASK_HASH_MAP = new HashMap<>();

    /**
     * Return a new MLWebediaTask with the given param. The new MLWebediaTask is
     * saved into the hashmap under the given key and returned.
     *
     * @param pUserId the user id
     * @param pCountry the country where the user is
     * @param pPubId the publisher id of the application
     * @param pSDKVersion the version of the SydeZa SDK
     * @param pPlatform the platform used on the application (android)
     * @param pMLDownloadListener the listener of the webedia task
     * @param pHashKey the hash key to get the MLWebediaTask
     * @return the MLWebediaTask with the given param
     */
    public static MLWebediaTask getRessource(
            String pUserId,
            String pCountry,
            String pPubId,
            String pSDKVersion,
            String pPlatform,
            MLDownloadListener pMLDownloadListener,
            String pHashKey) {

        // Each call creates a new task even when one is already stored under this key. The stored
        // one is not reused.
        MLWebediaTask mlWebediaTask = ML_WEBEDIA_TASK_HASH_MAP.get(pHashKey);
        if (mlWebediaTask != null) {
            ML_WEBEDIA_TASK_HASH_MAP.remove(mlWebediaTask);
        }
        // pHashKey is not passed to the task; it is only the lookup key in this map. Unlike the
        // archive download tasks, no type, format or key is taken here.
        MLWebediaTask mlNewWebediaTask = new MLWebediaTask(
                pUserId,
                pCountry,
                pPubId,
                pSDKVersion,
                pPlatform,
                pMLDownloadListener);
        // Replaces the earlier entry, so only the newest task per key is held. The returned task
        // is not started.
        ML_WEBEDIA_TASK_HASH_MAP.put(pHashKey, mlNewWebediaTask);
        return mlNewWebediaTask;
    }

}
