/*
 * Success callback for a midroll request: it forwards the ad type, the parsed ads and the ads to
 * acquit to the controller with the media from slot 0 and a final true. It then resumes the video
 * view.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.LinearAdType;
import xplayer.model.Media;
import xplayer.parser.vast.model.Ad;
import xplayer.view.IVideo;

public  class AdController_doMidroll_312__Fun extends Function
{
	public  AdController_doMidroll_312__Fun(Array<Media> m, Array<AdController> controller)
	{
		super(3, 0);
		this.m = m;
		this.controller = controller;
	}
	
	
	@Override public  Object __hx_invoke3_o(double typeFloat, Object typeDyn, double adsFloat, Object adsDyn, double adsToAcquitFloat, Object adsToAcquitDyn)
	{
		// Each argument uses its double half only when its Object half is Runtime.undefined.
		Array<Object> adsToAcquit = ((adsToAcquitDyn == haxe.lang.Runtime.undefined) ? ((Array<Object>) (Object) adsToAcquitFloat) : ((Array<Object>) adsToAcquitDyn));
		Array<Ad> ads = ((adsDyn == haxe.lang.Runtime.undefined) ? ((Array<Ad>) (Object) adsFloat) : ((Array<Ad>) adsDyn));
		LinearAdType linearAdType = ((typeDyn == haxe.lang.Runtime.undefined) ? ((LinearAdType) (Object) typeFloat) : ((LinearAdType) typeDyn));
		// The ads are handed over before play is called, so the controller has processed them by
		// the time playback resumes.
		this.controller.__get(0).onRawLinearAds(this.m.__get(0), linearAdType, ads, adsToAcquit, true);
		( (IVideo) haxe.lang.Runtime.getField(this.controller.__get(0).parent.viewManager, "video", true) ).play();
		return null;
	}
	
	
	public  Array<Media> m;
	public  Array<AdController> controller;
	
}
