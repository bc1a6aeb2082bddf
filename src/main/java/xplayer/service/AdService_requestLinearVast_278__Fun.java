/*
 * Handles the AdCollection loaded for a linear VAST request. A usable collection goes to
 * AdService.onVastAds. Otherwise requestLinearVast is called again with the remaining URL list,
 * and when that list is empty the error callback gets "no other ad url to try". Every captured
 * value is read from index 0 of a one-element array at call time.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.LinearAdType;
import xplayer.model.Media;
import xplayer.parser.vast.model.AdCollection;

public class AdService_requestLinearVast_278__Fun extends Function {
	
	public AdService_requestLinearVast_278__Fun(Array<Function> onAds, Array<Function> onError, Array<Array> urlCol, Array<Media> media, Array<LinearAdType> type, Array<AdService> adService1) {
		super(1, 0);
		this.onAds1 = onAds;
		this.onError1 = onError;
		this.urlCol = urlCol;
		this.media1 = media;
		this.type1 = type;
		this._g = adService1;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
		AdCollection adCol = ((( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (((xplayer.parser.vast.model.AdCollection) ((java.lang.Object) (( Double.valueOf(__fn_float1) )) ) )) : (((xplayer.parser.vast.model.AdCollection) (__fn_dyn1) ) )) );
		boolean requestNextVast = false;
		// Usable means non-null, not empty and holding at least one media; the null test comes
		// first so the other two checks never run on null.
		if (((((adCol != null)) && !( adCol.isEmpty() ) ) && adCol.hasAtLeastOneMedia() )) {
			this._g.__get(((int) (0) )).onVastAds(this.type1.__get(((int) (0) )), adCol, this.media1.__get(((int) (0) )), this.onAds1.__get(((int) (0) )), this.onError1.__get(((int) (0) )));
		}
		else {
			requestNextVast = true;
		}
		
		// The retry passes the same list object, so the chain ends only once the list at index 0
		// has length 0.
		if (( requestNextVast && (( (this.urlCol.__get(((int) (0) ))).length ) > 0 )) ) {
			this._g.__get(((int) (0) )).requestLinearVast(this.media1.__get(((int) (0) )), this.type1.__get(((int) (0) )), this.onAds1.__get(((int) (0) )), this.onError1.__get(((int) (0) )), this.urlCol.__get(((int) (0) )));
		}
		else if (requestNextVast) {
			this.onError1.__get(((int) (0) )).__hx_invoke1_o(((double) (0) ), "no other ad url to try");
		}
		
		return null;
	}
	
	
	public Array<Function> onAds1;
	
	public Array<Function> onError1;
	
	public Array<Array> urlCol;
	
	public Array<Media> media1;
	
	public Array<LinearAdType> type1;
	
	public Array<AdService> _g;
	
}
