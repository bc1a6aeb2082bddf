/*
 * A function object with no arguments whose object-returning call ignores all state and returns
 * null.
 */
package xplayer.model;

public class Media___hx_ctor_xplayer_model_Media_528__Fun extends haxe.lang.Function
{
	public static Media___hx_ctor_xplayer_model_Media_528__Fun __hx_current;

	public Media___hx_ctor_xplayer_model_Media_528__Fun()
	{
		super(0, 0);
	}

	@Override public Object __hx_invoke0_o()
	{
		return null;
	}


}
