/*
 * The controller drives the central action buttons through these setters: the media, visibility,
 * enablement, poster and play button, and, through a PlayButtonMode, the look of the play button.
 */
package xplayer.view;

import haxe.lang.IHxObject;

import xplayer.model.Media;

/**
 * The central action buttons over the video.
 */
public interface IActions extends IHxObject
{
	public void setMedia(Media media);
	
	public void setVisible(boolean visible);
	
	public void setEnabled(boolean enabled);
	
	public void setPoster(boolean visible);
	
	public void setPlayButtonVisibility(boolean visible);
	
	public void setActionButtonMode(PlayButtonMode mode);
}
