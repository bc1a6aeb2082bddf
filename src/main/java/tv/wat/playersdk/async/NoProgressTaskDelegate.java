/*
 * The steps a NoProgressDelegateTask runs; each is called once per execution, in AsyncTask order.
 */
package tv.wat.playersdk.async;

/**
 * The work and callbacks of a {@link NoProgressDelegateTask}: doInBackground runs on a worker
 * thread, the others on the UI thread.
 */
public interface NoProgressTaskDelegate<P, R>
{
	void onPreExecute();

	R doInBackground(P... params);

	void onPostExecute(R result);

	void onCancelled();
}
