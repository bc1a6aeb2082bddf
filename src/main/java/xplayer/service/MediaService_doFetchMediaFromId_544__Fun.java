/*
 * Runs as a task step, taking the TaskStack as its single argument, and decides whether to deliver
 * the media at once or first ask GeoService for the caller's location. The media goes straight to
 * onData1 if it has no geolock and a country is already known, if onData1 was already called, or
 * if the media carries an error. Otherwise it starts a geo lookup whose success and failure
 * callbacks share a geolocked handler and are each handed the task stack.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.model.Media;
import xplayer.model.TaskStack;

public class MediaService_doFetchMediaFromId_544__Fun extends Function {
	public MediaService_doFetchMediaFromId_544__Fun (Array<Media> m, Array<Function> onData1, Array<MediaService> _g, Array<java.lang.Object> onDataCalled) {
		super(1, 0);
		this.m = m;
		this.onData1 = onData1;
		this._g = _g;
		this.onDataCalled = onDataCalled;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1) {
		// The TaskStack is boxed in a one-slot array so that the geo callbacks can end the same
		// task later.
		Array<TaskStack> taskStacks = new Array<TaskStack>(new TaskStack[]{(( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (((TaskStack) ((java.lang.Object) (java.lang.Double.valueOf(__fn_float1)) )) ) : (((TaskStack) (((TaskStack) ((java.lang.Object) (__fn_dyn1) )) )) ))});
		// A media already in error goes straight on, so its own error is the one shown.
		if (( !( m.__get(0).geolock ) && (_g.__get(0).config.country != null) ) || haxe.lang.Runtime.toBool(onDataCalled.__get(0)) || ( m.__get(0).errorCode != null )) {
			onData1.__get(0).__hx_invoke1_o(0.0, m.__get(0));
			// This flag makes a later run of this step skip the geo check and only pass the media
			// on.
			onDataCalled.__set(0, true);
			taskStacks.__get(0).endTask();
		}
		else {
			// geolocked is the failure path shared by both geo callbacks; it is built from m,
			// onData1 and onDataCalled.
			Array<Function> geolocked = new Array<Function>(new Function[]{new MediaService_doFetchMediaFromId_547__Fun(m, onData1, onDataCalled)});
			// The lookup uses the media's geoLockURL. The task is ended inside whichever of the
			// two callbacks runs, not here.
			GeoService.getGeoData(new MediaService_doFetchMediaFromId_555__Fun(m, geolocked, onData1, taskStacks, _g, onDataCalled), new MediaService_doFetchMediaFromId_569__Fun(geolocked, taskStacks, _g), m.__get(0).geoLockURL, null);
		}
		
		return null;
	}
	
	
	public Array<java.lang.Object> onDataCalled;
	
	public Array<Function> onData1;
	
	public Array<Media> m;
	
	public Array<MediaService> _g;
	
}
