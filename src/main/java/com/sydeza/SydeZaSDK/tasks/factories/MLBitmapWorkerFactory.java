package com.sydeza.SydeZaSDK.tasks.factories;

import android.graphics.Bitmap;

import com.sydeza.SydeZaSDK.listeners.MLBitmapListener;
import com.sydeza.SydeZaSDK.tasks.MLBitmapWorkerTask;

import java.util.HashMap;

/**
 * This class is a factory which offer access a MLBitmapWorkerTask. All asked MLBitmapWorkerTask are
 * saved into a hashmap, when a MLBitmapWorkerTask is requested a new MLBitmapWorkerTask is created
 * with the new request and saved under the given key.
 *
 * @see com.sydeza.SydeZaSDK.tasks.MLBitmapWorkerTask
 */
public class MLBitmapWorkerFactory {

    // Members //
    private static final HashMap<String,MLBitmapWorkerTask> ML_BITMAP_TASK_HASH_MAP = new HashMap<>();

    /**
     * Return a new MLBitmapWorkerTask with the given param. The new MLBitmapWorkerTask is
     * saved into the hashmap under the given key and returned.
     *
     * @param pBitmapHashMap the hashmap that will contain the bitmap for the current folder
     * @param pHashKey the key to identify the task
     * @param pMLBitmapListener the listener of the bitmap worker task
     * @return the MLBitmapWorkerTask associated to the given param
     */
    public static MLBitmapWorkerTask getRessource(
            HashMap<String, Bitmap> pBitmapHashMap,
            String pHashKey,
            MLBitmapListener pMLBitmapListener) {

        // A new task is always created. JSONUtils passes the image file name as the key, so images
        // with the same name in two folders share one entry.
        MLBitmapWorkerTask mlArchiveDownloadTask = ML_BITMAP_TASK_HASH_MAP.get(pHashKey);
        if (mlArchiveDownloadTask != null) {
            ML_BITMAP_TASK_HASH_MAP.remove(mlArchiveDownloadTask);
        }
        MLBitmapWorkerTask mlNewBitmapWorkerTask = new MLBitmapWorkerTask(
                pBitmapHashMap,
                pHashKey,
                pMLBitmapListener);
        // The later task replaces the earlier one in this map, and the replaced task is not
        // touched. Entries here therefore do not limit how many tasks exist.
        ML_BITMAP_TASK_HASH_MAP.put(pHashKey, mlNewBitmapWorkerTask);
        return mlNewBitmapWorkerTask;
    }

}
