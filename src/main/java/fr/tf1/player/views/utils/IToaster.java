/*
 * Callback a Toaster popup invokes when the user taps it.
 */
package fr.tf1.player.views.utils;

public interface IToaster {
	public void onToastClicked();
}
