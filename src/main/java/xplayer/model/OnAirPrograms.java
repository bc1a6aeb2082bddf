/*
 * Builds a list of on-air programs from a parsed JSON tree, and fetches that JSON over HTTP for a
 * caller-supplied callback. current picks the production or preproduction listing URL and passes
 * it to fromUrl. fromUrl answers null at once for a null URL; otherwise it sends a request whose
 * data handler parses the body into this class. The constructor reads a refresh interval and a
 * programs array from the tree, and the __hx_ reflective methods map those two field names onto
 * the fields for the Haxe runtime.
 */
package xplayer.model;

import haxe.lang.HxObject;

public class OnAirPrograms extends HxObject
{
	/**
	 * Dotted path into the JSON tree, looked up by Json2Primitive.node2Int.
	 */
	public static String RESOURCE_REFRESH_AFTER = "_links.self.refreshAfter";

	public static String BASE_URL = "http://api.example/2.0/programs";

	public static String BASE_PREPROD_URL = "http://preapi.example/2.0/programs";

	public static String CURRENT_SLOT_URL = BASE_URL + "?onAir";

	public static String CURRENT_SLOT_PREPROD_URL = BASE_PREPROD_URL + "?onAir";

	public OnAirPrograms(haxe.lang.EmptyObject empty)
	{
	}


	public OnAirPrograms(java.lang.Object json)
	{
		OnAirPrograms.__hx_ctor_xplayer_model_OnAirPrograms(this, json);
	}


	public static void __hx_ctor_xplayer_model_OnAirPrograms(xplayer.model.OnAirPrograms self, java.lang.Object json)
	{
		// A null tree leaves refreshAfter at 0 and programs null, while a tree without the refresh
		// node gets 30.
		self.refreshAfter = 0;
		if (json != null)
		{
			java.lang.Object refreshAfterNode = (java.lang.Object) ((java.lang.Object) (xplayer.parser.json.Json2Primitive.node2Int(json, xplayer.model.OnAirPrograms.RESOURCE_REFRESH_AFTER, null)));
			if (refreshAfterNode == null)
			{
				self.refreshAfter = 30;
			}
			else
			{
				self.refreshAfter = haxe.lang.Runtime.toInt(refreshAfterNode);
			}

			// Set before the lookup, so a tree with no programs path still yields an empty list
			// rather than null.
			self.programs = new haxe.root.Array<xplayer.model.Program>();

			haxe.root.Array<java.lang.Object> programs = ((haxe.root.Array<java.lang.Object>) (haxe.root.Array<java.lang.Object>) (xplayer.parser.json.Json2Primitive.checkPath(json, "programs", true)));
			if (programs != null)
			{
				{
					int position = 0;
					int programCount = programs.length;

					while (position < programCount)
					{
						int i = position++;

						// Each JSON element becomes one Program, in source order.
						self.programs.push(new xplayer.model.Program(programs.__get(i)));
					}
				}
			}
		}
	}


	public static void fromUrl(java.lang.String url, haxe.lang.Function onOnAirProgramsLoaded)
	{
		// The callback is boxed in a one-element array so that both handler objects share the same
		// slot.
		haxe.root.Array<haxe.lang.Function> localOnOnAirProgramsLoaded = new haxe.root.Array<haxe.lang.Function>(new haxe.lang.Function[]{onOnAirProgramsLoaded});
		if (url == null)
		{
			localOnOnAirProgramsLoaded.__get(0).__hx_invoke1_o(((double) (0) ), ((xplayer.model.OnAirPrograms) (null)));
		}
		else
		{
			xplayer.util.Http http = (new xplayer.util.Http(haxe.lang.Runtime.toString(url)));
			http.onData = new xplayer.model.OnAirPrograms_fromUrl_175__Fun(localOnOnAirProgramsLoaded);
			http.onError = new xplayer.model.OnAirPrograms_fromUrl_189__Fun(localOnOnAirProgramsLoaded);
			http.request(false);
		}
	}


	public static void current(haxe.lang.Function onOnAirProgramsLoaded, java.lang.Object usePreprod)
	{
		// A null flag means the production URL.
		boolean preprod = (usePreprod == null) ? false : haxe.lang.Runtime.toBool(usePreprod);
		fromUrl(preprod ? (xplayer.model.OnAirPrograms.CURRENT_SLOT_PREPROD_URL) : (xplayer.model.OnAirPrograms.CURRENT_SLOT_URL), onOnAirProgramsLoaded);
	}


	public static java.lang.Object __hx_createEmpty()
	{
		// The empty-object constructor skips all parsing, so the fields keep Java defaults:
		// refreshAfter 0 and programs null.
		return new xplayer.model.OnAirPrograms(haxe.lang.EmptyObject.EMPTY);
	}


	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.model.OnAirPrograms(arr.__get(0));
	}


	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		{
			switch (field.hashCode())
			{
				// The hash only narrows the match and equals confirms the name, so any other name,
				// even one with the same hash, goes to the superclass.
				case -74312767:
				{
					if (field.equals("refreshAfter"))
					{
						// The cast truncates the double, so 12.7 stores 12.
						this.refreshAfter = ((int) (value) );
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
				case "programs":
				{
					this.programs = ((haxe.root.Array<xplayer.model.Program>) (haxe.root.Array) (value));
					return value;
				}


				case "refreshAfter":
				{
					this.refreshAfter = haxe.lang.Runtime.toInt(value);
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
				case "programs":
				{
					return this.programs;
				}


				case "refreshAfter":
				{
					// Returned boxed as an Integer.
					return this.refreshAfter;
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
				case -74312767:
				{
					if (field.equals("refreshAfter"))
					{
						return ((double) (this.refreshAfter) );
					}

					break;
				}
			}
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}


	/**
	 * Only the two data fields are listed before the superclass adds its own.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("programs");
		baseArr.push("refreshAfter");
		super.__hx_getFields(baseArr);
	}



	public int refreshAfter;

	public haxe.root.Array<xplayer.model.Program> programs;

}
