/*
 * Timer callback that hides the coming-soon display of the manager in slot 0 of the shared array
 * by calling showComingSoon with false and null.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

public  class APlaylistManager_runComingSoonTimer_367__Fun extends Function
{
	public  APlaylistManager_runComingSoonTimer_367__Fun(Array<APlaylistManager> manager)
	{
		super(0, 0);
		this.manager = manager;
	}
	
	
	@Override public  Object __hx_invoke0_o()
	{
		(  this.manager.__get(0) ).showComingSoon(false, null);
		return null;
	}
	
	
	public  Array<APlaylistManager> manager;
	
}
