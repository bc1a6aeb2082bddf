/*
 * Fetches the viewer's client IP and country from a geo endpoint, retrying when a request fails.
 * getGeoData builds the request URL with a random number, puts its arguments in one-element arrays
 * that the response and error handlers share, and starts the request. The error handler counts the
 * tries down, then either calls getGeoData again or calls errCb. success cuts both values out of a
 * response text and passes them to a callback.
 */
package xplayer.service;

import haxe.lang.HxObject;

// 
// GeoService pour récupérer l'IP du viewer et son pays, avec système de retry
// 
public class GeoService extends HxObject
{
	public static String GEO_ENDPOINT = "http://geo.example/restrictions.xml?";
	
	public GeoService(haxe.lang.EmptyObject empty)
	{
	}
	
	public GeoService()
	{
		xplayer.service.GeoService.__hx_ctor_xplayer_service_GeoService(this);
	}
	
	
	public static void __hx_ctor_xplayer_service_GeoService(xplayer.service.GeoService instance)
	{
	}
	
	
	public static void success(String d, haxe.lang.Function cb)
	{
		// The +10 and +6 skip the length of each opening tag, so each substring runs from just
		// after the opening tag to the start of its closing tag.
		int start = haxe.lang.StringExt.indexOf(d, "<clientIP>", null) + 10;
		String ip = haxe.lang.StringExt.substring(d, start, haxe.lang.StringExt.indexOf(d, "</clientIP>", null));
		start = haxe.lang.StringExt.indexOf(d, "<pays>", null) + 6;
		String country = haxe.lang.StringExt.substring(d, start, haxe.lang.StringExt.indexOf(d, "</pays>", null));
		// The double arguments are unused numeric slots; ip and country go through the object
		// slots.
		cb.__hx_invoke2_o(((double) (0) ), ip, ((double) (0) ), country);
	}
	
	
	public static void getGeoData(haxe.lang.Function cb, haxe.lang.Function errCb, String url, java.lang.Object triesLeft)
	{
		// A null count starts at 3. If every request fails, the error handler sees 2 and 1 and
		// retries, then sees 0 and calls errCb, so three requests are made in all.
		java.lang.Object triesLeft1 = ( (( triesLeft == null )) ? (((java.lang.Object) (3) )) : (triesLeft) );
		final haxe.root.Array<java.lang.Object> triesLeft2 = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{triesLeft1});
		final haxe.root.Array<haxe.lang.Function> errCb1 = new haxe.root.Array<haxe.lang.Function>(new haxe.lang.Function[]{errCb});
		final haxe.root.Array<haxe.lang.Function> cb1 = new haxe.root.Array<haxe.lang.Function>(new haxe.lang.Function[]{cb});
		final haxe.root.Array<java.lang.String> url1 = new haxe.root.Array<java.lang.String>(new java.lang.String[]{url});
		String random = haxe.root.Std.string(haxe.root.Std.random(999999));
		// A fresh random value is drawn per call, including each retry. It is appended to
		// GEO_ENDPOINT after its "?", or it replaces [RAND] in a caller-supplied url.
		String s = ( (( url == null )) ? (((xplayer.service.GeoService.GEO_ENDPOINT + random))) : (haxe.root.StringTools.replace(url, "[RAND]", random)) );
		xplayer.util.Http http = new xplayer.util.Http(haxe.lang.Runtime.toString(s));
		http.onData =  new xplayer.service.GeoService_getGeoData_47__Fun(cb1);
		http.onError =  new xplayer.service.GeoService_getGeoData_52__Fun(triesLeft2, cb1, errCb1, url1);
		http.request(((boolean) (false) ));
	}
	
	
	public static  java.lang.Object __hx_createEmpty()
	{
		return new xplayer.service.GeoService(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.service.GeoService();
	}
	
	
}


/* EOF */
