/*
 * Takes the mute flag, converts it to a boolean and passes it to the controls read from the view
 * manager; this function does not notify the host.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.view.IControls;

/**
 * state.onMuted: shows the mute state on the controls.
 */
public class Controller_initialize_334__Fun extends haxe.lang.Function
{
	public Controller_initialize_334__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		((IControls) Runtime.getField(c.viewManager, "controls", true)).setMute(Runtime.toBool(arg1));
		return null;
	}
	
	public Array<Controller> controllerRef;
}
