/*
 * One-argument function that casts its argument to Ad and returns the result of
 * AdService.canPlayAdMimeType for it; __hx_current is a static slot for a shared instance.
 */
package xplayer.service;

import haxe.lang.Function;

import xplayer.parser.vast.model.Ad;

public class AdService_onVastAds_381__Fun extends Function {
	
	public AdService_onVastAds_381__Fun() {
		super(1, 0);
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
		return AdService.canPlayAdMimeType((( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (((( xplayer.parser.vast.model.Ad) ((( java.lang.Object) (( Double.valueOf(__fn_float1) )) )) ))) : (((( xplayer.parser.vast.model.Ad) ((( xplayer.parser.vast.model.Ad) (__fn_dyn1) )) ))) ));
	}
	
	
	public static AdService_onVastAds_381__Fun __hx_current;
	
}
