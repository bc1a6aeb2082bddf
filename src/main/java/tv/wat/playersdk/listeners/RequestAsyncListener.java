/*
 * Callbacks for an asynchronous request's lifecycle: before start, progress update, completion
 * with a keyed result map, and error.
 */
package tv.wat.playersdk.listeners;

import java.util.HashMap;

/**
 * Interface definition for the RequestAsyncListener
 */
public interface RequestAsyncListener {

    public void onPreExecute();

    public void onUpdate();

    public void onPostExecute(HashMap<String, Object> result);

    public void onError();
}
