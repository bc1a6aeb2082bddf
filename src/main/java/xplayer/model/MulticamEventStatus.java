/*
 * Enum with parameters: each value carries its index and an optional parameter array. None and
 * Live are shared singletons, while Alternate and ActionReplay build a new value on every call.
 */
package xplayer.model;

import haxe.root.Array;

/**
 * What a multicam event shows: nothing, the live camera, another camera (its index) or an action
 * replay (its label). State.get_multicamEventStatusLabel switches on this index order.
 */
public class MulticamEventStatus extends haxe.lang.Enum
{
	public MulticamEventStatus(int index, Array<Object> params)
	{
		super(index, params);
	}
	
	public static final MulticamEventStatus None = new MulticamEventStatus(0, null);
	
	public static final MulticamEventStatus Live = new MulticamEventStatus(1, null);
	
	/**
	 * The camera index is boxed as the only parameter.
	 */
	public static MulticamEventStatus Alternate(int cam)
	{
		return new MulticamEventStatus(2, new Array<Object>(new Object[]{cam}));
	}
	
	public static MulticamEventStatus ActionReplay(String sign)
	{
		return new MulticamEventStatus(3, new Array<Object>(new Object[]{sign}));
	}
}
