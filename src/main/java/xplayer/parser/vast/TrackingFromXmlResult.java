/*
 * Enum with parameters: Tracking, at index 0, wraps one parsed tracking model as its only
 * parameter and builds a new value per call, while NoSkip is a single shared parameterless value
 * at index 1.
 */
package xplayer.parser.vast;

import haxe.root.Array;

/**
 * What a VAST Tracking element gives: a tracking event, or the no-skip marker; Vast2Ad switches
 * on this index order.
 */
public class TrackingFromXmlResult extends haxe.lang.Enum
{
	public TrackingFromXmlResult(int index, Array<Object> params)
	{
		super(index, params);
	}
	
	public static TrackingFromXmlResult Tracking(xplayer.parser.vast.model.Tracking tracking)
	{
		return new TrackingFromXmlResult(0, new Array<Object>(new Object[]{tracking}));
	}
	
	public static final TrackingFromXmlResult NoSkip = new TrackingFromXmlResult(1, null);
}
