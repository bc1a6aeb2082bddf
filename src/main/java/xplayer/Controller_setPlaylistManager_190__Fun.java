/*
 * Zero-argument callback that reads the controller from slot 0 of a shared one-element array on
 * every call. When that controller's playlist manager is on, it updates the playlist, points the
 * media at the playlist's current id and shows the playlist; otherwise it does nothing.
 */
package xplayer;

import haxe.root.Array;

import xplayer.model.Content;

public class Controller_setPlaylistManager_190__Fun extends haxe.lang.Function
{
	public Controller_setPlaylistManager_190__Fun(final Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	} //new
	
	@Override
	public Object __hx_invoke0_o()
	{
		if (this.controllerRef.__get(0).playlistManager.isON) {
			// Consumed time is filled only while the content is an ad fetch or a linear ad, and
			// always before the playlist update.
			if (this.controllerRef.__get(0).state.content == Content.AdFetch || this.controllerRef.__get(0).state.content == Content.LinearAd) {
				this.controllerRef.__get(0).playlistManager.fillConsumedTime();
			} //if
			this.controllerRef.__get(0).updatePlaylist();
			this.controllerRef.__get(0).setMediaRef(
				this.controllerRef.__get(0).playlistManager.getCurrentWatId(), null, null, null
			);
			this.controllerRef.__get(0).playlistManager.showPlaylist(false, true);
		} //if
		return null;
	}
	
	public Array<Controller> controllerRef;
	
}
