/*
 * Zero-argument timer callback that marks the State in slot 0 of self as idle; slot 0 is read when
 * the timer fires, not at construction.
 */
package xplayer.model;

import haxe.root.Array;

/**
 * Idle timer callback: when the timeout passes without activity the user counts as idle, which
 * also stops the timer (set_userIdle(true) calls resetIdle(false)).
 */
public class State_resetIdle_459__Fun extends haxe.lang.Function
{
	public State_resetIdle_459__Fun(Array<State> self)
	{
		super(0, 0);
		this.self = self;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		this.self.__get(0).set_userIdle(true);
		return null;
	}
	
	public Array<State> self;
}
