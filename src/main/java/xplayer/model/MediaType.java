/*
 * Four media kinds a media description can carry.
 */
package xplayer.model;

/**
 * Kind of media a media description holds.
 */
public enum MediaType
{
	Video,
	Audio,
	Image,
	Info
}
