/*
 * Collects candidate download roots into a set: the primary external storage when it is mounted,
 * then every existing directory listed in the SECONDARY_STORAGE environment variable.
 */
package fr.tf1.core.lib.hlsdownload;

import android.os.Environment;

import java.io.File;
import java.util.HashSet;

/**
 * Root paths of the mounted storages: the primary external storage and the secondary ones
 * named by the SECONDARY_STORAGE variable.
 */
public class StorageUtils {

	public static HashSet<String> getStorageSet() {
		// It is a set, so a secondary entry equal to the primary path string is kept once;
		// insertion order is not preserved.
		HashSet<String> storages = new HashSet<String>();
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			storages.add(Environment.getExternalStorageDirectory().getAbsolutePath());
		}
		String secondary = System.getenv("SECONDARY_STORAGE");
		if (secondary != null) {
			// Entries are split on File.pathSeparator; empty pieces from a leading, trailing or
			// doubled separator are dropped, and so are paths that are not directories.
			for (String path : secondary.split(File.pathSeparator)) {
				if (path.length() > 0 && new File(path).isDirectory()) {
					storages.add(path);
				}
			}
		}
		return storages;
	}

}
