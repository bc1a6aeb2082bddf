package com.sydeza.SydeZaSDK.tasks.factories;

import com.sydeza.SydeZaSDK.model.MLAdObject;
import com.sydeza.SydeZaSDK.tasks.MLConstructFilesTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * This class is a factory which offer access a MLConstructFilesTask. All asked MLConstructFilesTask are
 * saved into a hashmap, when a MLConstructFilesTask is requested a new MLConstructFilesTask is created
 * with the new request and saved under the given key.
 *
 * @see com.sydeza.SydeZaSDK.tasks.MLConstructFilesTask
 */
public class MLContructFilesFactory {

    // Members //
    private static final HashMap<String,MLConstructFilesTask> ML_BITMAP_TASK_HASH_MAP = new HashMap<>();

    /**
     * Return a new MLConstructFilesTask with the given param. The new MLConstructFilesTask is
     * saved into the hashmap under the given key and returned.
     *
     * @param pMLAdObject the ad object
     * @param pMLArchive the files of the archive
     * @param pHashKey the key to identify the task
     * @return the MLConstructFilesTask associated to the given param
     */
    public static MLConstructFilesTask getRessource(
            MLAdObject pMLAdObject,
            List<File> pMLArchive,
            String pHashKey) {

        // Each call builds a new task. An earlier one stored under this key is not reused or
        // stopped.
        MLConstructFilesTask mlConstructFilesTask = ML_BITMAP_TASK_HASH_MAP.get(pHashKey);
        if (mlConstructFilesTask != null) {
            ML_BITMAP_TASK_HASH_MAP.remove(mlConstructFilesTask);
        }
        // The hash key is used only for storage in this map and is not given to the task.
        MLConstructFilesTask mlNewConstructFilesTask = new MLConstructFilesTask(pMLAdObject, pMLArchive);
        // Overwrites the previous entry for this key. The returned task has not been started.
        ML_BITMAP_TASK_HASH_MAP.put(pHashKey, mlNewConstructFilesTask);
        return mlNewConstructFilesTask;
    }

}
