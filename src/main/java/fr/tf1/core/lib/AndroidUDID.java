/*
 * Caches the id in the static sID, backed by a private preferences file, so it stays the same
 * across calls and launches.
 */
package fr.tf1.core.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made on the first call and kept in the preferences, the same for every later call.
 */
public class AndroidUDID {

	private static final String PREFS_NAME = "android_udid";
	private static final String KEY_ID = "udid";

	private static String sID = null;

	/**
	 * Synchronized so two first calls cannot each generate and store a different UUID.
	 */
	public synchronized static String id(Context context) {
		if (sID == null) {
			SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			sID = sp.getString(KEY_ID, null);
			if (sID == null) {
				sID = UUID.randomUUID().toString();
				// commit writes synchronously, so the id is stored before it is returned.
				sp.edit().putString(KEY_ID, sID).commit();
			}
		}
		return sID;
	}

}
