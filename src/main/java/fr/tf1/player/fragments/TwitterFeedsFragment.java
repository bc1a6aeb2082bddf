/*
 * Shows a tweet list under a Twitter header and keeps both current from three shared refresh
 * tasks. The two tweet tasks are registered with the view in onCreateView and dropped in
 * onDestroyView. The current time slot task is held from onAttach to onDestroy. New tweet data is
 * pulled from whichever task signalled it and handed to the adapter, while a new current time slot
 * only refreshes the header.
 */
package fr.tf1.player.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.connect.basetype.tweet_timeline.TweetTimeline;
import fr.tf1.player.R;
import fr.tf1.player.adapters.TwitterFeedAdapter;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.IMyTwitterRefreshTask;
import fr.tf1.player.utils.tasks.ITimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.ITwitterFeedsRefreshTask;
import fr.tf1.player.utils.tasks.TwitterFeedsRefreshTask;
import fr.tf1.player.utils.tasks.TwitterMyTwitterRefreshTask;
import fr.tf1.player.widget.TwitterHeaderWidget;

public class TwitterFeedsFragment extends Fragment implements ITwitterFeedsRefreshTask, ITimeSlotRefreshTask, IMyTwitterRefreshTask{
	
	private TwitterFeedAdapter mTwitterAdapter;
	private ListView mTwitterListView;
	private TwitterHeaderWidget mTwitterHeader;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_twitter_feeds, null);
		
		mTwitterListView = (ListView)view.findViewById(R.id.listView);
		// The adapter starts with no content; data arrives later through onNewDataReceived.
		mTwitterAdapter = new TwitterFeedAdapter(getActivity(), null);
		mTwitterListView.setAdapter(mTwitterAdapter);
		
		mTwitterHeader = (TwitterHeaderWidget)view.findViewById(R.id.twitterHeaderWidget);
		TwitterFeedsRefreshTask.getInstance().registerListener(this);
		TwitterMyTwitterRefreshTask.getInstance().registerListener(this);
		// we set the header for the ListView
		mTwitterHeader.buildView(mTwitterAdapter);
		
		return view;
	}
	
	@Override
    public void onResume() {
        super.onResume();
        /*
         * Re-check the user's Twitter account, which may have just been validated.
         */
        if(mTwitterHeader != null) {
        	mTwitterHeader.checkMyTwitterAccount();
        }
        
    }
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// register the current time slot task
		CurrentTimeSlotRefreshTask.getInstance().registenerListener(this);
	}
	
	@Override
	public void onDestroyView() {
		TwitterFeedsRefreshTask.getInstance().unregisterListener(this);
		TwitterMyTwitterRefreshTask.getInstance().unregisterListener(this);
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		CurrentTimeSlotRefreshTask.getInstance().unRegistenerListener(this);
		
		super.onDestroy();
	}
	
	@Override
	public void onNewDataReceived(int numberOfNewTweets,TwitterFeedAdapter.TwitterItem item) {
		
		TweetTimeline resultObject;
		
		// FEEDS reads the feed task, and every other item kind reads the user's own timeline task.
		// A null result, or an adapter not yet created, leaves the list unchanged.
		if(item == TwitterFeedAdapter.TwitterItem.FEEDS){
			resultObject = TwitterFeedsRefreshTask.getInstance().getCurrentData();
		}else{
			resultObject = TwitterMyTwitterRefreshTask.getInstance().getCurrentData();
		}

		if(resultObject!=null && mTwitterAdapter!=null){
			
			mTwitterAdapter.setContentToDisplay(resultObject,item);
		}
	}

	@Override
	public void onCurrentTimeSlotReceived(TimeSlot current) {
		// Skipped while the fragment is detached; otherwise the header update is posted to the UI
		// thread because it touches views.
		if(getActivity()!=null){
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					
					if(mTwitterHeader!=null){
						mTwitterHeader.updateView();
					}
				}
			});
		}
	}
	
	/**
	 * Next-slot updates and both error callbacks are ignored, so the header changes only on a new
	 * current slot.
	 */
	@Override
	public void onNextTimeSlotReceived(TimeSlot next) {
		
	}
	
	@Override
	public void onCurrentTimeSlotErrorReceived(){
		
	}
	
	@Override
	public void onNextTimeSlotErrorReceived() {
		
	}
}
