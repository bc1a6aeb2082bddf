/*
 * Ad holds the parsed parts of one VAST ad: system, title, type, impression URLs, linear,
 * companion and non-linear creatives, non-linear tracking events and raw extension XML. It also
 * carries playback flags that start false. Instances are built by the full constructor, or through
 * the Haxe runtime by __hx_create from a positional array or by __hx_createEmpty with every field
 * left at its default. mergeWith folds a wrapper ad's impressions and tracking data into this ad,
 * pushing all linear tracking into this ad's first linear only. The __hx_ methods give the runtime
 * name-based read, write, invoke and listing access to the same public fields.
 */
package xplayer.parser.vast.model;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Xml;

public class Ad extends HxObject
{
	/**
	 * Leaves every field at its Java default (null or false), including isParrainage;
	 * __hx_createEmpty builds instances this way.
	 */
	public  Ad(EmptyObject empty)
	{
	}
	
	
	public  Ad(Object adSystem, String adTitle, AdType type, Array<String> impressions, String description, String survey, String error, Array<xplayer.parser.vast.model.Linear> linearAds, Array<xplayer.parser.vast.model.Companion> companionAds, Array<xplayer.parser.vast.model.Tracking> nonLinearTrackingEvents, Array<xplayer.parser.vast.model.NonLinear> nonLinearAds, Array<Xml> extensions)
	{
		Ad.__hx_ctor_xplayer_parser_vast_model_Ad(this, adSystem, adTitle, type, impressions, description, survey, error, linearAds, companionAds, nonLinearTrackingEvents, nonLinearAds, extensions);
	}
	
	
	/**
	 * Each argument is assigned by reference with no null checks, so the arrays stay shared with
	 * the caller. isParrainage is forced to false, while the progress flags keep false and
	 * currentCompanions keeps null.
	 */
	public static void  __hx_ctor_xplayer_parser_vast_model_Ad(Ad __hx_this, Object adSystem, String adTitle, AdType type, Array<String> impressions, String description, String survey, String error, Array<xplayer.parser.vast.model.Linear> linearAds, Array<xplayer.parser.vast.model.Companion> companionAds, Array<xplayer.parser.vast.model.Tracking> nonLinearTrackingEvents, Array<xplayer.parser.vast.model.NonLinear> nonLinearAds, Array<Xml> extensions)
	{
		__hx_this.adSystem = adSystem;
		__hx_this.adTitle = adTitle;
		__hx_this.type = type;
		__hx_this.impressions = impressions;
		__hx_this.description = description;
		__hx_this.survey = survey;
		__hx_this.error = error;
		__hx_this.linearAds = linearAds;
		__hx_this.companionAds = companionAds;
		__hx_this.nonLinearTrackingEvents = nonLinearTrackingEvents;
		__hx_this.nonLinearAds = nonLinearAds;
		__hx_this.extensions = extensions;
		__hx_this.isParrainage = false;
	}
	
	
	public static Object  __hx_createEmpty()
	{
		return new Ad(EmptyObject.EMPTY);
	}
	
	
	/**
	 * Positional layout matches the constructor: 0 adSystem (passed untyped), 1 adTitle, 2 type, 3
	 * impressions, 4 description, 5 survey, 6 error, 7 linearAds, 8 companionAds, 9
	 * nonLinearTrackingEvents, 10 nonLinearAds, 11 extensions. String slots go through
	 * Runtime.toString and the rest are unchecked casts, so an element of the wrong type fails
	 * with ClassCastException.
	 */
	public static Object  __hx_create(Array arr)
	{
		return new Ad(arr.__get(0), Runtime.toString(arr.__get(1)), ((AdType) (arr.__get(2)) ), ((Array<String>) (arr.__get(3)) ), Runtime.toString(arr.__get(4)), Runtime.toString(arr.__get(5)), Runtime.toString(arr.__get(6)), ((Array<xplayer.parser.vast.model.Linear>) (arr.__get(7)) ), ((Array<xplayer.parser.vast.model.Companion>) (arr.__get(8)) ), ((Array<xplayer.parser.vast.model.Tracking>) (arr.__get(9)) ), ((Array<xplayer.parser.vast.model.NonLinear>) (arr.__get(10)) ), ((Array<Xml>) (arr.__get(11)) ));
	}
	
	
	/**
	 * Playback progress flags: none is set by either constructor, so each starts false until
	 * written directly or through __hx_setField.
	 */
	public boolean completeFlag;
	
	public boolean started;
	
	public boolean midPointFlag;
	
	public boolean thirdQuartileFlag;
	
	public boolean firstQuartileFlag;
	
	public Object adSystem;
	
	public Array<xplayer.parser.vast.model.Companion> companionAds;
	
	public Array<xplayer.parser.vast.model.Tracking> nonLinearTrackingEvents;
	
	public Array<xplayer.parser.vast.model.NonLinear> nonLinearAds;
	
	public String description;
	
	public String survey;
	
	public xplayer.parser.vast.model.AdType type;
	
	public String adTitle;
	
	public Array<xplayer.parser.vast.model.Linear> linearAds;
	
	public Array<String> impressions;
	
	/**
	 * Not set by either constructor or by __hx_create, so it stays null until assigned.
	 */
	public Array<xplayer.parser.vast.model.Companion> currentCompanions;
	
	public String error;
	
	public Array<Xml> extensions;
	
	/**
	 * Reset to false by the full constructor regardless of its arguments.
	 */
	public boolean isParrainage;
	
	// Appends the wrapper's impressions and tracking data to this ad.
	public void  mergeWith(xplayer.parser.vast.model.Ad wrapperAd){
		if (( this.impressions != null )){
			{
				Array<String> ownImpressions = this.impressions;
				int index = 0;
				while (( index < ownImpressions.length )){
					String impression = ownImpressions.__get(index);
					++index;
				}
			}
		}
		
		if (( wrapperAd.impressions != null )){
			{
				Array<String> wrapperImpressions = wrapperAd.impressions;
				int index = 0;
				while (( index < wrapperImpressions.length )){
					String impression = wrapperImpressions.__get(index);
					++index;
				}
			}
		}
		
		// this.impressions must be non-null here. The result is a new array with this ad's
		// impressions first and the wrapper's after, so [a] and [w1, w2] give [a, w1, w2], and
		// duplicates are kept.
		this.impressions = this.impressions.concat(wrapperAd.impressions);
		{
			Array<String> mergedImpressions = this.impressions;
			int index = 0;
			while (( index < mergedImpressions.length )){
				String impression = mergedImpressions.__get(index);
				++index;
			}
		}
		
		// wrapperAd.linearAds must be non-null. Every wrapper linear is merged into this ad's
		// first linear, so wrapper linears carrying 2 and 3 tracking events add all 5 to that one
		// linear, in wrapper order.
		xplayer.parser.vast.model.Ad linearSource = wrapperAd;
		Array<xplayer.parser.vast.model.Linear> wrapperLinears = linearSource.linearAds;
		int linearIndex = 0;
		while (( linearIndex < wrapperLinears.length )){
			xplayer.parser.vast.model.Linear linear = wrapperLinears.__get(linearIndex);
			++linearIndex;
			// If this ad has no linear, the loop stops at the first wrapper linear and copies none
			// of its data. The check sits inside the loop, so an empty wrapper list never reaches
			// it.
			if (( ( ( this.linearAds == null ) || ( this.linearAds.length == 0 ) ) )){
				break;
			}
			
			{
				// Assumes the wrapper linear's trackingEvents, clickTrackings and customClicks
				// arrays are non-null, and so are the matching arrays on this ad's first linear.
				Array<xplayer.parser.vast.model.Tracking> trackings = linear.trackingEvents;
				int trackingIndex = 0;
				while (( trackingIndex < trackings.length )){
					xplayer.parser.vast.model.Tracking trackingEvent = trackings.__get(trackingIndex);
					++trackingIndex;
					this.linearAds.__get(0).trackingEvents.push(trackingEvent);
				}
				
			}
			
			{
				Array<String> clickTrackings = linear.clickTrackings;
				int clickIndex = 0;
				while (( clickIndex < clickTrackings.length )){
					String clickTracking = clickTrackings.__get(clickIndex);
					++clickIndex;
					this.linearAds.__get(0).clickTrackings.push(clickTracking);
				}
				
			}
			
			{
				Array<String> customClicks = linear.customClicks;
				int customIndex = 0;
				while (( customIndex < customClicks.length )){
					String customClick = customClicks.__get(customIndex);
					++customIndex;
					this.linearAds.__get(0).customClicks.push(customClick);
				}
				
			}
			
			// Skippability can only be turned off here: any non-skippable wrapper linear makes the
			// first own linear non-skippable, while a skippable one leaves it unchanged.
			if (( !(linear.skippable) )){
				this.linearAds.__get(0).skippable = false;
			}
			
		}
		
		// The wrapper's non-linear tracking events are appended in order, and this ad's own list
		// must then be non-null. A null wrapper list leaves this ad unchanged.
		if (( wrapperAd.nonLinearTrackingEvents != null )){
			{
				xplayer.parser.vast.model.Ad trackingSource = wrapperAd;
				Array<xplayer.parser.vast.model.Tracking> wrapperTrackings = trackingSource.nonLinearTrackingEvents;
				int trackingIndex = 0;
				while (( trackingIndex < wrapperTrackings.length )){
					xplayer.parser.vast.model.Tracking nonLinearEvent = wrapperTrackings.__get(trackingIndex);
					++trackingIndex;
					this.nonLinearTrackingEvents.push(nonLinearEvent);
				}
				
			}
			
		}
		
	}
	
	
	public double  __hx_setField_f(String field, double value, boolean handleProperties)
	{
		// Numeric writes handle only adSystem. The hash match is confirmed with equals, so another
		// name with the same hash falls through to the superclass. The double is stored boxed
		// because the field is an Object.
		switch (field.hashCode())
		{
			case -1698528206:
			{
				if (field.equals("adSystem"))
				{
					this.adSystem = value;
					return value;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Name-based write: strings are converted with Runtime.toString, booleans with Runtime.toBool,
	 * and arrays and type are cast unchecked. The original value is returned rather than the
	 * converted one, and unknown names go to the superclass.
	 */
	public Object  __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "started":
			{
				this.started = Runtime.toBool(value);
				return value;
			}
			
			
			case "extensions":
			{
				this.extensions = ((Array<Xml>) (value) );
				return value;
			}
			
			
			case "linearAds":
			{
				this.linearAds = ((Array<xplayer.parser.vast.model.Linear>) (value) );
				return value;
			}
			
			
			case "description":
			{
				this.description = Runtime.toString(value);
				return value;
			}
			
			
			case "midPointFlag":
			{
				this.midPointFlag = Runtime.toBool(value);
				return value;
			}
			
			
			case "adSystem":
			{
				this.adSystem = value;
				return value;
			}
			
			
			case "nonLinearTrackingEvents":
			{
				this.nonLinearTrackingEvents = ((Array<xplayer.parser.vast.model.Tracking>) (value) );
				return value;
			}
			
			
			case "adTitle":
			{
				this.adTitle = Runtime.toString(value);
				return value;
			}
			
			
			case "firstQuartileFlag":
			{
				this.firstQuartileFlag = Runtime.toBool(value);
				return value;
			}
			
			
			case "survey":
			{
				this.survey = Runtime.toString(value);
				return value;
			}
			
			
			case "impressions":
			{
				this.impressions = ((Array<String>) (value) );
				return value;
			}
			
			
			case "nonLinearAds":
			{
				this.nonLinearAds = ((Array<xplayer.parser.vast.model.NonLinear>) (value) );
				return value;
			}
			
			
			case "completeFlag":
			{
				this.completeFlag = Runtime.toBool(value);
				return value;
			}
			
			
			case "type":
			{
				this.type = ((AdType) (value) );
				return value;
			}
			
			
			case "currentCompanions":
			{
				this.currentCompanions = ((Array<xplayer.parser.vast.model.Companion>) (value) );
				return value;
			}
			
			
			case "error":
			{
				this.error = Runtime.toString(value);
				return value;
			}
			
			
			case "isParrainage":
			{
				this.isParrainage = Runtime.toBool(value);
				return value;
			}
			
			
			case "companionAds":
			{
				this.companionAds = ((Array<xplayer.parser.vast.model.Companion>) (value) );
				return value;
			}
			
			
			case "thirdQuartileFlag":
			{
				this.thirdQuartileFlag = Runtime.toBool(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Returns the field's current value, with booleans boxed. "mergeWith" yields a Closure bound
	 * to this ad, which the runtime can later call through __hx_invokeField. Other names go to the
	 * superclass.
	 */
	public Object  __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "started":
			{
				return this.started;
			}
			
			
			case "extensions":
			{
				return this.extensions;
			}
			
			
			case "linearAds":
			{
				return this.linearAds;
			}
			
			
			case "description":
			{
				return this.description;
			}
			
			
			case "midPointFlag":
			{
				return this.midPointFlag;
			}
			
			
			case "adSystem":
			{
				return this.adSystem;
			}
			
			
			case "nonLinearTrackingEvents":
			{
				return this.nonLinearTrackingEvents;
			}
			
			
			case "adTitle":
			{
				return this.adTitle;
			}
			
			
			case "firstQuartileFlag":
			{
				return this.firstQuartileFlag;
			}
			
			
			case "survey":
			{
				return this.survey;
			}
			
			
			case "impressions":
			{
				return this.impressions;
			}
			
			
			case "nonLinearAds":
			{
				return this.nonLinearAds;
			}
			
			
			case "completeFlag":
			{
				return this.completeFlag;
			}
			
			
			case "type":
			{
				return this.type;
			}
			
			
			case "currentCompanions":
			{
				return this.currentCompanions;
			}
			
			
			case "error":
			{
				return this.error;
			}
			
			
			case "isParrainage":
			{
				return this.isParrainage;
			}
			
			
			case "companionAds":
			{
				return this.companionAds;
			}
			
			
			case "mergeWith":
			{
				return new Closure(this, Runtime.toString("mergeWith"));
			}
			
			
			case "thirdQuartileFlag":
			{
				return this.thirdQuartileFlag;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	public double  __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1698528206:
			{
				if (field.equals("adSystem"))
				{
					return Runtime.toDouble(this.adSystem);
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Only mergeWith is dispatched here, taking its wrapper ad from dynargs[0]. Because mergeWith
	 * returns nothing, the call yields null.
	 */
	public Object  __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "mergeWith":
			{
				this.mergeWith(((xplayer.parser.vast.model.Ad) (dynargs.__get(0)) ));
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
	 * Lists this class's field names, including currentCompanions and the flags that the
	 * constructor does not take, then lets the superclass append its own.
	 */
	public  void __hx_getFields(Array<String> baseArr){
		baseArr.push("currentCompanions");
		baseArr.push("completeFlag");
		baseArr.push("thirdQuartileFlag");
		baseArr.push("midPointFlag");
		baseArr.push("firstQuartileFlag");
		baseArr.push("started");
		baseArr.push("isParrainage");
		baseArr.push("extensions");
		baseArr.push("nonLinearAds");
		baseArr.push("nonLinearTrackingEvents");
		baseArr.push("companionAds");
		baseArr.push("linearAds");
		baseArr.push("error");
		baseArr.push("survey");
		baseArr.push("description");
		baseArr.push("impressions");
		baseArr.push("type");
		baseArr.push("adTitle");
		baseArr.push("adSystem");
		super.__hx_getFields(baseArr);
	}
	
	
}
