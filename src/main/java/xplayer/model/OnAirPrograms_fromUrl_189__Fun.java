/*
 * Error callback for the on-air programs request: it ignores the error it receives and calls the
 * loaded callback in slot 0 with null instead, so that callback must accept a null result.
 */
package xplayer.model;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * On-air programs request failed: the callback gets null.
 */
public class OnAirPrograms_fromUrl_189__Fun extends haxe.lang.Function
{
	public OnAirPrograms_fromUrl_189__Fun(Array<Function> localOnOnAirProgramsLoaded)
	{
		super(1, 0);
		this.localOnOnAirProgramsLoaded = localOnOnAirProgramsLoaded;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		this.localOnOnAirProgramsLoaded.__get(0).__hx_invoke1_o(0., null);
		return null;
	}
	
	public Array<Function> localOnOnAirProgramsLoaded;
}
