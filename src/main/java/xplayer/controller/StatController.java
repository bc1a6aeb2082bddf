/*
 * Sends playback statistics. The constructor takes the controller's config, state and statistics
 * service. `setNewMedia` initialises the service with the current media, and the other `set*`
 * methods each send one `EStatEvent` carrying the position and volume that the shared state holds
 * at call time. The static helpers fire one request to a fixed tracking address. The `__hx_`
 * methods expose the fields and methods by name.
 */
package xplayer.controller;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Type;

import xplayer.Controller;
import xplayer.model.Config;
import xplayer.model.ContentType;
import xplayer.model.State;
import xplayer.service.EStatEvent;
import xplayer.service.EStatService;
import xplayer.util.Http;

public class StatController extends HxObject {
	/**
	 * `sendMulticamTracker` passes its own string literal, so changing this field does not change
	 * what that method sends.
	 */
	public static String MULTICAM_DISPLAY_TRACKING_URL = "http://tracker.example/ads/multicam-display";
	public static String EVENT_CLICK_TRACKING_URL = "http://tracker.example/ads/event-click";
	/**
	 * These four references are copied once in the constructor; later reassignment on the
	 * controller is not seen here.
	 */
	public EStatService eStatService;
	public Controller parent;
	public State state;
	public Config config;
	
	/**
	 * Leaves every field null; used by `__hx_createEmpty`.
	 */
	public StatController(final EmptyObject empty) {
		
	}
	
	public StatController(final Controller controller) {
		__hx_ctor_xplayer_controller_StatController(this, controller);
	}
	
	/**
	 * Sends a single non-POST request (`request(false)`) and ignores the response.
	 */
	public static void sendTracker(final String url) {
		final Http http = new Http(Runtime.toString(url));
		http.request(false);
	}
	
	public static void sendMulticamTracker() {
		StatController.sendTracker("http://tracker.example/ads/multicam-display");
	}
	
	public static void sendEventTracker() {
		StatController.sendTracker("http://tracker.example/ads/event-click");
	}
	
	/**
	 * The controller must already hold its config, state and statistics service, because they are
	 * read only here.
	 */
	public static void __hx_ctor_xplayer_controller_StatController(final StatController me, final Controller controller) {
		me.parent = controller;
		me.config = controller.config;
		me.state = controller.state;
		me.eStatService = controller.eStatService;
	}
	
	public static Object __hx_createEmpty() {
		return new StatController(EmptyObject.EMPTY);
	}
	
	public static Object __hx_create(final Array arr) {
		return new StatController((Controller)arr.__get(0));
	}
	
	/**
	 * Initialises the service with whatever media `state` currently holds.
	 */
	public void setNewMedia() {
		eStatService.initEStat(state.media);
	}
	
	public void setStart() {
		// Only on-demand (`Vod`) content sends a Start event; other content types send nothing.
		if (Type.enumEq(ContentType.Vod, state.media.contentType)) {
			eStatService.sendEvent(EStatEvent.Start(state.get_position(), state.volume));
		}
	}
	
	public void setPlay() {
		// Play, Pause, Stop and Seek send their event for every content type, unlike `setStart`.
		eStatService.sendEvent(EStatEvent.Play(state.get_position(), state.volume));
	}
	
	public void setPause() {
		eStatService.sendEvent(EStatEvent.Pause(state.get_position(), state.volume));
	}
	
	public void setStop() {
		eStatService.sendEvent(EStatEvent.Stop(state.get_position(), state.volume));
	}
	
	public void setSeek() {
		eStatService.sendEvent(EStatEvent.Seek(state.get_position(), state.volume));
	}
	
	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		switch (field) {
		case "config":  {
			return (this.config = (Config) value);
		}
		
		
		case "parent":  {
			return (this.parent = (Controller) value);
		}
		
		
		case "state":  {
			return (this.state = (State) value);
		}
		
		
		case "eStatService":  {
			return (this.eStatService = (EStatService) value);
		}
		
		
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
		switch (field) {
		case "config":  {
			return this.config;
		}
		
		
		case "parent":  {
			return this.parent;
		}
		
		
		case "state":  {
			return this.state;
		}
		
		
		case "eStatService":  {
			return this.eStatService;
		}
		
		
		case "setNewMedia":  {
			return new Closure(this, Runtime.toString("setNewMedia"));
		}
		
		
		case "setPause":  {
			return new Closure(this, Runtime.toString("setPause"));
		}
		
		
		case "setStart":  {
			return new Closure(this, Runtime.toString("setStart"));
		}
		
		
		case "setPlay":  {
			return new Closure(this, Runtime.toString("setPlay"));
		}
		
		
		case "setSeek":  {
			return new Closure(this, Runtime.toString("setSeek"));
		}
		
		
		case "setStop":  {
			return new Closure(this, Runtime.toString("setStop"));
		}
		
		
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public Object __hx_invokeField(final String field, final Array dynargs) {
		switch (field) {
		case "setNewMedia":  {
			this.setNewMedia();
			return null;
		}
		
		
		case "setPause":  {
			this.setPause();
			return null;
		}
		
		
		case "setStart":  {
			this.setStart();
			return null;
		}
		
		
		case "setPlay":  {
			this.setPlay();
			return null;
		}
		
		
		case "setSeek":  {
			this.setSeek();
			return null;
		}
		
		
		case "setStop":  {
			this.setStop();
			return null;
		}
		
		
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	@Override
	public void __hx_getFields(final Array<String> baseArr) {
		baseArr.push("eStatService");
		baseArr.push("parent");
		baseArr.push("state");
		baseArr.push("config");
		super.__hx_getFields(baseArr);
	}
}
