/*
 * Answers the share button by sending the current media's title, preview and a link to the host's
 * onShareVideo callback.
 */
package xplayer;

import haxe.root.Array;
import xplayer.model.Media;

/**
 * controls.onSharing: hands the host what to share: the media title and poster, and the
 * instant replay link during instant replay, else the media's permanent link.
 */
public class Controller_initialize_448__Fun extends haxe.lang.Function
{
	public Controller_initialize_448__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		final Media media = c.state.media;
		// With no media loaded the press is ignored and the host gets nothing.
		if (media != null)
		{
			// The link follows state.instantReplay at press time: true gives
			// get_instantReplaySharingURL(), false the media's permanentLink.
			c.apiFunctions.onShareVideo(media.title, media.preview, (c.state.instantReplay ? c.get_instantReplaySharingURL() : media.permanentLink));
		}
		
		return null;
	}
	
	public Array<Controller> controllerRef;
}
