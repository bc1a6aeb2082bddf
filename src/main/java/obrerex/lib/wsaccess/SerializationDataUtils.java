package obrerex.lib.wsaccess;

import obrerex.lib.core.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Stores objects by name in the text cache folder (Constant.directoryCacheText), written first to
 * a ".tmp" file that is read back when the named file is missing or unreadable.
 */
public final class SerializationDataUtils {

	private SerializationDataUtils() {
	}

	public static void serialiser(Serializable object, String name) {
		try {
			new File(Constant.directoryCacheText).mkdirs();
			File tmp = new File(Constant.directoryCacheText, name + ".tmp");
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(tmp));
			try {
				oos.writeObject(object);
			} finally {
				oos.close();
			}
			File file = new File(Constant.directoryCacheText, name);
			file.delete();
			tmp.renameTo(file);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public static Serializable deserialiser(String name) {
		Serializable object = read(new File(Constant.directoryCacheText, name));
		if (object == null) {
			object = read(new File(Constant.directoryCacheText, name + ".tmp"));
		}
		return object;
	}

	/**
	 * Saved objects lie on shared storage, which other apps can write: they are read back only as
	 * the app's own classes and the plain Java types these hold.
	 */
	public static ObjectInputStream openInput(InputStream in) throws IOException {
		return new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!name.startsWith("fr.tf1.") && !name.startsWith("obrerex.") && !SAVED_JAVA_TYPES.contains(name)) {
					throw new InvalidClassException(name, "not a saved data class");
				}
				return super.resolveClass(desc);
			}
		};
	}

	private static final List<String> SAVED_JAVA_TYPES = Arrays.asList("java.util.ArrayList", "java.util.HashMap",
			"java.lang.Enum", "java.lang.Integer", "java.lang.Number", "[B");

	private static Serializable read(File file) {
		if (!file.isFile()) {
			return null;
		}
		try {
			ObjectInputStream ois = openInput(new FileInputStream(file));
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
