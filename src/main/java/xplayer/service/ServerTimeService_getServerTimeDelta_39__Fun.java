/*
 * The success callback of the server time request turns the answer into text and hands it to
 * ServerTimeService.success, together with the caller's callback taken from its one-element array.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Server time answer: the delta to the device clock goes to the callback.
 */
public class ServerTimeService_getServerTimeDelta_39__Fun extends haxe.lang.Function
{
	public ServerTimeService_getServerTimeDelta_39__Fun(Array<Function> callbacks)
	{
		super(1, 0);
		this.callbacks = callbacks;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// A numeric answer in the float slot is boxed so toString gets it as one value.
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		ServerTimeService.success(Runtime.toString(arg1), this.callbacks.__get(0));
		return null;
	}
	
	public Array<Function> callbacks;
}
