/*
 * Reads and writes one Java-serialized object per file, with each failure turned into a return
 * value rather than an exception.
 */
package tv.wat.playersdk.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Reads and writes one serialized object per file.
 */
public final class ObjectCache
{
	private ObjectCache()
	{
	}

	/**
	 * @return the object stored in file, or null when the file is missing or unreadable
	 */
	public static Object readFromFile(File file)
	{
		// Missing file gives null without trying to open it.
		if (!file.exists())
			return null;

		ObjectInputStream in = null;
		try
		{
			in = new ObjectInputStream(new FileInputStream(file));
			return in.readObject();
		}
		catch (Exception e)
		{
			// Any read failure, class mismatches included, gives null, the same as a missing file.
			return null;
		}
		finally
		{
			if (in != null)
				try { in.close(); } catch (Exception e) { }
		}
	}

	/**
	 * @return whether the object was written
	 */
	public static boolean writeToFile(File file, Serializable object)
	{
		ObjectOutputStream out = null;
		try
		{
			out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(object);
			return true;
		}
		catch (Exception e)
		{
			// Any failure to open or write gives false.
			return false;
		}
		finally
		{
			if (out != null)
				try { out.close(); } catch (Exception e) { }
		}
	}
}
