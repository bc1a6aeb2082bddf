/*
 * Declaration order gives Empty ordinal 0 and Ended ordinal 5.
 */
package xplayer.model;

/**
 * Steps of the content sequence, in the index order State.requestNextContent switches on.
 */
public enum Content
{
	Empty,
	AdFetch,
	LinearAd,
	MediaFetch,
	PartialMedia,
	Ended
}
