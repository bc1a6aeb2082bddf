/*
 * Builds a match event from loosely typed input: the constructor parses the date string, maps the
 * type name onto MatchEventType, wraps the image node in MatchImage and turns each raw stream
 * object into a MatchStream. streamWatId then picks one of those streams by index and returns its
 * id only once the stream's availability date has passed. The __hx_ methods expose the same seven
 * fields to the Haxe runtime by name, so reflective reads, writes, calls and field listings see
 * the values the constructor set.
 */
package xplayer.model;

import haxe.lang.HxObject;

import xplayer.util.DateTools;

@SuppressWarnings("unchecked")
public class MatchEvent extends HxObject
{
	public MatchEventType type;

	public haxe.root.Date date;

	public String title;

	public MatchImage image;

	public String timeString;

	public String playerName;

	public haxe.root.Array<MatchStream> streams;

	/**
	 * Leaves every field null; __hx_createEmpty uses this to make an instance without running the
	 * parsing constructor.
	 */
	public MatchEvent(haxe.lang.EmptyObject empty)
	{
	}

	public MatchEvent(String date, String title, String type, Object image, haxe.root.Array streams, String timeString, String playerName)
	{
		MatchEvent.__hx_ctor_xplayer_model_MatchEvent(this, date, title, type, image, streams, timeString, playerName);
	}

	public static void __hx_ctor_xplayer_model_MatchEvent(MatchEvent instance, String date, String title, String type, Object image, haxe.root.Array streams, String timeString, String playerName)
	{
		instance.date = DateTools.getDate(date);
		instance.title = title;
		// The type string must name a MatchEventType constructor that takes no arguments, since
		// createEnum is given null for the parameters.
		instance.type = ((MatchEventType)(haxe.root.Type.createEnum(((java.lang.Class) (java.lang.Object) xplayer.model.MatchEventType.class)  , type, null)) );
		instance.image = new xplayer.model.MatchImage(image);
		instance.timeString = timeString;
		instance.playerName = playerName;
		// streams is always a fresh array, so a null streams argument gives an empty list and
		// streamWatId still has a length to test.
		instance.streams = new haxe.root.Array<MatchStream>();
		if (( streams != null ))
		{
			int i = 0;
			haxe.root.Array<Object> streamList = streams;
			while (( i < streamList.length ))
			{
				Object stream = streamList.__get(i);
				 ++i;
				// The zero date marks a stream without availability date
				String availability;
				// Compared as a value through Runtime.eq; any other availability is converted with
				// toString and parsed below.
				if (( ! (haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(stream, "availability", true), "0001-01-01T00:00:00Z")) ))
				{
					availability = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(stream, "availability", true));
				}
				else
				{
					availability = "";
				}
				// Each stream gets an empty recorder and its own MatchImage, and its availability
				// string, possibly empty, goes through the same DateTools.getDate as the event
				// date.
				MatchStream matchStream = new MatchStream(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(stream, "watID", true)), haxe.lang.Runtime.toString(""), new MatchImage(haxe.lang.Runtime.getField(stream, "image", true)), DateTools.getDate(availability));
				instance.streams.push(matchStream);
			}
		}
	}

	public static Object __hx_createEmpty()
	{
		return new MatchEvent(haxe.lang.EmptyObject.EMPTY);
	}

	public static Object __hx_create(haxe.root.Array arr)
	{
		// Array slots follow the constructor order: date, title, type, image, streams, timeString,
		// playerName.
		return new MatchEvent(haxe.lang.Runtime.toString(arr.__get(0)), haxe.lang.Runtime.toString(arr.__get(1)), haxe.lang.Runtime.toString(arr.__get(2)), arr.__get(3), ((haxe.root.Array<Object>)(haxe.root.Array<Object>) (haxe.root.Array<Object>) arr.__get(4)), haxe.lang.Runtime.toString(arr.__get(5)), haxe.lang.Runtime.toString(arr.__get(6)));
	}

	/**
	 * Returns the id of the stream at index streamId when it can be played now, otherwise null. A
	 * null availability counts as available; otherwise both times are divided by 1000 and
	 * compared, so an availability of 1,000,000 ms against a clock at 999,500 ms gives 1000.0 >
	 * 999.5 and null, while any time at or before now passes. An index at or past the stream
	 * count, or an empty id, also gives null.
	 */
	public String streamWatId(int streamId)
	{
		if (( streamId < this.streams.length ))
		{
			MatchStream stream = this.streams.__get(streamId);
			haxe.root.Date availability = stream.availability;
			boolean needCheckAvailability = ( availability != null );
			boolean isAvailable = ( needCheckAvailability == false );
			if (needCheckAvailability)
			{
				double availableDate = ((double) (( ((double) ((double) (availability.date.getTime())) ) / 1000.0 )) );
				haxe.root.Date currentDate = haxe.root.Date.now();
				isAvailable = ( availableDate <= ((double) (( ((double) ((double) (currentDate.date.getTime())) ) / 1000.0 )) ) );
			}
			// Reached when no check was needed or the check passed.
			if (( ! (( needCheckAvailability && ( ! (isAvailable) )  ))  ))
			{
				if (( ( stream != null ) &&( ((int) (stream.watId.length()) ) != 0 ) ))
				{
					return stream.watId;
				}
			}
		}
		return null;
	}

	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			// Object-typed fields are cast, not converted, so a value of the wrong type throws
			// ClassCastException; the cast value is returned.
			case "streams":final Object streams = value;
			{
				return this.streams = ((haxe.root.Array<MatchStream>)streams);
			}
			case "date":final Object date = value;
			{
				return this.date = ((haxe.root.Date)date);
			}
			case "type":final Object type = value;
			{
				return this.type = ((MatchEventType)type);
			}
			case "image":final Object image = value;
			{
				return this.image = ((MatchImage)image);
			}
			case "title":final Object title = value;
			{
				// Strings are converted with Runtime.toString, but the original value is returned.
				this.title = haxe.lang.Runtime.toString(title);

				return value;
			}
			case "timeString":final Object timeString = value;
			{
				this.timeString = haxe.lang.Runtime.toString(timeString);

				return value;
			}
			case "playerName":final Object playerName = value;
			{
				this.playerName = haxe.lang.Runtime.toString(playerName);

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
			case "streamWatId":
			{
				// Returns a closure bound to this instance so dynamic code can call streamWatId
				// later; the call itself is dispatched through __hx_invokeField.
				return ((haxe.lang.Function) (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("streamWatId")) ));
			}
			case "streams":
			{
				return this.streams;
			}
			case "date":
			{
				return this.date;
			}
			case "type":
			{
				return this.type;
			}
			case "image":
			{
				return this.image;
			}
			case "title":
			{
				return this.title;
			}
			case "timeString":
			{
				return this.timeString;
			}
			case "playerName":
			{
				return this.playerName;
			}
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}

		}
	}


	@Override public Object __hx_invokeField(String field, haxe.root.Array dynargs)
	{
		// Matches on the name's hash code first and then confirms with equals, so a different name
		// with the same hash falls through to the superclass.
		switch (field.hashCode())
		{
			case 1619538437:
			{
				if (field.equals("streamWatId")) 
				{
					// The single dynamic argument is converted with Runtime.toInt before the typed
					// call.
					return this.streamWatId(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				}
				else
				{
					return super.__hx_invokeField(field, dynargs);
				}
			}
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}

		}
	}


	@Override public void __hx_getFields(haxe.root.Array<String> baseArr)
	{
		// Lists only the stored fields for reflection; the method streamWatId is not included.
		baseArr.push("streams");
		baseArr.push("type");
		baseArr.push("image");
		baseArr.push("playerName");
		baseArr.push("timeString");
		baseArr.push("title");
		baseArr.push("date");
		super.__hx_getFields(baseArr);
	}


}
