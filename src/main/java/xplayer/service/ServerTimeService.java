/*
 * Fetches a server timestamp and reports how far it is from the local clock. getServerTimeDelta
 * sends a request to the endpoint with a random number appended. It wraps the caller's callback in
 * a one-element array and gives that array to both the data and the error handler. success takes a
 * reply body and a callback, and passes the callback the difference in seconds.
 */
package xplayer.service;

import haxe.lang.HxObject;

public class ServerTimeService extends HxObject {
	public ServerTimeService(haxe.lang.EmptyObject empty) {
	}
	
	
	public ServerTimeService() {
		xplayer.service.ServerTimeService.__hx_ctor_xplayer_service_ServerTimeService(this);
	}
	
	
	public static   void __hx_ctor_xplayer_service_ServerTimeService(xplayer.service.ServerTimeService __hx_this) {
	}
	
	
	public static   Object __hx_createEmpty() {
		return new xplayer.service.ServerTimeService(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public static   Object __hx_create(haxe.root.Array arr) {
		return new xplayer.service.ServerTimeService();
	}
	
	
	public static java.lang.String SERVER_TIME_ENDPOINT = "http://time.example/servertime?";
	
	public static   void success(java.lang.String d, haxe.lang.Function cb) {
		// the response starts with the server timestamp in seconds, followed by '|'
		double timecode = haxe.root.Std.parseFloat(haxe.lang.StringExt.substring(d, 0, haxe.lang.StringExt.indexOf(d, "|", null)));
		double now = haxe.root.Date.now().date.getTime() / 1000.0;
		// A positive value means the server is ahead: a server time of 1000.5 and a local time of
		// 998.0 give 2.5.
		double delta = ((double) (( timecode - now )) );
		// The delta goes in the numeric slot with the dynamic slot set to undefined, which is the
		// same form the second-stream handler checks for.
		cb.__hx_invoke1_o(delta, haxe.lang.Runtime.undefined);
	}
	
	
	public static   void getServerTimeDelta(haxe.lang.Function cb) {
		haxe.root.Array<haxe.lang.Function> callbacks = new haxe.root.Array<haxe.lang.Function>(new haxe.lang.Function[]{cb});
		// Std.random(999999) yields 0 to 999998, so successive calls usually request different
		// URLs; adding 0 leaves the value unchanged.
		java.lang.String url = ( xplayer.service.ServerTimeService.SERVER_TIME_ENDPOINT + haxe.root.Std.string(( haxe.root.Std.random(999999) + 0 )) );
		xplayer.util.Http http = new xplayer.util.Http(haxe.lang.Runtime.toString(url));
		http.onData = new xplayer.service.ServerTimeService_getServerTimeDelta_39__Fun(callbacks);
		http.onError = new xplayer.service.ServerTimeService_getServerTimeDelta_43__Fun(callbacks);
		http.request(false);
	}
	
	
}
