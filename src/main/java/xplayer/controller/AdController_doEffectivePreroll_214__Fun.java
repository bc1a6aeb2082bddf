/*
 * Failure callback for a preroll request: it stringifies the error argument, then tells the parent
 * that no ads are available. It passes null ads, the time of the media's next ads and a final
 * true.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.Media;

public  class AdController_doEffectivePreroll_214__Fun extends Function
{
	public  AdController_doEffectivePreroll_214__Fun(Array<Media> m1, Array<AdController> controller)
	{
		super(1, 0);
		this.m1 = m1;
		this.controller = controller;
	}
	
	
	@Override public  Object __hx_invoke1_o(double floatArg, Object dynArg)
	{
		haxe.lang.Runtime.toString(((dynArg == haxe.lang.Runtime.undefined) ? (floatArg) : (dynArg)));
		// The next-ads time is computed from the same media that the request was made for, as read
		// from slot 0.
		this.controller.__get(0).parent.onLinearAds(null, null, this.controller.__get(0).getTimeNextAds(this.m1.__get(0)), true);
		return null;
	}
	
	
	public  Array<Media> m1;
	public  Array<AdController> controller;
	
}
