/*
 * Callback that receives one overlay ad, records it on the current media's ad data, and publishes
 * an overlay to the controller state when the ad holds at least one non-linear creative.
 */
package xplayer.controller;

import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.Media;
import xplayer.parser.vast.model.Ad;
import xplayer.parser.vast.model.NonLinear;
import xplayer.util.XmlTools;

public  class AdController_doOverlay_366__Fun extends Function
{
	public  AdController_doOverlay_366__Fun(Array<AdController> controller, Array<Media> m)
	{
		super(1, 0);
		this.controller = controller;
		this.m = m;
	}
	
	
	@Override public  Object __hx_invoke1_o(double adFloat, Object adDyn)
	{
		Ad ad = ((adDyn == haxe.lang.Runtime.undefined) ? ((Ad) (Object) adFloat) : ((Ad) adDyn));
		// The field is written before the check, so a null ad or an ad with no creatives still
		// overwrites nonLinearAd.
		haxe.lang.Runtime.setField(( this.m.__get(0) ).adData, "nonLinearAd", ad);
		if (( ( (ad != null) && (ad.nonLinearAds != null) && (ad.nonLinearAds.length > 0) ) ))
		{
			// Only the first creative is used; for an ad with two non-linear creatives, index 0
			// becomes the overlay.
			NonLinear nonLinear = ad.nonLinearAds.__get(0);
			// vpaidStr is the text content of the first extension, or null when there are no
			// extensions.
			String vpaidStr = ( (( (ad.extensions != null) && (ad.extensions.length > 0) )) ? (  XmlTools.getSingleTextContent(ad.extensions.__get(0), true) ) : (null) );
			// The overlay is a dynamic object with fields ad and vpaidStr; for example, a creative
			// without extensions gives vpaidStr null.
			DynamicObject overlay = new DynamicObject(new Array<String>(new String[]{"ad", "vpaidStr"}), new Array<Object>(new Object[]{nonLinear, vpaidStr}), new Array<String>(new String[]{}), new Array<Object>(new Object[]{}));
			this.controller.__get(0).state.set_overlay(overlay);
		}
		
		return null;
	}
	
	
	public  Array<AdController> controller;
	public  Array<Media> m;
	
}
