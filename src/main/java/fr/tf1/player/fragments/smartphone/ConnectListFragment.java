/*
 * List of connect timeline items. setListAdapter, a hook from QuickReturnFragment, registers this
 * fragment with the ConnectListRefreshTask singleton, adds a footer and attaches the adapter. The
 * task then calls onNewDataReceived, which copies the task's current data into the adapter, resets
 * the list and may show a toast about new items.
 */
package fr.tf1.player.fragments.smartphone;

import android.view.LayoutInflater;
import android.view.View;

import fr.tf1.connect.basetype.edito_timeline.EditoTimeline;
import fr.tf1.player.R;
import fr.tf1.player.adapters.ConnectAdapter;
import fr.tf1.player.utils.tasks.ConnectListRefreshTask;
import fr.tf1.player.utils.tasks.IConnectListRefreshTask;

public class ConnectListFragment  extends QuickReturnFragment implements IConnectListRefreshTask {

	private ConnectAdapter mConnectListAdapter;

	@Override
	protected void setListAdapter() {
		ConnectListRefreshTask.getInstance().registenerListener(this);

		mConnectListAdapter = new ConnectAdapter(getActivity());
		View footer = LayoutInflater.from(getActivity()).inflate(R.layout.item_connect_list_footer,null);
		// The footer is added before the adapter is set, which older ListView versions require.
		getListView().addFooterView(footer);
		setListAdapter(mConnectListAdapter);
		reinitList();
	}

	@Override
	public void onNewDataReceived() {
		EditoTimeline resultObject =  ConnectListRefreshTask.getInstance().getCurrentData();
		// With no data yet, or no adapter, the adapter keeps its old content, but the list is
		// still reset and the toast is still checked.
		if(resultObject != null && mConnectListAdapter != null ){
			mConnectListAdapter.setContentToDisplay(resultObject, ConnectListRefreshTask.getInstance().getDetailAllowedMap());
		}

		reinitList();

		showNotifyNewConnectElements();

	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_connect_list_sph;
	}
}
