/*
 * Connection kinds; reordering them shifts the ordinal-based choices made on them.
 */
package xplayer.model;

/**
 * Network bearer; Config.get switches on this index order.
 */
public enum Bearer
{
	FourG,
	ThreeG,
	Wifi
}
