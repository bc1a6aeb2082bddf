/*
 * Six platforms; inserting a constant shifts the indices of those after it.
 */
package xplayer.model;

/**
 * Platform the player reports; Config.get switches on this index order.
 */
public enum Target
{
	Iphone,
	Ipad,
	AndroTab,
	AndroSph,
	Flash,
	Js
}
