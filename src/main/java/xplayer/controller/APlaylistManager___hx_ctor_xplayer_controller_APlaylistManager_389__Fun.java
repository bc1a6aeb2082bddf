/*
 * Zero-argument callback whose body does nothing and returns null.
 */
package xplayer.controller;

import haxe.lang.Function;

public  class APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_389__Fun extends Function
{
	public  APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_389__Fun()
	{
		super(0, 0);
	}
	
	
	@Override public  Object __hx_invoke0_o()
	{
		return null;
	}
	
	
	/**
	 * Static slot for one shared instance; this class never assigns it, so it stays null until
	 * other code sets it.
	 */
	public static  APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_389__Fun __hx_current;
	
}
