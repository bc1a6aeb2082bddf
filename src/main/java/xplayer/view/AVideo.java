/*
 * A base video view that keeps a list of IPlayerListener objects and forwards each playback event
 * to all of them in registration order. The control methods and the duration, position, volume and
 * url getters do nothing beyond returning fixed values. A caller reports an event through the
 * matching on...Event method. The Haxe runtime helpers at the end map member names to fields,
 * accessor calls and bound Closures so the dynamic runtime can read, write and invoke members by
 * string. The listener list is the one piece of shared state, and every listener method and event
 * method reads it.
 */
package xplayer.view;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class AVideo extends HxObject implements IVideo
{
	/**
	 * Leaves every field at its Java default, including listeners as null.
	 * __hx_ctor_xplayer_view_AVideo or a reflective set of "listeners" must run before
	 * addListener, removeListener or any on...Event method, because each of them dereferences the
	 * list.
	 */
	public AVideo(EmptyObject empty) {
	}

	/**
	 * Delegates to the static helper so that code which builds an instance through the EmptyObject
	 * constructor can run the same initialisation on it.
	 */
	public AVideo() {
		AVideo.__hx_ctor_xplayer_view_AVideo(this);
	}

	public static void __hx_ctor_xplayer_view_AVideo(AVideo video) {
		video.listeners = new Array<IPlayerListener>();
	}

	public static java.lang.Object __hx_createEmpty() {
		return new AVideo(EmptyObject.EMPTY);
	}

	/**
	 * Ignores the argument array because this class takes no constructor arguments.
	 */
	public static java.lang.Object __hx_create(Array arr) {
		return new AVideo();
	}

	/**
	 * Notification follows the order listeners were added. push does not check for duplicates, so
	 * a listener added twice is called twice for each event.
	 */
	public Array<IPlayerListener> listeners;

	/**
	 * Plain storage that is reached only by reflection. With handleProperties true, a reflective
	 * read calls get_duration instead of this field, so a stored value shows up only on raw reads.
	 * The same holds for playableDuration and position.
	 */
	public double duration;

	/**
	 * Read by get_playableDuration as a 0–100 share. A reflective double write truncates it, so
	 * 42.9 becomes 42.
	 */
	public int bufferedPercent;

	public double playableDuration;

	public double position;

	/**
	 * Returns true whatever the arguments are. initialPosition may be null, which marks the
	 * argument as omitted.
	 */
	@Override public boolean load(java.lang.String url, java.lang.String mime, java.lang.Object initialPosition) {
		if (initialPosition != null) {
			haxe.lang.Runtime.toDouble(initialPosition);
		}
		return true;
	}

	@Override public void setVisible(boolean flag) {
	}

	@Override public void play() {
	}

	@Override public void pause() {
	}

	@Override public void stop() {
	}

	@Override public void seek(double pos, java.lang.Object force) {
		boolean forceValue = (force == null ? false : haxe.lang.Runtime.toBool(force));
	}

	@Override public void reset() {
	}

	/**
	 * Reports readiness unconditionally, so callers that wait on it proceed at once.
	 */
	@Override public boolean isPlayerReadyToPlay() {
		return true;
	}

	/**
	 * Written only through __hx_setField. get_url does not read this field, so a property-style
	 * read ignores it.
	 */
	public java.lang.String url;

	public double get_duration() {
		return 0.;
	}

	public double get_position() {
		return 0.;
	}

	/**
	 * Volume has no backing field. Every reflective "volume" read or write is routed to get_volume
	 * or set_volume.
	 */
	public double get_volume() {
		return 0.;
	}

	/**
	 * Discards its argument and returns 0, so a later get_volume does not reflect the value passed
	 * in.
	 */
	public double set_volume(double volume) {
		return 0.;
	}

	/**
	 * The product is computed in double because get_duration returns a double, so an integer
	 * percentage does not truncate it. For example, a duration of 120 and a bufferedPercent of 50
	 * give 120 * 50 / 100 = 60.
	 */
	public double get_playableDuration() {
		return this.get_duration() * this.bufferedPercent / 100;
	}

	public java.lang.String get_url() {
		return "";
	}

	@Override public void addListener(IPlayerListener listener) {
		this.listeners.push(listener);
	}

	@Override public void removeListener(IPlayerListener listener) {
		// Haxe Array.remove drops only the first matching entry, so a listener added twice stays
		// registered once. Removing a listener that was never added leaves the list unchanged.
		this.listeners.remove(listener);
	}

	/**
	 * A listener that throws ends the pass, and the listeners after it are not notified of that
	 * event.
	 */
	public void onPreparedEvent() {
		{
			int _g = 0;
			// The list is copied once, so a listener added or removed by a callback during this pass
			// is affected from the next event. The same holds for every on...Event method below.
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onPrepared();
			}
			
		}
		
	}

	public void onDurationEvent(double duration) {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onDuration(duration);
			}
			
		}
		
	}

	public void onPlayingEvent() {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onPlaying();
			}
			
		}
		
	}

	public void onBufferedEvent(double progress) {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onBuffered(progress);
			}
			
		}
		
	}

	public void onPositionEvent(double pos) {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onPosition(pos);
			}
			
		}
		
	}

	public void onWaitingEvent(boolean waiting) {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onWaiting(waiting);
			}
			
		}
		
	}

	public void onPausedEvent() {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onPaused();
			}
			
		}
		
	}

	public void onSeekedEvent(double pos) {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onSeeked(pos);
			}
			
		}
		
	}

	public void onEndedEvent() {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onEnded();
			}
			
		}
		
	}

	/**
	 * The user string is passed on as it arrives, and internal is forwarded without any conversion
	 * or null check.
	 */
	public void onErrorEvent(java.lang.String user, java.lang.Object internal) {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onError(user, internal);
			}
			
		}
		
	}

	public void onVolumeChangedEvent(double volume) {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onVolumeChanged(volume);
			}
			
		}
		
	}

	public void onClickEvent() {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onClick();
			}
			
		}
		
	}

	public void onPinchToZoomEvent(boolean isZooming) {
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onPinchToZoom(isZooming);
			}
			
		}
		
	}

	/**
	 * Converts initialPosition once, before the loop, so every listener gets the same double. A
	 * null argument becomes 0 and a boxed 12 becomes 12.0.
	 */
	public void onLoadEvent(java.lang.String url, java.lang.Object initialPosition) {
		double initialPositionValue = (initialPosition == null ? 0 : haxe.lang.Runtime.toDouble(initialPosition));
		{
			int _g = 0;
			Array<IPlayerListener> _copy = this.listeners.copy();
			int _g1 = _copy.length;
			while (( _g < _g1 )) {
				int i = _g++;
				_copy.__get(i).onLoad(url, initialPositionValue);
			}
			
		}
		
	}

	/**
	 * Fast path for numeric writes. It returns the value passed in, not the stored one, so for
	 * "volume" the 0 that set_volume returns is not seen. "listeners" and "url" are not numeric
	 * and fall through to HxObject.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		switch (field) {
			case "duration":
				this.duration = value;
				return value;
			case "bufferedPercent":
				this.bufferedPercent = ((int) (value) );
				return value;
			case "volume":
				this.set_volume(value);
				return value;
			case "playableDuration":
				this.playableDuration = value;
				return value;
			case "position":
				this.position = value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	/**
	 * Each value is converted to the field's type. For "listeners", a value that is not an Array
	 * throws ClassCastException at the cast.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field) {
			case "duration":
				this.duration = haxe.lang.Runtime.toDouble(value);
				return value;
			case "bufferedPercent":
				this.bufferedPercent = haxe.lang.Runtime.toInt(value);
				return value;
			case "listeners":
				this.listeners = ((Array<IPlayerListener>) (value) );
				return value;
			case "volume":
				this.set_volume(haxe.lang.Runtime.toDouble(value));
				return value;
			case "playableDuration":
				this.playableDuration = haxe.lang.Runtime.toDouble(value);
				return value;
			case "url":
				this.url = haxe.lang.Runtime.toString(value);
				return value;
			case "position":
				this.position = haxe.lang.Runtime.toDouble(value);
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Data names return values, and method names return a new Closure bound to this on every call.
	 * For duration, playableDuration, url and position, handleProperties chooses between the
	 * accessor and the raw field, while volume and bufferedPercent ignore the flag.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "duration":
				if (( handleProperties )) {
					return this.get_duration();
				}
				else {
					return this.duration;
				}
			case "bufferedPercent":
				return this.bufferedPercent;
			case "onPreparedEvent":
				return new Closure(this, "onPreparedEvent");
			case "onClickEvent":
				return new Closure(this, "onClickEvent");
			case "listeners":
				return this.listeners;
			case "get_position":
				return new Closure(this, "get_position");
			case "set_volume":
				return new Closure(this, "set_volume");
			case "isPlayerReadyToPlay":
				return new Closure(this, "isPlayerReadyToPlay");
			case "onPausedEvent":
				return new Closure(this, "onPausedEvent");
			case "setVisible":
				return new Closure(this, "setVisible");
			case "volume":
				return this.get_volume();
			case "onSeekedEvent":
				return new Closure(this, "onSeekedEvent");
			case "onWaitingEvent":
				return new Closure(this, "onWaitingEvent");
			case "playableDuration":
				if (( handleProperties )) {
					return this.get_playableDuration();
				}
				else {
					return this.playableDuration;
				}
			case "removeListener":
				return new Closure(this, "removeListener");
			case "get_url":
				return new Closure(this, "get_url");
			case "onBufferedEvent":
				return new Closure(this, "onBufferedEvent");
			case "onEndedEvent":
				return new Closure(this, "onEndedEvent");
			case "url":
				if (( handleProperties )) {
					return this.get_url();
				}
				else {
					return this.url;
				}
			case "load":
				return new Closure(this, "load");
			case "play":
				return new Closure(this, "play");
			case "seek":
				return new Closure(this, "seek");
			case "stop":
				return new Closure(this, "stop");
			case "pause":
				return new Closure(this, "pause");
			case "reset":
				return new Closure(this, "reset");
			case "addListener":
				return new Closure(this, "addListener");
			case "get_duration":
				return new Closure(this, "get_duration");
			case "onErrorEvent":
				return new Closure(this, "onErrorEvent");
			case "position":
				if (( handleProperties )) {
					return this.get_position();
				}
				else {
					return this.position;
				}
			case "onDurationEvent":
				return new Closure(this, "onDurationEvent");
			case "get_playableDuration":
				return new Closure(this, "get_playableDuration");
			case "onPinchToZoomEvent":
				return new Closure(this, "onPinchToZoomEvent");
			case "get_volume":
				return new Closure(this, "get_volume");
			case "onLoadEvent":
				return new Closure(this, "onLoadEvent");
			case "onPlayingEvent":
				return new Closure(this, "onPlayingEvent");
			case "onVolumeChangedEvent":
				return new Closure(this, "onVolumeChangedEvent");
			case "onPositionEvent":
				return new Closure(this, "onPositionEvent");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Numeric twin of __hx_getField that covers only the numeric names. bufferedPercent is widened
	 * to double.
	 */
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
			case "duration":
				if (( handleProperties )) {
					return this.get_duration();
				}
				else {
					return this.duration;
				}
			case "bufferedPercent":
				return ((double) (this.bufferedPercent) );
			case "volume":
				return this.get_volume();
			case "playableDuration":
				if (( handleProperties )) {
					return this.get_playableDuration();
				}
				else {
					return this.playableDuration;
				}
			case "position":
				if (( handleProperties )) {
					return this.get_position();
				}
				else {
					return this.position;
				}
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	/**
	 * dynargs carries positional arguments. Non-void methods return their result at once, and void
	 * ones break out and yield null below. For load and seek, the last argument is passed on
	 * unconverted so that null still means omitted.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs) {
		// cleared once a void method of this class has handled the call
		boolean callSuper = true;
		switch (field) {
			case "onPreparedEvent":
				callSuper = false;
				this.onPreparedEvent();
				break;
			case "onClickEvent":
				callSuper = false;
				this.onClickEvent();
				break;
			case "get_position":
				return this.get_position();
			case "set_volume":
				return this.set_volume(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			case "isPlayerReadyToPlay":
				return this.isPlayerReadyToPlay();
			case "onPausedEvent":
				callSuper = false;
				this.onPausedEvent();
				break;
			case "setVisible":
				callSuper = false;
				this.setVisible(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "onSeekedEvent":
				callSuper = false;
				this.onSeekedEvent(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "onWaitingEvent":
				callSuper = false;
				this.onWaitingEvent(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "removeListener":
				callSuper = false;
				this.removeListener(((IPlayerListener) (dynargs.__get(0)) ));
				break;
			case "get_url":
				return this.get_url();
			case "onBufferedEvent":
				callSuper = false;
				this.onBufferedEvent(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "onEndedEvent":
				callSuper = false;
				this.onEndedEvent();
				break;
			case "load":
				return this.load(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), dynargs.__get(2));
			case "play":
				callSuper = false;
				this.play();
				break;
			case "seek":
				callSuper = false;
				this.seek(haxe.lang.Runtime.toDouble(dynargs.__get(0)), dynargs.__get(1));
				break;
			case "stop":
				callSuper = false;
				this.stop();
				break;
			case "pause":
				callSuper = false;
				this.pause();
				break;
			case "reset":
				callSuper = false;
				this.reset();
				break;
			case "addListener":
				callSuper = false;
				this.addListener(((IPlayerListener) (dynargs.__get(0)) ));
				break;
			case "get_duration":
				return this.get_duration();
			case "onErrorEvent":
				callSuper = false;
				this.onErrorEvent(haxe.lang.Runtime.toString(dynargs.__get(0)), dynargs.__get(1));
				break;
			case "onDurationEvent":
				callSuper = false;
				this.onDurationEvent(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "get_playableDuration":
				return this.get_playableDuration();
			case "onPinchToZoomEvent":
				callSuper = false;
				this.onPinchToZoomEvent(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "get_volume":
				return this.get_volume();
			case "onLoadEvent":
				callSuper = false;
				this.onLoadEvent(haxe.lang.Runtime.toString(dynargs.__get(0)), dynargs.__get(1));
				break;
			case "onPlayingEvent":
				callSuper = false;
				this.onPlayingEvent();
				break;
			case "onVolumeChangedEvent":
				callSuper = false;
				this.onVolumeChangedEvent(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			case "onPositionEvent":
				callSuper = false;
				this.onPositionEvent(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			default:
				break;
		}
		return callSuper ? super.__hx_invokeField(field, dynargs) : null;
	}

	/**
	 * Lists "volume" alongside the real fields because reflection treats it as a property. The
	 * superclass then appends its own names after these.
	 */
	@Override public void __hx_getFields(Array<java.lang.String> baseArr) {
		baseArr.push("listeners");
		baseArr.push("url");
		baseArr.push("volume");
		baseArr.push("playableDuration");
		baseArr.push("duration");
		baseArr.push("position");
		baseArr.push("bufferedPercent");
		super.__hx_getFields(baseArr);
	}

}
