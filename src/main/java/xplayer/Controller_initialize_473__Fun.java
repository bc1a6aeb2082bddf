/*
 * Seeks to the released timeline position unless the timeline is in Match mode. Before seeking,
 * the user is marked as active.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.view.ATimeline;
import xplayer.view.IControls;
import xplayer.view.TimelineMode;

/**
 * controls.onSeek: a release on the timeline seeks there. In Match mode the timeline works in
 * match weights and picks events itself (onEventClicked), so no seek is made.
 */
public class Controller_initialize_473__Fun extends haxe.lang.Function
{
	public Controller_initialize_473__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		// The timeline is reached by dynamic field lookup through viewManager.controls. Its mode
		// is read on every release, so a mode switch applies to the next release.
		if (((ATimeline) Runtime.getField(((IControls) Runtime.getField(c.viewManager, "controls", true)), "timeline", true)).timelineMode != TimelineMode.Match)
		{
			// Clearing userIdle first records the release as user activity before the seek starts.
			c.state.set_userIdle(false);
			// The position is passed on unchanged; null leaves seek's second parameter unset.
			c.seek(Runtime.toDouble(arg1), null);
		}
		
		return null;
	}
	
	public Array<Controller> controllerRef;
}
