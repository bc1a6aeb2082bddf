/*
 * Holds one playable stream of a match: an id, a recorder label, an image and an optional
 * availability date. It has no logic of its own; MatchEvent builds instances from raw stream
 * nodes, and its streamWatId reads availability and watId to decide whether to return the id. The
 * __hx_ overrides expose the four fields by name.
 */
package xplayer.model;

import haxe.lang.HxObject;

@SuppressWarnings("unchecked")
public class MatchStream extends HxObject
{
	public String watId;

	/**
	 * Null means no availability limit; streamWatId treats such a stream as available at once.
	 */
	public haxe.root.Date availability;

	public String recorder;

	public MatchImage image;

	public MatchStream(haxe.lang.EmptyObject empty)
	{
	}

	/**
	 * Arguments are stored as given, with no copying or checking.
	 */
	public MatchStream(String watID, String recorder, MatchImage image, haxe.root.Date availability)
	{
		MatchStream.__hx_ctor_xplayer_model_MatchStream(this, watID, recorder, image, availability);
	}

	public static void __hx_ctor_xplayer_model_MatchStream(MatchStream instance, String watID, String recorder, MatchImage image, haxe.root.Date availability)
	{
		instance.watId = watID;
		instance.recorder = recorder;
		instance.image = image;
		instance.availability = availability;
	}

	public static Object __hx_createEmpty()
	{
		return new MatchStream(haxe.lang.EmptyObject.EMPTY);
	}

	public static Object __hx_create(haxe.root.Array arr)
	{
		// Slots follow the constructor order; image and availability are cast, so they must
		// already be a MatchImage and a Date, or null.
		return new MatchStream(haxe.lang.Runtime.toString(arr.__get(0)), haxe.lang.Runtime.toString(arr.__get(1)), ((MatchImage)(xplayer.model.MatchImage) arr.__get(2)), ((haxe.root.Date)(haxe.root.Date) arr.__get(3)));
	}

	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "recorder":final java.lang.String recorder = haxe.lang.Runtime.toString(value);
			{
				this.recorder = recorder;

				return value;
			}
			// Object fields are cast and the cast value is returned, while string fields are
			// converted and the original value is returned.
			case "image":final Object image = value;
			{
				return this.image = ((MatchImage)image);
			}
			case "watId":final java.lang.String watId = haxe.lang.Runtime.toString(value);
			{
				this.watId = watId;

				return value;
			}
			case "availability":final Object availability = value;
			{
				return this.availability = ((haxe.root.Date)availability);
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
			case "recorder":
			{
				return this.recorder;
			}
			case "image":
			{
				return this.image;
			}
			case "watId":
			{
				return this.watId;
			}
			case "availability":
			{
				return this.availability;
			}
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}

		}
	}


	/**
	 * Lists the four stored fields for reflection.
	 */
	@Override public void __hx_getFields(haxe.root.Array<String> baseArr)
	{
		baseArr.push("availability");
		baseArr.push("image");
		baseArr.push("recorder");
		baseArr.push("watId");
		super.__hx_getFields(baseArr);
	}


}
