/*
 * Zero-argument function that performs no work and returns null; __hx_current can store a single
 * shared instance of it.
 */
package xplayer.android.view;

public class Controls___hx_ctor_xplayer_android_view_Controls_355__Fun extends haxe.lang.Function
{
	public Controls___hx_ctor_xplayer_android_view_Controls_355__Fun()
	{
		super(0, 0);
	} //new

	@Override
	public Object __hx_invoke0_o()
	{
		return null;
	}

	public static Controls___hx_ctor_xplayer_android_view_Controls_355__Fun __hx_current;

}
