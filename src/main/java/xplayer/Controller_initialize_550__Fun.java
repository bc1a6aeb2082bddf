/*
 * Handles a start-over request by first checking Controller.isStartOverEnabled and then asking the
 * host. Action 1 is reported only if both agree.
 */
package xplayer;

import haxe.root.Array;

/**
 * helperVideoPlayer.onStartOver4G: start-over is done by the host (action 1), once it agrees.
 */
public class Controller_initialize_550__Fun extends haxe.lang.Function
{
	public Controller_initialize_550__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		// The && short-circuits, so when start-over is disabled the host's shouldPerformAction is
		// never consulted.
		if (c.isStartOverEnabled() && c.apiFunctions.shouldPerformAction(1, null))
		{
			c.apiFunctions.onActionPerformed(1, null);
		}
		
		return null;
	}
	
	public Array<Controller> controllerRef;
}
