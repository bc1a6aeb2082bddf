/*
 * A plain enum of tracker event kinds, covering player start, content and ad playback, errors and
 * quitting.
 */
package xplayer.service;

/**
 * Events reported to the tracker service.
 */
public enum TrackerEvent
{
	Init,
	ContentPlay,
	ContentPlayAfterMidroll,
	ContentEnd,
	ContentError,
	FirstPrerollPlay,
	FirstMidrollPlay,
	AdError,
	Quit
}
