/*
 * Enum with parameters: Wrapper, at index 0, carries the url of the next document and is built
 * anew on each call, while InLine, at index 1, is one shared value.
 */
package xplayer.parser.vast.model;

import haxe.root.Array;

/**
 * A VAST ad: a wrapper (with the url of the VAST document it points to) or an inline ad;
 * VastParser switches on this index order.
 */
public class AdType extends haxe.lang.Enum
{
	public AdType(int index, Array<Object> params)
	{
		super(index, params);
	}
	
	public static AdType Wrapper(String adTagUri)
	{
		return new AdType(0, new Array<Object>(new Object[]{adTagUri}));
	}
	
	public static final AdType InLine = new AdType(1, null);
}
