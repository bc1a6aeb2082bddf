/*
 * Base downloads fragment. It sets the TagMesVideos tracking tag, resets the download notification
 * count, and refreshes action bar items. The cast requires the host activity to be a
 * NavigationActivity.
 */
package fr.tf1.core.lib.fragment;

import android.os.Bundle;

import fr.tf1.core.lib.NavigationActivity;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.hlsdownload.VideoUtils;

public abstract class CoreVideoDownloadActivity extends CoreFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Tracking
		tagXiti = getString(R.string.TagMesVideos);
		VideoUtils.resetNotificationNumber(getActivity());
		((NavigationActivity)getActivity()).updateActionBarItemVisibility();
	}
	
	
	
	
}
