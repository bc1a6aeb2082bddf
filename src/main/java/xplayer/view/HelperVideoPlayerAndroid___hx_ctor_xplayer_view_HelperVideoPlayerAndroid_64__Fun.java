/*
 * A click listener that holds the player in a one-element array. It reads onStartOver4G when the
 * click happens, so a handler assigned after construction is the one invoked.
 */
package xplayer.view;

import haxe.root.Array;

/**
 * Click on the start-over button.
 */
public class HelperVideoPlayerAndroid___hx_ctor_xplayer_view_HelperVideoPlayerAndroid_64__Fun extends haxe.lang.Function
{
	public HelperVideoPlayerAndroid___hx_ctor_xplayer_view_HelperVideoPlayerAndroid_64__Fun(Array<HelperVideoPlayerAndroid> _g)
	{
		super(1, 0);
		this._g = _g;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		this._g.__get(0).onStartOver4G.__hx_invoke0_o();
		return null;
	}
	
	public Array<HelperVideoPlayerAndroid> _g;
}
