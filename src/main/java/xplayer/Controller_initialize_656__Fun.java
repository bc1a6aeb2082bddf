/*
 * Opens an ad click-through url through Controller.onLink with the kind "linearAd", then pauses
 * playback.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * adController.onLink: an ad click-through opens its url through the host as a linear ad
 * link, which the host shows in its ad page, and the ad pauses.
 */
public class Controller_initialize_656__Fun extends haxe.lang.Function
{
	public Controller_initialize_656__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		// The url is converted with Runtime.toString; null leaves onLink's third parameter unset.
		c.onLink(Runtime.toString(arg1), "linearAd", null);
		// The pause follows the link call, so playback stops only after the host has been asked to
		// open the url.
		c.pause();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
