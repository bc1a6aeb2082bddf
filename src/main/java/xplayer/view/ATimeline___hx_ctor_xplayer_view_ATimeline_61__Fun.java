/*
 * A stateless one-argument callback that ignores the clicked event it receives and returns null,
 * installed as the initial handler.
 */
package xplayer.view;

/**
 * Default onEventClicked of a timeline: does nothing until the controller sets its own.
 */
public class ATimeline___hx_ctor_xplayer_view_ATimeline_61__Fun extends haxe.lang.Function
{
	public static ATimeline___hx_ctor_xplayer_view_ATimeline_61__Fun __hx_current;
	
	public ATimeline___hx_ctor_xplayer_view_ATimeline_61__Fun()
	{
		super(1, 0);
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{

		return null;
	}
}
