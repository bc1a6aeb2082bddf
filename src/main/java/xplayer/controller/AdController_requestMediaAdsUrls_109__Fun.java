/*
 * Failure callback for an ad-URL request: it stringifies the error argument, clears adUrls on the
 * media's ad data, and then runs the undone callback held in slot 0.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.Media;

public  class AdController_requestMediaAdsUrls_109__Fun extends Function
{
	public  AdController_requestMediaAdsUrls_109__Fun(Array<Function> onUndone1, Array<Media> m)
	{
		super(1, 0);
		this.onUndone1 = onUndone1;
		this.m = m;
	}
	
	
	@Override public  Object __hx_invoke1_o(double floatArg, Object dynArg)
	{
		haxe.lang.Runtime.toString(((dynArg == haxe.lang.Runtime.undefined) ? (floatArg) : (dynArg)));
		// adUrls is cleared first, so the undone callback sees null rather than a stale list.
		haxe.lang.Runtime.setField(( this.m.__get(0) ).adData, "adUrls", null);
		this.onUndone1.__get(0).__hx_invoke0_o();
		return null;
	}
	
	
	public  Array<Function> onUndone1;
	public  Array<Media> m;
	
}
