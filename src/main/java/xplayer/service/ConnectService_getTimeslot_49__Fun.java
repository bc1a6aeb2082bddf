package xplayer.service;

import haxe.lang.Closure;
import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.model.Timeslot;
import xplayer.util.Timer;

/**
 * Receives the current timeslot (or null on failure): keeps it, hands it to onTimeslot,
 * and keeps polling.
 */
public class ConnectService_getTimeslot_49__Fun extends haxe.lang.Function
{
	public ConnectService_getTimeslot_49__Fun(Array<ConnectService> self)
	{
		super(1, 0);
		this.self = self;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final ConnectService service = this.self.__get(0);
		final Timeslot timeslot = (Timeslot) arg1;
		// A stop while the request ran drops its answer.
		if (!service.started)
		{
			return null;
		}
		
		if (timeslot != null)
		{
			service.currentTimeslot = timeslot;
			service.onTimeslot.__hx_invoke1_o(0., timeslot);
		}
		
		// Polling goes on with the refresh delay the timeslot gives; the timer is rebuilt only when
		// that delay changes.
		if (service.timer == null || (timeslot != null && timeslot.refreshAfter > 0 && timeslot.refreshAfter != service.refreshTime))
		{
			if (service.timer != null)
			{
				service.timer.stop();
			}
			
			if (timeslot != null && timeslot.refreshAfter > 0)
			{
				service.refreshTime = timeslot.refreshAfter;
			}
			
			service.timer = new Timer(service.refreshTime * 1000);
			service.timer.run = new Closure(service, "getTimeslot");
		}
		
		return null;
	}
	
	public Array<ConnectService> self;
}
