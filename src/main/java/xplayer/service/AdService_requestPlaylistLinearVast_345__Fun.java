/*
 * Error callback for a playlist linear VAST load. It builds "cannot load " + type + " VAST feed: "
 * + error and passes it to the onError read from index 0, the same format as the non-playlist
 * linear error callback.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Std;

import xplayer.model.LinearAdType;

public class AdService_requestPlaylistLinearVast_345__Fun extends Function {
	
	public AdService_requestPlaylistLinearVast_345__Fun(Array<Function> onError, Array<LinearAdType> type) {
		super(1, 0);
		this.onError1 = onError;
		this.type1 = type;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
		String error = ((( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (( haxe.lang.Runtime.toString(( Double.valueOf(__fn_float1) ))) ) : (( haxe.lang.Runtime.toString(__fn_dyn1) )) )) ;
		this.onError1.__get(((int) (0) )).__hx_invoke1_o(((double) (0) ), "cannot load " + Std.string(this.type1.__get(((int) (0) ))) + " VAST feed: " + error);
		return null;
	}
	
	
	public Array<Function> onError1;
	
	public Array<LinearAdType> type1;
	
}
