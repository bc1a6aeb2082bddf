/*
 * Holds one non-linear ad entry from a VAST document. It stores the size and id, the API framework
 * and optional expanded size, the scaling and aspect flags, a minimum suggested duration kept as
 * text, three resource strings, a click-through URL and ad parameters. The full constructor copies
 * its fourteen arguments unchanged, with no defaults. The EmptyObject constructor used by
 * __hx_createEmpty leaves everything at Java defaults. Name-based reads and writes from the haxe
 * runtime go through the __hx_ overrides, where the four boxed optional fields appear in both the
 * Object and double variants. Unmatched names fall to HxObject.
 */
package xplayer.parser.vast.model;

import haxe.lang.HxObject;

public class NonLinear extends HxObject
{
	/**
	 * No assignments run, so width and height stay 0 and every other field stays null until set.
	 */
	public NonLinear(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public NonLinear(int width, int height, java.lang.String id, java.lang.String apiFramework, java.lang.Object expandedHeight, java.lang.Object expandedWidth, java.lang.Object maintainAspectRatio, java.lang.String minSuggestedDuration, java.lang.Object scalable, java.lang.String staticResource, java.lang.String iFrameResource, java.lang.String htmlResource, java.lang.String nonLinearClickThrough, java.lang.String adParameters)
	{
		xplayer.parser.vast.model.NonLinear.__hx_ctor_xplayer_parser_vast_model_NonLinear(this, width, height, id, apiFramework, expandedHeight, expandedWidth, maintainAspectRatio, minSuggestedDuration, scalable, staticResource, iFrameResource, htmlResource, nonLinearClickThrough, adParameters);
	}
	
	
	/**
	 * Stores each argument exactly as given; a null optional field stays null rather than taking a
	 * default.
	 */
	public static void __hx_ctor_xplayer_parser_vast_model_NonLinear(xplayer.parser.vast.model.NonLinear __hx_this, int width, int height, java.lang.String id, java.lang.String apiFramework, java.lang.Object expandedHeight, java.lang.Object expandedWidth, java.lang.Object maintainAspectRatio, java.lang.String minSuggestedDuration, java.lang.Object scalable, java.lang.String staticResource, java.lang.String iFrameResource, java.lang.String htmlResource, java.lang.String nonLinearClickThrough, java.lang.String adParameters)
	{
		__hx_this.width = width;
		__hx_this.height = height;
		__hx_this.id = id;
		__hx_this.apiFramework = apiFramework;
		__hx_this.expandedHeight = expandedHeight;
		__hx_this.expandedWidth = expandedWidth;
		__hx_this.maintainAspectRatio = maintainAspectRatio;
		__hx_this.minSuggestedDuration = minSuggestedDuration;
		__hx_this.scalable = scalable;
		__hx_this.staticResource = staticResource;
		__hx_this.iFrameResource = iFrameResource;
		__hx_this.htmlResource = htmlResource;
		__hx_this.nonLinearClickThrough = nonLinearClickThrough;
		__hx_this.adParameters = adParameters;
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.parser.vast.model.NonLinear(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Array order matches the constructor: 0 width, 1 height, 2 id, 3 apiFramework, 4
	 * expandedHeight, 5 expandedWidth, 6 maintainAspectRatio, 7 minSuggestedDuration, 8 scalable,
	 * 9 staticResource, 10 iFrameResource, 11 htmlResource, 12 nonLinearClickThrough, 13
	 * adParameters. Indexes 0 and 1 go through Runtime.toInt, the boxed fields pass unconverted,
	 * and the rest go through Runtime.toString.
	 */
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.parser.vast.model.NonLinear(((int) (haxe.lang.Runtime.toInt(arr.__get(0))) ), ((int) (haxe.lang.Runtime.toInt(arr.__get(1))) ), haxe.lang.Runtime.toString(arr.__get(2)), haxe.lang.Runtime.toString(arr.__get(3)), arr.__get(4), arr.__get(5), arr.__get(6), haxe.lang.Runtime.toString(arr.__get(7)), arr.__get(8), haxe.lang.Runtime.toString(arr.__get(9)), haxe.lang.Runtime.toString(arr.__get(10)), haxe.lang.Runtime.toString(arr.__get(11)), haxe.lang.Runtime.toString(arr.__get(12)), haxe.lang.Runtime.toString(arr.__get(13)));
	}
	
	
	public int width;
	
	public int height;
	
	public java.lang.String id;
	
	public java.lang.String apiFramework;
	
	/**
	 * Boxed so its absence can be null; the numeric setter stores a Double here.
	 */
	public java.lang.Object expandedHeight;
	
	public java.lang.Object expandedWidth;
	
	public java.lang.Object maintainAspectRatio;
	
	/**
	 * Kept as a string and absent from both double accessors, so numeric access to it falls
	 * through to HxObject.
	 */
	public java.lang.String minSuggestedDuration;
	
	public java.lang.Object scalable;
	
	/**
	 * One of three resource strings stored side by side; nothing in this class chooses among them.
	 */
	public java.lang.String staticResource;
	
	public java.lang.String iFrameResource;
	
	public java.lang.String htmlResource;
	
	public java.lang.String nonLinearClickThrough;
	
	public java.lang.String adParameters;
	
	/**
	 * Handles the six numeric names: width and height are truncated by the int cast (300.6 becomes
	 * 300), while the four boxed fields keep the double as a Double.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "expandedHeight":
			{
				this.expandedHeight = value;
				return value;
			}
			
			
			case "expandedWidth":
			{
				this.expandedWidth = value;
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
	
	
	/**
	 * Accepts all fourteen names: strings pass through Runtime.toString, width and height through
	 * Runtime.toInt, and the boxed fields take the value as given, of whatever type.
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
			
			
			case "apiFramework":
			{
				this.apiFramework = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "expandedHeight":
			{
				this.expandedHeight = value;
				return value;
			}
			
			
			case "expandedWidth":
			{
				this.expandedWidth = value;
				return value;
			}
			
			
			// Unlike the truncating cast in the numeric setter, this path converts an Object with
			// Runtime.toInt.
			case "height":
			{
				this.height = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "htmlResource":
			{
				this.htmlResource = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "iFrameResource":
			{
				this.iFrameResource = haxe.lang.Runtime.toString(value);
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
			
			
			case "minSuggestedDuration":
			{
				this.minSuggestedDuration = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "nonLinearClickThrough":
			{
				this.nonLinearClickThrough = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "scalable":
			{
				this.scalable = value;
				return value;
			}
			
			
			case "staticResource":
			{
				this.staticResource = haxe.lang.Runtime.toString(value);
				return value;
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
	
	
	/**
	 * Returns each field as stored, with width and height boxed as Integer; unknown names go to
	 * HxObject.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "adParameters":
			{
				return this.adParameters;
			}
			
			
			case "apiFramework":
			{
				return this.apiFramework;
			}
			
			
			case "expandedHeight":
			{
				return this.expandedHeight;
			}
			
			
			case "expandedWidth":
			{
				return this.expandedWidth;
			}
			
			
			case "height":
			{
				return this.height;
			}
			
			
			case "htmlResource":
			{
				return this.htmlResource;
			}
			
			
			case "iFrameResource":
			{
				return this.iFrameResource;
			}
			
			
			case "id":
			{
				return this.id;
			}
			
			
			case "maintainAspectRatio":
			{
				return this.maintainAspectRatio;
			}
			
			
			case "minSuggestedDuration":
			{
				return this.minSuggestedDuration;
			}
			
			
			case "nonLinearClickThrough":
			{
				return this.nonLinearClickThrough;
			}
			
			
			case "scalable":
			{
				return this.scalable;
			}
			
			
			case "staticResource":
			{
				return this.staticResource;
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
			case "expandedHeight":
			{
				return haxe.lang.Runtime.toDouble(this.expandedHeight);
			}
			
			
			case "expandedWidth":
			{
				return haxe.lang.Runtime.toDouble(this.expandedWidth);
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
	 * Appends all fourteen field names, this class's before the parent's.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("adParameters");
		baseArr.push("nonLinearClickThrough");
		baseArr.push("htmlResource");
		baseArr.push("iFrameResource");
		baseArr.push("staticResource");
		baseArr.push("scalable");
		baseArr.push("minSuggestedDuration");
		baseArr.push("maintainAspectRatio");
		baseArr.push("expandedWidth");
		baseArr.push("expandedHeight");
		baseArr.push("apiFramework");
		baseArr.push("id");
		baseArr.push("height");
		baseArr.push("width");
		super.__hx_getFields(baseArr);
	}
	
	
}
