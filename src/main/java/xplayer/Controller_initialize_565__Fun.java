/*
 * Acts on the skip button only while a linear ad is the current content; in any other content the
 * press is ignored.
 */
package xplayer;

import haxe.lang.Runtime;
import haxe.root.Array;
import xplayer.model.Content;
import xplayer.parser.vast.model.Ad;
import xplayer.view.IVideo;

/**
 * helperVideoPlayer.onSkip: skips the linear ad playing. The skip is tracked, and the stop it
 * causes is flagged (isSkipping, expectingPlayerToStop) so onEnded does not take it for the end
 * of the content; the next content then starts.
 */
public class Controller_initialize_565__Fun extends haxe.lang.Function
{
	public Controller_initialize_565__Fun(Array<Controller> controllerRef)
	{
		super(0, 0);
		this.controllerRef = controllerRef;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		final Controller c = this.controllerRef.__get(0);
		if (c.state.content == Content.LinearAd)
		{
			final Object ad = c.state.get_currentLinearAd();
			// The skip is reported to the ad controller only when the current ad has an ad object;
			// the remaining steps run either way.
			if (ad != null && Runtime.getField(ad, "ad", true) != null)
			{
				c.adController.setAdSkipped((Ad) Runtime.getField(ad, "ad", true));
			}
			
			// The skip control is turned off before the video stops, so it is not offered again
			// during this skip.
			c.helperVideoPlayer.setSkippable(false);
			c.adController.isSkipping = true;
			// Both flags are set before the video is stopped, so whatever reacts to that stop
			// already sees them.
			c.state.expectingPlayerToStop = true;
			((IVideo) Runtime.getField(c.viewManager, "video", true)).stop();
			// The next content is requested right here rather than left to the ended callback.
			c.state.requestNextContent();
		}
		
		return null;
	}
	
	public Array<Controller> controllerRef;
}
