package fr.tf1.player.utils.tasks;

import fr.tf1.core.lib.datamodel.Leanbacks;
import fr.tf1.core.lib.datamodel.TF1Error;

/**
 * Receives a leanbacks result, which may come from cache or network, or its error.
 */
public interface ILeanbacksLoaded {

	/**
	 * Si l'appel aux leanpacks est un succès
	 * 
	 * @param result
	 */
	public void onLeanbacksLoaded(Leanbacks result);

	/**
	 * Si l'appel aux leanpacks est un échec
	 * 
	 * @param error
	 */
	public void onError(TF1Error error);
}
