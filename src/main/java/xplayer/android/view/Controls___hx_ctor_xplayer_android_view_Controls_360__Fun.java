/*
 * A one-argument callback that takes a number, discards it and returns null.
 */
package xplayer.android.view;

import haxe.lang.Function;

/**
 * No-op callback taking one numeric argument, which is ignored.
 */
public class Controls___hx_ctor_xplayer_android_view_Controls_360__Fun extends Function {
	public static Controls___hx_ctor_xplayer_android_view_Controls_360__Fun __hx_current;

	public Controls___hx_ctor_xplayer_android_view_Controls_360__Fun() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn1) {
		// The argument is read from the primitive slot when the boxed one holds the undefined
		// marker, otherwise it is read from the boxed value.
		double ignored = (__fn1 == haxe.lang.Runtime.undefined)
				? (__fn_float1)
				: haxe.lang.Runtime.toDouble(__fn1);
		return null;
	}
}
