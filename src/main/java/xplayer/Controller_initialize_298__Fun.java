/*
 * Takes no argument, as its arity of 0 and its __hx_invoke0_o entry show. It refreshes the video,
 * actions, player views and overlays, in that order.
 */
package xplayer;

import haxe.root.Array;

/**
 * state.onReset: the model was emptied, so every view is refreshed from it.
 */
public class Controller_initialize_298__Fun extends haxe.lang.Function
{
	public Controller_initialize_298__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		c.updateVideo();
		c.updateActions();
		c.updatePlayer();
		c.updateOverlays();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
