/*
 * Models a playlist read from a dictionary-like object that answers get by key, with its videos
 * given as an indexed collection that answers size and get. The constructor turns each video entry
 * into a PlaylistItem and keeps the items in order in videos. The index accessors, the watId
 * search and the computed videoCount all read that list and treat a null list as empty.
 * get_xitiPageName composes a page name from programName and title, and the __hx_ methods expose
 * fields, computed properties and methods by name to the Haxe runtime.
 */
package xplayer.model;

import haxe.lang.HxObject;

public class Playlist extends HxObject
{
	/**
	 * Same value the constructor uses when advertisingMinGapTime is absent.
	 */
	public static int DEFAULT_MIN_GAP_TIME = 120;

	public Playlist(haxe.lang.EmptyObject empty)
	{
	}


	public Playlist(java.lang.Object playlistDictionary)
	{
		xplayer.model.Playlist.__hx_ctor_xplayer_model_Playlist(this, playlistDictionary);
	}


	public static void __hx_ctor_xplayer_model_Playlist(xplayer.model.Playlist self, java.lang.Object playlistDictionary)
	{
		if (playlistDictionary != null)
		{
			// The dictionary is queried only through dynamic calls to get, so any object that
			// exposes get(key) works here.
			self.iD = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"id"})));

			if (haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"advertisingMinGapTime"})) != null)
			{
				// The value is read a second time, turned into a string and parsed, so a string
				// "90" and a number 90 both give 90.
				self.advertisingMinGapTime = haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"advertisingMinGapTime"})))));
			}
			else
			{
				self.advertisingMinGapTime = 120;
			}

			self.title = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"title"})));
			self.programName = haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"programName"})));

			// videos is expected to answer size and get(index); items are fetched by position from
			// 0 to size - 1.
			java.lang.Object videos = haxe.lang.Runtime.callField(playlistDictionary, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"videos"}));

			int nVideos = haxe.lang.Runtime.toInt(haxe.lang.Runtime.callField(videos, "size", null));

			self.videos = new haxe.root.Array<xplayer.model.PlaylistItem>();
			{
				int position = 0;

				while (position < nVideos)
				{
					int k = position++;

					xplayer.model.PlaylistItem video = (new xplayer.model.PlaylistItem(haxe.lang.Runtime.callField(videos, "get", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{Integer.valueOf(k)}))));
					self.videos.push(video);
				}
			}
		}
	}


	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.model.Playlist(haxe.lang.EmptyObject.EMPTY);
	}


	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.model.Playlist(arr.__get(0));
	}


	public int get_videoCount()
	{
		// Falls back to 0 when videos is null, as after empty-object construction or a null
		// dictionary, so the index accessors below return null instead of dereferencing null.
		return this.videos != null ? this.videos.length : 0;
	}


	public java.lang.String get_title()
	{
		return this.title;
	}


	public java.lang.String getWatIdAtIndex(int index)
	{
		// Bounds check: with 3 videos, indexes 0 to 2 return a value, while -1 or 3 return null.
		if (index >= 0 && index < this.get_videoCount())
		{
			return this.videos.__get(index).watId;
		}
		return null;
	}


	public java.lang.String getAdsUrlAtIndex(int index)
	{
		if (index >= 0 && index < this.get_videoCount())
		{
			return this.videos.__get(index).adsUrl;
		}
		return null;
	}


	public xplayer.model.PlaylistItem getItemAtIndex(int index)
	{
		if (index >= 0 && index < this.get_videoCount())
		{
			return this.videos.__get(index);
		}
		return null;
	}


	/**
	 * Linear scan that returns true on the first item whose watId equals the argument under the
	 * runtime's value comparison; an empty or null list gives false.
	 */
	public boolean containsWatId(java.lang.String watId)
	{
		if (this.get_videoCount() > 0)
		{
			{
				int position = 0;
				int videoTotal = this.videos.length;

				while (position < videoTotal)
				{
					int i = position++;

					if (haxe.lang.Runtime.valEq(this.videos.__get(i).watId, watId))
					{
						return true;
					}
				}
			}
		}
		return false;
	}


	public java.lang.String get_xitiPageName()
	{
		// The fallback is written back into the field, so later reads of programName also see
		// unknown.
		if (this.programName == null)
		{
			this.programName = "unknown";
		}
		// The program part is formatted with a dash separator and the title part with a null
		// separator before the fixed segments are joined.
		return "programmes::" + xplayer.util.StringTools.xiti(this.programName, "-") + "::playlist::" + xplayer.util.StringTools.xiti(this.title, null);
	}


	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		{
			// The cast truncates numeric writes to int; a write to videoCount goes to the stored
			// field, not to the list.
			switch (field)
			{
				case "advertisingMinGapTime":
				{
					this.advertisingMinGapTime = ((int) (value) );
					return value;
				}


				case "videoCount":
				{
					this.videoCount = ((int) (value) );
					return value;
				}


				default:
				{
					return super.__hx_setField_f(field, value, handleProperties);
				}

			}
		}
	}


	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		{
			switch (field)
			{
				case "advertisingMinGapTime":
				{
					this.advertisingMinGapTime = haxe.lang.Runtime.toInt(value);
					return value;
				}


				case "iD":
				{
					this.iD = haxe.lang.Runtime.toString(value);
					return value;
				}


				case "programColor":
				{
					this.programColor = haxe.lang.Runtime.toString(value);
					return value;
				}


				case "programName":
				{
					this.programName = haxe.lang.Runtime.toString(value);
					return value;
				}


				case "title":
				{
					this.title = haxe.lang.Runtime.toString(value);
					return value;
				}


				case "videoCount":
				{
					this.videoCount = haxe.lang.Runtime.toInt(value);
					return value;
				}


				case "videos":
				{
					this.videos = ((haxe.root.Array<xplayer.model.PlaylistItem>) (haxe.root.Array) (value));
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
				case "advertisingMinGapTime":
				{
					return this.advertisingMinGapTime;
				}


				case "containsWatId":
				{
					// A method name read as a field yields a Closure bound to this instance, which
					// can be invoked later by name.
					return (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("containsWatId")));
				}


				case "get_title":
				{
					return (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_title")));
				}


				case "get_videoCount":
				{
					return (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_videoCount")));
				}


				case "get_xitiPageName":
				{
					return (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_xitiPageName")));
				}


				case "getAdsUrlAtIndex":
				{
					return (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("getAdsUrlAtIndex")));
				}


				case "getItemAtIndex":
				{
					return (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("getItemAtIndex")));
				}


				case "getWatIdAtIndex":
				{
					return (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("getWatIdAtIndex")));
				}


				case "iD":
				{
					return this.iD;
				}


				case "programColor":
				{
					return this.programColor;
				}


				case "programName":
				{
					return this.programName;
				}


				case "title":
				{
					return this.title;
				}


				case "videoCount":
				{
					// With handleProperties set the value is computed from the list; without it
					// the stored field is returned, and this class writes that field only through
					// the reflective setters.
					return handleProperties ? Integer.valueOf(this.get_videoCount()) : Integer.valueOf(this.videoCount);
				}


				case "videos":
				{
					return this.videos;
				}


				case "xitiPageName":
				{
					// Always computed, whatever handleProperties says, so reading this name can
					// set programName to unknown.
					return this.get_xitiPageName();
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
			switch (field)
			{
				case "advertisingMinGapTime":
				{
					return ((double) (this.advertisingMinGapTime) );
				}


				case "videoCount":
				{
					return handleProperties ? (((double) (this.get_videoCount()) )) : (((double) (this.videoCount) ));
				}


				default:
				{
					return super.__hx_getField_f(field, throwErrors, handleProperties);
				}

			}
		}
	}


	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		{
			switch (field)
			{
				case "containsWatId":
				{
					// Arguments are taken from the dynamic array and converted to the declared
					// parameter types before the direct call.
					return this.containsWatId(haxe.lang.Runtime.toString(dynargs.__get(0)));
				}


				case "get_title":
				{
					return this.get_title();
				}


				case "get_videoCount":
				{
					return this.get_videoCount();
				}


				case "get_xitiPageName":
				{
					return this.get_xitiPageName();
				}


				case "getAdsUrlAtIndex":
				{
					return this.getAdsUrlAtIndex(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				}


				case "getItemAtIndex":
				{
					return this.getItemAtIndex(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				}


				case "getWatIdAtIndex":
				{
					return this.getWatIdAtIndex(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				}


				default:
				{
					return super.__hx_invokeField(field, dynargs);
				}

			}
		}
	}


	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Lists the data and property names, including the computed xitiPageName, but none of the
		// method names.
		baseArr.push("xitiPageName");
		baseArr.push("programColor");
		baseArr.push("programName");
		baseArr.push("advertisingMinGapTime");
		baseArr.push("videoCount");
		baseArr.push("videos");
		baseArr.push("title");
		baseArr.push("iD");
		super.__hx_getFields(baseArr);
	}



	public haxe.root.Array<xplayer.model.PlaylistItem> videos;

	/**
	 * Kept apart from the list length; the constructor never sets it, so it stays 0 unless
	 * assigned reflectively.
	 */
	public int videoCount;

	public int advertisingMinGapTime;

	public java.lang.String title;

	public java.lang.String programName;

	/**
	 * The constructor never fills this field; it is set only through __hx_setField.
	 */
	public java.lang.String programColor;

	public java.lang.String iD;

}
