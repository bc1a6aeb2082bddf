/*
 * Tracks a video player's playlist state: the loaded playlist, the current video index, the
 * playback position and the time counted toward an advertising gap, plus the coming-soon timer and
 * view flags. loadPlaylist calls reset and builds a URL, then hands it to loadPlaylistInternal.
 * onPlaylistDataLoaded wraps the received data in a Playlist, fires onPlaylistLoaded and selects
 * index 0. That selection goes through set_currentVideoIndex, which reports a page to XitiService
 * and fires onPlaylistCurrentIndexChanged. The playlist view's buttons call back into the manager
 * through handlers installed at construction, and the __hx_ methods expose every member by name to
 * the Haxe runtime.
 */
package xplayer.controller;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import xplayer.Controller;
import xplayer.model.Config;
import xplayer.model.Playlist;
import xplayer.service.XitiService;
import xplayer.util.Timer;
import xplayer.view.PlaylistViewGroup;
import xplayer.view.ViewManager;

/**
 * Each instance creates its own XitiService and coming-soon timer, and holds the Controller,
 * ViewManager and Config passed to it.
 */
public class APlaylistManager extends HxObject
{
	
	/**
	 * Leaves every field at its Java default, so currentVideoIndex is 0 rather than -1 and the
	 * three callbacks are null.
	 */
	public    APlaylistManager(EmptyObject empty){
	}
	
	
	/**
	 * All initialisation is done in the static method below, which takes the instance as its first
	 * parameter.
	 */
	public    APlaylistManager(Object aNativePlaylistManager, Controller aController, ViewManager aViewManager, Config config){
		APlaylistManager.__hx_ctor_xplayer_controller_APlaylistManager(this, aNativePlaylistManager, aController, aViewManager, config);
	}
	
	
	/**
	 * Sets the default callbacks, then the start state, then the collaborators, and finally the
	 * button handlers. After this the playlist is still null and consumedTime is still 0.0,
	 * because set_playlist has not run yet.
	 */
	public static void __hx_ctor_xplayer_controller_APlaylistManager(final APlaylistManager __hx_this, Object aNativePlaylistManager, Controller aController, ViewManager aViewManager, Config config){
		// The default callbacks are shared, stateless instances created on first use
		APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_391__Fun onLoaded;
		if ((APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_391__Fun.__hx_current != null)){
			onLoaded = APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_391__Fun.__hx_current;
		}
		else{
			onLoaded = new APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_391__Fun();
			APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_391__Fun.__hx_current = onLoaded;
		}
		
		__hx_this.onPlaylistLoaded = onLoaded;
		APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_390__Fun onLoadingFailed;
		if ((APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_390__Fun.__hx_current != null)){
			onLoadingFailed = APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_390__Fun.__hx_current;
		}
		else{
			onLoadingFailed = new APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_390__Fun();
			APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_390__Fun.__hx_current = onLoadingFailed;
		}
		
		__hx_this.onPlaylistDataLoadingFailed = onLoadingFailed;
		APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_389__Fun onIndexChanged;
		if ((APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_389__Fun.__hx_current != null)){
			onIndexChanged = APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_389__Fun.__hx_current;
		}
		else{
			onIndexChanged = new APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_389__Fun();
			APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_389__Fun.__hx_current = onIndexChanged;
		}
		
		__hx_this.onPlaylistCurrentIndexChanged = onIndexChanged;
		__hx_this.hasShownPlaylist = false;
		__hx_this.hasStarted = false;
		__hx_this.isON = false;
		// Assigned directly rather than through set_currentVideoIndex, so construction sends no
		// page and fires no callback. The value -1 means that no video is selected.
		__hx_this.currentVideoIndex = -1;
		// Boxed reference so the button callbacks can reach this instance
		final Array<APlaylistManager> self = new Array<APlaylistManager>(new APlaylistManager[]{__hx_this});
		
		// Kept as a plain Object; in this class it is read and written only by the reflective
		// accessors.
		__hx_this.nativePlaylistManager = aNativePlaylistManager;
		__hx_this.viewManager = aViewManager;
		__hx_this.playerController = aController;
		__hx_this.config = config;
		// Built from config before the handlers are installed. For each handler, the view's
		// playlist group is looked up by name through the runtime, and each handler receives the
		// boxed self array.
		__hx_this.xitiService = new XitiService(config);
		((PlaylistViewGroup) (haxe.lang.Runtime.getField(__hx_this.viewManager, "playlist", true)) ).onPlaylistButtonClicked = new APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_123__Fun(self);
		((PlaylistViewGroup) (haxe.lang.Runtime.getField(__hx_this.viewManager, "playlist", true)) ).onNextButtonClicked = new APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_129__Fun(self);
		((PlaylistViewGroup) (haxe.lang.Runtime.getField(__hx_this.viewManager, "playlist", true)) ).onPreviousButtonClicked = new APlaylistManager___hx_ctor_xplayer_controller_APlaylistManager_136__Fun(self);
	}
	
	
	/**
	 * Allocates an instance without running the initialiser.
	 */
	public static Object __hx_createEmpty(){
		return new APlaylistManager(EmptyObject.EMPTY);
	}
	
	
	/**
	 * Reads the arguments by position: native manager, Controller, ViewManager, Config. A wrong
	 * type at positions 1 to 3 throws ClassCastException.
	 */
	public static Object __hx_create(Array arr){
		return new APlaylistManager(arr.__get(0), ((Controller) (arr.__get(1)) ), ((ViewManager) (arr.__get(2)) ), ((Config) (arr.__get(3)) ));
	}
	
	
	public Object nativePlaylistManager;
	
	public ViewManager viewManager;
	
	public Controller playerController;
	
	/**
	 * Meant to be changed through set_playlist so that consumedTime follows the new playlist. It
	 * is null before data loads and after reset.
	 */
	public Playlist playlist;
	
	/**
	 * Only one timer is held at a time; runComingSoonTimer stops the previous one before replacing
	 * or dropping it.
	 */
	public Timer comingSoonTimer;
	
	public XitiService xitiService;
	
	public Config config;
	
	/**
	 * Not read by any method here; only the reflective accessors touch it.
	 */
	public PlaylistState state;
	
	public Function onPlaylistLoaded;
	
	public Function onPlaylistDataLoadingFailed;
	
	public Function onPlaylistCurrentIndexChanged;
	
	/**
	 * Reflective reads with handleProperties return get_playlistId instead, which takes the id
	 * from the playlist.
	 */
	public String playlistId;
	
	public boolean isPlaylistScrolling;
	
	/**
	 * Holds -1 when nothing is selected. When changed through set_currentVideoIndex, it lies
	 * between 0 and videoCount - 1.
	 */
	public int currentVideoIndex;
	
	/**
	 * Raised by forward moves in setPosition. Set to the full gap by fillConsumedTime and
	 * set_playlist, and to 0 by resetConsumedTime.
	 */
	public double consumedTime;
	
	public boolean hasShownPlaylist;
	
	public boolean hasStarted;
	
	public boolean isON;
	
	/**
	 * get_isPlaylistOpened returns false whatever this field holds.
	 */
	public boolean isPlaylistOpened;
	
	/**
	 * get_isComingSoonOpened returns false whatever this field holds.
	 */
	public boolean isComingSoonOpened;
	
	public boolean hasComingSoonBeenOpened;
	
	/**
	 * The last value given to setPosition; consumedTime deltas are measured from it.
	 */
	public double position;
	
	/**
	 * A null playlist counts as zero videos. So a null playlist gives true, as does a playlist
	 * with 0 videos, while a playlist with 3 videos gives false.
	 */
	public boolean isEmpty(){
		return ( ((( (this.playlist == null) ? (0) : (( (int) (( this.playlist.get_videoCount() ) )) ) )) == 0) ? true : false );
	}
	
	
	/**
	 * Dereferences playlist, so a playlist must be loaded; the playlistId field is not consulted.
	 */
	public String get_playlistId(){
		return this.playlist.iD;
	}
	
	
	/**
	 * Acts only when the reference changes. The new playlist is stored first, so the gap read next
	 * is the new one's, or 120 when it is null. Passing the same playlist again leaves
	 * consumedTime untouched.
	 */
	public Playlist set_playlist(Playlist aPlaylist){
		if ((this.playlist != aPlaylist)){
			this.playlist = aPlaylist;
			this.consumedTime = this.get_advertisingMinGapTime();
		}
		
		return aPlaylist;
	}
	
	
	/**
	 * Accepts a new index only when it differs from the current one, a playlist is loaded, and the
	 * index is between 0 and videoCount - 1. Example with 5 videos and current index 0: 2 is
	 * stored, a page is sent and the callback fires. 5 or 0 change nothing.
	 */
	public int set_currentVideoIndex(int currentVideoIndex){
		if ((( ( (currentVideoIndex != this.currentVideoIndex) && (this.playlist != null) ) ) && ((( ( ( (currentVideoIndex >= 0) && (currentVideoIndex < this.playlist.get_videoCount()) ) ) ) )))){
			this.currentVideoIndex = currentVideoIndex;
			this.xitiService.sendPage(this.playlist.get_xitiPageName());
			this.onPlaylistCurrentIndexChanged.__hx_invoke0_o();
		}
		else if ((currentVideoIndex == -1)){
			this.currentVideoIndex = -1;
		}
		
		// Both flags are cleared on every call, even when the index was rejected or unchanged.
		this.hasComingSoonBeenOpened = false;
		this.hasShownPlaylist = false;
		return this.currentVideoIndex;
	}
	
	
	/**
	 * Sets consumedTime to the full gap, which is 120 when no playlist is loaded.
	 */
	public void fillConsumedTime(){
		this.consumedTime = this.get_advertisingMinGapTime();
	}
	
	
	/**
	 * Passes currentVideoIndex as is, including -1 before any selection; the playlist must be
	 * non-null.
	 */
	public String getCurrentWatId(){
		return ( this.playlist.getWatIdAtIndex(this.currentVideoIndex) );
	}
	
	
	/**
	 * Same preconditions as getCurrentWatId.
	 */
	public String getCurrentAdsUrl(){
		return ( this.playlist.getAdsUrlAtIndex(this.currentVideoIndex) );
	}
	
	
	public boolean get_isPlaylistOpened(){
		return false;
	}
	
	
	public boolean get_isComingSoonOpened(){
		return false;
	}
	
	
	/**
	 * False without a playlist. With 3 videos it is true only for indexes below 2.
	 */
	public boolean hasNext(){
		return ( (this.playlist != null) && (this.currentVideoIndex < (this.playlist.get_videoCount() - 1)) );
	}
	
	
	/**
	 * Does not look at the playlist; any index of 0 or less, including -1, gives false.
	 */
	public boolean hasPrevious(){
		return ( (this.currentVideoIndex > 0) );
	}
	
	
	/**
	 * Receives the complete URL built by loadPlaylist; it does nothing here.
	 */
	public void loadPlaylistInternal(String playlistUrl){
	}
	
	
	/**
	 * Resets first, so the old playlist, index, position and timer are cleared before isON is set.
	 * id must be non-null because startsWith is called on it. Example: "abc" becomes iptvURL +
	 * "/leanbacks/abc?expand=videos,program".
	 */
	public void loadPlaylist(String id){
		this.reset();
		this.isON = true;
		// A bare id is resolved against the IPTV base URL, a full URL is used as is
		this.loadPlaylistInternal( (( !(id.startsWith("http")) ) ? (( this.config.get_iptvURL() + "/leanbacks/" + id + "?expand=videos,program" )) : (( id + "?expand=videos,program" )) ));
	}
	
	
	/**
	 * Returns false rather than failing when no playlist is loaded.
	 */
	public boolean containsWatId(String watId){
		return ( (( ((this.playlist != null)) ? (this.playlist.containsWatId(watId)) : (false) )) );
	}
	
	
	/**
	 * The next and previous buttons appear only when buttonsVisible is true and a neighbour
	 * exists. Example: with 3 videos at index 2, next is hidden and previous is shown.
	 */
	public void setButtonsVisible(boolean buttonsVisible){
		((PlaylistViewGroup) (haxe.lang.Runtime.getField(this.viewManager, "playlist", true)) ).setButtonVisible(buttonsVisible);
		((PlaylistViewGroup) (haxe.lang.Runtime.getField(this.viewManager, "playlist", true)) ).setNextButtonVisible(( buttonsVisible && this.hasNext() ));
		((PlaylistViewGroup) (haxe.lang.Runtime.getField(this.viewManager, "playlist", true)) ).setPreviousButtonVisible(( buttonsVisible && this.hasPrevious() ));
	}
	
	
	public void setUserIdle(boolean aIsUserIdle){
	}
	
	
	/**
	 * Clearing the playlist first sets consumedTime to 120, unless the playlist was already null.
	 * With the playlist null, set_currentVideoIndex(-1) takes its -1 branch. Stopping the timer
	 * last ensures that no coming-soon callback survives the reset.
	 */
	public void reset(){
		this.set_playlist(null);
		this.isON = false;
		this.hasStarted = false;
		this.set_currentVideoIndex(-1);
		this.position = 0;
		this.hasShownPlaylist = false;
		this.runComingSoonTimer(false);
	}
	
	
	/**
	 * A null animated defaults to true; apart from that the method has no effect here.
	 */
	public void showPlaylist(boolean shouldShow, Object animated){
		Object animated1 = ( (((animated == null)) ? (null) : (((Object) (animated) )) ) );
		if ((animated1 == null)){
			animated1 = true;
		}
		
	}
	
	
	public void showSmartphoneTableview(boolean shouldShow){
	}
	
	
	/**
	 * Marks coming-soon as opened even when shouldShow is false. It starts the timer on true and
	 * stops it on false.
	 */
	public void showComingSoon(boolean shouldShow, Object animated){
		Object animated1 = ( (((animated == null)) ? (null) : (((Object) (animated) )) ) );
		if ((animated1 == null)){
			animated1 = true;
		}
		
		this.hasComingSoonBeenOpened = true;
		this.runComingSoonTimer(shouldShow);
	}
	
	
	/**
	 * Set the playlist before firing onPlaylistLoaded, so the callback and consumedTime see the
	 * new playlist. Selecting index 0 after that fires the index callback, but only if the
	 * playlist has at least one video and the current index is not already 0.
	 */
	public void onPlaylistDataLoaded(Object data){
		this.set_playlist(new Playlist(data));
		this.onPlaylistLoaded.__hx_invoke1_o(0.0, this.playlist);
		this.set_currentVideoIndex(0);
	}
	
	
	/**
	 * Choosing a different video sets expectingPlayerToStop before the index changes, so the flag
	 * is already true when the index callback fires. An out-of-range index still sets both flags,
	 * because set_currentVideoIndex ignores it silently. Choosing the current video only hides the
	 * playlist.
	 */
	public void launchVideoCallback(int videoIndex){
		if ((videoIndex != this.currentVideoIndex)){
			this.playerController.state.expectingPlayerToStop = true;
			this.set_currentVideoIndex(videoIndex);
			this.hasStarted = true;
		}
		else{
			this.showPlaylist(false, null);
		}
		
	}
	
	
	/**
	 * When scrolling stops, the user is marked not idle on the controller's state; when scrolling
	 * starts, only the flag is stored.
	 */
	public void playlistIsScrollingCallback(boolean isScrolling){
		this.isPlaylistScrolling = isScrolling;
		if ((!(isScrolling))){
			this.playerController.state.set_userIdle(false);
		}
		
	}
	
	
	/**
	 * A null shouldRun means true. The self array lets the timer's callback reach this instance.
	 */
	public void runComingSoonTimer(Object shouldRun){
		boolean shouldRun1 = ((shouldRun == null) ? haxe.lang.Runtime.toBool(true) : haxe.lang.Runtime.toBool(shouldRun));
		final Array<APlaylistManager> self = new Array<APlaylistManager>(new APlaylistManager[]{this});
		
		// Stopping first prevents two timers from running. When shouldRun is false the stopped
		// timer stays referenced.
		if ((this.comingSoonTimer != null)){
			this.comingSoonTimer.stop();
		}
		
		if (shouldRun1){
			// Each call with true creates a fresh timer, so the 5000 period restarts from the
			// call.
			this.comingSoonTimer = new Timer(5000);
			this.comingSoonTimer.run = new APlaylistManager_runComingSoonTimer_367__Fun(self);
		}
		
	}
	
	
	/**
	 * Uses the playlist's own gap when one is loaded, otherwise the fixed value 120.
	 */
	public int get_advertisingMinGapTime(){
		return ( (this.playlist != null) ? (this.playlist.advertisingMinGapTime) : (120) );
	}
	
	
	/**
	 * Unlike fillConsumedTime, this starts the count from zero.
	 */
	public void resetConsumedTime(){
		this.consumedTime = 0.0;
	}
	
	
	/**
	 * Only forward moves add to consumedTime, and a null flag means true. Example: going from 30
	 * to 45 adds 15. Going from 45 back to 10 adds nothing but still stores 10, so a later move to
	 * 20 adds 10.
	 */
	public double setPosition(double newPosition, Object willAffectConsumedTime){
		boolean willAffectConsumedTime1 = ((willAffectConsumedTime == null) ? haxe.lang.Runtime.toBool(true) : haxe.lang.Runtime.toBool(willAffectConsumedTime));
		if ((( (newPosition > this.position) ) && (willAffectConsumedTime1))){
			this.consumedTime = (this.consumedTime + ( (newPosition - this.position) ));
		}
		
		this.position = newPosition;
		return newPosition;
	}
	
	
	/**
	 * currentVideoIndex runs its setter only when handleProperties is true. Doubles are truncated
	 * toward zero by the int cast, so 2.9 becomes 2.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties){
		switch (field) {
			case "consumedTime":
			{
				this.consumedTime = value;
				return value;
			}
			
			
			case "currentVideoIndex":
			{
				if (handleProperties){
					this.set_currentVideoIndex((int) (value));
					return value;
				}
				
				this.currentVideoIndex = (int) (value);
				return value;
			}
			
			
			case "position":
			{
				this.position = value;
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties){
		switch (field) {
			case "playlistId":
			{
				this.playlistId = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "xitiService":
			{
				this.xitiService = ((XitiService) (value) );
				return value;
			}
			
			
			case "config":
			{
				this.config = ((Config) (value) );
				return value;
			}
			
			
			case "isPlaylistScrolling":
			{
				this.isPlaylistScrolling = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "consumedTime":
			{
				this.consumedTime = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			
			
			case "nativePlaylistManager":
			{
				this.nativePlaylistManager = value;
				return value;
			}
			
			
			case "currentVideoIndex":
			{
				if (handleProperties){
					this.set_currentVideoIndex(haxe.lang.Runtime.toInt(value));
					return value;
				}
				
				this.currentVideoIndex = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "playerController":
			{
				this.playerController = ((Controller) (value) );
				return value;
			}
			
			
			case "isComingSoonOpened":
			{
				this.isComingSoonOpened = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "hasShownPlaylist":
			{
				this.hasShownPlaylist = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "onPlaylistLoaded":
			{
				this.onPlaylistLoaded = ((Function) (value) );
				return value;
			}
			
			
			case "isON":
			{
				this.isON = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "state":
			{
				this.state = ((PlaylistState) (value) );
				return value;
			}
			
			
			case "hasStarted":
			{
				this.hasStarted = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "hasComingSoonBeenOpened":
			{
				this.hasComingSoonBeenOpened = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "onPlaylistDataLoadingFailed":
			{
				this.onPlaylistDataLoadingFailed = ((Function) (value) );
				return value;
			}
			
			
			case "position":
			{
				this.position = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			
			
			case "viewManager":
			{
				this.viewManager = ((ViewManager) (value) );
				return value;
			}
			
			
			case "onPlaylistCurrentIndexChanged":
			{
				this.onPlaylistCurrentIndexChanged = ((Function) (value) );
				return value;
			}
			
			
			case "playlist":
			{
				// With handleProperties the value goes through set_playlist and so resets
				// consumedTime; without it the field is overwritten directly.
				if (handleProperties){
					this.set_playlist(((Playlist) (value) ));
					return value;
				}
				
				this.playlist = ((Playlist) (value) );
				return value;
			}
			
			
			case "isPlaylistOpened":
			{
				this.isPlaylistOpened = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "comingSoonTimer":
			{
				this.comingSoonTimer = ((Timer) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Fields come back as stored values and method names as Closures bound to this instance.
	 * advertisingMinGapTime has no backing field and is computed on each read. Names not listed go
	 * to the superclass.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		switch (field) {
			case "get_advertisingMinGapTime":
			{
				return new Closure(this, haxe.lang.Runtime.toString("get_advertisingMinGapTime"));
			}
			
			
			case "playlistId":
			{
				// The getter dereferences playlist, while a raw read returns the field, which
				// nothing in this class sets except reflection.
				if (handleProperties){
					return this.get_playlistId();
				}
				else {
					return this.playlistId;
				}
				
			}
			
			
			case "containsWatId":
			{
				return new Closure(this, haxe.lang.Runtime.toString("containsWatId"));
			}
			
			
			case "runComingSoonTimer":
			{
				return new Closure(this, haxe.lang.Runtime.toString("runComingSoonTimer"));
			}
			
			
			case "showSmartphoneTableview":
			{
				return new Closure(this, haxe.lang.Runtime.toString("showSmartphoneTableview"));
			}
			
			
			case "launchVideoCallback":
			{
				return new Closure(this, haxe.lang.Runtime.toString("launchVideoCallback"));
			}
			
			
			case "xitiService":
			{
				return this.xitiService;
			}
			
			
			case "setPosition":
			{
				return new Closure(this, haxe.lang.Runtime.toString("setPosition"));
			}
			
			
			case "config":
			{
				return this.config;
			}
			
			
			case "getCurrentWatId":
			{
				return new Closure(this, haxe.lang.Runtime.toString("getCurrentWatId"));
			}
			
			
			case "loadPlaylist":
			{
				return new Closure(this, haxe.lang.Runtime.toString("loadPlaylist"));
			}
			
			
			case "isPlaylistScrolling":
			{
				return this.isPlaylistScrolling;
			}
			
			
			case "get_isPlaylistOpened":
			{
				return new Closure(this, haxe.lang.Runtime.toString("get_isPlaylistOpened"));
			}
			
			
			case "consumedTime":
			{
				return this.consumedTime;
			}
			
			
			case "showComingSoon":
			{
				return new Closure(this, haxe.lang.Runtime.toString("showComingSoon"));
			}
			
			
			case "nativePlaylistManager":
			{
				return this.nativePlaylistManager;
			}
			
			
			case "currentVideoIndex":
			{
				return this.currentVideoIndex;
			}
			
			
			case "playerController":
			{
				return this.playerController;
			}
			
			
			case "isComingSoonOpened":
			{
				if (handleProperties){
					return this.get_isComingSoonOpened();
				}
				else {
					return this.isComingSoonOpened;
				}
				
			}
			
			
			case "hasShownPlaylist":
			{
				return this.hasShownPlaylist;
			}
			
			
			case "setButtonsVisible":
			{
				return new Closure(this, haxe.lang.Runtime.toString("setButtonsVisible"));
			}
			
			
			case "onPlaylistLoaded":
			{
				return this.onPlaylistLoaded;
			}
			
			
			case "onPlaylistDataLoaded":
			{
				return new Closure(this, haxe.lang.Runtime.toString("onPlaylistDataLoaded"));
			}
			
			
			case "playlistIsScrollingCallback":
			{
				return new Closure(this, haxe.lang.Runtime.toString("playlistIsScrollingCallback"));
			}
			
			
			case "loadPlaylistInternal":
			{
				return new Closure(this, haxe.lang.Runtime.toString("loadPlaylistInternal"));
			}
			
			
			case "isON":
			{
				return this.isON;
			}
			
			
			case "set_currentVideoIndex":
			{
				return new Closure(this, haxe.lang.Runtime.toString("set_currentVideoIndex"));
			}
			
			
			case "reset":
			{
				return new Closure(this, haxe.lang.Runtime.toString("reset"));
			}
			
			
			case "state":
			{
				return this.state;
			}
			
			
			case "hasStarted":
			{
				return this.hasStarted;
			}
			
			
			case "hasComingSoonBeenOpened":
			{
				return this.hasComingSoonBeenOpened;
			}
			
			
			case "getCurrentAdsUrl":
			{
				return new Closure(this, haxe.lang.Runtime.toString("getCurrentAdsUrl"));
			}
			
			
			case "onPlaylistDataLoadingFailed":
			{
				return this.onPlaylistDataLoadingFailed;
			}
			
			
			case "hasNext":
			{
				return new Closure(this, haxe.lang.Runtime.toString("hasNext"));
			}
			
			
			case "position":
			{
				return this.position;
			}
			
			
			case "viewManager":
			{
				return this.viewManager;
			}
			
			
			case "showPlaylist":
			{
				return new Closure(this, haxe.lang.Runtime.toString("showPlaylist"));
			}
			
			
			case "get_playlistId":
			{
				return new Closure(this, haxe.lang.Runtime.toString("get_playlistId"));
			}
			
			
			case "get_isComingSoonOpened":
			{
				return new Closure(this, haxe.lang.Runtime.toString("get_isComingSoonOpened"));
			}
			
			
			case "resetConsumedTime":
			{
				return new Closure(this, haxe.lang.Runtime.toString("resetConsumedTime"));
			}
			
			
			case "onPlaylistCurrentIndexChanged":
			{
				return this.onPlaylistCurrentIndexChanged;
			}
			
			
			case "set_playlist":
			{
				return new Closure(this, haxe.lang.Runtime.toString("set_playlist"));
			}
			
			
			case "advertisingMinGapTime":
			{
				return this.get_advertisingMinGapTime();
			}
			
			
			case "hasPrevious":
			{
				return new Closure(this, haxe.lang.Runtime.toString("hasPrevious"));
			}
			
			
			case "setUserIdle":
			{
				return new Closure(this, haxe.lang.Runtime.toString("setUserIdle"));
			}
			
			
			case "playlist":
			{
				return this.playlist;
			}
			
			
			case "isPlaylistOpened":
			{
				if (handleProperties){
					return this.get_isPlaylistOpened();
				}
				else {
					return this.isPlaylistOpened;
				}
				
			}
			
			
			case "comingSoonTimer":
			{
				return this.comingSoonTimer;
			}
			
			
			case "isEmpty":
			{
				return new Closure(this, haxe.lang.Runtime.toString("isEmpty"));
			}
			
			
			case "fillConsumedTime":
			{
				return new Closure(this, haxe.lang.Runtime.toString("fillConsumedTime"));
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * The numeric path covers the double and int members only; currentVideoIndex is widened to
	 * double.
	 */
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties){
		switch (field) {
			case "consumedTime":
			{
				return this.consumedTime;
			}
			
			
			case "currentVideoIndex":
			{
				return this.currentVideoIndex;
			}
			
			
			case "position":
			{
				return this.position;
			}
			
			
			case "advertisingMinGapTime":
			{
				return this.get_advertisingMinGapTime();
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Arguments are read by position from dynargs and converted as each method needs. Void methods
	 * break out of the switch and end at the final return.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs){
		switch (field) {
			case "get_advertisingMinGapTime":
			{
				return this.get_advertisingMinGapTime();
			}
			
			
			case "containsWatId":
			{
				return this.containsWatId(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "runComingSoonTimer":
			{
				this.runComingSoonTimer(dynargs.__get(0));
				break;
			}
			
			
			case "showSmartphoneTableview":
			{
				this.showSmartphoneTableview(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			}
			
			
			case "launchVideoCallback":
			{
				this.launchVideoCallback(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			}
			
			
			case "setPosition":
			{
				return this.setPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)), dynargs.__get(1));
			}
			
			
			case "getCurrentWatId":
			{
				return this.getCurrentWatId();
			}
			
			
			case "loadPlaylist":
			{
				this.loadPlaylist(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "get_isPlaylistOpened":
			{
				return this.get_isPlaylistOpened();
			}
			
			
			case "showComingSoon":
			{
				this.showComingSoon(haxe.lang.Runtime.toBool(dynargs.__get(0)), dynargs.__get(1));
				break;
			}
			
			
			case "setButtonsVisible":
			{
				this.setButtonsVisible(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			}
			
			
			case "onPlaylistDataLoaded":
			{
				this.onPlaylistDataLoaded(dynargs.__get(0));
				break;
			}
			
			
			case "playlistIsScrollingCallback":
			{
				this.playlistIsScrollingCallback(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			}
			
			
			case "loadPlaylistInternal":
			{
				this.loadPlaylistInternal(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "set_currentVideoIndex":
			{
				return this.set_currentVideoIndex(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			}
			
			
			case "reset":
			{
				this.reset();
				break;
			}
			
			
			case "getCurrentAdsUrl":
			{
				return this.getCurrentAdsUrl();
			}
			
			
			case "hasNext":
			{
				return this.hasNext();
			}
			
			
			case "showPlaylist":
			{
				this.showPlaylist(haxe.lang.Runtime.toBool(dynargs.__get(0)), dynargs.__get(1));
				break;
			}
			
			
			case "get_playlistId":
			{
				return this.get_playlistId();
			}
			
			
			case "get_isComingSoonOpened":
			{
				return this.get_isComingSoonOpened();
			}
			
			
			case "resetConsumedTime":
			{
				this.resetConsumedTime();
				break;
			}
			
			
			case "set_playlist":
			{
				return this.set_playlist(((Playlist) (dynargs.__get(0)) ));
			}
			
			
			case "hasPrevious":
			{
				return this.hasPrevious();
			}
			
			
			case "setUserIdle":
			{
				this.setUserIdle(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			}
			
			
			case "isEmpty":
			{
				return this.isEmpty();
			}
			
			
			case "fillConsumedTime":
			{
				this.fillConsumedTime();
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		// Reached only by the void methods, so their result is always null.
		return null;
	}
	
	
	/**
	 * Lists the names readable as fields, including the computed advertisingMinGapTime, before
	 * adding those of the superclass.
	 */
	@Override public void __hx_getFields(Array<String> baseArr){
		baseArr.push("onPlaylistLoaded");
		baseArr.push("onPlaylistDataLoadingFailed");
		baseArr.push("onPlaylistCurrentIndexChanged");
		baseArr.push("state");
		baseArr.push("isPlaylistScrolling");
		baseArr.push("hasComingSoonBeenOpened");
		baseArr.push("isComingSoonOpened");
		baseArr.push("isPlaylistOpened");
		baseArr.push("xitiService");
		baseArr.push("config");
		baseArr.push("position");
		baseArr.push("consumedTime");
		baseArr.push("hasShownPlaylist");
		baseArr.push("hasStarted");
		baseArr.push("isON");
		baseArr.push("comingSoonTimer");
		baseArr.push("advertisingMinGapTime");
		baseArr.push("currentVideoIndex");
		baseArr.push("playlistId");
		baseArr.push("playlist");
		baseArr.push("nativePlaylistManager");
		baseArr.push("viewManager");
		baseArr.push("playerController");
		super.__hx_getFields(baseArr);
	}
	
	
}
