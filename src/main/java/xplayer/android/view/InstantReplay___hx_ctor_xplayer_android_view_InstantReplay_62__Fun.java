/*
 * Accepts one argument and returns null at once, so the view can call onSelectionUp before the
 * controller installs a handler.
 */
package xplayer.android.view;

/**
 * Default onSelectionUp of an instant replay: does nothing until the controller sets its own.
 */
public class InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_62__Fun extends haxe.lang.Function
{
	public static InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_62__Fun __hx_current;
	
	public InstantReplay___hx_ctor_xplayer_android_view_InstantReplay_62__Fun()
	{
		super(1, 0);
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{

		return null;
	}
}
