/*
 * Holds one program's attributes as public fields filled from a JSON node. The json constructor
 * first writes a default into every field. When json is non-null, it then reads id from the "_id"
 * key and passes the json together with the instance to Json2Primitive.nodeToObject. The __hx_*
 * overrides let the Haxe runtime read and write fields by name: each switches on the name,
 * converts with Runtime.toString, toInt or toBool, and hands unknown names to HxObject.
 * __hx_getFields reports the fifteen field names.
 */
package xplayer.model;

import haxe.lang.HxObject;

public class Program extends HxObject
{
	/**
	 * Leaves every field at the plain Java default, so liveStreams is 0 here rather than the 1 the
	 * json constructor sets; __hx_createEmpty uses this to get an instance with no initialisation
	 * run.
	 */
	public Program(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * A null json is allowed and yields an instance holding only the defaults written below.
	 */
	public Program(java.lang.Object json)
	{
		xplayer.model.Program.__hx_ctor_xplayer_model_Program(this, json);
	}
	
	
	/**
	 * Static, so the runtime can run the initialisation on an instance it already holds. The
	 * defaults are written before any parsing, so a field the later steps do not assign keeps its
	 * default.
	 */
	public static   void __hx_ctor_xplayer_model_Program(xplayer.model.Program __temp_me271, java.lang.Object json)
	{
		__temp_me271.onAirPictureUrl = null;
		// liveStreams is the only field whose default is not null, zero or false.
		__temp_me271.liveStreams = 1;
		__temp_me271.liveMulticam = false;
		__temp_me271.isOnAir = false;
		__temp_me271.activeOperation = null;
		__temp_me271.instantReplayAvailable = false;
		__temp_me271.msoServiceId = 0;
		__temp_me271.programTag = null;
		__temp_me271.startOver = false;
		__temp_me271.secondStreamEnabled = false;
		__temp_me271.primaryHashtag = null;
		__temp_me271.hasTweetTimeline = false;
		__temp_me271.pictureUrl = null;
		__temp_me271.name = null;
		__temp_me271.id = null;
		if (json != null)
		{
			// The id comes from the "_id" key rather than "id" and is converted with
			// Runtime.toString; it is set before nodeToObject runs.
			__temp_me271.id = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(json, "_id", true)) );
			// Receives the instance itself, so any fields it sets land directly on this object,
			// after the defaults and id above.
			xplayer.parser.json.Json2Primitive.nodeToObject(json, ((xplayer.model.Program) (__temp_me271) ), null);
		}
	}
	
	
	/**
	 * Builds an instance through the empty constructor, skipping both the defaults and JSON
	 * parsing.
	 */
	public static  java.lang.Object __hx_createEmpty()
	{
		return new xplayer.model.Program(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	/**
	 * Reflective creation: the first element of arr is used as the json node, so arr carries the
	 * constructor arguments in order.
	 */
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.model.Program(arr.__get(0));
	}
	
	
	public  java.lang.String id;
	
	public  java.lang.String name;
	
	public  java.lang.String pictureUrl;
	
	public  boolean hasTweetTimeline;
	
	public  java.lang.String primaryHashtag;
	
	public  boolean secondStreamEnabled;
	
	public  boolean startOver;
	
	public  java.lang.String programTag;
	
	public  int msoServiceId;
	
	public  boolean instantReplayAvailable;
	
	public  java.lang.String activeOperation;
	
	public  boolean isOnAir;
	
	public  int liveStreams;
	
	public  boolean liveMulticam;
	
	public  java.lang.String onAirPictureUrl;
	
	/**
	 * Numeric fast path for the two int fields. The cast truncates the double, so setting
	 * liveStreams to 2.9 stores 2, yet the method returns the original 2.9 rather than the stored
	 * value.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		boolean handled = true;
		switch (field)
		{
			case "liveStreams":
			{
				this.liveStreams = ((int) (value) );
				return ((double) (value) );
			}
			
			
			case "msoServiceId":
			{
				this.msoServiceId = ((int) (value) );
				return ((double) (value) );
			}
			
			
			default:
			{
				handled = false;
				break;
			}
			
		}
		
		// Names not matched above, including every non-numeric field, are left to HxObject's
		// handling.
		if (!handled)
		{
			value = super.__hx_setField_f(field,value,handleProperties);
		}
		
		return value;
	}
	
	
	/**
	 * Object path for every field: strings go through Runtime.toString, ints through Runtime.toInt
	 * and booleans through Runtime.toBool. The returned value is the one passed in, not the
	 * converted one.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		boolean handled = true;
		switch (field)
		{
			case "onAirPictureUrl":
			{
				this.onAirPictureUrl = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "liveStreams":
			{
				this.liveStreams = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "liveMulticam":
			{
				this.liveMulticam = ((boolean) (haxe.lang.Runtime.toBool(value)) );
				return value;
			}
			
			
			case "isOnAir":
			{
				this.isOnAir = ((boolean) (haxe.lang.Runtime.toBool(value)) );
				return value;
			}
			
			
			case "activeOperation":
			{
				this.activeOperation = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "instantReplayAvailable":
			{
				this.instantReplayAvailable = ((boolean) (haxe.lang.Runtime.toBool(value)) );
				return value;
			}
			
			
			case "msoServiceId":
			{
				this.msoServiceId = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "programTag":
			{
				this.programTag = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "startOver":
			{
				this.startOver = ((boolean) (haxe.lang.Runtime.toBool(value)) );
				return value;
			}
			
			
			case "secondStreamEnabled":
			{
				this.secondStreamEnabled = ((boolean) (haxe.lang.Runtime.toBool(value)) );
				return value;
			}
			
			
			case "primaryHashtag":
			{
				this.primaryHashtag = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "hasTweetTimeline":
			{
				this.hasTweetTimeline = ((boolean) (haxe.lang.Runtime.toBool(value)) );
				return value;
			}
			
			
			case "pictureUrl":
			{
				this.pictureUrl = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "name":
			{
				this.name = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "id":
			{
				this.id = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			default:
			{
				handled = false;
				break;
			}
			
		}
		
		if (!handled)
		{
			value = super.__hx_setField(field,value,handleProperties);
		}
		
		return value;
	}
	
	
	/**
	 * Returns the field's current value, boxing ints and booleans; only data fields are listed
	 * because Program declares no methods of its own.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		boolean handled = true;
		switch (field)
		{
			case "onAirPictureUrl":
			{
				return this.onAirPictureUrl;
			}
			
			
			case "liveStreams":
			{
				return this.liveStreams;
			}
			
			
			case "liveMulticam":
			{
				return this.liveMulticam;
			}
			
			
			case "isOnAir":
			{
				return this.isOnAir;
			}
			
			
			case "activeOperation":
			{
				return this.activeOperation;
			}
			
			
			case "instantReplayAvailable":
			{
				return this.instantReplayAvailable;
			}
			
			
			case "msoServiceId":
			{
				return this.msoServiceId;
			}
			
			
			case "programTag":
			{
				return this.programTag;
			}
			
			
			case "startOver":
			{
				return this.startOver;
			}
			
			
			case "secondStreamEnabled":
			{
				return this.secondStreamEnabled;
			}
			
			
			case "primaryHashtag":
			{
				return this.primaryHashtag;
			}
			
			
			case "hasTweetTimeline":
			{
				return this.hasTweetTimeline;
			}
			
			
			case "pictureUrl":
			{
				return this.pictureUrl;
			}
			
			
			case "name":
			{
				return this.name;
			}
			
			
			case "id":
			{
				return this.id;
			}
			
			
			default:
			{
				handled = false;
				break;
			}
			
		}
		
		if (!handled)
		{
			return super.__hx_getField(field,throwErrors,isCheck,handleProperties);
		}
		
		
		// Not reached: every case that leaves handled true returns first.
		throw null;
	}
	
	
	/**
	 * Only liveStreams and msoServiceId are readable as doubles here, widened from int; other
	 * names, boolean fields included, go to the superclass.
	 */
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		boolean handled = true;
		switch (field)
		{
			case "liveStreams":
			{
				return ((double) (this.liveStreams) );
			}
			
			
			case "msoServiceId":
			{
				return ((double) (this.msoServiceId) );
			}
			
			
			default:
			{
				handled = false;
				break;
			}
			
		}
		
		if (!handled)
		{
			return super.__hx_getField_f(field,throwErrors,handleProperties);
		}
		
		
		throw null;
	}
	
	
	/**
	 * Pushes this class's names before calling the superclass, so Program's fields come first in
	 * baseArr.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("onAirPictureUrl");
		baseArr.push("liveStreams");
		baseArr.push("liveMulticam");
		baseArr.push("isOnAir");
		baseArr.push("activeOperation");
		baseArr.push("instantReplayAvailable");
		baseArr.push("msoServiceId");
		baseArr.push("programTag");
		baseArr.push("startOver");
		baseArr.push("secondStreamEnabled");
		baseArr.push("primaryHashtag");
		baseArr.push("hasTweetTimeline");
		baseArr.push("pictureUrl");
		baseArr.push("name");
		baseArr.push("id");
		super.__hx_getFields(baseArr);
	}
	
	
}
