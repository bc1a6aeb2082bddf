/*
 * Adds nothing to its parent: the constructor only passes the shared one-element service array up.
 */
package xplayer.service;

import haxe.root.Array;

/**
 * Receives the current timeslot (or null on failure): handled as the timeslot at the fixed
 * timecode is, by keeping it, handing it to onTimeslot and polling on.
 */
public class ConnectService_getTimeslot_49__Fun extends ConnectService_getTimeslot_40__Fun
{
	public ConnectService_getTimeslot_49__Fun(Array<ConnectService> self)
	{
		super(self);
	}
}
