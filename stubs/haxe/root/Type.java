// Replacement for the Haxe 3 runtime: Haxe's Type, for Java enums, haxe.lang.Enum values and classes.
package haxe.root;

import haxe.lang.HaxeException;

public final class Type
{
	private Type()
	{
	}

	public static int enumIndex(Object e)
	{
		if (e instanceof java.lang.Enum)
			return ((java.lang.Enum) e).ordinal();
		return ((haxe.lang.Enum) e).index;
	}

	public static <T> boolean enumEq(T a, T b)
	{
		if (a == b)
			return true;
		if (a == null || b == null)
			return false;
		return a.equals(b);
	}

	@SuppressWarnings("unchecked")
	public static <T> java.lang.Class<T> getClass(T o)
	{
		// Any non-null value gives its Java class, including anonymous objects (DynamicObject) and
		// enum values; Haxe's Type.getClass gives null for anything that is not a class instance.
		return o == null ? null : (java.lang.Class<T>) o.getClass();
	}

	public static String getClassName(java.lang.Class c)
	{
		String name = c.getName();
		return name.startsWith("haxe.root.") ? name.substring(10) : name;
	}

	@SuppressWarnings("unchecked")
	public static <T> T createEnum(java.lang.Class<T> e, String constr, Array params)
	{
		if (e.isEnum())
		{
			for (T c : e.getEnumConstants())
				if (((java.lang.Enum) c).name().equals(constr))
					return c;
			throw HaxeException.wrap("No such constructor " + constr);
		}
		if (params == null || params.length == 0)
		{
			try
			{
				return (T) e.getField(constr).get(null);
			}
			catch (NoSuchFieldException ex)
			{
			}
			catch (IllegalAccessException ex)
			{
				throw HaxeException.wrap(ex);
			}
		}
		return (T) haxe.lang.Runtime.slowCallField(e, constr, params);
	}
}
