/*
 * Stateless static helpers for logging under one tag, MD5 hex hashing, display text, and simple
 * collection and string handling.
 */
package tv.wat.playersdk.utils;

import android.util.DisplayMetrics;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Small helpers shared by the SDK.
 */
public final class Utils
{
	/**
	 * Both w overloads log under this one tag, so all SDK warnings can be filtered together.
	 */
	private static final String LOG_TAG = "PlayerSDK";

	/**
	 * Turns one value into another.
	 */
	public interface Mapper<T, R>
	{
		R map(T type);
	}

	private Utils()
	{
	}

	public static void w(String message)
	{
		Log.w(LOG_TAG, message);
	}

	public static void w(String message, Throwable t)
	{
		Log.w(LOG_TAG, message, t);
	}

	/**
	 * @return the MD5 digest of the UTF-8 bytes of text, as 32 lower-case hex digits
	 */
	public static String md5(String text)
	{
		try
		{
			// Every Java platform must support MD5 and UTF-8, so the two catch blocks below only
			// wrap checked exceptions into unchecked ones.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder result = new StringBuilder(32);
			for (byte b : digest)
			{
				// Masking with 0xff turns the signed byte into 0 to 255, so -1 prints as ff and
				// not ffffffff; %02x pads 10 to 0a, giving two digits per byte and 32 for the
				// 16-byte digest.
				result.append(String.format("%02x", b & 0xff));
			}
			return result.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the screen size and density, such as "1080x1920 480dpi"
	 */
	public static String displayInformation(DisplayMetrics metrics)
	{
		return metrics.widthPixels + "x" + metrics.heightPixels + " " + metrics.densityDpi + "dpi";
	}

	/**
	 * Maps each element, in iteration order, into a new list.
	 */
	public static <T, R> Collection<R> map(Collection<T> source, Mapper<? super T, ? extends R> mapper)
	{
		Collection<R> result = new ArrayList<R>(source.size());
		for (T element : source)
		{
			result.add(mapper.map(element));
		}
		return result;
	}

	public static String join(Collection<String> parts, String separator)
	{
		StringBuilder result = new StringBuilder();
		Iterator<String> it = parts.iterator();
		// The separator goes only between parts: [a, b, c] joined with ", " gives "a, b, c", and
		// an empty collection gives an empty string.
		while (it.hasNext())
		{
			result.append(it.next());
			if (it.hasNext())
				result.append(separator);
		}
		return result.toString();
	}

	/**
	 * Request parameters are named as the properties are.
	 */
	public static String translateName(String name)
	{
		return name;
	}

	public static boolean isIn(String value, String[] values)
	{
		for (String v : values)
		{
			// Compares with equals, and a null entry matches only a null value; an empty array
			// always gives false.
			if (v == null ? value == null : v.equals(value))
				return true;
		}
		return false;
	}

	public static String upperCaseFirstLetter(String text)
	{
		// Null and empty text come back unchanged; otherwise "play" becomes "Play".
		if (text == null || text.length() == 0)
			return text;
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}
}
