/*
 * Refreshes the player views and then the overlays when the multicam state changes, ignoring the
 * event's value.
 */
package xplayer;

import haxe.root.Array;

/**
 * state.onMulticamChanged: refreshes the player views and the multicam overlay.
 */
public class Controller_initialize_437__Fun extends haxe.lang.Function
{
	public Controller_initialize_437__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Controller c = this.controllerRef.__get(0);
		c.updatePlayer();
		// Overlays are refreshed after updatePlayer, so both steps run in this fixed order on
		// every change.
		c.updateOverlays();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
