/*
 * Takes the new media, which may be null. A non-null media sets the controls' title field, clears
 * their text and reports the title to the host. The actions receive the media even when it is
 * null, and then the player views and actions are refreshed.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.model.Media;
import xplayer.view.IActions;
import xplayer.view.IControls;

/**
 * state.onMedia: puts the new media's title on the controls and its poster on the actions, and
 * tells the host the title.
 */
public class Controller_initialize_361__Fun extends haxe.lang.Function
{
	public Controller_initialize_361__Fun(Array<Controller> controllerRef)
	{
		super(1, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1)
	{
		final Object arg1 = (__fn_dyn1 == Runtime.undefined) ? (Object) Double.valueOf(__fn_float1) : __fn_dyn1;
		final Controller c = this.controllerRef.__get(0);
		final Media media = (Media) arg1;
		if (media != null)
		{
			// mediaTitle is assigned as a field by name, not through a setter.
			Runtime.setField(((IControls) Runtime.getField(c.viewManager, "controls", true)), "mediaTitle", media.title);
			((IControls) Runtime.getField(c.viewManager, "controls", true)).setText(null);
			c.apiFunctions.onTitle(media.title);
		}
		
		((IActions) Runtime.getField(c.viewManager, "actions", true)).setMedia(media);
		c.updatePlayer();
		c.updateActions();
		return null;
	}
	
	public Array<Controller> controllerRef;
}
