/*
 * A callback contract between campaign resources and the handler that owns them: views pass
 * themselves in to be shown, removed or reported as tapped, and all share the one LuaState
 * obtained here.
 */
package com.sydeza.SydeZaSDK.listeners;

import android.content.Context;

import com.sydeza.SydeZaSDK.views.AbstractMLAnimatedView;

import org.keplerproject.luajava.LuaState;

/**
 * What the campaign's resources and views ask of the handler: showing and removing views, the
 * script state, starting the campaign once everything is loaded, taps and errors.
 */
public interface MLRessourcesActionListener {

	Context getApplicationContext();

	String getCountry();

	void showAnimatedRessource(AbstractMLAnimatedView mlAnimatedView);

	void removeAnimatedView(AbstractMLAnimatedView mlAnimatedView);

	LuaState getLuaState();

	float getDensity();

	void launchCampaign();

	void onTappedEntity(AbstractMLAnimatedView view);

	/**
	 * error carries no argument, so the implementer cannot tell from this call alone which
	 * resource failed.
	 */
	void error();
}
