/*
 * Handles a failed geo lookup by storing placeholder values for the IP and country in the config.
 * It passes the failure message to the shared geolocked handler and then ends the task in ts7.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.TaskStack;

public class MediaService_doFetchMediaFromId_569__Fun extends Function {
	public MediaService_doFetchMediaFromId_569__Fun (Array<Function> geolocked, Array<TaskStack> ts7, Array<MediaService> _g) {
		super(1, 0);
		this.geolocked = geolocked;
		this.ts7 = ts7;
		this._g = _g;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1) {
		java.lang.String msg = ( ( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (haxe.lang.Runtime.toString(__fn_float1)) : (haxe.lang.Runtime.toString(__fn_dyn1)) );
		_g.__get(0).config.ip = "0.0.0.0";
		// With country now non-null, a later fetch of a media whose geolock is off skips the
		// lookup and is delivered directly.
		_g.__get(0).config.country = "NO_COUNTRY";
		geolocked.__get(0).__hx_invoke1_o(0.0, msg);
		// Ending the task after geolocked matches the success path, so the stack advances the same
		// way either way.
		ts7.__get(0).endTask();
		return null;
	}
	
	
	public Array<TaskStack> ts7;
	
	public Array<Function> geolocked;
	
	public Array<MediaService> _g;
	
}
