/*
 * Background task that builds a nested map from the extracted file list via
 * SydeZaUtils.constructMLFileMap. On the UI thread it then gives that map to the MLAdObject and
 * has the object build its resource map from the same list. The ad object is held weakly. If the
 * object has been collected or the map is null, nothing happens. executeStart uses the thread pool
 * executor from Honeycomb on.
 */
package com.sydeza.SydeZaSDK.tasks;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.sydeza.SydeZaSDK.model.MLAdObject;
import com.sydeza.SydeZaSDK.utils.SydeZaUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * A background asynchronous task which creates a Hash file map 
 * of filenames to filepath. 
 * 
 */
public class MLConstructFilesTask extends
		AsyncTask<Void, Integer, HashMap<String, HashMap<String, String>>> {

	/**
	 * Weak, so a running task does not keep the ad object alive.
	 */
	private WeakReference<MLAdObject> mlAdObsjectWeakReference;

	/**
	 * The same list is read on the background thread and again in onPostExecute.
	 */
	private List<File> files;

	public MLConstructFilesTask(MLAdObject mlAdObsject, List<File> files) {
		this.mlAdObsjectWeakReference = new WeakReference<MLAdObject>(mlAdObsject);

		this.files = files;
	}

	/**
	 * Same executor choice as the download task, so this work does not wait behind other serial
	 * AsyncTasks.
	 */
	@SuppressLint("NewApi")
	public AsyncTask<Void, Integer, HashMap<String, HashMap<String, String>>> executeStart(Void... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return executePostHoneycomb(params);
		} else {
			return super.execute(params);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private AsyncTask<Void, Integer, HashMap<String, HashMap<String, String>>> executePostHoneycomb(Void... params) {
		return super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	@Override
	protected HashMap<String, HashMap<String, String>> doInBackground(
			Void... params) {

		return SydeZaUtils.constructMLFileMap(files);
	}

	@Override
	protected void onPostExecute(HashMap<String, HashMap<String, String>> result) {

		if (mlAdObsjectWeakReference != null && result != null) {
			final MLAdObject mlAdObject = mlAdObsjectWeakReference.get();
			// The ad object may have been collected while the task was running
			if (mlAdObject != null) {
				// The utils file map is stored first, then the resource map is built from the same
				// file list.
				mlAdObject.setMlUtilsFileMap(result);
				mlAdObject.constructMLRessourcesFileMap(files);
			}
		}
	}
}
