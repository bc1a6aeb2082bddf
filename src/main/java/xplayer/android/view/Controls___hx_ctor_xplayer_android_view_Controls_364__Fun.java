/*
 * A one-argument callback that reads its argument as an integer, discards it and returns null on
 * both paths.
 */
package xplayer.android.view;

import haxe.lang.Function;

/**
 * No-op callback taking one integer argument, which is ignored.
 */
public class Controls___hx_ctor_xplayer_android_view_Controls_364__Fun extends Function {
	public static Controls___hx_ctor_xplayer_android_view_Controls_364__Fun __hx_current;

	public Controls___hx_ctor_xplayer_android_view_Controls_364__Fun() {
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn1) {
		// The undefined marker means the value is in the primitive slot, where the cast truncates
		// it (2.9 becomes 2); otherwise toInt converts the boxed value.
		if (__fn1 == haxe.lang.Runtime.undefined) {
			int ignored = (int) __fn_float1;
			return null;
		} else {
			haxe.lang.Runtime.toInt(__fn1);
			return null;
		}
	}
}
