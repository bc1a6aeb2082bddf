/*
 * Connects the shared playlist logic to a native `PlaylistManager` bridge. The constructor runs
 * the base-class setup, stores the native object as `bridge`, and wires the coming-soon button of
 * the view manager's `playlist` view group. The overrides read playlist and coming-soon visibility
 * from the bridge and send display, idle and index changes to it. Every bridge call is skipped
 * while `bridge` is null, and the open-state getters then report false. The `__hx_` methods let
 * dynamic code read, set and call these members by name.
 */
package xplayer.controller;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

import tv.wat.playersdk.PlaylistManager;

import xplayer.Controller;
import xplayer.model.Config;
import xplayer.view.PlaylistViewGroup;
import xplayer.view.ViewManager;

public class PlaylistManagerAndroid extends APlaylistManager {
	/**
	 * Native playlist manager. It is null until the constructor assigns it, and it can be replaced
	 * by name through `__hx_setField`.
	 */
	public PlaylistManager bridge;
	
	/**
	 * Builds an unset instance for `__hx_createEmpty`; no setup runs and `bridge` stays null.
	 */
	public PlaylistManagerAndroid(final EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public PlaylistManagerAndroid(final Object aNativePlaylistManager, final Controller aController, final ViewManager aViewManager, final Config config) {
		super(EmptyObject.EMPTY);
		__hx_ctor_xplayer_controller_PlaylistManagerAndroid(this, aNativePlaylistManager, aController, aViewManager, config);
	}
	
	/**
	 * Shared construction body, used by the public constructor and reachable through
	 * `__hx_create`.
	 */
	public static void __hx_ctor_xplayer_controller_PlaylistManagerAndroid(PlaylistManagerAndroid me, final Object aNativePlaylistManager, final Controller aController, final ViewManager aViewManager, final Config config) {
		// With `bridge` null during the base setup below, any overridden method that runs there
		// skips its bridge calls.
		me.bridge = null;
		
		// One-element array so the anonymous function below can reach this instance through
		// `holder.__get(0)` when it is invoked.
		final Array<PlaylistManagerAndroid> holder = new Array<PlaylistManagerAndroid>(new PlaylistManagerAndroid[]{me});
		
		APlaylistManager.__hx_ctor_xplayer_controller_APlaylistManager(me, aNativePlaylistManager, aController, aViewManager, config);
		// The cast throws `ClassCastException` if the native object is not a `PlaylistManager`.
		me.bridge = (PlaylistManager) aNativePlaylistManager;
		
		// The view group is fetched dynamically by field name and cast, so a missing or
		// differently typed `playlist` field fails here at construction.
		final PlaylistViewGroup playlistViewGroup = (PlaylistViewGroup) Runtime.getField(me.viewManager, "playlist", true);
		// The coming-soon button closes the panel and moves on to the next video
		playlistViewGroup.onComingSoonButtonClicked = new Function(0, 0) {
			@Override
			public final Object __hx_invoke0_o() {
				final PlaylistManagerAndroid pme2 = holder.__get(0);
				// With no next item the click does nothing.
				if (pme2.hasNext()) {
					pme2.showComingSoon(false, null);
					// The flag is set before the index changes, so it is already true when
					// `set_currentVideoIndex` reaches the bridge and the base class.
					pme2.playerController.state.expectingPlayerToStop = true;
					// For example, from index 2 this moves to index 3.
					pme2.set_currentVideoIndex(pme2.currentVideoIndex + 1);
					return null;
				}
				return null;
			}
		};
	}
	
	public static Object __hx_createEmpty() {
		return new PlaylistManagerAndroid(EmptyObject.EMPTY);
	}
	
	/**
	 * Arguments are read by position: native manager, controller, view manager, config.
	 */
	public static Object __hx_create(final Array arr) {
		return new PlaylistManagerAndroid(arr.__get(0), (Controller)arr.__get(1), (ViewManager)arr.__get(2), (Config)arr.__get(3));
	}
	
	@Override
	public void loadPlaylistInternal(final String id) {
		if (bridge != null) {
			this.bridge.getPlaylistWithId(id);
		}
	}
	
	/**
	 * Tapping the item already playing closes the panel instead of restarting it: with current 4,
	 * index 4 closes the playlist and index 5 switches to item 5.
	 */
	public void onPlaylistItemClicked(final int index) {
		if (index != this.currentVideoIndex) {
			set_currentVideoIndex(index);
		}
		else {
			this.showPlaylist(false, null);
		}
	}
	
	@Override
	public void showPlaylist(final boolean show, final Object animated) {
		if (show != get_isPlaylistOpened()) {
			if (bridge != null) {
				this.bridge.setPlaylistDisplayed(show);
			}
			if (show == true) {
				this.playerController.state.set_userIdle(false);
			}
		}
	}
	
	public void onAnimationStart() {
	}
	
	public void onAnimationEnd() {
	}
	
	@Override
	public boolean get_isPlaylistOpened() {
		return (bridge != null) ? this.bridge.isPlaylistDisplayed() : false;
	}
	
	@Override
	public boolean get_isComingSoonOpened() {
		return (bridge != null) ? this.bridge.isComingSoonDisplayed() : false;
	}
	
	@Override
	public int set_currentVideoIndex(int value) {
		if (bridge != null) {
			this.bridge.setCurrentVideoIndex(value);
		}
		return super.set_currentVideoIndex(value);
	}
	
	@Override
	public void setUserIdle(final boolean idle) {
		if (bridge != null) {
			this.bridge.setControlsOut(idle);
		}
	}
	
	@Override
	public void showComingSoon(final boolean cs, final Object animate) {
		if (cs != get_isComingSoonOpened()) {
			if ((this.get_isPlaylistOpened() == false) || (cs == false)) {
				super.showComingSoon(cs, null);
				if (bridge != null) {
					this.bridge.showComingSoon(cs);
				}
			}
		}
	}
	
	@Override
	public void showSmartphoneTableview(final boolean show) {
		if (this.bridge != null) {
			this.bridge.displayVerticalModePlaylist(show);
		}
	}
	
	/**
	 * Runs the base class's loading-failure callback with no arguments.
	 */
	public void onErrorLoading() {
		this.onPlaylistDataLoadingFailed.__hx_invoke0_o();
	}
	
	/**
	 * Passes the scrolling flag to the base class's scrolling callback.
	 */
	public void onScrollEvent(final boolean isScrolling) {
		this.playlistIsScrollingCallback(isScrolling);
	}
	
	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties) {
		switch (field.hashCode()) {
		case -1380801655:  {
			if (field.equals("bridge")) {
				return (this.bridge = (PlaylistManager) value);
			}
			
		}
		
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties) {
		switch (field) {
		case "onScrollEvent":  {
			return new Closure(this, Runtime.toString("onScrollEvent"));
		}
		
		
		case "onErrorLoading":  {
			return new Closure(this, Runtime.toString("onErrorLoading"));
		}
		
		
		case "showSmartphoneTableview":  {
			return new Closure(this, Runtime.toString("showSmartphoneTableview"));
		}
		
		
		case "bridge":  {
			return this.bridge;
		}
		
		
		case "onAnimationEnd":  {
			return new Closure(this, Runtime.toString("onAnimationEnd"));
		}
		
		
		case "get_isPlaylistOpened":  {
			return new Closure(this, Runtime.toString("get_isPlaylistOpened"));
		}
		
		
		case "showComingSoon":  {
			return new Closure(this, Runtime.toString("showComingSoon"));
		}
		
		
		case "onAnimationStart":  {
			return new Closure(this, Runtime.toString("onAnimationStart"));
		}
		
		
		case "loadPlaylistInternal":  {
			return new Closure(this, Runtime.toString("loadPlaylistInternal"));
		}
		
		
		case "onPlaylistItemClicked":  {
			return new Closure(this, Runtime.toString("onPlaylistItemClicked"));
		}
		
		
		case "set_currentVideoIndex":  {
			return new Closure(this, Runtime.toString("set_currentVideoIndex"));
		}
		
		
		case "showPlaylist":  {
			return new Closure(this, Runtime.toString("showPlaylist"));
		}
		
		
		case "get_isComingSoonOpened":  {
			return new Closure(this, Runtime.toString("get_isComingSoonOpened"));
		}
		
		
		case "setUserIdle":  {
			return new Closure(this, Runtime.toString("setUserIdle"));
		}
		
		
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public Object __hx_invokeField(final String field, final Array dynargs) {
		switch (field.hashCode()) {
		case -1774363538:  {
			if (field.equals("onScrollEvent")) {
				this.onScrollEvent(Runtime.toBool(dynargs.__get(0)));
				return null;
			}
			
		}
		
		
		case -1742710381:  {
			if (field.equals("onErrorLoading")) {
				this.onErrorLoading();
				return null;
			}
			
		}
		
		
		case -1153785290:  {
			if (field.equals("onAnimationEnd")) {
				this.onAnimationEnd();
				return null;
			}
			
		}
		
		
		case -672992515:  {
			if (field.equals("onAnimationStart")) {
				this.onAnimationStart();
				return null;
			}
			
		}
		
		
		case 62531587:  {
			if (field.equals("onPlaylistItemClicked")) {
				this.onPlaylistItemClicked(Runtime.toInt(dynargs.__get(0)));
				return null;
			}
			
		}
		
		
		case -1597716111:  {
			if (field.equals("showSmartphoneTableview")) {
				return Runtime.slowCallField(this, field, dynargs);
			}
			
		}
		
		
		case -806544775:  {
			if (field.equals("showComingSoon")) {
				return Runtime.slowCallField(this, field, dynargs);
			}
			
		}
		
		
		case 1722507457:  {
			if (field.equals("setUserIdle")) {
				return Runtime.slowCallField(this, field, dynargs);
			}
			
		}
		
		
		case 93167827:  {
			if (field.equals("set_currentVideoIndex")) {
				return Runtime.slowCallField(this, field, dynargs);
			}
			
		}
		
		
		case 1088742392:  {
			if (field.equals("get_isComingSoonOpened")) {
				return Runtime.slowCallField(this, field, dynargs);
			}
			
		}
		
		
		case -947109266:  {
			if (field.equals("get_isPlaylistOpened")) {
				return Runtime.slowCallField(this, field, dynargs);
			}
			
		}
		
		
		case 1027503087:  {
			if (field.equals("showPlaylist")) {
				return Runtime.slowCallField(this, field, dynargs);
			}
			
		}
		
		
		case -58771531:  {
			if (field.equals("loadPlaylistInternal")) {
				return Runtime.slowCallField(this, field, dynargs);
			}
			
		}
		
		
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	@Override
	public void __hx_getFields(final Array<String> baseArr) {
		baseArr.push("bridge");
		super.__hx_getFields(baseArr);
	}
}
