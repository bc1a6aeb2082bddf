/*
 * A one-argument function object that returns null; before that, it passes to Runtime.toString the
 * boxed float argument when the object argument is undefined, or the object argument itself
 * otherwise.
 */
package xplayer.model;

public class Media___hx_ctor_xplayer_model_Media_539__Fun extends haxe.lang.Function
{
	public static Media___hx_ctor_xplayer_model_Media_539__Fun __hx_current;

	public Media___hx_ctor_xplayer_model_Media_539__Fun()
	{
		super(1, 0);
	}

	@Override public Object __hx_invoke1_o(double __fn_float1, Object t)
	{
		if (( t == haxe.lang.Runtime.undefined ))
		{
			java.lang.Double x = Double.valueOf(__fn_float1);
			haxe.lang.Runtime.toString(x);
		}
		else
		{
			haxe.lang.Runtime.toString(t);
		}
		return null;
	}


}
