/*
 * Shows the shared list data from ConnectListRefreshTask. It registers for updates once its view
 * exists. On each notification, it creates the adapter with a footer on first use, pushes the
 * current data and detail-allowed map, and may show the new-elements bar.
 */
package fr.tf1.player.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.tf1.player.R;
import fr.tf1.player.adapters.ConnectAdapter;
import fr.tf1.player.fragments.smartphone.GenericConnectListFragment;
import fr.tf1.player.utils.tasks.ConnectListRefreshTask;
import fr.tf1.player.utils.tasks.IConnectListRefreshTask;

public class ConnectListFragment extends GenericConnectListFragment implements IConnectListRefreshTask {

    private ConnectAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connect_list, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //ask for receive data update
        ConnectListRefreshTask.getInstance().registenerListener(ConnectListFragment.this);
    }

    @Override
    public void onNewDataReceived() {
        if (mAdapter == null) {
            mAdapter = new ConnectAdapter(getActivity());
            View footer = LayoutInflater.from(getActivity()).inflate(R.layout.item_connect_list_footer, null);
            // The footer is added before setAdapter, since ListView required that order before API
            // 19.
            getListView().addFooterView(footer);
            getListView().setAdapter(mAdapter);
        }
        //updating new data
        mAdapter.setContentToDisplay(ConnectListRefreshTask.getInstance().getCurrentData(), ConnectListRefreshTask.getInstance().getDetailAllowedMap());
        //show floating notify bar if necessary
        showNotifyNewConnectElements();
    }
}
