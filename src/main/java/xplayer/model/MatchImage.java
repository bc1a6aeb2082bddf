/*
 * Holds the small, medium and large image URLs read from a dynamic node; the constructor copies
 * the three fields out by name, and the __hx_ overrides let the Haxe runtime read, write and list
 * them reflectively.
 */
package xplayer.model;

import haxe.lang.HxObject;

/**
 * Handles the URLs of Match images
**/
@SuppressWarnings("unchecked")
public class MatchImage extends HxObject
{
	/** 
	 * small image of match
	**/
	public String smallURL;

	/** 
	 * medium image of match
	**/
	public String mediumURL;

	/** 
	 * large image of match
	**/
	public String largeURL;

	/**
	 * Leaves all three URLs null; used by __hx_createEmpty.
	 */
	public MatchImage(haxe.lang.EmptyObject empty)
	{
	}

	public MatchImage(Object node)
	{
		MatchImage.__hx_ctor_xplayer_model_MatchImage(this, node);
	}

	/**
	 * Each URL is fetched with getField and passed through Runtime.toString; MatchEvent sends both
	 * the event's image node and each stream's image node through here.
	 */
	public static void __hx_ctor_xplayer_model_MatchImage(MatchImage instance, Object node)
	{
		instance.smallURL = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(node, "smallURL", true));
		instance.mediumURL = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(node, "mediumURL", true));
		instance.largeURL = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(node, "largeURL", true));
	}

	public static Object __hx_createEmpty()
	{
		return new MatchImage(haxe.lang.EmptyObject.EMPTY);
	}

	public static Object __hx_create(haxe.root.Array arr)
	{
		// The single array slot is the node to read URLs from.
		return new MatchImage(arr.__get(0));
	}

	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			// Each case converts the value to a string before storing it and returns the
			// unconverted value.
			case "mediumURL":final java.lang.String mediumURL = haxe.lang.Runtime.toString(value);
			{
				this.mediumURL = mediumURL;

				return value;
			}
			case "largeURL":final java.lang.String largeURL = haxe.lang.Runtime.toString(value);
			{
				this.largeURL = largeURL;

				return value;
			}
			case "smallURL":final java.lang.String smallURL = haxe.lang.Runtime.toString(value);
			{
				this.smallURL = smallURL;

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
			case "mediumURL":
			{
				return this.mediumURL;
			}
			case "largeURL":
			{
				return this.largeURL;
			}
			case "smallURL":
			{
				return this.smallURL;
			}
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}

		}
	}


	@Override public void __hx_getFields(haxe.root.Array<String> baseArr)
	{
		baseArr.push("largeURL");
		baseArr.push("mediumURL");
		baseArr.push("smallURL");
		super.__hx_getFields(baseArr);
	}


}
