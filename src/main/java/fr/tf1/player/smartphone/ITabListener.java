package fr.tf1.player.smartphone;

import android.view.View;

/**
 * Receives tab button clicks with the button view and its position.
 */
public interface ITabListener {

	/**
	 * Notifies the use of the app that a tab button was clicked
	 * 
	 * @param view
	 *            the view of a button
	 * @param i
	 *            its position
	 */
	void onTabClicked(View view, int i);

}
