/*
 * Holds one linear ad entry from a VAST document: its duration, tracking events, click URLs, ad
 * parameters, media files and the skippable and noMedia flags. Instances are built in one of two
 * ways. The full constructor passes everything to the static initializer. The EmptyObject
 * constructor, used by __hx_createEmpty, leaves every field at its Java default. The haxe runtime
 * reads and writes fields by name through the __hx_getField and __hx_setField overrides, and the
 * _f variants carry numeric values as doubles. Names not matched here fall through to HxObject.
 */
package xplayer.parser.vast.model;

import haxe.lang.HxObject;

public class Linear extends HxObject
{
	/**
	 * Runs no initialization, so fields stay 0, null or false; in particular skippable is false on
	 * this path, while the full constructor defaults it to true.
	 */
	public Linear(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public Linear(int duration, haxe.root.Array<xplayer.parser.vast.model.Tracking> trackingEvents, java.lang.String adParameters, java.lang.String clickThrough, haxe.root.Array<java.lang.String> clickTrackings, haxe.root.Array<java.lang.String> customClicks, haxe.root.Array<xplayer.parser.vast.model.MediaFile> mediaFiles, java.lang.Object skippable, java.lang.Object noMedia)
	{
		xplayer.parser.vast.model.Linear.__hx_ctor_xplayer_parser_vast_model_Linear(this, duration, trackingEvents, adParameters, clickThrough, clickTrackings, customClicks, mediaFiles, skippable, noMedia);
	}
	
	
	/**
	 * Shared body of the full constructor; the two flags arrive as boxed Objects so callers can
	 * pass null to get a default.
	 */
	public static void __hx_ctor_xplayer_parser_vast_model_Linear(xplayer.parser.vast.model.Linear __hx_this, int duration, haxe.root.Array<xplayer.parser.vast.model.Tracking> trackingEvents, java.lang.String adParameters, java.lang.String clickThrough, haxe.root.Array<java.lang.String> clickTrackings, haxe.root.Array<java.lang.String> customClicks, haxe.root.Array<xplayer.parser.vast.model.MediaFile> mediaFiles, java.lang.Object skippable, java.lang.Object noMedia)
	{
		java.lang.Object noMedia1 = noMedia;
		// A null noMedia means the value was not given and becomes false before conversion.
		if (( noMedia1 == null )) 
		{
			noMedia1 = false;
		}
		
		java.lang.Object skippable1 = skippable;
		// A null skippable becomes true, so passing null for both flags yields skippable true and
		// noMedia false.
		if (( skippable1 == null )) 
		{
			skippable1 = true;
		}
		
		__hx_this.duration = duration;
		__hx_this.trackingEvents = trackingEvents;
		__hx_this.adParameters = adParameters;
		__hx_this.clickThrough = clickThrough;
		__hx_this.clickTrackings = clickTrackings;
		__hx_this.customClicks = customClicks;
		__hx_this.mediaFiles = mediaFiles;
		// Runtime.toBool turns the boxed flag into the primitive field; the null checks above must
		// run first so this line never sees a missing value.
		__hx_this.skippable = haxe.lang.Runtime.toBool(skippable1);
		__hx_this.noMedia = haxe.lang.Runtime.toBool(noMedia1);
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.parser.vast.model.Linear(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Reads a positional array in constructor order: 0 duration, 1 trackingEvents, 2 adParameters,
	 * 3 clickThrough, 4 clickTrackings, 5 customClicks, 6 mediaFiles, 7 skippable, 8 noMedia. The
	 * last two are passed unconverted, so a null still reaches the defaults.
	 */
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.parser.vast.model.Linear(((int) (haxe.lang.Runtime.toInt(arr.__get(0))) ), ((haxe.root.Array<xplayer.parser.vast.model.Tracking>) (arr.__get(1)) ), haxe.lang.Runtime.toString(arr.__get(2)), haxe.lang.Runtime.toString(arr.__get(3)), ((haxe.root.Array<java.lang.String>) (arr.__get(4)) ), ((haxe.root.Array<java.lang.String>) (arr.__get(5)) ), ((haxe.root.Array<xplayer.parser.vast.model.MediaFile>) (arr.__get(6)) ), arr.__get(7), arr.__get(8));
	}
	
	
	/**
	 * Set through Runtime.toInt by the generic setter; the double setter truncates instead, so
	 * 12.7 becomes 12.
	 */
	public int duration;
	
	public haxe.root.Array<xplayer.parser.vast.model.Tracking> trackingEvents;
	
	public java.lang.String adParameters;
	
	public java.lang.String clickThrough;
	
	public haxe.root.Array<java.lang.String> clickTrackings;
	
	public haxe.root.Array<java.lang.String> customClicks;
	
	public boolean skippable;
	
	public boolean noMedia;
	
	public haxe.root.Array<xplayer.parser.vast.model.MediaFile> mediaFiles;
	
	/**
	 * Numeric setter; only duration is numeric here, so every other name goes to the inherited
	 * lookup.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			// A hash match alone does not identify the field, so equals confirms the name before
			// the truncating int cast.
			case -1992012396:
			{
				if (field.equals("duration")) 
				{
					this.duration = ((int) (value) );
					return value;
				}
				
				// hash collision: fall through to the inherited lookup
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Name-based setter: arrays are cast unchecked, strings go through Runtime.toString and flags
	 * through Runtime.toBool. Each case returns the incoming value, not the converted one stored.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "adParameters":
			{
				this.adParameters = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "clickThrough":
			{
				this.clickThrough = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "customClicks":
			{
				this.customClicks = ((haxe.root.Array<java.lang.String>) (value) );
				return value;
			}
			
			
			case "duration":
			{
				this.duration = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "mediaFiles":
			{
				this.mediaFiles = ((haxe.root.Array<xplayer.parser.vast.model.MediaFile>) (value) );
				return value;
			}
			
			
			case "noMedia":
			{
				this.noMedia = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "skippable":
			{
				this.skippable = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "trackingEvents":
			{
				this.trackingEvents = ((haxe.root.Array<xplayer.parser.vast.model.Tracking>) (value) );
				return value;
			}
			
			
			case "clickTrackings":
			{
				this.clickTrackings = ((haxe.root.Array<java.lang.String>) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Returns the int and boolean fields boxed; unknown names go to HxObject with the throwErrors
	 * and isCheck flags passed unchanged.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "adParameters":
			{
				return this.adParameters;
			}
			
			
			case "clickThrough":
			{
				return this.clickThrough;
			}
			
			
			case "customClicks":
			{
				return this.customClicks;
			}
			
			
			case "duration":
			{
				return this.duration;
			}
			
			
			case "mediaFiles":
			{
				return this.mediaFiles;
			}
			
			
			case "noMedia":
			{
				return this.noMedia;
			}
			
			
			case "skippable":
			{
				return this.skippable;
			}
			
			
			case "trackingEvents":
			{
				return this.trackingEvents;
			}
			
			
			case "clickTrackings":
			{
				return this.clickTrackings;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Gives the double view of duration, widened exactly from int.
	 */
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1992012396:
			{
				if (field.equals("duration")) 
				{
					return ((double) (this.duration) );
				}
				
				// hash collision: fall through to the inherited lookup
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Appends this class's nine field names before the parent's, so the class's own fields come
	 * first in the list.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mediaFiles");
		baseArr.push("customClicks");
		baseArr.push("clickTrackings");
		baseArr.push("clickThrough");
		baseArr.push("noMedia");
		baseArr.push("skippable");
		baseArr.push("adParameters");
		baseArr.push("trackingEvents");
		baseArr.push("duration");
		super.__hx_getFields(baseArr);
	}
	
	
}
