/*
 * Reads the saved and installed version names once at construction; firstRun compares them and
 * save stores the installed one, so save must be called once the first run is handled or firstRun
 * stays true on every launch.
 */
package fr.tf1.core.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.preference.PreferenceManager;

/**
 * Compares the installed version name with the one saved by the last save(Context): firstRun()
 * is true until this version is saved.
 */
public class ChangeLog {

	private static final String VERSION_KEY = "PREFS_VERSION_KEY";

	private String lastVersion;
	private String thisVersion;

	public ChangeLog(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		lastVersion = sp.getString(VERSION_KEY, "");
		try {
			thisVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			// When the package or its versionName is missing, "?" keeps thisVersion non-null, so
			// equals and putString never see null.
			thisVersion = "?";
		}
		if (thisVersion == null)
			thisVersion = "?";
	}

	public String getThisVersion() {
		return thisVersion;
	}

	/** True when this version has not been saved yet (first run, or first run after an update). */
	public boolean firstRun() {
		// Called on lastVersion, which getString's non-null default always fills.
		return !lastVersion.equals(thisVersion);
	}

	public void save(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(VERSION_KEY, thisVersion).commit();
		// Updating lastVersion too makes firstRun return false right away on this same instance.
		lastVersion = thisVersion;
	}

}
