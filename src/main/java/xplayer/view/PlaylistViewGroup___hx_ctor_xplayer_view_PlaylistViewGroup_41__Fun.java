/*
 * A zero-argument function that does nothing and returns null, usable as a default callback.
 */
package xplayer.view;

@SuppressWarnings(value={"rawtypes"})
public class PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_41__Fun extends haxe.lang.Function
{
	
	// A static slot that can hold a shared instance; it starts as null.
	public static  xplayer.view.PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_41__Fun __hx_current;
	
	public  PlaylistViewGroup___hx_ctor_xplayer_view_PlaylistViewGroup_41__Fun(  )
	{
		// Declares zero arguments.
		super(0, 0);
	}
	
	
	@Override public java.lang.Object __hx_invoke0_o()
	{
		return null;
	}
	
	
}
