/*
 * Linear ad break kinds, passed through AdService to its VAST callbacks.
 */
package xplayer.model;

/**
 * Kind of linear ad break a VAST request is made for.
 */
public enum LinearAdType
{
	Preroll,
	Midroll,
	Postroll
}
