/*
 * Tracks a picture URL for a second stream by requesting a resource URL over HTTP. start records
 * the URL, marks the service started and sends a request through updateSecondStream. That method
 * hands both the success and the error callback one shared one-element array holding this service.
 * stop clears the started flag and stops and drops any timer. The remaining methods let the Haxe
 * runtime create instances and get, set or invoke members by name.
 */
package xplayer.service;

import haxe.lang.HxObject;

public class SecondStreamService extends HxObject {
	/**
	 * Takes the EmptyObject marker and skips all field setup; __hx_createEmpty uses it so the
	 * runtime can build a bare instance.
	 */
	public SecondStreamService(haxe.lang.EmptyObject empty) {
	}
	
	
	public SecondStreamService() {
		xplayer.service.SecondStreamService.__hx_ctor_xplayer_service_SecondStreamService(this);
	}
	
	
	/**
	 * Field setup for the public constructor. The default listener is built once and cached in its
	 * static __hx_current, so every instance starts with the same listener object.
	 */
	public static   void __hx_ctor_xplayer_service_SecondStreamService(xplayer.service.SecondStreamService __hx_this) {
		// reuse the shared default listener instance
		xplayer.service.SecondStreamService___hx_ctor_xplayer_service_SecondStreamService_22__Fun onUpdate;
		if ((xplayer.service.SecondStreamService___hx_ctor_xplayer_service_SecondStreamService_22__Fun.__hx_current != null)) {
			onUpdate = xplayer.service.SecondStreamService___hx_ctor_xplayer_service_SecondStreamService_22__Fun.__hx_current;
		}
		else {
			onUpdate = new xplayer.service.SecondStreamService___hx_ctor_xplayer_service_SecondStreamService_22__Fun();
			xplayer.service.SecondStreamService___hx_ctor_xplayer_service_SecondStreamService_22__Fun.__hx_current = onUpdate;
		}
		
		__hx_this.onPictureUrlUpdate = onUpdate;
		// The literal 30 equals DEFAULT_REFRESH_TIME but does not read it, so changing the
		// constant leaves this default unchanged.
		__hx_this.refreshTime = 30;
		__hx_this.timer = null;
		__hx_this.currentPictureUrl = null;
	}
	
	
	public static   Object __hx_createEmpty() {
		return new xplayer.service.SecondStreamService(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Any constructor arguments in arr are ignored.
	 */
	public static   Object __hx_create(haxe.root.Array arr) {
		return new xplayer.service.SecondStreamService();
	}
	
	
	public static java.lang.String RESOURCE_PICTURE_PARENT = "_resource";
	
	public static java.lang.String RESOURCE_PICTURE_URL = "_resource.pictureUrl";
	
	public static java.lang.String RESOURCE_REFRESH_AFTER = "_links.self.refreshAfter";
	
	public static int DEFAULT_REFRESH_TIME = 30;
	
	public java.lang.String updateURL;
	
	public boolean started;
	
	public int refreshTime;
	
	public java.lang.String currentPictureUrl;
	
	public xplayer.util.Timer timer;
	
	public haxe.lang.Function onPictureUrlUpdate;
	
	public   void start(java.lang.String url) {
		// Returns without doing anything when already started with an equal URL (compared with
		// valEq). For example, start("a") followed by start("a") does nothing, while a later
		// start("b") stops and restarts with "b".
		if ((( ! (this.started) ) || ( ! (haxe.lang.Runtime.valEq(this.updateURL, url)) ) )) {
			// A null URL acts as stop; updateURL keeps its previous value.
			if ((url == null)) {
				this.stop();
			}
			else {
				// Stopping first drops the old timer before the new URL is used.
				if (this.started) {
					this.stop();
				}
				
				// started and updateURL must be set before updateSecondStream, which builds its
				// request from updateURL.
				this.started = true;
				this.updateURL = url;
				this.updateSecondStream();
			}
			
		}
		
	}
	
	
	/**
	 * Each step checks its state first, so calling stop twice or before start has no extra effect.
	 * It does not touch an HTTP request already sent by updateSecondStream.
	 */
	public   void stop() {
		if (this.started) {
			this.started = false;
		}
		
		if ((this.timer != null)) {
			this.timer.stop();
			this.timer = null;
		}
		
	}
	
	
	public   void updateSecondStream() {
		xplayer.service.SecondStreamService that = this;
		haxe.root.Array<xplayer.service.SecondStreamService> that1 = new haxe.root.Array<xplayer.service.SecondStreamService>(new xplayer.service.SecondStreamService[]{that});
		xplayer.util.Http resourceHttp = new xplayer.util.Http(haxe.lang.Runtime.toString(this.updateURL));
		resourceHttp.onData = new xplayer.service.SecondStreamService_updateSecondStream_54__Fun(that1);
		resourceHttp.onError = new xplayer.service.SecondStreamService_updateSecondStream_87__Fun(that1);
		resourceHttp.request(false);
	}
	
	
	/**
	 * Numeric setter used by the runtime; only refreshTime is handled here, and the cast
	 * truncates, so 12.9 becomes 12.
	 */
	@Override public   double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		switch (field.hashCode()) {
			// Case labels match on the string's hashCode, so equals is still needed to rule out a
			// different name with the same hash.
			case -1387301816:
			{
				if (field.equals("refreshTime")) {
					this.refreshTime = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Converts the value with the Runtime helpers and returns the original argument, not the
	 * converted one; unknown names go to the superclass.
	 */
	@Override public   Object __hx_setField(java.lang.String field, Object value, boolean handleProperties) {
		switch (field) {
			case "timer":
			{
				this.timer = ((xplayer.util.Timer) (value) );
				return value;
			}
			
			
			case "currentPictureUrl":
			{
				this.currentPictureUrl = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "refreshTime":
			{
				this.refreshTime = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "started":
			{
				this.started = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "onPictureUrlUpdate":
			{
				this.onPictureUrlUpdate = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "updateURL":
			{
				this.updateURL = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Data fields return their value; method names return a Closure bound to this instance.
	 */
	@Override public   Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "timer":
			{
				return this.timer;
			}
			
			
			case "onPictureUrlUpdate":
			{
				return this.onPictureUrlUpdate;
			}
			
			
			case "refreshTime":
			{
				return this.refreshTime;
			}
			
			
			case "currentPictureUrl":
			{
				return this.currentPictureUrl;
			}
			
			
			case "started":
			{
				return this.started;
			}
			
			
			case "updateURL":
			{
				return this.updateURL;
			}
			
			
			case "updateSecondStream":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("updateSecondStream"));
			}
			
			
			case "stop":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("stop"));
			}
			
			
			case "start":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("start"));
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	@Override public   double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
			case -1387301816:
			{
				if (field.equals("refreshTime")) {
					return ((double) (this.refreshTime) );
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * start receives the first dynamic argument as a string; this class's own methods return null
	 * here.
	 */
	@Override public   Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "updateSecondStream":
			{
				this.updateSecondStream();
				break;
			}
			
			
			case "stop":
			{
				this.stop();
				break;
			}
			
			
			case "start":
			{
				this.start(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Only data fields are listed, not methods, followed by the superclass's fields.
	 */
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("onPictureUrlUpdate");
		baseArr.push("refreshTime");
		baseArr.push("timer");
		baseArr.push("updateURL");
		baseArr.push("started");
		baseArr.push("currentPictureUrl");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
