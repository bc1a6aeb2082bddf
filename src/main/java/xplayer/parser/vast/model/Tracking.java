/*
 * Pairs a tracking event with the URI recorded for it, the element type of Linear.trackingEvents.
 * Both fields are set by the constructor or by name through __hx_setField. The class has no
 * numeric fields, so it keeps the inherited double accessors.
 */
package xplayer.parser.vast.model;

import haxe.lang.HxObject;

public class Tracking extends HxObject
{
	public Tracking(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Stores both values as given, including null.
	 */
	public Tracking(xplayer.parser.vast.model.Event event, java.lang.String uri)
	{
		xplayer.parser.vast.model.Tracking.__hx_ctor_xplayer_parser_vast_model_Tracking(this, event, uri);
	}
	
	
	public static void __hx_ctor_xplayer_parser_vast_model_Tracking(xplayer.parser.vast.model.Tracking __hx_this, xplayer.parser.vast.model.Event event, java.lang.String uri)
	{
		__hx_this.event = event;
		__hx_this.uri = uri;
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.parser.vast.model.Tracking(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Casts index 0 to Event and converts index 1 with Runtime.toString.
	 */
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.parser.vast.model.Tracking(((xplayer.parser.vast.model.Event) (arr.__get(0)) ), haxe.lang.Runtime.toString(arr.__get(1)));
	}
	
	
	public xplayer.parser.vast.model.Event event;
	
	public java.lang.String uri;
	
	/**
	 * The event value is cast without conversion, so a non-null value of another type throws
	 * ClassCastException here.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "event":
			{
				this.event = ((xplayer.parser.vast.model.Event) (value) );
				return value;
			}
			
			
			case "uri":
			{
				this.uri = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "event":
			{
				return this.event;
			}
			
			
			case "uri":
			{
				return this.uri;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Adds uri and event ahead of the parent's names.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("uri");
		baseArr.push("event");
		super.__hx_getFields(baseArr);
	}
	
	
}
