// Replacement for the Haxe 3 runtime: base class of generated classes; fields the generated switches
// do not name are looked up on the Java class itself.
package haxe.lang;

import haxe.root.Array;

public class HxObject implements IHxObject
{
	public HxObject()
	{
	}

	public HxObject(EmptyObject empty)
	{
	}

	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		Object value = Runtime.javaGetField(this, field);
		if (value != Runtime.undefined)
			return value;
		if (isCheck)
			return Runtime.undefined;
		if (throwErrors)
			throw HaxeException.wrap("Field not found: " + field);
		return null;
	}

	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		return Runtime.toDouble(this.__hx_getField(field, throwErrors, false, handleProperties));
	}

	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		if (!Runtime.javaSetField(this, field, value))
			throw HaxeException.wrap("Cannot access field for writing: " + field);
		return value;
	}

	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		this.__hx_setField(field, value, handleProperties);
		return value;
	}

	public Object __hx_invokeField(String field, Array dynargs)
	{
		Object fn = Runtime.javaGetField(this, field);
		if (fn instanceof Function && !(fn instanceof Closure && ((Closure) fn).target == this))
			return ((Function) fn).__hx_invokeDynamic(dynargs);
		return Runtime.javaCallMethod(this, this.getClass(), field, dynargs);
	}

	public void __hx_getFields(Array<String> baseArr)
	{
	}
}
