/*
 * Values the Android video view stores as its current and previous playback states.
 */
package xplayer.android.view;

/**
 * Playback state the Android video view tracks between player callbacks.
 */
public enum VideoPlayingState
{
	NotStarted,
	Playing,
	Paused,
	Seeking,
	Stalled,
	Error
}
