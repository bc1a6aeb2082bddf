/*
 * Handles a successful geo lookup, which reports an IP and a country. It always stores the IP in
 * the service config and stores the country only if none is set yet. If the media lists allowed
 * countries and this country is absent, it calls geolocked with a message; otherwise it delivers
 * the media to onData1 and records that delivery. The task in ts7 is ended on both paths.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Lambda;

import xplayer.model.Media;
import xplayer.model.TaskStack;

public class MediaService_doFetchMediaFromId_555__Fun extends Function {
	public MediaService_doFetchMediaFromId_555__Fun (Array<Media> m, Array<Function> geolocked, Array<Function> onData1, Array<TaskStack> ts7, Array<MediaService> _g, Array<java.lang.Object> onDataCalled) {
		super(2, 0);
		this.m = m;
		this.geolocked = geolocked;
		this.onData1 = onData1;
		this.ts7 = ts7;
		this._g = _g;
		this.onDataCalled = onDataCalled;
	}
	
	
	@Override
	public Object __hx_invoke2_o(double __fn_float1, java.lang.Object __fn_dyn1, double __fn_float2, java.lang.Object __fn_dyn2) {
		// The second argument is the country and the first is the IP; either may arrive as a
		// number in its float slot.
		String country = ( ( __fn_dyn2 == haxe.lang.Runtime.undefined ) ? (haxe.lang.Runtime.toString(__fn_float2)) : (haxe.lang.Runtime.toString(__fn_dyn2)) );
		java.lang.String ip = ( ( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (haxe.lang.Runtime.toString(__fn_float1)) : (haxe.lang.Runtime.toString(__fn_dyn1)) );
		_g.__get(0).config.ip = ip;
		// A country already in config is kept, while the IP is always overwritten.
		if (( _g.__get(0).config.country == null )) {
			_g.__get(0).config.country = country;
		}
		
		// A null geoList means no restriction. Example: with geoList [FR, BE] and country DE,
		// geolocked gets "User geolocked for found country DE"; with country FR, the media is
		// delivered.
		if (( ( ( m.__get(0).geoList != null ) && (! (Lambda.has(m.__get(0).geoList, country))) ) )) {
			geolocked.__get(0).__hx_invoke1_o(0.0, ("User geolocked for found country " + country));
		}
		else {
			onData1.__get(0).__hx_invoke1_o(0.0, m.__get(0));
			// Recording delivery lets a repeat run of the earlier step skip the lookup.
			onDataCalled.__set(0, true);
		}
		
		ts7.__get(0).endTask();
		return null;
	}
	
	
	public Array<java.lang.Object> onDataCalled;
	
	public Array<TaskStack> ts7;
	
	public Array<Function> geolocked;
	
	public Array<Function> onData1;
	
	public Array<Media> m;
	
	public Array<MediaService> _g;
	
}
