/*
 * Base fragment that sets its tracking tag from the TagFavoris string, once the activity exists.
 * CoreFragment sends the tag on every resume.
 */
package fr.tf1.core.lib.fragment;

import android.os.Bundle;

import fr.tf1.core.lib.R;

public abstract class CoreFavoritesPageActivity extends CoreFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Tracking
		tagXiti = getString(R.string.TagFavoris);
	}
	
}
