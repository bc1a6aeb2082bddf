/*
 * A zero-argument task that repositions the parts of the timeline boxed in holder after its width
 * changed.
 */
package xplayer.view;

import haxe.root.Array;

/**
 * Run 100 ms after the seek zone got a new width: the slider and the next-ad marker are placed
 * again for that width.
 */
public class TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_115__Fun extends haxe.lang.Function
{
	public TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_115__Fun(Array<TimelineLogicalViewGroupAndroid> holder)
	{
		// Arity zero matches the __hx_invoke0_o override below.
		super(0, 0);
		this.holder = holder;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		// The slider is updated before the next-ad marker, and both updates act on the same
		// timeline instance.
		this.holder.__get(0).updateSlider();
		this.holder.__get(0).updateNextAdPosition();
		return null;
	}
	
	public Array<TimelineLogicalViewGroupAndroid> holder;
}
