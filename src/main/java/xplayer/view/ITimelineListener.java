/*
 * A timeline sends these callbacks upward: duration and position changes, each stage of a touch
 * gesture (down or up with its position, or cancelled), and its new pixel width after layout.
 */
package xplayer.view;

import haxe.lang.IHxObject;

/**
 * Receives what the timeline reports: duration, position, touches and layout width.
 */
public interface ITimelineListener extends IHxObject
{
	public void onDuration(double val);
	
	public void onPosition(double val);
	
	public void onTouchPositionDown(double val);
	
	public void onTouchPositionUp(double val);
	
	public void onTouchPositionCancelled();
	
	public void onNewLayout(double pixelWidth);
}
