/*
 * Adapts a player view to the AVideo contract. load picks a MIME type from the URL extension when
 * none is given and hands playable sources to the player, while play, pause, stop and seek forward
 * to it. Callbacks registered at construction feed player events back into this instance. pause,
 * seek and a stall report copy currentPlayingState into previousPlayingState before replacing it.
 * A Timer started through resetUpdate polls position and playable duration and raises events only
 * when they change, and the __hx_ methods let the Haxe runtime read, write, list and invoke
 * members by name.
 */
package xplayer.android.view;

import android.view.View;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.StringExt;
import haxe.root.Array;

import tv.wat.playersdk.haxe.PlayerView;

import xplayer.util.Timer;
import xplayer.util.URLTools;
import xplayer.view.AVideo;

public class Video extends AVideo
{
	// Properties

	public VideoPlayingState currentPlayingState;
	/**
	 * Last playable duration passed to onBufferedEvent; updatePosition compares against it so an
	 * unchanged value raises no event.
	 */
	public double lastPlayableDuration;
	/**
	 * Last position passed to onPositionEvent; updatePosition uses it to detect a change, and seek
	 * skips a target equal to it unless forced.
	 */
	public double lastPlaybackTime;
	/**
	 * The container given to the constructor, cast to PlayerView; playback calls and most getters
	 * delegate to it, so a container of another type fails that cast.
	 */
	public PlayerView player;
	/**
	 * State held before the latest pause, seek or stall; reset and load set it back to NotStarted.
	 */
	public VideoPlayingState previousPlayingState;
	public boolean seeking;
	public boolean stalled;
	public double stoppedTime;
	/**
	 * Polling timer; resetUpdate stops the previous one before creating another.
	 */
	public Timer updateTimer;

	/**
	 * Builds an instance without running initialization, for __hx_createEmpty; player stays null
	 * until something assigns it.
	 */
	public Video(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}

	public Video(View container)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_xplayer_android_view_Video(this, container);
	}

	/**
	 * Does the real construction: base AVideo setup, the container cast, and one handler per
	 * player event. The one-element array is shared by every handler so each can reach this
	 * instance. The player must be assigned before the handlers, since each assignment goes
	 * through it.
	 */
	public static void __hx_ctor_xplayer_android_view_Video(Video instance, View container)
	{
		// Holder giving the player callbacks access to this instance
		Array<Video> selfRef = new Array<>(new Video[]{instance});
		AVideo.__hx_ctor_xplayer_view_AVideo(instance);

		instance.player = (PlayerView) container;
		instance.currentPlayingState = VideoPlayingState.NotStarted;

		instance.player.onError = new Video___hx_ctor_xplayer_android_view_Video_77__Fun(selfRef);
		instance.player.onInfo = new VideoInfoHandler(selfRef);
		instance.player.onBuffered = new Video___hx_ctor_xplayer_android_view_Video_101__Fun(selfRef);
		instance.player.onTapped = new Video___hx_ctor_xplayer_android_view_Video_107__Fun(selfRef);
		instance.player.onSeekComplete = new Video___hx_ctor_xplayer_android_view_Video_112__Fun(selfRef);
		instance.player.onVideoComplete = new Video___hx_ctor_xplayer_android_view_Video_120__Fun(selfRef);
		instance.player.onVideoStarted = new Video___hx_ctor_xplayer_android_view_Video_126__Fun(selfRef);
		instance.player.onPrepared = new Video___hx_ctor_xplayer_android_view_Video_146__Fun(selfRef);
		instance.player.onZoomedIn = new Video___hx_ctor_xplayer_android_view_Video_150__Fun(selfRef);
		instance.player.onZoomedOut = new Video___hx_ctor_xplayer_android_view_Video_155__Fun(selfRef);
	}

	public static Object __hx_createEmpty()
	{
		return new Video(EmptyObject.EMPTY);
	}

	/**
	 * Reflection factory; the first element of arr must be the container View.
	 */
	public static Object __hx_create(Array arr)
	{
		return new Video((View) arr.__get(0));
	}

	@Override
	public void reset()
	{
		// Stops the player and the polling timer (false means no restart), then clears cached
		// values so change detection starts fresh: a first position of 0.0 raises no event because
		// lastPlaybackTime is already 0.0.
		this.player.stop();
		this.resetUpdate(false);
		this.stalled = false;
		this.lastPlayableDuration = 0.0;
		this.lastPlaybackTime = 0.0;
		this.stoppedTime = 0.0;
		this.bufferedPercent = 0;
		this.currentPlayingState = this.previousPlayingState = VideoPlayingState.NotStarted;
	}

	@Override
	public boolean load(String url, String mime, Object initialPosition)
	{
		double startTime;
		// A null initialPosition becomes -1.0, which setSource receives as the start time; any
		// other value is converted to a double.
		if (initialPosition == null) {
			startTime = -1.0;
		} else {
			startTime = haxe.lang.Runtime.toDouble(initialPosition);
		}
		if (mime == null) {
			mime = "unknown";
		}

		boolean loaded;
		bufferedPercent = 0;

		// Loading the URL the player already holds reports success without restarting or resetting
		// state, though bufferedPercent has already been cleared.
		if (haxe.lang.Runtime.valEq(url, this.get_url()))
		{
			loaded = true;
		}
		else
		{
			// Extension-to-MIME table, consulted only when mime is unknown; a caller-supplied mime
			// is used as given.
			StringMap<String> formats = new StringMap<>();
			formats.set("flv",  "video/x-flv");
			formats.set("mp4",  "video/mp4");
			formats.set("hd",   "video/mp4");
			formats.set("3gp",  "video/3gpp");
			formats.set("webm", "video/webm");
			formats.set("h264", "video/mp4");
			formats.set("f4m",  "video/mp4");
			formats.set("ogv",  "video/ogg");
			String ext = URLTools.getExtension(url);
			// Example: an extension of mp4 resolves to video/mp4. An extension not in the table,
			// with m3u8 anywhere in the URL, also becomes video/mp4. Otherwise mime stays unknown.
			if (haxe.lang.Runtime.valEq(mime, "unknown")) {
				mime = formats.get(ext);
				if (mime == null) {
					if (StringExt.indexOf(url, "m3u8", null) > -1) mime = "video/mp4";
					else mime = "unknown";
				}
			}
			// FLV and unknown types are not playable
			String canPlay = "yes";
			// Any MIME containing flv (such as video/x-flv from the table), or one still unknown,
			// blanks canPlay, so load returns false without touching the player.
			if (StringExt.indexOf(mime, "flv", null) != -1 || haxe.lang.Runtime.valEq(mime, "unknown")) {
				canPlay = "";
			}
			if (canPlay != null && !haxe.lang.Runtime.valEq(canPlay, ""))
			{
				// start precedes setSource, and onLoadEvent fires once the source is set; the
				// state fields are then cleared so the new source begins as NotStarted.
				player.start();
				player.setSource(url, startTime);

				onLoadEvent(url, null);

				stoppedTime = 0.0;
				currentPlayingState = VideoPlayingState.NotStarted;
				previousPlayingState = VideoPlayingState.NotStarted;
				lastPlaybackTime = 0.0;
				loaded = true;
			}
			else
			{
				loaded = false;
			}
		}

		return loaded;
	}

	@Override
	public void setVisible(boolean visible)
	{
		// Hiding uses GONE, so the view also gives up its layout space.
		this.player.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void play()
	{
		this.player.play();
	}

	@Override
	public void stop()
	{
		this.player.stop();
	}

	@Override
	public void pause()
	{
		// Ignored before start, after an error or when already paused, so repeated calls raise
		// onPausedEvent once and never copy Paused into previousPlayingState.
		if (this.currentPlayingState != VideoPlayingState.NotStarted
			&& this.currentPlayingState != VideoPlayingState.Error
			&& this.currentPlayingState != VideoPlayingState.Paused)
		{
			this.previousPlayingState = this.currentPlayingState;
			this.currentPlayingState = VideoPlayingState.Paused;

			this.player.pause();
			this.resetUpdate(false);
			this.onPausedEvent();
		}
	}

	@Override
	public void seek(double position, Object force)
	{
		// force defaults to false when null.
		boolean forced = force == null ? haxe.lang.Runtime.toBool(Boolean.valueOf(false)) : haxe.lang.Runtime.toBool(force);
		// Example: with lastPlaybackTime at 12.0, seek(12.0, null) does nothing while seek(12.0,
		// true) still seeks. The state becomes Seeking before the player is asked to move.
		if (position != lastPlaybackTime || forced) {
			previousPlayingState = currentPlayingState;
			currentPlayingState = VideoPlayingState.Seeking;
			player.seek(position);
		}
	}

	/**
	 * Runs on each timer tick. Negative readings are clamped to 0, and an event fires only when
	 * the value differs from the cached one, which is then updated. A player reporting -1 while
	 * 0.0 is cached raises nothing.
	 */
	public void updatePosition()
	{
		double t = player.getPosition();
		if (t < 0.0) t = 0.0;
		if (t != lastPlaybackTime) {
			onPositionEvent(t);
			lastPlaybackTime = t;
		}
		double playable = get_playableDuration();
		if (playable < 0.0) playable = 0.0;
		if (playable != lastPlayableDuration) {
			onBufferedEvent(playable);
			lastPlayableDuration = playable;
		}
	}

	@Override
	public boolean isPlayerReadyToPlay()
	{
		// Readiness is what the player reports as prepared; the local playing state is not
		// consulted.
		boolean readyToPlay = player.isPrepared();
		return readyToPlay;
	}

	public void resetUpdate(Object start)
	{
		// start defaults to true when null, so resetUpdate(null) restarts polling and
		// resetUpdate(false) only stops it.
		boolean restart = start == null ? haxe.lang.Runtime.toBool(Boolean.valueOf(true)) : haxe.lang.Runtime.toBool(start);
		// The timer callback reaches this instance through a one-element array, as the
		// constructor's handlers do.
		Array<Video> current = new Array<>(new Video[]{this});
		if (this.updateTimer != null)
			this.updateTimer.stop();

		if (restart)
		{
			// Periodically refreshes position and buffered duration
			this.updateTimer = new Timer(500);
			this.updateTimer.run = new Video_resetUpdate_311__Fun(current);
		}
	}

	// Getters/Setters

	@Override
	public double get_duration()
	{
		return this.player.getDuration();
	}

	@Override
	public double get_position()
	{
		return this.player.getPosition();
	}

	@Override
	public double get_volume()
	{
		// Volume is not supported; always full
		return 1.0;
	}

	@Override
	public double set_volume(double value)
	{
		// The value is echoed back without being stored or applied, so get_volume keeps returning
		// 1.0.
		return value;
	}

	@Override
	public String get_url()
	{
		// The URL is the player's current source, which load compares against to detect a repeat
		// load.
		return this.player.getSource();
	}

	// Reflection support

	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		// Writes the double-typed fields by name; any other name goes to AVideo's version.
		boolean executeDefault = true;
		switch (field) {
			case "lastPlaybackTime":
				lastPlaybackTime = value;
				return value;
			case "stoppedTime":
				stoppedTime = value;
				return value;
			case "lastPlayableDuration":
				lastPlayableDuration = value;
				return value;
			default:
				break;
		}
		if (!executeDefault) {
			throw null;
		}
		value = super.__hx_setField_f(field, value, handleProperties);
		return value;
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// Writes fields by name with a cast or conversion for each type, so a value of the wrong
		// class fails the cast; unmatched names go to AVideo.
		boolean executeDefault = true;
		switch (field) {
			case "stalled":
				stalled = haxe.lang.Runtime.toBool(value);
				return value;
			case "player":
				player = (PlayerView) value;
				return value;
			case "updateTimer":
				updateTimer = (Timer) value;
				return value;
			case "lastPlaybackTime":
				lastPlaybackTime = haxe.lang.Runtime.toDouble(value);
				return value;
			case "stoppedTime":
				stoppedTime = haxe.lang.Runtime.toDouble(value);
				return value;
			case "currentPlayingState":
				currentPlayingState = (VideoPlayingState) value;
				return value;
			case "lastPlayableDuration":
				lastPlayableDuration = haxe.lang.Runtime.toDouble(value);
				return value;
			case "previousPlayingState":
				previousPlayingState = (VideoPlayingState) value;
				return value;
			case "seeking":
				seeking = haxe.lang.Runtime.toBool(value);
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
		// Field names return their value and method names return a Closure bound to this instance
		// that calls the method by name; unmatched names go to AVideo.
		boolean executeDefault = true;
		switch (field) {
			case "stalled":
				return stalled;
			case "get_position":
				return new Closure(this, haxe.lang.Runtime.toString("get_position"));
			case "set_volume":
				return new Closure(this, haxe.lang.Runtime.toString("set_volume"));
			case "player":
				return player;
			case "isPlayerReadyToPlay":
				return new Closure(this, haxe.lang.Runtime.toString("isPlayerReadyToPlay"));
			case "setVisible":
				return new Closure(this, haxe.lang.Runtime.toString("setVisible"));
			case "resetUpdate":
				return new Closure(this, haxe.lang.Runtime.toString("resetUpdate"));
			case "updateTimer":
				return updateTimer;
			case "get_url":
				return new Closure(this, haxe.lang.Runtime.toString("get_url"));
			case "load":
				return new Closure(this, haxe.lang.Runtime.toString("load"));
			case "play":
				return new Closure(this, haxe.lang.Runtime.toString("play"));
			case "seek":
				return new Closure(this, haxe.lang.Runtime.toString("seek"));
			case "stop":
				return new Closure(this, haxe.lang.Runtime.toString("stop"));
			case "pause":
				return new Closure(this, haxe.lang.Runtime.toString("pause"));
			case "reset":
				return new Closure(this, haxe.lang.Runtime.toString("reset"));
			case "get_duration":
				return new Closure(this, haxe.lang.Runtime.toString("get_duration"));
			case "lastPlaybackTime":
				return lastPlaybackTime;
			case "stoppedTime":
				return stoppedTime;
			case "currentPlayingState":
				return currentPlayingState;
			case "lastPlayableDuration":
				return lastPlayableDuration;
			case "get_volume":
				return new Closure(this, haxe.lang.Runtime.toString("get_volume"));
			case "updatePosition":
				return new Closure(this, haxe.lang.Runtime.toString("updatePosition"));
			case "previousPlayingState":
				return previousPlayingState;
			case "seeking":
				return seeking;
			default:
				break;
		}
		if (!executeDefault) {
			throw null;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		boolean executeDefault = true;
		switch (field) {
			case "lastPlaybackTime":
				return lastPlaybackTime;
			case "stoppedTime":
				return stoppedTime;
			case "lastPlayableDuration":
				return lastPlayableDuration;
			default:
				break;
		}
		if (!executeDefault) {
			throw null;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		// Names are grouped by String.hashCode and then confirmed with equals, since different
		// strings can share a hash. The large group goes through slowCallField; resetUpdate and
		// updatePosition are called directly and return null.
		int hash = field.hashCode();
		boolean executeDefault = true;
		switch (hash) {
			case -1175249934:
			case -1088367209:
			case -967300569:
			case -854558288:
			case -74782458:
			case 3327206:
			case 3443508:
			case 3526264:
			case 3540994:
			case 106440182:
			case 108404047:
			case 379899997:
			case 1269794851:
				if (hash == -74782458 && field.equals("get_url")
						|| hash == -1088367209 && field.equals("set_volume")
						|| hash == 1269794851 && field.equals("get_volume")
						|| hash == -1175249934 && field.equals("get_position")
						|| hash == 379899997 && field.equals("get_duration")
						|| hash == -967300569 && field.equals("isPlayerReadyToPlay")
						|| hash == 3526264 && field.equals("seek")
						|| hash == 106440182 && field.equals("pause")
						|| hash == 3540994 && field.equals("stop")
						|| hash == 3443508 && field.equals("play")
						|| hash == -854558288 && field.equals("setVisible")
						|| hash == 3327206 && field.equals("load") || field.equals("reset")) {
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -719467784:
				if (field.equals("resetUpdate")) {
					executeDefault = false;
					// The first dynamic argument becomes start, so passing null restarts polling.
					resetUpdate(dynargs.__get(0));
				}
				break;
			case 1617976594:
				if (field.equals("updatePosition")) {
					executeDefault = false;
					updatePosition();
				}
				break;
			default:
				break;
		}
		// Anything not handled here, including a hash match with a different name, goes to AVideo.
		return executeDefault ? super.__hx_invokeField(field, dynargs) : null;
	}

	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Adds this class's field names before the superclass adds its own.
		baseArr.push("currentPlayingState");
		baseArr.push("previousPlayingState");
		baseArr.push("lastPlayableDuration");
		baseArr.push("lastPlaybackTime");
		baseArr.push("updateTimer");
		baseArr.push("seeking");
		baseArr.push("stoppedTime");
		baseArr.push("stalled");
		baseArr.push("player");
		super.__hx_getFields(baseArr);
	}
}
