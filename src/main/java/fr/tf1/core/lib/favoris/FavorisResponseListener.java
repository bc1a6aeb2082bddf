/*
 * Callback that receives whether a favourites operation succeeded.
 */
package fr.tf1.core.lib.favoris;

public abstract class FavorisResponseListener {
	abstract public void onFinishAction(boolean isOk);
}
