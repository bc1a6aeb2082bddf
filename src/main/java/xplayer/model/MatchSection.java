/*
 * Marks a point in a match: a parsed date paired with a MatchStatus named by a string. get_time
 * exposes the date's getTime value, and from subtracts another section's time from this one, so
 * sections can be measured against each other. A read-only time property is reachable by name
 * through __hx_getField and __hx_getField_f, both of which call get_time.
 */
package xplayer.model;

import haxe.lang.HxObject;

import xplayer.util.DateTools;

@SuppressWarnings("unchecked")
public class MatchSection extends HxObject
{
	public MatchStatus type;

	public haxe.root.Date date;

	/**
	 * Gets the time of the section's date
	*/
	public double get_time()
	{
		// Throws NullPointerException when date is null, as in an instance made by
		// __hx_createEmpty.
		return this.date.date.getTime();
	}

	public MatchSection(haxe.lang.EmptyObject empty)
	{
	}

	public MatchSection(String date, String type)
	{
		MatchSection.__hx_ctor_xplayer_model_MatchSection(this, date, type);
	}

	public static void __hx_ctor_xplayer_model_MatchSection(MatchSection instance, String date, String type)
	{
		instance.date = DateTools.getDate(date);
		// type must name a MatchStatus constructor without arguments, since createEnum receives
		// null parameters.
		instance.type = ((MatchStatus)(haxe.root.Type.createEnum(((java.lang.Class) (java.lang.Object) xplayer.model.MatchStatus.class)  , type, null)) );
	}

	public static Object __hx_createEmpty()
	{
		return new MatchSection(haxe.lang.EmptyObject.EMPTY);
	}

	public static Object __hx_create(haxe.root.Array arr)
	{
		return new MatchSection(haxe.lang.Runtime.toString(arr.__get(0)), haxe.lang.Runtime.toString(arr.__get(1)));
	}

	/**
	 * Positive when this section is later than delta: a section at time 5000 measured from one at
	 * 2000 gives 3000.
	 */
	public double from(MatchSection delta)
	{
		return ( this.get_time() - delta.get_time() );
	}

	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "date":final Object date = value;
			{
				return this.date = ((haxe.root.Date)date);
			}
			case "type":final Object type = value;
			{
				return this.type = ((MatchStatus)type);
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
			case "from":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("from")) ));
			}
			case "date":
			{
				return this.date;
			}
			case "type":
			{
				return this.type;
			}
			// time has no stored field; each read recomputes it from date.
			case "time":
			{
				return this.get_time();
			}
			case "get_time":
			{
				return ((haxe.lang.Function) (new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_time")) ));
			}
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}

		}
	}


	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		// Matches the hash and then uses equals, so only the exact name time is answered here.
		switch (field.hashCode())
		{
			case 3560141:
			{
				if (field.equals("time")) 
				{
					return this.get_time();
				}
				else
				{
					return super.__hx_getField_f(field, throwErrors, handleProperties);
				}
			}
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}

		}
	}


	@Override public Object __hx_invokeField(String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "from":
			{
				// The argument is cast directly to MatchSection, so any other type throws
				// ClassCastException.
				return this.from(((xplayer.model.MatchSection)(xplayer.model.MatchSection) dynargs.__get(0)));
			}
			case "get_time":
			{
				return this.get_time();
			}
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}

		}
	}


	@Override public void __hx_getFields(haxe.root.Array<String> baseArr)
	{
		// time is listed even though it is computed, so reflective field listings include it.
		baseArr.push("time");
		baseArr.push("type");
		baseArr.push("date");
		super.__hx_getFields(baseArr);
	}


}
