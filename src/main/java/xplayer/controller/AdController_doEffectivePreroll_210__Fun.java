/*
 * Success callback for a preroll request: it receives the ad type, the parsed ads and the ads to
 * acquit, then hands them to the controller together with the media from slot 0 of its own shared
 * array. The media and the controller are both read at call time from one-element arrays.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.LinearAdType;
import xplayer.model.Media;
import xplayer.parser.vast.model.Ad;

public  class AdController_doEffectivePreroll_210__Fun extends Function
{
	public  AdController_doEffectivePreroll_210__Fun(Array<Media> m1, Array<AdController> controller)
	{
		super(3, 0);
		this.m1 = m1;
		this.controller = controller;
	}
	
	
	@Override public  Object __hx_invoke3_o(double typeFloat, Object typeDyn, double adsFloat, Object adsDyn, double adsToAcquitFloat, Object adsToAcquitDyn)
	{
		// The three arguments are unpacked in reverse order; each one takes its double half only
		// when its Object half is Runtime.undefined.
		Array<Object> adsToAcquit = ((adsToAcquitDyn == haxe.lang.Runtime.undefined) ? ((Array<Object>) (Object) adsToAcquitFloat) : ((Array<Object>) adsToAcquitDyn));
		Array<Ad> ads = ((adsDyn == haxe.lang.Runtime.undefined) ? ((Array<Ad>) (Object) adsFloat) : ((Array<Ad>) adsDyn));
		LinearAdType linearAdType = ((typeDyn == haxe.lang.Runtime.undefined) ? ((LinearAdType) (Object) typeFloat) : ((LinearAdType) typeDyn));
		// The final null distinguishes this call from the midroll path, which passes true here.
		this.controller.__get(0).onRawLinearAds(this.m1.__get(0), linearAdType, ads, adsToAcquit, null);
		return null;
	}
	
	
	public  Array<Media> m1;
	public  Array<AdController> controller;
	
}
