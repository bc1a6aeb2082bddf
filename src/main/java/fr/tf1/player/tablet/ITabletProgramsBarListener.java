package fr.tf1.player.tablet;

/**
 * Actions from the tablet programs bar: switch view or update the player.
 */
public interface ITabletProgramsBarListener {

	void openNewsView();

	void openHomeView();

	void openDirectView();

	/**
	 * update the player state according to the flag 'wasPaused'
	 * 
	 * @param wasPaused
	 */
	void updatePlayerState(boolean wasPaused);

}
