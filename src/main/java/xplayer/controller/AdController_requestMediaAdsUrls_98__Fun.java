/*
 * Success callback for an ad-URL request: it stores the received URLs on the media's ad data and
 * runs the done callback. This happens only while the controller state still refers to that same
 * media instance.
 */
package xplayer.controller;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.Media;

public  class AdController_requestMediaAdsUrls_98__Fun extends Function
{
	public  AdController_requestMediaAdsUrls_98__Fun(Array<Media> m, Array<AdController> controller, Array<Function> onDone1)
	{
		super(1, 0);
		this.m = m;
		this.controller = controller;
		this.onDone1 = onDone1;
	}
	
	
	@Override public  Object __hx_invoke1_o(double adUrlsFloat, Object adUrlsDyn)
	{
		// The URLs are kept as an untyped value; the double half is boxed only when the Object
		// half is Runtime.undefined.
		Object adUrls = ((adUrlsDyn == haxe.lang.Runtime.undefined) ? ((Object) adUrlsFloat) : (adUrlsDyn));
		// Only store the result if the media is still the current one
		if (( (this.controller.__get(0).state.media == this.m.__get(0)) ))
		{
			haxe.lang.Runtime.setField(( this.m.__get(0) ).adData, "adUrls", adUrls);
			// When the media has changed, neither the store nor this call happens, so onDone never
			// fires for that request.
			this.onDone1.__get(0).__hx_invoke0_o();
		}
		
		return null;
	}
	
	
	public  Array<Media> m;
	public  Array<AdController> controller;
	public  Array<Function> onDone1;
	
}
