/*
 * One-argument callback that takes a playlist and returns null without acting on it.
 */
package xplayer.controller;

import haxe.lang.Function;

import xplayer.model.Playlist;

public  class APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_391__Fun extends Function
{
	public  APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_391__Fun()
	{
		super(1, 0);
	}
	
	
	@Override public  Object __hx_invoke1_o(double playlistFloat, Object playlistDyn)
	{
		// Each argument arrives as a double and Object pair; when the Object half equals
		// Runtime.undefined, the double half is boxed and cast instead.
		Playlist playlist = ((playlistDyn == haxe.lang.Runtime.undefined) ? ((Playlist) (Object) playlistFloat) : ((Playlist) playlistDyn));
		return null;
	}
	
	
	public static  APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_391__Fun __hx_current;
	
}
