/*
 * Wraps a platform HTTP object behind an object with three replaceable handler fields for status,
 * error and data. Construction installs shared no-op handlers and builds the platform object for
 * the URL. It then hooks forwarding functions onto that object, and each one looks up the
 * wrapper's current handler when it fires, so handlers can be assigned after construction. Header,
 * post-data and request calls pass straight through to the platform object. When the static proxy
 * flag is set, construction also writes the process-wide haxe.Http proxy setting.
 */
package xplayer.util;

import haxe.lang.HxObject;

@SuppressWarnings(value={"rawtypes", "unchecked"})
public class Http extends HxObject
{
	// Builds an instance with no fields set, as __hx_createEmpty does, so onStatus, onError,
	// onData and _http stay null until something assigns them.
	public Http(haxe.lang.EmptyObject empty)
	{
	}
	
	
	// All setup happens in the static constructor helper below.
	public Http(java.lang.String url)
	{
		xplayer.util.Http.__hx_ctor_xplayer_util_Http(this, url);
	}
	
	// Read on every construction. The static block sets it to true, so unless it is changed first,
	// each new wrapper writes the global proxy.
	public static boolean useProxy;
	
	public static java.lang.String TF1_PROXY;
	
	// Object assigned to haxe.Http.PROXY. It has a null auth field, a host field and a port field
	// stored as a float.
	public static java.lang.Object HAXE_TF1_PROXY;
	
	
	public static void __hx_ctor_xplayer_util_Http(xplayer.util.Http __temp_this_1, java.lang.String url)
	{
		// Each default handler is one shared no-op instance, cached in its class's static field
		// and created on first use. Every wrapper shares it, and it holds no state.
		haxe.lang.Function __temp_onStatus_2 = (( xplayer.util.HttpStatusFun.__hx_current != null ) ? xplayer.util.HttpStatusFun.__hx_current : (xplayer.util.HttpStatusFun.__hx_current = new xplayer.util.HttpStatusFun()));
		__temp_this_1.onStatus = __temp_onStatus_2;
		haxe.lang.Function __temp_onError_3 = (( xplayer.util.HttpErrorFun.__hx_current != null ) ? xplayer.util.HttpErrorFun.__hx_current : (xplayer.util.HttpErrorFun.__hx_current = new xplayer.util.HttpErrorFun()));
		__temp_this_1.onError = __temp_onError_3;
		haxe.lang.Function __temp_onData_4 = (( xplayer.util.HttpDataFun.__hx_current != null ) ? xplayer.util.HttpDataFun.__hx_current : (xplayer.util.HttpDataFun.__hx_current = new xplayer.util.HttpDataFun()));
		__temp_this_1.onData = __temp_onData_4;
		// The wrapper is held in a one-element array so the forwarding functions can reach it
		@SuppressWarnings(value={"rawtypes", "unchecked"})
		haxe.root.Array<xplayer.util.Http> closureArg = new haxe.root.Array<xplayer.util.Http>(new xplayer.util.Http[]{__temp_this_1});
		java.lang.String url_1 = haxe.lang.Runtime.toString(((java.lang.Object) (url) ));
		xplayer.android.platform.Http _http = new xplayer.android.platform.Http(url_1);
		__temp_this_1._http = _http;
		// The proxy is written to the global haxe.Http setting, not to this instance, so it
		// applies to every haxe.Http use after this point.
		if (xplayer.util.Http.useProxy)
		{
			haxe.Http.PROXY = xplayer.util.Http.HAXE_TF1_PROXY;
		}
		// The forwarders hold the shared array, not a handler. Each call therefore reaches
		// whichever onData, onError or onStatus the wrapper holds at that moment, and replacing a
		// handler later needs no rewiring.
		haxe.lang.Function __temp__this__onData_6 = ((haxe.lang.Function) (new xplayer.util.HttpDataForwardFun(closureArg)) );
		_http.onData = __temp__this__onData_6;
		haxe.lang.Function __temp__this__onError_7 = ((haxe.lang.Function) (new xplayer.util.HttpErrorForwardFun(closureArg)) );
		_http.onError = __temp__this__onError_7;
		haxe.lang.Function __temp__this__onStatus_8 = ((haxe.lang.Function) (new xplayer.util.HttpStatusForwardFun(closureArg)) );
		_http.onStatus = __temp__this__onStatus_8;
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new xplayer.util.Http(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	// The first array element is converted to a string and used as the URL. Any other elements are
	// ignored.
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.util.Http(((java.lang.String) (haxe.lang.Runtime.toString(arr.__get(0)))) );
	}
	
	
	// Receives the status as a number in the float slot of __hx_invoke1_o, with the object slot
	// left undefined.
	public haxe.lang.Function onStatus;
	
	public haxe.lang.Function onData;
	
	public haxe.lang.Function onError;
	
	// The constructor does not write this field. get_url reads the URL from the platform object
	// instead, and so do dynamic reads of "url" with property handling on.
	public java.lang.String url;
	
	// Performs the actual request. Every request, header and post-data call is delegated to it.
	public xplayer.android.platform.Http _http;
	
	public java.lang.String get_url()
	{
		return this._http.get_url();
	}
	
	
	public void setHeader(java.lang.String header, java.lang.String value)
	{
		this._http.setHeader(header, value);
	}
	
	
	public void setPostData(java.lang.String postData)
	{
		this._http.setPostData(postData);
	}
	
	
	// A null post argument is replaced by false, so the platform object never receives null here.
	// Any other value passes through unchanged.
	public void request(java.lang.Object post)
	{
		java.lang.Object data = ( (post == null) ? ((java.lang.Object) (false) ) : post );
		this._http.request(data);
	}
	
	
	// Assigns the known field names with a cast and passes any other name to the base object. A
	// value of the wrong Java type for a handler or _http makes the cast throw ClassCastException.
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		{
			switch (field)
			{
				
				case "_http":
				{
					this._http = ((xplayer.android.platform.Http) (value) );
					return value;
				}
				
				
				case "onError":
				{
					this.onError = ((haxe.lang.Function) (value) );
					return value;
				}
				
				
				case "onStatus":
				{
					this.onStatus = ((haxe.lang.Function) (value) );
					return value;
				}
				
				
				case "url":
				{
					// Converted with Runtime.toString rather than cast, so a non-string value is
					// stored in its string form.
					this.url = ((java.lang.String) (haxe.lang.Runtime.toString(value)) );
					return value;
				}
				
				
				case "onData":
				{
					this.onData = ((haxe.lang.Function) (value) );
					return value;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		value = super.__hx_setField(field, value, handleProperties);
		return value;
	}
	
	
	// For a method name, returns a Closure bound to this instance so the method can be called
	// later. Unknown names go to the base object, which decides what throwErrors and isCheck mean.
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		{
			switch (field)
			{
				
				case "_http":
				{
					return this._http;
				}
				
				
				case "onError":
				{
					return this.onError;
				}
				
				
				case "onStatus":
				{
					return this.onStatus;
				}
				
				
				case "url":
				{
					// With property handling on, the read goes through get_url and so reflects the
					// platform object's URL. With it off, the raw field, possibly null, is
					// returned.
					if (handleProperties)
					{
						return this.get_url();
					}
					 else 
					{
						return this.url;
					}
					
				}
				
				
				case "onData":
				{
					return this.onData;
				}
				
				
				case "get_url":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_url"));
				}
				
				
				case "request":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("request"));
				}
				
				
				case "setHeader":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setHeader"));
				}
				
				
				case "setPostData":
				{
					return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setPostData"));
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	// Arguments are read by position from dynargs, and string parameters are converted with
	// Runtime.toString. Methods without a result return null here.
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		{
			switch (field)
			{
				
				case "get_url":
				{
					return this.get_url();
				}
				
				
				case "request":
				{
					this.request(dynargs.__get(0));
					return null;
				}
				
				
				case "setHeader":
				{
					this.setHeader(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
					return null;
				}
				
				
				case "setPostData":
				{
					this.setPostData(haxe.lang.Runtime.toString(dynargs.__get(0)));
					return null;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	// Adds only this class's data fields, not its methods, and then lets the base class add its
	// own.
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("onStatus");
		baseArr.push("onError");
		baseArr.push("onData");
		baseArr.push("url");
		baseArr.push("_http");
		super.__hx_getFields(baseArr);
	}
	
	
	// Runs once when the class loads, so the proxy values and the flag are in place before the
	// first constructor reads them.
	static
	{
		xplayer.util.Http.TF1_PROXY = "httpproxy.example:8090";
		xplayer.util.Http.HAXE_TF1_PROXY = ((java.lang.Object) (new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"auth", "host"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{((java.lang.Object) (null) ), "httpproxy.example"}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{"port"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{haxe.lang.Runtime.toDouble(8090)})) ));
		xplayer.util.Http.useProxy = true;
	}
}


 /**
  * Bridges the platform data callback to the wrapper. The value comes in the object slot, or in
  * the float slot when the object slot holds Runtime.undefined. It is turned into a string and
  * passed to the wrapper's current onData.
  */
 class HttpDataForwardFun extends haxe.lang.Function
{
	public  HttpDataForwardFun(haxe.root.Array<xplayer.util.Http> closureArg)
	{
		super(1, 0);
		this.closureArg = closureArg;
	}
	
	
	@Override public  java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
	{
		java.lang.String data = haxe.lang.Runtime.toString(( (__fn_dyn1 == haxe.lang.Runtime.undefined) ? (((java.lang.Object) (__fn_float1) )) : (((java.lang.Object) (__fn_dyn1) )) ));
		// onData is read at call time, so if it has been set to null, this call throws
		// NullPointerException.
		this.closureArg.__get(0).onData.__hx_invoke1_o(0.0, data);
		return null;
	}
	
	
	public haxe.root.Array<xplayer.util.Http> closureArg;
	
}


 /**
  * Default data handler. It ignores its argument and returns null.
  */
 class HttpDataFun extends haxe.lang.Function
{
	public  HttpDataFun()
	{
		super(1, 0);
	}
	
	
	@Override public  java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
	{
		return null;
	}
	
	
	public static xplayer.util.HttpDataFun __hx_current;
	
}


 /**
  * Works the same way as the data bridge, but passes error values to the wrapper's onError as
  * strings.
  */
 class HttpErrorForwardFun extends haxe.lang.Function
{
	public  HttpErrorForwardFun(haxe.root.Array<xplayer.util.Http> closureArg)
	{
		super(1, 0);
		this.closureArg = closureArg;
	}
	
	
	@Override public  java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
	{
		java.lang.String error = haxe.lang.Runtime.toString(( (__fn_dyn1 == haxe.lang.Runtime.undefined) ? (((java.lang.Object) (__fn_float1) )) : (((java.lang.Object) (__fn_dyn1) )) ));
		this.closureArg.__get(0).onError.__hx_invoke1_o(0.0, error);
		return null;
	}
	
	
	public haxe.root.Array<xplayer.util.Http> closureArg;
	
}


 class HttpErrorFun extends haxe.lang.Function
{
	public  HttpErrorFun()
	{
		super(1, 0);
	}
	
	
	@Override public  java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
	{
		return null;
	}
	
	
	public static xplayer.util.HttpErrorFun __hx_current;
	
}


 class HttpStatusForwardFun extends haxe.lang.Function
{
	public  HttpStatusForwardFun(haxe.root.Array<xplayer.util.Http> closureArg)
	{
		super(1, 0);
		this.closureArg = closureArg;
	}
	
	
	@Override public  java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
	{
		double status = ( (__fn_dyn1 == haxe.lang.Runtime.undefined) ? (__fn_float1) : haxe.lang.Runtime.toDouble(__fn_dyn1) );
		this.closureArg.__get(0).onStatus.__hx_invoke1_o(status, haxe.lang.Runtime.undefined);
		return null;
	}
	
	
	public haxe.root.Array<xplayer.util.Http> closureArg;
	
}


 /**
  * Default status handler. It does nothing.
  */
 class HttpStatusFun extends haxe.lang.Function
{
	public  HttpStatusFun()
	{
		super(1, 0);
	}
	
	
	@Override public  java.lang.Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1)
	{
		return null;
	}
	
	
	public static xplayer.util.HttpStatusFun __hx_current;
	
}
