/*
 * One-argument callback that takes a playlist and passes its title to onTitle on the apiFunctions
 * of the controller in slot 0. It does this only when both the listener and the playlist are
 * non-null.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;

import xplayer.model.Playlist;

public class Controller_setPlaylistManager_211__Fun extends haxe.lang.Function
{
	public Controller_setPlaylistManager_211__Fun(final Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	} //new
	
	@Override
	public Object __hx_invoke1_o(final double numericArg, final Object dynamicArg)
	{
		final Playlist playlist;
		// Runtime.undefined in the object slot means the argument arrived in the numeric slot, so
		// it is boxed from numericArg instead.
		if (dynamicArg == Runtime.undefined)
			playlist = (Playlist) (Object) Double.valueOf(numericArg);
		else
			playlist = (Playlist) dynamicArg;
		
		// forward the playlist title to the API listener
		if (this.controllerRef.__get(0).apiFunctions != null && playlist != null) {
			this.controllerRef.__get(0).apiFunctions.onTitle(playlist.title);
		} //if
		
		return null;
	}
	
	public Array<Controller> controllerRef;
	
}
