/*
 * Describes one media file of a VAST creative: its URI, delivery, size, MIME type, API framework,
 * and optional bitrate, id, scaling and aspect flags. Every URI written through set_uri is checked
 * for a protocol. A URI without one becomes a URL on the static media endpoint ending in ".mp4",
 * and the type is forced to "video/mp4". get_isLinearVPAID derives a flag from apiFramework and
 * the URI. In the runtime's by-name access, "uri" goes through set_uri only when handleProperties
 * is set, and "isLinearVPAID" is read as a computed value.
 */
package xplayer.parser.vast.model;

import haxe.lang.HxObject;

public class MediaFile extends HxObject
{
	/**
	 * Leaves every field unset and skips set_uri, so no URI rewrite happens on this path.
	 */
	public MediaFile(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public MediaFile(java.lang.String uri, xplayer.parser.vast.model.Delivery delivery, int width, int height, java.lang.String type, java.lang.String apiFramework, java.lang.Object bitrate, java.lang.String id, java.lang.Object maintainAspectRatio, java.lang.Object scalable)
	{
		xplayer.parser.vast.model.MediaFile.__hx_ctor_xplayer_parser_vast_model_MediaFile(this, uri, delivery, width, height, type, apiFramework, bitrate, id, maintainAspectRatio, scalable);
	}
	
	
	/**
	 * set_uri runs last, after type is stored, so a URI without a protocol overrides the type
	 * argument with "video/mp4". If set_uri ran earlier, the type argument would overwrite that
	 * type.
	 */
	public static void __hx_ctor_xplayer_parser_vast_model_MediaFile(xplayer.parser.vast.model.MediaFile __hx_this, java.lang.String uri, xplayer.parser.vast.model.Delivery delivery, int width, int height, java.lang.String type, java.lang.String apiFramework, java.lang.Object bitrate, java.lang.String id, java.lang.Object maintainAspectRatio, java.lang.Object scalable)
	{
		__hx_this.delivery = delivery;
		__hx_this.width = width;
		__hx_this.height = height;
		__hx_this.type = type;
		__hx_this.apiFramework = apiFramework;
		__hx_this.bitrate = bitrate;
		__hx_this.id = id;
		__hx_this.maintainAspectRatio = maintainAspectRatio;
		__hx_this.scalable = scalable;
		__hx_this.set_uri(uri);
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.parser.vast.model.MediaFile(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Reads a positional array in constructor order, 0 uri through 9 scalable; bitrate,
	 * maintainAspectRatio and scalable (indexes 6, 8 and 9) stay boxed and may be null.
	 */
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.parser.vast.model.MediaFile(haxe.lang.Runtime.toString(arr.__get(0)), ((xplayer.parser.vast.model.Delivery) (arr.__get(1)) ), ((int) (haxe.lang.Runtime.toInt(arr.__get(2))) ), ((int) (haxe.lang.Runtime.toInt(arr.__get(3))) ), haxe.lang.Runtime.toString(arr.__get(4)), haxe.lang.Runtime.toString(arr.__get(5)), arr.__get(6), haxe.lang.Runtime.toString(arr.__get(7)), arr.__get(8), arr.__get(9));
	}
	
	
	/**
	 * Stores newUri first, then parses it. A URI with a protocol is kept as given. Otherwise it
	 * becomes endpoint + newUri + ".mp4", so "abc" turns into the endpoint followed by "abc.mp4".
	 * Returns the stored value.
	 */
	public java.lang.String set_uri(java.lang.String newUri)
	{
		this.uri = newUri;
		xplayer.util.URLParser tmp = new xplayer.util.URLParser(haxe.lang.Runtime.toString(newUri));
		// a URI without protocol is a media id served as mp4 by the media endpoint
		if (( tmp.protocol == null )) 
		{
			this.uri = ( ( xplayer.parser.vast.model.MediaFile.ANDROID5_MEDIA_SRV_ENDPOINT + this.uri )  + ".mp4" ) ;
			this.type = "video/mp4";
		}
		
		return this.uri;
	}
	
	
	/**
	 * True when apiFramework equals "VPAID" by value, or when the URI's extension is "swf"; the
	 * null check keeps getExtension from being called without a URI.
	 */
	public boolean get_isLinearVPAID()
	{
		return ( haxe.lang.Runtime.valEq(this.apiFramework, "VPAID") || ( ( this.uri != null )  && haxe.lang.Runtime.valEq(xplayer.util.URLTools.getExtension(this.uri), "swf") )  ) ;
	}
	
	
	public int width;
	
	public int height;
	
	public java.lang.String apiFramework;
	
	public java.lang.Object bitrate;
	
	public java.lang.Object scalable;
	
	public java.lang.Object maintainAspectRatio;
	
	public java.lang.String id;
	
	public java.lang.String uri;
	
	public java.lang.String type;
	
	public xplayer.parser.vast.model.Delivery delivery;
	
	/**
	 * Mutable static prefix that set_uri prepends at call time; changing it affects only URIs set
	 * afterwards.
	 */
	public static java.lang.String ANDROID5_MEDIA_SRV_ENDPOINT = "http://media.example/get/android5/";
	
	/**
	 * Double-valued setter: width and height are truncated by the int cast, so 640.9 gives 640,
	 * while the boxed fields keep the full double.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "bitrate":
			{
				this.bitrate = value;
				return value;
			}
			
			
			case "height":
			{
				this.height = ((int) (value) );
				return value;
			}
			
			
			case "maintainAspectRatio":
			{
				this.maintainAspectRatio = value;
				return value;
			}
			
			
			case "scalable":
			{
				this.scalable = value;
				return value;
			}
			
			
			case "width":
			{
				this.width = ((int) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "apiFramework":
			{
				this.apiFramework = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "bitrate":
			{
				this.bitrate = value;
				return value;
			}
			
			
			case "delivery":
			{
				this.delivery = ((xplayer.parser.vast.model.Delivery) (value) );
				return value;
			}
			
			
			case "height":
			{
				this.height = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "id":
			{
				this.id = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "maintainAspectRatio":
			{
				this.maintainAspectRatio = value;
				return value;
			}
			
			
			case "scalable":
			{
				this.scalable = value;
				return value;
			}
			
			
			case "type":
			{
				this.type = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			// With handleProperties set, the write goes through set_uri and may rewrite both the
			// URI and the type; without it, the string is stored as is.
			case "uri":
			{
				if (handleProperties) 
				{
					this.set_uri(haxe.lang.Runtime.toString(value));
					return value;
				}
				 else 
				{
					this.uri = haxe.lang.Runtime.toString(value);
					return value;
				}
				
			}
			
			
			case "width":
			{
				this.width = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "apiFramework":
			{
				return this.apiFramework;
			}
			
			
			case "bitrate":
			{
				return this.bitrate;
			}
			
			
			case "delivery":
			{
				return this.delivery;
			}
			
			
			// Method names return a Closure bound to this instance, so the runtime can call the
			// method later through __hx_invokeField.
			case "get_isLinearVPAID":
			{
				return new haxe.lang.Closure(this, "get_isLinearVPAID");
			}
			
			
			case "height":
			{
				return this.height;
			}
			
			
			case "id":
			{
				return this.id;
			}
			
			
			case "isLinearVPAID":
			{
				return this.get_isLinearVPAID();
			}
			
			
			case "maintainAspectRatio":
			{
				return this.maintainAspectRatio;
			}
			
			
			case "scalable":
			{
				return this.scalable;
			}
			
			
			case "set_uri":
			{
				return new haxe.lang.Closure(this, "set_uri");
			}
			
			
			case "type":
			{
				return this.type;
			}
			
			
			case "uri":
			{
				return this.uri;
			}
			
			
			case "width":
			{
				return this.width;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "bitrate":
			{
				return haxe.lang.Runtime.toDouble(this.bitrate);
			}
			
			
			case "height":
			{
				return ((double) (this.height) );
			}
			
			
			case "maintainAspectRatio":
			{
				return haxe.lang.Runtime.toDouble(this.maintainAspectRatio);
			}
			
			
			case "scalable":
			{
				return haxe.lang.Runtime.toDouble(this.scalable);
			}
			
			
			case "width":
			{
				return ((double) (this.width) );
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Dispatches calls by name; set_uri takes its one argument from index 0 through
	 * Runtime.toString and returns the URI it stored, which may have been rewritten.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "get_isLinearVPAID":
			{
				return this.get_isLinearVPAID();
			}
			
			
			case "set_uri":
			{
				return this.set_uri(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
	}
	
	
	/**
	 * Lists the ten fields plus the computed isLinearVPAID name, ahead of the parent's names.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("isLinearVPAID");
		baseArr.push("scalable");
		baseArr.push("maintainAspectRatio");
		baseArr.push("id");
		baseArr.push("bitrate");
		baseArr.push("apiFramework");
		baseArr.push("type");
		baseArr.push("height");
		baseArr.push("width");
		baseArr.push("delivery");
		baseArr.push("uri");
		super.__hx_getFields(baseArr);
	}
	
	
}
