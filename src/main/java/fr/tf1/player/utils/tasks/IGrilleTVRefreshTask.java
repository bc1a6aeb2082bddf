package fr.tf1.player.utils.tasks;

import fr.tf1.connect.basetype.tvgrid.GrilleTV;

/**
 * Callback contract for one shared TV grid result or its failure.
 */
public interface IGrilleTVRefreshTask {

	/**
	 * ce cet moethode on peut des lors récupérer le contenu de la grille TV
	 * depositée au niveau de la tache, afin de n'avoir qu'une seul et unique
	 * grille TV pour la totalité de l'app
	 * 
	 * @param grilleTV
	 */
	public void onTVGridReceived(GrilleTV grilleTV);

	/**
	 * cet méthode sera appelé par getGrilleTV si jamais celle si c'est passé
	 * par une erreur lors de son cycle de vie
	 */
	public void onTVGridErrorReceived();
}
