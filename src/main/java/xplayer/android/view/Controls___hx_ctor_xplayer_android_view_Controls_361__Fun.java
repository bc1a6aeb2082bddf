/*
 * A callback with no arguments that does nothing and returns null, for use wherever a
 * zero-argument handler is expected.
 */
package xplayer.android.view;

import haxe.lang.Function;

/**
 * No-op callback without arguments.
 */
public class Controls___hx_ctor_xplayer_android_view_Controls_361__Fun extends Function {
	public static Controls___hx_ctor_xplayer_android_view_Controls_361__Fun __hx_current;

	public Controls___hx_ctor_xplayer_android_view_Controls_361__Fun() {
		super(0, 0);
	}

	@Override
	public Object __hx_invoke0_o() {
		return null;
	}
}
