/*
 * Success callback for a postroll request: it passes the ad type, the parsed ads and the ads to
 * acquit to the controller with the media from slot 0. Its final argument is null, as on the
 * preroll path.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.LinearAdType;
import xplayer.model.Media;
import xplayer.parser.vast.model.Ad;

public  class AdController_doPostroll_255__Fun extends Function
{
	public  AdController_doPostroll_255__Fun(Array<AdController> controller, Array<Media> m)
	{
		super(3, 0);
		this.controller = controller;
		this.m = m;
	}
	
	
	@Override public  Object __hx_invoke3_o(double typeFloat, Object typeDyn, double adsFloat, Object adsDyn, double adsToAcquitFloat, Object adsToAcquitDyn)
	{
		// Each argument uses its double half only when its Object half is Runtime.undefined.
		Array<Object> adsToAcquit = ((adsToAcquitDyn == haxe.lang.Runtime.undefined) ? ((Array<Object>) (Object) adsToAcquitFloat) : ((Array<Object>) adsToAcquitDyn));
		Array<Ad> ads = ((adsDyn == haxe.lang.Runtime.undefined) ? ((Array<Ad>) (Object) adsFloat) : ((Array<Ad>) adsDyn));
		LinearAdType linearAdType = ((typeDyn == haxe.lang.Runtime.undefined) ? ((LinearAdType) (Object) typeFloat) : ((LinearAdType) typeDyn));
		this.controller.__get(0).onRawLinearAds(this.m.__get(0), linearAdType, ads, adsToAcquit, null);
		return null;
	}
	
	
	public  Array<AdController> controller;
	public  Array<Media> m;
	
}
