/*
 * Reads primitive values out of parsed JSON-like objects by dotted field paths, and copies fields
 * between objects, all through Haxe reflection. checkPath splits a path such as "a.b" into
 * segments, and doCheckPath walks them one level per recursive call. node2String turns the value
 * it finds into a string, and node2Float, node2Int and node2Bool parse that string. So each of
 * them gives null (or false) when a segment is absent or holds null. nodeToObject works on its own
 * and copies matching fields from one object onto another.
 */
package xplayer.parser.json;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Lambda;
import haxe.root.Reflect;
import haxe.root.Std;

public class Json2Primitive extends HxObject
{
	public Json2Primitive(EmptyObject empty)
	{
	}

	public Json2Primitive()
	{
		__hx_ctor_xplayer_parser_json_Json2Primitive(this);
	}

	public static void __hx_ctor_xplayer_parser_json_Json2Primitive(Json2Primitive me)
	{
	}

	/**
	 * A null node gives null without the path being split; otherwise the whole segment array is
	 * handed to doCheckPath, which consumes it.
	 */
	public static Object checkPath(Object node, String path, Object optional)
	{
		boolean optionalValue = optional != null ? haxe.lang.Runtime.toBool(optional) : false;
		Object n;
		if (node == null)
		{
			n = null;
		}
		else
		{
			Array<String> pathes = StringExt.split(path, ".");
			n = doCheckPath(node, pathes, optionalValue);
		}
		return n;
	}

	/**
	 * Shifts the first segment off pathes, so the array shrinks by one per level. A missing or
	 * null field at any level ends the walk with null. For node {a:{b:5}} and ["a","b"], the first
	 * call finds a and recurses with ["b"], and that call returns 5.
	 */
	public static Object doCheckPath(Object node, Array<String> pathes, Object optional)
	{
		Object o = null;
		boolean optionalValue = optional != null ? haxe.lang.Runtime.toBool(optional) : false;
		if (node != null)
		{
			String p = pathes.shift();
			if (Reflect.hasField(node, p) && Reflect.field(node, p) != null)
			{
				o = pathes.length > 0 ? doCheckPath(Reflect.field(node, p), pathes, Boolean.valueOf(optionalValue)) : Reflect.field(node, p);
			}
		}
						
		return o;
	}
	
	public static String node2String(Object node, String path, Object nullable)
	{
		boolean nullableValue = nullable != null ? haxe.lang.Runtime.toBool(nullable) : false;
		String s = null;
		if (node != null)
		{
			Object n = checkPath(node, path, nullableValue);
			if (n != null)
			{
				s = Std.string(n);
			}
		}
		return s;
	}

	public static Object node2Float(Object node, String path, Object nullable)
	{
		boolean nullableValue = nullable != null ? haxe.lang.Runtime.toBool(nullable) : false;
		String value = node2String(node, path, nullableValue);
		// The value is parsed from its string form, so a number stored as a JSON string such as
		// "2.5" is read the same way as the number 2.5.
		return value == null ? null : Double.valueOf(Std.parseFloat(value));
	}

	
	public static Object node2Int(Object node, String path, Object nullable)
	{
		boolean nullableValue = nullable != null ? haxe.lang.Runtime.toBool(nullable) : false;
		String value = node2String(node, path, nullableValue);
		return value == null ? null : Std.parseInt(value);
	}
	
	
	/**
	 * Only the strings "true" and "1" count as true; a missing path, a null value or any other
	 * text gives false, never null. For {"flag":"true"} and path "flag" the result is true.
	 */
	public static boolean node2Bool(Object node, String path, Object nullable)
	{
		String v = node2String(node, path, nullable != null ? haxe.lang.Runtime.toBool(nullable) : false);
		return v != null && (haxe.lang.Runtime.valEq(v, "true") || haxe.lang.Runtime.valEq(v, "1"));
	}
	
	
	/**
	 * Copies each non-excluded source field that the destination already reports among its own
	 * fields. Source fields the destination does not have are skipped, so no new field is added.
	 * If either object is null, nothing happens.
	 */
	public static void nodeToObject(Object source, Object destination, Array<String> excludeFields)
	{
		if (source != null && destination != null)
		{
			// all fields in the source object except the excluded one
			Array<String> sFields = Reflect.fields(source);	
			if (excludeFields != null)
			{
				int excludeCount = excludeFields.length;
				for (int i = 0; i < excludeCount; i++)
				{
					sFields.remove(excludeFields.__get(i));
				}
			}
			
			Array<String> dFields = Reflect.fields(destination);
			
			// now loop over the source fields to find them in the destination
			int index = 0;
			while (index < sFields.length)
			{
				String field = sFields.__get(index);
				index++;
				// if the field is found in the destination object
				if (Lambda.has(dFields, field))
				{
					// set the destination value according to the source value
					Reflect.setProperty(destination, field, Reflect.field(source, field));
				}
			}
		}
	}

	/**
	 * Reflective creation hooks: the empty form skips the constructor body, and __hx_create
	 * ignores its arguments.
	 */
	public static Object __hx_createEmpty()
	{
		return new Json2Primitive(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr)
	{
		return new Json2Primitive();
	}
		
}
