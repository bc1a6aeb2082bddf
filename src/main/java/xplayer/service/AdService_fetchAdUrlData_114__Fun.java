/*
 * Parses an ad-URL service response string with Json2AdUrlData and hands the result to the onData
 * callback, or hands an error message to the onError callback if parsing throws. Both callbacks
 * sit in one-element arrays and are read at index 0 when the function runs.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.root.Array;
import haxe.root.Std;

import xplayer.parser.json.Json2AdUrlData;

public class AdService_fetchAdUrlData_114__Fun extends Function {
	
	public AdService_fetchAdUrlData_114__Fun(Array<Function> onError, Array<Function> onData) {
		super(1, 0);
		this.onError1 = onError;
		this.onData1 = onData;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
		// An undefined dynamic argument means the value arrived in the numeric slot, so that
		// number is turned into the string instead.
		String dataStr = ((( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (( haxe.lang.Runtime.toString(( Double.valueOf(__fn_float1) ))) ) : (( haxe.lang.Runtime.toString(__fn_dyn1) )) )) ;
		Object data = null;
		try {
			data = Json2AdUrlData.strToAdUrlData(dataStr);
		}
		catch (final Throwable caught) {
			// values thrown from Haxe code arrive wrapped in a HaxeException
			Object error = ( caught instanceof HaxeException ) ? ((HaxeException) caught).obj : caught;
			this.onError1.__get(((int) (0) )).__hx_invoke1_o(((double) (0) ), "could not parse ad urls service response " + Std.string(error));
			return null;
		}
		
		this.onData1.__get(((int) (0) )).__hx_invoke1_o(((double) (0) ), data);
		return null;
	}
	
	
	public Array<Function> onError1;
	
	public Array<Function> onData1;
	
}
