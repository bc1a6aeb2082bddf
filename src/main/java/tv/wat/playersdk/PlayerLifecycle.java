/*
 * Base class for the player and its components, giving them the fragment callbacks. The host
 * fragment forwards each of its callbacks to the step of the same name. Every step is an empty
 * default, so a subclass overrides only the ones it needs.
 */
package tv.wat.playersdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment-like lifecycle of the player and of the components it hosts. The host forwards each
 * fragment callback; every step does nothing unless a subclass overrides it.
 */
public abstract class PlayerLifecycle
{
	/** Set by the subclass when its view is created. */
	protected Context mContext;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// By default no view is made; a component that shows something returns its root here.
		return null;
	}

	public void onViewStateRestored(Bundle savedInstanceState)
	{
	}

	public void onStart()
	{
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}

	public void onStop()
	{
	}

	public void onDestroyView()
	{
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
	}
}
