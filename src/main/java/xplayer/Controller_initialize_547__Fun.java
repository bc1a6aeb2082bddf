/*
 * Calls Controller.replay when the central reload action fires, looking up the controller in its
 * one-element holder on each call.
 */
package xplayer;

import haxe.root.Array;

/**
 * actions.onReplay: the central reload button replays.
 */
public class Controller_initialize_547__Fun extends haxe.lang.Function
{
	public Controller_initialize_547__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		c.replay();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
