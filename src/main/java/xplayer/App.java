/*
 * Single factory for the player core: it makes a Controller on a fresh default Config, which the
 * host fills afterwards.
 */
package xplayer;

import haxe.lang.HxObject;

import xplayer.model.Config;

/**
 * Entry point of the player core: builds the controller the native player drives.
 */
public class App extends HxObject
{
	/**
	 * A controller with a default config; the host then fills the config through the api.
	 */
	public static Controller createController()
	{
		return new Controller(new Config());
	}
}
