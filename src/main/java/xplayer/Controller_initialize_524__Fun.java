/*
 * Calls Controller.onUserActive(true) when an event picto on the timeline is touched, reading the
 * controller from its holder each time.
 */
package xplayer;

import haxe.root.Array;

/**
 * timeline.onEventPictoClicked: touching an event picto wakes the controls.
 */
public class Controller_initialize_524__Fun extends haxe.lang.Function
{
	public Controller_initialize_524__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		c.onUserActive(true);
		return null;
	}
	
	public Array<Controller> controllerRef;
}
