/*
 * Forwards a clicked event index to the onEventClicked handler of the Controls object held in slot
 * 0 of the shared holder.
 */
package xplayer.android.view;

import haxe.lang.Function;
import haxe.root.Array;

public class Controls___hx_ctor_xplayer_android_view_Controls_92__Fun extends Function {
	public Array<Controls> _g;

	public Controls___hx_ctor_xplayer_android_view_Controls_92__Fun(Array<Controls> _g) {
		super(1, 0);
		this._g = _g;
	}

	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn1) {
		// Example: primitive 3.0 with the undefined marker becomes 3; a boxed argument is
		// converted with toInt instead.
		int eventIndex = (__fn1 == haxe.lang.Runtime.undefined)
				? ((int) __fn_float1)
				: haxe.lang.Runtime.toInt(__fn1);
		_g.__get(0).onEventClicked.__hx_invoke1_o(eventIndex, haxe.lang.Runtime.undefined);
		return null;
	}
}
