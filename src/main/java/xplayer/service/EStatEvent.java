/*
 * Builds the five playback event cases as indexed enum values, each carrying the same two
 * parameters in a fixed order.
 */
package xplayer.service;

import haxe.root.Array;

/**
 * Playback events sent to the audience statistics, each with the position and volume;
 * EStatService.sendEvent switches on this index order.
 */
public class EStatEvent extends haxe.lang.Enum
{
	/**
	 * index selects the case and params holds the position, then the volume. For example,
	 * Pause(12.5, 0.8) gives index 2 with [12.5, 0.8].
	 */
	public EStatEvent(int index, Array<Object> params)
	{
		super(index, params);
	}
	
	/**
	 * Index 0. Renumbering any factory changes which case sendEvent handles.
	 */
	public static EStatEvent Start(double position, double volume)
	{
		return new EStatEvent(0, new Array<Object>(new Object[]{position, volume}));
	}
	
	public static EStatEvent Play(double position, double volume)
	{
		return new EStatEvent(1, new Array<Object>(new Object[]{position, volume}));
	}
	
	public static EStatEvent Pause(double position, double volume)
	{
		return new EStatEvent(2, new Array<Object>(new Object[]{position, volume}));
	}
	
	public static EStatEvent Stop(double position, double volume)
	{
		return new EStatEvent(3, new Array<Object>(new Object[]{position, volume}));
	}
	
	public static EStatEvent Seek(double position, double volume)
	{
		return new EStatEvent(4, new Array<Object>(new Object[]{position, volume}));
	}
}
