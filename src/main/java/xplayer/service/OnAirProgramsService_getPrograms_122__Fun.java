/*
 * Handles the on-air programs answer and holds the service in a one-element array. It drops
 * answers that arrive after a stop and publishes non-null programs through currentOnAirPrograms
 * and onOnAirPrograms. Polling starts on the first answer that finds no timer.
 */
package xplayer.service;

import haxe.lang.Closure;
import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.model.OnAirPrograms;
import xplayer.util.Timer;

/**
 * Receives the on-air programs (or null on failure): keeps them, hands them to onOnAirPrograms,
 * and keeps polling every refreshTime seconds.
 */
public class OnAirProgramsService_getPrograms_122__Fun extends haxe.lang.Function
{
	public OnAirProgramsService_getPrograms_122__Fun(Array<OnAirProgramsService> self)
	{
		super(1, 0);
		this.self = self;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final OnAirProgramsService service = this.self.__get(0);
		// A stop while the request ran drops its answer.
		if (!service.started)
		{
			return null;
		}
		
		if (arg1 != null)
		{
			service.currentOnAirPrograms = (OnAirPrograms) arg1;
			service.onOnAirPrograms.__hx_invoke1_o(0., arg1);
		}
		
		// The timer is built only once, so a refreshTime changed later does not alter its period;
		// a refreshTime of 60 gives a 60000 ms timer.
		if (service.timer == null)
		{
			service.timer = new Timer(service.refreshTime * 1000);
			// getPrograms is named by string, so renaming that method must also update this
			// closure.
			service.timer.run = new Closure(service, "getPrograms");
		}
		
		return null;
	}
	
	public Array<OnAirProgramsService> self;
}
