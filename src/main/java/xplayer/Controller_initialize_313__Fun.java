/*
 * Takes the idle flag. The video player treats the user as idle only when the flag is true and
 * canGoIdle agrees, so a return to active is always passed through.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * state.onUserIdle: controls hide when the user goes idle, unless something on screen keeps
 * them (canGoIdle); the action buttons, overlays and playlist follow.
 */
public class Controller_initialize_313__Fun extends haxe.lang.Function
{
	public Controller_initialize_313__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		c.helperVideoPlayer.setUserIdle(Runtime.toBool(arg1) && c.canGoIdle());
		// The other views are refreshed in every case, whether or not idle was granted.
		c.updateActions();
		c.updateOverlays();
		c.updatePlaylist();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
