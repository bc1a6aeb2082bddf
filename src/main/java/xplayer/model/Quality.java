/*
 * Two quality levels, standard and high definition, asked of the service.
 */
package xplayer.model;

/**
 * Media file quality asked of the media service.
 */
public enum Quality
{
	SD,
	HD
}
