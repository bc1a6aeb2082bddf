/*
 * Callbacks an activity implements to learn when a detail video starts and when no detail video is
 * playing any more.
 */
package fr.tf1.player;

public interface IPlayerActivity {

	public void onDetailVideoStarted();
	
	public void onNoMoreDetailVideoPlayed();
}
