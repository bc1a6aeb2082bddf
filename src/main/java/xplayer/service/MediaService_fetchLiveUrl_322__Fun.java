/*
 * Takes a URL and sends a single Http request to it. Response data goes to a fetchLiveUrl_324
 * callback built around onData1, and errors go straight to the shared onError1 function.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.util.Http;

public class MediaService_fetchLiveUrl_322__Fun extends Function {
	public MediaService_fetchLiveUrl_322__Fun (Array<Function> onError1, Array<Function> onData1) {
		super(1, 0);
		this.onError1 = onError1;
		this.onData1 = onData1;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1) {
		java.lang.String url = ( ( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (haxe.lang.Runtime.toString(__fn_float1)) : (haxe.lang.Runtime.toString(__fn_dyn1)) );
		// The response is not given to onData1 directly; the wrapper built around onData1 receives
		// it first.
		final Function onMediaPath = new MediaService_fetchLiveUrl_324__Fun(onData1);
		final Http mediaPathHttp = new Http(haxe.lang.Runtime.toString(url));
		mediaPathHttp.onData = onMediaPath;
		// Errors are not wrapped, so onError1 receives whatever Http passes to its error handler.
		mediaPathHttp.onError = onError1.__get(0);
		mediaPathHttp.request(false);
		return null;
	}
	
	
	public Array<Function> onData1;
	
	public Array<Function> onError1;
	
}
