/*
 * Handles the AdCollection loaded for a nonlinear VAST request. If getNonEmptyPositions returns
 * any ads, only the first is passed to onAd. Otherwise requestNonLinearVast is called again with
 * the remaining URL list, or onAdError gets "no other ad url to try" when that list is empty.
 * Captured values are read from index 0 of one-element arrays.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.Media;
import xplayer.parser.vast.model.Ad;
import xplayer.parser.vast.model.AdCollection;

public class AdService_requestNonLinearVast_699__Fun extends Function {
	
	public AdService_requestNonLinearVast_699__Fun(Array<Function> onAd, Array<AdService> adService1, Array<Array> urlCol, Array<Function> onAdError, Array<Media> media) {
		super(1, 0);
		this.onAd1 = onAd;
		this._g = adService1;
		this.urlCol = urlCol;
		this.onAdError1 = onAdError;
		this.media1 = media;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
		AdCollection adCol = ((( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (((xplayer.parser.vast.model.AdCollection) ((java.lang.Object) (( Double.valueOf(__fn_float1) )) ) )) : (((xplayer.parser.vast.model.AdCollection) (__fn_dyn1) ) )) );
		// adCol is used without a null test here, unlike the linear handlers, so the caller has to
		// pass a collection.
		Array<Ad> nonLinears = adCol.getNonEmptyPositions();
		if ((( nonLinears.length ) > 0 )) {
			this.onAd1.__get(((int) (0) )).__hx_invoke1_o(((double) (0) ), nonLinears.__get(((int) (0) )));
		}
		else if ((( (this.urlCol.__get(((int) (0) ))).length ) > 0 )) {
			this._g.__get(((int) (0) )).requestNonLinearVast(this.media1.__get(((int) (0) )), this.onAd1.__get(((int) (0) )), this.onAdError1.__get(((int) (0) )), this.urlCol.__get(((int) (0) )));
		}
		else {
			this.onAdError1.__get(((int) (0) )).__hx_invoke1_o(((double) (0) ), "no other ad url to try");
		}
		
		return null;
	}
	
	
	public Array<Function> onAd1;
	
	public Array<AdService> _g;
	
	public Array<Array> urlCol;
	
	public Array<Function> onAdError1;
	
	public Array<Media> media1;
	
}
