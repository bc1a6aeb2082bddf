/*
 * Restores the pre-seek playing state after a seek completes and reports the position the player
 * actually reached.
 */
package xplayer.android.view;

import haxe.root.Array;

/**
 * PlayerView.onSeekComplete: the state held before the seek comes back, and listeners get the
 * position reached.
 */
public class Video___hx_ctor_xplayer_android_view_Video_112__Fun extends haxe.lang.Function
{
	public Video___hx_ctor_xplayer_android_view_Video_112__Fun(Array<Video> selfRef)
	{
		super(0, 0);
		this.selfRef = selfRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Video video = this.selfRef.__get(0);
		// The position comes from the player rather than from the seek target, so listeners get
		// where the seek landed.
		final double position = video.player.getPosition();
		// Only a Seeking state is restored; if another callback already changed it, that newer
		// state is kept.
		if (video.currentPlayingState == VideoPlayingState.Seeking)
		{
			video.currentPlayingState = video.previousPlayingState;
		}
		
		// lastPlaybackTime is updated before the event, so listeners that read it see the new
		// position.
		video.lastPlaybackTime = position;
		video.onSeekedEvent(position);
		return null;
	}
	
	public Array<Video> selfRef;
}
