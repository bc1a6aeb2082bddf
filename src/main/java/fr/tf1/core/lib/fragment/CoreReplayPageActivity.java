/*
 * Base replay fragment that sets its tracking tag from the TagReplayHome string. CoreFragment
 * sends the tag on each resume.
 */
package fr.tf1.core.lib.fragment;

import android.os.Bundle;

import fr.tf1.core.lib.R;

public abstract class CoreReplayPageActivity extends CoreFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Tracking
		tagXiti = getString(R.string.TagReplayHome);
	}
	
}
