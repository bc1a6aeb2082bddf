/*
 * Finds the player's child views inside the ViewManager's native container, wraps each in a
 * LogicalView keyed by its resource id, registers it as a subview, and then drives each view's
 * visibility from player state. The constructor hides all six wrapped views. It also wires click
 * handlers for the skip, start-over, back-to-live and second-stream buttons and for the container
 * itself; each handler receives a one-element array holding this instance. setLoading and setError
 * act only when the state changes, while setSkippable applies on every call. The __hx_ methods
 * expose container and video by name to the Haxe runtime.
 */
package xplayer.view;

import android.view.View;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class HelperVideoPlayerAndroid extends xplayer.view.AHelperVideoPlayer
{
	/**
	 * Skips all initialization; the parent is built in its empty form as well.
	 */
	public HelperVideoPlayerAndroid(EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	public HelperVideoPlayerAndroid(ViewManager onView)
	{
		// The parent is built empty here and then initialized by the static constructor body,
		// which calls the parent's own constructor body with onView.
		super(haxe.lang.EmptyObject.EMPTY);
		xplayer.view.HelperVideoPlayerAndroid.__hx_ctor_xplayer_view_HelperVideoPlayerAndroid(this, onView);
	}
	
	public static void __hx_ctor_xplayer_view_HelperVideoPlayerAndroid(xplayer.view.HelperVideoPlayerAndroid __temp_me955, xplayer.view.ViewManager onView)
	{
		// Wraps this instance in a one-element array that each click handler created below
		// receives.
		Array<xplayer.view.HelperVideoPlayerAndroid> _g = new Array<xplayer.view.HelperVideoPlayerAndroid>(new xplayer.view.HelperVideoPlayerAndroid[]{__temp_me955});
		xplayer.view.AHelperVideoPlayer.__hx_ctor_xplayer_view_AHelperVideoPlayer(__temp_me955, onView);
		// Reads nativeViewContainer reflectively by name and narrows it to the main player view.
		// Every later lookup searches only inside this view, and the findViewById calls below
		// dereference it, so the layout must contain wat_player_main_view.
		__temp_me955.container = ((android.view.View) (haxe.lang.Runtime.getField(onView, "nativeViewContainer", true)) ).findViewById(tv.wat.playersdk.R.id.wat_player_main_view);
		View p = __temp_me955.container.findViewById(tv.wat.playersdk.R.id.wat_player_progress);
		View e = __temp_me955.container.findViewById(tv.wat.playersdk.R.id.wat_player_error);
		View s = __temp_me955.container.findViewById(tv.wat.playersdk.R.id.wat_player_skip);
		View so = __temp_me955.container.findViewById(tv.wat.playersdk.R.id.wat_player_start_over_4g);
		View b = __temp_me955.container.findViewById(tv.wat.playersdk.R.id.wat_player_back_live);
		View secondStreamButton = __temp_me955.container.findViewById(tv.wat.playersdk.R.id.wat_player_second_stream);
		((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).addToSubviews(new xplayer.view.LogicalView(tv.wat.playersdk.R.id.wat_player_progress, ((android.view.View) (p) ), null, null, null, ((xplayer.view.LogicalViewGroup) (null) )));
		((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).addToSubviews(new xplayer.view.LogicalView(tv.wat.playersdk.R.id.wat_player_error, ((android.view.View) (e) ), null, null, null, ((xplayer.view.LogicalViewGroup) (null) )));
		((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).addToSubviews(new xplayer.view.LogicalView(tv.wat.playersdk.R.id.wat_player_skip, ((android.view.View) (s) ), null, null, null, ((xplayer.view.LogicalViewGroup) (null) )));
		// The start-over, back-to-live and second-stream wrappers are stored in fields as well as
		// being registered.
		__temp_me955.startOverView = new xplayer.view.LogicalView(tv.wat.playersdk.R.id.wat_player_start_over_4g, ((android.view.View) (so) ), null, null, null, ((xplayer.view.LogicalViewGroup) (null) ));
		((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).addToSubviews(__temp_me955.startOverView);
		__temp_me955.backToLiveView = new xplayer.view.LogicalView(tv.wat.playersdk.R.id.wat_player_back_live, ((android.view.View) (b) ), null, null, null, ((xplayer.view.LogicalViewGroup) (null) ));
		((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).addToSubviews(__temp_me955.backToLiveView);
		__temp_me955.secondStreamView = new xplayer.view.LogicalView(tv.wat.playersdk.R.id.wat_player_second_stream, ((android.view.View) (secondStreamButton) ), null, null, null, ((xplayer.view.LogicalViewGroup) (null) ));
		((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).addToSubviews(__temp_me955.secondStreamView);
		// Fetches the wrappers back by resource id after all six are registered. Each one is then
		// hidden with null as the second argument, and four of them get click handlers.
		xplayer.view.IView skip = ((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).getView(tv.wat.playersdk.R.id.wat_player_skip);
		xplayer.view.IView startOver = ((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).getView(tv.wat.playersdk.R.id.wat_player_start_over_4g);
		xplayer.view.IView backToLive = ((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).getView(tv.wat.playersdk.R.id.wat_player_back_live);
		xplayer.view.IView secondStream = ((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).getView(tv.wat.playersdk.R.id.wat_player_second_stream);
		((xplayer.view.IView) (((xplayer.view.IView) (((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).getView(tv.wat.playersdk.R.id.wat_player_progress)) )) ).setVisibleAnimated(false, null);
		((xplayer.view.IView) (((xplayer.view.IView) (((xplayer.view.HelperVideoPlayerAndroid) (__temp_me955) ).getView(tv.wat.playersdk.R.id.wat_player_error)) )) ).setVisibleAnimated(false, null);
		((xplayer.view.IView) (skip) ).setVisibleAnimated(false, null);
		((xplayer.view.IView) (startOver) ).setVisibleAnimated(false, null);
		((xplayer.view.IView) (backToLive) ).setVisibleAnimated(false, null);
		((xplayer.view.IView) (secondStream) ).setVisibleAnimated(false, null);
		((xplayer.view.IView) (skip) ).setOnClickListener(new xplayer.view.HelperVideoPlayerAndroid___hx_ctor_xplayer_view_HelperVideoPlayerAndroid_63__Fun(_g));
		((xplayer.view.IView) (startOver) ).setOnClickListener(new xplayer.view.HelperVideoPlayerAndroid___hx_ctor_xplayer_view_HelperVideoPlayerAndroid_64__Fun(_g));
		((xplayer.view.IView) (backToLive) ).setOnClickListener(new xplayer.view.HelperVideoPlayerAndroid___hx_ctor_xplayer_view_HelperVideoPlayerAndroid_65__Fun(_g));
		((xplayer.view.IView) (secondStream) ).setOnClickListener(new xplayer.view.HelperVideoPlayerAndroid___hx_ctor_xplayer_view_HelperVideoPlayerAndroid_66__Fun(_g));
		// The container's own click goes through a HaxeOnClickListener that wraps a handler, which
		// also receives the array holding this instance.
		__temp_me955.container.setOnClickListener(new tv.wat.playersdk.haxe.HaxeOnClickListener(new xplayer.view.HelperVideoPlayerAndroid___hx_ctor_xplayer_view_HelperVideoPlayerAndroid_67__Fun(_g)));
	}
	
	public static Object __hx_createEmpty()
	{
		return new xplayer.view.HelperVideoPlayerAndroid(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	public static Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.view.HelperVideoPlayerAndroid(((xplayer.view.ViewManager) (arr.__get(0)) ));
	}
	
	
	public xplayer.view.IVideo video;
	
	/**
	 * The main player view found in the constructor. It is the parent searched for every child
	 * view and the target of the container click handler.
	 */
	public View container;
	
	/**
	 * Acts only when the state differs, so calling setLoading(true) twice toggles the progress
	 * view once. If the progress view is missing, the loading flag still updates.
	 */
	@Override public void setLoading(boolean loading)
	{
		if (this.loading != loading)
		{
			this.loading = loading;
			xplayer.view.IView p = ((xplayer.view.IView) (this.getView(tv.wat.playersdk.R.id.wat_player_progress)) );
			if (p != null)
			{
				p.setVisibleAnimated(loading, null);
			}
			
		}
		
	}
	
	
	/**
	 * Unlike setLoading, this keeps no state and applies every call. It assumes the skip view is
	 * registered.
	 */
	@Override public void setSkippable(boolean skippable)
	{
		((xplayer.view.IView) (((xplayer.view.IView) (this.getView(tv.wat.playersdk.R.id.wat_player_skip)) )) ).setVisibleAnimated(skippable, null);
	}
	
	
	/**
	 * The error view and its physicalView TextView are fetched before the state check. Only a
	 * change of error updates visibility and text, so setError(true, "A") followed by
	 * setError(true, "B") keeps the text A. A null txt shows as an empty string, clearing the
	 * error empties the text, and updateControls runs only on a change.
	 */
	@Override public void setError(boolean error, String txt)
	{
		xplayer.view.IView v = ((xplayer.view.IView) (this.getView(tv.wat.playersdk.R.id.wat_player_error)) );
		android.widget.TextView e = ((android.widget.TextView) (((android.view.View) (haxe.lang.Runtime.getField(((xplayer.view.IView) (v) ), "physicalView", true)) )) );
		if (this.error != error)
		{
			this.error = error;
			v.setVisibleAnimated(error, null);
			if (error)
			{
				if (txt == null)
				{
					txt = "";
				}
				
				e.setText(txt);
			}
			else
			{
				e.setText("");
			}
			
			((xplayer.view.HelperVideoPlayerAndroid) (this) ).updateControls();
		}
		
	}
	
	
	/**
	 * A null view is ignored; otherwise the view must be an ImageView or the cast throws. With a
	 * url, the ImageDownloader for the view's context loads the image into the view; with a null
	 * url, the current image is cleared.
	 */
	@Override public void downloadImageOnView(android.view.View view, String url)
	{
		if (view == null)
		{
			return ;
		}
		
		android.widget.ImageView im = ((android.widget.ImageView) (view) );
		if (url != null)
		{
			tv.wat.playersdk.network.ImageDownloader.get(((android.content.Context) (im.getContext()) )).download(url, ((android.widget.ImageView) (view) ), null, 0, false);
		}
		else
		{
			im.setImageDrawable(((android.graphics.drawable.Drawable) (null) ));
		}
		
	}
	
	
	/**
	 * Sets container or video by name; other names are handled by the superclass.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "container":
			{
				return this.container = ((android.view.View) (value) );
			}
			
			
			case "video":
			{
				this.video = ((xplayer.view.IVideo) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Returns bound Closures for the four methods overridden here and the values of the two
	 * fields; any other name goes to the superclass.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "setLoading":
			{
				return new Closure(this, haxe.lang.Runtime.toString("setLoading"));
			}
			
			
			case "setSkippable":
			{
				return new Closure(this, haxe.lang.Runtime.toString("setSkippable"));
			}
			
			
			case "container":
			{
				return this.container;
			}
			
			
			case "video":
			{
				return this.video;
			}
			
			
			case "downloadImageOnView":
			{
				return new Closure(this, haxe.lang.Runtime.toString("downloadImageOnView"));
			}
			
			
			case "setError":
			{
				return new Closure(this, haxe.lang.Runtime.toString("setError"));
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Adds video and container ahead of the superclass's field names.
	 */
	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("video");
		baseArr.push("container");
		super.__hx_getFields(baseArr);
	}
	
	
}
