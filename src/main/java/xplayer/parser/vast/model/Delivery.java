/*
 * Two VAST delivery methods: progressive download or streaming.
 */
package xplayer.parser.vast.model;

/**
 * VAST media file delivery method.
 */
public enum Delivery
{
	Progressive,
	Streaming
}
