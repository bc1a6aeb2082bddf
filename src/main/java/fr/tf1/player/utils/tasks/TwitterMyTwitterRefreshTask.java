/*
 * Singleton wrapper that gives the shared Twitter polling logic the MYTWITTER tag and its own
 * listener interface.
 */
package fr.tf1.player.utils.tasks;

import fr.tf1.player.adapters.TwitterFeedAdapter;

public class TwitterMyTwitterRefreshTask extends TwitterRefreshTask 
{
	private static TwitterMyTwitterRefreshTask	mInstance		= null;

	
	private TwitterMyTwitterRefreshTask()
	{
		super();
		mInstance = this;
	}
	
	public static TwitterMyTwitterRefreshTask getInstance()
	{
		if(mInstance == null)
			new TwitterMyTwitterRefreshTask();
		return mInstance;
	}
	
	public void registerListener(IMyTwitterRefreshTask iListener)
	{
		super.registerTwitterListener(iListener);
	}

	public void unregisterListener(IMyTwitterRefreshTask iListener)
	{
		super.unregisterTwitterListener(iListener);
	}

	@Override
	public void stopRefresh()
	{
		super.stopRefresh();
		// Without this reset, getInstance would return the stopped object, whose null listener
		// list rejects any new registration.
		mInstance = null;
	}
	
	@Override
	public TwitterFeedAdapter.TwitterItem getItem() 
	{
		return TwitterFeedAdapter.TwitterItem.MYTWITTER;
	}
}
