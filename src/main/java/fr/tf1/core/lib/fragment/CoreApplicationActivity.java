/*
 * Fragment that sets its tracking tag from the TagJeuxHome string. CoreFragment sends that tag on
 * each resume.
 */
package fr.tf1.core.lib.fragment;

import android.os.Bundle;

import fr.tf1.core.lib.R;

public class CoreApplicationActivity extends CoreFragment {
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Tracking
		tagXiti = getString(R.string.TagJeuxHome);
	}
}
