/*
 * A video surface calls back through this interface as playback moves from preparation through
 * duration, buffering, position, waiting, pause, seek, end and error, and when the user clicks,
 * pinches to zoom or asks to load a URL at a position.
 */
package xplayer.view;

import haxe.lang.IHxObject;

/**
 * Receives the events of an IVideo, as AVideo passes them on.
 */
public interface IPlayerListener extends IHxObject
{
	public void onPrepared();
	
	public void onDuration(double duration);
	
	public void onPlaying();
	
	public void onBuffered(double percent);
	
	public void onPosition(double curPos);
	
	public void onWaiting(boolean stalled);
	
	public void onPaused();
	
	public void onSeeked(double position);
	
	public void onEnded();
	
	public void onError(String message, Object error);
	
	public void onVolumeChanged(double volume);
	
	public void onClick();
	
	public void onPinchToZoom(boolean fullscreen);
	
	public void onLoad(String url, double position);
}
