package fr.tf1.core.lib.fragment;

import android.os.Bundle;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.data.DataCheckinAdd;

public abstract class CoreHomePageActivity extends CoreFragment {
	
	/**
	 * Static, so it is shared by every instance and outlives any one fragment.
	 */
	public static DataCheckinAdd datacheck;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Tracking
		tagXiti = getString(R.string.TagHome);
	}

	
}
