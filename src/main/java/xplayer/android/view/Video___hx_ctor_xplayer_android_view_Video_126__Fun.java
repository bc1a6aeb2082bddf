/*
 * Moves the Video to Playing whenever the player view reports a start, first closing any stall
 * with a waiting-false event.
 */
package xplayer.android.view;

import haxe.root.Array;

/**
 * PlayerView.onVideoStarted: playback runs (first start, resume, or end of a stall). A stall that
 * ends is reported as waiting over; the state becomes Playing, position polling starts again, and
 * listeners hear that it plays.
 */
public class Video___hx_ctor_xplayer_android_view_Video_126__Fun extends haxe.lang.Function
{
	public Video___hx_ctor_xplayer_android_view_Video_126__Fun(Array<Video> selfRef)
	{
		super(0, 0);
		this.selfRef = selfRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Video video = this.selfRef.__get(0);
		// Only a Stalled state sends onWaitingEvent(false); a start from NotStarted, Paused or
		// Seeking sends no waiting event.
		if (video.currentPlayingState == VideoPlayingState.Stalled)
		{
			video.onWaitingEvent(false);
		}
		
		// The old state is saved as previousPlayingState before being replaced, which the
		// seek-complete handler later reads back.
		video.previousPlayingState = video.currentPlayingState;
		video.currentPlayingState = VideoPlayingState.Playing;
		// Updates restart before onPlayingEvent, so polling is running by the time listeners react
		// to the start.
		video.resetUpdate(true);
		video.onPlayingEvent();
		return null;
	}
	
	public Array<Video> selfRef;
}
