/*
 * Zero-argument callback that toggles the playlist panel of the manager held in slot 0 of the
 * shared one-element array, and does nothing while that manager has no playlist.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

public  class APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_123__Fun extends Function
{
	public  APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_123__Fun(Array<APlaylistManager> manager)
	{
		super(0, 0);
		this.manager = manager;
	}
	
	
	@Override public  Object __hx_invoke0_o()
	{
		if (( (this.manager.__get(0).playlist != null) ))
		{
			// Passing the negated open state makes an open panel close and a closed one open.
			this.manager.__get(0).showPlaylist(! (( this.manager.__get(0)).get_isPlaylistOpened()), true);
		}
		
		return null;
	}
	
	
	public  Array<APlaylistManager> manager;
	
}
