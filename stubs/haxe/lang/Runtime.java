// Replacement for the Haxe 3 runtime: conversions, comparisons and dynamic field access used by generated code.
package haxe.lang;

import haxe.root.Array;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class Runtime
{
	public static final Object undefined = new Object()
	{
		@Override public String toString()
		{
			return "undefined";
		}
	};

	private Runtime()
	{
	}

	public static boolean toBool(Object obj)
	{
		if (obj == null)
			return false;
		if (obj instanceof Number)
			return ((Number) obj).doubleValue() != 0.0;
		return ((Boolean) obj).booleanValue();
	}

	public static double toDouble(Object obj)
	{
		return obj == null ? 0.0 : ((Number) obj).doubleValue();
	}

	public static int toInt(Object obj)
	{
		if (obj == null)
			return 0;
		if (obj instanceof Double)
			return (int) ((Double) obj).doubleValue();
		return ((Number) obj).intValue();
	}

	/** A null stays null, as a cast to String keeps it; Std.string gives the text "null". */
	public static String toString(Object obj)
	{
		if (obj == null)
			return null;
		if (obj instanceof Double || obj instanceof Float)
		{
			double d = ((Number) obj).doubleValue();
			if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
				return Long.toString((long) d);
			if (Double.isNaN(d))
				return "NaN";
			if (Double.isInfinite(d))
				return d > 0 ? "Infinity" : "-Infinity";
		}
		return obj.toString();
	}

	public static String concat(String s1, String s2)
	{
		return toString(s1) + toString(s2);
	}

	public static boolean eq(Object v1, Object v2)
	{
		if (v1 == v2)
			return true;
		if (v1 == null || v2 == null)
			return false;
		if (v1 instanceof Number && v2 instanceof Number)
			return ((Number) v1).doubleValue() == ((Number) v2).doubleValue();
		if (v1 instanceof String || v1 instanceof Boolean || v1 instanceof Character)
			return v1.equals(v2);
		return false;
	}

	public static boolean valEq(Object v1, Object v2)
	{
		if (v1 == v2)
			return true;
		if (v1 == null || v2 == null)
			return false;
		if (v1 instanceof Number && v2 instanceof Number)
			return ((Number) v1).doubleValue() == ((Number) v2).doubleValue();
		return v1.equals(v2);
	}

	public static int compare(Object v1, Object v2)
	{
		if (v1 == v2)
			return 0;
		if (v1 == null)
			return -1;
		if (v2 == null)
			return 1;
		if (v1 instanceof Number && v2 instanceof Number)
		{
			double a = ((Number) v1).doubleValue(), b = ((Number) v2).doubleValue();
			return a < b ? -1 : (a > b ? 1 : 0);
		}
		if (v1 instanceof String && v2 instanceof String)
			return ((String) v1).compareTo((String) v2);
		throw HaxeException.wrap("Cannot compare " + toString(v1) + " and " + toString(v2));
	}

	public static Object plus(Object v1, Object v2)
	{
		if (v1 instanceof String || v2 instanceof String)
			return toString(v1) + toString(v2);
		if (v1 instanceof Number || v2 instanceof Number)
		{
			double d = toDouble(v1) + toDouble(v2);
			if (!(v1 instanceof Double || v1 instanceof Float || v2 instanceof Double || v2 instanceof Float) && d == (int) d)
				return (int) d;
			return d;
		}
		throw HaxeException.wrap("Cannot add " + toString(v1) + " and " + toString(v2));
	}

	// field access

	public static Object getField(IHxObject obj, String field, boolean throwErrors)
	{
		return obj.__hx_getField(field, throwErrors, false, false);
	}

	public static Object getField(Object obj, String field, boolean throwErrors)
	{
		if (obj instanceof IHxObject)
			return ((IHxObject) obj).__hx_getField(field, throwErrors, false, false);
		return slowGetField(obj, field, throwErrors);
	}

	public static double getField_f(Object obj, String field, boolean throwErrors)
	{
		if (obj instanceof IHxObject)
			return ((IHxObject) obj).__hx_getField_f(field, throwErrors, false);
		return toDouble(slowGetField(obj, field, throwErrors));
	}

	public static Object setField(IHxObject obj, String field, Object value)
	{
		return obj.__hx_setField(field, value, false);
	}

	public static Object setField(Object obj, String field, Object value)
	{
		if (obj instanceof IHxObject)
			return ((IHxObject) obj).__hx_setField(field, value, false);
		return slowSetField(obj, field, value);
	}

	public static double setField_f(Object obj, String field, double value)
	{
		if (obj instanceof IHxObject)
			return ((IHxObject) obj).__hx_setField_f(field, value, false);
		slowSetField(obj, field, value);
		return value;
	}

	public static Object slowGetField(Object obj, String field, boolean throwErrors)
	{
		if (obj == null)
		{
			if (throwErrors)
				throw HaxeException.wrap("Cannot access field '" + field + "' of null");
			return null;
		}
		// Haxe's own runtime sends the other String fields to its Haxe String methods, but here
		// they reach Java's String methods instead, so split, for one, reads its delimiter as a
		// regex.
		if (obj instanceof String && field.equals("length"))
			return ((String) obj).length();
		Object value = javaGetField(obj, field);
		if (value != undefined)
			return value;
		if (throwErrors)
			throw HaxeException.wrap("Field not found: " + field);
		return null;
	}

	public static Object slowSetField(Object obj, String field, Object value)
	{
		if (obj == null)
			throw HaxeException.wrap("Cannot set field '" + field + "' of null");
		if (!javaSetField(obj, field, value))
			throw HaxeException.wrap("Cannot access field for writing: " + field);
		return value;
	}

	public static Object callField(IHxObject obj, String field, Array args)
	{
		return obj.__hx_invokeField(field, args);
	}

	public static Object callField(Object obj, String field, Array args)
	{
		if (obj instanceof IHxObject)
			return ((IHxObject) obj).__hx_invokeField(field, args);
		return slowCallField(obj, field, args);
	}

	public static Object slowCallField(Object obj, String field, Array args)
	{
		if (obj == null)
			throw HaxeException.wrap("Cannot call field '" + field + "' of null");
		if (obj instanceof Class)
			return javaCallMethod(null, (Class) obj, field, args);
		Object fn = javaFieldValue(obj, field);
		if (fn instanceof Function)
			return ((Function) fn).__hx_invokeDynamic(args);
		return javaCallMethod(obj, obj.getClass(), field, args);
	}

	// Java reflection, for objects the generated switches do not cover

	static Field javaField(Class cl, String name)
	{
		try
		{
			return cl.getField(name);
		}
		catch (NoSuchFieldException e)
		{
			return null;
		}
	}

	static boolean hasMethod(Class cl, String name)
	{
		for (Method m : cl.getMethods())
			if (m.getName().equals(name))
				return true;
		return false;
	}

	private static Object javaFieldValue(Object obj, String name)
	{
		Field f = javaField(obj.getClass(), name);
		try
		{
			return f == null ? undefined : f.get(obj);
		}
		catch (IllegalAccessException e)
		{
			return undefined;
		}
	}

	/** The value of a public field, or the public method as a Closure, or undefined. */
	static Object javaGetField(Object obj, String name)
	{
		Object value = javaFieldValue(obj, name);
		if (value != undefined)
			return value;
		if (hasMethod(obj.getClass(), name))
			return new Closure(obj, name);
		return undefined;
	}

	static boolean javaSetField(Object obj, String name, Object value)
	{
		Field f = javaField(obj.getClass(), name);
		if (f == null || Modifier.isFinal(f.getModifiers()))
			return false;
		try
		{
			f.set(obj, convert(value, f.getType()));
			return true;
		}
		catch (IllegalAccessException e)
		{
			return false;
		}
	}

	private static Object convert(Object value, Class type)
	{
		if (type == int.class || type == Integer.class)
			return (value == null && type == Integer.class) ? null : toInt(value);
		if (type == double.class || type == Double.class)
			return (value == null && type == Double.class) ? null : toDouble(value);
		if (type == float.class)
			return (float) toDouble(value);
		if (type == long.class)
			return (long) toDouble(value);
		if (type == boolean.class)
			return toBool(value);
		return value;
	}

	private static boolean accepts(Class type, Object value)
	{
		if (type.isPrimitive())
			return type == boolean.class ? value instanceof Boolean : value instanceof Number;
		return value == null || type.isInstance(value) || (value instanceof Number && (type == Integer.class || type == Double.class));
	}

	/** m as declared by a public type, so that it can be invoked on an instance of a hidden class. */
	private static Method publicMethod(Class cl, Method m)
	{
		if (Modifier.isPublic(m.getDeclaringClass().getModifiers()))
			return m;
		for (Class c = cl; c != null; c = c.getSuperclass())
		{
			java.util.ArrayList<Class> types = new java.util.ArrayList<Class>();
			types.add(c);
			types.addAll(java.util.Arrays.asList(c.getInterfaces()));
			for (int i = 0; i < types.size(); i++)
			{
				Class t = types.get(i);
				if (Modifier.isPublic(t.getModifiers()))
				{
					try
					{
						return t.getMethod(m.getName(), m.getParameterTypes());
					}
					catch (NoSuchMethodException e)
					{
					}
				}
				if (i > 0)
					types.addAll(java.util.Arrays.asList(t.getInterfaces()));
			}
		}
		return m;
	}

	static Object javaCallMethod(Object obj, Class cl, String name, Array args)
	{
		int n = args == null ? 0 : args.length;
		for (Method m : cl.getMethods())
		{
			Class[] types = m.getParameterTypes();
			if (!m.getName().equals(name) || types.length != n || (obj == null && !Modifier.isStatic(m.getModifiers())))
				continue;
			Object[] a = new Object[n];
			boolean ok = true;
			for (int i = 0; i < n && ok; i++)
			{
				Object v = args.__get(i);
				ok = accepts(types[i], v);
				a[i] = convert(v, types[i]);
			}
			if (!ok)
				continue;
			try
			{
				return publicMethod(cl, m).invoke(obj, a);
			}
			catch (InvocationTargetException e)
			{
				throw HaxeException.wrap(e.getCause());
			}
			catch (IllegalAccessException | RuntimeException e)
			{
				throw HaxeException.wrap(e);
			}
		}
		throw HaxeException.wrap("Method not found: " + name + "/" + n);
	}
}
