/*
 * AMulticamControls caches one instance in the static __hx_current and assigns that same object as
 * onMulticamShown on each control; invoking it returns null.
 */
package xplayer.view;

import haxe.lang.Function;

// Default "multicam shown" callback: does nothing
public class AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_243__Fun extends Function
{
	public static AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_243__Fun __hx_current;

	public AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_243__Fun()
	{
		super(0, 0);
	}

	@Override
	public Object __hx_invoke0_o()
	{
		return null;
	}
}
