/*
 * Reordering these constants changes which look each index selects.
 */
package xplayer.view;

/**
 * Look of the action play button; Actions.setActionButtonMode switches on this index order.
 */
public enum PlayButtonMode
{
	Play,
	Pause,
	Reload,
	Disabled
}
