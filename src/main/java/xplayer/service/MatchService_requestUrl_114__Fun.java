/*
 * Error callback of the match request; the error argument it receives is ignored.
 */
package xplayer.service;

import haxe.root.Array;

/**
 * Match request failed: polling goes on with the current delay, as after an answer.
 */
public class MatchService_requestUrl_114__Fun extends haxe.lang.Function
{
	public MatchService_requestUrl_114__Fun(Array<MatchService> self)
	{
		super(1, 0);
		this.self = self;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final MatchService service = this.self.__get(0);
		// A refreshTime of 0 means no delay is known yet, so DEFAULT_TIMER is used; any other
		// value is passed on unchanged.
		service.handleRefreshDelay((service.refreshTime == 0) ? MatchService.DEFAULT_TIMER : service.refreshTime);
		return null;
	}
	
	public Array<MatchService> self;
}
