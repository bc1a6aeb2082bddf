/*
 * Runs once a media has been fetched for a reference. It reads the controller and the requested
 * values from one-element holder arrays captured when the request was made. It then applies the
 * requested start and end timecodes, hands the media to the controller, starts the live services
 * for live content, and plays when autoplay is set.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.model.Media;

/**
 * Success callback of MediaService.getMediaFromRef: the media gets the timecodes asked for,
 * Controller.onMediaSuccess takes it, and it plays at once with autoplay.
 */
public class Controller_doSetMediaRef_1110__Fun extends haxe.lang.Function
{
	public Controller_doSetMediaRef_1110__Fun(Array<Controller> controllerRef, Array<String> refHolder, Array<Object> startTimecodeHolder, Array<Object> endTimecodeHolder)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
		this.refHolder = refHolder;
		this.startTimecodeHolder = startTimecodeHolder;
		this.endTimecodeHolder = endTimecodeHolder;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		// An argument passed as a plain number arrives in the float slot with the object slot
		// undefined; the Media cast below needs the object slot to hold the media.
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		final Media media = (Media) arg1;
		// A negative timecode means none was asked for, so the media keeps its own value; 0 and
		// above overrides it.
		if (Runtime.toInt(this.startTimecodeHolder.__get(0)) >= 0)
		{
			media.startTimecode = Runtime.toInt(this.startTimecodeHolder.__get(0));
		}
		
		if (Runtime.toInt(this.endTimecodeHolder.__get(0)) >= 0)
		{
			media.endTimecode = Runtime.toInt(this.endTimecodeHolder.__get(0));
		}
		
		c.state.currentMediaRef = this.refHolder.__get(0);
		c.onMediaSuccess(media);
		// A live media follows its timeslot (the one at its start timecode, for a clip of the live)
		// and the on-air programs, whose on-air match is then polled; resetAll stops them.
		if (media.isLiveContent())
		{
			c.connectService.start(this.startTimecodeHolder.__get(0));
			c.onAirProgramsService.start();
		}
		
		// Playback starts by itself when the host asked for autoplay, once the media is fully
		// wired (play() does nothing unless the media is Ready).
		if (Runtime.toBool(c.config.get_autoplay()))
		{
			c.play();
		}
		
		return null;
	}
	
	public Array<Controller> controllerRef;
	
	public Array<String> refHolder;
	
	public Array<Object> startTimecodeHolder;
	
	public Array<Object> endTimecodeHolder;
}
