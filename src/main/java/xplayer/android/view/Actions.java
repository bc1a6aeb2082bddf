/*
 * Binds a player overlay to a container view as a LogicalViewGroup of two logical subviews: a
 * poster image and a play button. The constructor installs shared default onPlay, onPause and
 * onReplay functions and initialises the parent group. It then registers both subviews under their
 * resource ids, hides them, and attaches a click listener that holds this object through a
 * one-element array. setMedia loads or clears the poster from the media's preview. setPoster and
 * setPlayButtonVisibility show or hide single subviews, and setActionButtonMode swaps the button's
 * icon. The reflection overrides expose the same members to dynamic code by name.
 */
package xplayer.android.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Type;

import tv.wat.playersdk.R;
import tv.wat.playersdk.network.ImageDownloader;

import xplayer.model.Media;
import xplayer.view.IActions;
import xplayer.view.IView;
import xplayer.view.LogicalView;
import xplayer.view.LogicalViewGroup;
import xplayer.view.PlayButtonMode;

public class Actions extends LogicalViewGroup implements IActions
{
	public Actions(final haxe.lang.EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	} //new
	
	public Actions(final View container)
	{
		super(EmptyObject.EMPTY);
		Actions.__hx_ctor_xplayer_android_view_Actions(this, container);
	} //new
	
	public static void __hx_ctor_xplayer_android_view_Actions(final Actions __hx_this, final View container)
	{
		// default callbacks are shared instances, created on first use
		Actions___hx_ctor_xplayer_android_view_Actions_135__Fun replayCallback;
		// Each default comes from that class's static __hx_current when set; otherwise a new
		// instance is created and cached there, so later Actions objects share it.
		if (Actions___hx_ctor_xplayer_android_view_Actions_135__Fun.__hx_current != null) {
			replayCallback = Actions___hx_ctor_xplayer_android_view_Actions_135__Fun.__hx_current;
		} else {
			replayCallback = new Actions___hx_ctor_xplayer_android_view_Actions_135__Fun();
			Actions___hx_ctor_xplayer_android_view_Actions_135__Fun.__hx_current = replayCallback;
		}
		__hx_this.onReplay = replayCallback;
		
		Actions___hx_ctor_xplayer_android_view_Actions_134__Fun pauseCallback;
		if (Actions___hx_ctor_xplayer_android_view_Actions_134__Fun.__hx_current != null) {
			pauseCallback = Actions___hx_ctor_xplayer_android_view_Actions_134__Fun.__hx_current;
		} else {
			pauseCallback = new Actions___hx_ctor_xplayer_android_view_Actions_134__Fun();
			Actions___hx_ctor_xplayer_android_view_Actions_134__Fun.__hx_current = pauseCallback;
		}
		__hx_this.onPause = pauseCallback;
		
		Actions___hx_ctor_xplayer_android_view_Actions_133__Fun playCallback;
		if (Actions___hx_ctor_xplayer_android_view_Actions_133__Fun.__hx_current != null) {
			playCallback = Actions___hx_ctor_xplayer_android_view_Actions_133__Fun.__hx_current;
		} else {
			playCallback = new Actions___hx_ctor_xplayer_android_view_Actions_133__Fun();
			Actions___hx_ctor_xplayer_android_view_Actions_133__Fun.__hx_current = playCallback;
		}
		__hx_this.onPlay = playCallback;
		
		// The play button's click listener gets this one-element array and reads this object from
		// slot 0.
		final Array<Actions> thisRef = new Array<Actions>(new Actions[] { __hx_this });
		// The parent's initialiser runs before addToSubviews and getView are used below, which
		// operate on the group.
		LogicalViewGroup.__hx_ctor_xplayer_view_LogicalViewGroup(__hx_this, null, null, null);
		
		__hx_this.container = container;
		final ImageView poster = (ImageView) (container.findViewById(R.id.wat_player_actions_poster));
		final ImageButton play = (ImageButton) (container.findViewById(R.id.wat_player_actions_play));
		container.findViewById(R.id.wat_player_actions_title_background);
		
		__hx_this.visible = true;
		
		// Each subview is registered under the same resource id it was found by, so getView can
		// fetch it with that id later.
		__hx_this.addToSubviews(new LogicalView(R.id.wat_player_actions_play, (View) (play), (Object) null, (Object) null, (Object) null, (LogicalViewGroup) null));
		__hx_this.addToSubviews(new LogicalView(R.id.wat_player_actions_poster, (View) (poster), (Object) null, (Object) null, (Object) null, (LogicalViewGroup) null));
		// Both subviews start hidden; setPoster, setMedia and setPlayButtonVisibility are what
		// reveal them afterwards.
		__hx_this.getView(R.id.wat_player_actions_play).setVisibleAnimated(false, null);
		__hx_this.getView(R.id.wat_player_actions_poster).setVisibleAnimated(false, null);
		__hx_this.getView(R.id.wat_player_actions_play).setOnClickListener(new Actions___hx_ctor_xplayer_android_view_Actions_44__Fun(thisRef));
		// The mode is set to Play without calling setActionButtonMode, so the button keeps the
		// image its layout provides until a mode is applied.
		__hx_this.currentPlayMode = PlayButtonMode.Play;
	}
	
	public static Object __hx_createEmpty()
	{
		return new Actions(haxe.lang.EmptyObject.EMPTY);
	}
	
	public static Object __hx_create(final Array arr)
	{
		return new Actions((View) (arr.__get(0)));
	}
	
	/**
	 * Stores the media, then updates only the poster. It shows the poster and downloads the
	 * preview when media is non-null, has no errorCode and has a preview. In every other case,
	 * including null media, it hides the poster and clears its image.
	 */
	public void setMedia(final Media media)
	{
		this.media = media;
		
		final IView posterLogical = this.getView(R.id.wat_player_actions_poster);
		
		// The platform ImageView is read by name from the logical view's physicalView field.
		final ImageView poster = (ImageView) (Runtime.getField(posterLogical, "physicalView", true));
		
		if (media == null || media.errorCode != null) {
			
			posterLogical.setVisibleAnimated(false, false);
			poster.setImageDrawable((Drawable) null);
		}
		else if (media.preview != null) {
			
			posterLogical.setVisibleAnimated(true, false);
			// The container's context is used to get the downloader, which loads media.preview
			// into the poster image.
			ImageDownloader.get(this.container.getContext()).download(
				media.preview, poster,
				null,
				50, true
			);
		}
		else {
			
			posterLogical.setVisibleAnimated(false, false);
			poster.setImageDrawable((Drawable) null);
		}
	}
	
	public void setVisible(final boolean visible)
	{
		this.setVisibleAnimated(visible, false);
	}
	
	/**
	 * The flag is kept locally for isEnabled and also pushed to the group through set_available.
	 */
	public void setEnabled(final boolean enabled)
	{
		this.enabled = enabled;
		this.set_available(enabled);
	}
	
	public boolean isEnabled()
	{
		return this.enabled;
	}
	
	/**
	 * Showing the poster first makes the whole group visible and enabled. Hiding it leaves the
	 * group's visibility and enabled state untouched and affects only the poster subview.
	 */
	public void setPoster(final boolean visible)
	{
		if (visible) {
			this.setVisible(visible);
			this.setEnabled(visible);
		}
		
		final IView poster = this.getView(R.id.wat_player_actions_poster);
		// set_available is reached by name through Runtime.callField, with visible as its only
		// argument.
		Runtime.callField(poster, "set_available", new Array(new Object[] { visible }));
		poster.setVisibleAnimated(visible, null);
	}
	
	public void setPlayButtonVisibility(final boolean visible)
	{
		this.getView(R.id.wat_player_actions_play).setVisibleAnimated(visible, null);
	}
	
	/**
	 * Records the mode, then picks the icon by the enum's index: 0 gives play, 1 pause, 2 reload,
	 * and 3 clears the image with resource 0. Any other index leaves the icon unchanged.
	 */
	public void setActionButtonMode(final PlayButtonMode mode)
	{
		this.currentPlayMode = mode;
		
		final ImageButton playButton = (ImageButton) (Runtime.getField(this.getView(R.id.wat_player_actions_play), "physicalView", true));
		switch (Type.enumIndex(mode)) {
			case 0:
			{
				playButton.setImageResource(R.drawable.button_play);
				break;
			} //case
			
			case 1:
			{
				playButton.setImageResource(R.drawable.button_pause);
				break;
			} //case
			
			case 2:
			{
				playButton.setImageResource(R.drawable.button_reload);
				break;
			} //case
			
			case 3:
			{
				playButton.setImageResource(0);
				break;
			} //case
			
			default:
			{
				break;
			}
		}
	}
	
	/**
	 * Play, pause and replay functions; the constructor fills them with shared defaults, and
	 * __hx_setField can replace them by name.
	 */
	public haxe.lang.Function onPlay;
	public haxe.lang.Function onPause;
	public haxe.lang.Function onReplay;
	/**
	 * Mirrors the last setEnabled argument; isEnabled returns it.
	 */
	public boolean enabled;
	/**
	 * Last mode given to setActionButtonMode, or Play right after construction.
	 */
	public PlayButtonMode currentPlayMode;
	/**
	 * Last media passed to setMedia, which may be null.
	 */
	public Media media;
	/**
	 * Root view the subviews were looked up in; its context also feeds ImageDownloader in
	 * setMedia.
	 */
	public View container;
	
	/**
	 * Writes known fields by name, converting enabled with Runtime.toBool and casting the rest;
	 * unmatched names go to the parent's handling.
	 */
	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties)
	{
		boolean __temp_executeDef2 = true;
		switch (field) {
			case "enabled":
			{
				this.enabled = Runtime.toBool(value);
				return value;
			} //case
			
			case "onPause":
			{
				this.onPause = (haxe.lang.Function) value;
				return value;
			} //case
			
			case "onPlay":
			{
				this.onPlay = (haxe.lang.Function) value;
				return value;
			} //case
			
			case "container":
			{
				this.container = (View) value;
				return value;
			} //case
			
			case "currentPlayMode":
			{
				this.currentPlayMode = (PlayButtonMode) value;
				return value;
			} //case
			
			case "media":
			{
				this.media = (Media) value;
				return value;
			} //case
			
			case "onReplay":
			{
				this.onReplay = (haxe.lang.Function) value;
				return value;
			} //case
			
			default:
			{
				break;
			}
		}
		if (!__temp_executeDef2)
			throw null;
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	/**
	 * Fields return their current values and method names return closures bound to this object;
	 * other names are resolved by the parent.
	 */
	@Override
	public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties)
	{
		boolean __temp_executeDef2 = true;
		
		switch (field) {
			case "setActionButtonMode":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setActionButtonMode"));
			} //case
			
			case "enabled":
			{
				return this.enabled;
			} //case
			
			case "onPause":
			{
				return this.onPause;
			} //case
			
			case "setPlayButtonVisibility":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setPlayButtonVisibility"));
			} //case
			
			case "onPlay":
			{
				return this.onPlay;
			} //case
			
			case "setVisible":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setVisible"));
			} //case
			
			case "container":
			{
				return this.container;
			} //case
			
			case "currentPlayMode":
			{
				return this.currentPlayMode;
			} //case
			
			case "media":
			{
				return this.media;
			} //case
			
			case "setPoster":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setPoster"));
			} //case
			
			case "setEnabled":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setEnabled"));
			} //case
			
			case "setMedia":
			{
				return new haxe.lang.Closure(this, Runtime.toString("setMedia"));
			} //case
			
			case "onReplay":
			{
				return this.onReplay;
			} //case
			
			case "isEnabled":
			{
				return new haxe.lang.Closure(this, Runtime.toString("isEnabled"));
			} //case
			
			default:
			{
				break;
			}
		}
		if (!__temp_executeDef2)
			throw null;
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	// returns mixed
	@Override
	public Object __hx_invokeField(final String field, final Array dynargs)
	{
		boolean __temp_executeDef2 = true;
		switch (field) {
			case "setActionButtonMode":
			{
				__temp_executeDef2 = false;
				this.setActionButtonMode(((PlayButtonMode) (dynargs.__get(0))));
				break;
			} //case
			
			case "setPlayButtonVisibility":
			{
				__temp_executeDef2 = false;
				this.setPlayButtonVisibility(Runtime.toBool(dynargs.__get(0)));
				break;
			} //case
			
			case "setVisible":
			{
				__temp_executeDef2 = false;
				this.setVisible(Runtime.toBool(dynargs.__get(0)));
				break;
			} //case
			
			case "setPoster":
			{
				__temp_executeDef2 = false;
				this.setPoster(Runtime.toBool(dynargs.__get(0)));
				break;
			} //case
			
			case "setEnabled":
			{
				__temp_executeDef2 = false;
				this.setEnabled(Runtime.toBool(dynargs.__get(0)));
				break;
			} //case
			
			case "setMedia":
			{
				__temp_executeDef2 = false;
				this.setMedia(((Media) (dynargs.__get(0))));
				break;
			} //case
			
			case "isEnabled":
			{
				return this.isEnabled();
			} //case
			
			default:
			{
				break;
			}
		}
		if (__temp_executeDef2)
			return super.__hx_invokeField(field, dynargs);
		else
			return null;
	}
	
	@Override
	public void __hx_getFields(final Array<String> baseArr)
	{
		// Adds this class's field names ahead of the parent's, for reflective field listing.
		baseArr.push("onReplay");
		baseArr.push("onPause");
		baseArr.push("onPlay");
		baseArr.push("currentPlayMode");
		baseArr.push("enabled");
		baseArr.push("media");
		baseArr.push("container");
		super.__hx_getFields(baseArr);
	}
	
}
