/*
 * Exposes a media player Controller to a host as property-style getters and setters, and sends
 * player events back to the host through a Listener kept in the handle field. Getters read the
 * controller's state or config and return fixed fallback values when either is null. Setters pass
 * the value to the controller, then either echo the argument or read the resulting state back. The
 * on* methods cast handle to Listener and report events as the numeric RESULT codes declared here.
 * The __hx_ reflection methods let callers read, write and invoke members by name string. Both
 * controller and handle must be set before any instance method is used.
 */
package haxe.root;

public class ApiFunctions extends haxe.lang.HxObject
{
	/**
	 * Leaves controller and handle null; only __hx_createEmpty uses this form, and the fields must
	 * be filled afterwards, for example through __hx_setField, before any delegating method is
	 * called.
	 */
	public ApiFunctions(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Sets both fields through the shared static initializer, so building an instance directly and
	 * building it through __hx_create give the same result.
	 */
	public ApiFunctions(xplayer.Controller controller, java.lang.Object handle)
	{
		haxe.root.ApiFunctions.__hx_ctor__ApiFunctions(this, controller, handle);
	}
	
	
	/**
	 * Has an empty body, so a call returns at once with no effect on any player.
	 */
	public static  void breakPoint()
	{
		
	}
	
	
	/**
	 * Holds the field assignments for construction; handle is stored as a plain Object and is only
	 * checked as a Listener when an event method casts it.
	 */
	public static  void __hx_ctor__ApiFunctions(haxe.root.ApiFunctions instance, xplayer.Controller controller, java.lang.Object handle)
	{
		instance.controller = controller;
		instance.handle = handle;
	}
	
	
	/**
	 * Builds an instance with both fields unset, for callers that fill fields by name afterwards.
	 */
	public static  java.lang.Object __hx_createEmpty()
	{
		return new haxe.root.ApiFunctions(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Takes the controller from element 0 and the handle from element 1 of the argument array;
	 * element 0 is cast to Controller, so any other type there throws ClassCastException.
	 */
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new haxe.root.ApiFunctions(((xplayer.Controller) (arr.__get(0)) ), arr.__get(1));
	}
	
	
	/**
	 * Action codes accepted by isActionAvailable and performAction; only 1 and 2 are acted on
	 * there, and every other code returns false.
	 */
	public static  int ACTION_NONE = 0;
	
	public static  int ACTION_START_OVER = 1;
	
	public static  int ACTION_SHOW_CONTROLS = 2;
	
	public static  int ACTION_SHOW_TUTORIAL = 3;
	
	public static  int ACTION_SHOW_OVERLAY = 4;
	
	public static  int ACTION_CLOSE = 5;
	
	/**
	 * Event codes that callers pass through notifyEStatEvent unchanged to the Listener; this class
	 * never reads them itself.
	 */
	public static  int ESTAT_PLAY = 0;
	
	public static  int ESTAT_STOP = 1;
	
	public static  int ESTAT_PAUSE = 2;
	
	public static  int ESTAT_CLOSE = 3;
	
	public static  int ESTAT_END = 4;
	
	public static  int ESTAT_SEEK = 5;
	
	/**
	 * Result ids sent to Listener.onResult and onResult2; each on* method below passes the
	 * matching number as a literal, for example onSeek sends 3, the value of RESULT_SEEK.
	 */
	public static  int RESULT_READYSTATE = 0;
	
	public static  int RESULT_START = 1;
	
	public static  int RESULT_RESUME = 2;
	
	public static  int RESULT_SEEK = 3;
	
	public static  int RESULT_TIME = 4;
	
	public static  int RESULT_VOLUME = 5;
	
	public static  int RESULT_DURATION = 6;
	
	public static  int RESULT_ENDED = 7;
	
	public static  int RESULT_ERROR = 8;
	
	public static  int RESULT_FULLSCREEN = 9;
	
	public static  int RESULT_MEDIA = 10;
	
	public static  int RESULT_LINK = 11;
	
	public static  int RESULT_PAUSE = 12;
	
	public static  int RESULT_PLAYERSTATE = 13;
	
	public static  int RESULT_TITLE = 14;
	
	/**
	 * Target of every event callback; each on* method casts it to Listener, so a handle that does
	 * not implement Listener fails with ClassCastException on the first event.
	 */
	public  java.lang.Object handle;
	
	/**
	 * Source of all state and config reads, and target of every command; no method here checks it
	 * for null except get_playerState.
	 */
	public  xplayer.Controller controller;
	
	/**
	 * Writes inVal only when a config exists and its autoplay value is already non-null, and
	 * returns the value read before the write. Example: stored autoplay true, set_autoplay(false)
	 * stores false and returns true; with autoplay unset nothing is stored and false is returned.
	 */
	public  boolean set_autoplay(boolean inVal)
	{
		boolean result = false;
		xplayer.model.Config controllerConfig = this.controller.config;
		{
			 java.lang.Object configAutoplay = null;
			if (( controllerConfig != null )) 
			{
				configAutoplay = controllerConfig.get_autoplay();
			}
			else 
			{
				configAutoplay = null;
			}
			if (( configAutoplay != null )) 
			{
				controllerConfig.set_autoplay(inVal);
				// Converts the value captured before the write, so the result reflects the prior
				// setting, not inVal.
				result = haxe.lang.Runtime.toBool(configAutoplay);
			}
			
		}
		
		return result;
	}
	
	
	/**
	 * Config.get_autoplay yields an Object that may be null; both a missing config and a null
	 * value give false, otherwise the value goes through Runtime.toBool.
	 */
	public  boolean get_autoplay()
	{
		boolean result = false;
		xplayer.model.Config controllerConfig = this.controller.config;
		{
			 java.lang.Object configAutoplay = null;
			if (( controllerConfig != null )) 
			{
				configAutoplay = controllerConfig.get_autoplay();
			}
			else 
			{
				configAutoplay = null;
			}
			if (( configAutoplay != null )) 
			{
				result = haxe.lang.Runtime.toBool(configAutoplay);
			}
			
		}
		
		return result;
	}
	
	
	/**
	 * Echoes the argument instead of reading get_controls back, so the result does not show
	 * whether the controller accepted the change.
	 */
	public  boolean set_controls(boolean inVal)
	{
		this.controller.setControls(inVal);
		return inVal;
	}
	
	
	public  boolean get_controls()
	{
		return this.controller.getControls();
	}
	
	
	/**
	 * Returns the theme string it was given, not the value the controller holds afterwards.
	 */
	public  java.lang.String set_theme(java.lang.String inVal)
	{
		this.controller.setTheme(inVal);
		return inVal;
	}
	
	
	public  java.lang.String get_theme()
	{
		return this.controller.getTheme();
	}
	
	
	/**
	 * Seeks first, then reads the position from state, so the result is whatever position the
	 * state reports after the seek rather than inVal; with no state it returns -1.0.
	 */
	public  double set_currentTime(double inVal)
	{
		this.controller.seek(inVal, null);
		xplayer.model.State state = this.controller.state;
		return (( state == null ) ? ( -1.0 ) : ( state.get_position() ));
	}
	
	
	/**
	 * Uses -1.0 as the no-state marker, which callers can tell apart from a valid position of 0.0.
	 */
	public  double get_currentTime()
	{
		xplayer.model.State state = this.controller.state;
		return (( state == null ) ? ( -1.0 ) : ( state.get_position() ));
	}
	
	
	/**
	 * Reads the duration field directly from state; -1.0 when no state exists yet.
	 */
	public  double get_duration()
	{
		xplayer.model.State state = this.controller.state;
		return (( state == null ) ? ( -1.0 ) : ( state.duration ));
	}
	
	
	/**
	 * The three flags below each compare playerState to one enum value, so at most one of paused,
	 * playing and ended is true for a given state, and all three are false without a state.
	 */
	public  boolean get_paused()
	{
		xplayer.model.State state = this.controller.state;
		return ( state != null ) && ( state.playerState == xplayer.model.PlayerState.Paused );
	}
	
	
	public  boolean get_playing()
	{
		xplayer.model.State state = this.controller.state;
		return ( state != null ) && ( state.playerState == xplayer.model.PlayerState.Playing );
	}
	
	
	public  boolean get_ended()
	{
		xplayer.model.State state = this.controller.state;
		return ( state != null ) && ( state.playerState == xplayer.model.PlayerState.Ended );
	}
	
	
	/**
	 * Writes through the controller's setter but returns the argument; the getter below reads the
	 * controller's field directly.
	 */
	public  boolean set_fullScreenEnabled(boolean inVal)
	{
		this.controller.set_fullScreenEnabled(inVal);
		return inVal;
	}
	
	
	public  boolean get_fullScreenEnabled()
	{
		return this.controller.fullScreenEnabled;
	}
	
	
	public  boolean set_sharingEnabled(boolean inVal)
	{
		this.controller.set_sharingEnabled(inVal);
		return inVal;
	}
	
	
	public  boolean get_sharingEnabled()
	{
		return this.controller.get_sharingEnabled();
	}
	
	
	public  boolean set_closeButtonEnabled(boolean inVal)
	{
		this.controller.set_closeButtonEnabled(inVal);
		return inVal;
	}
	
	
	public  boolean get_closeButtonEnabled()
	{
		return this.controller.get_closeButtonEnabled();
	}
	
	
	/**
	 * Unlike the other boolean setters, reads muted back from state after setMute, so it returns
	 * false when no state exists even if inVal was true.
	 */
	public  boolean set_muted(boolean inVal)
	{
		this.controller.setMute(inVal);
		xplayer.model.State state = this.controller.state;
		return (( state == null ) ? ( false ) : ( state.muted ));
	}
	
	
	public  boolean get_muted()
	{
		xplayer.model.State state = this.controller.state;
		return (( state == null ) ? ( false ) : ( state.muted ));
	}
	
	
	/**
	 * Returns -1 while no state exists; otherwise the state's readyState integer unchanged.
	 */
	public  int get_readyState()
	{
		xplayer.model.State state = this.controller.state;
		return (( state == null ) ? ( -1 ) : ( state.readyState ));
	}
	
	
	/**
	 * Maps the player state enum index to an int of the same value for indices 0 to 11; an index
	 * of 12 or more, a null controller or a null state leaves the default 0, so 0 is shared with
	 * index 0.
	 */
	public  int get_playerState()
	{
		 int result = 0;
		if (( ( this.controller != null ) && ( this.controller.state != null ) )) 
		{
			xplayer.model.PlayerState playerState = this.controller.state.playerState;
			// Switches on the enum's position rather than its identity, so the result follows the
			// order of the PlayerState constants.
			switch (haxe.root.Type.enumIndex(playerState))
			{
				case 0:
				{
					result = 0;
					break;
				}
				
				
				case 1:
				{
					result = 1;
					break;
				}
				
				
				case 2:
				{
					result = 2;
					break;
				}
				
				
				case 3:
				{
					result = 3;
					break;
				}
				
				
				case 4:
				{
					result = 4;
					break;
				}
				
				
				case 5:
				{
					result = 5;
					break;
				}
				
				
				case 6:
				{
					result = 6;
					break;
				}
				
				
				case 7:
				{
					result = 7;
					break;
				}
				
				
				case 8:
				{
					result = 8;
					break;
				}
				
				
				case 9:
				{
					result = 9;
					break;
				}
				
				
				case 10:
				{
					result = 10;
					break;
				}
				
				
				case 11:
				{
					result = 11;
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return result;
	}
	
	
	/**
	 * Converts the optional timecodes to ints, resets the controller, loads the new media
	 * reference, then reports the media id the state now holds. Example: set_src("a", 30, null,
	 * null) gives start 30 and end -1; if state then has media with id "b", "b" is returned, else
	 * "a".
	 */
	public  java.lang.String set_src(java.lang.String inVal, java.lang.Object startTimecode, java.lang.Object endTimecode, java.lang.Object instantReplay)
	{
		 // -1 marks an absent timecode for both start and end.
		 int start = -1;
		// The instant replay flag is converted but not used.
		if (( instantReplay == null )) 
		{
			haxe.lang.Runtime.toBool(false);
		}
		else 
		{
			haxe.lang.Runtime.toBool(instantReplay);
		}
		
		 int end = -1;
		if (( endTimecode == null )) 
		{
			end = -1;
		}
		else 
		{
			end = haxe.lang.Runtime.toInt(endTimecode);
		}
		
		if (( startTimecode != null )) 
		{
			start = haxe.lang.Runtime.toInt(startTimecode);
		}
		
		// The reset comes before setMediaRef so the new reference starts from a cleared controller
		// rather than mixing with the previous media.
		this.controller.reallyReset();
		this.controller.setMediaRef(inVal, start, end, null);
		
		// State or its media may still be null right after loading, in which case the caller's own
		// string is returned unchanged.
		xplayer.model.State state = this.controller.state;
		if (( state != null )) 
		{
			xplayer.model.Media media = state.media;
			if (( media != null )) 
			{
				inVal = media.id;
			}
			
		}
		
		return inVal;
	}
	
	
	/**
	 * Resolves the source in a fixed order: the id of the media in state, then config.mediaRef,
	 * then state.currentMediaRef, and null if none applies.
	 */
	public  java.lang.String get_src()
	{
		 java.lang.String result = null;
		xplayer.model.State state = this.controller.state;
		if (( ( ( state != null ) && ( this.controller.state.media != null ) ) )) 
		{
			xplayer.model.Media media = this.controller.state.media;
			result = media.id;
		}
		else 
		{
			// Reached when state or its media is null; config is read without a null check here.
			if (( this.controller.config.mediaRef != null )) 
			{
				xplayer.model.Config config = this.controller.config;
				result = config.mediaRef;
			}
			else 
			{
				xplayer.model.State currentState = this.controller.state;
				if (( currentState != null )) 
				{
					result = currentState.currentMediaRef;
				}
				else 
				{
					result = null;
				}
				
			}
			
		}
		
		return result;
	}
	
	
	public  void set_playlist(java.lang.String playlistId)
	{
		this.controller.setPlaylist(playlistId);
	}
	
	
	/**
	 * Reads the playlist id from the controller's playlist manager rather than from a value stored
	 * by set_playlist.
	 */
	public  java.lang.String get_playlist()
	{
		return this.controller.playlistManager.get_playlistId();
	}
	
	
	public  void set_instant_replay_src(java.lang.String url)
	{
		this.controller.setInstantReplayMediaRef(url);
	}
	
	
	public  java.lang.String get_instant_replay_sharing_url()
	{
		return this.controller.get_instantReplaySharingURL();
	}
	
	
	/**
	 * The three TEST methods each trigger one stream switch on the controller and return 0
	 * regardless of outcome.
	 */
	public  int TESTswitch4G()
	{
		this.controller.switchtTo4G(null);
		return 0;
	}
	
	
	public  int TESTswitchSecond()
	{
		this.controller.switchtToSecondStream();
		return 0;
	}
	
	
	public  int TESTswitchLive()
	{
		this.controller.backToLive();
		return 0;
	}
	
	
	/**
	 * Returns the argument; get_volume reads state.volume instead, giving 0.0 when no state
	 * exists.
	 */
	public  double set_volume(double inVal)
	{
		this.controller.setVolume(inVal);
		return inVal;
	}
	
	
	public  double get_volume()
	{
		xplayer.model.State state = this.controller.state;
		return (( state == null ) ? ( 0.0 ) : ( state.volume ));
	}
	
	
	public  void pause()
	{
		this.controller.pause();
	}
	
	
	public  void play()
	{
		this.controller.play();
	}
	
	
	public  void setFocus(boolean value)
	{
		this.controller.setFocus(value);
	}
	
	
	/**
	 * Returns the empty string when no config exists; otherwise whatever Config.get yields for the
	 * name.
	 */
	public  java.lang.String getAttribute(java.lang.String name)
	{
		java.lang.String result = "";
		xplayer.model.Config c = this.controller.config;
		if (( c == null )) 
		{
			result = "";
		}
		else 
		{
			result = c.get(name);
		}
		
		return result;
	}
	
	
	/**
	 * Reports false when no config exists, so a missing config and a missing attribute look the
	 * same.
	 */
	public  boolean hasAttribute(java.lang.String name)
	{
		boolean result = false;
		xplayer.model.Config c = this.controller.config;
		if (( c == null )) 
		{
			result = false;
		}
		else 
		{
			result = c.has(name);
		}
		
		return result;
	}
	
	
	/**
	 * Silently ignored when no config exists.
	 */
	public  void setAttribute(java.lang.String name, java.lang.String value)
	{
		xplayer.model.Config c = this.controller.config;
		if (( c != null )) 
		{
			c.set(name, value);
		}
		
	}
	
	
	/**
	 * Removes by storing null under the name, so it behaves as setAttribute(name, null).
	 */
	public  void removeAttribute(java.lang.String name)
	{
		xplayer.model.Config c = this.controller.config;
		if (( c != null )) 
		{
			c.set(name, null);
		}
		
	}
	
	
	/**
	 * Only ACTION_START_OVER (1) is checked, by asking the controller whether start-over is
	 * enabled; every other code, including 2, which performAction accepts, reports false.
	 */
	public  boolean isActionAvailable(int action)
	{
		boolean result = false;
		switch (action)
		{
			case 1:
			{
				result = this.controller.isStartOverEnabled();
				break;
			}
			
			
			default:
			{
				result = false;
				break;
			}
			
		}
		
		return result;
	}
	
	
	/**
	 * Returns true only when the action was carried out. Code 1 runs the controller's 4G switch
	 * when start-over is enabled; code 2 sets the user-idle flag on state; any other code does
	 * nothing and returns false.
	 */
	public  boolean performAction(int action, haxe.root.Array params)
	{
		 boolean result = false;
		switch (action)
		{
			case 1:
			{
				if (( this.controller.isStartOverEnabled() )) 
				{
					this.controller.switchtTo4G(null);
					result = true;
				}
				else 
				{
					result = false;
				}
				
				break;
			}
			
			
			case 2:
			{
				 boolean idle = true;
				// With no params or an empty array the flag defaults to true; otherwise element 0
				// is converted with Runtime.toBool, so params [false] marks the user as not idle.
				if (( ( params != null ) && ( params.length > 0 ) )) 
				{
					idle = haxe.lang.Runtime.toBool(params.__get(0));
				}
				
				this.controller.state.set_userIdle(idle);
				result = true;
				break;
			}
			
			
			default:
			{
				result = false;
				break;
			}
			
		}
		
		return result;
	}
	
	
	/**
	 * Casts on every call rather than caching, so replacing handle by name takes effect
	 * immediately.
	 */
	public final  haxe.root.ApiFunctions.Listener getListener()
	{
		return ((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) );
	}
	
	
	/**
	 * Each event method from here to onError sends a fixed RESULT id through onResult; events
	 * without a payload send 0 as the value, while time, volume and duration events send their
	 * argument.
	 */
	public  void onFullscreenChange()
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(9, 0);
	}
	
	
	public  void onReadyStateChange()
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(0, 0);
	}
	
	
	public  void onPlayerStateChange()
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(13, 0);
	}
	
	
	public  void onResume()
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(2, 0);
	}
	
	
	public  void onPause()
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(12, 0);
	}
	
	
	public  void onStart()
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(1, 0);
	}
	
	
	public  void onSeek()
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(3, 0);
	}
	
	
	/**
	 * Passes the time as a double unchanged, unlike notifyEStatEvent, which truncates positions to
	 * int.
	 */
	public  void onTimeChanged(double time)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(4, time);
	}
	
	
	public  void onVolumeChanged(double volume)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(5, volume);
	}
	
	
	public  void onDurationChanged(double duration)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(6, duration);
	}
	
	
	public  void onEnded()
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(7, 0);
	}
	
	
	public  void onError()
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult(8, 0);
	}
	
	
	/**
	 * Truncates the duration toward zero to fit the Listener's int parameter, so 125.9 becomes
	 * 125; all string arguments pass through unchanged.
	 */
	public  void initEStat(java.lang.String serial, java.lang.String name, java.lang.String s1, java.lang.String s2, java.lang.String s3, java.lang.String s4, java.lang.String s5, java.lang.String genre, double duration, java.lang.String domain)
	{
		 int durationInt = ((int) (duration) );
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).initEStat(serial, name, s1, s2, s3, s4, s5, genre, durationInt, domain);
	}
	
	
	/**
	 * Both doubles are truncated toward zero before forwarding, so a position of 12.7 is reported
	 * as 12; the event code is passed as given.
	 */
	public  void notifyEStatEvent(int event, double position, double volume)
	{
		 int positionInt = ((int) (position) );
		 int volumeInt = ((int) (volume) );
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).notifyEStat(event, positionInt, volumeInt);
	}
	
	
	public  void setEstatLevel6(java.lang.String libelle)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).setEstatLevel6(libelle);
	}
	
	
	public  void setEstatLevel4(java.lang.String libelle)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).setEstatLevel4(libelle);
	}
	
	
	/**
	 * Uses onResult2 with id 11, sending the URL as the value and the name as the data.
	 */
	public  void onLink(java.lang.String url, java.lang.String name)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult2(11, url, name);
	}
	
	
	/**
	 * Uses onResult2 with id 10, sending the media id as the value and the URL as the data.
	 */
	public  void onMedia(java.lang.String id, java.lang.String url)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult2(10, id, url);
	}
	
	
	/**
	 * Lets the Listener decide whether an action may proceed; its answer is returned unchanged.
	 */
	public  boolean shouldPerformAction(int actionType, haxe.root.Array params)
	{
		return ((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).shouldPerformAction(actionType, params);
	}
	
	
	public  void onActionPerformed(int actionType, haxe.root.Array params)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onActionPerformed(actionType, params);
	}
	
	
	public  void onActionAvailabilityChanged(int type, boolean available)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onActionAvailabilityChanged(type, available);
	}
	
	
	public  void onShareVideo(java.lang.String title, java.lang.String previewURL, java.lang.String videoURL)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onShareVideo(title, previewURL, videoURL);
	}
	
	
	/**
	 * Sends the literal "title" as the value and the title text as the data, with id 14.
	 */
	public  void onTitle(java.lang.String title)
	{
		((haxe.root.ApiFunctions.Listener) (haxe.root.ApiFunctions.Listener) (this.handle) ).onResult2(14, "title", title);
	}
	
	
	/**
	 * Only handle can be set as a number, and the double is stored boxed; the hash case is
	 * confirmed with equals, so a different name with the same hash falls through to the
	 * superclass.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1224577496:
			{
				if (field.equals("handle")) 
				{
					this.handle = value;
					return value;
				}
				
				break;
			}
			
		}
		
		return super.__hx_setField_f(field,value,handleProperties);
	}
	
	
	/**
	 * Sets controller or handle by name; controller is cast, so a value of another type throws
	 * ClassCastException. Any other name goes to the superclass.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "controller":
			{
				this.controller = ((xplayer.Controller) (xplayer.Controller) (value) );
				return value;
			}
			
			
			case "handle":
			{
				this.handle = value;
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field,value,handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Returns the two fields as stored, and for any method name a new Closure bound to this
	 * instance, so each lookup allocates a fresh Closure. Unknown names go to the superclass,
	 * which receives throwErrors and isCheck unchanged.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "controller":
			{
				return this.controller;
			}
			
			
			case "get_volume":
			{
				return (new haxe.lang.Closure(this, "get_volume"));
			}
			
			
			case "get_sharingEnabled":
			{
				return (new haxe.lang.Closure(this, "get_sharingEnabled"));
			}
			
			
			case "set_controls":
			{
				return (new haxe.lang.Closure(this, "set_controls"));
			}
			
			
			case "set_instant_replay_src":
			{
				return (new haxe.lang.Closure(this, "set_instant_replay_src"));
			}
			
			
			case "TESTswitchLive":
			{
				return (new haxe.lang.Closure(this, "TESTswitchLive"));
			}
			
			
			case "getAttribute":
			{
				return (new haxe.lang.Closure(this, "getAttribute"));
			}
			
			
			case "hasAttribute":
			{
				return (new haxe.lang.Closure(this, "hasAttribute"));
			}
			
			
			case "set_closeButtonEnabled":
			{
				return (new haxe.lang.Closure(this, "set_closeButtonEnabled"));
			}
			
			
			case "removeAttribute":
			{
				return (new haxe.lang.Closure(this, "removeAttribute"));
			}
			
			
			case "get_fullScreenEnabled":
			{
				return (new haxe.lang.Closure(this, "get_fullScreenEnabled"));
			}
			
			
			case "get_theme":
			{
				return (new haxe.lang.Closure(this, "get_theme"));
			}
			
			
			case "set_fullScreenEnabled":
			{
				return (new haxe.lang.Closure(this, "set_fullScreenEnabled"));
			}
			
			
			case "initEStat":
			{
				return (new haxe.lang.Closure(this, "initEStat"));
			}
			
			
			case "isActionAvailable":
			{
				return (new haxe.lang.Closure(this, "isActionAvailable"));
			}
			
			
			case "setAttribute":
			{
				return (new haxe.lang.Closure(this, "setAttribute"));
			}
			
			
			case "set_playlist":
			{
				return (new haxe.lang.Closure(this, "set_playlist"));
			}
			
			
			case "get_readyState":
			{
				return (new haxe.lang.Closure(this, "get_readyState"));
			}
			
			
			case "get_playing":
			{
				return (new haxe.lang.Closure(this, "get_playing"));
			}
			
			
			case "get_paused":
			{
				return (new haxe.lang.Closure(this, "get_paused"));
			}
			
			
			case "getListener":
			{
				return (new haxe.lang.Closure(this, "getListener"));
			}
			
			
			case "setEstatLevel6":
			{
				return (new haxe.lang.Closure(this, "setEstatLevel6"));
			}
			
			
			case "set_autoplay":
			{
				return (new haxe.lang.Closure(this, "set_autoplay"));
			}
			
			
			case "play":
			{
				return (new haxe.lang.Closure(this, "play"));
			}
			
			
			case "pause":
			{
				return (new haxe.lang.Closure(this, "pause"));
			}
			
			
			case "onShareVideo":
			{
				return (new haxe.lang.Closure(this, "onShareVideo"));
			}
			
			
			case "shouldPerformAction":
			{
				return (new haxe.lang.Closure(this, "shouldPerformAction"));
			}
			
			
			case "notifyEStatEvent":
			{
				return (new haxe.lang.Closure(this, "notifyEStatEvent"));
			}
			
			
			case "set_muted":
			{
				return (new haxe.lang.Closure(this, "set_muted"));
			}
			
			
			case "setEstatLevel4":
			{
				return (new haxe.lang.Closure(this, "setEstatLevel4"));
			}
			
			
			case "set_currentTime":
			{
				return (new haxe.lang.Closure(this, "set_currentTime"));
			}
			
			
			case "get_ended":
			{
				return (new haxe.lang.Closure(this, "get_ended"));
			}
			
			
			case "get_controls":
			{
				return (new haxe.lang.Closure(this, "get_controls"));
			}
			
			
			case "onActionAvailabilityChanged":
			{
				return (new haxe.lang.Closure(this, "onActionAvailabilityChanged"));
			}
			
			
			case "onActionPerformed":
			{
				return (new haxe.lang.Closure(this, "onActionPerformed"));
			}
			
			
			case "get_instant_replay_sharing_url":
			{
				return (new haxe.lang.Closure(this, "get_instant_replay_sharing_url"));
			}
			
			
			case "set_volume":
			{
				return (new haxe.lang.Closure(this, "set_volume"));
			}
			
			
			case "onError":
			{
				return (new haxe.lang.Closure(this, "onError"));
			}
			
			
			case "get_playlist":
			{
				return (new haxe.lang.Closure(this, "get_playlist"));
			}
			
			
			case "onPlayerStateChange":
			{
				return (new haxe.lang.Closure(this, "onPlayerStateChange"));
			}
			
			
			case "get_muted":
			{
				return (new haxe.lang.Closure(this, "get_muted"));
			}
			
			
			case "onLink":
			{
				return (new haxe.lang.Closure(this, "onLink"));
			}
			
			
			case "get_src":
			{
				return (new haxe.lang.Closure(this, "get_src"));
			}
			
			
			case "set_sharingEnabled":
			{
				return (new haxe.lang.Closure(this, "set_sharingEnabled"));
			}
			
			
			case "performAction":
			{
				return (new haxe.lang.Closure(this, "performAction"));
			}
			
			
			case "setFocus":
			{
				return (new haxe.lang.Closure(this, "setFocus"));
			}
			
			
			case "onDurationChanged":
			{
				return (new haxe.lang.Closure(this, "onDurationChanged"));
			}
			
			
			case "set_theme":
			{
				return (new haxe.lang.Closure(this, "set_theme"));
			}
			
			
			case "onEnded":
			{
				return (new haxe.lang.Closure(this, "onEnded"));
			}
			
			
			case "onResume":
			{
				return (new haxe.lang.Closure(this, "onResume"));
			}
			
			
			case "TESTswitch4G":
			{
				return (new haxe.lang.Closure(this, "TESTswitch4G"));
			}
			
			
			case "get_playerState":
			{
				return (new haxe.lang.Closure(this, "get_playerState"));
			}
			
			
			case "set_src":
			{
				return (new haxe.lang.Closure(this, "set_src"));
			}
			
			
			case "onTitle":
			{
				return (new haxe.lang.Closure(this, "onTitle"));
			}
			
			
			case "onReadyStateChange":
			{
				return (new haxe.lang.Closure(this, "onReadyStateChange"));
			}
			
			
			case "get_closeButtonEnabled":
			{
				return (new haxe.lang.Closure(this, "get_closeButtonEnabled"));
			}
			
			
			case "get_currentTime":
			{
				return (new haxe.lang.Closure(this, "get_currentTime"));
			}
			
			
			case "onSeek":
			{
				return (new haxe.lang.Closure(this, "onSeek"));
			}
			
			
			case "get_duration":
			{
				return (new haxe.lang.Closure(this, "get_duration"));
			}
			
			
			case "TESTswitchSecond":
			{
				return (new haxe.lang.Closure(this, "TESTswitchSecond"));
			}
			
			
			case "get_autoplay":
			{
				return (new haxe.lang.Closure(this, "get_autoplay"));
			}
			
			
			case "onVolumeChanged":
			{
				return (new haxe.lang.Closure(this, "onVolumeChanged"));
			}
			
			
			case "onFullscreenChange":
			{
				return (new haxe.lang.Closure(this, "onFullscreenChange"));
			}
			
			
			case "handle":
			{
				return this.handle;
			}
			
			
			case "onMedia":
			{
				return (new haxe.lang.Closure(this, "onMedia"));
			}
			
			
			case "onTimeChanged":
			{
				return (new haxe.lang.Closure(this, "onTimeChanged"));
			}
			
			
			case "onStart":
			{
				return (new haxe.lang.Closure(this, "onStart"));
			}
			
			
			case "onPause":
			{
				return (new haxe.lang.Closure(this, "onPause"));
			}
			
			
			default:
			{
				return super.__hx_getField(field,throwErrors,isCheck,handleProperties);
			}
			
		}
		
	}
	
	
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1224577496:
			{
				if (field.equals("handle")) 
				{
					return haxe.lang.Runtime.toDouble(this.handle);
				}
				
				break;
			}
			
		}
		
		return super.__hx_getField_f(field,throwErrors,handleProperties);
	}
	
	
	/**
	 * Calls a method by name with arguments taken from dynargs in declared order, each converted
	 * through Runtime to the parameter type. Value-returning methods return their result boxed,
	 * while void methods break out and the method returns null; unknown names go to the
	 * superclass.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "onReadyStateChange":
			{
				this.onReadyStateChange();
				break;
			}
			
			
			case "get_autoplay":
			{
				return this.get_autoplay();
			}
			
			
			case "get_volume":
			{
				return this.get_volume();
			}
			
			
			case "set_currentTime":
			{
				return this.set_currentTime(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			}
			
			
			case "get_sharingEnabled":
			{
				return this.get_sharingEnabled();
			}
			
			
			case "TESTswitch4G":
			{
				return this.TESTswitch4G();
			}
			
			
			case "set_controls":
			{
				return this.set_controls(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			}
			
			
			case "set_instant_replay_src":
			{
				this.set_instant_replay_src(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "getAttribute":
			{
				return this.getAttribute(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "onActionPerformed":
			{
				this.onActionPerformed(haxe.lang.Runtime.toInt(dynargs.__get(0)), ((haxe.root.Array) (dynargs.__get(1)) ));
				break;
			}
			
			
			case "set_closeButtonEnabled":
			{
				return this.set_closeButtonEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			}
			
			
			case "onShareVideo":
			{
				this.onShareVideo(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)));
				break;
			}
			
			
			case "isActionAvailable":
			{
				return this.isActionAvailable(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			}
			
			
			case "setAttribute":
			{
				this.setAttribute(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			}
			
			
			case "initEStat":
			{
				this.initEStat(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), haxe.lang.Runtime.toString(dynargs.__get(2)), haxe.lang.Runtime.toString(dynargs.__get(3)), haxe.lang.Runtime.toString(dynargs.__get(4)), haxe.lang.Runtime.toString(dynargs.__get(5)), haxe.lang.Runtime.toString(dynargs.__get(6)), haxe.lang.Runtime.toString(dynargs.__get(7)), haxe.lang.Runtime.toDouble(dynargs.__get(8)), haxe.lang.Runtime.toString(dynargs.__get(9)));
				break;
			}
			
			
			case "set_playlist":
			{
				this.set_playlist(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "get_readyState":
			{
				return this.get_readyState();
			}
			
			
			case "get_playing":
			{
				return this.get_playing();
			}
			
			
			case "get_paused":
			{
				return this.get_paused();
			}
			
			
			case "getListener":
			{
				return this.getListener();
			}
			
			
			case "setEstatLevel6":
			{
				this.setEstatLevel6(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "notifyEStatEvent":
			{
				this.notifyEStatEvent(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toDouble(dynargs.__get(1)), haxe.lang.Runtime.toDouble(dynargs.__get(2)));
				break;
			}
			
			
			case "set_autoplay":
			{
				return this.set_autoplay(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			}
			
			
			case "shouldPerformAction":
			{
				return this.shouldPerformAction(haxe.lang.Runtime.toInt(dynargs.__get(0)), ((haxe.root.Array) (dynargs.__get(1)) ));
			}
			
			
			case "set_muted":
			{
				return this.set_muted(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			}
			
			
			case "setEstatLevel4":
			{
				this.setEstatLevel4(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "get_ended":
			{
				return this.get_ended();
			}
			
			
			case "get_controls":
			{
				return this.get_controls();
			}
			
			
			case "onActionAvailabilityChanged":
			{
				this.onActionAvailabilityChanged(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toBool(dynargs.__get(1)));
				break;
			}
			
			
			case "get_instant_replay_sharing_url":
			{
				return this.get_instant_replay_sharing_url();
			}
			
			
			case "set_volume":
			{
				return this.set_volume(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			}
			
			
			case "onError":
			{
				this.onError();
				break;
			}
			
			
			case "get_playlist":
			{
				return this.get_playlist();
			}
			
			
			case "get_muted":
			{
				return this.get_muted();
			}
			
			
			case "get_theme":
			{
				return this.get_theme();
			}
			
			
			case "onTimeChanged":
			{
				this.onTimeChanged(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			}
			
			
			case "onLink":
			{
				this.onLink(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			}
			
			
			case "onPause":
			{
				this.onPause();
				break;
			}
			
			
			case "get_src":
			{
				return this.get_src();
			}
			
			
			case "set_sharingEnabled":
			{
				return this.set_sharingEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			}
			
			
			case "performAction":
			{
				return this.performAction(haxe.lang.Runtime.toInt(dynargs.__get(0)), ((haxe.root.Array) (dynargs.__get(1)) ));
			}
			
			
			case "onFullscreenChange":
			{
				this.onFullscreenChange();
				break;
			}
			
			
			case "setFocus":
			{
				this.setFocus(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			}
			
			
			case "play":
			{
				this.play();
				break;
			}
			
			
			case "pause":
			{
				this.pause();
				break;
			}
			
			
			case "set_theme":
			{
				return this.set_theme(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "hasAttribute":
			{
				return this.hasAttribute(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "get_playerState":
			{
				return this.get_playerState();
			}
			
			
			case "onDurationChanged":
			{
				this.onDurationChanged(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			}
			
			
			case "set_src":
			{
				// The three optional set_src arguments are passed as raw Objects, so null elements
				// keep their meaning of absent timecode or unset flag.
				return this.set_src(haxe.lang.Runtime.toString(dynargs.__get(0)), ((java.lang.Object) (dynargs.__get(1)) ), ((java.lang.Object) (dynargs.__get(2)) ), ((java.lang.Object) (dynargs.__get(3)) ));
			}
			
			
			case "onTitle":
			{
				this.onTitle(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "removeAttribute":
			{
				this.removeAttribute(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "TESTswitchSecond":
			{
				return this.TESTswitchSecond();
			}
			
			
			case "get_closeButtonEnabled":
			{
				return this.get_closeButtonEnabled();
			}
			
			
			case "set_fullScreenEnabled":
			{
				return this.set_fullScreenEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			}
			
			
			case "get_fullScreenEnabled":
			{
				return this.get_fullScreenEnabled();
			}
			
			
			case "onStart":
			{
				this.onStart();
				break;
			}
			
			
			case "TESTswitchLive":
			{
				return this.TESTswitchLive();
			}
			
			
			case "onResume":
			{
				this.onResume();
				break;
			}
			
			
			case "onSeek":
			{
				this.onSeek();
				break;
			}
			
			
			case "onEnded":
			{
				this.onEnded();
				break;
			}
			
			
			case "get_duration":
			{
				return this.get_duration();
			}
			
			
			case "onMedia":
			{
				this.onMedia(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
				break;
			}
			
			
			case "get_currentTime":
			{
				return this.get_currentTime();
			}
			
			
			case "onPlayerStateChange":
			{
				this.onPlayerStateChange();
				break;
			}
			
			
			case "onVolumeChanged":
			{
				this.onVolumeChanged(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field,dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Adds this class's two fields to the list before the superclass adds its own.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("handle");
		baseArr.push("controller");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	/**
	 * Callback contract the host must implement and store in handle. onResult carries a RESULT id
	 * with a number, onResult2 a RESULT id with two strings; the remaining methods cover
	 * statistics reporting, action decisions and sharing, each called from exactly one forwarding
	 * method above.
	 */
	public interface Listener
	{
		public abstract  void setEstatLevel6(java.lang.String level6);
		public abstract  void setEstatLevel4(java.lang.String level4);
		public abstract  void onActionAvailabilityChanged(int actionType, boolean available);
		public abstract  boolean shouldPerformAction(int actionType, haxe.root.Array<java.lang.Object> params);
		public abstract  void onActionPerformed(int actionType, haxe.root.Array<java.lang.Object> params);
		/**
		 * Receives already truncated ints, never the doubles given to notifyEStatEvent.
		 */
		public abstract  void notifyEStat(int event, int position, int volume);
		public abstract  void initEStat(java.lang.String serial, java.lang.String name, java.lang.String s1, java.lang.String s2, java.lang.String s3, java.lang.String s4, java.lang.String s5, java.lang.String genre, int duration, java.lang.String domain);
		public abstract  void onResult(int id, double value);
		public abstract  void onResult2(int id, java.lang.String value, java.lang.String data);
		public abstract  void onShareVideo(java.lang.String title, java.lang.String previewURL, java.lang.String videoURL);
	}

}
