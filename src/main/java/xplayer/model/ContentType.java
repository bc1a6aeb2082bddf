/*
 * Four delivery kinds; how a media is seeked depends on which one it has.
 */
package xplayer.model;

/**
 * How a media file is delivered. File and Vod are seeked without the flush flag, Live and Stream with it.
 */
public enum ContentType
{
	File,
	Live,
	Stream,
	Vod
}
