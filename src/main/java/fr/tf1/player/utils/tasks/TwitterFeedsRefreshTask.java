/*
 * Singleton wrapper that gives the shared Twitter polling logic the FEEDS tag and a listener type
 * of its own.
 */
package fr.tf1.player.utils.tasks;

import fr.tf1.player.adapters.TwitterFeedAdapter;

public class TwitterFeedsRefreshTask extends TwitterRefreshTask
{
	private static TwitterFeedsRefreshTask	mInstance		= null;
	
	
	private TwitterFeedsRefreshTask()
	{
		super();
		mInstance = this;
	}
	
	public static TwitterFeedsRefreshTask getInstance()
	{
		if(mInstance == null)
			new TwitterFeedsRefreshTask();
		return mInstance;
	}

	public void registerListener(ITwitterFeedsRefreshTask iListener)
	{
		super.registerTwitterListener(iListener);
	}

	public void unregisterListener(ITwitterFeedsRefreshTask iListener)
	{
		super.unregisterTwitterListener(iListener);
	}
	
	@Override
	public TwitterFeedAdapter.TwitterItem getItem() 
	{
		return TwitterFeedAdapter.TwitterItem.FEEDS;
	}
	
	@Override
	public void stopRefresh()
	{
		super.stopRefresh();
		// Clearing the instance matters because the base stopRefresh nulls the listener list,
		// which leaves this object unable to register listeners.
		mInstance = null;
	}
}
