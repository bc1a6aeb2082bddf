/*
 * Seeks to the point where the selection was released, then resumes playback after the pause made
 * when the selection was grabbed.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * instantReplay.onSelectionUp: playback goes to where the selection was released (the view gives
 * its start in the instant replay window, which is the media position) and plays.
 */
public class Controller_initialize_646__Fun extends haxe.lang.Function
{
	public Controller_initialize_646__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		// The seek comes before play, so playback resumes from the new point rather than from
		// where it paused.
		c.seek(Runtime.toDouble(arg1), null);
		c.play();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
