/*
 * Two-valued host classification, with Trusted at index 0.
 */
package xplayer.model;

/**
 * Whether the hosting page is one of the trusted hosts.
 */
public enum Context
{
	Trusted,
	NotTrusted
}
