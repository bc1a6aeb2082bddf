/*
 * A one-argument callback that ignores whatever argument it receives and reports the user as
 * active on the player instance boxed at index 0 of _g.
 */
package xplayer.view;

import haxe.root.Array;

/**
 * Click on the player area outside the buttons: the user is active.
 */
public class HelperVideoPlayerAndroid___hx_ctor_xplayer_view_HelperVideoPlayerAndroid_67__Fun extends haxe.lang.Function
{
	public HelperVideoPlayerAndroid___hx_ctor_xplayer_view_HelperVideoPlayerAndroid_67__Fun(Array<HelperVideoPlayerAndroid> _g)
	{
		super(1, 0);
		this._g = _g;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// The 0. float slot is unused; the value true travels in the dynamic slot.
		this._g.__get(0).onUserActive.__hx_invoke1_o(0., true);
		return null;
	}
	
	public Array<HelperVideoPlayerAndroid> _g;
}
