/*
 * Failure callback for a midroll request: it stringifies the error argument, reports no ads to the
 * parent along with the media's next-ads time, and then marks the content as partial media.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.Content;
import xplayer.model.Media;

public  class AdController_doMidroll_318__Fun extends Function
{
	public  AdController_doMidroll_318__Fun(Array<Media> m, Array<AdController> controller)
	{
		super(1, 0);
		this.m = m;
		this.controller = controller;
	}
	
	
	@Override public  Object __hx_invoke1_o(double floatArg, Object dynArg)
	{
		haxe.lang.Runtime.toString(((dynArg == haxe.lang.Runtime.undefined) ? (floatArg) : (dynArg)));
		this.controller.__get(0).parent.onLinearAds(null, null, this.controller.__get(0).getTimeNextAds(this.m.__get(0)), null);
		// The content is switched to PartialMedia only after onLinearAds has returned.
		this.controller.__get(0).parent.state.set_content(Content.PartialMedia);
		return null;
	}
	
	
	public  Array<Media> m;
	public  Array<AdController> controller;
	
}
