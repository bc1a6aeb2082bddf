/*
 * The success handler for the live url request converts the answer to text, trims the surrounding
 * whitespace and passes the result to onData as its first argument.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.StringTools;

/**
 * Live stream path answer: the path, trimmed, goes to onData as the file url.
 */
public class MediaService_fetchLiveUrl_324__Fun extends haxe.lang.Function
{
	public MediaService_fetchLiveUrl_324__Fun(Array<Function> onData1)
	{
		super(1, 0);
		this.onData1 = onData1;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		// A body ending in a newline arrives without it; onData's second argument is left
		// undefined.
		this.onData1.__get(0).__hx_invoke2_o(0., StringTools.trim(Runtime.toString(arg1)), 0., Runtime.undefined);
		return null;
	}
	
	public Array<Function> onData1;
}
