/*
 * Sends ad-tracking requests for a parsed ad and swallows any failure. The playback-event methods
 * pass an Event to doTrack, which scans the first linear ad's tracking entries and hands each
 * matching URI to doSendTracker. Clicks and impressions send their URL lists to doSendTracker
 * directly. acquit builds one URL per ad position from ACQUITAL_URL. The Config given at
 * construction is the only state the methods share; doSendTracker reads its did for every URL, and
 * the __hx_* members let the Haxe runtime read, set, invoke and create members by name.
 */
package xplayer.service;

import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Std;
import haxe.root.StringTools;

import xplayer.model.Config;
import xplayer.model.LinearAdType;
import xplayer.parser.vast.model.Ad;
import xplayer.parser.vast.model.Event;
import xplayer.parser.vast.model.Tracking;
import xplayer.util.Http;

public  class TrackingService extends HxObject
	{
		/**
		 * Template whose [SITEPAGE], [RAND], [POS] and [KEYNAME] tokens are replaced by acquit,
		 * once per ad position.
		 */
		static public String ACQUITAL_URL = "http://openad.broadcaster.example/RealMedia/ads/adstream_lx.ads/[SITEPAGE]/[RAND]/[POS]/Broadcaster_Publicite/VIDEO_VIDEOS_1_a/799753/123456789c?_RM_EMPTY_&[KEYNAME]";
		  
		/**
		 * Supplies did, which replaces [ADID] in every outgoing URL; set by the constructor or by
		 * __hx_setField.
		 */
		public Config config;
		
		/**
		 * Like the other playback-event methods, this discards doTrack's result and sends nothing
		 * if the ad has no matching tracking entry.
		 */
		public void trackResumed(Ad ad)
		{
			this.doTrack(ad, Event.Resume);
			
		}
		
		public void trackPaused(Ad ad)
		{
			this.doTrack(ad, Event.Pause);
			
		}
		
		public void trackSkipped(Ad ad)
		{
			
		}
		
		public void trackClosed(Ad ad)
		{
			this.doTrack(ad, Event.Close);
			
		}
		
		public void trackClicked(Ad ad)
		{
			{
				// Only the first linear ad's click URLs are sent, in list order, and a URL listed
				// twice is sent twice.
				int _g = 0; haxe.root.Array<String> _g1 = ad.linearAds.__get(0).clickTrackings;
						
				while (( _g < _g1.length ))
				{
					String acurl = _g1.__get(_g);
							
					// The index is advanced before the send, so the loop moves on even though
					// doSendTracker is called last.
					++_g;
					this.doSendTracker(acurl);
					
				}
				
			}
			
		}
		
		public void trackStarted(Ad ad)
		{
			this.doTrack(ad, Event.Start);
			
		}
		
		public void trackFirstQuartile(Ad ad)
		{
			this.doTrack(ad, Event.FirstQuartile);
			
		}
		
		public void trackMidPoint(Ad ad)
		{
			this.doTrack(ad, Event.Midpoint);
			
		}
		
		public void trackThirdQuartile(Ad ad)
		{
			this.doTrack(ad, Event.ThirdQuartile);
			
		}
		
		public void trackCompleted(Ad ad)
		{
			this.doTrack(ad, Event.Complete);
			
		}
		
		public void trackImpressions(LinearAdType type, Ad ad, Object alentyOn)
		{
			if ( ! ( ( ( Object ) ( alentyOn ) ) != null ) )
			{
				Boolean.valueOf(true);
			}
			
			{
				// A URL is skipped only when indexOf returns 0, so a URL that contains
				// ALENTY_IMPRESSION_VALUE_PREFIX later than its start is still sent.
				int _g = 0; haxe.root.Array<String> _g1 = ad.impressions;
						
				while (( _g < _g1.length ))
				{
					String i = _g1.__get(_g);
							
					++_g;
					// Alenty impressions are not sent
					if (( StringExt.indexOf(i, ALENTY_IMPRESSION_VALUE_PREFIX, null) != 0 ))
					{
						this.doSendTracker(i);
						
					}
					
				}
				
			}
			
		}
		
		/**
		 * Sends one request per entry of ads, and sends nothing when sitePage is null or ads is
		 * empty.
		 */
		public void acquit(haxe.root.Array<Object> ads, String key, String sitePage)
		{
			if (( sitePage != null ))
			{
				{
					int _g = 0;
							
					while (( _g < ads.length ))
					{
						// Each dynamic entry is converted to an int, which becomes the [POS] value
						// after leadingZero formats it to width 2.
						int i = haxe.lang.Runtime.toInt(ads.__get(_g));
								
						++_g;
						String acq = StringTools.replace(ACQUITAL_URL, "[SITEPAGE]", sitePage);
								
						// A fresh number in the range 0 to 999999998 is drawn for each request, so
						// requests for different positions get independent [RAND] values.
						acq = StringTools.replace(acq, "[RAND]", Std.string(Std.random(999999999)));
								
						acq = StringTools.replace(StringTools.replace(acq, "[POS]", xplayer.util.StringTools.leadingZero(i, 2)), "[KEYNAME]", key);
								
						acq = StringTools.replace(acq, "[ADID]", ( ( this.config.did != null ) ? this.config.did : "" ));
								
						this.doSendTracker(acq);
						
					}
					
				}
				
			}
			
		}
		
		/**
		 * Sends every tracking entry whose event equals e, not only the first. It returns true
		 * when at least one was sent, so a false result means the first linear ad has no entry for
		 * that event.
		 */
		public boolean doTrack(Ad ad, Event e)
		{
			boolean tracked = false;
					
			{
				int _g = 0; haxe.root.Array<Tracking> _g1 = ad.linearAds.__get(0).trackingEvents;
						
				while (( _g < _g1.length ))
				{
					Tracking te = _g1.__get(_g);
							
					++_g;
					// The Event values are compared with ==, so the match depends on identity.
					if (( te.event == e ))
					{
						this.doSendTracker(te.uri);
						
						tracked = true;
						
					}
					
				}
				
			}
			
			return tracked;
		}
		
		/**
		 * Sets [ADID] to config.did, or to an empty string when did is null, then starts a request
		 * with request(false). Any Throwable raised while building or starting the request is
		 * caught, so tracking never interrupts the caller.
		 */
		public void doSendTracker(String url)
		{
			try
			{
				String trackUrl = StringTools.replace(url, "[ADID]", ( ( this.config.did != null ) ? this.config.did : "" ));
						
				Http tHttp = new Http(haxe.lang.Runtime.toString(trackUrl));
						
				// One error handler instance is created on first use and cached in __hx_current,
				// so every later request shares it.
				tHttp.onError = ( (( TrackingService_doSendTracker_223__Fun.__hx_current != null )) ? (TrackingService_doSendTracker_223__Fun.__hx_current) : (TrackingService_doSendTracker_223__Fun.__hx_current = new TrackingService_doSendTracker_223__Fun()) );
						
				tHttp.request(false);
				
			}
			catch (java.lang.Throwable error)
			{
				// Tracking failures are ignored
			}
			
		}
		
		
		/**
		 * Leaves config null. __hx_createEmpty uses this constructor so the runtime can fill
		 * fields afterwards.
		 */
		public  TrackingService(haxe.lang.EmptyObject empty)
		{
		}
		
		
		public  TrackingService(Config config)
		{
			__hx_ctor_xplayer_service_TrackingService(this, config);
		}
		
		
		/**
		 * Holds the real setup, so the same logic can run on an instance that was created empty.
		 */
		public static void __hx_ctor_xplayer_service_TrackingService(TrackingService instance, Config config)
		{
			instance.config = config;
		}
		
		
		@Override public java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties)
		{
			// The case matches the hash of "config", and equals confirms the name. Any other name,
			// or a hash collision, falls through to super.
			switch (field.hashCode())
			{
				case -1354792126:
				{
					if (field.equals("config")) 
					{
						this.config = ( (Config) (value) );
						return value;
					}
					
					break;
				}
				
				
			}
			
			return super.__hx_setField(field, value, handleProperties);
		}
		
		
		@Override public java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
		{
			// A method name returns a Closure bound to this, for the runtime to call later;
			// "config" returns the field value.
			switch (field)
			{
				case "doTrack":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("doTrack"));
				}
				
				
				case "trackThirdQuartile":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackThirdQuartile"));
				}
				
				
				case "trackPaused":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackPaused"));
				}
				
				
				case "trackCompleted":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackCompleted"));
				}
				
				
				case "trackClosed":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackClosed"));
				}
				
				
				case "trackStarted":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackStarted"));
				}
				
				
				case "trackSkipped":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackSkipped"));
				}
				
				
				case "trackMidPoint":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackMidPoint"));
				}
				
				
				case "trackFirstQuartile":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackFirstQuartile"));
				}
				
				
				case "trackResumed":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackResumed"));
				}
				
				
				case "trackClicked":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackClicked"));
				}
				
				
				case "config":
				{
					return this.config;
				}
				
				
				case "acquit":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("acquit"));
				}
				
				
				case "doSendTracker":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("doSendTracker"));
				}
				
				
				case "trackImpressions":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("trackImpressions"));
				}
				
				
			}
			
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
		
		
		@Override public java.lang.Object __hx_invokeField(String field, haxe.root.Array dynargs)
		{
			// Arguments are taken from dynargs by position and cast. Only doTrack returns a value;
			// the void methods break and return null.
			switch (field)
			{
				case "doTrack":
				{
					return this.doTrack(( (Ad) (dynargs.__get(0)) ), ( (Event) (dynargs.__get(1)) ));
				}
				
				
				case "trackThirdQuartile":
				{
					this.trackThirdQuartile(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "trackPaused":
				{
					this.trackPaused(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "trackCompleted":
				{
					this.trackCompleted(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "trackClosed":
				{
					this.trackClosed(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "trackStarted":
				{
					this.trackStarted(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "trackSkipped":
				{
					this.trackSkipped(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "trackMidPoint":
				{
					this.trackMidPoint(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "trackFirstQuartile":
				{
					this.trackFirstQuartile(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "trackResumed":
				{
					this.trackResumed(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "trackClicked":
				{
					this.trackClicked(( (Ad) (dynargs.__get(0)) ));
					
					break;
				}
				
				
				case "acquit":
				{
					this.acquit(( (haxe.root.Array<Object>) (dynargs.__get(0)) ), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
					
					break;
				}
				
				
				case "doSendTracker":
				{
					this.doSendTracker(haxe.lang.Runtime.toString(dynargs.__get(0)));
					
					break;
				}
				
				
				case "trackImpressions":
				{
					this.trackImpressions(( (LinearAdType) (dynargs.__get(0)) ), ( (Ad) (dynargs.__get(1)) ), dynargs.__get(2));
					
					break;
				}
				
				
				default:
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
			}
			
			return null;
		}
		
		
		@Override public void __hx_getFields(haxe.root.Array<String> baseArr)
		{
			// Only config is reported as a data field; methods are not listed.
			baseArr.push("config");
			super.__hx_getFields(baseArr);
		}
		
		
		static public String ALENTY_IMPRESSION_VALUE_PREFIX;
		
		
		static public  java.lang.Object __hx_createEmpty()
		{
			return new xplayer.service.TrackingService(( (haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
		}
		
		
		/**
		 * Expects the Config at index 0 of arr.
		 */
		static public  java.lang.Object __hx_create(haxe.root.Array arr)
		{
			return new xplayer.service.TrackingService(( (Config) (arr.__get(0)) ));
		}
		
		
		/**
		 * Runs at class load, so the prefix is set before any trackImpressions call.
		 */
		static 
		{
			xplayer.service.TrackingService.ALENTY_IMPRESSION_VALUE_PREFIX = "http://at.alenty.com/click";
			
		}
		
		
	}
