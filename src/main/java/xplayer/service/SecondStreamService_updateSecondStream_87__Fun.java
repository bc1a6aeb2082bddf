package xplayer.service;

import haxe.root.Array;

/**
 * Error of a second stream request: a started service with no refresh timer yet gets one, so the
 * resource is asked again after refreshTime.
 */
public class SecondStreamService_updateSecondStream_87__Fun extends haxe.lang.Function
{
	public SecondStreamService_updateSecondStream_87__Fun(Array<SecondStreamService> services)
	{
		super(1, 0);
		this.services = services;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		if ((this.services.__get(0).started && (this.services.__get(0).timer == null))) {
			this.services.__get(0).timer = new xplayer.util.Timer(( this.services.__get(0).refreshTime * 1000 ));
			this.services.__get(0).timer.run = new xplayer.service.SecondStreamService_updateSecondStream_82__Fun(this.services);
		}
		
		return null;
	}
	
	public Array<SecondStreamService> services;
}
