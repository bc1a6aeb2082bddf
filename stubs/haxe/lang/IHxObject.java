// Replacement for the Haxe 3 runtime: the dynamic field access every generated class offers.
package haxe.lang;

import haxe.root.Array;

public interface IHxObject
{
	Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties);

	double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties);

	Object __hx_setField(String field, Object value, boolean handleProperties);

	double __hx_setField_f(String field, double value, boolean handleProperties);

	Object __hx_invokeField(String field, Array dynargs);

	void __hx_getFields(Array<String> baseArr);
}
