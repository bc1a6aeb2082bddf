/*
 * Two modes, and the timeline shows match events and separators after its animation just in Match.
 */
package xplayer.view;

/**
 * Timeline behaviour; ATimeline.set_timelineMode switches on this index order.
 */
public enum TimelineMode
{
	Normal,
	Match
}
