package xplayer.view;

import haxe.lang.Function;

// Default camera selection callback: takes the camera index and does nothing
public class AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_241__Fun extends Function
{
	/**
	 * Shared default, set by the first AMulticamControls construction. It takes the camera index
	 * and returns null.
	 */
	public static AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_241__Fun __hx_current;

	public AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_241__Fun()
	{
		super(1, 0);
	}

	@Override
	public Object __hx_invoke1_o(double floatArg, Object dynArg)
	{
		return null;
	}
}
