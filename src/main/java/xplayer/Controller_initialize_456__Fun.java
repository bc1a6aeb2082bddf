/*
 * Answers the close button by asking the host through apiFunctions before resetting the controller
 * and reporting the close.
 */
package xplayer;

import haxe.root.Array;

/**
 * controls.onClose: asks the host whether it may close (action 5), then stops the media and
 * reports the action.
 */
public class Controller_initialize_456__Fun extends haxe.lang.Function
{
	public Controller_initialize_456__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		// If the host refuses, nothing runs: no reset and no onActionPerformed.
		if (c.apiFunctions.shouldPerformAction(5, null))
		{
			c.reset();
			// The report comes after reset, so the host hears of the action once the controller is
			// already reset.
			c.apiFunctions.onActionPerformed(5, null);
		}
		
		return null;
	}
	
	public Array<Controller> controllerRef;
}
