/*
 * Three on-air levels, from not on air to playing live.
 */
package xplayer.model;

/**
 * Whether the program is on air, and whether its live stream is what plays.
 */
public enum OnAirMode
{
	NotOnAir,
	OnAir,
	OnAirLive
}
