/*
 * Base home fragment. It sets the TagHome tracking tag, then asks DataManager for the check-in
 * data. Whatever arrives is stored in a static field shared by every instance.
 */
package fr.tf1.core.lib.fragment;

import android.os.Bundle;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.data.DataCheckinAdd;
import fr.tf1.core.lib.data.DataManager;

import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataResponseListener;

public abstract class CoreHomePageActivity extends CoreFragment {
	
	/**
	 * Stays null until the first successful load. A later load overwrites the earlier value for
	 * all pages.
	 */
	public static DataCheckinAdd datacheck;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Tracking
		tagXiti = getString(R.string.TagHome);
		// The check-in campaign; once loaded, the pages' menu bar shows its check button.
		DataManager.getInstance().getDataCheckinAdd(getActivity(), new DataResponseListener() {
			@Override
			public void onDataReceived(final Data data) {
				// The cast assumes the delivered Data is a DataCheckinAdd. Any other type throws
				// here.
				datacheck = (DataCheckinAdd) data;
			}

			@Override
			public void onDataError() {
			}
		});
	}

	
}
