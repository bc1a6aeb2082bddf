/*
 * Click handler for the playlist preview button. It holds the shared one-element array and, when
 * invoked, calls that instance's onPlaylistButtonClicked function with no arguments.
 */
package xplayer.view;

@SuppressWarnings(value={"rawtypes"})
public class PlaylistViewGroupAndroid___hx_ctor_xplayer_view_PlaylistViewGroupAndroid_28__Fun extends haxe.lang.Function
{
	
	public  PlaylistViewGroupAndroid___hx_ctor_xplayer_view_PlaylistViewGroupAndroid_28__Fun( haxe.root.Array<xplayer.view.PlaylistViewGroupAndroid> group )
	{
		// Declares one argument, matching the one-argument invoke below.
		super(1, 0);
		this.group = group;
	}
	
	
	public  haxe.root.Array<xplayer.view.PlaylistViewGroupAndroid> group;

	
	@Override public java.lang.Object __hx_invoke1_o(double arg1, java.lang.Object arg2)
	{
		// When no object argument is given, the numeric one is boxed in its place; the value is
		// not used afterwards.
		if (( arg2 == haxe.lang.Runtime.undefined )) 
		{
			arg2 = arg1;
		}
		
		((xplayer.view.PlaylistViewGroupAndroid) (group.__get(0)) ).onPlaylistButtonClicked.__hx_invoke0_o();
		
		return null;
	}
	
	
}
