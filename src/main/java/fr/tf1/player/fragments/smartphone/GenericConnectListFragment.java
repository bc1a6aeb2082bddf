/*
 * Base list fragment for connect lists. It turns the new-element count kept by
 * ConnectListRefreshTask into a clickable toast that scrolls the list back to the top.
 */
package fr.tf1.player.fragments.smartphone;

import android.support.v4.app.ListFragment;

import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.utils.tasks.ConnectListRefreshTask;
import fr.tf1.player.views.utils.IToaster;

public abstract class GenericConnectListFragment extends ListFragment{

	public void showNotifyNewConnectElements() {

		try {
			// The count is read and reset to 0 before any check, so new elements are used up even
			// when no toast is shown.
			int numberOfnew = ConnectListRefreshTask.getInstance()
					.getNumberOfNewConnectElements();
			ConnectListRefreshTask.getInstance().setNumberOfNewConnectElements(
					0);
			if (getActivity() != null) {
				if (((GenericConnectActivity) getActivity())
						.isAllowToShowConnectToast()) {
					if (numberOfnew > 0 && isVisible()
							&& getListView() != null) {
						// The toast only appears when the user has scrolled past position 1.
						// Tapping it scrolls smoothly to the top on the UI thread.
						if (getListView().getFirstVisiblePosition() > 1) {
							((GenericConnectActivity) getActivity())
									.showToaster(getView(),
											new IToaster() {
												@Override
												public void onToastClicked() {
													getActivity()
															.runOnUiThread(
																	new Runnable() {

																		@Override
																		public void run() {
																			getListView()
																					.smoothScrollToPosition(
																							0);

																		}
																	});
												};
											}, numberOfnew);
						}

					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a host that is not a GenericConnectActivity, is printed and
			// ignored.
			e.printStackTrace();
		}
	}

}
