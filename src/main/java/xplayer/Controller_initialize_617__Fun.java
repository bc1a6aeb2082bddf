/*
 * Clears config.showTutorial once the multicam tutorial has been shown. The flag is stored on the
 * controller's config, not on its state.
 */
package xplayer;

import haxe.root.Array;

/**
 * multicamControls.onMulticamTutorialShown: the tutorial has been seen, so it is not offered again.
 */
public class Controller_initialize_617__Fun extends haxe.lang.Function
{
	public Controller_initialize_617__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		c.config.showTutorial = false;
		return null;
	}
	
	public Array<Controller> controllerRef;
}
