/*
 * Asks the state for the next content when run. The controller is read from its holder at run
 * time, not when the delay was scheduled.
 */
package xplayer;

import haxe.root.Array;

/**
 * Run by Timer.delay after onEnd: the content step that follows the main media (partial
 * media left, or the postroll fetch).
 */
public class Controller_onEnd_1320__Fun extends haxe.lang.Function
{
	public Controller_onEnd_1320__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		c.state.requestNextContent();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
