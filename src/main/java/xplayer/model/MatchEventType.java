/*
 * Six event kinds; renaming a constant stops it matching its feed value.
 */
package xplayer.model;

/**
 * Match event kinds; the names are the values of the match feed's event types.
 */
public enum MatchEventType
{
	Other,
	Goal,
	YellowCard,
	RedCard,
	DoubleYellowCard,
	Change
}
