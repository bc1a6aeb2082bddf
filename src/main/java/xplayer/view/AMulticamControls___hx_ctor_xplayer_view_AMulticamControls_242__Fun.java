/*
 * A stateless zero-argument callback that returns null without reading or changing anything,
 * installed as the initial tutorial-shown handler.
 */
package xplayer.view;

/**
 * Default onMulticamTutorialShown: does nothing until the controller sets its own.
 */
public class AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_242__Fun extends haxe.lang.Function
{
	public static AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_242__Fun __hx_current;
	
	public AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_242__Fun()
	{
		super(0, 0);
	}
	
	@Override
	public Object __hx_invoke0_o()
	{

		return null;
	}
}
