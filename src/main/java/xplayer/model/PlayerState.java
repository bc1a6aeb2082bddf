/*
 * Twelve states; inserting a constant shifts every later index those switches use.
 */
package xplayer.model;

/**
 * Player states in the order of their Type.enumIndex values, which Controller and State switch on.
 */
public enum PlayerState
{
	Uninitialized,
	Empty,
	Loading,
	Ready,
	Starting,
	Playing,
	Seeking,
	Paused,
	Stalled,
	Ended,
	Error,
	Sleep
}
