/*
 * Calls updateSecondStream on the boxed service each time it is invoked; that one-element box is
 * its only state.
 */
package xplayer.service;

import haxe.root.Array;

/**
 * Refresh timer tick: reads the second stream resource again.
 */
public class SecondStreamService_updateSecondStream_82__Fun extends haxe.lang.Function
{
	public SecondStreamService_updateSecondStream_82__Fun(Array<SecondStreamService> services)
	{
		super(0, 0);
		this.services = services;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		this.services.__get(0).updateSecondStream();
		return null;
	}
	
	public Array<SecondStreamService> services;
}
