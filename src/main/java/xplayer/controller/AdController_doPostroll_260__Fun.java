/*
 * Failure callback for a postroll request: it stringifies the error argument, then reports no ads
 * to the parent with the media's next-ads time.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.Media;

public  class AdController_doPostroll_260__Fun extends Function
{
	public  AdController_doPostroll_260__Fun(Array<AdController> controller, Array<Media> m)
	{
		super(1, 0);
		this.controller = controller;
		this.m = m;
	}
	
	
	@Override public  Object __hx_invoke1_o(double floatArg, Object dynArg)
	{
		haxe.lang.Runtime.toString(((dynArg == haxe.lang.Runtime.undefined) ? (floatArg) : (dynArg)));
		// The last argument is null here, while the preroll failure passes true.
		this.controller.__get(0).parent.onLinearAds(null, null, this.controller.__get(0).getTimeNextAds(this.m.__get(0)), null);
		return null;
	}
	
	
	public  Array<AdController> controller;
	public  Array<Media> m;
	
}
