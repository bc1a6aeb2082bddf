/*
 * Sets whether the timeline boxed in holder shows its match layers, once its show animation has
 * ended.
 */
package xplayer.view;

import haxe.root.Array;

/**
 * Run 100 ms after the timeline came up: match events and separators, hidden during the animation,
 * show again in Match mode.
 */
public class TimelineLogicalViewGroupAndroid_animationDidEnd_296__Fun extends haxe.lang.Function
{
	public TimelineLogicalViewGroupAndroid_animationDidEnd_296__Fun(Array<TimelineLogicalViewGroupAndroid> holder)
	{
		super(0, 0);
		this.holder = holder;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final TimelineLogicalViewGroupAndroid timeline = this.holder.__get(0);
		// In Normal mode match is false, so both layers are set unavailable rather than being left
		// as they were.
		final boolean match = (timeline.timelineMode == TimelineMode.Match);
		timeline.matchEvents.set_available(match);
		timeline.separators.set_available(match);
		return null;
	}
	
	public Array<TimelineLogicalViewGroupAndroid> holder;
}
