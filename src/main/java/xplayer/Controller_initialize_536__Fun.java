/*
 * Sets state.fullscreen to true when the helper player reports that it entered fullscreen.
 */
package xplayer;

import haxe.root.Array;

/**
 * helperVideoPlayer.onEnteredFullscreen: the view went fullscreen by itself; the state follows.
 */
public class Controller_initialize_536__Fun extends haxe.lang.Function
{
	public Controller_initialize_536__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		// Only the state field changes here; setFullscreen is not called, so the view is not asked
		// to change mode again.
		c.state.set_fullscreen(true);
		return null;
	}
	
	public Array<Controller> controllerRef;
}
