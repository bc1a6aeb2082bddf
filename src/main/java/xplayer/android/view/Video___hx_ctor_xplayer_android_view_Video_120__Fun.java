/*
 * Closes playback bookkeeping when the video completes. It stops updates, saves the current state
 * as previous and marks the video NotStarted before telling listeners.
 */
package xplayer.android.view;

import haxe.root.Array;

/**
 * PlayerView.onVideoComplete: polling stops, the video counts as not started again (so a pause
 * does nothing) and listeners hear of the end.
 */
public class Video___hx_ctor_xplayer_android_view_Video_120__Fun extends haxe.lang.Function
{
	public Video___hx_ctor_xplayer_android_view_Video_120__Fun(Array<Video> selfRef)
	{
		super(0, 0);
		this.selfRef = selfRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Video video = this.selfRef.__get(0);
		// Updates are stopped first, so none runs after listeners have heard of the end.
		video.resetUpdate(false);
		// The state held at completion is saved in previousPlayingState before it is overwritten.
		video.previousPlayingState = video.currentPlayingState;
		video.currentPlayingState = VideoPlayingState.NotStarted;
		video.onEndedEvent();
		return null;
	}
	
	public Array<Video> selfRef;
}
