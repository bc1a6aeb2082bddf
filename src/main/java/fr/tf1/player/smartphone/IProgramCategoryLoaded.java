/*
 * Callback that hands a loaded Category to fragments waiting for it.
 */
package fr.tf1.player.smartphone;

import fr.tf1.core.lib.datamodel.Category;

public interface IProgramCategoryLoaded {

	void onProgramCategoryLoaded(Category mCategory);

}
