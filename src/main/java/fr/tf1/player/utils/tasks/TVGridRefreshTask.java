/*
 * Polls a TV grid web service at a fixed interval and passes each parsed GrilleTV to the
 * registered listeners. One shared instance lives in static fields. setRefreshUrl stores the URL
 * and context and starts the cycle: backgroundRefresh sends a request through TF1DataManager, the
 * onSuccess or onError callback posts mRefreshTask on a static Handler, and that runnable calls
 * backgroundRefresh again. stopRefresh cancels the pending run and clears the instance, so the
 * next getInstance builds a new one.
 */
package fr.tf1.player.utils.tasks;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.edito_timeline.EditoTimeline;
import fr.tf1.connect.basetype.tvgrid.GrilleTV;
import fr.tf1.connect.network.TF1DataManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.SerializationUtils;

public class TVGridRefreshTask implements RequestListener<GrilleTV>
{

	private final static int BASE_REFRESH_INTERVAL = 30 * 1000;

	private static TVGridRefreshTask mInstance = null;
	/**
	 * Static, so it is shared with whichever instance is current; the constructor replaces it with
	 * a new empty list.
	 */
	private static List<IGrilleTVRefreshTask> mListOfListener = null;

	private String		mUrl		= null;
	private Context		mContext	= null;
	private int			mRefreshInterval = BASE_REFRESH_INTERVAL;
	private GrilleTV	mCurrentData = null;

	/**
	 * Created when the class is initialised, so it posts to the looper of the thread that first
	 * loads this class.
	 */
	private final static Handler		REFRESH_HANDLER = new Handler();


	private final Runnable 	mRefreshTask	= new Runnable() {
        		
				        		public void run()
				        		{
				        			backgroundRefresh();
				        		}
						};

	private TVGridRefreshTask() 
	{
		mInstance = this;
		mCurrentData = null;
		mListOfListener = new ArrayList<IGrilleTVRefreshTask>();
	}

	public static TVGridRefreshTask getInstance()
	{
		// Rebuilds the instance when either static is null, which is the state stopRefresh leaves
		// mInstance in.
		if(mInstance == null || mListOfListener == null)
			new TVGridRefreshTask();
		return mInstance;
	}

	public void setRefreshUrl(Context iContext, String iUrl)
	{
		mUrl = iUrl;

		// A URL without a query gets ?expand=program, and one that already has a query gets
		// &expand=program.
		mUrl += (iUrl.contains("?") ? "&" : "?") + "expand=program";
		mContext = iContext;
		backgroundRefresh();
	}

	public void setRefreshUrl(Context iContext, String iUrl, double iRefreshInterval)
	{
		// The cast happens before the multiplication, so 2.5 seconds becomes 2000 ms.
		mRefreshInterval = (int)iRefreshInterval * 1000;
		setRefreshUrl(iContext, iUrl);
	}

	public void registenerListener(IGrilleTVRefreshTask iListener)
	{
		// Duplicates are ignored; a new listener receives the last grid at once if one has been
		// fetched.
		if(mListOfListener == null || mListOfListener.contains(iListener))
			return;

		mListOfListener.add(iListener);
		if(mCurrentData != null)
			iListener.onTVGridReceived(mCurrentData);
	}


	public void stopRefresh()
	{
		REFRESH_HANDLER.removeCallbacks(mRefreshTask);
		mListOfListener.clear();
		mContext = null;
		mUrl = null;
		mInstance = null;
	}

	private void backgroundRefresh()
	{
		// Without a URL or context no request is sent, but the timer is re-armed so polling
		// resumes after setRefreshUrl.
		if(mUrl != null && mContext != null)
		{
			new TF1DataManager(mContext).getWebservicesContent(mUrl, GrilleTV.class, this);		
		}
		else 
			scheduleRefresh();
	}
	
	private void scheduleRefresh()
	{
		REFRESH_HANDLER.removeCallbacks(mRefreshTask);
		REFRESH_HANDLER.postDelayed(mRefreshTask, mRefreshInterval);
	}

	public void notifyOnNewData()
	{
		for(IGrilleTVRefreshTask iListener : mListOfListener)
		{
			iListener.onTVGridReceived(mCurrentData);
		}
	}

	public EditoTimeline getCurrentData()
	{
		return mCurrentData == null ? null : (EditoTimeline)SerializationUtils.clone(mCurrentData);
	}

	@Override
	public void onCachedDataRetrieved(GrilleTV result) 
	{
		Log.e("Debug", "onCachedDataRetrieved");
	}

	@Override
	public void onSuccess(GrilleTV result, boolean isCachedData)
	{
		mCurrentData = result;
		notifyOnNewData();
		// The next fetch is timed from the arrival of this response.
		scheduleRefresh();
	}

	@Override
	public void onError(fr.obrerex.network.Error error)
	{
        Log.e("Debug", "onError : "+ error.getErrorMessage() + ", status : " + error.getStatus());
		scheduleRefresh();
	}
}
