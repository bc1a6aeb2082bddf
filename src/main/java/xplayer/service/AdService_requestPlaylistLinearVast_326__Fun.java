/*
 * Handles the AdCollection from a playlist linear VAST request. It uses the same usability test as
 * the other linear handler: non-null, non-empty, and at least one media. A usable collection goes
 * to AdService.onVastAds with the captured type, media and callbacks. There is no URL list to fall
 * back to, so an unusable collection goes straight to onError with "no other ad url to try".
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.LinearAdType;
import xplayer.model.Media;
import xplayer.parser.vast.model.AdCollection;

public class AdService_requestPlaylistLinearVast_326__Fun extends Function {
	
	public AdService_requestPlaylistLinearVast_326__Fun(Array<Function> onError, Array<Media> media, Array<AdService> adService1, Array<Function> onAds, Array<LinearAdType> type) {
		super(1, 0);
		this.onError1 = onError;
		this.media1 = media;
		this._g = adService1;
		this.onAds1 = onAds;
		this.type1 = type;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
		AdCollection adCol = ((( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (((xplayer.parser.vast.model.AdCollection) ((java.lang.Object) (( Double.valueOf(__fn_float1) )) ) )) : (((xplayer.parser.vast.model.AdCollection) (__fn_dyn1) ) )) );
		boolean requestNextVast = false;
		if (((((adCol != null)) && !( adCol.isEmpty() ) ) && adCol.hasAtLeastOneMedia() )) {
			this._g.__get(((int) (0) )).onVastAds(this.type1.__get(((int) (0) )), adCol, this.media1.__get(((int) (0) )), this.onAds1.__get(((int) (0) )), this.onError1.__get(((int) (0) )));
		}
		else {
			requestNextVast = true;
		}
		
		// requestNextVast is true exactly when the collection failed the test, so onVastAds and
		// onError are never both called.
		if (requestNextVast) {
			this.onError1.__get(((int) (0) )).__hx_invoke1_o(((double) (0) ), "no other ad url to try");
		}
		
		return null;
	}
	
	
	public Array<Function> onError1;
	
	public Array<Media> media1;
	
	public Array<AdService> _g;
	
	public Array<Function> onAds1;
	
	public Array<LinearAdType> type1;
	
}
