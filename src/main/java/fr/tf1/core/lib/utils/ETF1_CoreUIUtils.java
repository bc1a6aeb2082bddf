package fr.tf1.core.lib.utils;

import android.app.Activity;

/**
 * Utils class for the shared UI in the application
 *
 */
public interface ETF1_CoreUIUtils {
	/**
	 * Enumeration of the pages of the application menu
	 */
	enum MenuPage {
		/**
		 * goToPage implementations map each constant to an activity, so a new page needs handling
		 * there too.
		 */
		INFO_PAGE,
		HOME_PAGE,
		DIRECT_PAGE,
		PROGRAMES_PAGE,
		TVGRID_PAGE,
		REPLAY_PAGE,
		GAMES_PAGE,
		FAVORITES_PAGE,
		DL_PAGE
	}

	/**
	 * Get the current page
	 * 
	 * @return MenuPage
	 */
	public MenuPage getCurrentPage();

	/**
	 * Callback function to go to a new MenuPage the method will take care of
	 * which activity we choose to go to
	 * 
	 * @param page
	 *            , the page to go to
	 */
	public void goToPage(final Activity activity,final MenuPage page);

}
