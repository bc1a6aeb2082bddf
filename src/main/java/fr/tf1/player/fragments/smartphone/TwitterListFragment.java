/*
 * Shows Twitter feeds in the quick-return list. It listens to three singleton refresh tasks: the
 * current time slot from attach, the general feed and the user's own timeline from the moment the
 * adapter is built, and it unregisters from all three in onDestroy. New tweet data is pulled from
 * the task matching the item type and pushed to the adapter, after which reinitList refreshes the
 * scroll sizes.
 */
package fr.tf1.player.fragments.smartphone;

import android.app.Activity;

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

public class TwitterListFragment extends QuickReturnFragment implements ITwitterFeedsRefreshTask, ITimeSlotRefreshTask,
		IMyTwitterRefreshTask {

	private TwitterFeedAdapter mTwitterAdapter;

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);

		CurrentTimeSlotRefreshTask.getInstance().registenerListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// On later resumes only the existing adapter is told, since the parent runs setListAdapter
		// once.
		if (mTwitterAdapter != null) {
			mTwitterAdapter.notifyResume();
		}
	}

	@Override
	public void onDestroy() {
		CurrentTimeSlotRefreshTask.getInstance().unRegistenerListener(this);
		TwitterFeedsRefreshTask.getInstance().unregisterListener(this);
		TwitterMyTwitterRefreshTask.getInstance().unregisterListener(this);
		super.onDestroy();
	}

	@Override
	protected void setListAdapter() {
		// Runs from the parent's first onResume, when the list view is first obtained.
		TwitterFeedsRefreshTask.getInstance().registerListener(this);
		TwitterMyTwitterRefreshTask.getInstance().registerListener(this);
		mTwitterAdapter = new TwitterFeedAdapter(getActivity(), this);
		setListAdapter(mTwitterAdapter);
		reinitList();

	}

	@Override
	public void onNewDataReceived(final int numberOfNewTweets, final TwitterFeedAdapter.TwitterItem item) {
		TweetTimeline tweetTimeline;
		// FEEDS takes the general feed; any other item takes the user's own timeline.
		if (item == TwitterFeedAdapter.TwitterItem.FEEDS) {
			tweetTimeline = TwitterFeedsRefreshTask.getInstance().getCurrentData();
		} else {
			tweetTimeline = TwitterMyTwitterRefreshTask.getInstance().getCurrentData();
		}

		// Without data or an adapter nothing new is shown, but scroll sizes are still recomputed.
		if (tweetTimeline != null && mTwitterAdapter != null) {
			mTwitterAdapter.setContentToDisplay(tweetTimeline, item);
		}
		reinitList();
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_twitter_list_sph;
	}

	@Override
	public void onCurrentTimeSlotReceived(final TimeSlot current) {
		if (getActivity() != null) {
			// The adapter is refreshed through runOnUiThread so the list is touched on the main
			// thread; a detached fragment skips it.
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (current != null && mTwitterAdapter != null) {
						mTwitterAdapter.notifyDataSetChanged();
					}

				}
			});
		}
	}

	@Override
	public void onNextTimeSlotReceived(final TimeSlot next) {
		// ne sert a rien
	}

	@Override
	public void onCurrentTimeSlotErrorReceived() {
		// ne sert a rien

	}

	@Override
	public void onNextTimeSlotErrorReceived() {
		// ne sert a rien

	}
}
