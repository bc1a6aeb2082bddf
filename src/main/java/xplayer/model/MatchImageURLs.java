/*
 * Keeps one image URL per target screen, from web to several tablet and smartphone densities. The
 * constructor hands this instance and the JSON node to Json2Primitive.nodeToObject to be filled,
 * and the __hx_ setters convert each incoming value to a string, so fields set by name always hold
 * String or null. MatchParameters builds two of these from its multicam keys.
 */
package xplayer.model;

import haxe.lang.HxObject;

/**
 * Handles the URLs of match images (one per platform)
 */
@SuppressWarnings("unchecked")
public class MatchImageURLs extends HxObject
{
	/**
	 * Web image URL; like the others it stays null until set from JSON or by name.
	 */
	public String web;

	/** 
	 * Tablet XHIGH DPI
	**/
	public String tablet_xhdpi;

	/** 
	 * Tablet TV DPI
	**/
	public String tablet_tvdpi;

	/** 
	 * Tablet MDPI DPI
	**/
	public String tablet_mdpi;

	/** 
	 * Smartphone XHigh DPI
	**/
	public String smartphone_xhdpi;

	/** 
	 * Smartphone MDPI DPI
	**/
	public String smartphone_mdpi;

	public MatchImageURLs(haxe.lang.EmptyObject empty)
	{
	}

	public MatchImageURLs(Object json)
	{
		MatchImageURLs.__hx_ctor_xplayer_model_MatchImageURLs(this, json);
	}

	public static void __hx_ctor_xplayer_model_MatchImageURLs(MatchImageURLs instance, Object json)
	{
		// A null node leaves every URL null instead of failing; null is passed as the third
		// argument, where MatchParameters passes a list of its nested keys.
		if (( json != null ))
		{
			xplayer.parser.json.Json2Primitive.nodeToObject(json, instance, null);
		}
	}

	public static Object __hx_createEmpty()
	{
		return new MatchImageURLs(haxe.lang.EmptyObject.EMPTY);
	}

	public static Object __hx_create(haxe.root.Array arr)
	{
		return new MatchImageURLs(arr.__get(0));
	}

	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			// Each case converts with Runtime.toString and returns the original value.
			case "tablet_tvdpi":final java.lang.String tablet_tvdpi = haxe.lang.Runtime.toString(value);
			{
				this.tablet_tvdpi = tablet_tvdpi;

				return value;
			}
			case "tablet_xhdpi":final java.lang.String tablet_xhdpi = haxe.lang.Runtime.toString(value);
			{
				this.tablet_xhdpi = tablet_xhdpi;

				return value;
			}
			case "smartphone_xhdpi":final java.lang.String smartphone_xhdpi = haxe.lang.Runtime.toString(value);
			{
				this.smartphone_xhdpi = smartphone_xhdpi;

				return value;
			}
			case "web":final java.lang.String web = haxe.lang.Runtime.toString(value);
			{
				this.web = web;

				return value;
			}
			case "tablet_mdpi":final java.lang.String tablet_mdpi = haxe.lang.Runtime.toString(value);
			{
				this.tablet_mdpi = tablet_mdpi;

				return value;
			}
			case "smartphone_mdpi":final java.lang.String smartphone_mdpi = haxe.lang.Runtime.toString(value);
			{
				this.smartphone_mdpi = smartphone_mdpi;

				return value;
			}
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}

		}
	}


	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "tablet_tvdpi":
			{
				return this.tablet_tvdpi;
			}
			case "tablet_xhdpi":
			{
				return this.tablet_xhdpi;
			}
			case "smartphone_xhdpi":
			{
				return this.smartphone_xhdpi;
			}
			case "web":
			{
				return this.web;
			}
			case "tablet_mdpi":
			{
				return this.tablet_mdpi;
			}
			case "smartphone_mdpi":
			{
				return this.smartphone_mdpi;
			}
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}

		}
	}


	/**
	 * Lists all six URL fields for reflection, in declaration order.
	 */
	@Override public void __hx_getFields(haxe.root.Array<String> baseArr)
	{
		baseArr.push("web");
		baseArr.push("tablet_xhdpi");
		baseArr.push("tablet_tvdpi");
		baseArr.push("tablet_mdpi");
		baseArr.push("smartphone_xhdpi");
		baseArr.push("smartphone_mdpi");
		super.__hx_getFields(baseArr);
	}


}
