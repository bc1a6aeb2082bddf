// Replacement for the Haxe 3 runtime: Haxe's Lambda over arrays and iterables (objects with iterator()).
package haxe.root;

import haxe.lang.Function;
import haxe.lang.Runtime;

public final class Lambda
{
	private Lambda()
	{
	}

	private static Object iterator(Object it)
	{
		return Runtime.callField(it, "iterator", null);
	}

	/**
	 * Only has, count and indexOf of Haxe's Lambda exist here. map, filter, iter and the rest do
	 * not.
	 */
	public static <A> boolean has(Object it, A elt)
	{
		Object i = iterator(it);
		while (Runtime.toBool(Runtime.callField(i, "hasNext", null)))
			if (Runtime.eq(Runtime.callField(i, "next", null), elt))
				return true;
		return false;
	}

	public static int count(Object it, Function pred)
	{
		int n = 0;
		Object i = iterator(it);
		while (Runtime.toBool(Runtime.callField(i, "hasNext", null)))
		{
			Object x = Runtime.callField(i, "next", null);
			if (pred == null || Runtime.toBool(pred.__hx_invoke1_o(0.0, x)))
				n++;
		}
		return n;
	}

	public static <A> int indexOf(Object it, A v)
	{
		int n = 0;
		Object i = iterator(it);
		while (Runtime.toBool(Runtime.callField(i, "hasNext", null)))
		{
			if (Runtime.eq(Runtime.callField(i, "next", null), v))
				return n;
			n++;
		}
		return -1;
	}
}
