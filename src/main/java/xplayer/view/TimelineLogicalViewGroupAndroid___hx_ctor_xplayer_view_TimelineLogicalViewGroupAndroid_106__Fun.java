/*
 * Forwards a touch-down position from the seek zone to the timeline boxed at index 0 of holder.
 */
package xplayer.view;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Seek zone touched: passed on as the timeline's touch-down event.
 */
public class TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_106__Fun extends haxe.lang.Function
{
	public TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_106__Fun(Array<TimelineLogicalViewGroupAndroid> holder)
	{
		super(1, 0);
		this.holder = holder;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// A number passed through the float slot arrives with an undefined dynamic slot and is
		// boxed here, so both calling conventions yield one Object.
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		this.holder.__get(0).onTouchPositionDownEvent.__hx_invoke1_o(Runtime.toDouble(arg1), Runtime.undefined);
		return null;
	}
	
	public Array<TimelineLogicalViewGroupAndroid> holder;
}
