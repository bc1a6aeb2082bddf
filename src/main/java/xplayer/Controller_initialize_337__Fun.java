/*
 * Takes the playback position and converts it once to a double. It passes the value to the
 * controls, then to the instant replay view but only while state.instantReplay is set.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.view.IControls;
import xplayer.view.IInstantReplay;

/**
 * state.onPosition: moves the controls' position (and the instant replay cursor, during instant
 * replay) and tells the host.
 */
public class Controller_initialize_337__Fun extends haxe.lang.Function
{
	public Controller_initialize_337__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		final double position = Runtime.toDouble(arg1);
		((IControls) Runtime.getField(c.viewManager, "controls", true)).setPosition(position);
		if (c.state.instantReplay)
		{
			((IInstantReplay) Runtime.getField(c.viewManager, "instantReplay", true)).setPositionInSelection(position);
		}
		
		// The host is told on every position change, whether or not instant replay is on.
		c.apiFunctions.onTimeChanged(position);
		return null;
	}
	
	public Array<Controller> controllerRef;
}
