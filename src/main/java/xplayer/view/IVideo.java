/*
 * Controls one video: load it from a URL and MIME type with an optional start position, then play,
 * pause, seek, stop or reset it, and register IPlayerListener objects to receive its events.
 */
package xplayer.view;

import haxe.lang.IHxObject;

/**
 * A video surface the controller drives; AVideo gives the default behaviour.
 */
public interface IVideo extends IHxObject
{
	public boolean load(String url, String mime, Object initialPosition);
	
	public void setVisible(boolean flag);
	
	public void play();
	
	public void pause();
	
	public void stop();
	
	public void seek(double pos, Object force);
	
	public void reset();
	
	public boolean isPlayerReadyToPlay();
	
	public void addListener(IPlayerListener listener);
	
	public void removeListener(IPlayerListener listener);
}
