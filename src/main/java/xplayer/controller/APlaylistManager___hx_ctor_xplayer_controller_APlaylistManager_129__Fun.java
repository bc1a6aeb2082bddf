/*
 * Zero-argument callback that advances the manager in slot 0 of the shared array to the next
 * video, and does nothing when hasNext reports no further entry.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

public  class APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_129__Fun extends Function
{
	public  APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_129__Fun(Array<APlaylistManager> manager)
	{
		super(0, 0);
		this.manager = manager;
	}
	
	
	@Override public  Object __hx_invoke0_o()
	{
		// The player's stop-expected flag is set before the index changes, so it is already true
		// when set_currentVideoIndex runs; for example, index 2 becomes 3.
		if (( this.manager.__get(0).hasNext() ))
		{
			( this.manager.__get(0).playerController.state).expectingPlayerToStop = true;
			APlaylistManager target = this.manager.__get(0);
			int index = target.currentVideoIndex;
			target.set_currentVideoIndex(( index + 1 ));
		}
		
		return null;
	}
	
	
	public  Array<APlaylistManager> manager;
	
}
