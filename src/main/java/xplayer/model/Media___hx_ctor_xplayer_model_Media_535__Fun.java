/*
 * A one-argument function object that returns null; when the object argument is undefined, it
 * first boxes the float argument into a local.
 */
package xplayer.model;

public class Media___hx_ctor_xplayer_model_Media_535__Fun extends haxe.lang.Function
{
	public static Media___hx_ctor_xplayer_model_Media_535__Fun __hx_current;

	public Media___hx_ctor_xplayer_model_Media_535__Fun()
	{
		super(1, 0);
	}

	@Override public Object __hx_invoke1_o(double __fn_float1, Object t)
	{
		if (( t == haxe.lang.Runtime.undefined ))
		{
			java.lang.Double x = Double.valueOf(__fn_float1);
		}
		return null;
	}


}
