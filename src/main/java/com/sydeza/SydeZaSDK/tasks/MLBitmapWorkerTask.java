/*
 * Decodes an image file off the UI thread. On completion it stores the bitmap in a caller-supplied
 * cache map under hashKey, then notifies the listener. The map is held weakly so a pending task
 * does not keep the cache alive.
 */
package com.sydeza.SydeZaSDK.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.sydeza.SydeZaSDK.listeners.MLBitmapListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * A background asynchronous task which decode bitmap in a Cached Hash Map
 * 
 * 
 * Decode the Image Byte data before being drawn 
 * by kept in cache for a better performance
 */
public class MLBitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
	/**
	 * Weak, so the cache can be collected while decoding is still running.
	 */
	private final WeakReference<HashMap<String, Bitmap>> hashMapWeakReference;
	private final String hashKey;
	private final MLBitmapListener mlBitmapListener;

	public MLBitmapWorkerTask(HashMap<String, Bitmap> bitmapHashMap, String hashKey, MLBitmapListener mlBitmapListener) {
		hashMapWeakReference = new WeakReference<HashMap<String, Bitmap>>(bitmapHashMap);
		this.hashKey = hashKey;
		this.mlBitmapListener = mlBitmapListener;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap bitmap = null;
		try {
			String fileName = params[0];

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPurgeable = true;
			options.inInputShareable = true;
			// Supplies a 32 KB scratch buffer for the decoder.
			options.inTempStorage = new byte[32 * 1024];

			// decodeFile yields null for unreadable files, and exceptions or OutOfMemoryError are
			// swallowed, so every failure produces a null bitmap.
			bitmap = BitmapFactory.decodeFile(fileName, options);
		} catch (Exception | OutOfMemoryError e) {
		}

		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		try {
			// If the map has been collected, get() returns null and the resulting exception is
			// swallowed by the catch below.
			if (hashMapWeakReference != null && bitmap != null) {
				final HashMap<String, Bitmap> bitmapHashMap = hashMapWeakReference.get();
				bitmapHashMap.put(hashKey, bitmap);
			}
		} catch (Exception e) {

		}
		
		// Called whether or not a bitmap was cached, so the listener hears exactly once per task.
		mlBitmapListener.mlBitmapHandled();
	}
}
