/*
 * Error callback for the timeslot request: it ignores the error it receives and calls the callback
 * in slot 0 of callback1 with null, so that callback must accept a null result.
 */
package xplayer.model;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * Timeslot request failed: the callback gets null.
 */
public class Timeslot_fromUrl_102__Fun extends haxe.lang.Function
{
	public Timeslot_fromUrl_102__Fun(Array<Function> callback1)
	{
		super(1, 0);
		this.callback1 = callback1;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		this.callback1.__get(0).__hx_invoke1_o(0., null);
		return null;
	}
	
	public Array<Function> callback1;
}
