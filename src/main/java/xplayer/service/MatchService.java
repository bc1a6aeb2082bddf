/*
 * Polls a match JSON feed and pushes each parsed update to the registered listeners. requestUrl
 * cancels any timer, then fetches url and hands the body to a handler. That handler parses it into
 * a Match, calls onMatchUpdateEvent, then calls handleRefreshDelay. handleRefreshDelay rebuilds
 * the timer only when the delay changes, with a period of timeValue times refreshTime. previousMD5
 * holds the hash of the last body that produced an update, and stop clears it along with the
 * timer. The __hx_ methods let dynamic code read, write and call members by name.
 */
package xplayer.service;

import haxe.lang.HxObject;

//
// Service obtention de donnees JSON match service
//
public class MatchService extends HxObject
{
	public static String BASE_URL = "http://live.example/cdm-player/json/live.json";
	public static String TEST_URL = "http://test.example/final_data.json";
	public static String REPLAY_URL = "http://replay.example/replay.json";
	
	/**
	 * Delay that the response handler uses while refreshTime is still 0.
	 */
	public static int DEFAULT_TIMER = 30;
	public int defaultTimeValue;
	/**
	 * Multiplier applied to refreshTime to get the timer period; it is 1000 after construction, so
	 * a delay of 30 gives 30000.
	 */
	public int timeValue;
	
	/**
	 * Delay last applied to the timer; it stays 0 until the first response is handled.
	 */
	public int refreshTime;
	public String url;
	public xplayer.util.Timer timer;
	
	/**
	 * When this is null, the next body counts as new whatever its hash.
	 */
	public String previousMD5;
	
	public haxe.root.Array<IMatchServiceListener> listeners;
	
	public MatchService(haxe.lang.EmptyObject empty)
	{
	}
	
	public MatchService(String url)
	{
		xplayer.service.MatchService.__hx_ctor_xplayer_service_MatchService(this, url);
	}
	
	
	public static void __hx_ctor_xplayer_service_MatchService(xplayer.service.MatchService instance, String url)
	{
		instance.defaultTimeValue = 30;
		instance.timeValue = 1000;
		instance.refreshTime = ((int) (0) );
		// A null url argument keeps BASE_URL, because set_url ignores null.
		instance.url = xplayer.service.MatchService.BASE_URL;
		instance.previousMD5 = null;
		instance.listeners = new haxe.root.Array();
		if (( url != null ))
		{
			instance.set_url(url);
		}
		
	}
	
	
	public static  java.lang.Object __hx_createEmpty()
	{
		return new xplayer.service.MatchService(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		// The reflective create takes the url from the first array element.
		return new xplayer.service.MatchService(haxe.lang.Runtime.toString(arr.__get(0)));
	}
	
	
	public  void stop()
	{
		if (( this.timer != null ))
		{
			this.timer.stop();
			this.timer = null;
		}
		
		// Clearing the hash here means the next response is compared against null, so it is
		// processed even if its body is unchanged.
		this.previousMD5 = null;
	}
	
	
	public  void request()
	{
		this.requestUrl();
	}
	
	
	public  void addListener(IMatchServiceListener listener)
	{
		// There is no duplicate check, so a listener added twice is notified twice per update.
		this.listeners.push(((IMatchServiceListener) (listener) ));
	}
	
	
	public  void removeListener(IMatchServiceListener listener)
	{
		// Haxe Array.remove drops only the first matching entry, and does nothing if the listener
		// is absent.
		this.listeners.remove(((IMatchServiceListener) (listener) ));
	}
	
	
	public  void createTimer()
	{
		// The service is boxed in a one-element array so the timer's run handler can reach it.
		final haxe.root.Array<xplayer.service.MatchService> self = new haxe.root.Array<xplayer.service.MatchService>(new xplayer.service.MatchService[]{this});
		// stop cancels any old timer so only one timer exists, and it also clears previousMD5.
		this.stop();
		// The period is timeValue * refreshTime; for example, 1000 * 30 = 30000.
		this.timer = new xplayer.util.Timer(this.timeValue * this.refreshTime);
		this.timer.run =  new xplayer.service.MatchService_createTimer_54__Fun(self);
	}
	
	
	public  java.lang.String set_url(String url)
	{
		if (( url != null ))
		{
			this.url = url;
		}
		
		// Returns the url in effect after the call, whether or not it changed.
		return this.url;
	}
	
	
	public  void handleRefreshDelay(int refreshDelay)
	{
		// An unchanged delay keeps the current timer. For example, the first response arrives
		// while refreshTime is 0 and brings 30, so a timer is created.
		if (( refreshDelay != this.refreshTime ))
		{
			this.refreshTime = ((int) (refreshDelay) );
			this.createTimer();
		}
		
	}
	
	
	public  void proceedJson(java.lang.Object json)
	{
	}
	
	
	public  void requestUrl()
	{
		final haxe.root.Array<xplayer.service.MatchService> self = new haxe.root.Array<xplayer.service.MatchService>(new xplayer.service.MatchService[]{this});
		// The running timer is cancelled before the request. handleRefreshDelay in the response
		// handler creates a new one only when the delay differs from refreshTime.
		this.stop();
		xplayer.util.Http http = new xplayer.util.Http(haxe.lang.Runtime.toString(this.url));
		// Holder for the parsed JSON, shared with the data handler, which fills it in.
		final haxe.root.Array json = new haxe.root.Array(new java.lang.Object[]{null});
		http.onData =  new xplayer.service.MatchService_requestUrl_89__Fun(self, json);
		http.onError =  new xplayer.service.MatchService_requestUrl_114__Fun(self);
		http.request(((boolean) (false) ));
	}
	
	
	public  void onMatchUpdateEvent(xplayer.model.Match data)
	{
		{
			int i = 0;
			// The list is copied once, so listeners added or removed during notification are
			// affected from the next update.
			haxe.root.Array<IMatchServiceListener> listeners = this.listeners.copy();
			int max = listeners.length;
			// A listener that throws ends the loop, so the listeners after it miss that update.
			while (( i < max ))
			{
				listeners.__get(i++).onMatchUpdate(((xplayer.model.Match) (data) ));
			}
			
		}
		
	}
	
	
	/**
	 * Numeric fast path for the three int fields. The value is truncated, so 2.7 stores 2. Any
	 * other name is passed to HxObject.
	 */
	@Override public  double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		boolean executeDefault = true;
		switch (field)
		{
			case "refreshTime":
			{
				executeDefault = false;
				this.refreshTime = ((int) (value) );
				return value;
			}
			
			
			case "timeValue":
			{
				executeDefault = false;
				this.timeValue = ((int) (value) );
				return value;
			}
			
			
			case "defaultTimeValue":
			{
				executeDefault = false;
				this.defaultTimeValue = ((int) (value) );
				return value;
			}
			
			
			default:
			{
				if (executeDefault)
				{
					value = super.__hx_setField_f(field, value, handleProperties);
					return value;
				}
				else
				{
					throw null;
				}
				
			}
			
		}
		
	}
	
	
	@Override public  java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties)
	{
		boolean executeDefault = true;
		switch (field)
		{
			case "defaultTimeValue":
			{
				executeDefault = false;
				this.defaultTimeValue = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "timer":
			{
				executeDefault = false;
				this.timer = ((xplayer.util.Timer) (value) );
				return value;
			}
			
			
			case "url":
			{
				executeDefault = false;
				// With handleProperties set, the write goes through set_url and a null is ignored.
				// Otherwise the string is stored directly.
				if (handleProperties)
				{
					this.set_url(haxe.lang.Runtime.toString(value));
				}
				else
				{
					this.url = haxe.lang.Runtime.toString(value);
				}
				
				return value;
			}
			
			
			case "timeValue":
			{
				executeDefault = false;
				this.timeValue = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "previousMD5":
			{
				executeDefault = false;
				this.previousMD5 = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "listeners":
			{
				executeDefault = false;
				this.listeners = ((haxe.root.Array<IMatchServiceListener>) (value) );
				return value;
			}
			
			
			case "refreshTime":
			{
				executeDefault = false;
				this.refreshTime = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			default:
			{
				if (executeDefault)
				{
					value = super.__hx_setField(field, value, handleProperties);
					return value;
				}
				else
				{
					throw null;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Methods come back as closures bound to this instance. Fields return their current value,
	 * with ints boxed.
	 */
	@Override public  java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		boolean executeDefault = true;
		switch (field)
		{
			case "set_url":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("set_url"));
			}
			
			
			case "defaultTimeValue":
			{
				executeDefault = false;
				return this.defaultTimeValue;
			}
			
			
			case "request":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("request"));
			}
			
			
			case "addListener":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("addListener"));
			}
			
			
			case "timer":
			{
				executeDefault = false;
				return this.timer;
			}
			
			
			case "requestUrl":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("requestUrl"));
			}
			
			
			case "timeValue":
			{
				executeDefault = false;
				return this.timeValue;
			}
			
			
			case "stop":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("stop"));
			}
			
			
			case "url":
			{
				executeDefault = false;
				return this.url;
			}
			
			
			case "proceedJson":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("proceedJson"));
			}
			
			
			case "removeListener":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("removeListener"));
			}
			
			
			case "createTimer":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("createTimer"));
			}
			
			
			case "handleRefreshDelay":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("handleRefreshDelay"));
			}
			
			
			case "previousMD5":
			{
				executeDefault = false;
				return this.previousMD5;
			}
			
			
			case "onMatchUpdateEvent":
			{
				executeDefault = false;
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onMatchUpdateEvent"));
			}
			
			
			case "listeners":
			{
				executeDefault = false;
				return this.listeners;
			}
			
			
			case "refreshTime":
			{
				executeDefault = false;
				return this.refreshTime;
			}
			
			
			default:
			{
				if (executeDefault)
				{
					return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
				}
				else
				{
					throw null;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Only the three int fields have a numeric read here; any other name is passed to HxObject.
	 */
	@Override public  double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		boolean executeDefault = true;
		switch (field)
		{
			case "defaultTimeValue":
			{
				executeDefault = false;
				return ((double) (this.defaultTimeValue) );
			}
			
			
			case "timeValue":
			{
				executeDefault = false;
				return ((double) (this.timeValue) );
			}
			
			
			case "refreshTime":
			{
				executeDefault = false;
				return ((double) (this.refreshTime) );
			}
			
			
			default:
			{
				if (executeDefault)
				{
					return super.__hx_getField_f(field, throwErrors, handleProperties);
				}
				else
				{
					throw null;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Arguments are read from dynargs index 0. Only set_url returns a value; each other method
	 * here ends with the return of null.
	 */
	@Override public  java.lang.Object __hx_invokeField(String field, haxe.root.Array dynargs)
	{
		boolean executeDefault = true;
		switch (field)
		{
			case "set_url":
			{
				executeDefault = false;
				return this.set_url(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "request":
			{
				executeDefault = false;
				this.request();
				break;
			}
			
			
			case "addListener":
			{
				executeDefault = false;
				this.addListener(((IMatchServiceListener) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "requestUrl":
			{
				executeDefault = false;
				this.requestUrl();
				break;
			}
			
			
			case "stop":
			{
				executeDefault = false;
				this.stop();
				break;
			}
			
			
			case "proceedJson":
			{
				executeDefault = false;
				this.proceedJson(dynargs.__get(0));
				break;
			}
			
			
			case "removeListener":
			{
				executeDefault = false;
				this.removeListener(((IMatchServiceListener) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "createTimer":
			{
				executeDefault = false;
				this.createTimer();
				break;
			}
			
			
			case "handleRefreshDelay":
			{
				executeDefault = false;
				this.handleRefreshDelay(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			}
			
			
			case "onMatchUpdateEvent":
			{
				executeDefault = false;
				this.onMatchUpdateEvent(((xplayer.model.Match) (dynargs.__get(0)) ));
				break;
			}
			
			
			default:
			{
				if (executeDefault)
				{
					return super.__hx_invokeField(field, dynargs);
				}
				else
				{
					throw null;
				}
				
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Lists the seven instance fields first, then appends the inherited ones. Method names are not
	 * listed.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("defaultTimeValue");
		baseArr.push("timeValue");
		baseArr.push("refreshTime");
		baseArr.push("url");
		baseArr.push("timer");
		baseArr.push("previousMD5");
		baseArr.push("listeners");
		super.__hx_getFields(baseArr);
	}
	
	
}


/* EOF */
