/*
 * Polls a tweet timeline URL and tells listeners how many tweets are new. Subclasses supply the
 * getItem tag sent with each notification. setRefreshUrl triggers a fetch through TF1DataManager.
 * onSuccess compares the result with the stored timeline, updates mNumberOfNewTweets, notifies
 * listeners and re-posts mRefreshTask on the handler, which fetches again. stopRefresh cancels the
 * pending post and nulls the listener list, which halts further rescheduling.
 */
package fr.tf1.player.utils.tasks;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.tweet_timeline.Tweet;
import fr.tf1.connect.basetype.tweet_timeline.TweetTimeline;
import fr.tf1.connect.network.TF1DataManager;
import fr.tf1.player.adapters.TwitterFeedAdapter;
import fr.tf1.player.widget.TabBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.SerializationUtils;

public abstract class TwitterRefreshTask implements RequestListener<TweetTimeline>
{

	public abstract TwitterFeedAdapter.TwitterItem getItem();
	
	private final static int BASE_REFRESH_INTERVAL = 30 * 1000;

	/**
	 * Null after stopRefresh; registering, unregistering and scheduleRefresh all check for this.
	 */
	protected List<ITwitterRefreshTask> mListOfListener = null;

	private String				mUrl				= null;
	private Context				mContext			= null;
	private int					mRefreshInterval	= BASE_REFRESH_INTERVAL;
	private TweetTimeline 		mCurrentData 		= null;
	private int 				mNumberOfNewTweets 	= 0;
	
	/**
	 * One handler per instance, bound to the looper of the constructing thread.
	 */
	private final Handler		REFRESH_HANDLER		= new Handler();


	private final Runnable 	mRefreshTask	= new Runnable() {
        		
				        		public void run()
				        		{
				        			backgroundRefresh();
				        		}
						};

	public TwitterRefreshTask() 
	{
		mCurrentData = null;
		mNumberOfNewTweets = 0;
		mListOfListener = new ArrayList<ITwitterRefreshTask>();
	}

	public void setRefreshUrl(Context iContext, String iUrl)
	{
		mUrl = iUrl;
		mContext = iContext;
		backgroundRefresh();
	}

	public void setRefreshUrl(Context iContext, String iUrl, double iRefreshInterval)
	{
		mRefreshInterval = (int)iRefreshInterval * 1000;
		setRefreshUrl(iContext, iUrl);
	}

	protected void registerTwitterListener(ITwitterRefreshTask iListener)
	{
		if(mListOfListener == null || mListOfListener.contains(iListener))
			return;

		mListOfListener.add(iListener);
		// A newly added listener receives the current unread count at once if a timeline is
		// already stored.
		if(mCurrentData != null)
			iListener.onNewDataReceived(mNumberOfNewTweets, getItem());
	}

	protected void unregisterTwitterListener(ITwitterRefreshTask iListener)
	{
		if(mListOfListener != null)
			mListOfListener.remove(iListener);
	}


	public void stopRefresh()
	{
		REFRESH_HANDLER.removeCallbacks(mRefreshTask);
		mListOfListener.clear();
		mListOfListener = null;
		mContext = null;
		mUrl = null;
	}

	private void backgroundRefresh()
	{
		if(mUrl != null && mContext != null)
		{
			new TF1DataManager(mContext).getWebservicesContent(mUrl, TweetTimeline.class, this);		
		}
		else 
			scheduleRefresh();
	}

	private void scheduleRefresh()
	{
		REFRESH_HANDLER.removeCallbacks(mRefreshTask);
		// After stopRefresh, a response that arrives late does not restart polling.
		if(mListOfListener == null)
			return;
		REFRESH_HANDLER.postDelayed(mRefreshTask, mRefreshInterval);
	}

	public void notifyOnNewData(int iNumberOfNewTweets)
	{
		for(ITwitterRefreshTask iListener : mListOfListener)
		{
			if(iListener != null)
				iListener.onNewDataReceived(iNumberOfNewTweets, getItem());
		}
	}

	public TweetTimeline getCurrentData()
	{
		return mCurrentData == null ? null : (TweetTimeline)SerializationUtils.clone(mCurrentData);
	}
	
	public int getCurrentNumberOfNewTweets()
	{
		return mNumberOfNewTweets;
	}
	
	public void resetNumberOfNewTweets(boolean iIsNotify)
	{
		mNumberOfNewTweets = 0;
		
		if(iIsNotify && mListOfListener != null)
		{
			for(ITwitterRefreshTask iListener : mListOfListener)
			{
				// Only TabBar listeners are told that the count is back to zero.
				if(iListener instanceof TabBar && iListener != null)
					iListener.onNewDataReceived(0, getItem());
			}
		}
	}

	@Override
	public void onCachedDataRetrieved(TweetTimeline result) {}


	@Override
	public void onSuccess(TweetTimeline result, boolean isCachedData) 
	{
		if(result == null || result.getTweets() == null)
		{
			scheduleRefresh();
			return;
		}

		boolean lProductsIsEmpty = result.getTweets().isEmpty();

		try 
		{
			if(!lProductsIsEmpty)
			{
				// With no usable previous timeline, or while earlier unread tweets are still
				// counted, every tweet in the result counts as new.
				if(mCurrentData == null || mCurrentData.getTweets() == null || mCurrentData.getTweets().isEmpty() || mNumberOfNewTweets != 0)
				{
					mNumberOfNewTweets = result.getTweets().size();
				}
				else
				{
					// Counts the tweets before the old head. If the old first id is B and the
					// result is A, B, C, the count is 1; if no id matches, the count is the size
					// of the result.
					Tweet iFirstOldTweet = mCurrentData.getTweets().get(0);
					resetNumberOfNewTweets(false);
					for(Tweet iTweet : result.getTweets())
					{
						if(!TextUtils.isEmpty(iTweet.getTwitterId()) && !TextUtils.isEmpty(iFirstOldTweet.getTwitterId()) &&
								iTweet.getTwitterId().equalsIgnoreCase(iFirstOldTweet.getTwitterId()))
							break;
						else
							mNumberOfNewTweets++;
					}
				}
				
				mCurrentData = result;
				notifyOnNewData(mNumberOfNewTweets);
				scheduleRefresh();
			}
		}
		catch (Exception e) { e.printStackTrace(); }
		// Also runs after the empty-result and exception paths; scheduleRefresh cancels before
		// posting, so this leaves one pending refresh.
		scheduleRefresh();
	}

	@Override
	public void onError(fr.obrerex.network.Error error) 
	{
		// A failed fetch clears the unread count and tells TabBar listeners it is zero.
		resetNumberOfNewTweets(true);
		scheduleRefresh();
	}
}
