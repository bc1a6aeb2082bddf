/*
 * Handles a media JSON response by parsing it into the shared m slot. For a reference starting
 * with "L_", it passes the media to adjustLiveMedia. On any failure it makes sure a Media exists
 * and marks it with error code "500", a user-facing message and the exception text. The shared
 * endTask function is called on both paths.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.root.Array;
import haxe.root.Std;

import xplayer.model.Media;
import xplayer.parser.json.Json2Media;

public class MediaService_doFetchMediaFromId_460__Fun extends Function {
	public MediaService_doFetchMediaFromId_460__Fun (Array<Media> m, Array<Function> endTask, Array<MediaService> _g, Array<java.lang.String> ref1) {
		super(1, 0);
		this.m = m;
		this.endTask = endTask;
		this._g = _g;
		this.ref1 = ref1;
	}
	
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, java.lang.Object __fn_dyn1) {
		String data = ( ( __fn_dyn1 == haxe.lang.Runtime.undefined ) ? (haxe.lang.Runtime.toString(__fn_float1)) : (haxe.lang.Runtime.toString(__fn_dyn1)) );
		try {
			// MediaService.USE_V5 is passed to the parser together with the response text.
			m.__set(0, Json2Media.strToMedia(data, MediaService.USE_V5));
			// Only references with the exact "L_" prefix are adjusted; for example, "L_ABC" is
			// adjusted and "ABC" is not.
			if (ref1.__get(0).startsWith("L_")) {
				_g.__get(0).adjustLiveMedia(ref1.__get(0), m.__get(0));
			}
			
		}
		catch (java.lang.Throwable __hx_e) {
			// This also catches failures thrown by adjustLiveMedia, so they produce the same error
			// media as parse failures.
			java.lang.Object e = ((java.lang.Object) (((java.lang.Object) (__hx_e) )) );
			{
				if (e instanceof HaxeException) {
					// The wrapped payload is unwrapped so that internalErrorDescription shows the
					// thrown value rather than its wrapper.
					e = ((HaxeException) ((java.lang.Object) (e )) ).obj;
				}
				
				// If the parse failed, the slot may still be null; a fresh Media gives the error
				// fields a place to live.
				if (( ( m.__get(0) == null ) )) {
					m.__set(0, new Media());
				}
				
				m.__get(0).errorCode = "500";
				m.__get(0).errorDescription = "Ce contenu est indisponible pour le moment, veuillez réessayer ultérieurement.";
				m.__get(0).internalErrorDescription = Std.string(e);
			}
			
		}
		
		
		// This runs after the catch as well, so the task is ended even when the fetch fails.
		endTask.__get(0).__hx_invoke0_o();
		return null;
	}
	
	
	public Array<Function> endTask;
	
	public Array<java.lang.String> ref1;
	
	public Array<Media> m;
	
	public Array<MediaService> _g;
	
}
