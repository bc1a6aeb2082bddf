// Replacement for the Haxe 3 runtime: Haxe's Reflect, through the objects' own __hx_ field methods.
package haxe.root;

import haxe.lang.Function;
import haxe.lang.IHxObject;
import haxe.lang.Runtime;

public final class Reflect
{
	private Reflect()
	{
	}

	public static boolean hasField(Object o, String field)
	{
		if (o instanceof IHxObject)
			return ((IHxObject) o).__hx_getField(field, false, true, false) != Runtime.undefined;
		// Haxe checks whether the field or method exists at all. This stub reports a public field
		// that holds null as absent.
		return o != null && Runtime.slowGetField(o, field, false) != null;
	}

	public static Object field(Object o, String field)
	{
		return Runtime.getField(o, field, false);
	}

	public static void setField(Object o, String field, Object value)
	{
		Runtime.setField(o, field, value);
	}

	public static void setProperty(Object o, String field, Object value)
	{
		if (o instanceof IHxObject)
			((IHxObject) o).__hx_setField(field, value, true);
		else
			Runtime.setField(o, field, value);
	}

	public static Array<String> fields(Object o)
	{
		Array<String> r = new Array<String>();
		if (o instanceof IHxObject)
			((IHxObject) o).__hx_getFields(r);
		else if (o != null)
			for (java.lang.reflect.Field f : o.getClass().getFields())
				if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()))
					r.push(f.getName());
		return r;
	}

	public static boolean compareMethods(Object f1, Object f2)
	{
		if (f1 == f2)
			return true;
		if (!(f1 instanceof Function) || !(f2 instanceof Function))
			return false;
		return f1.equals(f2);
	}
}
