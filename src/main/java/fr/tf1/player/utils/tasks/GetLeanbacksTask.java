/*
 * Requests the leanbacks of a program through the shared network instance and forwards the outcome
 * to every listener added to this object. Cached and fresh data both reach onLeanbacksLoaded, so a
 * listener can be called twice for one request; errors go to onError.
 */
package fr.tf1.player.utils.tasks;

import android.content.Context;

import fr.tf1.core.lib.datamodel.Leanbacks;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;

import java.util.ArrayList;
import java.util.List;

public class GetLeanbacksTask implements TF1RequestListener<Leanbacks> {

	private List<ILeanbacksLoaded> mListListeners;

	public GetLeanbacksTask() {
		mListListeners = new ArrayList<ILeanbacksLoaded>();
	}

	/**
	 * 
	 * @param context
	 * @param callUrl
	 */
	public void getLeanbacks(Context context, String callUrl) {
		TF1NetworkFactory.getInstance(context).getTF1NetworkInstance().getLeanbacksForProgram(callUrl, this);
	}

	@Override
	public void onCachedDataRetrieved(Leanbacks result) {

		for (ILeanbacksLoaded task : mListListeners) {
			task.onLeanbacksLoaded(result);
		}
	}

	@Override
	public void onError(TF1Error error) {

		for (ILeanbacksLoaded task : mListListeners) {
			task.onError(error);
		}
	}

	@Override
	public void onSuccess(Leanbacks result, boolean fromCache) {

		for (ILeanbacksLoaded task : mListListeners) {
			task.onLeanbacksLoaded(result);
		}
	}

	/**
	 * Duplicates are not checked, so a listener added twice is called twice per result.
	 */
	public void addListener(ILeanbacksLoaded listener) {
		mListListeners.add(listener);
	}

	public void removeListener(ILeanbacksLoaded listener) {
		mListListeners.remove(listener);
	}

}
