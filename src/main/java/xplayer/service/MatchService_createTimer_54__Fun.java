/*
 * A zero-argument timer callback that holds the match service in a one-element array and calls its
 * requestUrl on every tick.
 */
package xplayer.service;

import haxe.root.Array;

/**
 * Poll timer tick: reads the match again.
 */
public class MatchService_createTimer_54__Fun extends haxe.lang.Function
{
	public MatchService_createTimer_54__Fun(Array<MatchService> self)
	{
		super(0, 0);
		this.self = self;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		this.self.__get(0).requestUrl();
		return null;
	}
	
	public Array<MatchService> self;
}
