/*
 * Holds the observable state of a media player: media, position, duration, volume, buffering, the
 * current content phase, linear ad progress, multicam status and on-air flags. Each property has a
 * matching callback Function field, and its setter calls that callback with the new value; most
 * setters do so only when the stored value actually changes. requestNextContent and
 * requestNextLinearAdFormat move content through ad fetch, linear ads, partial media, media fetch
 * and end, reading and writing the dynamic linearAds and partialMedia objects through
 * haxe.lang.Runtime field access. String-keyed get, set and invoke methods expose the same members
 * to dynamically typed callers and route property names through the setters when handleProperties
 * is true. resetIdle and set_userIdle restart or stop an idle Timer whose run callback receives
 * this state.
 */
package xplayer.model;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Type;

import xplayer.events.EventDispatcher;
import xplayer.service.IMatchServiceListener;
import xplayer.util.Timer;

/**
 * Extends EventDispatcher for its base construction and reflective fallbacks, and implements
 * IMatchServiceListener only to receive match updates, which onMatchUpdate stores without
 * notification.
 */
public class State extends EventDispatcher implements IMatchServiceListener {
/**
 * Ready-state levels, set in the static initializer from -1 (player not created) up to 4.
 * readyState itself starts at -1, and requestReset lowers it to 0 only when it is above -1, so the
 * not-created value survives a reset.
 */
public static int READY_STATE_PLAYER_NOT_CREATED;
public static int READY_STATE_HAVE_NOTHING;
public static int READY_STATE_HAVE_METADATA;
public static int READY_STATE_HAVE_CURRENT_DATA;
public static int READY_STATE_HAVE_FUTURE_DATA;
public static int READY_STATE_HAVE_ENOUGH_DATA;
/**
 * Interval handed to the Timer that resetIdle creates; the static initializer sets it to 5000, in
 * whatever unit xplayer.util.Timer takes.
 */
public static int idleTimeout;
/**
 * Change callbacks, one per observable property. The constructor fills each with a shared default
 * Function, and callers replace them through the public field or __hx_setField. Numeric values are
 * passed in the double slot with Runtime.undefined as the object; other values are passed in the
 * object slot with 0 as the double. onOnAirModeChanged alone receives two values, the new mode and
 * the old one.
 */
public  Function onMulticamEventStatusChanged;
public  Function onMulticamChanged;
public  Function onOnAirModeChanged;
public  Function onSecondStreamImageUrl;
public  Function onStartOverEnabled;
public  Function onAlternateStream;
public  Function onTheme;
public  Function onFocus;
public  Function onLive;
public  Function onOverlay;
public  Function onLinearAdsPosition;
public  Function onContent;
public  Function onDuration;
public  Function onPosition;
public  Function onVolumeChanged;
public  Function onQuality;
public  Function onMedia;
public  Function onBuffered;
public  Function onMuted;
public  Function onUserIdle;
public  Function onFullscreen;
public  Function onPlayerState;
public  Function onReset;
public  Function onReadyState;
/**
 * Both multicam switch flags are written only through reflection or cleared together by
 * resetOnAir; no method in this class reads them.
 */
public  boolean multicamEventHasSwitched;
public  boolean multicamEventSwitching;
/**
 * Status with an enum index of 0 to 3 that get_multicamEventStatusLabel turns into a label;
 * indexes 2 and 3 carry a parameter read from params.
 */
public  MulticamEventStatus multicamEventStatus;
public  String onAirImageURL;
/**
 * Raw flags behind the hasOnAir, isOnAirLive and isOnAirForced properties. get_onAirMode derives
 * the mode from all three, so writing these fields directly, as requestReset and the underscore
 * names in __hx_setField do, changes the mode without firing onOnAirModeChanged.
 */
public  boolean _isOnAirForced;
public  boolean _isOnAirLive;
public  boolean _hasOnAir;
/**
 * Set to true by startAlternateStream just before it requests a media fetch; this class never
 * resets it.
 */
public  boolean dontSeekOnNextMedia;
/**
 * Raised by requestReset and startMedia and lowered only inside set_playerState when the new state
 * is Playing or Paused, so it stays true from a play request until playback is reported.
 */
public  boolean expectingPlayerToStop;
public  String secondStreamImageUrl;
public  boolean startOverEnabled;
public  boolean alternateStream;
public  boolean instantReplay;
public  boolean waitForPlayerToBeReady;
public  String theme;
public  Object overlay;
/**
 * Compared with != in set_linearAdsPosition, so an identical value does not notify.
 */
public  double linearAdsPosition;
public  boolean multicam;
public  boolean liveTimeShifting;
/**
 * Stored flag only. Reflective reads with handleProperties return get_nearLiveEvent() instead,
 * which derives its value from eventIndex.
 */
public  boolean nearLiveEvent;
/**
 * Stored flag only. Reflective reads with handleProperties return get_live(), which depends on
 * media, so this field and get_live() can disagree.
 */
public  boolean live;
/**
 * Counter reset to 0 in the constructor and otherwise written only through reflection.
 */
public  int playingTryCounter;
/**
 * Dynamic object whose numeric start and end fields requestNextContent reads; a non-null value
 * means partial media is still pending.
 */
public  Object partialMedia;
/**
 * Reset to Preroll by the constructor, by set_media and by requestNextContent's first step. It
 * becomes Midroll after a preroll ad fetch and Postroll before the final ad fetch.
 */
public  AdvertisingMode advertisingMode;
public  boolean fullscreen;
/**
 * Starts at -1, which means no player, before any setter runs.
 */
public  int readyState;
public  boolean uiReady;
public  boolean configReady;
/**
 * Treated as a single buffered range from 0 up to this value by isBuffered.
 */
public  double buffered;
public  boolean userIdle;
public  Quality quality;
public  Content content;
public  boolean wasPlaying;
/**
 * Previous player state, recorded by set_playerState only for some outgoing states; requestReset
 * overwrites it directly.
 */
public  PlayerState lastPlayerState;
public  PlayerState playerState;
public  double volume;
public  boolean muted;
public  double duration;
/**
 * Backing value for position. requestNextContent, startAlternateStream and startMedia write it
 * directly, so those jumps never fire onPosition.
 */
public  double _position;
public  Media media;
public  Match match;
public  Object error;
public  boolean focus;
/**
 * -1 means no current event; get_nearLiveEvent reports true for any other value.
 */
public  int eventIndex;
public  String liveRefBeforeNearLiveEventMode;
public  String currentMediaRef;
public  double eventPositionBeforeSwitchingCam;
/**
 * Timer that resetIdle last created, kept so the next resetIdle call can stop it.
 */
public  Timer idleTimer;
/**
 * Dynamic ad list with the fields ads, currentAdIndex, currentAdFormatIndex and
 * currentAdStartPosition, all reached through Runtime.getField and setField_f. Null means there
 * are no linear ads to play.
 */
public  Object linearAds;
/**
 * Builds an instance without running field initialisation; __hx_createEmpty uses it for reflective
 * creation of a blank object.
 */
public State(EmptyObject __hx_empty) {
    super( haxe.lang.EmptyObject.EMPTY );
}

/**
 * Runs the base constructor with the empty marker, then performs the real initialisation in the
 * static helper.
 */
public  State() {
    super( haxe.lang.EmptyObject.EMPTY );
    xplayer.model.State.__hx_ctor_xplayer_model_State(( (xplayer.model.State) (this) ));
}

/**
 * The callbacks must be assigned before the setters below run, because set_buffered, set_content
 * and others invoke them and would fail on null Function fields.
 */
public static void  __hx_ctor_xplayer_model_State(xplayer.model.State __hx_this) {
    xplayer.events.EventDispatcher.__hx_ctor_xplayer_events_EventDispatcher(( (xplayer.events.EventDispatcher) (__hx_this) ), null);
    
    // Each default callback is created lazily and cached in its class's static __hx_current, so
    // every State shares the same default Function objects until a caller replaces them.
    haxe.lang.Function onMulticamEventStatusChangedFun = xplayer.model.State___hx_ctor_xplayer_model_State_1143__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1143__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1143__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1143__Fun() );
    __hx_this.onMulticamEventStatusChanged = onMulticamEventStatusChangedFun;
    haxe.lang.Function onMulticamChangedFun = xplayer.model.State___hx_ctor_xplayer_model_State_1141__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1141__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1141__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1141__Fun() );
    __hx_this.onMulticamChanged = onMulticamChangedFun;
    haxe.lang.Function onOnAirModeChangedFun = xplayer.model.State___hx_ctor_xplayer_model_State_1140__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1140__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1140__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1140__Fun() );
    __hx_this.onOnAirModeChanged = onOnAirModeChangedFun;
    haxe.lang.Function onSecondStreamImageUrlFun = xplayer.model.State___hx_ctor_xplayer_model_State_1138__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1138__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1138__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1138__Fun() );
    __hx_this.onSecondStreamImageUrl = onSecondStreamImageUrlFun;
    haxe.lang.Function onStartOverEnabledFun = xplayer.model.State___hx_ctor_xplayer_model_State_1137__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1137__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1137__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1137__Fun() );
    __hx_this.onStartOverEnabled = onStartOverEnabledFun;
    haxe.lang.Function onAlternateStreamFun = xplayer.model.State___hx_ctor_xplayer_model_State_1136__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1136__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1136__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1136__Fun() );
    __hx_this.onAlternateStream = onAlternateStreamFun;
    haxe.lang.Function onThemeFun = xplayer.model.State___hx_ctor_xplayer_model_State_1134__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1134__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1134__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1134__Fun() );
    __hx_this.onTheme = onThemeFun;
    haxe.lang.Function onFocusFun = xplayer.model.State___hx_ctor_xplayer_model_State_1132__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1132__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1132__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1132__Fun() );
    __hx_this.onFocus = onFocusFun;
    haxe.lang.Function onLiveFun = xplayer.model.State___hx_ctor_xplayer_model_State_1130__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1130__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1130__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1130__Fun() );
    __hx_this.onLive = onLiveFun;
    haxe.lang.Function onOverlayFun = xplayer.model.State___hx_ctor_xplayer_model_State_1128__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1128__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1128__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1128__Fun() );
    __hx_this.onOverlay = onOverlayFun;
    haxe.lang.Function onLinearAdsPositionFun = xplayer.model.State___hx_ctor_xplayer_model_State_1126__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1126__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1126__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1126__Fun() );
    __hx_this.onLinearAdsPosition = onLinearAdsPositionFun;
    haxe.lang.Function onContentFun = xplayer.model.State___hx_ctor_xplayer_model_State_1123__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1123__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1123__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1123__Fun() );
    __hx_this.onContent = onContentFun;
    haxe.lang.Function onDurationFun = xplayer.model.State___hx_ctor_xplayer_model_State_1121__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1121__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1121__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1121__Fun() );
    __hx_this.onDuration = onDurationFun;
    haxe.lang.Function onPositionFun = xplayer.model.State___hx_ctor_xplayer_model_State_1120__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1120__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1120__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1120__Fun() );
    __hx_this.onPosition = onPositionFun;
    haxe.lang.Function onVolumeChangedFun = xplayer.model.State___hx_ctor_xplayer_model_State_1118__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1118__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1118__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1118__Fun() );
    __hx_this.onVolumeChanged = onVolumeChangedFun;
    haxe.lang.Function onQualityFun = xplayer.model.State___hx_ctor_xplayer_model_State_1116__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1116__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1116__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1116__Fun() );
    __hx_this.onQuality = onQualityFun;
    haxe.lang.Function onMediaFun = xplayer.model.State___hx_ctor_xplayer_model_State_1114__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1114__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1114__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1114__Fun() );
    __hx_this.onMedia = onMediaFun;
    haxe.lang.Function onBufferedFun = xplayer.model.State___hx_ctor_xplayer_model_State_1111__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1111__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1111__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1111__Fun() );
    __hx_this.onBuffered = onBufferedFun;
    haxe.lang.Function onMutedFun = xplayer.model.State___hx_ctor_xplayer_model_State_1110__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1110__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1110__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1110__Fun() );
    __hx_this.onMuted = onMutedFun;
    haxe.lang.Function onUserIdleFun = xplayer.model.State___hx_ctor_xplayer_model_State_1109__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1109__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1109__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1109__Fun() );
    __hx_this.onUserIdle = onUserIdleFun;
    haxe.lang.Function onFullscreenFun = xplayer.model.State___hx_ctor_xplayer_model_State_1108__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1108__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1108__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1108__Fun() );
    __hx_this.onFullscreen = onFullscreenFun;
    haxe.lang.Function onPlayerStateFun = xplayer.model.State___hx_ctor_xplayer_model_State_1101__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1101__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1101__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1101__Fun() );
    __hx_this.onPlayerState = onPlayerStateFun;
    haxe.lang.Function onResetFun = xplayer.model.State___hx_ctor_xplayer_model_State_1100__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1100__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1100__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1100__Fun() );
    __hx_this.onReset = onResetFun;
    haxe.lang.Function onReadyStateFun = xplayer.model.State___hx_ctor_xplayer_model_State_1093__Fun.__hx_current != null ? xplayer.model.State___hx_ctor_xplayer_model_State_1093__Fun.__hx_current : ( xplayer.model.State___hx_ctor_xplayer_model_State_1093__Fun.__hx_current = new xplayer.model.State___hx_ctor_xplayer_model_State_1093__Fun() );
    __hx_this.onReadyState = onReadyStateFun;
    // These plain assignments set defaults without notification. From set_buffered onward the
    // setters fire the default callbacks that were just installed.
    __hx_this.instantReplay = false;
    __hx_this.playingTryCounter = 0;
    __hx_this.eventIndex = -1;
    __hx_this._position = 0.0;
    __hx_this.duration = 0.0;
    __hx_this.volume = 1.;
    __hx_this.muted = false;
    __hx_this.userIdle = false;
    __hx_this.wasPlaying = false;
    __hx_this.fullscreen = false;
    __hx_this.configReady = false;
    __hx_this.uiReady = false;
    __hx_this.readyState = -1;
    // Order matters here. resetIdle(null) starts an idle timer, and set_userIdle(true) then flips
    // userIdle from false to true and calls resetIdle(false), which stops that timer, so a new
    // State ends with no idle timer running. set_content(Empty) clears the error, which does
    // nothing while uiReady is false.
    __hx_this.set_buffered(0.);
    __hx_this.resetIdle(null);
    __hx_this.set_content(xplayer.model.Content.Empty);
    __hx_this.advertisingMode = xplayer.model.AdvertisingMode.Preroll;
    __hx_this.set_focus(true);
    // playerState is still null here, so set_playerState skips the lastPlayerState bookkeeping and
    // only notifies.
    __hx_this.set_playerState(xplayer.model.PlayerState.Uninitialized);
    __hx_this.set_userIdle(true);
    __hx_this._hasOnAir = false;
    __hx_this._isOnAirLive = false;
    __hx_this._isOnAirForced = false;
    __hx_this.set_multicamEventStatus(xplayer.model.MulticamEventStatus.None);
}


/**
 * Creates an instance through the uninitialised constructor, so callback fields stay null until
 * they are set.
 */
public static  Object __hx_createEmpty() {
    return new xplayer.model.State(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
}

/**
 * The argument array is ignored; this always runs the full constructor.
 */
public static  Object __hx_create(haxe.root.Array arr) {
    return new xplayer.model.State();
}


/**
 * Clears playback data before new media is loaded. set_media(null) inside this sequence moves
 * playerState from Uninitialized to Empty and zeroes duration, so the state ends as Empty. Every
 * setter involved fires its own callback along the way.
 */
public  void requestReset() {
    this.set_playerState(xplayer.model.PlayerState.Uninitialized);
    // Overwrites whatever set_playerState just recorded, so after a reset the previous state reads
    // as Uninitialized.
    this.lastPlayerState = xplayer.model.PlayerState.Uninitialized;
    this.set_buffered(0.);
    this.partialMedia = null;
    this.linearAds = null;
    this.set_overlay(null);
    this.set_content(xplayer.model.Content.Empty);
    this.set_media(null);
    this.set_alternateStream(false);
    this.expectingPlayerToStop = true;
    // Drops readyState to 0 only when a player exists. A readyState of -1 stays as it is, so a
    // reset does not announce a player that was never created.
    if (( this.readyState > -1 )) {
        this.set_readyState(0);
    }
    
    
    // The next fields are plain flags, reset without callbacks; only duration, position and error
    // go through setters.
    this.wasPlaying = false;
    this.set_userIdle(false);
    this.set_duration(0.);
    this.set_position(0.);
    this.set_error(null);
    this._hasOnAir = false;
    this._isOnAirLive = false;
    this._isOnAirForced = false;
    this.liveTimeShifting = false;
    // Fired last, so reset listeners observe the fully cleared state.
    this.onReset.__hx_invoke0_o();
}


/**
 * Clears match and multicam event data and the on-air image URL. Unlike requestReset, it leaves
 * the three on-air flags untouched.
 */
public  void resetOnAir() {
    this.set_match(null);
    this.set_multicamEventStatus(xplayer.model.MulticamEventStatus.None);
    this.multicamEventSwitching = this.multicamEventHasSwitched = false;
    this.onAirImageURL = null;
    this.set_eventIndex(-1);
    this.liveRefBeforeNearLiveEventMode = null;
}


/**
 * Decides by the PlayerState enum index, so reordering PlayerState's constructors changes the
 * answer. Indexes 3 to 9 allow seeking, 0 to 2 and 10 do not, and any other index also returns
 * false.
 */
public  boolean get_canSeek() {
    switch (Type.enumIndex(this.playerState)) {
        case 3:case 4:case 5:case 6:case 7:case 8:case 9:
        {
            return true;
        }
        
        case 0:case 1:case 2:case 10:
        {
            return false;
        }
        
        default:
        {
            return false;
        }
        
    }
    
}


/**
 * Indexes 5 to 8 count as playing or paused; all other indexes return false. The result depends on
 * PlayerState's constructor order.
 */
public  boolean get_isPlayingOrPaused() {
    switch (Type.enumIndex(this.playerState)) {
        case 5:case 6:case 7:case 8:
        {
            return true;
        }
        
        case 0:case 1:case 2:case 3:case 4:case 9:case 10:
        {
            return false;
        }
        
        default:
        {
            return false;
        }
        
    }
    
}


/**
 * Indexes 4 to 8 and 10 allow sleeping; 0 to 3, 9 and any other index do not. The result depends
 * on PlayerState's constructor order.
 */
public  boolean get_canSleep() {
    switch (Type.enumIndex(this.playerState)) {
        case 4:case 5:case 6:case 7:case 8:case 10:
        {
            return true;
        }
        
        case 0:case 1:case 2:case 3:case 9:
        {
            return false;
        }
        
        default:
        {
            return false;
        }
        
    }
    
}


/**
 * A null argument counts as true. Each call stops the current timer first and creates a new one
 * only when start is true, so resetIdle(false) just cancels.
 */
public  void resetIdle(java.lang.Object start) {
    // Runtime.toBool converts the dynamic argument, because reflective callers pass an untyped
    // value.
    boolean startVal = ( (( start == null )) ? true : haxe.lang.Runtime.toBool(start) );
    // Holder array through which the timer callback reaches this state
    haxe.root.Array<xplayer.model.State> self = new haxe.root.Array<xplayer.model.State>(new xplayer.model.State[]{this});
    // The old Timer must be stopped before the field is replaced, or its callback would still fire
    // later against this state.
    if (( this.idleTimer != null )) {
        this.idleTimer.stop();
    }
    
    // A new Timer object is made on every restart, using the shared static idleTimeout interval.
    if (startVal) {
        this.idleTimer = new xplayer.util.Timer(xplayer.model.State.idleTimeout);
        haxe.lang.Function idleRun = new xplayer.model.State_resetIdle_459__Fun(self);
        this.idleTimer.run = idleRun;
    }
    
}


/**
 * Inclusive at both ends. For example, with buffered = 30, positions 0, 12 and 30 are buffered,
 * while -1 and 31 are not.
 */
public  boolean isBuffered(double pos) {
    return ( pos >= 0. ) && ( pos <= this.buffered );
}


/**
 * Returns the position unchanged when it is buffered, and otherwise falls back to 0, not to the
 * buffered edge. For example, with buffered = 30, pos 12 returns 12 and pos 45 returns 0.
 */
public  double getClosestBufferedPosition(double pos) {
    if (this.isBuffered(pos)) {
        return pos;
    }
    else {
        return 0.;
    }
    
}


/**
 * Notifies only on change and returns the stored value, so setting the same level twice fires
 * once.
 */
public  int set_readyState(int flag) {
    if (( this.readyState != flag )) {
        this.readyState = flag;
        this.onReadyState.__hx_invoke1_o(this.readyState, ((java.lang.Object) (haxe.lang.Runtime.undefined) ));
    }
    
    return this.readyState;
}


/**
 * Notifies only on change, with the flag passed in the object slot.
 */
public  boolean set_fullscreen(boolean flag) {
    if (( this.fullscreen != flag )) {
        this.fullscreen = flag;
        this.onFullscreen.__hx_invoke1_o(0., this.fullscreen);
    }
    
    return this.fullscreen;
}


/**
 * Always stores the media, resets advertising to Preroll and fires onMedia at the end, even when
 * the same object is passed again. What happens in between depends on whether m is null, valid, or
 * carries an error.
 */
public  xplayer.model.Media set_media(xplayer.model.Media m) {
    this.media = m;
    this.advertisingMode = xplayer.model.AdvertisingMode.Preroll;
    // Null media clears duration and error and moves the player to Empty.
    if (( m == null )) {
        this.set_duration(0.);
        this.set_error(null);
        this.set_playerState(xplayer.model.PlayerState.Empty);
    }
    else if (( ( m.errorCode == null ) && ( m.errorDescription == null ) )) {
        this.set_playerState(xplayer.model.PlayerState.Ready);
        // A negative media duration leaves the current duration in place, while 0 or more is
        // applied. For example, -1 keeps the old value and 95.5 sets 95.5.
        if (( haxe.lang.Runtime.compare(m.get_duration(), 0) >= 0 )) {
            this.set_duration(haxe.lang.Runtime.toDouble(m.get_duration()));
        }
        
        // Stream clip content switches the alternate stream on. Other media types leave the flag
        // as it was, since only requestReset and startAlternateStream turn it off.
        if (m.isStreamClipContent()) {
            this.set_alternateStream(true);
        }
        
    }
    else {
        // An erroneous media is wrapped into an object with code and description. set_error then
        // moves to Error once uiReady is true, while playerState and duration otherwise keep their
        // previous values.
        this.set_error(new haxe.lang.DynamicObject(new haxe.root.Array<java.lang.String>(new java.lang.String[]{"code", "description"}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{m.errorCode, m.errorDescription}), new haxe.root.Array<java.lang.String>(new java.lang.String[]{}), new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{})));
    }
    
    // Fired for every call, including for null and error media, after the state above has been
    // updated.
    this.onMedia.__hx_invoke1_o(0., this.media);
    return this.media;
}


/**
 * Stores the match without any callback; set_eventIndex and the multicam label read it later.
 */
public  xplayer.model.Match set_match(xplayer.model.Match match) {
    return this.match = match;
}


/**
 * Applies only while a match with an events array exists; otherwise nothing is written and the
 * current index is returned. An index above events.length resets to -1. For example, with 5
 * events, 3 is stored and 7 becomes -1.
 */
public  int set_eventIndex(int index) {
    if (( ( ( this.match != null ) && ( this.match.events != null ) ) )) {
        // Values that are equal to the current index skip the write; no callback is involved
        // either way.
        if (( index > this.match.events.length )) {
            this.eventIndex = -1;
        }
        else if (( index != this.eventIndex )) {
            this.eventIndex = index;
        }
        
        
    }
    
    return this.eventIndex;
}


/**
 * Fires onUserIdle only on change, but always restarts the idle logic afterwards.
 */
public  boolean set_userIdle(boolean flag) {
    if (( flag != this.userIdle )) {
        this.userIdle = flag;
        this.onUserIdle.__hx_invoke1_o(0., this.userIdle);
    }
    
    // Marking the user active (flag false) restarts the idle timer, while marking the user idle
    // (flag true) only stops it. This runs even when the flag did not change, so repeated activity
    // keeps pushing the timeout back.
    this.resetIdle(! (flag) );
    return this.userIdle;
}


/**
 * Notifies only on change, with the flag passed in the object slot.
 */
public  boolean set_muted(boolean flag) {
    if (( this.muted != flag )) {
        this.muted = flag;
        this.onMuted.__hx_invoke1_o(0., this.muted);
    }
    
    return this.muted;
}


/**
 * Stores any double without clamping and notifies only when the value differs by !=.
 */
public  double set_volume(double val) {
    if (( this.volume != val )) {
        this.volume = val;
        this.onVolumeChanged.__hx_invoke1_o(this.volume, ((java.lang.Object) (haxe.lang.Runtime.undefined) ));
    }
    
    return this.volume;
}


/**
 * The only path that fires onPosition. Writers that assign _position directly skip listeners on
 * purpose, as in startMedia.
 */
public  double set_position(double val) {
    if (( this._position != val )) {
        this._position = val;
        this.onPosition.__hx_invoke1_o(this._position, ((java.lang.Object) (haxe.lang.Runtime.undefined) ));
    }
    
    return this._position;
}


public  double get_position() {
    return this._position;
}


/**
 * Besides onDuration, this also fires onLive with get_live(), which depends on the media and not
 * on duration. Live listeners therefore hear again whenever duration changes, for example when
 * set_media applies a new duration.
 */
public  double set_duration(double val) {
    if (( this.duration != val )) {
        this.duration = val;
        this.onDuration.__hx_invoke1_o(this.duration, ((java.lang.Object) (haxe.lang.Runtime.undefined) ));
        // get_live() reads media, which set_media has already stored by the time it calls this
        // setter.
        this.onLive.__hx_invoke1_o(0., this.get_live());
    }
    
    return this.duration;
}


/**
 * Notifies only on change, with the flag passed in the object slot.
 */
public  boolean set_multicam(boolean multicam) {
    if (( this.multicam != multicam )) {
        this.multicam = multicam;
        this.onMulticamChanged.__hx_invoke1_o(0., this.multicam);
    }
    
    return this.multicam;
}


/**
 * Derived from media alone: false without media, otherwise the media's own isReallyLiveContent
 * answer. The stored live field is not consulted.
 */
public  boolean get_live() {
    return ( ( ( this.media != null ) && this.media.isReallyLiveContent() ) );
}


/**
 * True for any index other than -1, including values above the event count if they were written
 * raw.
 */
public  boolean get_nearLiveEvent() {
    return this.eventIndex != -1;
}


/**
 * Returns early without a callback when focus is unchanged.
 */
public  boolean set_focus(boolean v) {
    if (( this.focus == v )) {
        return this.focus;
    }
    else {
        this.focus = v;
        // On losing focus, wasPlaying records whether the player was in Playing at that moment.
        // Regaining focus leaves wasPlaying as it was, so callers can use it to decide whether to
        // resume.
        if (! (this.focus) ) {
            this.wasPlaying = this.playerState == xplayer.model.PlayerState.Playing;
        }
        
        this.onFocus.__hx_invoke1_o(0., v);
        return this.focus;
    }
    
}


/**
 * Has no callback of its own: the error only becomes visible through checkError. Setting null
 * never leaves an Error state that was already set.
 */
public  java.lang.Object set_error(java.lang.Object err) {
    this.error = err;
    this.checkError();
    return this.error;
}


/**
 * An error is turned into the Error player state only once the UI is ready, so errors set earlier
 * wait for set_uiReady.
 */
public  void checkError() {
    if (( this.uiReady && ( this.error != null ) )) {
        this.set_playerState(xplayer.model.PlayerState.Error);
    }
    
}


/**
 * One-way: only a false-to-true change is stored, and that change triggers checkError so an
 * earlier error surfaces. Passing false later leaves uiReady true, yet the argument is still
 * returned.
 */
public  boolean set_uiReady(boolean v) {
    if (( ( ! (this.uiReady) && v ) )) {
        this.uiReady = v;
        this.checkError();
    }
    
    return v;
}


/**
 * Same one-way pattern as set_uiReady. Its checkError call can only act if uiReady is already
 * true, since that is the flag checkError tests.
 */
public  boolean set_configReady(boolean v) {
    if (( ( ! (this.configReady) && v ) )) {
        this.configReady = v;
        this.checkError();
    }
    
    return v;
}


/**
 * On a real change, this may remember the outgoing state, stores the new one, clears
 * expectingPlayerToStop for Playing or Paused, and then notifies. Setting the same state again
 * does nothing. The argument is returned, not the field.
 */
public  xplayer.model.PlayerState set_playerState(xplayer.model.PlayerState playerState) {
    if (( this.playerState != playerState )) {
        // The null guard covers the first assignment in the constructor, when there is no outgoing
        // state to record.
        if (( this.playerState != null )) {
            switch (Type.enumIndex(this.playerState)) {
                case 0:case 1:case 3:case 5:case 7:case 9:case 10:
                {
                    this.lastPlayerState = this.playerState;
                    break;
                }
                
                default:
                {
                    break;
                }
                
            }
            
        }
        
        this.playerState = playerState;
        // Reaching Playing or Paused ends the wait that startMedia and requestReset began by
        // raising expectingPlayerToStop.
        if (( ( ( playerState == xplayer.model.PlayerState.Playing ) || ( playerState == xplayer.model.PlayerState.Paused ) ) )) {
            this.expectingPlayerToStop = false;
        }
        
        this.onPlayerState.__hx_invoke1_o(0., playerState);
    }
    
    return playerState;
}


/**
 * No change check: every call stores the value and fires onBuffered, even when the value is the
 * same.
 */
public  double set_buffered(double buffer) {
    this.buffered = buffer;
    this.onBuffered.__hx_invoke1_o(this.buffered, ((java.lang.Object) (haxe.lang.Runtime.undefined) ));
    return this.buffered;
}


/**
 * Reference comparison, so a different Quality object with the same content still counts as a
 * change.
 */
public  xplayer.model.Quality set_quality(xplayer.model.Quality q) {
    if (( this.quality != q )) {
        this.quality = q;
        this.onQuality.__hx_invoke1_o(0., q);
    }
    
    return this.quality;
}


/**
 * Always clears the error and fires onContent, even when the content is the same.
 * requestNextLinearAdFormat relies on this to announce LinearAd again after it moves to the next
 * file format.
 */
public  xplayer.model.Content set_content(xplayer.model.Content c) {
    this.content = c;
    this.set_error(null);
    this.onContent.__hx_invoke1_o(0., c);
    return this.content;
}


/**
 * No change check: every call stores and notifies, including for null, as in requestReset.
 */
public  java.lang.Object set_overlay(java.lang.Object a) {
    this.overlay = a;
    this.onOverlay.__hx_invoke1_o(0., a);
    return this.overlay;
}


/**
 * The same reference, or null on both sides, counts as equal; otherwise Runtime.valEq compares by
 * value. Setting an equal string therefore does not fire onTheme.
 */
public  java.lang.String set_theme(java.lang.String th) {
    if (( ! (( (( this.theme == th )) ? (( (th == ((java.lang.String) (null) )) ) ? (true) : (((java.lang.Object) (th) ).equals(this.theme)) ) : haxe.lang.Runtime.valEq(this.theme, th) )) )) {
        this.theme = th;
        this.onTheme.__hx_invoke1_o(0., this.theme);
    }
    
    return this.theme;
}


/**
 * Notifies only on change, passing the position in the double slot.
 */
public  double set_linearAdsPosition(double pos) {
    if (( this.linearAdsPosition != pos )) {
        this.linearAdsPosition = pos;
        this.onLinearAdsPosition.__hx_invoke1_o(pos, ((java.lang.Object) (haxe.lang.Runtime.undefined) ));
    }
    
    return this.linearAdsPosition;
}


/**
 * Notifies only on change. set_media can only turn this on, while requestReset and
 * startAlternateStream can turn it off.
 */
public  boolean set_alternateStream(boolean alternateStream) {
    if (( this.alternateStream != alternateStream )) {
        this.alternateStream = alternateStream;
        this.onAlternateStream.__hx_invoke1_o(0., alternateStream);
    }
    
    return this.alternateStream;
}


/**
 * Notifies only on change, with the flag passed in the object slot.
 */
public  boolean set_startOverEnabled(boolean enabled) {
    if (( this.startOverEnabled != enabled )) {
        this.startOverEnabled = enabled;
        this.onStartOverEnabled.__hx_invoke1_o(0., enabled);
    }
    
    return this.startOverEnabled;
}


/**
 * Any non-null URL counts as available; the value itself is not inspected.
 */
public  boolean get_secondStreamAvailable() {
    return this.secondStreamImageUrl != null;
}


/**
 * Uses the same equality test as set_theme and returns the argument rather than the field.
 */
public  java.lang.String set_secondStreamImageUrl(java.lang.String imageUrl) {
    if (( ! (( (( this.secondStreamImageUrl == imageUrl )) ? (( (imageUrl == ((java.lang.String) (null) )) ) ? (true) : (((java.lang.Object) (imageUrl) ).equals(this.secondStreamImageUrl)) ) : haxe.lang.Runtime.valEq(this.secondStreamImageUrl, imageUrl) )) )) {
        this.secondStreamImageUrl = imageUrl;
        this.onSecondStreamImageUrl.__hx_invoke1_o(0., imageUrl);
    }
    
    return imageUrl;
}


/**
 * Returns linearAds.ads[currentAdIndex], or null when linearAds or its ads array is missing or the
 * index is not below the array length. For example, with 3 ads, index 2 returns the third ad and
 * index 3 returns null.
 */
public  java.lang.Object get_currentLinearAd() {
    java.lang.Object result = null;
    if (( ( ( this.linearAds != null ) && ( (( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(this.linearAds, "ads", true) ) )) != null ) ) && ( haxe.lang.Runtime.compare((( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(this.linearAds, "ads", true) ) )).length, ( (int) (haxe.lang.Runtime.getField_f(this.linearAds, "currentAdIndex", true)) ) ) > 0 ) )) {
        result = (( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(this.linearAds, "ads", true) ) )).__get(( (int) (haxe.lang.Runtime.getField_f(this.linearAds, "currentAdIndex", true)) ));
    }
    
    return result;
}


/**
 * Picks files[currentAdFormatIndex] from the current ad. The format index is read from linearAds,
 * not from the ad, so it is shared across ads and reset to 0 by requestNextContent when moving to
 * the next ad.
 */
public  xplayer.parser.vast.model.MediaFile get_currentLinearAdFile() {
    xplayer.parser.vast.model.MediaFile result = null;
    java.lang.Object currentAd = this.get_currentLinearAd();
    if (( ( ( currentAd != null ) && ( (( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(currentAd, "files", true) ) )) != null ) ) && ( haxe.lang.Runtime.compare((( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(currentAd, "files", true) ) )).length, ( (int) (haxe.lang.Runtime.getField_f(this.linearAds, "currentAdFormatIndex", true)) ) ) > 0 ) )) {
        result = ( (xplayer.parser.vast.model.MediaFile) ((( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(currentAd, "files", true) ) )).__get(( (int) (haxe.lang.Runtime.getField_f(this.linearAds, "currentAdFormatIndex", true)) ))) );
    }
    
    return result;
}


/**
 * Moves to the next media file of the current linear ad while one remains. Otherwise it adds that
 * ad's duration to currentAdStartPosition and advances content. This does nothing when linearAds
 * is null.
 */
public  void requestNextLinearAdFormat() {
    boolean found = false;
    if (( this.linearAds != null )) {
        // The format index can only advance while content is LinearAd and the index is below
        // files.length - 1. For example, with 3 files, index 0 or 1 moves on, while index 2 falls
        // through to the next ad.
        if (( ( this.content == xplayer.model.Content.LinearAd ) && ( this.get_currentLinearAd() != null ) && ( haxe.lang.Runtime.compare(( (int) (haxe.lang.Runtime.getField_f(this.linearAds, "currentAdFormatIndex", true)) ), ( (( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(this.get_currentLinearAd(), "files", true) ) )).length - 1 )) < 0 ) )) {
            java.lang.Object ads = this.linearAds;
            haxe.lang.Runtime.setField_f(ads, "currentAdFormatIndex", ( ( (int) (haxe.lang.Runtime.getField_f(ads, "currentAdFormatIndex", true)) ) + 1 ));
            found = true;
            this.set_content(xplayer.model.Content.LinearAd);
        }
        
        // This path also runs when content is not LinearAd, and it expects a current ad to exist,
        // because that ad's duration is read next.
        if (( ! (found) )) {
            java.lang.Object currentAd = this.get_currentLinearAd();
            java.lang.Object ads1 = this.linearAds;
            // The ad's duration is truncated to an int before it is added. For example, a start of
            // 30 plus a duration of 15.7 gives 45.
            haxe.lang.Runtime.setField_f(ads1, "currentAdStartPosition", ( haxe.lang.Runtime.getField_f(ads1, "currentAdStartPosition", true) + ( (int) (haxe.lang.Runtime.getField_f(currentAd, "duration", true)) ) ));
            this.requestNextContent();
        }
        
    }
    
}


/**
 * Advances content according to the Content enum index, so the order of Content's constructors
 * defines the steps. Each handled branch ends with one set_content call, and therefore one
 * onContent notification; unhandled indexes do nothing.
 */
public  void requestNextContent() {
    switch (Type.enumIndex(this.content)) {
        // Index 0 starts a preroll ad fetch.
        case 0:
        {
            this.advertisingMode = xplayer.model.AdvertisingMode.Preroll;
            this.set_content(xplayer.model.Content.AdFetch);
            break;
        }
        
        // Index 1 follows an ad fetch: linear ads are played if present, else postroll ends
        // playback, else partial media resumes, else the main media is fetched.
        case 1:
        {
            // A preroll fetch is marked as done by switching to Midroll before choosing. As a
            // result, the Postroll branch below only triggers when the mode was already Postroll
            // on entry.
            if (( this.advertisingMode == xplayer.model.AdvertisingMode.Preroll )) {
                this.advertisingMode = xplayer.model.AdvertisingMode.Midroll;
            }
            
            if (( this.linearAds != null )) {
                this.set_content(xplayer.model.Content.LinearAd);
            }
            else if (( this.advertisingMode == xplayer.model.AdvertisingMode.Postroll )) {
                this.set_content(xplayer.model.Content.Ended);
            }
            else if (( this.partialMedia != null )) {
                this.set_content(xplayer.model.Content.PartialMedia);
            }
            else {
                this.set_content(xplayer.model.Content.MediaFetch);
            }
            
            
            break;
        }
        
        // Index 2 ends one linear ad: the format index goes back to 0 and currentAdIndex advances
        // by one before ads without files are skipped.
        case 2:
        {
            java.lang.Object ads = this.linearAds;
            // setField_f writes numbers as doubles, and readers cast them back to int.
            haxe.lang.Runtime.setField_f(ads, "currentAdFormatIndex", 0.);
            java.lang.Object ads1 = this.linearAds;
            haxe.lang.Runtime.setField_f(ads1, "currentAdIndex", ( ( ((double) (( (int) (haxe.lang.Runtime.getField_f(ads1, "currentAdIndex", true)) )) )) + 1 ));
            // Skip ads that have no media files
            while (( ( haxe.lang.Runtime.compare(( (int) (haxe.lang.Runtime.getField_f(this.linearAds, "currentAdIndex", true)) ), (( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(this.linearAds, "ads", true) ) )).length) < 0 ) && ( (( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField((( (haxe.root.Array) (( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(this.linearAds, "ads", true) ) )) )).__get(( (int) (haxe.lang.Runtime.getField_f(this.linearAds, "currentAdIndex", true)) )), "files", true) ) )).length == 0 ) )) {
                java.lang.Object ads2 = this.linearAds;
                haxe.lang.Runtime.setField_f(ads2, "currentAdIndex", ( ( ((double) (( (int) (haxe.lang.Runtime.getField_f(ads2, "currentAdIndex", true)) )) )) + 1 ));
            }
            
            // Ads remain, so playback continues with LinearAd. For example, with 4 ads after
            // finishing index 1, where ad 2 has no files and ad 3 has some, the index lands on 3.
            if (( haxe.lang.Runtime.compare(( (int) (haxe.lang.Runtime.getField_f(this.linearAds, "currentAdIndex", true)) ), (( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(this.linearAds, "ads", true) ) )).length) < 0 )) {
                {
                    haxe.root.Array<xplayer.parser.vast.model.MediaFile> array = (( (haxe.root.Array<xplayer.parser.vast.model.MediaFile>) (haxe.lang.Runtime.getField((( (haxe.root.Array) (( (haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(this.linearAds, "ads", true) ) )) )).__get(( (int) (haxe.lang.Runtime.getField_f(this.linearAds, "currentAdIndex", true)) )), "files", true) ) ));
                    int i = 0;
                    while (( i < array.length )) {
                        xplayer.parser.vast.model.MediaFile f = array.__get(i);
                        i++;
                    }
                    
                }
                
                this.set_content(xplayer.model.Content.LinearAd);
            }
            else {
                // The ad list is exhausted, so linearAds is dropped and get_currentLinearAd
                // returns null from now on.
                this.linearAds = null;
                // Pending partial media resumes only if the position is within 1 of its start. For
                // example, with start 120, position 120.4 resumes it, while 125 falls through.
                if (( ( this.partialMedia != null ) && ( ( ( this.get_position() - haxe.lang.Runtime.getField_f(this.partialMedia, "start", true) ) < 1. ) ) )) {
                    this.set_content(xplayer.model.Content.PartialMedia);
                }
                else if (( ( ( this.duration <= 0. ) || ( this.get_position() < this.duration ) ) && ( this.media != null ) )) {
                    this.set_content(xplayer.model.Content.MediaFetch);
                }
                else {
                    this.set_content(xplayer.model.Content.Ended);
                }
                
            }
            
            break;
        }
        
        // Index 3 resumes pending partial media if any; otherwise it switches to Postroll and
        // fetches the final ads.
        case 3:
        {
            if (( this.partialMedia != null )) {
                this.set_content(xplayer.model.Content.PartialMedia);
            }
            else {
                this.advertisingMode = xplayer.model.AdvertisingMode.Postroll;
                this.set_content(xplayer.model.Content.AdFetch);
            }
            
            break;
        }
        
        // Index 4 follows partial media, and media must be non-null because its duration is read
        // without a check. Playback continues only when that duration is positive and the position
        // is before the stored duration; otherwise partial media is cleared and content ends.
        case 4:
        {
            // Both tests must pass: the media's own duration must be above 0, and the position
            // must be below this state's duration field.
            if (( ( haxe.lang.Runtime.compare(this.media.get_duration(), 0) > 0 ) && ( this.get_position() < this.duration ) )) {
                double pos = ( (double) (haxe.lang.Runtime.getField_f(this.partialMedia, "end", true)) );
                if (( pos < 0. )) {
                    pos = 0.;
                }
                
                // Jumps to partialMedia.end, clamped to 0 (for example, -3 becomes 0), by writing
                // _position directly, so no onPosition fires before the media fetch.
                this._position = pos;
                this.partialMedia = null;
                this.set_content(xplayer.model.Content.MediaFetch);
            }
            else {
                this.partialMedia = null;
                this.set_content(xplayer.model.Content.Ended);
            }
            
            break;
        }
        
        default:
        {
            break;
        }
        
    }
    
}


/**
 * Does nothing without media. Otherwise it sets the media's streamID and clears its duration,
 * marks dontSeekOnNextMedia, and sets _position to 0 without notification before requesting
 * MediaFetch.
 */
public  void startAlternateStream(int type) {
    if (( this.media != null )) {
        this.media.streamID = type;
        // Stream type 0 turns the alternate-stream flag off, and any other type turns it on.
        this.set_alternateStream(( type != 0 ));
        this.media.set_duration(null);
        this.dontSeekOnNextMedia = true;
        this._position = 0.0;
        this.set_content(xplayer.model.Content.MediaFetch);
    }
    
}


/**
 * Starts playback only when media exists and no error is set, and otherwise returns false. The
 * start position is stored directly without onPosition, and expectingPlayerToStop stays raised
 * until set_playerState sees Playing or Paused.
 */
public  boolean startMedia(java.lang.Object position) {
    boolean requestPlay = false;
    double startPosition = ( (( position == null )) ? (0.0) : haxe.lang.Runtime.toDouble(position) );
    if (( ( this.media != null ) && ( this.error == null ) )) {
        this._position = startPosition;
        this.expectingPlayerToStop = true;
        requestPlay = this.media.requestPlay(startPosition, this.quality);
    }
    else {
        requestPlay = false;
    }
    
    return requestPlay;
}


/**
 * Match service updates simply replace the stored match, with no callback.
 */
@Override
public  void onMatchUpdate(xplayer.model.Match aMatch) {
    this.set_match(aMatch);
}


/**
 * Captures the old mode before changing the flag, then reports the new and old modes unless the
 * forced flag is on. This fires even when the derived mode is unchanged. For example, with
 * _isOnAirLive true, toggling hasOnAir reports OnAirLive as both the old and the new mode.
 */
public  boolean set_hasOnAir(boolean hasOnAir) {
    if (( hasOnAir != this._hasOnAir )) {
        xplayer.model.OnAirMode old = this.get_onAirMode();
        this._hasOnAir = hasOnAir;
        if (( ! (this._isOnAirForced) )) {
            this.onOnAirModeChanged.__hx_invoke2_o(0., this.get_onAirMode(), 0., old);
        }
        
    }
    
    return hasOnAir;
}


/**
 * Same pattern as set_hasOnAir. For example, with hasOnAir true and nothing forced, switching this
 * flag on reports OnAirLive as new and OnAir as old.
 */
public  boolean set_isOnAirLive(boolean isOnAirLive) {
    if (( isOnAirLive != this._isOnAirLive )) {
        xplayer.model.OnAirMode old = this.get_onAirMode();
        this._isOnAirLive = isOnAirLive;
        if (( ! (this._isOnAirForced) )) {
            this.onOnAirModeChanged.__hx_invoke2_o(0., this.get_onAirMode(), 0., old);
        }
        
    }
    
    return isOnAirLive;
}


/**
 * Unlike the other two setters, this one compares the derived modes and fires only when they
 * differ. For example, if _isOnAirLive is already true, forcing leaves the mode at OnAirLive and
 * nothing is fired.
 */
public  boolean set_isOnAirForced(boolean isOnAirForced) {
    if (( isOnAirForced != this._isOnAirForced )) {
        xplayer.model.OnAirMode oldAirMode = this.get_onAirMode();
        this._isOnAirForced = isOnAirForced;
        // get_onAirMode is called again here, after the flag has been written, so the comparison
        // uses the new mode.
        if (( oldAirMode != this.get_onAirMode() )) {
            this.onOnAirModeChanged.__hx_invoke2_o(0., this.get_onAirMode(), 0., oldAirMode);
        }
        
    }
    
    return isOnAirForced;
}


/**
 * Either the live flag or the forced flag yields OnAirLive. Only when both are false does hasOnAir
 * choose between OnAir and NotOnAir.
 */
public  xplayer.model.OnAirMode get_onAirMode() {
    if ((   ( ! (this._isOnAirLive) ) && ( ! (this._isOnAirForced) ) )) {
        if (this._hasOnAir) {
            return xplayer.model.OnAirMode.OnAir;
        }
        else {
            return xplayer.model.OnAirMode.NotOnAir;
        }
        
    }
    else {
        return xplayer.model.OnAirMode.OnAirLive;
    }
    
}


/**
 * Maps the multicam status enum index to a label. Index 0 gives an empty label, index 1 depends on
 * the on-air mode and the match status, and indexes 2 and 3 are built from the status parameter.
 * Any other index returns null.
 */
public  java.lang.String get_multicamEventStatusLabel() {
    switch (Type.enumIndex(this.multicamEventStatus)) {
        case 0:
        {
            return "";
        }
        
        case 1:
        {
            // The live label takes priority. Without a match, or with a match that has not
            // started, the label is before; any other match status gives after.
            if (( this.get_onAirMode() == xplayer.model.OnAirMode.OnAirLive )) {
                return "live";
            }
            else if (( this.match == null )) {
                return "before";
            }
            else if (( this.match.status == xplayer.model.MatchStatus.NotStarted )) {
                return "before";
            }
            else {
                return "after";
            }
            
        }
        
        case 2:
        {
            // The camera parameter is zero-based, and the label is one-based. For example,
            // parameter 0 gives multicam-cam1 and parameter 2 gives multicam-cam3.
            int cam = haxe.lang.Runtime.toInt(this.multicamEventStatus.params.__get(0));
            return ( "multicam-cam" + ( cam + 1 ) );
        }
        
        case 3:
        {
            // The first parameter is converted to a string and appended unchanged after the replay
            // prefix.
            java.lang.String sign = haxe.lang.Runtime.toString(this.multicamEventStatus.params.__get(0));
            return ( "action-replay-" + sign );
        }
        
        default:
        {
            return null;
        }
        
    }
    
}


/**
 * Notifies only when the reference changes, so passing the same enum instance again is silent.
 */
public  xplayer.model.MulticamEventStatus set_multicamEventStatus(xplayer.model.MulticamEventStatus multicamEventStatus) {
    if (( this.multicamEventStatus != multicamEventStatus )) {
        this.multicamEventStatus = multicamEventStatus;
        this.onMulticamEventStatusChanged.__hx_invoke1_o(0., multicamEventStatus);
    }
    
    return this.multicamEventStatus;
}


/**
 * Reflective write path for double values. With handleProperties true, properties go through their
 * setters and fire callbacks; with false, the raw field is written silently. position always goes
 * through set_position, _position is always raw, and unknown names fall back to EventDispatcher.
 */
@Override
public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
    switch (field) {
        case "duration":
            if (handleProperties) {
                this.set_duration(value);
            }
            else {
                this.duration = value;
            }
            return value;
        case "linearAds":
            this.linearAds = value;
            return value;
        case "buffered":
            if (handleProperties) {
                this.set_buffered(value);
            }
            else {
                this.buffered = value;
            }
            return value;
        case "overlay":
            if (handleProperties) {
                this.set_overlay(value);
            }
            else {
                this.overlay = value;
            }
            return value;
        case "volume":
            if (handleProperties) {
                this.set_volume(value);
            }
            else {
                this.volume = value;
            }
            return value;
        case "error":
            if (handleProperties) {
                this.set_error(value);
            }
            else {
                this.error = value;
            }
            return value;
        case "linearAdsPosition":
            if (handleProperties) {
                this.set_linearAdsPosition(value);
            }
            else {
                this.linearAdsPosition = value;
            }
            return value;
        // The double is cast to int, which drops the fraction. For example, 2.9 becomes readyState
        // 2.
        case "readyState":
            if (handleProperties) {
                this.set_readyState(( (int) (value) ));
            }
            else {
                this.readyState = ( (int) (value) );
            }
            return value;
        case "partialMedia":
            this.partialMedia = value;
            return value;
        // position has no raw field of its own, so it is always routed to set_position whatever
        // handleProperties says.
        case "position":
            this.set_position(value);
            return value;
        case "playingTryCounter":
            this.playingTryCounter = ( (int) (value) );
            return value;
        case "_position":
            this._position = value;
            return value;
        case "eventIndex":
            if (handleProperties) {
                this.set_eventIndex(( (int) (value) ));
            }
            else {
                this.eventIndex = ( (int) (value) );
            }
            return value;
        case "eventPositionBeforeSwitchingCam":
            this.eventPositionBeforeSwitchingCam = value;
            return value;
        // Any name not handled above falls through to the EventDispatcher base implementation.
        default:
            break;
    }
    
    return super.__hx_setField_f(field, value, handleProperties);
}


@Override
public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
    switch (field) {
        case "onContent":
            this.onContent = ( (Function) (value) );
            return value;
        case "duration":
            if (handleProperties) {
                this.set_duration(haxe.lang.Runtime.toDouble(value));
            }
            else {
                this.duration = haxe.lang.Runtime.toDouble(value);
            }
            return value;
        case "onAirImageURL":
            this.onAirImageURL = haxe.lang.Runtime.toString(value);
            return value;
        case "linearAds":
            this.linearAds = value;
            return value;
        case "onUserIdle":
            this.onUserIdle = ( (Function) (value) );
            return value;
        case "waitForPlayerToBeReady":
            this.waitForPlayerToBeReady = haxe.lang.Runtime.toBool(value);
            return value;
        case "onVolumeChanged":
            this.onVolumeChanged = ( (Function) (value) );
            return value;
        case "lastPlayerState":
            this.lastPlayerState = ( (xplayer.model.PlayerState) (value) );
            return value;
        case "startOverEnabled":
            if (handleProperties) {
                this.set_startOverEnabled(haxe.lang.Runtime.toBool(value));
            }
            else {
                this.startOverEnabled = haxe.lang.Runtime.toBool(value);
            }
            return value;
        case "buffered":
            if (handleProperties) {
                this.set_buffered(haxe.lang.Runtime.toDouble(value));
            }
            else {
                this.buffered = haxe.lang.Runtime.toDouble(value);
            }
            return value;
        case "onLinearAdsPosition":
            this.onLinearAdsPosition = ( (Function) (value) );
            return value;
        case "dontSeekOnNextMedia":
            this.dontSeekOnNextMedia = haxe.lang.Runtime.toBool(value);
            return value;
        case "wasPlaying":
            this.wasPlaying = haxe.lang.Runtime.toBool(value);
            return value;
        case "onFocus":
            this.onFocus = ( (Function) (value) );
            return value;
        case "onMedia":
            this.onMedia = ( (Function) (value) );
            return value;
        case "onMuted":
            this.onMuted = ( (Function) (value) );
            return value;
        case "onReset":
            this.onReset = ( (Function) (value) );
            return value;
        case "onTheme":
            this.onTheme = ( (Function) (value) );
            return value;
        case "overlay":
            if (handleProperties) {
                this.set_overlay(value);
            }
            else {
                this.overlay = value;
            }
            return value;
        case "onLive":
            this.onLive = ( (Function) (value) );
            return value;
        case "onMulticamChanged":
            this.onMulticamChanged = ( (Function) (value) );
            return value;
        case "onFullscreen":
            this.onFullscreen = ( (Function) (value) );
            return value;
        case "volume":
            if (handleProperties) {
                this.set_volume(haxe.lang.Runtime.toDouble(value));
            }
            else {
                this.volume = haxe.lang.Runtime.toDouble(value);
            }
            return value;
        case "onPosition":
            this.onPosition = ( (Function) (value) );
            return value;
        case "multicamEventSwitching":
            this.multicamEventSwitching = haxe.lang.Runtime.toBool(value);
            return value;
        case "onOnAirModeChanged":
            this.onOnAirModeChanged = ( (Function) (value) );
            return value;
        case "uiReady":
            if (handleProperties) {
                this.set_uiReady(haxe.lang.Runtime.toBool(value));
            }
            else {
                this.uiReady = haxe.lang.Runtime.toBool(value);
            }
            return value;
        case "onReadyState":
            this.onReadyState = ( (Function) (value) );
            return value;
        case "multicamEventStatus":
            if (handleProperties) {
                this.set_multicamEventStatus(( (xplayer.model.MulticamEventStatus) (value) ));
            }
            else {
                this.multicamEventStatus = ( (xplayer.model.MulticamEventStatus) (value) );
            }
            return value;
        case "userIdle":
            if (handleProperties) {
                this.set_userIdle(haxe.lang.Runtime.toBool(value));
            }
            else {
                this.userIdle = haxe.lang.Runtime.toBool(value);
            }
            return value;
        case "onSecondStreamImageUrl":
            this.onSecondStreamImageUrl = ( (Function) (value) );
            return value;
        case "live":
            this.live = haxe.lang.Runtime.toBool(value);
            return value;
        case "configReady":
            if (handleProperties) {
                this.set_configReady(haxe.lang.Runtime.toBool(value));
            }
            else {
                this.configReady = haxe.lang.Runtime.toBool(value);
            }
            return value;
        case "error":
            if (handleProperties) {
                this.set_error(value);
            }
            else {
                this.error = value;
            }
            return value;
        case "focus":
            if (handleProperties) {
                this.set_focus(haxe.lang.Runtime.toBool(value));
            }
            else {
                this.focus = haxe.lang.Runtime.toBool(value);
            }
            return value;
        case "match":
            if (handleProperties) {
                this.set_match(( (xplayer.model.Match) (value) ));
            }
            else {
                this.match = ( (xplayer.model.Match) (value) );
            }
            return value;
        // A raw media write skips set_media's duration, error, player state and onMedia updates.
        case "media":
            if (handleProperties) {
                this.set_media(( (xplayer.model.Media) (value) ));
            }
            else {
                this.media = ( (xplayer.model.Media) (value) );
            }
            return value;
        case "muted":
            if (handleProperties) {
                this.set_muted(haxe.lang.Runtime.toBool(value));
            }
            else {
                this.muted = haxe.lang.Runtime.toBool(value);
            }
            return value;
        case "fullscreen":
            if (handleProperties) {
                this.set_fullscreen(haxe.lang.Runtime.toBool(value));
            }
            else {
                this.fullscreen = haxe.lang.Runtime.toBool(value);
            }
            return value;
        case "theme":
            if (handleProperties) {
                this.set_theme(haxe.lang.Runtime.toString(value));
            }
            else {
                this.theme = haxe.lang.Runtime.toString(value);
            }
            return value;
        // hasOnAir, isOnAirLive and isOnAirForced always go through their setters. Their
        // underscore names write the flags silently, which bypasses onOnAirModeChanged.
        case "hasOnAir":
            this.set_hasOnAir(haxe.lang.Runtime.toBool(value));
            return value;
        case "_hasOnAir":
            this._hasOnAir = haxe.lang.Runtime.toBool(value);
            return value;
        case "onOverlay":
            this.onOverlay = ( (Function) (value) );
            return value;
        case "instantReplay":
            this.instantReplay = haxe.lang.Runtime.toBool(value);
            return value;
        case "onAlternateStream":
            this.onAlternateStream = ( (Function) (value) );
            return value;
        case "linearAdsPosition":
            if (handleProperties) {
                this.set_linearAdsPosition(haxe.lang.Runtime.toDouble(value));
            }
            else {
                this.linearAdsPosition = haxe.lang.Runtime.toDouble(value);
            }
            return value;
        // A raw playerState write skips the lastPlayerState record, the expectingPlayerToStop
        // reset and the onPlayerState callback.
        case "playerState":
            if (handleProperties) {
                this.set_playerState(( (xplayer.model.PlayerState) (value) ));
            }
            else {
                this.playerState = ( (xplayer.model.PlayerState) (value) );
            }
            return value;
        case "readyState":
            if (handleProperties) {
                this.set_readyState(haxe.lang.Runtime.toInt(value));
            }
            else {
                this.readyState = haxe.lang.Runtime.toInt(value);
            }
            return value;
        case "partialMedia":
            this.partialMedia = value;
            return value;
        case "quality":
            if (handleProperties) {
                this.set_quality(( (xplayer.model.Quality) (value) ));
            }
            else {
                this.quality = ( (xplayer.model.Quality) (value) );
            }
            return value;
        case "multicam":
            if (handleProperties) {
                this.set_multicam(haxe.lang.Runtime.toBool(value));
            }
            else {
                this.multicam = haxe.lang.Runtime.toBool(value);
            }
            return value;
        case "position":
            this.set_position(haxe.lang.Runtime.toDouble(value));
            return value;
        case "advertisingMode":
            this.advertisingMode = ( (xplayer.model.AdvertisingMode) (value) );
            return value;
        case "onDuration":
            this.onDuration = ( (Function) (value) );
            return value;
        case "playingTryCounter":
            this.playingTryCounter = haxe.lang.Runtime.toInt(value);
            return value;
        case "secondStreamImageUrl":
            if (handleProperties) {
                this.set_secondStreamImageUrl(haxe.lang.Runtime.toString(value));
            }
            else {
                this.secondStreamImageUrl = haxe.lang.Runtime.toString(value);
            }
            return value;
        case "_position":
            this._position = haxe.lang.Runtime.toDouble(value);
            return value;
        case "_isOnAirLive":
            this._isOnAirLive = haxe.lang.Runtime.toBool(value);
            return value;
        case "content":
            if (handleProperties) {
                this.set_content(( (xplayer.model.Content) (value) ));
            }
            else {
                this.content = ( (xplayer.model.Content) (value) );
            }
            return value;
        case "liveTimeShifting":
            this.liveTimeShifting = haxe.lang.Runtime.toBool(value);
            return value;
        case "eventIndex":
            if (handleProperties) {
                this.set_eventIndex(haxe.lang.Runtime.toInt(value));
            }
            else {
                this.eventIndex = haxe.lang.Runtime.toInt(value);
            }
            return value;
        case "onPlayerState":
            this.onPlayerState = ( (Function) (value) );
            return value;
        case "eventPositionBeforeSwitchingCam":
            this.eventPositionBeforeSwitchingCam = haxe.lang.Runtime.toDouble(value);
            return value;
        case "onBuffered":
            this.onBuffered = ( (Function) (value) );
            return value;
        case "currentMediaRef":
            this.currentMediaRef = haxe.lang.Runtime.toString(value);
            return value;
        case "_isOnAirForced":
            this._isOnAirForced = haxe.lang.Runtime.toBool(value);
            return value;
        case "onStartOverEnabled":
            this.onStartOverEnabled = ( (Function) (value) );
            return value;
        case "expectingPlayerToStop":
            this.expectingPlayerToStop = haxe.lang.Runtime.toBool(value);
            return value;
        // Like hasOnAir, this always goes through its setter even when handleProperties is false.
        case "isOnAirLive":
            this.set_isOnAirLive(haxe.lang.Runtime.toBool(value));
            return value;
        case "onMulticamEventStatusChanged":
            this.onMulticamEventStatusChanged = ( (Function) (value) );
            return value;
        case "multicamEventHasSwitched":
            this.multicamEventHasSwitched = haxe.lang.Runtime.toBool(value);
            return value;
        case "idleTimer":
            this.idleTimer = ( (Timer) (value) );
            return value;
        case "alternateStream":
            if (handleProperties) {
                this.set_alternateStream(haxe.lang.Runtime.toBool(value));
            }
            else {
                this.alternateStream = haxe.lang.Runtime.toBool(value);
            }
            return value;
        case "nearLiveEvent":
            this.nearLiveEvent = haxe.lang.Runtime.toBool(value);
            return value;
        case "liveRefBeforeNearLiveEventMode":
            this.liveRefBeforeNearLiveEventMode = haxe.lang.Runtime.toString(value);
            return value;
        case "onQuality":
            this.onQuality = ( (Function) (value) );
            return value;
        case "isOnAirForced":
            this.set_isOnAirForced(haxe.lang.Runtime.toBool(value));
            return value;
        default:
            break;
    }
    
    return super.__hx_setField(field, value, handleProperties);
}


/**
 * Reflective read path. Method names return a Closure bound to this state. Property names return
 * stored values, while derived properties such as canSeek, onAirMode, currentLinearAd and
 * multicamEventStatusLabel call their getters. Unknown names fall back to EventDispatcher.
 */
@Override
public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
    switch (field) {
        case "onMatchUpdate":
            return new Closure(this, "onMatchUpdate");
        case "multicamEventStatusLabel":
            return this.get_multicamEventStatusLabel();
        case "currentLinearAdFile":
            return this.get_currentLinearAdFile();
        case "get_canSleep":
            return new Closure(this, "get_canSleep");
        case "set_eventIndex":
            return new Closure(this, "set_eventIndex");
        case "onContent":
            return this.onContent;
        case "set_playerState":
            return new Closure(this, "set_playerState");
        case "duration":
            return this.duration;
        case "set_buffered":
            return new Closure(this, "set_buffered");
        case "onAirImageURL":
            return this.onAirImageURL;
        case "linearAds":
            return this.linearAds;
        case "onUserIdle":
            return this.onUserIdle;
        case "waitForPlayerToBeReady":
            return this.waitForPlayerToBeReady;
        case "resetOnAir":
            return new Closure(this, "resetOnAir");
        case "onVolumeChanged":
            return this.onVolumeChanged;
        case "set_alternateStream":
            return new Closure(this, "set_alternateStream");
        case "startMedia":
            return new Closure(this, "startMedia");
        case "lastPlayerState":
            return this.lastPlayerState;
        case "startOverEnabled":
            return this.startOverEnabled;
        case "buffered":
            return this.buffered;
        case "onLinearAdsPosition":
            return this.onLinearAdsPosition;
        case "isPlayingOrPaused":
            return this.get_isPlayingOrPaused();
        case "requestNextContent":
            return new Closure(this, "requestNextContent");
        case "dontSeekOnNextMedia":
            return this.dontSeekOnNextMedia;
        case "wasPlaying":
            return this.wasPlaying;
        case "onFocus":
            return this.onFocus;
        case "onMedia":
            return this.onMedia;
        case "onMuted":
            return this.onMuted;
        case "onReset":
            return this.onReset;
        case "onTheme":
            return this.onTheme;
        case "get_position":
            return new Closure(this, "get_position");
        case "set_overlay":
            return new Closure(this, "set_overlay");
        case "overlay":
            return this.overlay;
        case "set_volume":
            return new Closure(this, "set_volume");
        case "set_isOnAirLive":
            return new Closure(this, "set_isOnAirLive");
        case "onLive":
            return this.onLive;
        case "onMulticamChanged":
            return this.onMulticamChanged;
        case "currentLinearAd":
            return this.get_currentLinearAd();
        case "onFullscreen":
            return this.onFullscreen;
        case "volume":
            return this.volume;
        case "onPosition":
            return this.onPosition;
        case "getClosestBufferedPosition":
            return new Closure(this, "getClosestBufferedPosition");
        case "set_startOverEnabled":
            return new Closure(this, "set_startOverEnabled");
        case "set_userIdle":
            return new Closure(this, "set_userIdle");
        case "multicamEventSwitching":
            return this.multicamEventSwitching;
        case "checkError":
            return new Closure(this, "checkError");
        case "onOnAirModeChanged":
            return this.onOnAirModeChanged;
        case "set_uiReady":
            return new Closure(this, "set_uiReady");
        case "uiReady":
            return this.uiReady;
        case "onReadyState":
            return this.onReadyState;
        case "get_multicamEventStatusLabel":
            return new Closure(this, "get_multicamEventStatusLabel");
        case "multicamEventStatus":
            return this.multicamEventStatus;
        case "userIdle":
            return this.userIdle;
        case "set_hasOnAir":
            return new Closure(this, "set_hasOnAir");
        case "requestNextLinearAdFormat":
            return new Closure(this, "requestNextLinearAdFormat");
        case "canSleep":
            return this.get_canSleep();
        case "onSecondStreamImageUrl":
            return this.onSecondStreamImageUrl;
        case "set_multicamEventStatus":
            return new Closure(this, "set_multicamEventStatus");
        // With handleProperties, the derived value from get_live() is returned; otherwise the
        // stored live field is returned.
        case "live":
            if (handleProperties) {
                return this.get_live();
            }
            else {
                return this.live;
            }
        case "configReady":
            return this.configReady;
        case "error":
            return this.error;
        case "focus":
            return this.focus;
        case "match":
            return this.match;
        case "media":
            return this.media;
        case "muted":
            return this.muted;
        case "fullscreen":
            return this.fullscreen;
        case "theme":
            return this.theme;
        case "secondStreamAvailable":
            return this.get_secondStreamAvailable();
        case "startAlternateStream":
            return new Closure(this, "startAlternateStream");
        case "_hasOnAir":
            return this._hasOnAir;
        case "onOverlay":
            return this.onOverlay;
        case "set_multicam":
            return new Closure(this, "set_multicam");
        case "instantReplay":
            return this.instantReplay;
        case "onAirMode":
            return this.get_onAirMode();
        case "onAlternateStream":
            return this.onAlternateStream;
        case "set_position":
            return new Closure(this, "set_position");
        case "linearAdsPosition":
            return this.linearAdsPosition;
        case "get_currentLinearAdFile":
            return new Closure(this, "get_currentLinearAdFile");
        case "playerState":
            return this.playerState;
        case "canSeek":
            return this.get_canSeek();
        case "readyState":
            return this.readyState;
        case "partialMedia":
            return this.partialMedia;
        case "get_canSeek":
            return new Closure(this, "get_canSeek");
        case "set_quality":
            return new Closure(this, "set_quality");
        case "quality":
            return this.quality;
        case "multicam":
            return this.multicam;
        case "position":
            return this.get_position();
        case "advertisingMode":
            return this.advertisingMode;
        case "onDuration":
            return this.onDuration;
        case "get_secondStreamAvailable":
            return new Closure(this, "get_secondStreamAvailable");
        case "playingTryCounter":
            return this.playingTryCounter;
        case "secondStreamImageUrl":
            return this.secondStreamImageUrl;
        case "_position":
            return this._position;
        case "get_onAirMode":
            return new Closure(this, "get_onAirMode");
        case "_isOnAirLive":
            return this._isOnAirLive;
        case "set_error":
            return new Closure(this, "set_error");
        case "set_focus":
            return new Closure(this, "set_focus");
        case "set_match":
            return new Closure(this, "set_match");
        case "set_media":
            return new Closure(this, "set_media");
        case "set_muted":
            return new Closure(this, "set_muted");
        case "set_theme":
            return new Closure(this, "set_theme");
        case "set_content":
            return new Closure(this, "set_content");
        case "content":
            return this.content;
        case "liveTimeShifting":
            return this.liveTimeShifting;
        case "eventIndex":
            return this.eventIndex;
        case "onPlayerState":
            return this.onPlayerState;
        case "get_isPlayingOrPaused":
            return new Closure(this, "get_isPlayingOrPaused");
        case "eventPositionBeforeSwitchingCam":
            return this.eventPositionBeforeSwitchingCam;
        case "set_isOnAirForced":
            return new Closure(this, "set_isOnAirForced");
        case "set_linearAdsPosition":
            return new Closure(this, "set_linearAdsPosition");
        case "onBuffered":
            return this.onBuffered;
        case "requestReset":
            return new Closure(this, "requestReset");
        case "set_secondStreamImageUrl":
            return new Closure(this, "set_secondStreamImageUrl");
        case "currentMediaRef":
            return this.currentMediaRef;
        case "_isOnAirForced":
            return this._isOnAirForced;
        case "set_fullscreen":
            return new Closure(this, "set_fullscreen");
        case "onStartOverEnabled":
            return this.onStartOverEnabled;
        case "expectingPlayerToStop":
            return this.expectingPlayerToStop;
        case "onMulticamEventStatusChanged":
            return this.onMulticamEventStatusChanged;
        case "get_currentLinearAd":
            return new Closure(this, "get_currentLinearAd");
        case "multicamEventHasSwitched":
            return this.multicamEventHasSwitched;
        case "idleTimer":
            return this.idleTimer;
        case "get_nearLiveEvent":
            return new Closure(this, "get_nearLiveEvent");
        case "set_configReady":
            return new Closure(this, "set_configReady");
        case "alternateStream":
            return this.alternateStream;
        // Same split as live: the derived value from eventIndex, or the stored flag on raw access.
        case "nearLiveEvent":
            if (handleProperties) {
                return this.get_nearLiveEvent();
            }
            else {
                return this.nearLiveEvent;
            }
        case "set_readyState":
            return new Closure(this, "set_readyState");
        case "liveRefBeforeNearLiveEventMode":
            return this.liveRefBeforeNearLiveEventMode;
        case "set_duration":
            return new Closure(this, "set_duration");
        case "get_live":
            return new Closure(this, "get_live");
        case "isBuffered":
            return new Closure(this, "isBuffered");
        case "onQuality":
            return this.onQuality;
        case "resetIdle":
            return new Closure(this, "resetIdle");
        default:
            break;
    }
    
    return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
}


@Override
public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
    switch (field) {
        case "duration":
            return this.duration;
        case "linearAds":
            return haxe.lang.Runtime.toDouble(this.linearAds);
        case "buffered":
            return this.buffered;
        case "overlay":
            return haxe.lang.Runtime.toDouble(this.overlay);
        case "currentLinearAd":
            return haxe.lang.Runtime.toDouble(this.get_currentLinearAd());
        case "volume":
            return this.volume;
        case "error":
            return haxe.lang.Runtime.toDouble(this.error);
        case "linearAdsPosition":
            return this.linearAdsPosition;
        case "readyState":
            return ( (double) (this.readyState) );
        case "partialMedia":
            return haxe.lang.Runtime.toDouble(this.partialMedia);
        case "position":
            return this.get_position();
        case "playingTryCounter":
            return ( (double) (this.playingTryCounter) );
        case "_position":
            return this._position;
        case "eventIndex":
            return ( (double) (this.eventIndex) );
        case "eventPositionBeforeSwitchingCam":
            return this.eventPositionBeforeSwitchingCam;
        default:
            break;
    }
    
    return super.__hx_getField_f(field, throwErrors, handleProperties);
}


/**
 * Calls a method by name with arguments taken from dynargs. Void methods return null, and typed
 * parameters are converted with Runtime helpers, for example toInt for set_readyState. Unknown
 * names fall back to EventDispatcher.
 */
@Override
public  java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs) {
    switch (field) {
        case "onMatchUpdate":
            this.onMatchUpdate(( (xplayer.model.Match) (dynargs.__get(0)) ));
            return null;
        case "get_canSleep":
            return this.get_canSleep();
        case "set_eventIndex":
            return this.set_eventIndex(haxe.lang.Runtime.toInt(dynargs.__get(0)));
        case "set_playerState":
            return this.set_playerState(( (xplayer.model.PlayerState) (dynargs.__get(0)) ));
        case "set_buffered":
            return this.set_buffered(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
        case "resetOnAir":
            this.resetOnAir();
            return null;
        case "set_alternateStream":
            return this.set_alternateStream(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "startMedia":
            return this.startMedia(dynargs.__get(0));
        case "requestNextContent":
            this.requestNextContent();
            return null;
        case "get_position":
            return this.get_position();
        case "set_overlay":
            return this.set_overlay(dynargs.__get(0));
        case "set_volume":
            return this.set_volume(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
        case "set_isOnAirLive":
            return this.set_isOnAirLive(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "getClosestBufferedPosition":
            return this.getClosestBufferedPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
        case "set_startOverEnabled":
            return this.set_startOverEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "set_userIdle":
            return this.set_userIdle(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "checkError":
            this.checkError();
            return null;
        case "set_uiReady":
            return this.set_uiReady(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "get_multicamEventStatusLabel":
            return this.get_multicamEventStatusLabel();
        case "set_hasOnAir":
            return this.set_hasOnAir(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "requestNextLinearAdFormat":
            this.requestNextLinearAdFormat();
            return null;
        case "set_multicamEventStatus":
            return this.set_multicamEventStatus(( (xplayer.model.MulticamEventStatus) (dynargs.__get(0)) ));
        case "startAlternateStream":
            this.startAlternateStream(haxe.lang.Runtime.toInt(dynargs.__get(0)));
            return null;
        case "set_multicam":
            return this.set_multicam(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "set_position":
            return this.set_position(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
        case "get_currentLinearAdFile":
            return this.get_currentLinearAdFile();
        case "get_canSeek":
            return this.get_canSeek();
        case "set_quality":
            return this.set_quality(( (xplayer.model.Quality) (dynargs.__get(0)) ));
        case "get_secondStreamAvailable":
            return this.get_secondStreamAvailable();
        case "get_onAirMode":
            return this.get_onAirMode();
        case "set_error":
            return this.set_error(dynargs.__get(0));
        case "set_focus":
            return this.set_focus(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "set_match":
            return this.set_match(( (xplayer.model.Match) (dynargs.__get(0)) ));
        case "set_media":
            return this.set_media(( (xplayer.model.Media) (dynargs.__get(0)) ));
        case "set_muted":
            return this.set_muted(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "set_theme":
            return this.set_theme(haxe.lang.Runtime.toString(dynargs.__get(0)));
        case "set_content":
            return this.set_content(( (xplayer.model.Content) (dynargs.__get(0)) ));
        case "get_isPlayingOrPaused":
            return this.get_isPlayingOrPaused();
        case "set_isOnAirForced":
            return this.set_isOnAirForced(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "set_linearAdsPosition":
            return this.set_linearAdsPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
        case "requestReset":
            this.requestReset();
            return null;
        case "set_secondStreamImageUrl":
            return this.set_secondStreamImageUrl(haxe.lang.Runtime.toString(dynargs.__get(0)));
        case "set_fullscreen":
            return this.set_fullscreen(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "get_currentLinearAd":
            return this.get_currentLinearAd();
        case "get_nearLiveEvent":
            return this.get_nearLiveEvent();
        case "set_configReady":
            return this.set_configReady(haxe.lang.Runtime.toBool(dynargs.__get(0)));
        case "set_readyState":
            return this.set_readyState(haxe.lang.Runtime.toInt(dynargs.__get(0)));
        case "set_duration":
            return this.set_duration(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
        case "get_live":
            return this.get_live();
        case "isBuffered":
            return this.isBuffered(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
        // resetIdle and startMedia receive the raw argument, so a null still gets their default
        // meaning of true and 0 respectively.
        case "resetIdle":
            this.resetIdle(dynargs.__get(0));
            return null;
        default:
            break;
    }
    
    return super.__hx_invokeField(field, dynargs);
}


/**
 * Lists this class's field and property names, including derived ones such as canSeek and
 * onAirMode, ahead of the base names. Methods are not listed.
 */
@Override
public  void __hx_getFields(Array<java.lang.String> baseArr) {
    baseArr.push("onMulticamEventStatusChanged");
    baseArr.push("onMulticamChanged");
    baseArr.push("onOnAirModeChanged");
    baseArr.push("onSecondStreamImageUrl");
    baseArr.push("onStartOverEnabled");
    baseArr.push("onAlternateStream");
    baseArr.push("onTheme");
    baseArr.push("onFocus");
    baseArr.push("onLive");
    baseArr.push("onOverlay");
    baseArr.push("onLinearAdsPosition");
    baseArr.push("onContent");
    baseArr.push("onDuration");
    baseArr.push("onPosition");
    baseArr.push("onVolumeChanged");
    baseArr.push("onQuality");
    baseArr.push("onMedia");
    baseArr.push("onBuffered");
    baseArr.push("onMuted");
    baseArr.push("onUserIdle");
    baseArr.push("onFullscreen");
    baseArr.push("onPlayerState");
    baseArr.push("onReset");
    baseArr.push("onReadyState");
    baseArr.push("multicamEventHasSwitched");
    baseArr.push("multicamEventSwitching");
    baseArr.push("multicamEventStatusLabel");
    baseArr.push("multicamEventStatus");
    baseArr.push("onAirImageURL");
    baseArr.push("onAirMode");
    baseArr.push("_isOnAirForced");
    baseArr.push("isOnAirForced");
    baseArr.push("_isOnAirLive");
    baseArr.push("isOnAirLive");
    baseArr.push("_hasOnAir");
    baseArr.push("hasOnAir");
    baseArr.push("dontSeekOnNextMedia");
    baseArr.push("isPlayingOrPaused");
    baseArr.push("canSleep");
    baseArr.push("canSeek");
    baseArr.push("currentLinearAdFile");
    baseArr.push("currentLinearAd");
    baseArr.push("expectingPlayerToStop");
    baseArr.push("secondStreamImageUrl");
    baseArr.push("secondStreamAvailable");
    baseArr.push("startOverEnabled");
    baseArr.push("alternateStream");
    baseArr.push("instantReplay");
    baseArr.push("waitForPlayerToBeReady");
    baseArr.push("theme");
    baseArr.push("overlay");
    baseArr.push("linearAdsPosition");
    baseArr.push("multicam");
    baseArr.push("liveTimeShifting");
    baseArr.push("nearLiveEvent");
    baseArr.push("live");
    baseArr.push("playingTryCounter");
    baseArr.push("linearAds");
    baseArr.push("partialMedia");
    baseArr.push("advertisingMode");
    baseArr.push("content");
    baseArr.push("idleTimer");
    baseArr.push("focus");
    baseArr.push("error");
    baseArr.push("quality");
    baseArr.push("buffered");
    baseArr.push("currentMediaRef");
    baseArr.push("liveRefBeforeNearLiveEventMode");
    baseArr.push("eventIndex");
    baseArr.push("match");
    baseArr.push("media");
    baseArr.push("eventPositionBeforeSwitchingCam");
    baseArr.push("_position");
    baseArr.push("position");
    baseArr.push("duration");
    baseArr.push("volume");
    baseArr.push("muted");
    baseArr.push("userIdle");
    baseArr.push("lastPlayerState");
    baseArr.push("playerState");
    baseArr.push("wasPlaying");
    baseArr.push("fullscreen");
    baseArr.push("configReady");
    baseArr.push("uiReady");
    baseArr.push("readyState");
    super.__hx_getFields(baseArr);
}


static {
    // Ready-state levels run from -1 to 4 in steps of one.
    xplayer.model.State.READY_STATE_PLAYER_NOT_CREATED = -1;
    xplayer.model.State.READY_STATE_HAVE_NOTHING = 0;
    xplayer.model.State.READY_STATE_HAVE_METADATA = 1;
    xplayer.model.State.READY_STATE_HAVE_CURRENT_DATA = 2;
    xplayer.model.State.READY_STATE_HAVE_FUTURE_DATA = 3;
    xplayer.model.State.READY_STATE_HAVE_ENOUGH_DATA = 4;
    // Shared by every State; changing it affects only timers created after the change.
    xplayer.model.State.idleTimeout = 5000;
}

}
