/*
 * Contract for a player view: one query for fullscreen, plus setters that push boolean states, the
 * theme, a second-stream URL and feature flags into the view.
 */
package xplayer.view;

import haxe.lang.IHxObject;

public interface IPlayer extends IHxObject
{
	public boolean isFullscreen();
	
	//states
	public void setFullscreen(boolean goFullscreen);
	
	public void setLoading(boolean loading);
	
	/**
	 * HelperVideoPlayerAndroid shows a null errorText as an empty string.
	 */
	public void setError(boolean error, String errorText);
	
	public void setEmpty(boolean empty);
	
	public void setPaused(boolean paused);
	
	public void setPlaying(boolean playing);
	
	public void setSkippable(boolean skippable);
	
	public void setInstantReplay(boolean instantReplay);
	
	public void setLive(boolean live);
	
	//public infos
	public void setTheme(String theme);
	
	public void setLinearAds(boolean linearAds);
	
	//advanced options
	public void setIsSmartphone(boolean isMobile);
	
	public void setUserIdle(boolean userIdle);
	
	//other features
	public void setSecondStreamUrl(String url);
	
	public void setAlternateStream(boolean alternateStream);
	
	public void setStartOverEnabled(boolean startOverEnabled);
	
}
