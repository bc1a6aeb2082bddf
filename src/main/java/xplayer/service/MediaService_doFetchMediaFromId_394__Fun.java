/*
 * Handles the text of a recos response by parsing it into the shared overridingRecos slot. It then
 * calls the shared endTask function, which runs whether or not the parse succeeded.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.root.Array;

import xplayer.parser.json.Json2Media;

public class MediaService_doFetchMediaFromId_394__Fun extends Function {
	public MediaService_doFetchMediaFromId_394__Fun (Array<Function> endTask, Array<Array> overridingRecos) {
		super(1, 0);
		this.endTask = endTask;
		this.overridingRecos = overridingRecos;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1) {
		// A numeric argument arrives in the float slot with the dynamic slot set to undefined, so
		// in that case the number is turned into text instead.
		String data = ( ( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (haxe.lang.Runtime.toString(__fn_float1)) : (haxe.lang.Runtime.toString(__fn_dyn1)) );
		try {
			// On a parse failure the slot keeps its previous value.
			overridingRecos.__set(0, Json2Media.strToRecos(data));
		}
		catch (java.lang.Throwable __hx_e) {
			// unparsable recommendations are ignored
		}
		
		
		endTask.__get(0).__hx_invoke0_o();
		return null;
	}
	
	
	public Array<Function> endTask;
	
	public Array<Array> overridingRecos;
	
}
