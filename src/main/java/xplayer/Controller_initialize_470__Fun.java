/*
 * Flips fullscreen when the fullscreen button is pressed, going through Controller.setFullscreen
 * rather than writing the state field directly.
 */
package xplayer;

import haxe.root.Array;

/**
 * controls.onFullscreen: the fullscreen button toggles fullscreen.
 */
public class Controller_initialize_470__Fun extends haxe.lang.Function
{
	public Controller_initialize_470__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		// The new value negates state.fullscreen as read now, so two presses return to the
		// starting mode.
		c.setFullscreen(!c.state.fullscreen);
		return null;
	}
	
	public Array<Controller> controllerRef;
}
