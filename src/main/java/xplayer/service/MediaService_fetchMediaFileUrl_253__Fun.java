/*
 * Parses the JSON text of a media-path response and checks that "code" is "200" and that "message"
 * is present. A failure is thrown as a String and caught locally, then passed to onError1; errors
 * that are not Strings are rethrown. On success, the message is URL-decoded twice and given to
 * onData1 as the first of two arguments.
 */
package xplayer.service;

import haxe.format.JsonParser;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.root.Array;
import haxe.root.StringTools;

public class MediaService_fetchMediaFileUrl_253__Fun extends Function {
	public MediaService_fetchMediaFileUrl_253__Fun (Array<Function> onError1, Array<Function> onData1) {
		super(1, 0);
		this.onError1 = onError1;
		this.onData1 = onData1;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1) {
		String mediaPath = ( ( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (haxe.lang.Runtime.toString(__fn_float1)) : (haxe.lang.Runtime.toString(__fn_dyn1)) );
		java.lang.String message;
		try {
			final Object jd = new JsonParser(haxe.lang.Runtime.toString(mediaPath)).parseRec();
			// Example: {"code":"404","message":"x"} reports "x". {"code":"200"} also fails, and
			// because message is null it reports the whole raw response text.
			if ((( ( haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(jd, "code", true)) == null ) || ! ( haxe.lang.Runtime.valEq(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(jd, "code", true)), "200") ) ) || ( haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(jd, "message", true)) == null ) )) {
				if (( haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(jd, "message", true)) != null )) {
					mediaPath = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(jd, "message", true));
				}
				
				// Throwing a String sends the failure to the catch below, which turns String
				// payloads into an onError1 call.
				throw HaxeException.wrap(mediaPath);
			}
			
			message = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(jd, "message", true));
		}
		catch (java.lang.Throwable __hx_e) {
			java.lang.Object e = ((java.lang.Object) (((java.lang.Object) (__hx_e) )) );
			{
				if (e instanceof HaxeException) {
					// The payload is unwrapped so the String check below sees the thrown value
					// itself.
					e = ((HaxeException) ((java.lang.Object) (e )) ).obj;
				}
				
				if (e instanceof java.lang.String) {
					final String errorMessage = ((java.lang.String) (e) );
					onError1.__get(0).__hx_invoke1_o(0.0, errorMessage);
					return null;
				}
				
				// Only String payloads count as reportable errors; anything else goes back to the
				// caller.
				throw HaxeException.wrap(__hx_e);
			}
			
		}
		
		
		// The message is URL-decoded twice, so "a%2520b" becomes "a%20b" and then "a b".
		java.lang.String sparams = StringTools.urlDecode(message);
		// onData1 is called with two arguments: the decoded text first and undefined as the
		// second.
		onData1.__get(0).__hx_invoke2_o(0.0, StringTools.urlDecode(sparams), 0.0, haxe.lang.Runtime.undefined);
		return null;
	}
	
	
	public Array<Function> onError1;
	
	public Array<Function> onData1;
	
}
