/*
 * The success callback for the geo request turns the answer into a string and passes it to
 * GeoService.success, together with the caller's callback taken from its one-element array.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Geo lookup answer: its ip and country go to the callback.
 */
public class GeoService_getGeoData_47__Fun extends haxe.lang.Function
{
	public GeoService_getGeoData_47__Fun(Array<Function> cb1)
	{
		super(1, 0);
		this.cb1 = cb1;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// A numeric answer in the float slot is boxed first, so toString below always gets one
		// value.
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		GeoService.success(Runtime.toString(arg1), this.cb1.__get(0));
		return null;
	}
	
	public Array<Function> cb1;
}
