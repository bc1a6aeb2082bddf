/*
 * The player pushes state into the control bar through these setters: volume and mute, quality,
 * position, duration, buffering, the next ad position and the remaining linear ads, text, and the
 * disabled flags for single controls or the whole bar.
 */
package xplayer.view;

import haxe.lang.IHxObject;

import xplayer.model.Quality;

/**
 * The control bar: its state setters, as Controls implements them.
 */
public interface IControls extends IHxObject
{
	public void setVolume(double value);
	
	public void setMute(boolean value);
	
	public void setQuality(Quality value);
	
	public void setQualityDisabled(boolean value);
	
	public void setVolumeDisabled(boolean value);
	
	public void setFullscreenDisabled(boolean value);
	
	public void setFullscreenON(boolean value);
	
	public void setLinearAdsRemaining(double value);
	
	public void setDisabled(boolean value);
	
	/**
	 * isDisabled is the one query in this interface; every other member passes a value one way
	 * into the bar.
	 */
	public boolean isDisabled();
	
	public void setText(String string);
	
	public void setBuffered(double value);
	
	public void setDuration(double value);
	
	public void setNextAdPosition(double value);
	
	public void setPosition(double value);
}
