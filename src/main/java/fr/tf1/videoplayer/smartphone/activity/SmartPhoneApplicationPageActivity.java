/*
 * Requests the application list from the network layer and shows it in a ListView, or an error
 * adapter if the request fails. onCreateView inflates the layout and starts the request at once;
 * the cached-data and success callbacks both go through showApp, so the list can be drawn twice,
 * first from cache and then from the fresh result. showApp hops to the UI thread and checks the
 * hosting activity is still present before touching views, and displayDataPage adds the header
 * only once across repeated draws.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import fr.tf1.core.lib.datamodel.Applications;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.fragment.CoreApplicationActivity;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.widget.ETF1_ListViewAdapterDataError;
import fr.tf1.marqueblanche.smartphone.R;

/**
 * Activity that displays the application list
 */
public class SmartPhoneApplicationPageActivity extends CoreApplicationActivity {
	/** Typed data */
	private Applications data;
	
	/** The base view */
	private View view;
	

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
    	
    	// Inflated without a parent; view must be assigned before loadData runs, since loadData
    	// reads it.
    	view = inflater.inflate(R.layout.activity_application, null);
		loadData();
		return view;
	}
    
    /** 
     * Get list from webservice
     */     
    private void loadData(){
    	// Spinner shown and list hidden until one of the callbacks replaces this state.
    	view.findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);
    	view.findViewById(R.id.list).setVisibility(View.INVISIBLE);
    	TF1NetworkFactory.getInstance(getActivity()).getTF1NetworkInstance().getApplications(new TF1RequestListener<Applications>() {
			
			@Override
			public void onSuccess(Applications result, boolean fromCache) {
				showApp(result);
	    	}
			
			@Override
			public void onError(TF1Error error) {
				displayNoDataPage();
	    	}
			
			@Override
			public void onCachedDataRetrieved(Applications result) {
				// Cached results are displayed like fresh ones; a later onSuccess replaces the
				// adapter.
				showApp(result);
			}
		});
		
    }
    
    /** 
     * Show the applications
     * 
     * @param dat
     * 		Applications info
     */    
    private void showApp(Applications dat){
    	// Stored even when no activity is attached, so the field always holds the latest result
    	// received.
    	data = dat;
    	if(getActivity()!=null){
    		getActivity().runOnUiThread(new Runnable() {
    		
    		@Override
    		public void run() {
    			// Checked again inside run because the activity can go away between posting and
    			// running.
    			if(getActivity() != null){
    				view.findViewById(R.id.loading_spinner).setVisibility(View.INVISIBLE);
        			view.findViewById(R.id.list).setVisibility(View.VISIBLE);
        			
        			if(data != null){
        	    		displayDataPage(data); 
        	    	}else{
        	    		displayNoDataPage();
        	    	}
    			}
    		}
    	});
    	}
    	
    }
    
    /**
     * Show Data
     * 
     * @param data
     * 	The applications data
     */
    private void displayDataPage(Applications data) {
    	ListView list = (ListView) view.findViewById(R.id.list);
    	LinearLayout linear= new LinearLayout(getActivity());
    	linear.setOrientation(LinearLayout.VERTICAL);
    	ImageView im = new ImageView(getActivity());
    	
    	im.setBackgroundResource(R.drawable.background_up_direct);
    	
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
    			LinearLayout.LayoutParams.WRAP_CONTENT);
    	
    	linear.addView(im, params);
    	
    	// Without this check each redraw, cached then fresh, would stack another header image
    	// above the list.
    	if (list.getHeaderViewsCount() == 0) {
    		list.addHeaderView(linear);
    	}
    	
        // A new adapter is built on every call rather than the previous one being updated.
        ApplicationAdapter adapt = new ApplicationAdapter(data, getActivity());
		list.setAdapter(adapt);
		view.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
		list.setVisibility(View.VISIBLE);
    }
    
	/**
     * Display adapted error message
     */
    private void displayNoDataPage() {
		ListView list = (ListView) view.findViewById(R.id.list);
		
		// The error adapter replaces whatever the list showed before, such as a cached result.
		list.setAdapter(new ETF1_ListViewAdapterDataError(getActivity()));
		
		view.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
		list.setVisibility(View.VISIBLE);
	}
}
