/*
 * A one-argument click handler that ignores its argument and runs the onClose handler of the
 * Controls object in slot 0 of the holder.
 */
package xplayer.android.view;

import haxe.lang.Function;
import haxe.root.Array;

public class Controls___hx_ctor_xplayer_android_view_Controls_99__Fun extends Function {
	/**
	 * Slot 0 is read on every call, so it and its onClose handler must be set before the handler
	 * fires.
	 */
	public Array<Controls> _g;

	public Controls___hx_ctor_xplayer_android_view_Controls_99__Fun(Array<Controls> _g) {
		super(1, 0);
		this._g = _g;
	}

	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn1) {
		boolean argumentUndefined = (__fn1 == haxe.lang.Runtime.undefined);
		if (argumentUndefined) {
			Double.valueOf(__fn_float1);
		}

		_g.__get(0).onClose.__hx_invoke0_o();
		return null;
	}
}
