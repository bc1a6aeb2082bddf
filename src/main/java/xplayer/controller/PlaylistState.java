/*
 * Names five playlist states: None, Loading, Ready, Playing and Ended.
 */
package xplayer.controller;

public enum PlaylistState {
	None,
	Loading,
	Ready,
	Playing,
	Ended;
	
	
}
