/*
 * Writes and reads single serialized objects by name in the text cache directory. Each write goes
 * to name.tmp, is closed, and only then replaces the named file. A read that finds the named file
 * missing or unreadable falls back to the .tmp file. Failures are printed and never thrown, so
 * callers only ever see null on read.
 */
package obrerex.lib.wsaccess;

import obrerex.lib.core.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stores objects by name in the text cache folder (Constant.directoryCacheText), written first to
 * a ".tmp" file that is read back when the named file is missing or unreadable.
 */
public final class SerializationDataUtils {

	private SerializationDataUtils() {
	}

	public static void serialiser(Serializable object, String name) {
		try {
			// Creates the cache folder on first use; the result is not checked and a later open
			// failure ends up in the catch.
			new File(Constant.directoryCacheText).mkdirs();
			File tmp = new File(Constant.directoryCacheText, name + ".tmp");
			// A write that fails part way only affects the .tmp file, leaving the last complete
			// named file in place.
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(tmp));
			try {
				oos.writeObject(object);
			} finally {
				oos.close();
			}
			File file = new File(Constant.directoryCacheText, name);
			// The old file is deleted before the rename. If the rename then fails, only the .tmp
			// copy remains, and deserialiser still finds it.
			file.delete();
			tmp.renameTo(file);
		} catch (IOException ioe) {
			// The error is printed and dropped, so the caller is not told that nothing was stored.
			ioe.printStackTrace();
		}
	}

	public static Serializable deserialiser(String name) {
		Serializable object = read(new File(Constant.directoryCacheText, name));
		if (object == null) {
			// Also covers a write that stopped between the delete and the rename.
			object = read(new File(Constant.directoryCacheText, name + ".tmp"));
		}
		return object;
	}

	private static Serializable read(File file) {
		// A missing name or a directory gives null without an error.
		if (!file.isFile()) {
			return null;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
			try {
				return (Serializable) ois.readObject();
			} finally {
				ois.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
