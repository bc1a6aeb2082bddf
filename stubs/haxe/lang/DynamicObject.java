// Replacement for the Haxe 3 runtime: an anonymous object whose fields are set and read by name.
package haxe.lang;

import haxe.root.Array;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicObject extends HxObject
{
	private final LinkedHashMap<String, Object> fields = new LinkedHashMap<String, Object>();

	public DynamicObject()
	{
	}

	public DynamicObject(Array<String> fields, Array<Object> values, Array<String> floatFields, Array<Object> floatValues)
	{
		for (int i = 0; i < fields.length; i++)
			this.fields.put(fields.__get(i), values.__get(i));
		for (int i = 0; i < floatFields.length; i++)
			this.fields.put(floatFields.__get(i), Runtime.toDouble(floatValues.__get(i)));
	}

	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (this.fields.containsKey(field))
			return this.fields.get(field);
		// an anonymous object's absent field reads as null, whatever throwErrors says
		return isCheck ? Runtime.undefined : null;
	}

	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		this.fields.put(field, value);
		return value;
	}

	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		Object fn = this.fields.get(field);
		if (!(fn instanceof Function))
			throw HaxeException.wrap("Field is not a function: " + field);
		return ((Function) fn).__hx_invokeDynamic(dynargs);
	}

	@Override public void __hx_getFields(Array<String> baseArr)
	{
		for (String k : this.fields.keySet())
			baseArr.push(k);
	}

	@Override public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		boolean first = true;
		for (Map.Entry<String, Object> e : this.fields.entrySet())
		{
			sb.append(first ? " " : ", ").append(e.getKey()).append(" : ").append(Runtime.toString(e.getValue()));
			first = false;
		}
		return sb.append(first ? "}" : " }").toString();
	}
}
