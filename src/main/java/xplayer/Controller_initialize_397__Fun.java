/*
 * Reads the ad break's duration on each ad-position update and sends the seconds left to the
 * controls. The controller is fetched from its one-element holder at call time.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.view.IControls;

/**
 * state.onLinearAdsPosition: the controls count down the seconds left in the ad break (the
 * break duration minus the position in it).
 */
public class Controller_initialize_397__Fun extends haxe.lang.Function
{
	public Controller_initialize_397__Fun(Array<Controller> controllerRef)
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
		final Object ads = c.state.linearAds;
		// Example: a 30-second break at position 12 sends 18. With no linear ads in the state, -1
		// is sent instead.
		if (ads != null)
		{
			((IControls) Runtime.getField(c.viewManager, "controls", true)).setLinearAdsRemaining(Runtime.toDouble(Runtime.getField(ads, "duration", true)) - position);
		}
		else
		{
			((IControls) Runtime.getField(c.viewManager, "controls", true)).setLinearAdsRemaining(-1.);
		}
		
		return null;
	}
	
	public Array<Controller> controllerRef;
}
