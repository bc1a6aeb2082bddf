/*
 * Sixteen VAST tracking events, from creative view to close.
 */
package xplayer.parser.vast.model;

/**
 * VAST tracking event names.
 */
public enum Event
{
	CreativeView,
	Start,
	Midpoint,
	FirstQuartile,
	ThirdQuartile,
	Complete,
	Mute,
	Unmute,
	Pause,
	Rewind,
	Resume,
	Fullscreen,
	Expand,
	Collapse,
	AcceptInvitation,
	Close
}
