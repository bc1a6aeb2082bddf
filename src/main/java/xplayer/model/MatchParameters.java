/*
 * Parses player options for a match from a JSON node: plain fields go through
 * Json2Primitive.nodeToObject, while the two multicam image entries are named in that call and
 * then built as MatchImageURLs objects of their own. The __hx_ overrides give reflective access to
 * the seven fields, converting booleans with Runtime.toBool and the type with Runtime.toString.
 */
package xplayer.model;

import haxe.lang.HxObject;
import haxe.root.Reflect;

import xplayer.parser.json.Json2Primitive;

@SuppressWarnings("unchecked")
public class MatchParameters extends HxObject
{
	public String type;

	public boolean enableStartOver;

	/** 
	 * Show the Tutorial?
	**/
	public boolean showTutorial;

	/** 
	 * Enable or disable the Mosaic button
	**/
	public boolean mosaicButtonEnabled;

	/** 
	 * Multicam Background
	**/
	public MatchImageURLs multicamBackground;

	/** 
	 * Multicam Sponsor image
	**/
	public MatchImageURLs multicamSponsor;

	/** 
	 * Is the match on Air
	**/
	public boolean isOnAir;

	/**
	 * Leaves flags false and references null; used by __hx_createEmpty.
	 */
	public MatchParameters(haxe.lang.EmptyObject empty)
	{
	}

	public MatchParameters(Object json)
	{
		MatchParameters.__hx_ctor_xplayer_model_MatchParameters(this, json);
	}

	public static void __hx_ctor_xplayer_model_MatchParameters(MatchParameters instance, Object json)
	{
		// A null node leaves every field at its Java default: false flags and null type and
		// images.
		if (( json != null ))
		{
			// The list names the keys that are handled separately below.
			Json2Primitive.nodeToObject(json, instance, new haxe.root.Array<String>(new String[]{"multicamBackground", "multicamSponsor"}));
			// Only present keys are wrapped, so a node without multicamBackground keeps that field
			// null; a key present with a null value still gives a MatchImageURLs, whose
			// constructor then leaves all its URLs null.
			if (Reflect.hasField(json, "multicamBackground"))
			{
				instance.multicamBackground = new xplayer.model.MatchImageURLs(haxe.lang.Runtime.getField(json, "multicamBackground", true));
			}
			if (Reflect.hasField(json, "multicamSponsor"))
			{
				instance.multicamSponsor = new xplayer.model.MatchImageURLs(haxe.lang.Runtime.getField(json, "multicamSponsor", true));
			}
		}
	}

	public static Object __hx_createEmpty()
	{
		return new MatchParameters(haxe.lang.EmptyObject.EMPTY);
	}

	public static Object __hx_create(haxe.root.Array arr)
	{
		return new MatchParameters(arr.__get(0));
	}

	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			// Cast rather than converted, so a raw JSON object here throws ClassCastException;
			// only a MatchImageURLs or null can be stored.
			case "multicamBackground":final xplayer.model.MatchImageURLs multicamBackground = (xplayer.model.MatchImageURLs) (java.lang.Object) value;
			{
				this.multicamBackground = multicamBackground;

				return value;
			}
			// Booleans go through Runtime.toBool, and the unconverted value is returned.
			case "mosaicButtonEnabled":final boolean mosaicButtonEnabled = haxe.lang.Runtime.toBool(value);
			{
				this.mosaicButtonEnabled = mosaicButtonEnabled;

				return value;
			}
			case "showTutorial":final boolean showTutorial = haxe.lang.Runtime.toBool(value);
			{
				this.showTutorial = showTutorial;

				return value;
			}
			case "enableStartOver":final boolean enableStartOver = haxe.lang.Runtime.toBool(value);
			{
				this.enableStartOver = enableStartOver;

				return value;
			}
			case "type":final java.lang.String type = haxe.lang.Runtime.toString(value);
			{
				this.type = type;

				return value;
			}
			case "multicamSponsor":final xplayer.model.MatchImageURLs multicamSponsor = (xplayer.model.MatchImageURLs) (java.lang.Object) value;
			{
				this.multicamSponsor = multicamSponsor;

				return value;
			}
			case "isOnAir":final boolean isOnAir = haxe.lang.Runtime.toBool(value);
			{
				this.isOnAir = isOnAir;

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
			case "multicamBackground":
			{
				return this.multicamBackground;
			}
			case "mosaicButtonEnabled":
			{
				return this.mosaicButtonEnabled;
			}
			case "showTutorial":
			{
				return this.showTutorial;
			}
			case "enableStartOver":
			{
				return this.enableStartOver;
			}
			case "type":
			{
				return this.type;
			}
			case "multicamSponsor":
			{
				return this.multicamSponsor;
			}
			case "isOnAir":
			{
				return this.isOnAir;
			}
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}

		}
	}


	/**
	 * Lists all seven fields for reflection.
	 */
	@Override public void __hx_getFields(haxe.root.Array<String> baseArr)
	{
		baseArr.push("showTutorial");
		baseArr.push("mosaicButtonEnabled");
		baseArr.push("multicamSponsor");
		baseArr.push("multicamBackground");
		baseArr.push("type");
		baseArr.push("isOnAir");
		baseArr.push("enableStartOver");
		super.__hx_getFields(baseArr);
	}


}
