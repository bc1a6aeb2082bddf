/*
 * Error callback of the server time request, which holds the caller's callback in a one-element
 * array.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Server time request failed: the device clock is taken as right (delta 0).
 */
public class ServerTimeService_getServerTimeDelta_43__Fun extends haxe.lang.Function
{
	public ServerTimeService_getServerTimeDelta_43__Fun(Array<Function> callbacks)
	{
		super(1, 0);
		this.callbacks = callbacks;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// The error argument is ignored, and the callback gets Runtime.undefined in place of a
		// delta value.
		this.callbacks.__get(0).__hx_invoke1_o(0., Runtime.undefined);
		return null;
	}
	
	public Array<Function> callbacks;
}
