/*
 * Relays the view's selection-down position to the InstantReplay's onSelectionDown, read from its
 * holder on each call so a handler installed later is the one used.
 */
package xplayer.android.view;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * The view's selection-down event, passed on to the InstantReplay's current onSelectionDown.
 */
public class InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_33__Fun extends haxe.lang.Function
{
	public InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_33__Fun(Array<InstantReplay> selfHolder)
	{
		super(1, 0);
		this.selfHolder = selfHolder;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		// The position is passed in the double slot with undefined as the dynamic slot; a receiver
		// that checks for undefined boxes it back.
		this.selfHolder.__get(0).onSelectionDown.__hx_invoke1_o(Runtime.toDouble(arg1), Runtime.undefined);
		return null;
	}
	
	public Array<InstantReplay> selfHolder;
}
