/*
 * Sends tracking events about the current media to an HTTP endpoint as JSON. Assigning media
 * through set_media creates a new session id and sends either a content error or an init event.
 * sendTracker takes the endpoint, context and event code from the media's trackers object, or
 * falls back to the defaults. It then fills a field object with client, location, title, video id
 * and session id, and merges config-derived extras and the caller's extras under the player_sdk_
 * prefix before posting. dynamic2QueryString and mergeParameters flatten an object's fields.
 */
package xplayer.service;

import haxe.lang.HxObject;

public class TrackerService extends HxObject {
	/**
	 * Leaves config null; the getters and sendTracker dereference config, so it must be set by
	 * name before they run.
	 */
	public TrackerService(haxe.lang.EmptyObject empty) {
	}
	
	
	public TrackerService(xplayer.model.Config config) {
		xplayer.service.TrackerService.__hx_ctor_xplayer_service_TrackerService(this, config);
	}
	
	
	public static   void __hx_ctor_xplayer_service_TrackerService(xplayer.service.TrackerService __hx_this, xplayer.model.Config config) {
		__hx_this.config = config;
	}
	
	
	public static   Object __hx_createEmpty() {
		return new xplayer.service.TrackerService(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public static   Object __hx_create(haxe.root.Array arr) {
		// The first array element must be a Config, or the cast throws.
		return new xplayer.service.TrackerService(((xplayer.model.Config) (arr.__get(0)) ));
	}
	
	
	public xplayer.model.Config config;
	
	/**
	 * Assign through set_media, or by name with handleProperties, to get the session and event
	 * side effects; a direct assignment skips them.
	 */
	public xplayer.model.Media media;
	
	/**
	 * Has the form did-or-random, a dash, then whole seconds; it is rebuilt for every new non-null
	 * media.
	 */
	public java.lang.String sessionId;
	
	public   boolean get_hasTracker() {
		// trackers.url is read only once media and trackers are non-null, and a null url counts as
		// no tracker.
		return ( ( ( (this.media != null) ) && ( (this.media.trackers != null) ) ) && ( (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(this.media.trackers, "url", true)) != null) ) );
	}
	
	
	public   void createSessionId() {
		// Example: with did null, a random draw of 42 and a clock at 12345.7 seconds, the id
		// becomes "42-12345"; when did is set, no random number is drawn.
		this.sessionId = this.config.did;
		if ((this.sessionId == null)) {
			// Std.random(100000000) gives 0 to 99999999.
			this.sessionId = haxe.root.Std.string(( haxe.root.Std.random(100000000) + 0 ));
		}
		
		// The int cast drops fractional seconds.
		java.lang.String end_timecode = haxe.root.Std.string(((int) (haxe.root.Date.now().date.getTime() / 1000.0)));
		this.sessionId = ( ( this.sessionId + "-" ) + end_timecode );
	}
	
	
	public   xplayer.model.Media set_media(xplayer.model.Media v) {
		// Reassigning the same object is ignored, so it makes no new session or event; setting
		// null clears media without sending anything.
		if ((v != this.media)) {
			this.media = v;
			if ((this.media != null)) {
				// The session id is created before the event is sent, so the event carries the new
				// id.
				this.createSessionId();
				if ((this.media.errorCode != null)) {
					// The error fields are sent as code, description and internalDescription, and
					// become player_sdk_code and so on after the prefix merge.
					this.sendTracker(xplayer.service.TrackerEvent.ContentError, new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"code", "description", "internalDescription"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.media.errorCode, this.media.errorDescription, this.media.internalErrorDescription}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{ }), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{ })));
				}
				else {
					this.sendTracker(xplayer.service.TrackerEvent.Init, null);
				}
				
			}
			
		}
		
		return v;
	}
	
	
	public   void clear() {
		this.set_media(null);
	}
	
	
	public   java.lang.String get_client() {
		// Writes the default back into config, so later reads of config.version, including in
		// get_additionalElements, also see "1.0".
		if ((this.config.version == null)) {
			this.config.version = "1.0";
		}
		
		// Joins a fixed prefix, the TARGET config value and the version with slashes; for TARGET
		// web and version 1.0 the result ends in /web/1.0.
		return ( ( ( "SamplePlayerSDK/" + haxe.lang.Runtime.toString(this.config.get(xplayer.model.Config.TARGET)) ) + "/" ) + haxe.lang.Runtime.toString(this.config.version) );
	}
	
	
	public   java.lang.String get_location() {
		java.lang.String host = haxe.lang.Runtime.toString(this.config.get(xplayer.model.Config.HOST));
		java.lang.String appname = this.config.appname;
		if ((host == null)) {
			host = "UnknownHost";
		}
		
		if ((appname == null)) {
			appname = "UnknownAppname";
		}
		
		// Example: host null and appname demo give UnknownHost/demo.
		return ( ( host + "/" ) + appname );
	}
	
	
	/**
	 * Builds a new object on each call; platform, os_version and bearer appear only when set,
	 * while version always appears.
	 */
	public   java.lang.Object get_additionalElements() {
		haxe.lang.DynamicObject elements = new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{ }), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{ }), new haxe.root.Array<java.lang.String>(new java.lang.String[]{ }), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{ }));
		if ((this.config.platform != null)) {
			haxe.lang.Runtime.setField(elements, "platform", this.config.platform);
		}
		
		if ((this.config.osVersion != null)) {
			haxe.lang.Runtime.setField(elements, "os_version", this.config.osVersion);
		}
		
		java.lang.String bearer = this.config.get(xplayer.model.Config.BEARER);
		if ((bearer != null)) {
			haxe.lang.Runtime.setField(elements, "bearer", bearer);
		}
		
		// sendTracker calls get_client first, which fills in config.version, so this branch
		// matters only when this method is called on its own.
		if ((this.config.version == null)) {
			haxe.lang.Runtime.setField(elements, "version", "1.0");
		}
		else {
			haxe.lang.Runtime.setField(elements, "version", this.config.version);
		}
		
		return elements;
	}
	
	
	public   void sendTracker(xplayer.service.TrackerEvent name, java.lang.Object additionalElements) {
		java.lang.String event_code = "sdk_content_error";
		java.lang.String context = "QOS_sdk";
		// These defaults equal the DEFAULT_TRACKER_ constants and are used only for content errors
		// on media without a tracker.
		java.lang.String url = "http://tracker.example/logs";
		// without a media tracker only content errors are reported, to the default endpoint
		if (( ! (this.get_hasTracker()) )) {
			if ((name != xplayer.service.TrackerEvent.ContentError)) {
				return;
			}
			
		}
		else {
			java.lang.Object trackers = this.media.trackers;
			// The event's string form, prefixed with on, is looked up in trackers.events; an event
			// the tracker does not list is dropped silently.
			java.lang.String event_name = ( "on" + haxe.root.Std.string(name) );
			if ( ! (haxe.root.Reflect.hasField(haxe.lang.Runtime.getField(trackers, "events", true), event_name)) ) {
				return;
			}
			
			// The configured value becomes evtype, and the tracker's context and url replace the
			// defaults.
			event_code = haxe.root.Std.string(haxe.root.Reflect.field(haxe.lang.Runtime.getField(trackers, "events", true), event_name));
			context = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(trackers, "context", true));
			url = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(trackers, "url", true));
		}
		
		// media may be null on the no-tracker path, hence the unknown fallbacks.
		java.lang.String vidId = ( (( (this.media != null) ) && ( (this.media.id != null) ) )) ? (this.media.id) : ("unknown") ;
		java.lang.String title = ( (( (this.media != null) ) && ( (this.media.title != null) ) )) ? (this.media.title) : ("unknown") ;
		java.lang.String location = this.get_location();
		java.lang.String client = this.get_client();
		// The id field carries sessionId, which is still null if no media has been set since
		// construction.
		haxe.lang.DynamicObject fields = new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"client", "context", "evtype", "id", "location", "title", "vidId"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{ client, context, event_code, this.sessionId, location, title, vidId }), new haxe.root.Array<java.lang.String>(new java.lang.String[]{ }), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{ }));
		// Order matters: the caller's extras are merged second, so a caller key that matches a
		// config key after prefixing overwrites it. For example, a caller version replaces
		// player_sdk_version.
		xplayer.service.TrackerService.mergeParameters(this.get_additionalElements(), fields, "player_sdk_", null);
		xplayer.service.TrackerService.mergeParameters(additionalElements, fields, "player_sdk_", null);
		java.lang.String payload = haxe.format.JsonPrinter.print(fields, null, null);
		xplayer.util.Http http = new xplayer.util.Http(haxe.lang.Runtime.toString(url));
		http.setHeader("Content-Type", "application/json; charset=utf-8");
		http.setPostData(payload);
		// Sent with true and a JSON body, whereas the stream and time services pass false and set
		// no body.
		http.request(true);
	}
	
	
	/**
	 * Builds prefix+name=value pairs from data's fields. Null data gives an empty string and a
	 * null prefix counts as empty. Example: {a:1, b:"x"} with prefix p_ gives p_a=1&p_b=x, in the
	 * order Reflect.fields returns.
	 */
	public static   java.lang.String dynamic2QueryString(java.lang.Object data, java.lang.Object addQuestionMark, java.lang.String prefix, haxe.root.Array<java.lang.String> exclude_fields) {
		boolean question_mark = ( (( (addQuestionMark == null) )) ? (false) : (haxe.lang.Runtime.toBool(addQuestionMark)) );
		java.lang.String r = "";
		if ((data != null)) {
			haxe.root.Array fields = haxe.root.Reflect.fields(data);
			if ((exclude_fields != null)) {
				{
					int _g = 0;
					int _g1 = exclude_fields.length;
					while (( _g < _g1 )) {
						int field = _g++;
						// Each excluded name is taken out of the field list; names that are not
						// present are left alone by remove.
						fields.remove(exclude_fields.__get(field));
					}
					
				}
				
			}
			
			if ((prefix == null)) {
				prefix = "";
			}
			
			{
				int _g2 = 0;
				while (( _g2 < fields.length )) {
					java.lang.String field1 = haxe.lang.Runtime.toString(fields.__get(_g2));
					++ _g2;
					// An & goes before every pair except the first; when addQuestionMark is true
					// it goes before the first pair too.
					if (( ( ( (r.length() > 0) ) || (question_mark) ) )) {
						r = ( r + "&" );
					}
					
					r = new java.lang.StringBuilder(haxe.lang.Runtime.concat(r, prefix)).append(java.lang.String.valueOf(field1)).toString();
					// Values are rendered with Std.string and inserted as they are.
					r = new java.lang.StringBuilder(haxe.lang.Runtime.concat(r, "=")).append(haxe.root.Std.string(haxe.root.Reflect.field(data, field1))).toString();
				}
				
			}
			
		}
		
		return r;
	}
	
	
	/**
	 * Copies every field of src onto dst as prefix+name. A null src does nothing, and a dst field
	 * with the same name is overwritten. Example: src {platform:"web"} with prefix player_sdk_
	 * sets dst.player_sdk_platform to web.
	 */
	public static   void mergeParameters(java.lang.Object src, java.lang.Object dst, java.lang.String prefix, haxe.root.Array<java.lang.String> exclude_fields) {
		if ((src != null)) {
			haxe.root.Array fields = haxe.root.Reflect.fields(src);
			if ((exclude_fields != null)) {
				{
					int _g = 0;
					int _g1 = exclude_fields.length;
					while (( _g < _g1 )) {
						int field = _g++;
						fields.remove(exclude_fields.__get(field));
					}
					
				}
				
			}
			
			if ((prefix == null)) {
				prefix = "";
			}
			
			{
				int _g2 = 0;
				while (( _g2 < fields.length )) {
					java.lang.String field1 = haxe.lang.Runtime.toString(fields.__get(_g2));
					++ _g2;
					// Reflect.setProperty uses a property setter when dst has one and otherwise
					// sets the field.
					haxe.root.Reflect.setProperty(dst, new java.lang.StringBuilder(haxe.lang.Runtime.concat(prefix, field1)).append("").toString(), haxe.root.Reflect.field(src, field1));
				}
				
			}
			
		}
		
	}
	
	
	public static java.lang.String DEFAULT_TRACKER_URL = "http://tracker.example/logs";
	
	public static java.lang.String DEFAULT_TRACKER_CONTEXT = "QOS_sdk";
	
	public static java.lang.String DEFAULT_TRACKER_EVENT = "sdk_content_error";
	
	@Override public   Object __hx_setField(java.lang.String field, Object value, boolean handleProperties) {
		switch (field) {
			case "config":
			{
				this.config = ((xplayer.model.Config) (value) );
				return value;
			}
			
			
			case "sessionId":
			{
				this.sessionId = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "media":
			{
				// With handleProperties the write goes through set_media and its session and event
				// logic; without it, only the field changes.
				if (handleProperties) {
					return this.set_media(((xplayer.model.Media) (value) ));
				}
				else {
					this.media = ((xplayer.model.Media) (value) );
					return value;
				}
				
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Property names such as client or location run their getter on every read, while get_ names
	 * and method names return a bound Closure.
	 */
	@Override public   Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "additionalElements":
			{
				return this.get_additionalElements();
			}
			
			
			case "get_additionalElements":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_additionalElements"));
			}
			
			
			case "hasTracker":
			{
				return this.get_hasTracker();
			}
			
			
			case "get_hasTracker":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_hasTracker"));
			}
			
			
			case "location":
			{
				return this.get_location();
			}
			
			
			case "get_location":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_location"));
			}
			
			
			case "client":
			{
				return this.get_client();
			}
			
			
			case "get_client":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_client"));
			}
			
			
			case "sendTracker":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("sendTracker"));
			}
			
			
			case "createSessionId":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("createSessionId"));
			}
			
			
			case "clear":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("clear"));
			}
			
			
			case "set_media":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("set_media"));
			}
			
			
			case "media":
			{
				return this.media;
			}
			
			
			case "config":
			{
				return this.config;
			}
			
			
			case "sessionId":
			{
				return this.sessionId;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	@Override public   double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
			case -1842280898:
			{
				if (field.equals("additionalElements")) {
					return ((double) (haxe.lang.Runtime.toDouble(this.get_additionalElements())) );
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
	 * Getters return their result, while clear, sendTracker and createSessionId return null.
	 * sendTracker expects a TrackerEvent and an extras object as its first two arguments.
	 */
	@Override public   Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "get_additionalElements":
			{
				return this.get_additionalElements();
			}
			
			
			case "get_hasTracker":
			{
				return this.get_hasTracker();
			}
			
			
			case "get_location":
			{
				return this.get_location();
			}
			
			
			case "get_client":
			{
				return this.get_client();
			}
			
			
			case "clear":
			{
				this.clear();
				break;
			}
			
			
			case "sendTracker":
			{
				this.sendTracker(((xplayer.service.TrackerEvent) (dynargs.__get(0)) ), dynargs.__get(1));
				break;
			}
			
			
			case "createSessionId":
			{
				this.createSessionId();
				break;
			}
			
			
			case "set_media":
			{
				return this.set_media(((xplayer.model.Media) (dynargs.__get(0)) ));
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Lists the computed properties as well as the stored fields, before the superclass adds its
	 * own.
	 */
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("additionalElements");
		baseArr.push("location");
		baseArr.push("client");
		baseArr.push("hasTracker");
		baseArr.push("sessionId");
		baseArr.push("config");
		baseArr.push("media");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
