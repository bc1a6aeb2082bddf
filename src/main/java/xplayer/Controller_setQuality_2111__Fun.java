/*
 * One-argument callback for a quality change. It writes the quality held in slot 0 of qualityRef
 * into the controller's state, then rebinds the media's onMediaFile to a closure over the
 * controller's own onMediaFile method. Last, it passes the received media file to that method.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;

import xplayer.model.Quality;

public class Controller_setQuality_2111__Fun extends haxe.lang.Function
{
	public Controller_setQuality_2111__Fun(final Array<Quality> qualityRef, final Array<Controller> controllerRef)
	{
		super(1, 0);
		this.qualityRef = qualityRef;
		this.controllerRef = controllerRef;
	} //new
	
	@Override
	public Object __hx_invoke1_o(final double numericArg, final Object dynamicArg)
	{
		// A Runtime.undefined object slot means the value came through numericArg, so it is boxed
		// as a Double.
		final Object mediaFile = (dynamicArg == Runtime.undefined) ? Double.valueOf(numericArg) : dynamicArg;
		
		this.controllerRef.__get(0).state.set_quality(this.qualityRef.__get(0));
		this.controllerRef.__get(0).state.media.onMediaFile = new haxe.lang.Closure(
			this.controllerRef.__get(0), Runtime.toString("onMediaFile")
		);

		this.controllerRef.__get(0).onMediaFile(mediaFile);
		
		return null;
	}
	
	public Array<Quality> qualityRef;
	public Array<Controller> controllerRef;
	
}
