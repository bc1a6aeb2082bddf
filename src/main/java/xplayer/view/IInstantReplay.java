/*
 * Drives the instant replay selector: both durations are given in one call, then the position
 * within the selection, and showing or hiding may animate.
 */
package xplayer.view;

import haxe.lang.IHxObject;

/**
 * The instant replay selector.
 */
public interface IInstantReplay extends IHxObject
{
	public void setDurations(double globalDuration, double selectionDuration);
	
	public void setPositionInSelection(double position);
	
	public void setVisibleAnimated(boolean visible, Object animated);
}
