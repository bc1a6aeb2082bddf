/*
 * Holds one playlist video read from a dictionary-like object through dynamic get calls by key.
 * The constructor copies the strings, parses the duration and rewrites the thumbnail prefix. The
 * __hx_ methods then expose the six fields by name to the Haxe runtime, and duration is also
 * reachable through the double-valued accessors.
 */
package xplayer.model;

import haxe.lang.HxObject;

public class PlaylistItem extends HxObject
{

	public PlaylistItem(haxe.lang.EmptyObject empty)
	{
	}


	public PlaylistItem(java.lang.Object playlistDictionary)
	{
		xplayer.model.PlaylistItem.__hx_ctor_xplayer_model_PlaylistItem(this, playlistDictionary);
	}


	public static void __hx_ctor_xplayer_model_PlaylistItem(xplayer.model.PlaylistItem self, java.lang.Object playlistDictionary)
	{
		if (playlistDictionary != null)
		{
			// The identifier is read from the faiTitle key, not from a key named watId, while
			// reflection uses the name watId.
			self.watId = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"faiTitle"})));
			self.title = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"title"})));
			// The value is turned into a string before parsing, so a string "95" and a number 95
			// both give 95.
			self.duration = haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"duration"})))));
			// Stored as adsUrl, though the dictionary key is oasUrl.
			self.adsUrl = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"oasUrl"})));

			self.thumbnail = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"thumbnail"})));
			self.programName = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"programName"})));

			// Runs after the thumbnail is read and replaces every occurrence of the first host
			// prefix with the second, leaving other URLs unchanged.
			self.thumbnail = haxe.root.StringTools.replace(self.thumbnail, "http://pres.", "http://s.");
		}
	}


	public static java.lang.Object __hx_createEmpty()
	{
		// The empty-object constructor runs no parsing, so all strings stay null and duration
		// stays 0.
		return new xplayer.model.PlaylistItem(haxe.lang.EmptyObject.EMPTY);
	}


	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.model.PlaylistItem(arr.__get(0));
	}


	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		{
			switch (field.hashCode())
			{
				// The hash only narrows the match; equals confirms duration, and other names fall
				// through to the superclass.
				case -1992012396:
				{
					if (field.equals("duration"))
					{
						// The cast truncates the value, so 95.9 stores 95.
						this.duration = ((int) (value) );
						return value;
					}

					break;
				}
			}
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}


	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		{
			switch (field)
			{
				case "adsUrl":
				{
					this.adsUrl = haxe.lang.Runtime.toString(value);
					return value;
				}


				case "duration":
				{
					this.duration = haxe.lang.Runtime.toInt(value);
					return value;
				}


				case "programName":
				{
					this.programName = haxe.lang.Runtime.toString(value);
					return value;
				}


				case "thumbnail":
				{
					this.thumbnail = haxe.lang.Runtime.toString(value);
					return value;
				}


				case "title":
				{
					this.title = haxe.lang.Runtime.toString(value);
					return value;
				}


				case "watId":
				{
					this.watId = haxe.lang.Runtime.toString(value);
					return value;
				}


				default:
				{
					return super.__hx_setField(field, value, handleProperties);
				}

			}
		}
	}


	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		{
			switch (field)
			{
				case "adsUrl":
				{
					return this.adsUrl;
				}


				case "duration":
				{
					// Boxed as an Integer for the object-valued path.
					return this.duration;
				}


				case "programName":
				{
					return this.programName;
				}


				case "thumbnail":
				{
					return this.thumbnail;
				}


				case "title":
				{
					return this.title;
				}


				case "watId":
				{
					return this.watId;
				}


				default:
				{
					return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
				}

			}
		}
	}


	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		{
			switch (field.hashCode())
			{
				case -1992012396:
				{
					if (field.equals("duration"))
					{
						return ((double) (this.duration) );
					}

					break;
				}
			}
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}


	/**
	 * The listed names are the field names, which differ from the dictionary keys for watId and
	 * adsUrl.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("programName");
		baseArr.push("duration");
		baseArr.push("adsUrl");
		baseArr.push("thumbnail");
		baseArr.push("title");
		baseArr.push("watId");
		super.__hx_getFields(baseArr);
	}



	public java.lang.String watId;

	public java.lang.String title;

	public int duration;

	public java.lang.String adsUrl;

	public java.lang.String thumbnail;

	public java.lang.String programName;

}
