/*
 * Wraps a HaxeRequest as an HTTP client object with onData, onError and onStatus function fields.
 * The constructor first fills those fields with shared default functions. It then creates the
 * request for the URL and registers three adapter functions with it, each given a one-element
 * array that holds this object. setHeader, setPostData, request and get_url forward straight to
 * the wrapped request. The field-reflection overrides let dynamic code read, write and invoke
 * these members by name.
 */
package xplayer.android.platform;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

import tv.wat.playersdk.haxe.HaxeRequest;

public class Http extends haxe.lang.HxObject
{
	public Http(final haxe.lang.EmptyObject empty)
	{
	} //new
	
	public Http(final String url)
	{
		Http.__hx_ctor_xplayer_android_platform_Http(this, url);
	} //new
	
	public static void __hx_ctor_xplayer_android_platform_Http(final Http __hx_this, final String url)
	{
		// default callbacks are shared instances, created on first use
		Http___hx_ctor_xplayer_android_platform_Http_55__Fun statusCallback;
		// Each default is cached in that class's static __hx_current, so every Http built here
		// shares the same function object. Replacing the field on one instance does not change the
		// cached default.
		if (Http___hx_ctor_xplayer_android_platform_Http_55__Fun.__hx_current != null) {
			statusCallback = Http___hx_ctor_xplayer_android_platform_Http_55__Fun.__hx_current;
		} else {
			statusCallback = new Http___hx_ctor_xplayer_android_platform_Http_55__Fun();
			Http___hx_ctor_xplayer_android_platform_Http_55__Fun.__hx_current = statusCallback;
		}
		__hx_this.onStatus = statusCallback;
		
		Http___hx_ctor_xplayer_android_platform_Http_54__Fun errorCallback;
		if (Http___hx_ctor_xplayer_android_platform_Http_54__Fun.__hx_current != null) {
			errorCallback = Http___hx_ctor_xplayer_android_platform_Http_54__Fun.__hx_current;
		} else {
			errorCallback = new Http___hx_ctor_xplayer_android_platform_Http_54__Fun();
			Http___hx_ctor_xplayer_android_platform_Http_54__Fun.__hx_current = errorCallback;
		}
		__hx_this.onError = errorCallback;
		
		Http___hx_ctor_xplayer_android_platform_Http_53__Fun dataCallback;
		if (Http___hx_ctor_xplayer_android_platform_Http_53__Fun.__hx_current != null) {
			dataCallback = Http___hx_ctor_xplayer_android_platform_Http_53__Fun.__hx_current;
		} else {
			dataCallback = new Http___hx_ctor_xplayer_android_platform_Http_53__Fun();
			Http___hx_ctor_xplayer_android_platform_Http_53__Fun.__hx_current = dataCallback;
		}
		__hx_this.onData = dataCallback;
		
		// The adapters receive this one-element array rather than the object itself, and read this
		// Http from slot 0.
		final Array<Http> thisRef = new Array<Http>(new Http[] { __hx_this });
		// The address is kept only in the request; get_url reads it back from there, and the url
		// field is left unassigned.
		__hx_this._request = new HaxeRequest(Runtime.toString(url));
		__hx_this._request.setOnData(new Http___hx_ctor_xplayer_android_platform_Http_32__Fun(thisRef));
		__hx_this._request.setOnError(new Http___hx_ctor_xplayer_android_platform_Http_33__Fun(thisRef));
		__hx_this._request.setOnStatus(new Http___hx_ctor_xplayer_android_platform_Http_34__Fun(thisRef));
	}
	
	public static Object __hx_createEmpty()
	{
		return new Http(haxe.lang.EmptyObject.EMPTY);
	}
	
	public static Object __hx_create(final Array arr)
	{
		// Reflective creation takes the URL from the first array element and converts it with
		// Runtime.toString.
		return new Http(Runtime.toString(arr.__get(0)));
	}
	
	public String get_url()
	{
		return this._request.getURL();
	}
	
	public void setHeader(final String name, final String value)
	{
		this._request.setHeader(name, value);
	}
	
	public void setPostData(final String postData)
	{
		this._request.setPostData(postData);
	}
	
	public void request(final Object post)
	{
		// A null post argument becomes false before Runtime.toBool, so request(null) behaves
		// exactly like request(false).
		Object param = post;
		if (param == null)
			param = false;
		this._request.request(Runtime.toBool(param));
	}
	
	public HaxeRequest _request;
	public Function onData;
	public Function onStatus;
	public Function onError;
	public String url;
	
	/**
	 * Writes known fields by name and returns the stored value; names that match no case fall
	 * through to the parent's __hx_setField.
	 */
	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties)
	{
		boolean __temp_executeDef4 = true;
		switch (field) {
			case "onError":
			{
				this.onError = (Function) value;
				return value;
			} //case
			
			case "onData":
			{
				this.onData = (Function) value;
				return value;
			} //case
			
			case "_request":
			{
				this._request = (HaxeRequest) value;
				return value;
			} //case
			
			case "url":
			{
				this.url = Runtime.toString(value);
				return value;
			} //case
			
			case "onStatus":
			{
				this.onStatus = (Function) value;
				return value;
			} //case
			
			default:
			{
				break;
			}
		}
		if (!__temp_executeDef4)
			throw null;
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties)
	{
		boolean __temp_executeDef4 = true;
		
		switch (field) {
			case "setPostData":
			{
				// Method names yield closures bound to this object, so calling one later acts on
				// this instance.
				return new haxe.lang.Closure(this, Runtime.toString("setPostData"));
			} //case
			
			case "onError":
			{
				return this.onError;
			} //case
			
			case "onData":
			{
				return this.onData;
			} //case
			
			case "_request":
			{
				return this._request;
			} //case
			
			case "get_url":
			{
				return new haxe.lang.Closure(this, Runtime.toString("get_url"));
			} //case
			
			case "url":
			{
				// With handleProperties set, url is read through get_url, that is, from the
				// request; without it, the raw url field is returned.
				return (handleProperties) ? (this.get_url()) : this.url;
			} //case
			
			case "setHeader":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setHeader"));
			} //case
			
			case "request":
			{
				return new haxe.lang.Closure(this, Runtime.toString("request"));
			} //case
			
			case "onStatus":
			{
				return this.onStatus;
			} //case
			
			default:
			{
				break;
			}
		}
		if (!__temp_executeDef4)
			throw null;
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	// returns mixed
	@Override
	public Object __hx_invokeField(final String field, final Array dynargs)
	{
		boolean __temp_executeDef4 = true;
		switch (field) {
			case "setPostData":
			{
				__temp_executeDef4 = false;
				this.setPostData(Runtime.toString(dynargs.__get(0)));
				break;
			} //case
			
			case "get_url":
			{
				return this.get_url();
			} //case
			
			case "setHeader":
			{
				__temp_executeDef4 = false;
				this.setHeader(Runtime.toString(dynargs.__get(0)), Runtime.toString(dynargs.__get(1)));
				break;
			} //case
			
			case "request":
			{
				__temp_executeDef4 = false;
				this.request(dynargs.__get(0));
				break;
			} //case
			
			default:
			{
				break;
			}
		}
		if (__temp_executeDef4)
			return super.__hx_invokeField(field, dynargs);
		else
			return null;
	}
	
	@Override
	public void __hx_getFields(final Array<String> baseArr)
	{
		// Adds this class's field names ahead of the names the parent appends, for reflective
		// field listing.
		baseArr.push("onStatus");
		baseArr.push("onError");
		baseArr.push("onData");
		baseArr.push("url");
		baseArr.push("_request");
		super.__hx_getFields(baseArr);
	}
	
}
