/*
 * Takes the new fullscreen flag and converts it to a boolean for the controls held by the view
 * manager, then refreshes the player views and overlays.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.view.IControls;

/**
 * state.onFullscreen: shows the new fullscreen state on the controls and the views that depend on
 * it (the host is told by setFullscreen itself).
 */
public class Controller_initialize_305__Fun extends haxe.lang.Function
{
	public Controller_initialize_305__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		((IControls) Runtime.getField(c.viewManager, "controls", true)).setFullscreenON(Runtime.toBool(arg1));
		c.updatePlayer();
		c.updateOverlays();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
