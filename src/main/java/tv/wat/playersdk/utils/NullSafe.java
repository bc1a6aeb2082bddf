/*
 * Null-tolerant checks: a null collection has no elements and null text counts as empty, so
 * callers need no separate null test.
 */
package tv.wat.playersdk.utils;

import java.util.Collection;

/**
 * Tests that treat null as empty.
 */
public final class NullSafe
{
	private NullSafe()
	{
	}

	public static boolean hasElements(Collection<?> collection)
	{
		return collection != null && !collection.isEmpty();
	}

	public static boolean isEmpty(CharSequence text)
	{
		return text == null || text.length() == 0;
	}
}
