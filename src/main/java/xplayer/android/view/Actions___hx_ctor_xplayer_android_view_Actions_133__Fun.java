/*
 * Takes no argument and returns null at once, so onPlay can be invoked before the controller
 * supplies its own handler.
 */
package xplayer.android.view;

/**
 * Default onPlay of the action buttons: does nothing until the controller sets its own.
 */
public class Actions___hx_ctor_xplayer_android_view_Actions_133__Fun extends haxe.lang.Function
{
	public static Actions___hx_ctor_xplayer_android_view_Actions_133__Fun __hx_current;
	
	public Actions___hx_ctor_xplayer_android_view_Actions_133__Fun()
	{
		super(0, 0);
	}
	
	@Override
	public Object __hx_invoke0_o()
	{

		return null;
	}
}
