/*
 * Coordinates a video player by holding one State object, a set of network services and two
 * sub-controllers, and turning user actions, video-view events and service results into state
 * changes and view updates. Callers construct it with a Config, call setNativeHandle, assign
 * viewManager, call setPlaylistManager and then initialize, and finally call start; each step
 * needs the ones before it. State change callbacks bound in initialize drive the view refresh
 * methods (updateOverlays, updateVideo, updateActions, updatePlayer, updatePlaylist). Content
 * moves through ad fetch, linear ads and media parts in onContent, pushed on by requestNextContent
 * calls from player events such as onEnded, onPosition and onError.
 */
package xplayer;

import haxe.root.ApiFunctions;

import xplayer.controller.APlaylistManager;
import xplayer.controller.AdController;
import xplayer.controller.StatController;
import xplayer.model.Config;
import xplayer.model.State;
import xplayer.service.AdService;
import xplayer.service.ConnectService;
import xplayer.service.EStatService;
import xplayer.service.MatchService;
import xplayer.service.MediaService;
import xplayer.service.OnAirProgramsService;
import xplayer.service.SecondStreamService;
import xplayer.service.TrackerService;
import xplayer.service.TrackingService;
import xplayer.util.Timer;
import xplayer.view.AHelperVideoPlayer;
import xplayer.view.ViewManager;

/**
 * Implements the match listener so MatchService can deliver onMatchUpdate, and the player listener
 * so the video view can deliver onPrepared, onPosition, onPaused, onSeeked, onEnded, onError and
 * the other playback events handled further down.
 */
public class Controller extends haxe.lang.HxObject implements xplayer.service.IMatchServiceListener, xplayer.view.IPlayerListener
{
	/**
	 * Builds an instance without running the setup body, for reflective creation through
	 * __hx_createEmpty; fields keep Java defaults, so state is null and both forced positions are
	 * 0 rather than -1 until something assigns them.
	 */
	public Controller(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Hands all setup to the static helper so that this constructor and reflective creation
	 * through __hx_create share one setup path.
	 */
	public Controller(xplayer.model.Config config)
	{
		xplayer.Controller.__hx_ctor_xplayer_Controller(((xplayer.Controller) (this) ), ((xplayer.model.Config) (config) ));
	}
	
	
	/**
	 * Builds the State, every service and both sub-controllers from the given config. Three
	 * service callbacks are Closures that name a method on this object; such a Closure reaches its
	 * method through __hx_invokeField, so renaming one of these methods means updating the name
	 * string and the matching case there too.
	 */
	public static  void __hx_ctor_xplayer_Controller(xplayer.Controller me, xplayer.model.Config config)
	{
		// -1 is the "no forced position" marker that onPlaying and onPosition test for;
		// switchtTo4G is the only method here that stores a real value, in the next-content slot.
		me.forcedPositionOnThisContent = ((int) (- 1) );
		me.forcedPositionOnNextContent = ((int) (- 1) );
		// Full screen starts disabled; set_fullScreenEnabled later changes it and pushes the flag
		// to the controls and helper player once they exist.
		me.fullScreenEnabled = false;
		me.config = config;
		// One State per controller; every view hook set up in initialize listens on this object,
		// so replacing it later would silently detach them.
		me.state = new xplayer.model.State();
		me.connectService = new xplayer.service.ConnectService(config);
		// Timeslot results go to onTimeslot, which updates the media title, preview and start-over
		// and on-air flags.
		me.connectService.onTimeslot = new haxe.lang.Closure(me, haxe.lang.Runtime.toString("onTimeslot"));
		me.onAirProgramsService = new xplayer.service.OnAirProgramsService(config);
		// On-air program lists go to onOnAirPrograms, which decides whether the match service is
		// started or stopped.
		me.onAirProgramsService.onOnAirPrograms = new haxe.lang.Closure(me, haxe.lang.Runtime.toString("onOnAirPrograms"));
		me.secondStreamService = new xplayer.service.SecondStreamService();
		// Second-stream picture updates go to onPictureUrlUpdate, which stores them only outside
		// instant replay and off-air.
		me.secondStreamService.onPictureUrlUpdate = new haxe.lang.Closure(me, haxe.lang.Runtime.toString("onPictureUrlUpdate"));
		me.trackerService = new xplayer.service.TrackerService(config);
		me.mediaService = new xplayer.service.MediaService(config);
		me.adService = new xplayer.service.AdService(config);
		me.trackingService = new xplayer.service.TrackingService(config);
		me.eStatService = new xplayer.service.EStatService(config);
		// Both sub-controllers get this controller so they can read its state and services;
		// AdController is also the source of doPreroll, doMidroll, doOverlay and the ad tracking
		// calls used below.
		me.adController = new xplayer.controller.AdController(me);
		me.statController = new xplayer.controller.StatController(me);
		// The match service is created here but gets its listeners only in initialize, and its URL
		// is set again from config in onOnAirPrograms before each request.
		me.matchService = new xplayer.service.MatchService(haxe.lang.Runtime.toString(config.matchCastURL));
	}
	
	
	/**
	 * Reflective factory: the first array element must be the Config; it goes through the normal
	 * constructor, so setup runs in full.
	 */
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new xplayer.Controller(((xplayer.model.Config) (arr.__get(0)) ));
	}
	
	
	/**
	 * Reflective factory for an instance with no setup; see the empty-object constructor above for
	 * what stays unset.
	 */
	public static  java.lang.Object __hx_createEmpty()
	{
		return new xplayer.Controller(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	/**
	 * Wraps the native host handle in ApiFunctions, the channel used to report player events
	 * (start, pause, end, error, full screen, links) to the host. initialize refuses to run while
	 * this is null, and most later callbacks call it without a null check, so it must be set
	 * first.
	 */
	public  void setNativeHandle(java.lang.Object handle)
	{
		this.apiFunctions = new haxe.root.ApiFunctions(((xplayer.Controller) (this) ), ((java.lang.Object) (handle) ));
	}
	
	
	/**
	 * Creates the Android playlist manager around the given native object and wires its three
	 * callbacks. It returns false and leaves playlistManager unchanged when viewManager has not
	 * been assigned yet, so viewManager must be set before this call.
	 */
	public  boolean setPlaylistManager(java.lang.Object m)
	{
		boolean result = false;
		// One-element array holding this; the separate callback objects keep the array and read
		// element 0 to reach the controller. The same pattern appears in every method that builds
		// such callbacks.
		haxe.root.Array<xplayer.Controller> self = new haxe.root.Array<xplayer.Controller>(new xplayer.Controller[]{((xplayer.Controller) (this) )});
		if (( this.viewManager != null ))
		{
			this.playlistManager = new xplayer.controller.PlaylistManagerAndroid(((java.lang.Object) (m) ), ((xplayer.Controller) (this) ), ((xplayer.view.ViewManager) (this.viewManager) ), ((xplayer.model.Config) (this.config) ));
			// Playlist events: index change, data loading failure and playlist loaded, each
			// handled by its own callback object.
			this.playlistManager.onPlaylistCurrentIndexChanged = new xplayer.Controller_setPlaylistManager_190__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.playlistManager.onPlaylistDataLoadingFailed = new xplayer.Controller_setPlaylistManager_205__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.playlistManager.onPlaylistLoaded = new xplayer.Controller_setPlaylistManager_211__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			result = true;
		}
		
		return result;
	}
	
	
	/**
	 * Binds the whole UI to the State and the controller: state change callbacks, control and
	 * action buttons, helper player events, multicam and instant-replay views, and the match and
	 * video listeners. It returns true once and moves initializationState to 1; any later call, or
	 * a call with a missing dependency, returns false and changes nothing.
	 */
	public  boolean initialize()
	{
		boolean result = false;
		haxe.root.Array<xplayer.Controller> self = new haxe.root.Array<xplayer.Controller>(new xplayer.Controller[]{((xplayer.Controller) (this) )});
		// Requires a state of 0 or below plus apiFunctions, viewManager and playlistManager; a
		// second call sees state 1 and does nothing.
		if (( ( ( ( ( this.initializationState <= 0 ) && ( this.apiFunctions != null ) ) && ( this.viewManager != null ) ) && ( this.playlistManager != null ) ) ))
		{
			// EStatService was built in the constructor before apiFunctions existed, so it
			// receives the handle here.
			this.eStatService.apiFunctions = ((haxe.root.ApiFunctions) (this.apiFunctions) );
			// The helper player is built on the same view manager, and its controls' timeline is
			// later registered as a match listener.
			this.helperVideoPlayer = new xplayer.view.HelperVideoPlayerAndroid(((xplayer.view.ViewManager) (this.viewManager) ));
			// The view manager's actions, controls, video and instant-replay views are read
			// reflectively and cast to the Android classes; a view manager holding other
			// implementations would fail here with a ClassCastException.
			xplayer.android.view.Actions actions = ((xplayer.android.view.Actions) (((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) )) );
			xplayer.android.view.Controls controls = ((xplayer.android.view.Controls) (((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) )) );
			xplayer.android.view.Video video = ((xplayer.android.view.Video) (((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) )) );
			// Wrapped in a one-element array so the instant-replay selection callback can reach
			// the view after this method returns.
			haxe.root.Array<xplayer.android.view.InstantReplay> instantReplays = new haxe.root.Array<xplayer.android.view.InstantReplay>(new xplayer.android.view.InstantReplay[]{((xplayer.android.view.InstantReplay) (((xplayer.view.IInstantReplay) (xplayer.view.IInstantReplay) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "instantReplay", true) )) )});
			// State change callbacks: most are dedicated callback objects holding the controller,
			// while player state, content, on-air mode and multicam event status are Closures
			// bound by name to the methods of the same name here.
			this.state.onReadyState = new xplayer.Controller_initialize_285__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onTheme = new xplayer.Controller_initialize_291__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onReset = new xplayer.Controller_initialize_298__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			// Every player state change runs onPlayerState, which starts or stops the inactivity
			// watchdog and refreshes all views.
			this.state.onPlayerState = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("onPlayerState")) ));
			this.state.onFullscreen = new xplayer.Controller_initialize_305__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onUserIdle = new xplayer.Controller_initialize_313__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onVolumeChanged = new xplayer.Controller_initialize_326__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onMuted = new xplayer.Controller_initialize_334__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onPosition = new xplayer.Controller_initialize_337__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onDuration = new xplayer.Controller_initialize_351__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onLive = new xplayer.Controller_initialize_357__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onMedia = new xplayer.Controller_initialize_361__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onBuffered = new xplayer.Controller_initialize_376__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onQuality = new xplayer.Controller_initialize_380__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onFocus = new xplayer.Controller_initialize_384__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			// Every content change runs onContent, the step that fetches ads, loads ad files or
			// media parts, or ends playback.
			this.state.onContent = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("onContent")) ));
			this.state.onLinearAdsPosition = new xplayer.Controller_initialize_397__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onAlternateStream = new xplayer.Controller_initialize_413__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onStartOverEnabled = new xplayer.Controller_initialize_417__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onSecondStreamImageUrl = new xplayer.Controller_initialize_423__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onOnAirModeChanged = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("onOnAirModeChanged")) ));
			this.state.onMulticamChanged = new xplayer.Controller_initialize_437__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.onMulticamEventStatusChanged = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("onMulticamEventStatusChanged")) ));
			// Control bar buttons bound by name: play, replay, pause, quality, volume and mute all
			// go straight to the public methods of the same names.
			controls.onPlay = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("play")) ));
			controls.onReplay = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("replay")) ));
			controls.onPause = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("pause")) ));
			controls.onQuality = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("setQuality")) ));
			controls.onVolume = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("setVolume")) ));
			controls.onMute = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("setMute")) ));
			controls.onSharing = new xplayer.Controller_initialize_448__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			controls.onClose = new xplayer.Controller_initialize_456__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			// The sharing and close button flags are pushed from config through reflective setter
			// calls, so the controls match whatever the config held at initialization.
			haxe.lang.Runtime.callField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "set_sharingEnabled", new haxe.root.Array(new java.lang.Object[]{((boolean) (this.config.sharingEnabled) )}));
			haxe.lang.Runtime.callField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "set_closeButtonEnabled", new haxe.root.Array(new java.lang.Object[]{((boolean) (this.config.closeButtonEnabled) )}));
			// Full screen and seek from the control bar, and picto clicks on the timeline, are
			// handled by dedicated callback objects.
			controls.onFullscreen = new xplayer.Controller_initialize_470__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			controls.onSeek = new xplayer.Controller_initialize_473__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			controls.timeline.onEventPictoClicked = new xplayer.Controller_initialize_524__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			// Helper player events: user activity, entering and leaving full screen.
			this.helperVideoPlayer.onUserActive = new xplayer.Controller_initialize_532__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.helperVideoPlayer.onEnteredFullscreen = new xplayer.Controller_initialize_536__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.helperVideoPlayer.onExitedFullscreen = new xplayer.Controller_initialize_539__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			// Shared stateless callback instance, created on first use
			xplayer.Controller_initialize_543__Fun onResize = null;
			if (( xplayer.Controller_initialize_543__Fun.__hx_current != null ))
			{
				onResize = xplayer.Controller_initialize_543__Fun.__hx_current;
			}
			else
			{
				onResize = new xplayer.Controller_initialize_543__Fun();
				xplayer.Controller_initialize_543__Fun.__hx_current = onResize;
			}
			
			this.helperVideoPlayer.onResize = onResize;
			// The big action overlay buttons get their own play, replay and pause callbacks rather
			// than the control bar Closures.
			actions.onPlay = new xplayer.Controller_initialize_546__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			actions.onReplay = new xplayer.Controller_initialize_547__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			actions.onPause = new xplayer.Controller_initialize_548__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			this.helperVideoPlayer.onStartOver4G = new xplayer.Controller_initialize_550__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			// The back-to-live and second-stream buttons call backToLive and switchtToSecondStream
			// by name.
			this.helperVideoPlayer.onBackLive = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("backToLive")) ));
			this.helperVideoPlayer.onSecondStream = new haxe.lang.Closure(((xplayer.Controller) (this) ), ((java.lang.String) (haxe.lang.Runtime.toString("switchtToSecondStream")) ));
			this.helperVideoPlayer.onSkip = new xplayer.Controller_initialize_565__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			// Seeds the state volume from the video view's current volume, so the first setVolume
			// or setMute compares against the real level.
			this.state.set_volume(haxe.lang.Runtime.toDouble(haxe.lang.Runtime.callField(((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ), "get_volume", null)));
			// Quality starts at SD; setQuality acts only when a different quality is requested, so
			// this sets the baseline for that comparison.
			this.state.set_quality(xplayer.model.Quality.SD);
			// A theme is applied only when the config carries one; otherwise the state keeps its
			// own initial theme.
			if (( this.config.theme != null ))
			{
				this.state.set_theme(((java.lang.String) (this.config.theme) ));
			}
			
			((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setQualityDisabled(true);
			((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setVolumeDisabled(true);
			((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setFullscreenDisabled(( ! (this.fullScreenEnabled) ));
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).onCamSelection = new xplayer.Controller_initialize_612__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).onMulticamTutorialShown = new xplayer.Controller_initialize_617__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			xplayer.Controller_initialize_627__Fun onMulticamShown = null;
			if (( xplayer.Controller_initialize_627__Fun.__hx_current != null ))
			{
				onMulticamShown = xplayer.Controller_initialize_627__Fun.__hx_current;
			}
			else
			{
				onMulticamShown = new xplayer.Controller_initialize_627__Fun();
				xplayer.Controller_initialize_627__Fun.__hx_current = onMulticamShown;
			}
			
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).onMulticamShown = onMulticamShown;
			// Event clicks on the control bar and the instant-replay selection handles get their
			// callbacks; the selection-down one also keeps the instant-replay view array.
			controls.onEventClicked = new xplayer.Controller_initialize_632__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			instantReplays.__get(0).onSelectionDown = new xplayer.Controller_initialize_637__Fun(((haxe.root.Array<xplayer.Controller>) (self) ), ((haxe.root.Array<xplayer.android.view.InstantReplay>) (instantReplays) ));
			instantReplays.__get(0).onSelectionUp = new xplayer.Controller_initialize_646__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			// Three match listeners: this controller (onMatchUpdate), the state itself, and the
			// helper player's timeline, so one match update reaches model, controller and timeline
			// together.
			this.matchService.addListener(((xplayer.service.IMatchServiceListener) (this) ));
			this.matchService.addListener(((xplayer.service.IMatchServiceListener) (this.state) ));
			this.matchService.addListener(((xplayer.service.IMatchServiceListener) (this.helperVideoPlayer.controls.timeline) ));
			// Ad link clicks from the ad controller go to a callback object holding the
			// controller.
			this.adController.onLink = new xplayer.Controller_initialize_656__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
			// Registers for video playback events; from here on the video view drives onPosition,
			// onEnded, onError and the rest.
			video.addListener(((xplayer.view.IPlayerListener) (this) ));
			((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setFullscreenDisabled(( ! (this.fullScreenEnabled) ));
			// The helper player copies the current full screen flag; set_fullScreenEnabled keeps
			// it in sync afterwards.
			this.helperVideoPlayer.fullscreenEnabled = ((boolean) (this.fullScreenEnabled) );
			// Marks the UI ready only after every callback is in place, so anything the state
			// fires in response reaches bound handlers.
			this.state.set_uiReady(true);
			// Moves to STATE_INITIALIZED (1), which both blocks another initialize and lets start
			// proceed.
			this.initializationState = ((int) (xplayer.Controller.STATE_INITIALIZED) );
			result = true;
		}
		
		return result;
	}
	
	
	/**
	 * Moves an initialized controller to the started state and loads the media ref that was stored
	 * in config, or shows the empty player. Returns false only when initialize has not run; a
	 * second call returns true without reloading.
	 */
	public  boolean start()
	{
		boolean result = false;
		// State 0 means initialize never succeeded, so nothing can start.
		if (( this.initializationState != 0 ))
		{
			// Already started (2): report success but do not reload the media.
			if (( this.initializationState == 2 ))
			{
				result = true;
			}
			else
			{
				// The state becomes 2 before setMediaRef is called, which makes setMediaRef take
				// its load-now path instead of storing the ref in config again.
				this.initializationState = ((int) (xplayer.Controller.STATE_STARTED) );
				// Ready state goes back to 0 before loading begins.
				this.state.set_readyState(0);
				// A pending error blocks loading; the player then stays in its error display.
				if (( this.state.error == null ))
				{
					// config.mediaRef and the timecodes come from a setMediaRef call made before
					// start, or from the original config.
					if (( this.config.mediaRef != null ))
					{
						this.setMediaRef(((java.lang.String) (this.config.mediaRef) ), ((java.lang.Object) (this.config.startTimecode) ), ((java.lang.Object) (this.config.endTimecode) ), ((java.lang.Object) (this.config.instantReplay) ));
					}
					else
					{
						// No media ref: the helper player shows its empty layout.
						this.helperVideoPlayer.setEmpty(true);
					}
					
				}
				
				result = true;
			}
			
		}
		
		return result;
	}
	
	
	/**
	 * Clears every per-media display and stops the background services; onPlayerState calls it
	 * when the state reaches enum index 0.
	 */
	public  void resetAll()
	{
		// The stat stop is skipped after an end (onEnd already sent one under the same near-live
		// and switching conditions), during a near-live event and while switching multicam events,
		// so one media never gets two stops.
		if (( ( ( this.state.playerState != xplayer.model.PlayerState.Ended ) && ( ! (this.state.get_nearLiveEvent()) ) ) && ( ! (this.state.multicamEventSwitching) ) ))
		{
			this.statController.setStop();
		}
		
		((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setNextAdPosition(-1);
		((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setPosition(-1);
		((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setText("");
		// The media title is a reflective field on the controls, cleared like the position and
		// text just before.
		haxe.lang.Runtime.setField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), ((java.lang.String) ("mediaTitle") ), ((java.lang.Object) ("") ));
		((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) ).setMedia(((xplayer.model.Media) (null) ));
		((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) ).setPoster(false);
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).showCameraList(false, false);
		((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) ).setPlayButtonVisibility(false);
		// Every helper player flag goes back to off, and the second-stream URL to null, so no
		// stale live or loading indicator remains.
		this.helperVideoPlayer.setPlaying(false);
		this.helperVideoPlayer.setPaused(false);
		this.helperVideoPlayer.setLoading(false);
		this.helperVideoPlayer.setLive(false);
		this.helperVideoPlayer.setStartOverEnabled(false);
		this.helperVideoPlayer.setSecondStreamUrl(((java.lang.String) (null) ));
		this.helperVideoPlayer.setAlternateStream(false);
		// The user-idle flag is copied from the state rather than cleared, so resetting does not
		// wake the controls.
		this.helperVideoPlayer.setUserIdle(((boolean) (this.state.userIdle) ));
		((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).reset();
		((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).setVisible(false);
		// The video view has been reset and hidden just before; the helper player then shows its
		// empty layout.
		this.helperVideoPlayer.setEmpty(true);
		// Second stream, connect, on-air programs and match services are stopped and the tracker
		// service cleared; these are restarted by later media, timeslot and program callbacks.
		this.secondStreamService.stop();
		this.connectService.stop();
		this.onAirProgramsService.stop();
		this.matchService.stop();
		this.trackerService.clear();
		((xplayer.view.ATimeline) (xplayer.view.ATimeline) haxe.lang.Runtime.getField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "timeline", true) ).reset();
		// Resets idle tracking in the state with no reason label.
		this.state.resetIdle(((java.lang.String) (null) ));
	}
	
	
	/**
	 * Full reset that may run before initialize, so each view and manager is checked for null. It
	 * clears near-live mode on the helper, returns the multicam view to camera 0 with no match,
	 * resets the playlist, then clears on-air data and asks the state for a reset.
	 */
	public  void reallyReset()
	{
		if (( this.helperVideoPlayer != null ))
		{
			this.helperVideoPlayer.nearLiveEvent = false;
		}
		
		if (( ( this.viewManager != null ) && ( ((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ) != null ) ))
		{
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_currentCam(((int) (0) ));
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_match(((xplayer.model.Match) (null) ));
		}
		
		if (( this.playlistManager != null ))
		{
			this.playlistManager.reset();
		}
		
		// On-air data is cleared before the reset request so whatever the reset triggers sees no
		// on-air state.
		this.state.resetOnAir();
		this.state.requestReset();
	}
	
	
	/**
	 * Sets video visibility from the player state's enum index: indices 0 to 3, 9 and 11 hide the
	 * video, 4 to 8 show it, and 10 hides and also pauses it. Any other index leaves the video as
	 * it is.
	 */
	public  void updateVideo()
	{
		switch (haxe.root.Type.enumIndex(this.state.playerState))
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 9:
			case 11:
			{
				((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).setVisible(false);
				break;
			}
			
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			{
				((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).setVisible(true);
				break;
			}
			
			case 10:
			{
				((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).setVisible(false);
				((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).pause();
				break;
			}
			
			default:
			{
				break;
			}
			
		}
		
	}
	
	
	/**
	 * True when nothing on screen needs the controls to stay up: the camera list is closed, the
	 * multicam tutorial is not shown, the timeline is not showing an event preview and the
	 * playlist is not scrolling. updateActions, updatePlayer and updatePlaylist combine it with
	 * the user-idle flag.
	 */
	public  boolean canGoIdle()
	{
		return ( ( ( ( ! (((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).isCamListOpened) ) && ( ! (((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).isMulticamTutorialDisplayed) ) ) && ( ! (((xplayer.view.ATimeline) (xplayer.view.ATimeline) haxe.lang.Runtime.getField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "timeline", true) ).get_showingEventPreview()) ) ) && ( ! (this.playlistManager.isPlaylistScrolling) ) );
	}
	
	
	/**
	 * Derives four values for the action overlay (enabled, visible, poster, button mode) from
	 * content and player state and pushes them to the view. The play button is shown only when the
	 * overlay is visible, the mode is not Disabled and the player is not in Sleep; for example
	 * index 5 on a live stream leaves the overlay visible with mode Disabled, so the button stays
	 * hidden.
	 */
	public  void updateActions()
	{
		boolean visible = false;
		boolean poster = false;
		boolean enabled = true;
		xplayer.view.PlayButtonMode mode = xplayer.view.PlayButtonMode.Disabled;
		// Content indices 1 to 3 disable the overlay; the player state below still decides
		// visibility.
		switch (haxe.root.Type.enumIndex(this.state.content))
		{
			case 1:
			case 2:
			case 3:
			{
				enabled = false;
				break;
			}
			
			default:
			{
				break;
			}
			
		}
		
		switch (haxe.root.Type.enumIndex(this.state.playerState))
		{
			// Index 5 hides the overlay only when the user is idle and canGoIdle allows it.
			case 5:
			{
				if (( ( this.state.userIdle ) && ( this.canGoIdle() ) ))
				{
					visible = false;
				}
				else
				{
					visible = true;
				}
				
				// The Pause mode is offered only on non-live, non-time-shifted content; on live
				// content the mode stays Disabled, which hides the button.
				if (( ( visible ) && ( ! (this.state.get_live()) ) ))
				{
					if (( ! (this.state.liveTimeShifting) ))
					{
						mode = xplayer.view.PlayButtonMode.Pause;
					}
					
				}
				
				break;
			}
			
			// Index 7 shows a Play button without the poster.
			case 7:
			{
				visible = true;
				mode = xplayer.view.PlayButtonMode.Play;
				break;
			}
			
			// Index 9 shows the poster with a Reload button.
			case 9:
			{
				poster = true;
				visible = true;
				mode = xplayer.view.PlayButtonMode.Reload;
				break;
			}
			
			// These indices hide the overlay and keep mode Disabled.
			case 6:
			case 4:
			case 2:
			case 1:
			case 0:
			case 8:
			{
				visible = false;
				break;
			}
			
			// Indices 3 and 11 show the poster with a Play button.
			case 3:
			case 11:
			{
				poster = true;
				visible = true;
				mode = xplayer.view.PlayButtonMode.Play;
				break;
			}
			
			// Index 10 shows a Reload button without the poster.
			case 10:
			{
				visible = true;
				mode = xplayer.view.PlayButtonMode.Reload;
				break;
			}
			
			default:
			{
				break;
			}
			
		}
		
		((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) ).setEnabled(enabled);
		((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) ).setVisible(visible);
		((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) ).setPoster(poster);
		((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) ).setActionButtonMode(mode);
		((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) ).setPlayButtonVisibility(( ! (( ( ( ! (visible) ) || ( mode == xplayer.view.PlayButtonMode.Disabled ) ) || ( this.state.playerState == xplayer.model.PlayerState.Sleep ) )) ));
	}
	
	
	/**
	 * Pushes the whole state into the helper player: live, multicam, instant replay, loading,
	 * paused, playing, idle, error text, alternate stream, start-over, live timeline, full screen
	 * and linear ads, then quality and timeline mode on the controls, and finally refreshes the
	 * playlist.
	 */
	public  void updatePlayer()
	{
		// computeMulticam runs first because the setMulticam call below reads the flag it stores.
		this.computeMulticam();
		this.helperVideoPlayer.setLive(this.state.get_live());
		this.helperVideoPlayer.setMulticam(this.state.multicam);
		this.helperVideoPlayer.setInstantReplay(this.state.instantReplay);
		// Empty and Sleep both show the empty layout.
		this.helperVideoPlayer.setEmpty(( ( this.state.playerState == xplayer.model.PlayerState.Empty ) || ( this.state.playerState == xplayer.model.PlayerState.Sleep ) ));
		this.helperVideoPlayer.setReady(( this.state.playerState == xplayer.model.PlayerState.Ready ));
		// Loading, Starting, Seeking and Stalled all count as loading for the spinner.
		this.helperVideoPlayer.setLoading((( ( ( this.state.playerState == xplayer.model.PlayerState.Loading ) || ( this.state.playerState == xplayer.model.PlayerState.Starting ) ) || ( this.state.playerState == xplayer.model.PlayerState.Seeking ) ) || ( this.state.playerState == xplayer.model.PlayerState.Stalled ) ));
		this.helperVideoPlayer.setPaused(( this.state.playerState == xplayer.model.PlayerState.Paused ));
		this.helperVideoPlayer.setPlaying(( this.state.playerState == xplayer.model.PlayerState.Playing ));
		// The helper goes idle only when the user is idle and canGoIdle allows it.
		this.helperVideoPlayer.setUserIdle(( ( this.state.userIdle ) && ( this.canGoIdle() ) ));
		// The error text is the error's description when that reads as a String, else the standard
		// message; with no error the text is null.
		this.helperVideoPlayer.setError(( this.state.playerState == xplayer.model.PlayerState.Error ), (( this.state.error != null )) ? (( ( haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(this.state.error, "description", true)) instanceof java.lang.String ) ? (haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(this.state.error, "description", true))) : (xplayer.Controller.STANDARD_ERROR_MESSAGE) )) : (null) );
		// The alternate-stream indicator is shown only while not on air.
		this.helperVideoPlayer.setAlternateStream(( this.state.alternateStream && ( this.state.get_onAirMode() == xplayer.model.OnAirMode.NotOnAir ) ));
		// Start-over needs isStartOverEnabled, a non-minimal theme, and one of Error, Playing,
		// Ended or Paused; while loading or seeking the button stays off.
		this.helperVideoPlayer.setStartOverEnabled((( ( this.isStartOverEnabled() && ( ! (haxe.lang.Runtime.valEq(this.state.theme, xplayer.model.Config.THEME_MINIMAL)) ) ) && ( ( ( ( ( this.state.playerState == xplayer.model.PlayerState.Error ) || ( this.state.playerState == xplayer.model.PlayerState.Playing ) ) || ( this.state.playerState == xplayer.model.PlayerState.Ended ) ) || ( this.state.playerState == xplayer.model.PlayerState.Paused ) ) ) )));
		this.helperVideoPlayer.setIsSmartphone(this.config.get_isSmartphone());
		// The live match timeline needs a non-minimal theme, OnAirLive mode and a match that has
		// started.
		this.helperVideoPlayer.setLiveTimeline((( ( ! (haxe.lang.Runtime.valEq(this.state.theme, xplayer.model.Config.THEME_MINIMAL)) ) && ( this.state.get_onAirMode() == xplayer.model.OnAirMode.OnAirLive ) ) && ( ( this.state.match != null ) && ( this.state.match.status != xplayer.model.MatchStatus.NotStarted ) ) ));
		this.helperVideoPlayer.setFullscreen(this.state.fullscreen);
		boolean linearAds = false;
		boolean hasHD = false;
		// Content index 2 turns on the linear-ads layout; index 4 reads hasHD from the current
		// media part, false when there is none.
		switch (haxe.root.Type.enumIndex(this.state.content))
		{
			case 2:
			{
				linearAds = true;
				break;
			}
			
			case 4:
			{
				if (( this.state.partialMedia == null ))
				{
					hasHD = false;
				}
				else
				{
					// hasHD is read reflectively from the media part object.
					hasHD = haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(this.state.partialMedia, "hasHD", true));
				}
				
				break;
			}
			
			default:
			{
				break;
			}
			
		}
		
		// Quality selection stays disabled unless the part has HD and the config allows HD
		// management.
		this.helperVideoPlayer.setLinearAds(linearAds);
		((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setQualityDisabled((( ! (hasHD) ) || ( ! (this.config.manageHD) ) ));
		((xplayer.view.ATimeline) (xplayer.view.ATimeline) haxe.lang.Runtime.getField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "timeline", true) ).set_timelineMode(this.computeTimelineMode());
		((xplayer.view.ATimeline) (xplayer.view.ATimeline) haxe.lang.Runtime.getField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "timeline", true) ).timeShifting = ((boolean) (this.state.liveTimeShifting) );
		// The playlist refresh runs last so it sees the helper state just set.
		this.updatePlaylist();
	}
	
	
	/**
	 * Sets availability and visibility of the multicam overlay and decides whether to show its
	 * tutorial.
	 */
	public  void updateOverlays()
	{
		// Smartphone without full screen counts as portrait mode, where multicam is never offered.
		boolean isIphonePortraitMode = ( ( this.config.get_isSmartphone() ) && ( ! (this.state.fullscreen) ) );
		// Available and visible start from the same value; content indices 1 to 3 remove
		// availability and the player state indices below remove visibility.
		boolean available = ( ( this.state.multicam ) && ( ! (isIphonePortraitMode) ) );
		boolean visible = ( ( this.state.multicam ) && ( ! (isIphonePortraitMode) ) );
		switch (haxe.root.Type.enumIndex(this.state.content))
		{
			case 1:
			case 2:
			case 3:
			{
				available = false;
				break;
			}
			
			default:
			{
				break;
			}
			
		}
		
		switch (haxe.root.Type.enumIndex(this.state.playerState))
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 6:
			case 11:
			{
				visible = false;
				break;
			}
			
			default:
			{
				break;
			}
			
		}
		
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_available(available);
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).setVisibleAnimated(visible, null);
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_eventIndex(((int) (this.state.eventIndex) ));
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_isLive(( ! (this.state.get_nearLiveEvent()) ));
		// The tutorial needs the config flag, a visible and available overlay, Playing state and
		// live content.
		boolean showTutorial = (( ( ( ( this.config.showTutorial && visible ) && available ) && ( this.state.playerState == xplayer.model.PlayerState.Playing ) ) && this.state.get_live() ));
		if (( showTutorial ))
		{
			// The host then gets the final say through shouldPerformAction with action id 3.
			showTutorial = this.apiFunctions.shouldPerformAction(3, null);
		}
		
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).showTutorial(showTutorial);
		if (( showTutorial ))
		{
			// The action is reported back with the same id only when the tutorial was actually
			// shown.
			this.apiFunctions.onActionPerformed(3, null);
		}
		
	}
	
	
	/**
	 * Shows or hides the playlist strip, its buttons, the smartphone list and the coming-soon
	 * panel, and opens the playlist automatically once per playlist load.
	 */
	public  void updatePlaylist()
	{
		boolean isIphonePortraitMode = ( ( this.config.get_isSmartphone() ) && ( ! (this.state.fullscreen) ) );
		// Available starts from the playlist manager being on; content indices 1 to 3 remove it.
		boolean available = this.playlistManager.isON;
		// Visible needs non-live, non-near-live, non-instant-replay content outside portrait mode,
		// and either a non-minimal theme or a smartphone.
		boolean visible = ( ( ( ( ( ! (this.state.get_live()) ) && ( ! (this.state.get_nearLiveEvent()) ) ) && ( ! (this.state.instantReplay) ) ) && ( ! (isIphonePortraitMode) ) ) && ( ( ! (haxe.lang.Runtime.valEq(this.state.theme, xplayer.model.Config.THEME_MINIMAL)) ) || this.config.get_isSmartphone() ) );
		switch (haxe.root.Type.enumIndex(this.state.content))
		{
			case 1:
			case 2:
			case 3:
			{
				available = false;
				break;
			}
			
			default:
			{
				break;
			}
			
		}
		
		// These player state indices also hide the strip.
		switch (haxe.root.Type.enumIndex(this.state.playerState))
		{
			case 0:
			case 1:
			case 2:
			case 4:
			case 6:
			case 11:
			{
				visible = false;
				break;
			}
			
			default:
			{
				break;
			}
			
		}
		
		((xplayer.view.PlaylistViewGroup) (xplayer.view.PlaylistViewGroup) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "playlist", true) ).setVisibleAnimated((( visible && available )), null);
		this.playlistManager.setButtonsVisible((( visible && available )));
		// Playlist idle needs user idle, Playing state, non-linear-ad content and canGoIdle.
		this.playlistManager.setUserIdle((( (( this.state.userIdle && (this.state.playerState == xplayer.model.PlayerState.Playing)) && (this.state.content != xplayer.model.Content.LinearAd)) && this.canGoIdle() )));
		// An open playlist is closed when the player may go idle, or when the strip must be
		// hidden.
		if (( this.playlistManager.get_isPlaylistOpened() ))
		{
			if (( ( this.canGoIdle() ) && ( this.state.userIdle ) ))
			{
				this.playlistManager.showPlaylist(false, visible);
			}
			else
			{
				if (( ! (visible) ))
				{
					this.playlistManager.showPlaylist(false, visible);
				}
				
			}
			
		}
		
		// The smartphone list shows in portrait mode with a non-empty playlist outside instant
		// replay.
		this.playlistManager.showSmartphoneTableview((((( isIphonePortraitMode && this.playlistManager.isON) && ! (this.playlistManager.isEmpty())) && ! (this.state.instantReplay)) ));
		// Portrait mode and the minimal theme never show coming-soon.
		if (( ( isIphonePortraitMode ) || ( haxe.lang.Runtime.valEq(this.state.theme, xplayer.model.Config.THEME_MINIMAL) ) ))
		{
			this.playlistManager.showComingSoon(false, null);
		}
		
		// Auto-open applies to a playing or paused media part with the playlist on, a non-minimal
		// theme, and either a non-smartphone or full screen.
		if (( ( ( ( ( ( this.playlistManager.isON ) && ( ( ! (this.config.get_isSmartphone()) ) || this.state.fullscreen ) ) && ( ! (haxe.lang.Runtime.valEq(this.state.theme, xplayer.model.Config.THEME_MINIMAL)) ) ) && ( ( ( this.state.playerState == xplayer.model.PlayerState.Playing ) || ( this.state.playerState == xplayer.model.PlayerState.Paused ) ) ) ) && ( this.state.content == xplayer.model.Content.PartialMedia ) )))
		{
			// The first time, the user is marked active so the controls show with it, and
			// hasShownPlaylist blocks a second forced open; later it reopens only while the user
			// is active.
			if (( ! (this.playlistManager.hasShownPlaylist) ))
			{
				this.state.set_userIdle(false);
				this.playlistManager.showPlaylist(true, null);
				this.playlistManager.hasShownPlaylist = true;
			}
			else
			{
				if (( ( ! (this.playlistManager.get_isPlaylistOpened()) ) && ( ! (this.state.userIdle) ) ))
				{
					this.playlistManager.showPlaylist(true, null);
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Stops and drops the watchdog; safe to call when none is running.
	 */
	public  void stopVideoInactiveTimer()
	{
		if (( this.videoInactiveTimer != null ))
		{
			this.videoInactiveTimer.stop();
			this.videoInactiveTimer = null;
		}
		
	}
	
	
	/**
	 * Restarts the inactivity watchdog with VIDEO_INACTIVE_TIMEOUT. Since onPosition calls this on
	 * every position update, the watchdog fires only when updates stop for the whole timeout.
	 */
	public  void startVideoInactiveTimer()
	{
		this.stopVideoInactiveTimer();
		this.videoInactiveTimer = new xplayer.util.Timer(((int) (xplayer.Controller.VIDEO_INACTIVE_TIMEOUT) ));
		// onVideoInactive is attached after construction, through a Closure bound by name.
		this.videoInactiveTimer.run = new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onVideoInactive"));
	}
	
	
	/**
	 * Watchdog handler: stops the timer so it does not fire again, then treats a silent player as
	 * an error, skipping to the next ad format during linear ads or failing the media part
	 * otherwise. Other content is left alone.
	 */
	public  void onVideoInactive()
	{
		this.stopVideoInactiveTimer();
		if (( this.state == null ))
		{
			return;
		}
		
		// During a linear ad the next ad format is tried and an ad error tracker is sent with an
		// inactive flag.
		if (( this.state.content == xplayer.model.Content.LinearAd ))
		{
			this.state.requestNextLinearAdFormat();
			this.trackerService.sendTracker(xplayer.service.TrackerEvent.AdError, new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"inactive"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{true}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{})));
		}
		else
		{
			if (( this.state.content == xplayer.model.Content.PartialMedia ))
			{
				xplayer.model.PlayerState oldState = ((xplayer.model.PlayerState) (this.state.playerState) );
				// The standard error goes into the state first, then the text is cleared and the
				// video reset.
				this.onCodeError(xplayer.Controller.STANDARD_ERROR_MESSAGE, null);
				((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setText("");
				// The reset will end the stream; this flag makes onEnded ignore that end instead
				// of advancing content.
				this.state.expectingPlayerToStop = true;
				((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).reset();
				// The content error tracker carries code 504 and a fixed description.
				this.trackerService.sendTracker(xplayer.service.TrackerEvent.ContentError, new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"code", "description"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"504", "Inactive for 15 seconds in $oldState"}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{})));
			}
			
		}
		
	}
	
	
	/**
	 * Runs on every player state change: starts or stops the inactivity watchdog, reports start,
	 * pause, end and error to the host, then refreshes every view and notifies the host of the
	 * change.
	 */
	public  void onPlayerState(xplayer.model.PlayerState playerState)
	{
		switch (haxe.root.Type.enumIndex(playerState))
		{
			// Index 9: the watchdog stops, the media part is cleared, and onEnd runs only with
			// media loaded; any exception from onEnd is caught and dropped so the host
			// notification and view refresh below still run.
			case 9:
			{
				this.stopVideoInactiveTimer();
				this.state.partialMedia = ((java.lang.Object) (null) );
				try
				{
					if (( this.state.media != null ))
					{
						this.onEnd();
					}
					
				}
				catch (java.lang.Throwable exception)
				{
					if (( exception instanceof haxe.lang.HaxeException ))
					{
						java.lang.Object e = ((haxe.lang.HaxeException) (exception) ).obj;
					}
					
				}
				
				// The host hears of the end only when no multicam event is active and the playlist
				// is off, since those cases continue to other content.
				if (( ( this.state.multicamEventStatus == xplayer.model.MulticamEventStatus.None ) && ( ! (this.playlistManager.isON) ) ))
				{
					this.apiFunctions.onEnded();
				}
				
				break;
			}
			
			// Index 0 clears all per-media displays.
			case 0:
			{
				this.resetAll();
				break;
			}
			
			case 11:
			{
				this.stopVideoInactiveTimer();
				break;
			}
			
			// Index 10 is reported to the host as an error.
			case 10:
			{
				this.apiFunctions.onError();
				break;
			}
			
			// Indices 4, 6 and 8 start the watchdog, so a player stuck in them reaches
			// onVideoInactive.
			case 4:
			{
				this.startVideoInactiveTimer();
				break;
			}
			
			case 6:
			{
				this.startVideoInactiveTimer();
				break;
			}
			
			case 8:
			{
				this.startVideoInactiveTimer();
				break;
			}
			
			// Index 5 starts the watchdog and reports a start to the host.
			case 5:
			{
				this.startVideoInactiveTimer();
				this.apiFunctions.onStart();
				break;
			}
			
			// Index 7 stops the watchdog, reports a pause to the host and, for content index 4, to
			// the stat controller through onPause.
			case 7:
			{
				this.stopVideoInactiveTimer();
				switch (haxe.root.Type.enumIndex(this.state.content))
				{
					case 4:
					{
						this.onPause();
						break;
					}
					
					default:
					{
						break;
					}
					
				}
				
				this.apiFunctions.onPause();
				break;
			}
			
			default:
			{
				break;
			}
			
		}
		
		// Views refresh in this order each time; updatePlayer comes after updateActions and itself
		// ends with updatePlaylist.
		this.updateOverlays();
		this.updateVideo();
		this.updateActions();
		this.updatePlayer();
		this.apiFunctions.onPlayerStateChange();
	}
	
	
	/**
	 * Loads a media ref without the playlist and config handling of setMediaRef. Null timecodes
	 * become -1 and null instant replay becomes false; the ref is fetched through the media
	 * service, with success going to a callback object and failure to onErrorInternal.
	 */
	public  void doSetMediaRef(java.lang.String mediaRef, java.lang.Object startTimecode, java.lang.Object endTimecode, java.lang.Object instantReplay)
	{
		boolean instantReplay1 = (( (instantReplay == null)) ? (haxe.lang.Runtime.toBool(false)) : (haxe.lang.Runtime.toBool(instantReplay)) );
		int endTimecode1 = (( (endTimecode == null)) ? (-1) : (((int) (haxe.lang.Runtime.toInt(endTimecode)) )) );
		int startTimecode1 = (( (startTimecode == null)) ? (-1) : (((int) (haxe.lang.Runtime.toInt(startTimecode)) )) );
		// The timecodes and ref are kept in one-element holders that the success callback reads
		// after the asynchronous fetch.
		haxe.root.Array<java.lang.Object> endTimecodeHolder = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{((int) (endTimecode1) )});
		haxe.root.Array<java.lang.Object> startTimecodeHolder = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{((int) (startTimecode1) )});
		haxe.root.Array<java.lang.String> refHolder = new haxe.root.Array<java.lang.String>(new java.lang.String[]{mediaRef});
		haxe.root.Array<xplayer.Controller> self = new haxe.root.Array<xplayer.Controller>(new xplayer.Controller[]{((xplayer.Controller) (this) )});
		// The previous media is reset (a Quit tracker plus a state reset request) before anything
		// new loads.
		this.reset();
		// A null ref only resets the player.
		if (( refHolder.__get(0) != null ))
		{
			this.state.set_playerState(xplayer.model.PlayerState.Loading);
			// A ref with the playlist prefix loads a playlist; splitting on the prefix and taking
			// element 1 yields the id, so "playlist:abc" gives "abc".
			if (refHolder.__get(0).startsWith("playlist:"))
			{
				java.lang.String playlistId = ((java.lang.String) (haxe.lang.StringExt.split(refHolder.__get(0), "playlist:").__get(1)) );
				this.setPlaylist(playlistId);
			}
			else
			{
				// The fetch passes the start timecode and instant-replay flag; the end timecode
				// reaches only the success callback.
				this.mediaService.getMediaFromRef(refHolder.__get(0), haxe.lang.Runtime.toInt(startTimecodeHolder.__get(0)), instantReplay1, new xplayer.Controller_doSetMediaRef_1110__Fun(((haxe.root.Array<xplayer.Controller>) (self) ), ((haxe.root.Array<java.lang.String>) (refHolder) ), ((haxe.root.Array<java.lang.Object>) (startTimecodeHolder) ), ((haxe.root.Array<java.lang.Object>) (endTimecodeHolder) )), new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onErrorInternal")));
			}
			
		}
		
	}
	
	
	/**
	 * Public entry for loading media. Null timecodes become -1, null instant replay false, and the
	 * playlist is reset when the ref is not one of its items. Before start the values are only
	 * stored in config for start to load; after start the ref is loaded at once.
	 */
	public  void setMediaRef(java.lang.String mediaRef, java.lang.Object startTimecode, java.lang.Object endTimecode, java.lang.Object instantReplay)
	{
		int startTimecode1 = ((int) (-1) );
		boolean instantReplay1 = (( (instantReplay == null)) ? (haxe.lang.Runtime.toBool(false)) : (haxe.lang.Runtime.toBool(instantReplay)) );
		int endTimecode1 = (( (endTimecode == null)) ? (-1) : (((int) (haxe.lang.Runtime.toInt(endTimecode)) )) );
		if (( startTimecode != null ))
		{
			startTimecode1 = ((int) (haxe.lang.Runtime.toInt(startTimecode)) );
		}
		
		boolean resetPlaylist = false;
		if (( mediaRef != null ))
		{
			// The playlist is kept when the ref is one of its items, so picking a video from the
			// playlist does not clear it.
			resetPlaylist = (( ( this.playlistManager != null ) && ( ! (this.playlistManager.containsWatId(mediaRef)) ) ));
		}
		else
		{
			resetPlaylist = false;
		}
		
		if (( resetPlaylist ))
		{
			this.playlistManager.reset();
		}
		
		// Before start, the values are stored in config and start loads them.
		if (( this.initializationState != 2 ))
		{
			this.config.mediaRef = ((java.lang.String) (mediaRef) );
			this.config.startTimecode = ((int) (startTimecode1) );
			this.config.endTimecode = ((int) (endTimecode1) );
			this.config.instantReplay = instantReplay1;
		}
		else
		{
			boolean resetPlaylistAgain = false;
			if (( mediaRef != null ))
			{
				resetPlaylistAgain = (( ( this.playlistManager != null ) && ( ! (this.playlistManager.containsWatId(mediaRef)) ) ));
			}
			else
			{
				resetPlaylistAgain = false;
			}
			
			if (( resetPlaylistAgain ))
			{
				this.playlistManager.reset();
			}
			
			// A direct load always leaves instant replay; setInstantReplayMediaRef sets it instead
			// and calls doSetMediaRef directly.
			this.state.instantReplay = false;
			// The current ref is kept so onEventClicked can save it and backToLive can return to
			// it.
			this.state.currentMediaRef = mediaRef;
			// A playing stream will stop because of the new load; the flag makes onEnded ignore
			// that stop.
			if (( this.state.playerState == xplayer.model.PlayerState.Playing ))
			{
				this.state.expectingPlayerToStop = true;
			}
			
			((xplayer.view.IInstantReplay) (xplayer.view.IInstantReplay) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "instantReplay", true) ).setVisibleAnimated(false, null);
			this.doSetMediaRef(mediaRef, ((java.lang.Object) (startTimecode1) ), ((java.lang.Object) (endTimecode1) ), ((java.lang.Object) (instantReplay1) ));
		}
		
	}
	
	
	/**
	 * Loads the playlist configuration and shows loading; the playlist manager's loaded callback
	 * drives what plays next.
	 */
	public  void setPlaylist(java.lang.String configUrl)
	{
		this.playlistManager.loadPlaylist(configUrl);
		this.state.set_playerState(xplayer.model.PlayerState.Loading);
	}
	
	
	/**
	 * Loads a ref as an instant replay of a window ending instantReplayOffset seconds before now
	 * and lasting instanReplayGlobalDuration seconds. With now at 1000000 s, an offset of 30 and a
	 * duration of 120, the end is 999970 and the start 999850; the position starts at global minus
	 * selection duration, so 120 and 30 give 90.
	 */
	public  void setInstantReplayMediaRef(java.lang.String mediaRef)
	{
		haxe.root.Date now = haxe.root.Date.now();
		// Current time in milliseconds divided by 1000 gives seconds, matching the config offsets.
		double endTimecode = ( ( ((double) (now.date.getTime() / 1000.) ) ) - this.config.instantReplayOffset );
		double startTimecode = ( endTimecode - this.config.instanReplayGlobalDuration );
		this.state.instantReplay = true;
		this.state.set_position(( this.config.instanReplayGlobalDuration - this.config.instanReplaySelectionDuration ));
		((xplayer.view.IInstantReplay) (xplayer.view.IInstantReplay) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "instantReplay", true) ).setVisibleAnimated(true, null);
		((xplayer.view.IInstantReplay) (xplayer.view.IInstantReplay) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "instantReplay", true) ).setDurations(((double) (this.config.instanReplayGlobalDuration) ), ((double) (this.config.instanReplaySelectionDuration) ));
		// The double timecodes are truncated to int before the load.
		this.doSetMediaRef(mediaRef, ((java.lang.Object) (((int) (startTimecode) )) ), ((java.lang.Object) (((int) (endTimecode) )) ), ((java.lang.Object) (null) ));
	}
	
	
	/**
	 * Inverts activity into the state's idle flag; callers pass the current idle flag to toggle
	 * it, so idle true gives active true and idle false.
	 */
	public  void onUserActive(boolean active)
	{
		this.state.set_userIdle(( ! (active) ));
	}
	
	
	/**
	 * Handles a tap on the video, applying the first rule that matches: ad click-through during a
	 * playing or paused linear ad, play/pause toggle in instant replay, closing the playlist,
	 * coming-soon or camera list, idle toggle while playing, and otherwise replay after end or
	 * error and play for anything else.
	 */
	public  void onClickInternal(java.lang.Object goPlay)
	{
		boolean goPlay1 = (( (goPlay == null)) ? (haxe.lang.Runtime.toBool(false)) : (haxe.lang.Runtime.toBool(goPlay)) );
		// Taps on a playing or paused linear ad count as ad clicks only; nothing else happens.
		if (( ( this.state.content == xplayer.model.Content.LinearAd ) && ( ( this.state.playerState == xplayer.model.PlayerState.Playing ) || ( this.state.playerState == xplayer.model.PlayerState.Paused ) ) ))
		{
			java.lang.Object ad = this.state.get_currentLinearAd();
			if (( ad != null ))
			{
				this.adController.setAdScreenClicked(((xplayer.parser.vast.model.Ad) (haxe.lang.Runtime.getField(ad, "ad", true)) ));
			}
			
		}
		else
		{
			if (this.state.instantReplay)
			{
				if (( ( this.state.playerState != xplayer.model.PlayerState.Playing ) && ( this.state.playerState != xplayer.model.PlayerState.Starting ) ))
				{
					this.play();
				}
				else
				{
					this.pause();
				}
				
			}
			else
			{
				// Open panels swallow the tap: it closes them instead of changing playback.
				if (this.playlistManager.get_isPlaylistOpened())
				{
					this.playlistManager.showPlaylist(false, null);
				}
				else
				{
					if (this.playlistManager.get_isComingSoonOpened())
					{
						this.playlistManager.showComingSoon(false, null);
					}
					else
					{
						// The camera list closes on tap only where multicam can show, on a
						// non-smartphone or in full screen, and the idle flag is toggled.
						if (( ( this.state.multicam ) && ( ((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).isCamListOpened ) && ( ( ! (this.config.get_isSmartphone()) ) || this.state.fullscreen ) ))
						{
							((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).onClick();
							this.onUserActive(((boolean) (this.state.userIdle) ));
						}
						else
						{
							// While playing, a tap toggles controls visibility unless goPlay was
							// given or an event preview is shown; in that case the preview closes,
							// the user becomes active and the views are refreshed.
							if (( this.state.playerState == xplayer.model.PlayerState.Playing ))
							{
								if (( ( ! (goPlay1) ) && ( ! (((xplayer.view.ATimeline) (xplayer.view.ATimeline) haxe.lang.Runtime.getField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "timeline", true) ).get_showingEventPreview()) ) ))
								{
									this.onUserActive(((boolean) (this.state.userIdle) ));
								}
								else
								{
									((xplayer.view.ATimeline) (xplayer.view.ATimeline) haxe.lang.Runtime.getField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "timeline", true) ).set_showingEventPreview(false);
									this.onUserActive(false);
									this.updateOverlays();
									this.updatePlayer();
									this.updateActions();
								}
								
							}
							else
							{
								// Ended and Error replay the media; other states try play.
								if (( ( this.state.playerState == xplayer.model.PlayerState.Ended ) || ( this.state.playerState == xplayer.model.PlayerState.Error ) ))
								{
									this.replay();
								}
								else
								{
									this.play();
								}
								
							}
							
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * A play request from the media triggers an overlay ad check only.
	 */
	public  void onRequestPlay()
	{
		this.adController.doOverlay();
	}
	
	
	/**
	 * Any seek runs the midroll or overlay check.
	 */
	public  void onSeek()
	{
		this.doMidrollOrOverlayIfNeeded();
	}
	
	
	/**
	 * Asks the ad controller for a midroll first; when none starts, an overlay is tried instead. A
	 * started midroll sets midroll mode and moves content to AdFetch, which onContent then
	 * handles.
	 */
	public  void doMidrollOrOverlayIfNeeded()
	{
		if (( ( ! (this.adController.doMidroll()) ) )) 
		{
			this.adController.doOverlay();
		}
		else
		{
			this.state.advertisingMode = xplayer.model.AdvertisingMode.Midroll;
			this.state.set_content(xplayer.model.Content.AdFetch);
		}
		
	}
	
	
	/**
	 * Finishes a media: a deferred callback is scheduled through Timer.delay, the stat stop is
	 * sent unless a near-live event or multicam switch is under way, and the tracker records the
	 * content end.
	 */
	public  void onEnd()
	{
		haxe.root.Array<xplayer.Controller> self = new haxe.root.Array<xplayer.Controller>(new xplayer.Controller[]{((xplayer.Controller) (this) )});
		xplayer.util.Timer.delay(new xplayer.Controller_onEnd_1320__Fun(((haxe.root.Array<xplayer.Controller>) (self) )), 1);
		if (( ( ! (this.state.get_nearLiveEvent()) ) && ( ! (this.state.multicamEventSwitching) ) ))
		{
			this.statController.setStop();
		}
		
		this.trackerService.sendTracker(xplayer.service.TrackerEvent.ContentEnd, null);
	}
	
	
	/**
	 * The stat pause is skipped during near-live events.
	 */
	public  void onPause()
	{
		if (( ! (this.state.get_nearLiveEvent()) ))
		{
			this.statController.setPause();
		}
		
	}
	
	
	/**
	 * A null next-ad time becomes -1 on the controls.
	 */
	public  void setTimeNextAds(java.lang.Object timeNextAds)
	{
		((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setNextAdPosition((( (timeNextAds == null)) ? (-1.0) : (haxe.lang.Runtime.toDouble(timeNextAds)) ));
	}
	
	
	/**
	 * Receives the linear ads from the ad fetch. With at least one ad it stores them with four
	 * counters at zero and advances to the next content, expecting the player to stop; with none
	 * it clears them and advances only when requestNextContent was passed as true.
	 */
	public  void onLinearAds(haxe.root.Array<java.lang.Object> ads, java.lang.Object duration, java.lang.Object timeNextAds, java.lang.Object requestNextContent)
	{
		boolean requestNextContent1 = (( (requestNextContent == null)) ? (haxe.lang.Runtime.toBool(false)) : (haxe.lang.Runtime.toBool(requestNextContent)) );
		this.setTimeNextAds(timeNextAds);
		if (( ( ads != null ) && ( ads.length > 0 ) ))
		{
			// The counters positionInCurrentAd and currentAdStartPosition are updated by
			// onPosition and onEnded; currentAdIndex and currentAdFormatIndex are read elsewhere.
			this.state.linearAds = ((java.lang.Object) (new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"ads", "duration"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{ads, duration}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{"currentAdFormatIndex", "currentAdIndex", "currentAdStartPosition", "positionInCurrentAd"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{((double) (0) ), ((double) (0) ), ((double) (0) ), ((double) (0) )}))) );
			// The load of the first ad will end the current stream; the flag makes onEnded ignore
			// that end.
			this.state.expectingPlayerToStop = true;
			this.state.requestNextContent();
		}
		else
		{
			this.state.linearAds = ((java.lang.Object) (null) );
			if (requestNextContent1)
			{
				this.state.requestNextContent();
			}
			
		}
		
	}
	
	
	/**
	 * Stores fetched media in the state and tracker, attaches config, service and callbacks to it,
	 * and resets the position. During a multicam switch the switch is marked complete instead of
	 * starting a new stat session.
	 */
	public  void onMediaSuccess(xplayer.model.Media media)
	{
		haxe.root.Array<xplayer.Controller> self = new haxe.root.Array<xplayer.Controller>(new xplayer.Controller[]{((xplayer.Controller) (this) )});
		media.config = ((xplayer.model.Config) (this.config) );
		media.mediaService = ((xplayer.service.MediaService) (this.mediaService) );
		this.state.set_media(media);
		// The start position is the instant-replay offset when replaying and 0 otherwise.
		this.state.set_position(((double) ((this.state.instantReplay ? (( this.config.instanReplayGlobalDuration - this.config.instanReplaySelectionDuration )) : (0.)) ) ));
		this.trackerService.set_media(media);
		// Playlist media never plays midrolls, so they are cleared.
		if (( ( this.playlistManager != null ) && this.playlistManager.isON ))
		{
			media.clearMidroll();
		}
		
		// Media parts arrive in onMediaFile; play requests from the media go to onRequestPlay.
		media.onMediaFile = new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onMediaFile"));
		media.onRequestPlay = new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onRequestPlay"));
		// A multicam switch keeps the stat session; in a near-live event the status becomes an
		// action replay labelled with the estatS2 value from the media's ad URLs.
		if (( this.state.multicamEventSwitching ))
		{
			this.state.multicamEventSwitching = false;
			this.state.multicamEventHasSwitched = true;
			if (( this.state.get_nearLiveEvent() ))
			{
				this.state.set_multicamEventStatus(xplayer.model.MulticamEventStatus.ActionReplay(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(media.adData, "adUrls", true), "estatS2", true))));
			}
			
		}
		else
		{
			this.statController.setNewMedia();
		}
		
		media.onMediaFileError = new xplayer.Controller_onMediaSuccess_1411__Fun(((haxe.root.Array<xplayer.Controller>) (self) ));
	}
	
	
	/**
	 * Stores the media part and moves to the next content; it is ignored when no media is loaded,
	 * such as after a reset.
	 */
	public  void onMediaFile(java.lang.Object pm)
	{
		if (( this.state.media != null ))
		{
			this.state.partialMedia = pm;
			this.state.requestNextContent();
		}
		
	}
	
	
	/**
	 * Messages from the media service have no code.
	 */
	public  void onErrorInternal(java.lang.String message)
	{
		this.onCodeError(message, ((java.lang.String) (null) ));
	}
	
	
	/**
	 * The error object holds code and description; updatePlayer shows the description and
	 * restartAfterError clears it.
	 */
	public  void onCodeError(java.lang.String message, java.lang.String code)
	{
		this.state.set_error(new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"code", "description"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{code, message}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{})));
	}
	
	
	/**
	 * Runs the step for each content value while the player is not asleep: index 1 starts an ad
	 * fetch, 2 loads and plays the current linear ad file, 5 ends playback, 4 loads and plays the
	 * media part, 3 starts the media, and 0 clears the ad UI and may end playback. Sleep ignores
	 * content changes; awake replays the current one.
	 */
	public  void onContent(xplayer.model.Content content)
	{
		if (( this.state.playerState != xplayer.model.PlayerState.Sleep ))
		{
			switch (haxe.root.Type.enumIndex(content))
			{
				case 1:
				{
					boolean fetchStarted = false;
					// The advertising mode picks the fetch: index 0 preroll, 1 a fetch already
					// under way, 2 postroll.
					switch (haxe.root.Type.enumIndex(this.state.advertisingMode))
					{
						case 0:
						{
							// In a playlist a preroll needs enough consumed time since the last
							// ads; with consumedTime 100 and a minimum gap of 300, no preroll is
							// fetched.
							if (( ( this.playlistManager.isON ) && ( this.playlistManager.consumedTime < this.playlistManager.get_advertisingMinGapTime() ) ))
							{
								fetchStarted = false;
							}
							else
							{
								if (( this.playlistManager.isON ))
								{
									// Playlist prerolls use the ad URL of the current playlist
									// item.
									fetchStarted = this.adController.doPlaylistPreroll(this.playlistManager.getCurrentAdsUrl());
								}
								else
								{
									fetchStarted = this.adController.doPreroll();
								}
								
							}
							
							break;
						}
						
						case 1:
						{
							fetchStarted = true;
							break;
						}
						
						case 2:
						{
							// Playlists never fetch postrolls.
							if (this.playlistManager.isON)
							{
								fetchStarted = false;
							}
							else
							{
								fetchStarted = this.adController.doPostroll();
							}
							
							break;
						}
						
						default:
						{
							break;
						}
						
					}
					
					// No fetch means no ads, so content moves straight on; a fetch shows Starting
					// and restarts the playlist's consumed-time count.
					if (( ! (fetchStarted) ))
					{
						this.state.requestNextContent();
					}
					else
					{
						this.state.set_playerState(xplayer.model.PlayerState.Starting);
						this.playlistManager.resetConsumedTime();
					}
					
					break;
				}
				
				case 2:
				{
					java.lang.Object ad = this.state.get_currentLinearAd();
					// A missing ad or ad file moves on to the next content.
					if (( ad == null ))
					{
						this.state.requestNextContent();
					}
					else
					{
						xplayer.parser.vast.model.MediaFile adFile = ((xplayer.parser.vast.model.MediaFile) (this.state.get_currentLinearAdFile()) );
						if (( adFile == null ))
						{
							this.state.requestNextContent();
						}
						else
						{
							((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).setVisible(true);
							// The previous stop flag is saved so it can be restored if the ad file
							// fails to load.
							boolean expectingPlayerToStop = ((boolean) (this.state.expectingPlayerToStop) );
							this.state.expectingPlayerToStop = true;
							// On a successful load the ad plays, the user goes idle, skip is
							// hidden until the ad passes 5 seconds in onPosition, and the state
							// shows Starting.
							if (( ((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).load(adFile.uri, adFile.type, null) ))
							{
								((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).play();
								this.state.set_userIdle(true);
								this.helperVideoPlayer.setSkippable(false);
								this.state.set_playerState(xplayer.model.PlayerState.Starting);
							}
							else
							{
								// A failed load stops nothing, so the saved flag is restored and
								// the next ad format is tried.
								this.state.expectingPlayerToStop = ((boolean) (expectingPlayerToStop) );
								this.state.requestNextLinearAdFormat();
							}
							
						}
						
					}
					
					break;
				}
				
				case 5:
				{
					((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).pause();
					// Index 5 pauses the video and ends playback.
					this.state.set_playerState(xplayer.model.PlayerState.Ended);
					break;
				}
				
				case 4:
				{
					java.lang.Object partialMedia = ((java.lang.Object) (this.state.partialMedia) );
					// A new part clears the switched marker set by onMediaSuccess.
					this.state.multicamEventHasSwitched = false;
					// No part after the fetch: a tracker with code 506 and an error.
					if (( partialMedia == null ))
					{
						this.trackerService.sendTracker(xplayer.service.TrackerEvent.ContentError, new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"code", "description"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{"506", "No media file after fetch"}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{})));
						this.onErrorInternal("Une erreur s'est produite pendant la lecture de la vidéo.");
						break;
					}
					
					// Already playing this file: nothing to do
					if (( ( ( this.state.get_isPlayingOrPaused() ) && ( haxe.lang.Runtime.valEq(haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ), "get_url", null)), haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(partialMedia, "uri", true))) ) )))
					{
						break;
					}
					
					// When waiting for readiness the file is already loading, so re-entry from
					// onPrepared skips the load.
					if (( ! (this.state.waitForPlayerToBeReady) ))
					{
						this.state.expectingPlayerToStop = true;
						// -1 means load without a start offset; non-live content resumes at the
						// current position unless dontSeekOnNextMedia consumes that one resume.
						double initialPosition = -1.;
						if (( ( ! (this.state.media.isReallyLiveContent()) ) && ( this.state.get_position() > 0 ) ))
						{
							if (( this.state.dontSeekOnNextMedia ))
							{
								this.state.dontSeekOnNextMedia = false;
							}
							else
							{
								initialPosition = ((double) (this.state.get_position()) );
							}
							
						}
						
						// A failed load moves on to the next content.
						if (( ! (((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).load(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(partialMedia, "uri", true)), "unknown", ((double) (initialPosition) ))) ))
						{
							this.state.requestNextContent();
							break;
						}
						
					}
					
					// Resumed from onPrepared once the player is ready
					if (( ! (((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).isPlayerReadyToPlay()) ))
					{
						this.state.waitForPlayerToBeReady = true;
						this.helperVideoPlayer.setLoading(true);
						break;
					}
					
					// From here the player is ready; the part type decides the positioning.
					this.state.waitForPlayerToBeReady = false;
					switch (haxe.root.Type.enumIndex(((xplayer.model.ContentType) (haxe.lang.Runtime.getField(partialMedia, "type", true)) )))
					{
						case 2:
						{
							if (this.state.dontSeekOnNextMedia)
							{
								this.state.dontSeekOnNextMedia = false;
							}
							
							break;
						}
						
						// Type index 3 takes its position from the part's start, syncs media and
						// playlist to it and runs the midroll check.
						case 3:
						{
							this.state.set_position(((double) (haxe.lang.Runtime.getField_f(partialMedia, "start", true)) ));
							this.state.media.setPosition(((double) (this.state.get_position()) ), false);
							this.playlistManager.setPosition(((double) (this.state.get_position()) ), false);
							this.onSeek();
							break;
						}
						
						// Type index 1 seeks to the saved position on non-live content, again
						// unless dontSeekOnNextMedia consumes it.
						case 1:
						{
							if (( ! (this.state.media.isReallyLiveContent()) ))
							{
								if (( this.state.get_position() > 0 ))
								{
									if (( this.state.dontSeekOnNextMedia ))
									{
										this.state.dontSeekOnNextMedia = false;
									}
									else
									{
										this.seek(((double) (this.state.get_position()) ), ((java.lang.Object) (null) ));
									}
									
								}
								
							}
							
							break;
						}
						
						default:
						{
							break;
						}
						
					}
					
					this.state.set_userIdle(false);
					// After a camera switch in a near-live event, a saved position above 0 and
					// below the duration is restored once, then cleared.
					if (( this.state.get_nearLiveEvent() && ( this.state.eventPositionBeforeSwitchingCam != 0 ) ) && (this.state.eventPositionBeforeSwitchingCam < this.state.duration))
					{
						this.state.set_position(((double) (this.state.eventPositionBeforeSwitchingCam) ));
						this.seek(((double) (this.state.get_position()) ), ((java.lang.Object) (null) ));
						this.state.eventPositionBeforeSwitchingCam = ((double) (0) );
					}
					
					// Playback begins: Starting, play, stat play, next ad time, and skip hidden.
					this.state.set_playerState(xplayer.model.PlayerState.Starting);
					((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).play();
					this.statController.setPlay();
					this.adController.updateTimeNextAds(((xplayer.model.Media) (this.state.media) ));
					this.helperVideoPlayer.setSkippable(false);
					break;
				}
				
				case 3:
				{
					// Index 3 shows Starting only when the state accepts the start at the current
					// position.
					if (this.state.startMedia(this.state.get_position()))
					{
						this.state.set_playerState(xplayer.model.PlayerState.Starting);
						((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setText(((java.lang.String) (null) ));
					}
					
					break;
				}
				
				case 0:
				{
					// Index 0 turns off linear ads, skip and quality selection, and pauses unless
					// the media is live.
					this.helperVideoPlayer.setLinearAds(false);
					this.helperVideoPlayer.setSkippable(false);
					((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setQualityDisabled(true);
					if (( ( this.state.media == null ) || ( ! (this.state.media.isLiveContent()) ) ))
					{
						((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).pause();
					}
					
					// A position at or past a positive duration ends playback.
					if (( ( this.state.get_position() >= this.state.duration ) && ( this.state.duration > 0 ) ))
					{
						this.state.set_playerState(xplayer.model.PlayerState.Ended);
					}
					
					break;
				}
				
				default:
				{
					break;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Stores the flag and, when the controls exist, disables or enables their full screen button
	 * and copies the flag to the helper player. Before initialize only the field changes and
	 * initialize applies it. Returns the value passed in.
	 */
	public  boolean set_fullScreenEnabled(boolean value)
	{
		boolean result = false;
		if (( value != this.fullScreenEnabled ))
		{
			this.fullScreenEnabled = value;
			if (( ( this.viewManager != null ) && ( ((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ) != null ) ))
			{
				((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setFullscreenDisabled(( ! (value) ));
				if (( this.helperVideoPlayer != null ))
				{
					this.helperVideoPlayer.fullscreenEnabled = ((boolean) (this.fullScreenEnabled) );
				}
				
			}
			
		}
		
		result = value;
		return result;
	}
	
	
	/**
	 * The config value is always updated; the controls get it only when the view manager exists.
	 */
	public  void set_sharingEnabled(boolean value)
	{
		this.config.sharingEnabled = value;
		if (( this.viewManager != null ))
		{
			haxe.lang.Runtime.callField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "set_sharingEnabled", new haxe.root.Array(new java.lang.Object[]{((boolean) (value) )}));
		}
		
	}
	
	
	public  boolean get_sharingEnabled()
	{
		return this.config.sharingEnabled;
	}
	
	
	/**
	 * Changes only on a new value, and reports availability of action id 5 to the host when the
	 * handle exists.
	 */
	public  void set_closeButtonEnabled(boolean value)
	{
		if (( value != this.config.closeButtonEnabled ))
		{
			this.config.closeButtonEnabled = value;
			if (( this.viewManager != null ))
			{
				haxe.lang.Runtime.callField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "set_closeButtonEnabled", new haxe.root.Array(new java.lang.Object[]{((boolean) (value) )}));
			}
			
			if (( this.apiFunctions != null ))
			{
				this.apiFunctions.onActionAvailabilityChanged(5, ((boolean) (value) ));
			}
			
		}
		
	}
	
	
	public  boolean get_closeButtonEnabled()
	{
		return this.config.closeButtonEnabled;
	}
	
	
	/**
	 * Returns the actions view cast to the Android class.
	 */
	public  xplayer.android.view.Actions getActions()
	{
		return ((xplayer.android.view.Actions) (((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) )) );
	}
	
	
	/**
	 * Closes an open camera list, then acts only in Ready or Paused: Paused resumes through
	 * startPlaying, Ready starts the ad fetch, marking the playlist as started when it is on.
	 * Other states ignore play.
	 */
	public  void play()
	{
		if (( ( this.state.multicam ) && ((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).isCamListOpened ))
		{
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).onClick();
		}
		
		if (( ( this.state.playerState == xplayer.model.PlayerState.Ready ) || ( this.state.playerState == xplayer.model.PlayerState.Paused ) ))
		{
			if (( this.state.playerState == xplayer.model.PlayerState.Paused ))
			{
				this.startPlaying();
			}
			else
			{
				if (this.playlistManager.isON)
				{
					this.playlistManager.hasStarted = true;
				}
				
				this.state.set_content(xplayer.model.Content.AdFetch);
			}
			
		}
		
	}
	
	
	/**
	 * Releases the video when the state allows sleep; the reset is marked as an expected stop and
	 * any readiness wait is dropped.
	 */
	public  void sleep()
	{
		if (( this.state.get_canSleep() ))
		{
			this.state.expectingPlayerToStop = true;
			this.helperVideoPlayer.setSkippable(false);
			((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).reset();
			this.state.waitForPlayerToBeReady = false;
			this.state.set_playerState(xplayer.model.PlayerState.Sleep);
		}
		
	}
	
	
	/**
	 * Returns to the state before sleep and runs the current content again, reloading what sleep
	 * released.
	 */
	public  void awake()
	{
		if (( this.state.playerState == xplayer.model.PlayerState.Sleep ))
		{
			this.state.set_playerState(((xplayer.model.PlayerState) (this.state.lastPlayerState) ));
			this.onContent(((xplayer.model.Content) (this.state.content) ));
		}
		
	}
	
	
	/**
	 * Resumes or starts playback for loaded media in Ready, Paused, Starting or Loading, clearing
	 * any error first. A linear ad resumes at the current position, a media part seeks unless
	 * paused and plays, a missing part is refetched, and other content runs through onContent.
	 */
	public  void startPlaying()
	{
		// The state is read before restartAfterError, which may change it, so the checks below use
		// the state from the call.
		xplayer.model.PlayerState currentState = ((xplayer.model.PlayerState) (this.state.playerState) );
		if (( this.state.error != null ))
		{
			this.restartAfterError();
		}
		
		if (( ( ( this.state.media != null ) && ( currentState != xplayer.model.PlayerState.Playing ) ) && ( ( ( ( ( currentState == xplayer.model.PlayerState.Ready ) || ( currentState == xplayer.model.PlayerState.Paused ) ) || ( currentState == xplayer.model.PlayerState.Starting ) ) || ( currentState == xplayer.model.PlayerState.Loading ) ) ) ))
		{
			switch (haxe.root.Type.enumIndex(this.state.content))
			{
				case 2:
				{
					xplayer.parser.vast.model.MediaFile adFile = ((xplayer.parser.vast.model.MediaFile) (this.state.get_currentLinearAdFile()) );
					if (( adFile == null ))
					{
						this.seek(((double) (this.state.get_position()) ), ((java.lang.Object) (null) ));
						((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).play();
					}
					
					this.seek(((double) (this.state.get_position()) ), ((java.lang.Object) (null) ));
					((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).play();
					break;
				}
				
				case 4:
				{
					// A paused part plays from where it stopped; otherwise it seeks to the saved
					// position first.
					if (( this.state.partialMedia != null ))
					{
						if (( this.state.playerState != xplayer.model.PlayerState.Paused ))
						{
							this.seek(((double) (this.state.get_position()) ), ((java.lang.Object) (null) ));
						}
						
						((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).play();
					}
					else
					{
						this.state.set_content(xplayer.model.Content.MediaFetch);
					}
					
					break;
				}
				
				default:
				{
					this.onContent(((xplayer.model.Content) (this.state.content) ));
					break;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Clears the error, time shifting and readiness wait, drops the media time codes and event
	 * index, and returns to the state before the error. With media it resumes the multicam camera
	 * or live stream, or refetches or reruns the content. Without media it returns false when no
	 * multicam event is active and goes back to live otherwise.
	 */
	public  boolean restartAfterError()
	{
		this.state.waitForPlayerToBeReady = false;
		this.state.set_error(((java.lang.Object) (null) ));
		this.state.liveTimeShifting = false;
		if (( this.state.media != null ))
		{
			this.state.media.startTimecode = ((int) (-1) );
			this.state.media.endTimecode = ((int) (-1) );
			this.state.set_eventIndex(-1);
		}
		
		this.state.set_playerState(((xplayer.model.PlayerState) (this.state.lastPlayerState) ));
		if (( this.state.media != null ))
		{
			// Coming back from Ended restarts from position 0.
			if (( this.state.playerState == xplayer.model.PlayerState.Ended ))
			{
				this.state.set_position(((double) (0) ));
			}
			
			xplayer.model.MulticamEventStatus status = this.state.multicamEventStatus;
			// Status index 2 restarts on camera 0 and index 3 goes back to live; indices 0 and 1
			// refetch after an error state and rerun the content otherwise.
			switch (haxe.root.Type.enumIndex(status))
			{
				case 2:
				{
					haxe.lang.Runtime.toInt(status.params.__get(0));
					this.switchToMulticam(((int) (0) ), ((java.lang.Object) (null) ));
					break;
				}
				
				case 3:
				{
					haxe.lang.Runtime.toString(status.params.__get(0));
					this.backToLive();
					break;
				}
				
				case 0:
				case 1:
				{
					if (( this.state.playerState == xplayer.model.PlayerState.Error ))
					{
						this.state.set_content(xplayer.model.Content.MediaFetch);
					}
					else
					{
						this.onContent(((xplayer.model.Content) (this.state.content) ));
					}
					
					break;
				}
				
				default:
				{
					break;
				}
				
			}
			
		}
		else
		{
			if (( this.state.multicamEventStatus == xplayer.model.MulticamEventStatus.None ))
			{
				return false;
			}
			
			this.backToLive();
		}
		
		return true;
	}
	
	
	/**
	 * Clears an error through restartAfterError; otherwise replays ended media from the start: the
	 * playlist goes to its first item, and single media resets midrolls and seeks to 0 or
	 * refetches.
	 */
	public  void replay()
	{
		if (( this.state.error != null ))
		{
			this.restartAfterError();
		}
		else
		{
			if (( ( this.state.media != null ) && ( ( this.state.error != null ) || ( this.state.playerState == xplayer.model.PlayerState.Ended ) ) ))
			{
				// An open camera list closes first.
				if (( ( this.state.multicam ) && ((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).isCamListOpened ))
				{
					((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).onClick();
				}
				
				if (this.playlistManager.isON)
				{
					this.playlistManager.set_currentVideoIndex(0);
				}
				else
				{
					switch (haxe.root.Type.enumIndex(this.state.content))
					{
						// Content index 2 is left as is.
						case 2:
						{
							break;
						}
						
						default:
						{
							this.state.media.resetMidroll();
							// The next-ad marker is restored only when midroll ads are allowed.
							if (( ! (this.config.noMidAd) ))
							{
								this.setTimeNextAds(this.state.media.get_nextAdTime());
							}
							
							// With a part loaded, a seek to 0 is enough; without one the position
							// is reset and the media refetched.
							if (( this.state.partialMedia != null ))
							{
								this.seek(0., ((java.lang.Object) (null) ));
							}
							else
							{
								this.state.set_position(((double) (0) ));
								this.state.set_content(xplayer.model.Content.MediaFetch);
							}
							
							break;
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Pauses the video while playing loaded media without error, closing an open camera list
	 * first; other states ignore it.
	 */
	public  void pause()
	{
		if (( ( this.state.media != null ) && ( this.state.error == null ) ))
		{
			if (( ( this.state.multicam ) && ((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).isCamListOpened ))
			{
				((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).onClick();
			}
			
			if (( this.state.playerState == xplayer.model.PlayerState.Playing ))
			{
				switch (haxe.root.Type.enumIndex(this.state.content))
				{
					case 2:
					{
						xplayer.parser.vast.model.MediaFile adFile = ((xplayer.parser.vast.model.MediaFile) (this.state.get_currentLinearAdFile()) );
						if (( adFile == null ))
						{
							// During a linear ad a missing ad file raises a HaxeException instead
							// of pausing.
							throw haxe.lang.HaxeException.wrap("inconsistent state : Linear VPAID is null");
						}
						
						((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).pause();
						break;
					}
					
					default:
					{
						((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).pause();
						break;
					}
					
				}
				
			}
			
		}
		
	}
	
	
	public  void reset()
	{
		this.trackerService.sendTracker(xplayer.service.TrackerEvent.Quit, null);
		this.state.requestReset();
	}
	
	
	/**
	 * Seeks loaded media outside linear ads when the state allows it. With a positive duration the
	 * position must lie from 0 to the duration; with duration 100, 120 is rejected and 100 stops
	 * the video at the end. Null flush becomes false.
	 */
	public  void seek(double position, java.lang.Object flush)
	{
		boolean flush1 = (( (flush == null)) ? (haxe.lang.Runtime.toBool(false)) : (haxe.lang.Runtime.toBool(flush)) );
		if (( ( ( ( ( this.state.error == null ) && ( this.state.media != null ) ) && ( this.state.get_canSeek() ) ) && ( this.state.content != xplayer.model.Content.LinearAd ) ) && ( ( ! (( this.state.duration > 0 )) ) || ( ( ! (( position < 0 )) ) && ( ! (( position > this.state.duration )) ) ) ) ))
		{
			// At or past a positive duration the position is set and the video stopped.
			if (( ( this.state.duration <= position ) && ( this.state.duration > 0 ) ))
			{
				this.state.set_position(((double) (position) ));
				((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).stop();
			}
			else
			{
				// With a negative duration a negative position becomes 0.
				if (( ( this.state.duration < 0 ) && ( position < 0 ) ))
				{
					position = 0.;
				}
				
				// After an end, seeking refetches the media at the new position.
				if (( this.state.playerState == xplayer.model.PlayerState.Ended ))
				{
					this.state.set_position(((double) (position) ));
					this.state.set_content(xplayer.model.Content.MediaFetch);
				}
				else
				{
					// With no content loaded the media is asked to play at the position and
					// current quality, showing Seeking only when the position changes.
					if (( this.state.content == xplayer.model.Content.Empty ))
					{
						if (( this.state.media != null ))
						{
							if (( position != this.state.get_position() ))
							{
								this.state.set_playerState(xplayer.model.PlayerState.Seeking);
								this.state.set_position(((double) (position) ));
							}
							
							this.state.media.requestPlay(position, ((xplayer.model.Quality) (this.state.quality) ));
						}
						
					}
					else
					{
						// The main live stream (stream ID 0) cannot be seeked; alternate streams,
						// non-live content and instant replay can.
						if (( ( this.state.playerState != xplayer.model.PlayerState.Ended ) && ( ( ( ( ! (this.state.get_live()) ) || ( this.state.media == null ) ) || ( this.state.media.streamID != 0 ) ) || this.state.instantReplay ) ))
						{
							if (( position != this.state.get_position() ))
							{
								this.state.set_playerState(xplayer.model.PlayerState.Seeking);
							}
							
							this.state.set_position(((double) (position) ));
							// The stat seek is skipped during time shifting.
							if (( ! (this.state.liveTimeShifting) ))
							{
								this.statController.setSeek();
							}
							
							// The watchdog is restarted so a seek that never completes reaches
							// onVideoInactive.
							this.startVideoInactiveTimer();
							// The part type decides the flush argument: type indices 1 and 2 pass
							// it, 0 and 3 pass null.
							switch (haxe.root.Type.enumIndex(((xplayer.model.ContentType) (haxe.lang.Runtime.getField(this.state.partialMedia, "type", true)) )))
							{
								case 1:
								{
									((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).seek(position, flush1);
									break;
								}
								
								case 0:
								{
									((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).seek(position, ((java.lang.Object) (null) ));
									break;
								}
								
								case 2:
								{
									((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).seek(position, flush1);
									break;
								}
								
								case 3:
								{
									((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).seek(position, ((java.lang.Object) (null) ));
									break;
								}
								
								default:
								{
									break;
								}
								
							}
							
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * A positive volume unmutes first, then the video view gets the new volume; an unchanged
	 * volume does nothing.
	 */
	public  void setVolume(double volume)
	{
		if (( this.state.volume != volume ))
		{
			if (( volume > 0 ))
			{
				this.setMute(false);
			}
			
			haxe.lang.Runtime.callField(((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ), "set_volume", new haxe.root.Array(new java.lang.Object[]{((double) (volume) )}));
		}
		
	}
	
	
	/**
	 * Returns the state's focus after the setter, which may differ from the request if the setter
	 * does not take it.
	 */
	public  boolean setFocus(boolean focus)
	{
		this.state.set_focus(focus);
		return this.state.focus;
	}
	
	
	/**
	 * Muting writes 0 to the video and unmuting the stored volume, so with volume 0.7 mute gives 0
	 * and unmute 0.7; onVolumeChanged ignores changes while muted, which keeps 0.7 stored.
	 */
	public  void setMute(boolean mute)
	{
		if (( mute != this.state.muted ))
		{
			this.state.set_muted(mute);
			haxe.lang.Runtime.callField(((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ), "set_volume", new haxe.root.Array(new java.lang.Object[]{(( this.state.muted ) ? (0.) : (this.state.volume) )}));
		}
		
	}
	
	
	/**
	 * The host is told only of real changes.
	 */
	public  void setFullscreen(boolean fullscreen)
	{
		if (( fullscreen != this.state.fullscreen ))
		{
			this.state.set_fullscreen(fullscreen);
			this.apiFunctions.onFullscreenChange();
		}
		
	}
	
	
	/**
	 * Asks the media for a new file at the current position and quality, when media is loaded
	 * without error and the quality differs. The media's file callback is replaced by one that
	 * holds the requested quality.
	 */
	public  void setQuality(xplayer.model.Quality quality)
	{
		haxe.root.Array<xplayer.model.Quality> qualityHolder = new haxe.root.Array<xplayer.model.Quality>(new xplayer.model.Quality[]{quality});
		haxe.root.Array<xplayer.Controller> self = new haxe.root.Array<xplayer.Controller>(new xplayer.Controller[]{((xplayer.Controller) (this) )});
		if (( ( ( this.state.media != null ) && ( this.state.error == null ) ) && ( ! (haxe.root.Type.enumEq(qualityHolder.__get(0), this.state.quality)) ) ))
		{
			this.state.media.onMediaFile = new xplayer.Controller_setQuality_2111__Fun(((haxe.root.Array<xplayer.model.Quality>) (qualityHolder) ), ((haxe.root.Array<xplayer.Controller>) (self) ));
			this.state.media.requestPlay(this.state.get_position(), ((xplayer.model.Quality) (qualityHolder.__get(0)) ));
		}
		
	}
	
	
	/**
	 * Disables the control bar when hidden; ignored before the view manager exists.
	 */
	public  void setControls(boolean visible)
	{
		if (( this.viewManager != null ))
		{
			((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setDisabled(( ! (visible) ));
		}
		
	}
	
	
	/**
	 * Smartphone-only full screen switch: leaving it closes the multicam tutorial and camera list,
	 * then the state and helper player are updated and the overlays recomputed.
	 */
	public  void fakeFullscreen(boolean flag)
	{
		if (( ( this.config.get_isSmartphone() ) && ( this.state.fullscreen != flag ) ))
		{
			if (( ( ( ! (flag) ) && this.state.multicam ) && ((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).isMulticamTutorialDisplayed ))
			{
				((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).showTutorial(false);
			}
			
			if (( ( ( ! (flag) ) && this.state.multicam ) && ((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).isCamListOpened ))
			{
				((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).onClick();
			}
			
			this.state.set_fullscreen(flag);
			this.helperVideoPlayer.requestFullscreen(flag);
			this.updateOverlays();
		}
		
	}
	
	
	/**
	 * True when the control bar is not disabled.
	 */
	public  boolean getControls()
	{
		return ! (((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).isDisabled());
	}
	
	
	public  java.lang.String getTheme()
	{
		return this.state.theme;
	}
	
	
	/**
	 * The theme goes into config as well as state, so it survives anything that rereads config.
	 */
	public  void setTheme(java.lang.String theme)
	{
		this.config.theme = ((java.lang.String) (theme) );
		this.state.set_theme(((java.lang.String) (theme) ));
	}
	
	
	public  void resize(java.lang.Object size)
	{
	}
	
	
	/**
	 * The options argument is not passed on.
	 */
	public  void onLink(java.lang.String url, java.lang.String name, java.lang.String options)
	{
		this.apiFunctions.onLink(url, name);
	}
	
	
	public  void onMedia(java.lang.String id, java.lang.String url)
	{
		this.apiFunctions.onMedia(id, url);
	}
	
	
	/**
	 * Second-stream pictures are stored only outside instant replay and while not on air.
	 */
	public  void onPictureUrlUpdate(java.lang.String secondStreamPicture)
	{
		if (( ! (this.state.instantReplay) ))
		{
			if (( this.state.get_onAirMode() == xplayer.model.OnAirMode.NotOnAir ))
			{
				this.state.set_secondStreamImageUrl(secondStreamPicture);
			}
			
		}
		
	}
	
	
	/**
	 * For really live media, stores the forced position (0 when null) for onPlaying to pick up and
	 * starts alternate stream 1. Other media ignore the call.
	 */
	public  void switchtTo4G(java.lang.Object forcedPosition)
	{
		int forcedPosition1 = (( (forcedPosition == null)) ? (0) : (haxe.lang.Runtime.toInt(forcedPosition)) );
		if (( ( this.state != null ) && ( this.state.media != null ) ))
		{
			if (this.state.media.isReallyLiveContent())
			{
				this.forcedPositionOnNextContent = forcedPosition1;
				this.state.startAlternateStream(1);
			}
			
		}
		
	}
	
	
	/**
	 * For really live media: the first request while OnAir without in-program connect turns it on,
	 * marks the user active, forces on air when the match is finished or otherwise runs the
	 * NotOnAir-to-OnAir transition, then switches to camera 1 without animation. Any other request
	 * restarts the stat session on alternate stream 2.
	 */
	public  void switchtToSecondStream()
	{
		if (( ( this.state != null ) && ( this.state.media != null ) ))
		{
			if (this.state.media.isReallyLiveContent())
			{
				if (( ( ! (this.config.inProgramConnect) ) && ( this.state.get_onAirMode() == xplayer.model.OnAirMode.OnAir ) ))
				{
					this.config.inProgramConnect = true;
					this.state.set_userIdle(false);
					xplayer.model.OnAirMode onAirMode = xplayer.model.OnAirMode.OnAir;
					if (( ( this.state.match != null ) && ( this.state.match.status == xplayer.model.MatchStatus.Finished ) ))
					{
						this.state.set_isOnAirForced(true);
					}
					else
					{
						this.onOnAirModeChanged(onAirMode, xplayer.model.OnAirMode.NotOnAir);
					}
					
					this.switchToMulticam(1, false);
				}
				else
				{
					this.statController.setStop();
					this.statController.setNewMedia();
					this.state.startAlternateStream(2);
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * The stat level 6 label is taken from the state's status label, not from the argument.
	 */
	public  void onMulticamEventStatusChanged(xplayer.model.MulticamEventStatus status)
	{
		this.apiFunctions.setEstatLevel6(this.state.get_multicamEventStatusLabel());
	}
	
	
	/**
	 * Leaves a near-live event and, for live or time-shifted media, returns to the main stream on
	 * camera 0. A saved live ref is reloaded as a multicam switch with Live status and then
	 * cleared.
	 */
	public  void backToLive()
	{
		if (( ( this.state != null ) && this.state.get_nearLiveEvent() ))
		{
			// Event index -1 leaves event mode; the helper player then copies the near-live flag.
			this.state.set_eventIndex(-1);
			this.helperVideoPlayer.nearLiveEvent = ((boolean) (this.state.get_nearLiveEvent()) );
			this.state.set_isOnAirLive(true);
			this.state.set_hasOnAir(true);
			if (( this.state.liveRefBeforeNearLiveEventMode != null ))
			{
				this.state.multicamEventSwitching = true;
				this.state.set_multicamEventStatus(xplayer.model.MulticamEventStatus.Live);
				this.setMediaRef(((java.lang.String) (this.state.liveRefBeforeNearLiveEventMode) ), ((java.lang.Object) (null) ), ((java.lang.Object) (null) ), ((java.lang.Object) (null) ));
				this.state.liveRefBeforeNearLiveEventMode = ((java.lang.String) (null) );
				((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_currentCam(0);
			}
			
		}
		
		if (( ( this.state != null ) && ( this.state.media != null ) ))
		{
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_currentCam(0);
			// Really live media go back to stream 0; other media do so only when time-shifted,
			// after dropping time shifting and the time codes.
			if (this.state.media.isReallyLiveContent())
			{
				this.state.startAlternateStream(0);
			}
			else
			{
				if (this.state.liveTimeShifting)
				{
					this.state.liveTimeShifting = false;
					this.state.media.startTimecode = ((int) (-1) );
					this.state.media.endTimecode = ((int) (-1) );
					this.state.startAlternateStream(0);
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Starts the stream, sets the status (Live for index 0, Alternate with the index otherwise),
	 * selects the camera, closes the camera list and toggles the idle flag. Null animated becomes
	 * true.
	 */
	public  void switchToMulticamAlternateStream(int streamId, int index, java.lang.Object animated)
	{
		boolean animated1 = (( (animated == null)) ? (haxe.lang.Runtime.toBool(true)) : (haxe.lang.Runtime.toBool(animated)) );
		this.state.set_multicamEventStatus(( (index == 0) ? (xplayer.model.MulticamEventStatus.Live) : (xplayer.model.MulticamEventStatus.Alternate(((int) (index) ))) ));
		this.state.startAlternateStream(streamId);
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_currentCam(((int) (index) ));
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).showCameraList(false, animated1);
		this.onUserActive(((boolean) (this.state.userIdle) ));
	}
	
	
	/**
	 * Switches camera for loaded media. Index 6 goes straight to stream 16. In a near-live event
	 * the camera's ref from the current event is loaded as a multicam switch; otherwise index 0
	 * uses stream 0 and index n reads the watId of stream n-1 from the match and uses it, parsed
	 * as an int, as the stream ID. So index 2 reads stream 1, and a watId of "12" gives stream 12
	 * on camera 2.
	 */
	public  void switchToMulticam(int index, java.lang.Object animated)
	{
		boolean animated1 = (( (animated == null)) ? (haxe.lang.Runtime.toBool(true)) : (haxe.lang.Runtime.toBool(animated)) );
		if (( ( this.state != null ) && ( this.state.media != null ) ))
		{
			if (( ( index + 10 ) == 16 ))
			{
				this.switchToMulticamAlternateStream(16, ((int) (index) ), ((java.lang.Object) (animated1) ));
			}
			else
			{
				// The camera is already showing in two cases: an alternate stream whose streamID
				// equals index + 10, or the main stream (streamID 0) with camera 0 asked for. Then
				// only the camera list is closed, and the user-idle flag is toggled.
				if (( ( ! (this.state.get_nearLiveEvent()) ) && ( ( this.state.alternateStream && ( this.state.media.streamID == ( index + 10 ) ) ) || ( ( this.state.media.streamID == 0 ) && ( index == 0 ) ) ) ))
				{
					((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).showCameraList(false, animated1);
					this.onUserActive(((boolean) (this.state.userIdle) ));
				}
				else
				{
					if (( ( ( this.state.get_nearLiveEvent() ) && ( this.state.match != null ) ) && ( this.state.match.events != null ) ))
					{
						if (( this.state.match.events.length > 0 ))
						{
							// The event comes from the multicam view's match at the state's event
							// index.
							xplayer.model.MatchEvent event = ((xplayer.model.MatchEvent) (((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).match.events.__get(this.state.eventIndex)) );
							java.lang.String watID = ((java.lang.String) (event.streamWatId(index)) );
							if (( watID != null ))
							{
								this.state.multicamEventSwitching = true;
								this.setMediaRef(watID, ((java.lang.Object) (null) ), ((java.lang.Object) (null) ), ((java.lang.Object) (null) ));
								((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_currentCam(((int) (index) ));
								((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).showCameraList(false, animated1);
								this.onUserActive(((boolean) (this.state.userIdle) ));
							}
							
						}
						
					}
					else
					{
						if (( ! (this.state.get_nearLiveEvent()) ))
						{
							if (( index == 0 ))
							{
								this.switchToMulticamAlternateStream(0, ((int) (index) ), ((java.lang.Object) (animated1) ));
							}
							else
							{
								if (( ( this.state.match != null ) && ( this.state.match.streams != null ) ))
								{
									if (( this.state.match.streams.length > 0 ))
									{
										int streamIndex = ( index - 1 );
										xplayer.model.Match match = ((xplayer.model.Match) (((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).match) );
										java.lang.String watID1 = ((java.lang.String) (match.streamWatId(streamIndex)) );
										if (( watID1 != null ))
										{
											this.switchToMulticamAlternateStream(haxe.lang.Runtime.toInt(haxe.root.Std.parseInt(watID1)), ( streamIndex + 1 ), ((java.lang.Object) (animated1) ));
										}
										
									}
									
								}
								
							}
							
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Builds the sharing URL from the media start timecode plus the selection start, truncated:
	 * 999850 and 42.7 give 999892. Null when not in instant replay, without media or with a
	 * negative timecode; exceptions are caught and give null too.
	 */
	public  java.lang.String get_instantReplaySharingURL()
	{
		java.lang.String url = null;
		try
		{
			xplayer.model.Media media = ((xplayer.model.Media) (this.state.media) );
			if (( ( this.state.instantReplay && ( media != null ) ) && ( media.startTimecode >= 0 ) ))
			{
				int timeCode = ((int) (this.state.media.startTimecode) );
				double start = ((double) (haxe.lang.Runtime.toDouble(haxe.lang.Runtime.callField(((xplayer.view.IInstantReplay) (xplayer.view.IInstantReplay) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "instantReplay", true) ), "get_selectionStart", null))) );
				timeCode += ((int) (start) );
				url = "http://connect.example/share/instant-replay/" + timeCode;
			}
			
		}
		catch (java.lang.Throwable exception)
		{
			if (( exception instanceof haxe.lang.HaxeException ))
			{
				java.lang.Object e = ((haxe.lang.HaxeException) (exception) ).obj;
			}
			
		}
		
		return url;
	}
	
	
	/**
	 * Applies a timeslot outside near-live events: media title, preview and the multicam live
	 * poster from the program, the second stream for live content, and start-over and on-air
	 * flags. Null timeslots are ignored.
	 */
	public  void onTimeslot(xplayer.model.Timeslot timeslot)
	{
		if (( ( timeslot != null ) && ( ! (this.state.get_nearLiveEvent()) ) ))
		{
			if (( this.state.media != null ))
			{
				xplayer.model.Media media = ((xplayer.model.Media) (this.state.media) );
				if (( timeslot.program != null ))
				{
					media.title = ((java.lang.String) (timeslot.program.name) );
				}
				
				media.preview = ((java.lang.String) (timeslot.pictureUrl) );
				// An empty or null slot picture falls back to the program picture.
				if (( ( ( media.preview == null ) || haxe.lang.Runtime.valEq(media.preview, "") ) && ( timeslot.program != null ) ))
				{
					media.preview = ((java.lang.String) (timeslot.program.pictureUrl) );
				}
				
				if (( media != null ))
				{
					haxe.lang.Runtime.setField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), ((java.lang.String) ("mediaTitle") ), ((java.lang.Object) (media.title) ));
					((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ).setText(((java.lang.String) (null) ));
				}
				
				((xplayer.view.IActions) (xplayer.view.IActions) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "actions", true) ).setMedia(((xplayer.model.Media) (media) ));
				((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).livePosterURL = ((java.lang.String) (timeslot.pictureUrl) );
				((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).setMosaicButtonVisible(( ( timeslot.program != null ) && ( timeslot.program.liveStreams == 7 ) ));
			}
			
			if (( this.state.get_live() ))
			{
				this.secondStreamService.start(((java.lang.String) (timeslot.links.get("currentSecondStream")) ));
			}
			
			xplayer.model.Program program = ((xplayer.model.Program) (timeslot.program) );
			if (( program != null ))
			{
				this.state.set_startOverEnabled(program.startOver);
				// A match that forces on air keeps its flag; otherwise on-air live needs an on-air
				// multicam program.
				if (( ( this.state.match == null ) || ( ! (this.state.match.forceIsOnAir) ) ))
				{
					this.state.set_isOnAirLive(( program.isOnAir && program.liveMulticam ));
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Uses the first on-air program for non-clip media: stores its picture and on-air flag and,
	 * when on air with multicam, requests the match from config's URL. An empty list or clip media
	 * stops the match service; a null list does nothing.
	 */
	public  void onOnAirPrograms(xplayer.model.OnAirPrograms onAirPrograms)
	{
		if (( onAirPrograms != null ))
		{
			boolean hasPrograms = ( onAirPrograms.programs.length > 0 );
			if (( hasPrograms && ! (this.state.media.isStreamClipContent()) ))
			{
				xplayer.model.Program program = ((xplayer.model.Program) (onAirPrograms.programs.__get(0)) );
				this.state.onAirImageURL = ((java.lang.String) (program.onAirPictureUrl) );
				boolean hasOnAir = ( program.isOnAir && program.liveMulticam );
				this.state.set_hasOnAir(hasOnAir);
				if (( hasOnAir ))
				{
					this.matchService.set_url(((java.lang.String) (this.config.matchCastURL) ));
					this.matchService.request();
				}
				
			}
			else
			{
				this.matchService.stop();
			}
			
		}
		
	}
	
	
	/**
	 * The Match timeline needs OnAirLive mode outside near-live events with a non-minimal theme;
	 * anything else is Normal.
	 */
	public  xplayer.view.TimelineMode computeTimelineMode()
	{
		return (( ( ( this.state.get_onAirMode() == xplayer.model.OnAirMode.OnAirLive ) && ! (this.state.get_nearLiveEvent()) ) && ! (haxe.lang.Runtime.valEq(this.state.theme, xplayer.model.Config.THEME_MINIMAL)) )) ? (xplayer.view.TimelineMode.Match) : (xplayer.view.TimelineMode.Normal);
	}
	
	
	/**
	 * Multicam needs a non-minimal theme, no time shifting, and either OnAirLive, OnAir with
	 * in-program connect, or a near-live event. The minimal theme also closes the camera list and
	 * tutorial.
	 */
	public  void computeMulticam()
	{
		xplayer.model.OnAirMode onAirMode = this.state.get_onAirMode();
		boolean multicam = ( ( ( ! (haxe.lang.Runtime.valEq(this.state.theme, xplayer.model.Config.THEME_MINIMAL)) ) && ( ( ( onAirMode == xplayer.model.OnAirMode.OnAirLive ) || ( ( onAirMode == xplayer.model.OnAirMode.OnAir ) && this.config.inProgramConnect ) ) || this.state.get_nearLiveEvent() ) ) && ( ! (this.state.liveTimeShifting) ) );
		if (( haxe.lang.Runtime.valEq(this.state.theme, xplayer.model.Config.THEME_MINIMAL) ))
		{
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).showCameraList(false, false);
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).showTutorial(false);
		}
		
		this.state.set_multicam(multicam);
	}
	
	
	/**
	 * Reacts to on-air mode changes: timeline mode, the second-stream picture, the multicam event
	 * status, stats and the player views, then the stream. NotOnAir goes back to live; in-program
	 * connect moves to camera 1 when going on air and back to camera 0 when going live while not
	 * playing.
	 */
	public  void onOnAirModeChanged(xplayer.model.OnAirMode current, xplayer.model.OnAirMode old)
	{
		((xplayer.view.ATimeline) (xplayer.view.ATimeline) haxe.lang.Runtime.getField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "timeline", true) ).set_timelineMode(this.computeTimelineMode());
		// The on-air picture shows only when on air without in-program connect.
		if (( ( current == xplayer.model.OnAirMode.OnAir ) && ! (this.config.inProgramConnect) ))
		{
			this.state.set_secondStreamImageUrl(this.state.onAirImageURL);
		}
		else
		{
			this.state.set_secondStreamImageUrl(((java.lang.String) (null) ));
		}
		
		// Near-live events keep their own status.
		if (( ! (this.state.get_nearLiveEvent()) ))
		{
			this.state.set_multicamEventStatus((( (current == xplayer.model.OnAirMode.NotOnAir)) ? (xplayer.model.MulticamEventStatus.None) : (xplayer.model.MulticamEventStatus.Live) ));
		}
		
		if (( this.state.content == xplayer.model.Content.PartialMedia ))
		{
			this.statController.setPlay();
		}
		
		this.updatePlayer();
		if (( current == xplayer.model.OnAirMode.NotOnAir ))
		{
			this.backToLive();
		}
		else
		{
			if (( ( ( this.config.inProgramConnect && ( current == xplayer.model.OnAirMode.OnAir ) ) && ( old == xplayer.model.OnAirMode.NotOnAir ) ) && ( ! (this.state.get_nearLiveEvent()) ) ))
			{
				// When playing or paused outside ads, camera 1 starts now; otherwise status,
				// stream 11 and camera 1 are preset for the next playback.
				if (( ( this.state.get_isPlayingOrPaused() && ( this.state.content != xplayer.model.Content.LinearAd ) ) && ( this.state.content != xplayer.model.Content.AdFetch ) ))
				{
					this.switchToMulticam(1, false);
				}
				else
				{
					this.state.set_multicamEventStatus(xplayer.model.MulticamEventStatus.Alternate(2));
					this.state.media.streamID = 11;
					((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_currentCam(1);
				}
				
			}
			else
			{
				// Going from OnAir to OnAirLive while not playing, or during ads, presets the main
				// stream 0 on camera 0.
				if (( ( ( ( this.config.inProgramConnect && ( current == xplayer.model.OnAirMode.OnAirLive ) ) && ( old == xplayer.model.OnAirMode.OnAir ) ) && ( ! (this.state.get_nearLiveEvent()) ) ) && ( ( ( ! (this.state.get_isPlayingOrPaused()) ) || ( this.state.content == xplayer.model.Content.LinearAd ) ) || ( this.state.content == xplayer.model.Content.AdFetch ) ) ))
				{
					this.state.set_multicamEventStatus(xplayer.model.MulticamEventStatus.Live);
					this.state.media.streamID = 0;
					((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_currentCam(0);
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Start-over applies to live content outside instant replay when the program allows it, and
	 * always during near-live events or time shifting.
	 */
	public  boolean isStartOverEnabled()
	{
		return (( ( this.state.get_live() && ! (this.state.instantReplay) ) && this.state.startOverEnabled )) || ( this.state.get_nearLiveEvent() || this.state.liveTimeShifting );
	}
	
	
	/**
	 * Sends the first preroll and first midroll play trackers at most once each per media; a null
	 * flag on the media's trackers object means not yet sent.
	 */
	public  void sendAdTracker()
	{
		xplayer.model.Media media = this.state.media;
		if (( ( ( media != null ) && ( media.adData != null ) ) && ( media.trackers != null ) ))
		{
			if (( ( xplayer.model.LinearAdType) (( ( xplayer.model.LinearAdType) (haxe.lang.Runtime.getField(media.adData, "currentLinearType", true)) )) != null ))
			{
				xplayer.model.LinearAdType type = ((xplayer.model.LinearAdType) (( ( xplayer.model.LinearAdType) (haxe.lang.Runtime.getField(media.adData, "currentLinearType", true)) )) );
				if (( ( type == xplayer.model.LinearAdType.Preroll ) && ( haxe.lang.Runtime.getField(media.trackers, "prerollSent", true) == null ) ))
				{
					this.trackerService.sendTracker(xplayer.service.TrackerEvent.FirstPrerollPlay, null);
					haxe.lang.Runtime.setField(media.trackers, ((java.lang.String) ("prerollSent") ), ((java.lang.Object) (true) ));
				}
				else
				{
					if (( ( type == xplayer.model.LinearAdType.Midroll ) && ( haxe.lang.Runtime.getField(media.trackers, "midrollSent", true) == null ) ))
					{
						this.trackerService.sendTracker(xplayer.service.TrackerEvent.FirstMidrollPlay, null);
						haxe.lang.Runtime.setField(media.trackers, ((java.lang.String) ("midrollSent") ), ((java.lang.Object) (true) ));
					}
					
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Resumes the content step that paused to wait for the player to be ready.
	 */
	public  void onPrepared()
	{
		if (this.state.waitForPlayerToBeReady)
		{
			this.onContent(((xplayer.model.Content) (this.state.content) ));
		}
		
	}
	
	
	/**
	 * Takes the player's duration for content index 4 only when the media has none (null or -1).
	 */
	public  void onDuration(double duration)
	{
		if (( ( ( this.state.media == null ) || ( this.state.media.get_duration() == null ) ) || haxe.lang.Runtime.eq(this.state.media.get_duration(), -1) ))
		{
			switch (haxe.root.Type.enumIndex(this.state.content))
			{
				case 4:
				{
					this.state.set_duration(((double) (duration) ));
					break;
				}
				
				default:
				{
					break;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Moves a forced position into the current content when that slot is free (-1), then clears
	 * the next one; switchtTo4G(30) sets next to 30, the first onPlaying moves it, and the first
	 * positive position in onPosition clears it. Then marks playback and sends content or ad play
	 * trackers.
	 */
	public  void onPlaying()
	{
		if (( this.forcedPositionOnThisContent == -1 ))
		{
			this.forcedPositionOnThisContent = ((int) (this.forcedPositionOnNextContent) );
		}
		
		this.forcedPositionOnNextContent = -1;
		if (( this.state.media != null ))
		{
			switch (haxe.root.Type.enumIndex(this.state.content))
			{
				case 4:
				{
					this.state.set_userIdle(false);
					this.state.set_playerState(xplayer.model.PlayerState.Playing);
					this.state.media.setPosition(((double) (this.state.get_position()) ), false);
					this.playlistManager.setPosition(((double) (this.state.get_position()) ), false);
					// The first play of a media sends ContentPlay; later plays count as after a
					// midroll.
					if (( ! (this.state.media.alreadyPlayed) ))
					{
						this.state.media.alreadyPlayed = true;
						this.trackerService.sendTracker(xplayer.service.TrackerEvent.ContentPlay, null);
					}
					else
					{
						this.trackerService.sendTracker(xplayer.service.TrackerEvent.ContentPlayAfterMidroll, null);
					}
					
					break;
				}
				
				case 2:
				{
					java.lang.Object ad = this.state.get_currentLinearAd();
					xplayer.parser.vast.model.MediaFile mediaFile = ((xplayer.parser.vast.model.MediaFile) (this.state.get_currentLinearAdFile()) );
					this.state.set_playerState(xplayer.model.PlayerState.Playing);
					if (( ad != null ))
					{
						this.adController.setAdPlay(((xplayer.model.LinearAdType) (haxe.lang.Runtime.getField(this.state.media.adData, "currentLinearType", true)) ), ((xplayer.parser.vast.model.Ad) (haxe.lang.Runtime.getField(ad, "ad", true)) ));
						this.sendAdTracker();
					}
					
					break;
				}
				
				default:
				{
					break;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Buffering is recorded only for a media part in PartialMedia content.
	 */
	public  void onBuffered(double percent)
	{
		boolean hasPartialMedia = false;
		if (( this.state.content == xplayer.model.Content.PartialMedia ))
		{
			java.lang.Object partialMedia = ((java.lang.Object) (this.state.partialMedia) );
			hasPartialMedia = ( partialMedia != null );
		}
		else
		{
			hasPartialMedia = false;
		}
		
		if (( ( ! (hasPartialMedia) ) ))
		{
			return;
		}
		
		this.state.set_buffered(((double) (percent) ));
	}
	
	
	/**
	 * Each position update restarts the watchdog and may mark playback started. For a media part
	 * it converts the player position to media time, syncs media and playlist, checks midrolls,
	 * stops instant replay at the selection end, advances at the part end and shows coming-soon
	 * near the end. For a linear ad it tracks ad progress and allows skipping.
	 */
	public  void onPosition(double curPos)
	{
		this.startVideoInactiveTimer();
		if (( ( curPos > 0 ) && ( this.forcedPositionOnThisContent != -1 ) ))
		{
			this.forcedPositionOnThisContent = -1;
		}
		
		// The first position while Starting means playback began, so the play stat and onPlaying
		// run here.
		if (( this.state.playerState == xplayer.model.PlayerState.Starting ))
		{
			this.statController.setPlay();
			this.onPlaying();
		}
		
		if (( this.state.media != null ))
		{
			switch (haxe.root.Type.enumIndex(this.state.content))
			{
				case 4:
				{
					java.lang.Object partialMedia1 = ((java.lang.Object) (this.state.partialMedia) );
					if (( partialMedia1 != null ))
					{
						// Media time is part start plus player position, capped at an end above
						// -1; start 300 and position 25 give 325, and an end of 320 caps it at
						// 320.
						double actualPos = ( haxe.lang.Runtime.getField_f(partialMedia1, "start", true) + curPos );
						if (( ( ( haxe.lang.Runtime.getField_f(partialMedia1, "end", true) > -1 ) && ( actualPos > haxe.lang.Runtime.getField_f(partialMedia1, "end", true) ) ) ))
						{
							actualPos = ((double) (haxe.lang.Runtime.getField_f(partialMedia1, "end", true)) );
						}
						
						this.state.set_position(((double) (actualPos) ));
						// Seeking positions are not pushed, so the midroll check waits until the
						// seek settles.
						if (( ( this.state.playerState != xplayer.model.PlayerState.Seeking ) && ( this.state.media != null ) ))
						{
							this.playlistManager.setPosition(((double) (this.state.get_position()) ), true);
							this.state.media.setPosition(((double) (this.state.get_position()) ), true);
							this.doMidrollOrOverlayIfNeeded();
						}
						
						// Instant replay stops at the end of the selection
						if (( ( this.state.instantReplay && ( this.state.get_position() >= haxe.lang.Runtime.toDouble(haxe.lang.Runtime.callField(((xplayer.view.IInstantReplay) (xplayer.view.IInstantReplay) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "instantReplay", true) ), "get_selectionEnd", null)) ) ) ))
						{
							this.pause();
							break;
						}
						
						// Reaching an end above 0 advances to the next content.
						if (( ( ( haxe.lang.Runtime.getField_f(partialMedia1, "end", true) > 0 ) && ( actualPos >= haxe.lang.Runtime.getField_f(partialMedia1, "end", true) ) ) ))
						{
							this.state.requestNextContent();
						}
						
						if (( ( ( this.playlistManager.isON && this.playlistManager.hasNext() ) && ! (this.playlistManager.hasComingSoonBeenOpened)) && ! (haxe.lang.Runtime.valEq(this.state.theme, xplayer.model.Config.THEME_MINIMAL)) ))
						{
							// Coming-soon shows in the last 15 seconds of media up to 600 seconds
							// and the last 60 seconds of longer media: 486 of 500 shows it, as
							// does 1741 of 1800.
							if (( ( ( ( ( this.state.duration <= 600 ) && ( this.state.get_position() > ( this.state.duration - 15 ) ) ) ) || ( ( ( this.state.duration > 600 ) && ( this.state.get_position() > ( this.state.duration - 60 ) ) ) ) ) ))
							{
								boolean isIphonePortraitMode = ( ( ( this.config.get_isSmartphone() ) && ( ! (this.state.fullscreen) ) ) );
								this.playlistManager.showComingSoon(( ! (isIphonePortraitMode) ), null);
							}
							
						}
						
					}
					
					break;
				}
				
				case 2:
				{
					java.lang.Object ad1 = this.state.get_currentLinearAd();
					xplayer.parser.vast.model.MediaFile mediaFile1 = ((xplayer.parser.vast.model.MediaFile) (this.state.get_currentLinearAdFile()) );
					if (( ad1 != null ))
					{
						// The position is capped at a positive ad duration.
						if (( ( ((int) (haxe.lang.Runtime.getField_f(ad1, "duration", true)) ) > 0 ) && ( curPos > ((int) (haxe.lang.Runtime.getField_f(ad1, "duration", true)) ) ) ))
						{
							curPos = ((double) (((int) (haxe.lang.Runtime.getField_f(ad1, "duration", true)) )) );
						}
						
						java.lang.Object linearAds = ((java.lang.Object) (this.state.linearAds) );
						haxe.lang.Runtime.setField_f(linearAds, "positionInCurrentAd", ((double) (curPos) ));
						// Position across all linear ads is the current ad's start plus the
						// position in it; 4 seconds into an ad after a 15-second one gives 19.
						this.state.set_linearAdsPosition(( haxe.lang.Runtime.getField_f(linearAds, "currentAdStartPosition", true) + haxe.lang.Runtime.getField_f(linearAds, "positionInCurrentAd", true) ));
						if (( ad1 != null ))
						{
							this.adController.setAdProgress(((xplayer.parser.vast.model.Ad) (haxe.lang.Runtime.getField(ad1, "ad", true)) ), ((double) (curPos) ));
						}
						
						// After 5 seconds the ad is skippable when marked so or when config always
						// allows skipping.
						if (( curPos > 5 ))
						{
							this.helperVideoPlayer.setSkippable(( haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(ad1, "skippable", true)) || haxe.lang.Runtime.toBool(this.config.alwaysSkippable) ));
						}
						
					}
					
					break;
				}
				
				default:
				{
					break;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Stalled goes to Stalled; recovery returns to Ready or Paused when that was the last state,
	 * else to Playing. Stats record a pause on stall and a seek and play on recovery, skipping
	 * pause and seek during time shifting.
	 */
	public  void onWaiting(boolean stalled)
	{
		this.state.set_playerState((( stalled)) ? (xplayer.model.PlayerState.Stalled) : (( ( ( this.state.lastPlayerState != xplayer.model.PlayerState.Ready ) && ( this.state.lastPlayerState != xplayer.model.PlayerState.Paused ) )) ? (xplayer.model.PlayerState.Playing) : (this.state.lastPlayerState) ));
		if (( this.state.content == xplayer.model.Content.PartialMedia ))
		{
			if (( this.state.playerState == xplayer.model.PlayerState.Stalled ))
			{
				if (( ! (this.state.liveTimeShifting) ))
				{
					this.statController.setPause();
				}
				
			}
			else
			{
				if (( ! (this.state.liveTimeShifting) ))
				{
					this.statController.setSeek();
				}
				
				this.statController.setPlay();
			}
			
		}
		
	}
	
	
	public  void onPaused()
	{
		// Pauses at the stream end (position at or past a positive duration) are ignored outside
		// instant replay, since onEnded handles them, as are pauses while Seeking or in Error.
		if (( ( ( ( ! (( haxe.lang.Runtime.toDouble(haxe.lang.Runtime.callField(((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ), "get_duration", null)) > 0 )) ) || ( ! (( haxe.lang.Runtime.toDouble(haxe.lang.Runtime.callField(((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ), "get_position", null)) >= haxe.lang.Runtime.toDouble(haxe.lang.Runtime.callField(((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ), "get_duration", null)) )) ) ) || this.state.instantReplay ) && ( this.state.playerState != xplayer.model.PlayerState.Seeking ) ) && ( this.state.playerState != xplayer.model.PlayerState.Error ))
		{
			switch (haxe.root.Type.enumIndex(this.state.content))
			{
				case 2:
				{
					java.lang.Object ad2 = this.state.get_currentLinearAd();
					xplayer.parser.vast.model.MediaFile mediaFile2 = ((xplayer.parser.vast.model.MediaFile) (this.state.get_currentLinearAdFile()) );
					this.state.set_playerState(xplayer.model.PlayerState.Paused);
					if (( ad2 != null ))
					{
						this.adController.setAdPause(((xplayer.parser.vast.model.Ad) (haxe.lang.Runtime.getField(ad2, "ad", true)) ));
					}
					
					break;
				}
				
				default:
				{
					this.state.set_playerState(xplayer.model.PlayerState.Paused);
					break;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Settles a seek for a media part in PartialMedia content: media time is part start plus
	 * player position, past a positive duration ends playback, otherwise the state before Seeking
	 * returns. Media and playlist are synced and midrolls and next ad times rechecked.
	 */
	public  void onSeeked(double position)
	{
		boolean canHandle = false;
		if (( this.state.content == xplayer.model.Content.PartialMedia ))
		{
			boolean missingMedia = false;
			if (( ( this.state.media == null ) || ( this.state.partialMedia == null ) ))
			{
				missingMedia = true;
			}
			else
			{
				missingMedia = false;
			}
			
			canHandle = ( ! (missingMedia) );
		}
		else
		{
			canHandle = false;
		}
		
		if (( ! (canHandle) ))
		{
			return;
		}
		
		java.lang.Object partialMedia = ((java.lang.Object) (this.state.partialMedia) );
		this.state.set_position(( haxe.lang.Runtime.getField_f(partialMedia, "start", true) + position ));
		if (( ( this.state.get_position() >= this.state.duration ) && ( this.state.duration > 0 ) ))
		{
			this.state.set_playerState(xplayer.model.PlayerState.Ended);
		}
		else
		{
			if (( this.state.playerState == xplayer.model.PlayerState.Seeking ))
			{
				// The restored state picks the stat: pause when Paused, play otherwise.
				this.state.set_playerState(((xplayer.model.PlayerState) (this.state.lastPlayerState) ));
				if (( this.state.playerState == xplayer.model.PlayerState.Paused ))
				{
					this.statController.setPause();
				}
				else
				{
					this.statController.setPlay();
				}
				
			}
			
		}
		
		this.state.media.setPosition(((double) (this.state.get_position()) ), false);
		this.playlistManager.setPosition(((double) (this.state.get_position()) ), false);
		this.onSeek();
		this.adController.updateTimeNextAds(((xplayer.model.Media) (this.state.media) ));
	}
	
	
	/**
	 * Handles the player's end. An end expected from a load or reset is consumed and ignored.
	 * Otherwise a playlist advances, wrapping to index 0 after the last item; a media part records
	 * its end position and either pauses for instant replay, ends playback or moves on; a linear
	 * ad advances its start position, and other content moves on.
	 */
	public  void onEnded()
	{
		if (this.state.expectingPlayerToStop)
		{
			if (this.adController.isSkipping)
			{
				this.adController.isSkipping = false;
			}
			
			// The flag covers one end only.
			this.state.expectingPlayerToStop = false;
		}
		else
		{
			if (( ( this.playlistManager.isON && ( this.state.content != xplayer.model.Content.LinearAd ) ) ))
			{
				if (this.playlistManager.hasNext())
				{
					this.playlistManager.set_currentVideoIndex(( this.playlistManager.currentVideoIndex + 1 ));
				}
				else
				{
					this.playlistManager.set_currentVideoIndex(0);
				}
				
			}
			else
			{
				switch (haxe.root.Type.enumIndex(this.state.content))
				{
					case 4:
					{
						if (( this.state.partialMedia != null ))
						{
							if (( this.state.playingTryCounter != 0 ))
							{
								this.state.playingTryCounter = 0;
							}
							
							// The position goes to the part end when above 0, else to a positive
							// duration.
							if (( haxe.lang.Runtime.getField_f(this.state.partialMedia, "end", true) > 0 ))
							{
								this.state.set_position(((double) (haxe.lang.Runtime.getField_f(this.state.partialMedia, "end", true)) ));
							}
							else
							{
								if (( this.state.duration > 0 ))
								{
									this.state.set_position(((double) (this.state.duration) ));
								}
								
							}
							
							if (this.state.instantReplay)
							{
								this.state.set_playerState(xplayer.model.PlayerState.Paused);
								break;
							}
							
							// Not at the real end yet: continue with the next content
							if (( ( this.state.duration != 0 ) && ( ! (( this.state.get_position() >= this.state.duration )) ) ))
							{
								break;
							}
							
							this.state.set_playerState(xplayer.model.PlayerState.Ended);
						}
						
						// A media part never reaches the next-content request below, except
						// through the breaks above.
						return;
					}
					
					case 2:
					{
						java.lang.Object ad3 = this.state.get_currentLinearAd();
						xplayer.parser.vast.model.MediaFile mediaFile3 = ((xplayer.parser.vast.model.MediaFile) (this.state.get_currentLinearAdFile()) );
						if (( ( ( ! (this.adController.isSkipping) ) && ( this.state.linearAds != null ) ) && ( ad3 != null ) ))
						{
							java.lang.Object linearAds1 = ((java.lang.Object) (this.state.linearAds) );
							// The ad start position grows by the ad duration, so a 15-second ad
							// moves it from 0 to 15; a skipped ad adds nothing.
							haxe.lang.Runtime.setField_f(linearAds1, "currentAdStartPosition", ( haxe.lang.Runtime.getField_f(linearAds1, "currentAdStartPosition", true) + ((int) (haxe.lang.Runtime.getField_f(ad3, "duration", true)) ) ));
						}
						
						if (( ad3 != null ))
						{
							this.adController.setAdEnded(((xplayer.parser.vast.model.Ad) (haxe.lang.Runtime.getField(ad3, "ad", true)) ));
						}
						
						break;
					}
					
					default:
					{
						break;
					}
					
				}
				
				// Instant replay never moves on by itself.
				if (( ! (this.state.instantReplay) ))
				{
					this.state.requestNextContent();
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Handles player errors. Ad content tries the next ad format; media content retries up to five
	 * times and then reports; other content restarts after the error.
	 */
	public  void onError(java.lang.String message, java.lang.Object error)
	{
		this.state.waitForPlayerToBeReady = false;
		switch (haxe.root.Type.enumIndex(this.state.content))
		{
			case 1:
			case 2:
			{
				this.state.requestNextLinearAdFormat();
				this.trackerService.sendTracker(xplayer.service.TrackerEvent.AdError, null);
				break;
			}
			
			case 3:
			case 4:
			{
				// Retry a few times before reporting the error
				if (( this.state.playingTryCounter < 5 ))
				{
					++ this.state.playingTryCounter;
					this.state.expectingPlayerToStop = true;
					((xplayer.view.IVideo) (xplayer.view.IVideo) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "video", true) ).reset();
					this.state.set_content(xplayer.model.Content.MediaFetch);
				}
				else
				{
					// On-air live streams, outside near-live events and time shifting, show a
					// fixed unavailability message instead of the player's message.
					if (( ( ( ( this.state.get_onAirMode() == xplayer.model.OnAirMode.OnAirLive ) || ( this.state.get_onAirMode() == xplayer.model.OnAirMode.OnAir ) ) && ! (this.state.get_nearLiveEvent()) ) && ! (this.state.liveTimeShifting) ))
					{
						this.onErrorInternal("Le flux vidéo est actuellement indisponible...");
					}
					else
					{
						this.onErrorInternal(message);
					}
					
					this.state.playingTryCounter = 0;
					this.trackerService.sendTracker(xplayer.service.TrackerEvent.ContentError, error);
				}
				
				break;
			}
			
			default:
			{
				this.restartAfterError();
				break;
			}
			
		}
		
	}
	
	
	/**
	 * Volume changes are ignored while muted so the stored level survives the 0 written by
	 * setMute.
	 */
	public  void onVolumeChanged(double volume)
	{
		if (( ! (this.state.muted) ))
		{
			this.state.set_volume(((double) (volume) ));
		}
		
	}
	
	
	public  void onClick()
	{
		this.onClickInternal(((java.lang.Object) (null) ));
	}
	
	
	/**
	 * Pinch changes full screen only when the requested state differs.
	 */
	public  void onPinchToZoom(boolean fullscreen)
	{
		boolean isFullscreen = this.state.fullscreen;
		if (( ( ( ( fullscreen ) && ( ! (isFullscreen) ) ) || ( ( ! (fullscreen) ) && isFullscreen ) ) ))
		{
			this.setFullscreen(fullscreen);
		}
		
	}
	
	
	public  void onLoad(java.lang.String url, double position)
	{
		this.state.set_playerState(xplayer.model.PlayerState.Starting);
	}
	
	
	/**
	 * Forces on air when the match forces it, or when in-program connect is on, the mode is not
	 * NotOnAir and the match is finished. Match parameters then set the multicam background,
	 * sponsor, mosaic button and tutorial flag, and may force or clear on air. The match goes to
	 * the multicam view and stats refresh during playback.
	 */
	public  void onMatchUpdate(xplayer.model.Match match)
	{
		if (( ( ! (match.forceIsOnAir) ) && ( ( ( this.state.get_onAirMode() == xplayer.model.OnAirMode.NotOnAir ) || ( match.status != xplayer.model.MatchStatus.Finished ) ) || ( ! (this.config.inProgramConnect) ) ) ))
		{
			this.state.set_isOnAirForced(false);
		}
		else
		{
			this.state.set_isOnAirForced(true);
		}
		
		if (( match.parameters != null ))
		{
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).setParameters(match.parameters.multicamBackground, match.parameters.multicamSponsor);
			((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).setMosaicButtonVisible(((boolean) (match.parameters.mosaicButtonEnabled) ));
			this.config.showTutorial = ((boolean) (match.parameters.showTutorial) );
			// Off air, the parameters can only force on air; on air, they can only clear it.
			if (( this.state.get_onAirMode() == xplayer.model.OnAirMode.NotOnAir ))
			{
				if (( match.parameters.isOnAir ))
				{
					this.state.set_isOnAirForced(true);
				}
				
			}
			else
			{
				if (( ! (match.parameters.isOnAir) ))
				{
					this.state.set_isOnAirForced(false);
				}
				
			}
			
		}
		
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_match(((xplayer.model.Match) (match) ));
		if (( ( this.state.content == xplayer.model.Content.PartialMedia ) || ( this.state.playerState == xplayer.model.PlayerState.Playing ) ))
		{
			this.apiFunctions.setEstatLevel6(this.state.get_multicamEventStatusLabel());
			this.statController.setPlay();
		}
		
	}
	
	
	/**
	 * Selects a match event by index: with a camera-0 ref the event is tracked and selected, and
	 * when that makes the event near-live the live ref is saved and the event's camera 0 is loaded
	 * as an action replay. Events without a ref, and empty or missing event lists, are ignored.
	 */
	public  void onEventClicked(int index)
	{
		if (( ( this.state.match == null ) || ( this.state.match.events == null ) ))
		{
			return;
		}
		
		if (( this.state.match.events.length == 0 ))
		{
			return;
		}
		
		xplayer.model.MatchEvent event = ((xplayer.model.MatchEvent) (this.state.match.events.__get(index)) );
		java.lang.String watID = ((java.lang.String) (event.streamWatId(0)) );
		if (( ( watID == null ) || haxe.lang.Runtime.valEq(watID, "") ))
		{
			return;
		}
		
		xplayer.controller.StatController.sendEventTracker();
		this.state.set_eventIndex(index);
		((xplayer.view.ATimeline) (xplayer.view.ATimeline) haxe.lang.Runtime.getField(((xplayer.view.IControls) (xplayer.view.IControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "controls", true) ), "timeline", true) ).set_timelineMode(this.computeTimelineMode());
		this.helperVideoPlayer.nearLiveEvent = ((boolean) (this.state.get_nearLiveEvent()) );
		// Outside near-live mode only the timeline changes.
		if (( ! (this.state.get_nearLiveEvent()) ))
		{
			return;
		}
		
		// The saved ref lets backToLive reload the live stream.
		this.state.liveRefBeforeNearLiveEventMode = ((java.lang.String) (this.state.currentMediaRef) );
		this.state.eventPositionBeforeSwitchingCam = ((double) (0) );
		this.state.multicamEventSwitching = true;
		this.setMediaRef(watID, ((java.lang.Object) (null) ), ((java.lang.Object) (null) ), ((java.lang.Object) (null) ));
		((xplayer.view.AMulticamControls) (xplayer.view.AMulticamControls) haxe.lang.Runtime.getField(((xplayer.view.ViewManager) (this.viewManager) ), "multicamControls", true) ).set_currentCam(0);
		this.state.set_multicamEventStatus(xplayer.model.MulticamEventStatus.ActionReplay("unknown"));
	}
	
	
	/**
	 * Writes a field by name; fullScreenEnabled goes through its setter when handleProperties is
	 * set, so views follow. Unknown names go to the superclass.
	 */
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "statController":
				this.statController = ((xplayer.controller.StatController) (value) );
				return value;
			case "secondStreamService":
				this.secondStreamService = ((xplayer.service.SecondStreamService) (value) );
				return value;
			case "fullScreenEnabled":
				if (handleProperties)
				{
					this.set_fullScreenEnabled(haxe.lang.Runtime.toBool(value));
				}
				else
				{
					this.fullScreenEnabled = haxe.lang.Runtime.toBool(value);
				}
				return value;
			case "adService":
				this.adService = ((xplayer.service.AdService) (value) );
				return value;
			case "helperVideoPlayer":
				this.helperVideoPlayer = ((xplayer.view.AHelperVideoPlayer) (value) );
				return value;
			case "connectService":
				this.connectService = ((xplayer.service.ConnectService) (value) );
				return value;
			case "config":
				this.config = ((xplayer.model.Config) (value) );
				return value;
			case "apiFunctions":
				this.apiFunctions = ((haxe.root.ApiFunctions) (value) );
				return value;
			case "adController":
				this.adController = ((xplayer.controller.AdController) (value) );
				return value;
			case "trackerService":
				this.trackerService = ((xplayer.service.TrackerService) (value) );
				return value;
			case "matchService":
				this.matchService = ((xplayer.service.MatchService) (value) );
				return value;
			case "playlistManager":
				this.playlistManager = ((xplayer.controller.APlaylistManager) (value) );
				return value;
			case "onAirProgramsService":
				this.onAirProgramsService = ((xplayer.service.OnAirProgramsService) (value) );
				return value;
			case "state":
				this.state = ((xplayer.model.State) (value) );
				return value;
			case "forcedPositionOnNextContent":
				this.forcedPositionOnNextContent = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			case "eStatService":
				this.eStatService = ((xplayer.service.EStatService) (value) );
				return value;
			case "viewManager":
				this.viewManager = ((xplayer.view.ViewManager) (value) );
				return value;
			case "videoInactiveTimer":
				this.videoInactiveTimer = ((xplayer.util.Timer) (value) );
				return value;
			case "initializationState":
				this.initializationState = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			case "forcedPositionOnThisContent":
				this.forcedPositionOnThisContent = ((int) (haxe.lang.Runtime.toInt(value)) );
				return value;
			case "trackingService":
				this.trackingService = ((xplayer.service.TrackingService) (value) );
				return value;
			case "mediaService":
				this.mediaService = ((xplayer.service.MediaService) (value) );
				return value;
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Numeric writes for the three int fields truncate the double: 12.9 stores 12.
	 */
	public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "forcedPositionOnNextContent":
				this.forcedPositionOnNextContent = ((int) (value) );
				return value;
			case "initializationState":
				this.initializationState = ((int) (value) );
				return value;
			case "forcedPositionOnThisContent":
				this.forcedPositionOnThisContent = ((int) (value) );
				return value;
			default:
				break;
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Reads a field by name: methods come back as Closures bound to this object, fields as values,
	 * and instantReplaySharingURL is computed by its getter.
	 */
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "switchtTo4G":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("switchtTo4G"));
			case "onMatchUpdate":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onMatchUpdate"));
			case "get_instantReplaySharingURL":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_instantReplaySharingURL"));
			case "onContent":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onContent"));
			case "statController":
				return this.statController;
			case "secondStreamService":
				return this.secondStreamService;
			case "fullScreenEnabled":
				return this.fullScreenEnabled;
			case "backToLive":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("backToLive"));
			case "switchToMulticamAlternateStream":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("switchToMulticamAlternateStream"));
			case "onWaiting":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onWaiting"));
			case "onLinearAds":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onLinearAds"));
			case "adService":
				return this.adService;
			case "onVolumeChanged":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onVolumeChanged"));
			case "helperVideoPlayer":
				return this.helperVideoPlayer;
			case "updatePlaylist":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("updatePlaylist"));
			case "connectService":
				return this.connectService;
			case "config":
				return this.config;
			case "onClick":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onClick"));
			case "onEnded":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onEnded"));
			case "onError":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onError"));
			case "apiFunctions":
				return this.apiFunctions;
			case "onMedia":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onMedia"));
			case "onPause":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onPause"));
			case "adController":
				return this.adController;
			case "computeTimelineMode":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("computeTimelineMode"));
			case "switchtToSecondStream":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("switchtToSecondStream"));
			case "restartAfterError":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("restartAfterError"));
			case "onCodeError":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onCodeError"));
			case "onOnAirPrograms":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onOnAirPrograms"));
			case "set_fullScreenEnabled":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("set_fullScreenEnabled"));
			case "updatePlayer":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("updatePlayer"));
			case "get_sharingEnabled":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_sharingEnabled"));
			case "trackerService":
				return this.trackerService;
			case "onLink":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onLink"));
			case "onLoad":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onLoad"));
			case "onSeek":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onSeek"));
			case "matchService":
				return this.matchService;
			case "replay":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("replay"));
			case "resize":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("resize"));
			case "get_closeButtonEnabled":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("get_closeButtonEnabled"));
			case "fakeFullscreen":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("fakeFullscreen"));
			case "onPosition":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onPosition"));
			case "reallyReset":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("reallyReset"));
			case "setQuality":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setQuality"));
			case "startPlaying":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("startPlaying"));
			case "updateVideo":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("updateVideo"));
			case "onEventClicked":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onEventClicked"));
			case "playlistManager":
				return this.playlistManager;
			case "onOnAirModeChanged":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onOnAirModeChanged"));
			case "switchToMulticam":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("switchToMulticam"));
			case "setPlaylist":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setPlaylist"));
			case "resetAll":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("resetAll"));
			case "canGoIdle":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("canGoIdle"));
			case "onAirProgramsService":
				return this.onAirProgramsService;
			case "sendAdTracker":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("sendAdTracker"));
			case "doMidrollOrOverlayIfNeeded":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("doMidrollOrOverlayIfNeeded"));
			case "getActions":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("getActions"));
			case "set_sharingEnabled":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("set_sharingEnabled"));
			case "setPlaylistManager":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setPlaylistManager"));
			case "play":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("play"));
			case "seek":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("seek"));
			case "computeMulticam":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("computeMulticam"));
			case "awake":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("awake"));
			case "onEnd":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onEnd"));
			case "pause":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("pause"));
			case "onUserActive":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onUserActive"));
			case "reset":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("reset"));
			case "sleep":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("sleep"));
			case "start":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("start"));
			case "state":
				return this.state;
			case "onMediaSuccess":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onMediaSuccess"));
			case "setTimeNextAds":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setTimeNextAds"));
			case "setNativeHandle":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setNativeHandle"));
			case "forcedPositionOnNextContent":
				return this.forcedPositionOnNextContent;
			case "startVideoInactiveTimer":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("startVideoInactiveTimer"));
			case "eStatService":
				return this.eStatService;
			case "set_closeButtonEnabled":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("set_closeButtonEnabled"));
			case "onErrorInternal":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onErrorInternal"));
			case "setFullscreen":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setFullscreen"));
			case "onVideoInactive":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onVideoInactive"));
			case "doSetMediaRef":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("doSetMediaRef"));
			case "setVolume":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setVolume"));
			case "onTimeslot":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onTimeslot"));
			case "onDuration":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onDuration"));
			case "viewManager":
				return this.viewManager;
			case "onPlaying":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onPlaying"));
			case "initialize":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("initialize"));
			case "onPlayerState":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onPlayerState"));
			case "stopVideoInactiveTimer":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("stopVideoInactiveTimer"));
			case "setMediaRef":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setMediaRef"));
			case "onPictureUrlUpdate":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onPictureUrlUpdate"));
			case "videoInactiveTimer":
				return this.videoInactiveTimer;
			case "onBuffered":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onBuffered"));
			case "setInstantReplayMediaRef":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setInstantReplayMediaRef"));
			case "instantReplaySharingURL":
				return this.get_instantReplaySharingURL();
			case "isStartOverEnabled":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("isStartOverEnabled"));
			case "setFocus":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setFocus"));
			case "updateOverlays":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("updateOverlays"));
			case "onPaused":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onPaused"));
			case "setTheme":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setTheme"));
			case "initializationState":
				return this.initializationState;
			case "setControls":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setControls"));
			case "forcedPositionOnThisContent":
				return this.forcedPositionOnThisContent;
			case "onClickInternal":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onClickInternal"));
			case "onPrepared":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onPrepared"));
			case "onSeeked":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onSeeked"));
			case "getControls":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("getControls"));
			case "onMulticamEventStatusChanged":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onMulticamEventStatusChanged"));
			case "onRequestPlay":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onRequestPlay"));
			case "updateActions":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("updateActions"));
			case "onPinchToZoom":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onPinchToZoom"));
			case "trackingService":
				return this.trackingService;
			case "getTheme":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("getTheme"));
			case "setMute":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("setMute"));
			case "mediaService":
				return this.mediaService;
			case "onMediaFile":
				return new haxe.lang.Closure(this, haxe.lang.Runtime.toString("onMediaFile"));
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Numeric reads return the three int fields as doubles.
	 */
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "forcedPositionOnNextContent":
				return ((double) (this.forcedPositionOnNextContent) );
			case "initializationState":
				return ((double) (this.initializationState) );
			case "forcedPositionOnThisContent":
				return ((double) (this.forcedPositionOnThisContent) );
			default:
				break;
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Calls a method by name with arguments from the array; this is where the name-bound Closures
	 * land. Methods with results return them, void methods return null, and unknown names go to
	 * the superclass.
	 */
	public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		boolean executeDefault = true;
		switch (field)
		{
			case "switchtTo4G":
				executeDefault = false;
				this.switchtTo4G(((java.lang.Object) (dynargs.__get(0)) ));
				break;
			case "onMatchUpdate":
				executeDefault = false;
				this.onMatchUpdate(((xplayer.model.Match) (dynargs.__get(0)) ));
				break;
			case "get_instantReplaySharingURL":
				return this.get_instantReplaySharingURL();
			case "onContent":
				executeDefault = false;
				this.onContent(((xplayer.model.Content) (dynargs.__get(0)) ));
				break;
			case "backToLive":
				executeDefault = false;
				this.backToLive();
				break;
			case "switchToMulticamAlternateStream":
				executeDefault = false;
				this.switchToMulticamAlternateStream(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)), ((java.lang.Object) (dynargs.__get(2)) ));
				break;
			case "onWaiting":
				executeDefault = false;
				this.onWaiting(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onLinearAds":
				executeDefault = false;
				this.onLinearAds(((haxe.root.Array<java.lang.Object>) (dynargs.__get(0)) ), ((java.lang.Object) (dynargs.__get(1)) ), ((java.lang.Object) (dynargs.__get(2)) ), ((java.lang.Object) (dynargs.__get(3)) ));
				break;
			case "onVolumeChanged":
				executeDefault = false;
				this.onVolumeChanged(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "updatePlaylist":
				executeDefault = false;
				this.updatePlaylist();
				break;
			case "onClick":
				executeDefault = false;
				this.onClick();
				break;
			case "onEnded":
				executeDefault = false;
				this.onEnded();
				break;
			case "onError":
				executeDefault = false;
				this.onError(haxe.lang.Runtime.toString(dynargs.__get(0)), ((java.lang.Object) (dynargs.__get(1)) ));
				break;
			case "onMedia":
				executeDefault = false;
				this.onMedia(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			case "onPause":
				executeDefault = false;
				this.onPause();
				break;
			case "computeTimelineMode":
				return this.computeTimelineMode();
			case "switchtToSecondStream":
				executeDefault = false;
				this.switchtToSecondStream();
				break;
			case "restartAfterError":
				return this.restartAfterError();
			case "onCodeError":
				executeDefault = false;
				this.onCodeError(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			case "onOnAirPrograms":
				executeDefault = false;
				this.onOnAirPrograms(((xplayer.model.OnAirPrograms) (dynargs.__get(0)) ));
				break;
			case "set_fullScreenEnabled":
				return this.set_fullScreenEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "updatePlayer":
				executeDefault = false;
				this.updatePlayer();
				break;
			case "get_sharingEnabled":
				return this.get_sharingEnabled();
			case "onLink":
				executeDefault = false;
				this.onLink(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
				break;
			case "onLoad":
				executeDefault = false;
				this.onLoad(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toDouble(dynargs.__get(1)));
				break;
			case "onSeek":
				executeDefault = false;
				this.onSeek();
				break;
			case "replay":
				executeDefault = false;
				this.replay();
				break;
			case "resize":
				executeDefault = false;
				this.resize(((java.lang.Object) (dynargs.__get(0)) ));
				break;
			case "get_closeButtonEnabled":
				return this.get_closeButtonEnabled();
			case "fakeFullscreen":
				executeDefault = false;
				this.fakeFullscreen(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onPosition":
				executeDefault = false;
				this.onPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "reallyReset":
				executeDefault = false;
				this.reallyReset();
				break;
			case "setQuality":
				executeDefault = false;
				this.setQuality(((xplayer.model.Quality) (dynargs.__get(0)) ));
				break;
			case "startPlaying":
				executeDefault = false;
				this.startPlaying();
				break;
			case "updateVideo":
				executeDefault = false;
				this.updateVideo();
				break;
			case "onEventClicked":
				executeDefault = false;
				this.onEventClicked(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			case "onOnAirModeChanged":
				executeDefault = false;
				this.onOnAirModeChanged(((xplayer.model.OnAirMode) (dynargs.__get(0)) ), ((xplayer.model.OnAirMode) (dynargs.__get(1)) ));
				break;
			case "switchToMulticam":
				executeDefault = false;
				this.switchToMulticam(haxe.lang.Runtime.toInt(dynargs.__get(0)), ((java.lang.Object) (dynargs.__get(1)) ));
				break;
			case "setPlaylist":
				executeDefault = false;
				this.setPlaylist(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "resetAll":
				executeDefault = false;
				this.resetAll();
				break;
			case "canGoIdle":
				return this.canGoIdle();
			case "sendAdTracker":
				executeDefault = false;
				this.sendAdTracker();
				break;
			case "doMidrollOrOverlayIfNeeded":
				executeDefault = false;
				this.doMidrollOrOverlayIfNeeded();
				break;
			case "getActions":
				return this.getActions();
			case "set_sharingEnabled":
				executeDefault = false;
				this.set_sharingEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "setPlaylistManager":
				return this.setPlaylistManager(((java.lang.Object) (dynargs.__get(0)) ));
			case "play":
				executeDefault = false;
				this.play();
				break;
			case "seek":
				executeDefault = false;
				this.seek(haxe.lang.Runtime.toDouble(dynargs.__get(0)), ((java.lang.Object) (dynargs.__get(1)) ));
				break;
			case "computeMulticam":
				executeDefault = false;
				this.computeMulticam();
				break;
			case "awake":
				executeDefault = false;
				this.awake();
				break;
			case "onEnd":
				executeDefault = false;
				this.onEnd();
				break;
			case "pause":
				executeDefault = false;
				this.pause();
				break;
			case "onUserActive":
				executeDefault = false;
				this.onUserActive(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "reset":
				executeDefault = false;
				this.reset();
				break;
			case "sleep":
				executeDefault = false;
				this.sleep();
				break;
			case "start":
				return this.start();
			case "onMediaSuccess":
				executeDefault = false;
				this.onMediaSuccess(((xplayer.model.Media) (dynargs.__get(0)) ));
				break;
			case "setTimeNextAds":
				executeDefault = false;
				this.setTimeNextAds(((java.lang.Object) (dynargs.__get(0)) ));
				break;
			case "setNativeHandle":
				executeDefault = false;
				this.setNativeHandle(((java.lang.Object) (dynargs.__get(0)) ));
				break;
			case "startVideoInactiveTimer":
				executeDefault = false;
				this.startVideoInactiveTimer();
				break;
			case "set_closeButtonEnabled":
				executeDefault = false;
				this.set_closeButtonEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onErrorInternal":
				executeDefault = false;
				this.onErrorInternal(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "setFullscreen":
				executeDefault = false;
				this.setFullscreen(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onVideoInactive":
				executeDefault = false;
				this.onVideoInactive();
				break;
			case "doSetMediaRef":
				executeDefault = false;
				this.doSetMediaRef(haxe.lang.Runtime.toString(dynargs.__get(0)), ((java.lang.Object) (dynargs.__get(1)) ), ((java.lang.Object) (dynargs.__get(2)) ), ((java.lang.Object) (dynargs.__get(3)) ));
				break;
			case "setVolume":
				executeDefault = false;
				this.setVolume(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "onTimeslot":
				executeDefault = false;
				this.onTimeslot(((xplayer.model.Timeslot) (dynargs.__get(0)) ));
				break;
			case "onDuration":
				executeDefault = false;
				this.onDuration(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "onPlaying":
				executeDefault = false;
				this.onPlaying();
				break;
			case "initialize":
				return this.initialize();
			case "onPlayerState":
				executeDefault = false;
				this.onPlayerState(((xplayer.model.PlayerState) (dynargs.__get(0)) ));
				break;
			case "stopVideoInactiveTimer":
				executeDefault = false;
				this.stopVideoInactiveTimer();
				break;
			case "setMediaRef":
				executeDefault = false;
				this.setMediaRef(haxe.lang.Runtime.toString(dynargs.__get(0)), ((java.lang.Object) (dynargs.__get(1)) ), ((java.lang.Object) (dynargs.__get(2)) ), ((java.lang.Object) (dynargs.__get(3)) ));
				break;
			case "onPictureUrlUpdate":
				executeDefault = false;
				this.onPictureUrlUpdate(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "onBuffered":
				executeDefault = false;
				this.onBuffered(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "setInstantReplayMediaRef":
				executeDefault = false;
				this.setInstantReplayMediaRef(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "isStartOverEnabled":
				return this.isStartOverEnabled();
			case "setFocus":
				return this.setFocus(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "updateOverlays":
				executeDefault = false;
				this.updateOverlays();
				break;
			case "onPaused":
				executeDefault = false;
				this.onPaused();
				break;
			case "setTheme":
				executeDefault = false;
				this.setTheme(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "setControls":
				executeDefault = false;
				this.setControls(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onClickInternal":
				executeDefault = false;
				this.onClickInternal(((java.lang.Object) (dynargs.__get(0)) ));
				break;
			case "onPrepared":
				executeDefault = false;
				this.onPrepared();
				break;
			case "onSeeked":
				executeDefault = false;
				this.onSeeked(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "getControls":
				return this.getControls();
			case "onMulticamEventStatusChanged":
				executeDefault = false;
				this.onMulticamEventStatusChanged(((xplayer.model.MulticamEventStatus) (dynargs.__get(0)) ));
				break;
			case "onRequestPlay":
				executeDefault = false;
				this.onRequestPlay();
				break;
			case "updateActions":
				executeDefault = false;
				this.updateActions();
				break;
			case "onPinchToZoom":
				executeDefault = false;
				this.onPinchToZoom(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "getTheme":
				return this.getTheme();
			case "setMute":
				executeDefault = false;
				this.setMute(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onMediaFile":
				executeDefault = false;
				this.onMediaFile(((java.lang.Object) (dynargs.__get(0)) ));
				break;
			default:
				break;
		}
		
		if (executeDefault)
		{
			return super.__hx_invokeField(field, dynargs);
		}
		else
		{
			return null;
		}
	}
	
	
	/**
	 * Lists the instance field names, plus the computed instantReplaySharingURL, for reflection.
	 */
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("matchService");
		baseArr.push("helperVideoPlayer");
		baseArr.push("videoInactiveTimer");
		baseArr.push("trackerService");
		baseArr.push("secondStreamService");
		baseArr.push("onAirProgramsService");
		baseArr.push("connectService");
		baseArr.push("instantReplaySharingURL");
		baseArr.push("forcedPositionOnThisContent");
		baseArr.push("forcedPositionOnNextContent");
		baseArr.push("viewManager");
		baseArr.push("fullScreenEnabled");
		baseArr.push("eStatService");
		baseArr.push("trackingService");
		baseArr.push("adService");
		baseArr.push("mediaService");
		baseArr.push("playlistManager");
		baseArr.push("statController");
		baseArr.push("adController");
		baseArr.push("apiFunctions");
		baseArr.push("state");
		baseArr.push("initializationState");
		baseArr.push("config");
		super.__hx_getFields(baseArr);
	}
	
	
	public  ApiFunctions apiFunctions;
	
	public  State state;
	
	/**
	 * 0 created, 1 initialized, 2 started; start compares against the literal values of these
	 * constants.
	 */
	public  int initializationState;
	
	public  ConnectService connectService;
	
	public  OnAirProgramsService onAirProgramsService;
	
	public  SecondStreamService secondStreamService;
	
	public  TrackerService trackerService;
	
	public  MediaService mediaService;
	
	public  AdService adService;
	
	public  AHelperVideoPlayer helperVideoPlayer;
	
	public  TrackingService trackingService;
	
	public  EStatService eStatService;
	
	public  AdController adController;
	
	public  StatController statController;
	
	public  MatchService matchService;
	
	/**
	 * Set by setPlaylistManager; most methods use it without a null check, so it must exist before
	 * initialize.
	 */
	public  APlaylistManager playlistManager;
	
	/**
	 * Assigned directly by the caller; setPlaylistManager and initialize both refuse to run while
	 * it is null.
	 */
	public  ViewManager viewManager;
	
	public  boolean fullScreenEnabled;
	
	/**
	 * Forced position of the playing content, -1 when none; cleared by the first positive
	 * position.
	 */
	public  int forcedPositionOnThisContent;
	
	/**
	 * Forced position waiting for the next content, moved over by onPlaying.
	 */
	public  int forcedPositionOnNextContent;
	
	public  Config config;
	
	/**
	 * Inactivity watchdog, null when stopped.
	 */
	public  Timer videoInactiveTimer;
	
	/**
	 * Interval passed to the watchdog Timer.
	 */
	public static int VIDEO_INACTIVE_TIMEOUT = 60000;
	
	public static int STATE_CREATED = 0;
	
	public static int STATE_INITIALIZED = 1;
	
	public static int STATE_STARTED = 2;
	
	/**
	 * Used when the error has no String description and when the watchdog fails a media part.
	 */
	public static String STANDARD_ERROR_MESSAGE = "La connexion au serveur est impossible, veuillez vérifier votre connexion Internet.";
	
}
