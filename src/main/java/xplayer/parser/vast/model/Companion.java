/*
 * Companion holds one companion's pixel size, static, iframe and HTML resources, click-through,
 * alt text, ad parameters, id, API framework, optional expanded size and tracking events. The full
 * constructor copies its arguments into fields, __hx_create builds an instance from a positional
 * array, and __hx_createEmpty leaves every field at its default. The __hx_ methods let the Haxe
 * runtime read and write fields by name, with separate numeric paths for width, height and the two
 * expanded sizes.
 */
package xplayer.parser.vast.model;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

public class Companion extends HxObject
{
	/**
	 * Leaves width and height at 0 and every reference field null.
	 */
	public  Companion(EmptyObject empty)
	{
	}
	
	
	public  Companion(int width, int height, String staticResource, String iFrameResource, String htmlResource, Array<xplayer.parser.vast.model.Tracking> trackingEvents, String companionClickThrough, String altText, String adParameters, String id, String apiFramework, Object expandedHeight, Object expandedWidth)
	{
		xplayer.parser.vast.model.Companion.__hx_ctor_xplayer_parser_vast_model_Companion(this, width, height, staticResource, iFrameResource, htmlResource, trackingEvents, companionClickThrough, altText, adParameters, id, apiFramework, expandedHeight, expandedWidth);
	}
	
	
	/**
	 * Arguments are stored as given. expandedHeight and expandedWidth are untyped Objects and so
	 * can hold null, unlike width and height, which are primitive ints.
	 */
	public static void  __hx_ctor_xplayer_parser_vast_model_Companion(Companion __hx_this, int width, int height, String staticResource, String iFrameResource, String htmlResource, Array<xplayer.parser.vast.model.Tracking> trackingEvents, String companionClickThrough, String altText, String adParameters, String id, String apiFramework, Object expandedHeight, Object expandedWidth)
	{
		__hx_this.width = width;
		__hx_this.height = height;
		__hx_this.staticResource = staticResource;
		__hx_this.iFrameResource = iFrameResource;
		__hx_this.htmlResource = htmlResource;
		__hx_this.trackingEvents = trackingEvents;
		__hx_this.companionClickThrough = companionClickThrough;
		__hx_this.altText = altText;
		__hx_this.adParameters = adParameters;
		__hx_this.id = id;
		__hx_this.apiFramework = apiFramework;
		__hx_this.expandedHeight = expandedHeight;
		__hx_this.expandedWidth = expandedWidth;
	}
	
	
	public static Object  __hx_createEmpty()
	{
		return new Companion(EmptyObject.EMPTY);
	}
	
	
	/**
	 * Index order follows the constructor, with expandedHeight at 11 before expandedWidth at 12.
	 * Slots 0 and 1 go through Runtime.toInt, string slots through Runtime.toString, slot 5 is an
	 * unchecked cast, and 11 and 12 are passed untouched.
	 */
	public static Object  __hx_create(Array arr)
	{
		return new Companion(((int) (Runtime.toInt(arr.__get(0))) ), ((int) (Runtime.toInt(arr.__get(1))) ), Runtime.toString(arr.__get(2)), Runtime.toString(arr.__get(3)), Runtime.toString(arr.__get(4)), ((Array<xplayer.parser.vast.model.Tracking>) (arr.__get(5)) ), Runtime.toString(arr.__get(6)), Runtime.toString(arr.__get(7)), Runtime.toString(arr.__get(8)), Runtime.toString(arr.__get(9)), Runtime.toString(arr.__get(10)), arr.__get(11), arr.__get(12));
	}
	
	
	public String id;
	
	public String iFrameResource;
	
	public String adParameters;
	
	public String companionClickThrough;
	
	public String htmlResource;
	
	public String staticResource;
	
	public int width;
	
	public String altText;
	
	public int height;
	
	public Array<xplayer.parser.vast.model.Tracking> trackingEvents;
	
	public String apiFramework;
	
	public Object expandedWidth;
	
	public Object expandedHeight;
	
	/**
	 * Numeric writes: width and height are narrowed with an int cast that truncates toward zero,
	 * so 300.9 becomes 300, while the expanded sizes keep the full double, boxed. The unconverted
	 * value is returned, and other names go to the superclass.
	 */
	public double  __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "height":
			{
				this.height = ((int) (value) );
				return value;
			}
			
			
			case "expandedHeight":
			{
				this.expandedHeight = value;
				return value;
			}
			
			
			case "width":
			{
				this.width = ((int) (value) );
				return value;
			}
			
			
			case "expandedWidth":
			{
				this.expandedWidth = value;
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Generic writes convert width and height with Runtime.toInt and strings with
	 * Runtime.toString. trackingEvents is cast unchecked and the expanded sizes are stored as
	 * given. Unknown names go to the superclass.
	 */
	public Object  __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "adParameters":
			{
				this.adParameters = Runtime.toString(value);
				return value;
			}
			
			
			case "height":
			{
				this.height = ((int) (Runtime.toInt(value)) );
				return value;
			}
			
			
			case "expandedHeight":
			{
				this.expandedHeight = value;
				return value;
			}
			
			
			case "altText":
			{
				this.altText = Runtime.toString(value);
				return value;
			}
			
			
			case "apiFramework":
			{
				this.apiFramework = Runtime.toString(value);
				return value;
			}
			
			
			case "id":
			{
				this.id = Runtime.toString(value);
				return value;
			}
			
			
			case "width":
			{
				this.width = ((int) (Runtime.toInt(value)) );
				return value;
			}
			
			
			case "htmlResource":
			{
				this.htmlResource = Runtime.toString(value);
				return value;
			}
			
			
			case "iFrameResource":
			{
				this.iFrameResource = Runtime.toString(value);
				return value;
			}
			
			
			case "expandedWidth":
			{
				this.expandedWidth = value;
				return value;
			}
			
			
			case "trackingEvents":
			{
				this.trackingEvents = ((Array<xplayer.parser.vast.model.Tracking>) (value) );
				return value;
			}
			
			
			case "staticResource":
			{
				this.staticResource = Runtime.toString(value);
				return value;
			}
			
			
			case "companionClickThrough":
			{
				this.companionClickThrough = Runtime.toString(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Returns each field by name, with width and height boxed. Names not listed here go to the
	 * superclass.
	 */
	public Object  __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "adParameters":
			{
				return this.adParameters;
			}
			
			
			case "height":
			{
				return this.height;
			}
			
			
			case "expandedHeight":
			{
				return this.expandedHeight;
			}
			
			
			case "altText":
			{
				return this.altText;
			}
			
			
			case "apiFramework":
			{
				return this.apiFramework;
			}
			
			
			case "id":
			{
				return this.id;
			}
			
			
			case "width":
			{
				return this.width;
			}
			
			
			case "htmlResource":
			{
				return this.htmlResource;
			}
			
			
			case "iFrameResource":
			{
				return this.iFrameResource;
			}
			
			
			case "expandedWidth":
			{
				return this.expandedWidth;
			}
			
			
			case "trackingEvents":
			{
				return this.trackingEvents;
			}
			
			
			case "staticResource":
			{
				return this.staticResource;
			}
			
			
			case "companionClickThrough":
			{
				return this.companionClickThrough;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	public double  __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "height":
			{
				return ((double) (this.height) );
			}
			
			
			case "expandedHeight":
			{
				return Runtime.toDouble(this.expandedHeight);
			}
			
			
			case "width":
			{
				return ((double) (this.width) );
			}
			
			
			case "expandedWidth":
			{
				return Runtime.toDouble(this.expandedWidth);
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Appends all thirteen field names in reverse declaration order, then lets the superclass
	 * append its own.
	 */
	public  void __hx_getFields(Array<String> baseArr){
		baseArr.push("expandedWidth");
		baseArr.push("expandedHeight");
		baseArr.push("apiFramework");
		baseArr.push("id");
		baseArr.push("adParameters");
		baseArr.push("altText");
		baseArr.push("companionClickThrough");
		baseArr.push("trackingEvents");
		baseArr.push("htmlResource");
		baseArr.push("iFrameResource");
		baseArr.push("staticResource");
		baseArr.push("height");
		baseArr.push("width");
		super.__hx_getFields(baseArr);
	}
	
	
}
