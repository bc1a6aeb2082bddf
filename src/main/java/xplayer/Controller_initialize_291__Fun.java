/*
 * Listens for theme changes. The argument is converted to a string and given to the video player
 * helper as the theme name. Only after that are the player views and overlays refreshed.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * state.onTheme: gives the new theme to the views, then refreshes what depends on it
 * (the minimal theme hides start-over, the live timeline and the playlist).
 */
public class Controller_initialize_291__Fun extends haxe.lang.Function
{
	public Controller_initialize_291__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		c.helperVideoPlayer.setTheme(Runtime.toString(arg1));
		c.updatePlayer();
		c.updateOverlays();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
