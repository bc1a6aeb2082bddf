/*
 * Takes the focus flag. On losing focus it pauses the player only if it is Playing. On regaining
 * focus it plays only when state.wasPlaying is set; otherwise it does nothing.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.model.PlayerState;

/**
 * state.onFocus: losing focus pauses; getting it back resumes what was playing when it was
 * lost (State.set_focus records that in wasPlaying).
 */
public class Controller_initialize_384__Fun extends haxe.lang.Function
{
	public Controller_initialize_384__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		if (!Runtime.toBool(arg1))
		{
			if (c.state.playerState == PlayerState.Playing)
			{
				c.pause();
			}
			
		}
		else if (c.state.wasPlaying)
		{
			c.play();
		}
		
		return null;
	}
	
	public Array<Controller> controllerRef;
}
