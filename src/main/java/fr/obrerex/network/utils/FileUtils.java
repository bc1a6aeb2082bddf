/*
 * Static helpers around Java object serialization: saveSerializable writes one object graph to a
 * path and loadSerializable reads it back, so the stored object and everything it references must
 * be Serializable.
 */
package fr.obrerex.network.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes and reads one object to and from a file with Java serialization.
 */
public final class FileUtils {

	/**
	 * The private constructor keeps this helper class from being instantiated.
	 */
	private FileUtils() {
	}

	public static void saveSerializable(Object object, String path) throws IOException {
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(path));
		try {
			oos.writeObject(object);
		} finally {
			// Closing in finally releases the file even when writeObject throws, for example with
			// NotSerializableException.
			oos.close();
		}
	}

	public static Object loadSerializable(String path) throws IOException, ClassNotFoundException {
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(path));
		try {
			// The caller must cast the result; a class missing at read time raises
			// ClassNotFoundException.
			return ois.readObject();
		} finally {
			ois.close();
		}
	}

}
