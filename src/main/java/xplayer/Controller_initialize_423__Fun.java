/*
 * Passes the second-stream image url from the state event to helperVideoPlayer.setSecondStreamUrl,
 * converting the dynamic value to a string first.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * state.onSecondStreamImageUrl: shows the second stream picture, or hides the button without one.
 */
public class Controller_initialize_423__Fun extends haxe.lang.Function
{
	public Controller_initialize_423__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// A bare double argument is boxed so Runtime.toString receives an object whichever slot
		// the caller used.
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		c.helperVideoPlayer.setSecondStreamUrl(Runtime.toString(arg1));
		return null;
	}
	
	public Array<Controller> controllerRef;
}
