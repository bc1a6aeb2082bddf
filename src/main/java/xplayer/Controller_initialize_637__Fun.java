/*
 * Pauses a playing player when the instant replay selection is grabbed, then moves the replay
 * cursor to the reported point. The function holds two one-element holders, one for the controller
 * and one for the instant replay view.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.android.view.InstantReplay;
import xplayer.model.PlayerState;

/**
 * instantReplay.onSelectionDown: playback pauses while the selection is dragged, and the cursor
 * waits at the start of the selection.
 */
public class Controller_initialize_637__Fun extends haxe.lang.Function
{
	public Controller_initialize_637__Fun(Array<Controller> controllerRef, Array<InstantReplay> instantReplays)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
		this.instantReplays = instantReplays;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		// Only a Playing player is paused; in any other state the pause call is skipped.
		if (c.state.playerState == PlayerState.Playing)
		{
			c.pause();
		}
		
		// The view is read from its own holder at call time, so the cursor moves on whichever
		// instant replay is in slot 0.
		this.instantReplays.__get(0).setPositionInSelection(Runtime.toDouble(arg1));
		return null;
	}
	
	public Array<Controller> controllerRef;
	
	public Array<InstantReplay> instantReplays;
}
