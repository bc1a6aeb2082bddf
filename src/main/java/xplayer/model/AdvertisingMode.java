/*
 * Reordering these constants changes their ordinals and so the cases they match.
 */
package xplayer.model;

/**
 * Which ad break an ad fetch is for; Controller.onContent switches on this index order.
 */
public enum AdvertisingMode
{
	Preroll,
	Midroll,
	Postroll
}
