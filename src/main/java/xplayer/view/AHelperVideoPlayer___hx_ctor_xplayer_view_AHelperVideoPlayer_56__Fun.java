/*
 * A stateless zero-argument callback that returns null without reading or changing anything,
 * installed as the initial fullscreen-entered handler.
 */
package xplayer.view;

/**
 * Default onEnteredFullscreen of a helper player: does nothing until the controller sets its own.
 */
public class AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_56__Fun extends haxe.lang.Function
{
	public static AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_56__Fun __hx_current;
	
	public AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_56__Fun()
	{
		super(0, 0);
	}
	
	@Override
	public Object __hx_invoke0_o()
	{

		return null;
	}
}
