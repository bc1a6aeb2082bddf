/*
 * Match resolves status by constant name, so a renamed constant no longer reads from the feed.
 */
package xplayer.model;

/**
 * Match phases; the names are the values of the match feed's section types.
 */
public enum MatchStatus
{
	NotStarted,
	FirstHalf,
	SecondHalf,
	ExtraFirstHalf,
	ExtraSecondHalf,
	Finished
}
