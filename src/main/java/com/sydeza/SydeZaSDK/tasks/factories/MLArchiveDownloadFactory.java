package com.sydeza.SydeZaSDK.tasks.factories;

import com.sydeza.SydeZaSDK.listeners.MLDownloadListener;
import com.sydeza.SydeZaSDK.tasks.MLArchiveDownloadTask;
import com.sydeza.SydeZaSDK.tasks.MLDedicatedArchiveDownloadTask;

import java.util.HashMap;

/**
 * This class is a factory which offer access a MLArchiveDownloadTask. All asked MLArchiveDownloadTask are
 * saved into a hashmap, when a MLArchiveDownloadTask is requested a new MLArchiveDownloadTask is created
 * with the new request and saved under the given id.
 *
 * @see com.sydeza.SydeZaSDK.tasks.MLArchiveDownloadTask
 */
public class MLArchiveDownloadFactory {

    // Members //
    private static final HashMap<String,MLArchiveDownloadTask> ML_DOWNLOAD_TASK_HASH_MAP = new HashMap<>();

    /**
     * Kept separate from the map above, so a plain task and a dedicated task can share an id
     * without replacing each other. Both maps are static and shared by every caller.
     */
    private static final HashMap<String,MLDedicatedArchiveDownloadTask> ML_DEDICATED_DOWNLOAD_TASK_HASH_MAP = new HashMap<>();

    /**
     * Return a new MLArchiveDownloadTask with the given param. The new MLArchiveDownloadTask is
     * saved into the hashmap under the given id and returned.
     *
     * @param pIdMLTask the id of the MLArchiveDownloadTask
     * @param pMLUrl the url of the SydeZa archive
     * @param pMLUserId the user id
     * @param pMLCountry the country where the user is
     * @param pMLPubId the publisher id of the application
     * @param pMLSDKVersion the version of the SydeZa SDK
     * @param pMLType the type of application (tablet or phone)
     * @param pMLPlatform the platform used on the application (android)
     * @param pMLFormat the format of the SydeZa archive
     * @param pMLKey the key sent with the request
     * @param pMLDownloadListener the listener of the download task
     * @return the MLArchiveDownloadTask associated to the given param
     */
    public static MLArchiveDownloadTask getRessource(
            String pIdMLTask,
            String pMLUrl,
            String pMLUserId,
            String pMLCountry,
            String pMLPubId,
            String pMLSDKVersion,
            String pMLType,
            String pMLPlatform,
            String pMLFormat,
            String pMLKey,
            MLDownloadListener pMLDownloadListener) {

        // Every call builds a new task. A task already stored under this id is never reused or
        // returned, and it is not stopped here.
        MLArchiveDownloadTask mlArchiveDownloadTask = ML_DOWNLOAD_TASK_HASH_MAP.get(pIdMLTask);
        if (mlArchiveDownloadTask != null) {
            ML_DOWNLOAD_TASK_HASH_MAP.remove(mlArchiveDownloadTask);
        }
        // The task is only constructed, not started. The caller decides when to run it.
        MLArchiveDownloadTask mlNewArchiveDownloadTask = new MLArchiveDownloadTask(
                pMLUrl,
                pMLUserId,
                pMLCountry,
                pMLPubId,
                pMLSDKVersion,
                pMLType,
                pMLPlatform,
                pMLFormat,
                pMLKey,
                pMLDownloadListener);
        // put replaces any earlier entry for the same id, so the map keeps at most one task per
        // id: the most recent one.
        ML_DOWNLOAD_TASK_HASH_MAP.put(pIdMLTask, mlNewArchiveDownloadTask);
        return mlNewArchiveDownloadTask;
    }

    /**
     * Return a new MLDedicatedArchiveDownloadTask with the given param. The new MLDedicatedArchiveDownloadTask
     * is saved into the hashmap under the given id and returned.
     *
     * @param pIdMLTask the campaign id, also used as the id of the MLDedicatedArchiveDownloadTask
     * @param pMLUrl the url of the SydeZa archive
     * @param pMLUserId the user id
     * @param pMLCountry the country where the user is
     * @param pMLPubId the publisher id of the application
     * @param pMLSDKVersion the version of the SydeZa SDK
     * @param pMLType the type of application (tablet or phone)
     * @param pMLPlatform the platform used on the application (android)
     * @param pMLFormat the format of the SydeZa archive
     * @param pMLDownloadListener the listener of the download task
     * @return the MLDedicatedArchiveDownloadTask associated to the given param
     */
    public static MLDedicatedArchiveDownloadTask getDedicatedRessource(
            String pIdMLTask,
            String pMLUrl,
            String pMLUserId,
            String pMLCountry,
            String pMLPubId,
            String pMLSDKVersion,
            String pMLType,
            String pMLPlatform,
            String pMLFormat,
            MLDownloadListener pMLDownloadListener) {

        // Same rule as getRessource: each call returns a new task, and an earlier one under this
        // id is left as it is.
        MLDedicatedArchiveDownloadTask mlArchiveDownloadTask = ML_DEDICATED_DOWNLOAD_TASK_HASH_MAP.get(pIdMLTask);
        if (mlArchiveDownloadTask != null) {
            ML_DEDICATED_DOWNLOAD_TASK_HASH_MAP.remove(mlArchiveDownloadTask);
        }
        // pIdMLTask also goes to the constructor, as the fifth argument between the publisher id
        // and the SDK version. All these arguments are Strings, so swapping two of them still
        // compiles; keep this order in step with the constructor.
        MLDedicatedArchiveDownloadTask mlNewDedicatedArchiveDownloadTask = new MLDedicatedArchiveDownloadTask(
                pMLUrl,
                pMLUserId,
                pMLCountry,
                pMLPubId,
                pIdMLTask,
                pMLSDKVersion,
                pMLType,
                pMLPlatform,
                pMLFormat,
                pMLDownloadListener);
        // Overwrites the entry for this id, so only the latest dedicated task per id is held.
        ML_DEDICATED_DOWNLOAD_TASK_HASH_MAP.put(pIdMLTask, mlNewDedicatedArchiveDownloadTask);
        return mlNewDedicatedArchiveDownloadTask;
    }

}
