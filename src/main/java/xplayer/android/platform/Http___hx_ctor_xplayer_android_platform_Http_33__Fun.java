/*
 * Relays a request error message to whatever onError the Http holds at call time. A handler
 * assigned after the request was built still receives it.
 */
package xplayer.android.platform;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Request error message: passed to the Http's current onError.
 */
public class Http___hx_ctor_xplayer_android_platform_Http_33__Fun extends haxe.lang.Function
{
	public Http___hx_ctor_xplayer_android_platform_Http_33__Fun(Array<Http> thisRef)
	{
		super(1, 0);
		this.thisRef = thisRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		// The value goes in the dynamic slot with 0 in the double slot, so the handler reads it as
		// the object passed here.
		this.thisRef.__get(0).onError.__hx_invoke1_o(0., arg1);
		return null;
	}
	
	public Array<Http> thisRef;
}
