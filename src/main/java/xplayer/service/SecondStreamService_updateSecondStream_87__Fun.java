/*
 * A stateless one-argument callback that discards the error it receives and returns null, so a
 * failed request changes no service state.
 */
package xplayer.service;

/**
 * Error of a second stream request: ignored; the refresh timer asks again.
 */
public class SecondStreamService_updateSecondStream_87__Fun extends haxe.lang.Function
{
	public static SecondStreamService_updateSecondStream_87__Fun __hx_current;
	
	public SecondStreamService_updateSecondStream_87__Fun()
	{
		super(1, 0);
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{

		return null;
	}
}
