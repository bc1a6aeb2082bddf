/*
 * Runs the work and callbacks of a NoProgressTaskDelegate as an AsyncTask with no progress
 * updates. Each AsyncTask step calls the delegate's matching method on the thread AsyncTask uses
 * for that step.
 */
package tv.wat.playersdk.async;

import android.os.AsyncTask;

/**
 * An AsyncTask without progress that hands each step to its delegate.
 */
public class NoProgressDelegateTask<D extends NoProgressTaskDelegate<P, R>, P, R> extends AsyncTask<P, Void, R>
{
	private final D mDelegate;

	public NoProgressDelegateTask(D delegate)
	{
		mDelegate = delegate;
	}

	@Override
	protected void onPreExecute()
	{
		mDelegate.onPreExecute();
	}

	@Override
	protected R doInBackground(P... params)
	{
		// The result is handed by AsyncTask to onPostExecute, or to onCancelled instead when the
		// task was cancelled.
		return mDelegate.doInBackground(params);
	}

	@Override
	protected void onPostExecute(R result)
	{
		mDelegate.onPostExecute(result);
	}

	@Override
	protected void onCancelled()
	{
		// After a cancel AsyncTask calls this rather than onPostExecute, so the delegate gets
		// exactly one of the two.
		mDelegate.onCancelled();
	}
}
