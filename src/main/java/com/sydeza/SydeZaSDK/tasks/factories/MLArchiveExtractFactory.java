package com.sydeza.SydeZaSDK.tasks.factories;

import com.sydeza.SydeZaSDK.listeners.MLExtractListener;
import com.sydeza.SydeZaSDK.tasks.MLArchiveExtractTask;

import java.util.HashMap;

/**
 * This class is a factory which offer access a MLArchiveExtractTask. All asked MLArchiveExtractTask are
 * saved into a hashmap, when a MLArchiveExtractTask is requested a new MLArchiveExtractTask is created
 * with the new request and saved under the given id.
 *
 * @see com.sydeza.SydeZaSDK.tasks.MLArchiveExtractTask
 */
public class MLArchiveExtractFactory {

    // Members //
    private static final HashMap<String,MLArchiveExtractTask> ML_EXTRACT_TASK_HASH_MAP = new HashMap<>();

    /**
     * Return a new MLArchiveExtractTask with the given param. The new MLArchiveExtractTask is
     * saved into the hashmap under the given id and returned.
     *
     * @param pIdMLTask the id of the MLArchiveExtractTask
     * @param pMLExtractListener the listener of the MLArchiveExtractTask
     * @return the MLArchiveExtractTask which matches to the given param
     */
    public static MLArchiveExtractTask getRessource(
            String pIdMLTask,
            MLExtractListener pMLExtractListener) {

        // Each call returns a new task. One already stored under this id is neither reused nor
        // stopped here.
        MLArchiveExtractTask mlArchiveExtractTask = ML_EXTRACT_TASK_HASH_MAP.get(pIdMLTask);
        if (mlArchiveExtractTask != null) {
            ML_EXTRACT_TASK_HASH_MAP.remove(mlArchiveExtractTask);
        }
        MLArchiveExtractTask mlNewArchiveExtractTask = new MLArchiveExtractTask(pMLExtractListener);
        // put overwrites the earlier entry, so the static map holds only the newest task per id.
        // The returned task has not been started.
        ML_EXTRACT_TASK_HASH_MAP.put(pIdMLTask, mlNewArchiveExtractTask);
        return mlNewArchiveExtractTask;
    }

}
