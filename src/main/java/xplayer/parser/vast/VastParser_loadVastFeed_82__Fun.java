/*
 * Error callback that ignores the error passed to it and calls onVastLoaded on the VastParser in
 * slot 0 of ref, read when the failure arrives.
 */
package xplayer.parser.vast;

import haxe.root.Array;

/**
 * A wrapper's VAST request failed: that document counts as done, so the others still complete.
 */
public class VastParser_loadVastFeed_82__Fun extends haxe.lang.Function
{
	public VastParser_loadVastFeed_82__Fun(Array<VastParser> ref)
	{
		super(1, 0);
		this.ref = ref;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		this.ref.__get(0).onVastLoaded();
		return null;
	}
	
	public Array<VastParser> ref;
}
