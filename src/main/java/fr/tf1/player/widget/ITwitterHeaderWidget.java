/*
 * Callbacks a Twitter header raises for its menu clicks and for the result of its account check.
 */
package fr.tf1.player.widget;

public interface ITwitterHeaderWidget {

	public void onMyTwitterClicked();
	public void onNoTwitterAccountFound();
	public void onTwitterAccountFound();
	public void onTwitterFeedsClicked();

}
