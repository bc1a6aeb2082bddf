/*
 * Callback contract for objects that receive match updates, one Match per call.
 */
package xplayer.service;

import haxe.lang.IHxObject;

import xplayer.model.Match;

/**
 * Told of every changed match the match service reads.
 */
public interface IMatchServiceListener extends IHxObject
{
	public void onMatchUpdate(Match match);
}
