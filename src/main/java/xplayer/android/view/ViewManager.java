/*
 * Builds the player's view components from an Android container. The constructor stores the
 * container and calls initialize. initialize finds the main player view, the video view and the
 * instant-replay view by resource id and creates the actions, controls, video, instant-replay,
 * multicam and playlist objects around them. Reflection methods read, write, list and invoke these
 * members by name.
 */
package xplayer.android.view;

import android.view.View;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import tv.wat.playersdk.R;
import tv.wat.playersdk.haxe.InstantReplayView;

import xplayer.view.AMulticamControls;
import xplayer.view.IActions;
import xplayer.view.IControls;
import xplayer.view.IInstantReplay;
import xplayer.view.IVideo;
import xplayer.view.MulticamControlsAndroid;
import xplayer.view.PlaylistViewGroup;
import xplayer.view.PlaylistViewGroupAndroid;

public class ViewManager extends HxObject implements xplayer.view.ViewManager
{
	// Properties

	public IActions actions;
	public View actualPlayerView;
	public IControls controls;
	public IInstantReplay instantReplay;
	public AMulticamControls multicamControls;
	public View nativeViewContainer;
	public PlaylistViewGroup playlist;
	public IVideo video;

	/**
	 * Leaves every field null and skips initialize; used by __hx_createEmpty.
	 */
	public ViewManager(EmptyObject empty)
	{
	}

	/**
	 * Creates the ViewManager with a defined container
	 * @param    nativeView    The container View Android object
	 */
	public ViewManager(View nativeView)
	{
		__hx_ctor_xplayer_android_view_ViewManager(this, nativeView);
	}

	/**
	 * nativeViewContainer must be set before initialize, which reads it.
	 */
	public static void __hx_ctor_xplayer_android_view_ViewManager(ViewManager instance, View nativeView)
	{
		instance.nativeViewContainer = nativeView;

		instance.initialize();
	}

	public static Object __hx_createEmpty()
	{
		return new ViewManager(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr)
	{
		return new ViewManager((View) arr.__get(0));
	}

	/**
	 * Set up view components. (Like initialize objects)
	 */
	public void initialize()
	{
		// With a null container nothing is built and every component stays null. Actions, controls
		// and the video are found inside actualPlayerView, while instant replay, multicam and
		// playlist use the outer container. A layout without the main view id gives null here, and
		// the lookup inside it then throws.
		if (this.nativeViewContainer != null)
		{
			this.actualPlayerView = this.nativeViewContainer.findViewById(R.id.wat_player_main_view);

			this.actions = new Actions(this.actualPlayerView);
			this.controls = new Controls(this.actualPlayerView);
			// The view found here must be a PlayerView, since the Video constructor casts it.
			this.video = new Video(this.actualPlayerView.findViewById(R.id.wat_player_video_view));
			this.instantReplay = new InstantReplay(R.id.wat_player_instant_replay, (InstantReplayView) this.nativeViewContainer.findViewById(R.id.wat_player_instant_replay));
			this.multicamControls = new MulticamControlsAndroid(this.nativeViewContainer);
			// Multicam controls start unavailable.
			this.multicamControls.set_available(false);
			this.playlist = new PlaylistViewGroupAndroid(this.nativeViewContainer);
		}
	}

	// Reflection support

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// Assigns by name with a cast to each field's declared type; other names go to the base
		// handler.
		boolean executeDefault = true;
		switch (field) {
			case "actions":
				actions = (IActions) value;
				return value;
			case "multicamControls":
				multicamControls = (AMulticamControls) value;
				return value;
			case "controls":
				controls = (IControls) value;
				return value;
			case "video":
				video = (IVideo) value;
				return value;
			case "instantReplay":
				instantReplay = (IInstantReplay) value;
				return value;
			case "actualPlayerView":
				actualPlayerView = (View) value;
				return value;
			case "nativeViewContainer":
				nativeViewContainer = (View) value;
				return value;
			case "playlist":
				playlist = (PlaylistViewGroup) value;
				return value;
			default:
				break;
		}
		if (!executeDefault) {
			throw null;
		}
		value = super.__hx_setField(field, value, handleProperties);
		return value;
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		boolean executeDefault = true;
		// initialize is returned as a Closure bound to this instance; other names return field
		// values or defer to the base.
		switch (field) {
			case "actions":
				return actions;
			case "multicamControls":
				return multicamControls;
			case "controls":
				return controls;
			case "video":
				return video;
			case "instantReplay":
				return instantReplay;
			case "initialize":
				return new Closure(this, haxe.lang.Runtime.toString("initialize"));
			case "actualPlayerView":
				return actualPlayerView;
			case "nativeViewContainer":
				return nativeViewContainer;
			case "playlist":
				return playlist;
			default:
				break;
		}
		if (!executeDefault) {
			throw null;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		boolean executeDefault = true;
		// Only initialize is invoked here, returning null; calling it again rebuilds every
		// component from the current container.
		switch (field) {
			case "initialize":
				executeDefault = false;
				initialize();
				break;
			default:
				break;
		}
		return executeDefault ? super.__hx_invokeField(field, dynargs) : null;
	}

	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Lists this class's fields ahead of the base class's.
		baseArr.push("playlist");
		baseArr.push("actualPlayerView");
		baseArr.push("nativeViewContainer");
		baseArr.push("multicamControls");
		baseArr.push("instantReplay");
		baseArr.push("actions");
		baseArr.push("controls");
		baseArr.push("video");
		super.__hx_getFields(baseArr);
	}
}
