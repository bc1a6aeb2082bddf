/*
 * Models one broadcast timeslot parsed from a JSON resource, plus static loaders that fetch one
 * over HTTP. The json constructor writes defaults, reads id from "_id" as an int and passes the
 * node to Json2Primitive.nodeToObject. It then sets refreshAfter, copies each "_links" href into
 * links and builds a Program from "_embedded.program". current, fromId and fromTimestamp only
 * build a URL and call fromUrl, choosing the preprod base when usePreprod is true; next and
 * previous do the same from stored links. The __hx_* overrides give the Haxe runtime access by
 * name to the fields and to next and previous.
 */
package xplayer.model;

import haxe.lang.HxObject;

public class Timeslot extends HxObject
{
	/**
	 * Unlike the json constructor, this leaves links null and refreshAfter 0; __hx_createEmpty
	 * uses it.
	 */
	public Timeslot(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public Timeslot(java.lang.Object json)
	{
		xplayer.model.Timeslot.__hx_ctor_xplayer_model_Timeslot(this, json);
	}
	
	
	/**
	 * Defaults are written first. links gets a fresh empty map before the json check, so after
	 * this constructor it is never null, even for null json.
	 */
	public static   void __hx_ctor_xplayer_model_Timeslot(xplayer.model.Timeslot __temp_me289, java.lang.Object json)
	{
		__temp_me289.program = null;
		__temp_me289.refreshAfter = 0;
		__temp_me289.producer = null;
		__temp_me289.credits = null;
		__temp_me289.summary = null;
		__temp_me289.pictureUrl = null;
		__temp_me289.endTimestamp = 0;
		__temp_me289.startTimestamp = 0;
		__temp_me289.endDate = null;
		__temp_me289.startDate = null;
		__temp_me289.name = null;
		__temp_me289.id = 0;
		__temp_me289.links = new haxe.ds.StringMap<java.lang.String>();
		if (json != null)
		{
			// id is an int here, converted with Runtime.toInt from the "_id" key, and is set
			// before nodeToObject runs.
			__temp_me289.id = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(json, "_id", true));
			xplayer.parser.json.Json2Primitive.nodeToObject(json, ((xplayer.model.Timeslot) (__temp_me289) ), null);
			// node2Int follows the dotted path in RESOURCE_REFRESH_AFTER. A null result gives
			// refreshAfter 30; otherwise the value is converted with Runtime.toInt, so 60 gives
			// 60.
			java.lang.Object ra = xplayer.parser.json.Json2Primitive.node2Int(json, xplayer.model.Timeslot.RESOURCE_REFRESH_AFTER, null);
			// fall back to a default refresh delay when the resource gives none
			if (ra == null)
			{
				__temp_me289.refreshAfter = 30;
			}
			else
			{
				__temp_me289.refreshAfter = haxe.lang.Runtime.toInt(ra);
			}
			
			// Each key under "_links" is a link name whose object carries an href; for example
			// "next": {"href": h} stores h under "next". Every link is copied, so next and
			// previous only fetch when the resource supplied those names.
			if (haxe.root.Reflect.hasField(json, "_links"))
			{
				int _g1 = 0;
				haxe.root.Array<java.lang.String> _g = haxe.root.Reflect.fields(haxe.lang.Runtime.getField(json, "_links", true));
				while (_g1 < _g.length)
				{
					java.lang.String linkName = _g.__get(_g1);
					++_g1;
					java.lang.String value = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(haxe.root.Reflect.field(haxe.lang.Runtime.getField(json, "_links", true), linkName), "href", true));
					__temp_me289.links.set(linkName, ((java.lang.String) (value) ));
				}
				
			}
			
			// checkPath resolves the dotted path; program is built only when the result is
			// non-null and otherwise stays null.
			java.lang.Object programJson = xplayer.parser.json.Json2Primitive.checkPath(json, "_embedded.program", true);
			if (programJson != null)
			{
				__temp_me289.program = ((xplayer.model.Program) (new xplayer.model.Program(programJson)) );
			}
			
		}
		
	}
	
	
	/**
	 * The callback is wrapped in a one-element array that the response handlers share. A null url
	 * calls back with null at once, without a request.
	 */
	public static  void fromUrl(java.lang.String url, haxe.lang.Function callback)
	{
		haxe.root.Array<haxe.lang.Function> callback1 = new haxe.root.Array<haxe.lang.Function>(new haxe.lang.Function[]{((haxe.lang.Function) (callback) )});
		if (url == null)
		{
			((haxe.lang.Function) (callback1.__get(0)) ).__hx_invoke1_o(((double) (0) ), ((java.lang.Object) (null) ));
		}
		else
		{
			xplayer.util.Http http = new xplayer.util.Http(haxe.lang.Runtime.toString(url));
			// The data handler parses the body into a Timeslot; the error handler is a separate
			// function object that receives the same callback array.
			http.onData = ((haxe.lang.Function) (new xplayer.model.Timeslot_fromUrl_88__Fun(callback1)) );
			http.onError = ((haxe.lang.Function) (new xplayer.model.Timeslot_fromUrl_102__Fun(callback1)) );
			http.request(false);
		}
		
	}
	
	
	/**
	 * A null usePreprod counts as false, so current(cb, null) fetches CURRENT_SLOT_URL.
	 */
	public static  void current(haxe.lang.Function callback, java.lang.Object usePreprod)
	{
		boolean b = null == usePreprod ? haxe.lang.Runtime.toBool(false) : haxe.lang.Runtime.toBool(usePreprod);
		java.lang.String url = ( b ? xplayer.model.Timeslot.CURRENT_SLOT_PREPROD_URL : xplayer.model.Timeslot.CURRENT_SLOT_URL );
		xplayer.model.Timeslot.fromUrl(url, callback);
	}
	
	
	public static  void fromId(int id, haxe.lang.Function callback, java.lang.Object usePreprod)
	{
		boolean b = null == usePreprod ? haxe.lang.Runtime.toBool(false) : haxe.lang.Runtime.toBool(usePreprod);
		java.lang.String baseUrl = ( b ? xplayer.model.Timeslot.BASE_PREPROD_URL : xplayer.model.Timeslot.BASE_URL );
		// For id 42 this gives the base URL followed by "/42?expand=program".
		java.lang.String url = ( baseUrl + "/" + id + "?expand=program" );
		xplayer.model.Timeslot.fromUrl(url, callback);
	}
	
	
	public static  void fromTimestamp(int timestamp, haxe.lang.Function callback, java.lang.Object usePreprod)
	{
		boolean b = null == usePreprod ? haxe.lang.Runtime.toBool(false) : haxe.lang.Runtime.toBool(usePreprod);
		java.lang.String baseUrl = ( b ? xplayer.model.Timeslot.BASE_PREPROD_URL : xplayer.model.Timeslot.BASE_URL );
		// For timestamp 1000 this gives the base URL followed by "?timestamp=1000&expand=program".
		java.lang.String url = ( baseUrl + "?timestamp=" + timestamp + "&expand=program" );
		xplayer.model.Timeslot.fromUrl(url, callback);
	}
	
	
	public static  java.lang.Object __hx_createEmpty()
	{
		return new xplayer.model.Timeslot(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.model.Timeslot(arr.__get(0));
	}
	
	
	public static  java.lang.String BASE_URL = "http://api.broadcaster.example/2.0/timeslots";
	
	public static  java.lang.String BASE_PREPROD_URL = "http://preapi.broadcaster.example/2.0/timeslots";
	
	/**
	 * Built from BASE_URL once at class initialisation, so reassigning BASE_URL later does not
	 * change it; the same holds for the preprod pair.
	 */
	public static  java.lang.String CURRENT_SLOT_URL = xplayer.model.Timeslot.BASE_URL + "?current=true&expand=program";
	
	public static  java.lang.String CURRENT_SLOT_PREPROD_URL = xplayer.model.Timeslot.BASE_PREPROD_URL + "?current=true&expand=program";
	
	/**
	 * Dotted path into the JSON node, read by the json constructor for refreshAfter.
	 */
	public static  java.lang.String RESOURCE_REFRESH_AFTER = "_links.self.refreshAfter";
	
	public  int id;
	
	public  java.lang.String name;
	
	public  java.lang.String startDate;
	
	public  java.lang.String endDate;
	
	public  int startTimestamp;
	
	public  int endTimestamp;
	
	public  java.lang.String pictureUrl;
	
	public  java.lang.String summary;
	
	public  java.lang.String credits;
	
	public  java.lang.String producer;
	
	/**
	 * Set in the json constructor from the resource's refresh value, or 30 when none is present.
	 */
	public  int refreshAfter;
	
	/**
	 * Maps each link name from "_links" to its href.
	 */
	public  haxe.ds.StringMap<java.lang.String> links;
	
	/**
	 * Null unless the JSON embedded a program.
	 */
	public  xplayer.model.Program program;
	
	/**
	 * Fetches the timeslot at the stored "next" href with "?expand=program" appended. Without that
	 * link the callback gets null at once, without a request.
	 */
	public  void next(haxe.lang.Function callback)
	{
		if (this.links.exists("next"))
		{
			xplayer.model.Timeslot.fromUrl(haxe.lang.Runtime.toString(( haxe.lang.Runtime.toString(this.links.get("next")) + haxe.lang.Runtime.toString("?expand=program") )), callback);
		}
		else
		{
			callback.__hx_invoke1_o(((double) (0) ), ((java.lang.Object) (null) ));
		}
		
	}
	
	
	/**
	 * Mirrors next, using the "previous" link.
	 */
	public  void previous(haxe.lang.Function callback)
	{
		if (this.links.exists("previous"))
		{
			xplayer.model.Timeslot.fromUrl(haxe.lang.Runtime.toString(( haxe.lang.Runtime.toString(this.links.get("previous")) + haxe.lang.Runtime.toString("?expand=program") )), callback);
		}
		else
		{
			callback.__hx_invoke1_o(((double) (0) ), ((java.lang.Object) (null) ));
		}
		
	}
	
	
	/**
	 * Numeric fast path for the four int fields. The cast truncates the double, so 29.7 stores 29
	 * while 29.7 is returned.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		boolean handled = true;
		switch (field)
		{
			case "id":
			{
				this.id = ((int) (value) );
				return ((double) (value) );
			}
			
			
			case "refreshAfter":
			{
				this.refreshAfter = ((int) (value) );
				return ((double) (value) );
			}
			
			
			case "startTimestamp":
			{
				this.startTimestamp = ((int) (value) );
				return ((double) (value) );
			}
			
			
			case "endTimestamp":
			{
				this.endTimestamp = ((int) (value) );
				return ((double) (value) );
			}
			
			
			default:
			{
				handled = false;
				break;
			}
			
		}
		
		if (!handled)
		{
			value = super.__hx_setField_f(field,value,handleProperties);
		}
		
		return value;
	}
	
	
	/**
	 * program and links are cast, not converted, so a value of another type throws
	 * ClassCastException; null is accepted. The other fields go through Runtime conversions.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		boolean handled = true;
		switch (field)
		{
			case "program":
			{
				this.program = ((xplayer.model.Program) (xplayer.model.Program) value );
				return value;
			}
			
			
			case "credits":
			{
				this.credits = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "summary":
			{
				this.summary = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "pictureUrl":
			{
				this.pictureUrl = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "endTimestamp":
			{
				this.endTimestamp = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "startTimestamp":
			{
				this.startTimestamp = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "endDate":
			{
				this.endDate = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "startDate":
			{
				this.startDate = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "name":
			{
				this.name = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "id":
			{
				this.id = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "producer":
			{
				this.producer = ((java.lang.String) (java.lang.String) haxe.lang.Runtime.toString(value) );
				return value;
			}
			
			
			case "refreshAfter":
			{
				this.refreshAfter = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			}
			
			
			case "links":
			{
				this.links = ((haxe.ds.StringMap<java.lang.String>) (haxe.ds.StringMap<java.lang.String>) value );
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
	 * next and previous are returned as closures bound to this timeslot; the other names return
	 * field values, with ints boxed.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		boolean handled = true;
		switch (field)
		{
			case "program":
			{
				return this.program;
			}
			
			
			case "next":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("next"));
			}
			
			
			case "links":
			{
				return this.links;
			}
			
			
			case "refreshAfter":
			{
				return this.refreshAfter;
			}
			
			
			case "producer":
			{
				return this.producer;
			}
			
			
			case "credits":
			{
				return this.credits;
			}
			
			
			case "summary":
			{
				return this.summary;
			}
			
			
			case "pictureUrl":
			{
				return this.pictureUrl;
			}
			
			
			case "previous":
			{
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("previous"));
			}
			
			
			case "endTimestamp":
			{
				return this.endTimestamp;
			}
			
			
			case "startTimestamp":
			{
				return this.startTimestamp;
			}
			
			
			case "endDate":
			{
				return this.endDate;
			}
			
			
			case "startDate":
			{
				return this.startDate;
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
		
		
		throw null;
	}
	
	
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		boolean handled = true;
		switch (field)
		{
			case "id":
			{
				return ((double) (this.id) );
			}
			
			
			case "refreshAfter":
			{
				return ((double) (this.refreshAfter) );
			}
			
			
			case "startTimestamp":
			{
				return ((double) (this.startTimestamp) );
			}
			
			
			case "endTimestamp":
			{
				return ((double) (this.endTimestamp) );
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
	 * Runs next or previous with the first dynamic argument as the callback and returns null;
	 * other names go to the superclass.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "previous":
			{
				this.previous(((haxe.lang.Function) (haxe.lang.Function) dynargs.__get(0) ));
				break;
			}
			
			
			case "next":
			{
				this.next(((haxe.lang.Function) (haxe.lang.Function) dynargs.__get(0) ));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field,dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Lists the thirteen data fields, not the methods, before the superclass's names.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("program");
		baseArr.push("links");
		baseArr.push("refreshAfter");
		baseArr.push("producer");
		baseArr.push("credits");
		baseArr.push("summary");
		baseArr.push("pictureUrl");
		baseArr.push("endTimestamp");
		baseArr.push("startTimestamp");
		baseArr.push("endDate");
		baseArr.push("startDate");
		baseArr.push("name");
		baseArr.push("id");
		super.__hx_getFields(baseArr);
	}
	
	
}
