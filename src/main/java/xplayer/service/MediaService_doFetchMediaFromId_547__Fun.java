/*
 * Turns a failure text into an error on the shared media and delivers the media through onData, at
 * most once per shared flag.
 */
package xplayer.service;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.model.Media;

/**
 * The user may not watch this media where they are: the media goes to onData carrying the
 * error, unless onData was already called for it.
 */
public class MediaService_doFetchMediaFromId_547__Fun extends haxe.lang.Function
{
	public MediaService_doFetchMediaFromId_547__Fun(Array<Media> m, Array<Function> onData1, Array<Object> onDataCalled)
	{
		super(1, 0);
		this.m = m;
		this.onData1 = onData1;
		this.onDataCalled = onDataCalled;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		// When the shared flag shows onData already ran, this call does nothing, so a late answer
		// never delivers the media twice.
		if (!Runtime.toBool(this.onDataCalled.__get(0)))
		{
			final Media media = this.m.__get(0);
			media.errorCode = "403";
			media.errorDescription = MediaService.GEOLOCKED_MESSAGE;
			media.internalErrorDescription = Runtime.toString(arg1);
			// The flag is set before onData is called, so a call made from inside onData also
			// finds it set.
			this.onDataCalled.__set(0, true);
			this.onData1.__get(0).__hx_invoke1_o(0., media);
		}
		
		return null;
	}
	
	public Array<Media> m;
	
	public Array<Function> onData1;
	
	public Array<Object> onDataCalled;
}
