/*
 * Builds the Android player-controls layer over a root view: the top and bottom bars, a title
 * label, fullscreen, share and close buttons, and a timeline. Construction installs shared default
 * callbacks, wraps each child view in a LogicalView, registers the fullscreen, title, share and
 * close views as subviews so getView(id) can find them, and registers itself as the timeline's
 * listener. Timeline touches drive the inSeek flag, which gates the touch state that setDown
 * passes to the timeline and player. The __hx_ methods give the Haxe runtime lookup by name for
 * fields, properties and methods.
 */
package xplayer.android.view;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;

import tv.wat.playersdk.R;
import tv.wat.playersdk.haxe.PlayerContainerView;

import xplayer.model.Quality;
import xplayer.view.ATimeline;
import xplayer.view.IControls;
import xplayer.view.ITimelineListener;
import xplayer.view.IView;
import xplayer.view.IViewGroup;
import xplayer.view.LogicalView;
import xplayer.view.LogicalViewGroup;
import xplayer.view.PlayButtonMode;
import xplayer.view.TimelineLogicalViewGroupAndroid;

/**
	Android Controls implementation
**/
public class Controls extends LogicalViewGroup implements ITimelineListener, IControls
{
	/**
	 * LogicalView for the top bar. It is not a registered subview, so only the constructor and
	 * setDown change its visibility.
	 */
	public IView bottomBar;

	/**
	 * Set to Play by the constructor. The setter only stores the value and updates no view.
	 */
	public PlayButtonMode currentPlayMode;

	/**
	 * Last value accepted by setDown. Calls made while inSeek is true leave it unchanged.
	 */
	public boolean down;

	/**
	 * True from a timeline touch-down until touch-up or cancel. While it is set, setDown ignores
	 * its argument.
	 */
	public boolean inSeek;

	/**
	 * Fallback text for the title label: setText shows it when asked to show null or an empty
	 * string.
	 */
	public String mediaTitle;

	/**
	 * Each on* callback starts as a default object that all Controls instances share, and is
	 * replaced by direct assignment or by __hx_setField.
	 */
	public Function onClose;

	public Function onEventClicked;

	public Function onFullscreen;

	public Function onMute;

	public Function onPause;

	public Function onPlay;

	public Function onQuality;

	public Function onReplay;

	/**
	 * Called from onTouchPositionUp with the released position as the first argument.
	 */
	public Function onSeek;

	public Function onSharing;

	public Function onVolume;

	/**
	 * The root view passed to the constructor, cast to PlayerContainerView. It receives setDown
	 * and decides isDisabled.
	 */
	public PlayerContainerView player;

	/**
	 * Timeline over the same root view; this object is its listener, so its touch callbacks arrive
	 * here.
	 */
	public ATimeline timeline;

	/**
	 * LogicalView for the label. setText casts its physical view to TextView, so the label id must
	 * resolve to one.
	 */
	public IView title;

	public IView topBar;

	public Controls(EmptyObject empty)
	{
		// Builds only the bare object. Fields stay null until
		// __hx_ctor_xplayer_android_view_Controls runs on it.
		super(EmptyObject.EMPTY);
	}

	public Controls(View view)
	{
		super(EmptyObject.EMPTY);
		// Full construction: the shared init routine below does all the setup.
		__hx_ctor_xplayer_android_view_Controls(this, view);
	}

	public static void __hx_ctor_xplayer_android_view_Controls(Controls instance, View view)
	{
		// default no-op callbacks, shared singletons
		Controls___hx_ctor_xplayer_android_view_Controls_364__Fun eventClickedFun;
		// Each callback type keeps one instance in its static __hx_current slot. The first
		// Controls creates it and later ones reuse it, so every instance starts with the same
		// default objects.
		if (Controls___hx_ctor_xplayer_android_view_Controls_364__Fun.__hx_current != null)
		{
			eventClickedFun = Controls___hx_ctor_xplayer_android_view_Controls_364__Fun.__hx_current;
		}
		else
		{
			eventClickedFun = new Controls___hx_ctor_xplayer_android_view_Controls_364__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_364__Fun.__hx_current = eventClickedFun;
		}
		instance.onEventClicked = eventClickedFun;

		Controls___hx_ctor_xplayer_android_view_Controls_362__Fun closeFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_362__Fun.__hx_current != null)
		{
			closeFun = Controls___hx_ctor_xplayer_android_view_Controls_362__Fun.__hx_current;
		}
		else
		{
			closeFun = new Controls___hx_ctor_xplayer_android_view_Controls_362__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_362__Fun.__hx_current = closeFun;
		}
		instance.onClose = closeFun;

		Controls___hx_ctor_xplayer_android_view_Controls_361__Fun sharingFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_361__Fun.__hx_current != null)
		{
			sharingFun = Controls___hx_ctor_xplayer_android_view_Controls_361__Fun.__hx_current;
		}
		else
		{
			sharingFun = new Controls___hx_ctor_xplayer_android_view_Controls_361__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_361__Fun.__hx_current = sharingFun;
		}
		instance.onSharing = sharingFun;

		Controls___hx_ctor_xplayer_android_view_Controls_360__Fun seekFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_360__Fun.__hx_current != null)
		{
			seekFun = Controls___hx_ctor_xplayer_android_view_Controls_360__Fun.__hx_current;
		}
		else
		{
			seekFun = new Controls___hx_ctor_xplayer_android_view_Controls_360__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_360__Fun.__hx_current = seekFun;
		}
		instance.onSeek = seekFun;

		Controls___hx_ctor_xplayer_android_view_Controls_359__Fun volumeFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_359__Fun.__hx_current != null)
		{
			volumeFun = Controls___hx_ctor_xplayer_android_view_Controls_359__Fun.__hx_current;
		}
		else
		{
			volumeFun = new Controls___hx_ctor_xplayer_android_view_Controls_359__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_359__Fun.__hx_current = volumeFun;
		}
		instance.onVolume = volumeFun;

		Controls___hx_ctor_xplayer_android_view_Controls_358__Fun muteFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_358__Fun.__hx_current != null)
		{
			muteFun = Controls___hx_ctor_xplayer_android_view_Controls_358__Fun.__hx_current;
		}
		else
		{
			muteFun = new Controls___hx_ctor_xplayer_android_view_Controls_358__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_358__Fun.__hx_current = muteFun;
		}
		instance.onMute = muteFun;

		Controls___hx_ctor_xplayer_android_view_Controls_357__Fun qualityFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_357__Fun.__hx_current != null)
		{
			qualityFun = Controls___hx_ctor_xplayer_android_view_Controls_357__Fun.__hx_current;
		}
		else
		{
			qualityFun = new Controls___hx_ctor_xplayer_android_view_Controls_357__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_357__Fun.__hx_current = qualityFun;
		}
		instance.onQuality = qualityFun;

		Controls___hx_ctor_xplayer_android_view_Controls_356__Fun fullscreenFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_356__Fun.__hx_current != null)
		{
			fullscreenFun = Controls___hx_ctor_xplayer_android_view_Controls_356__Fun.__hx_current;
		}
		else
		{
			fullscreenFun = new Controls___hx_ctor_xplayer_android_view_Controls_356__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_356__Fun.__hx_current = fullscreenFun;
		}
		instance.onFullscreen = fullscreenFun;

		Controls___hx_ctor_xplayer_android_view_Controls_355__Fun pauseFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_355__Fun.__hx_current != null)
		{
			pauseFun = Controls___hx_ctor_xplayer_android_view_Controls_355__Fun.__hx_current;
		}
		else
		{
			pauseFun = new Controls___hx_ctor_xplayer_android_view_Controls_355__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_355__Fun.__hx_current = pauseFun;
		}
		instance.onPause = pauseFun;

		Controls___hx_ctor_xplayer_android_view_Controls_354__Fun replayFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_354__Fun.__hx_current != null)
		{
			replayFun = Controls___hx_ctor_xplayer_android_view_Controls_354__Fun.__hx_current;
		}
		else
		{
			replayFun = new Controls___hx_ctor_xplayer_android_view_Controls_354__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_354__Fun.__hx_current = replayFun;
		}
		instance.onReplay = replayFun;

		Controls___hx_ctor_xplayer_android_view_Controls_353__Fun playFun;
		if (Controls___hx_ctor_xplayer_android_view_Controls_353__Fun.__hx_current != null)
		{
			playFun = Controls___hx_ctor_xplayer_android_view_Controls_353__Fun.__hx_current;
		}
		else
		{
			playFun = new Controls___hx_ctor_xplayer_android_view_Controls_353__Fun();
			Controls___hx_ctor_xplayer_android_view_Controls_353__Fun.__hx_current = playFun;
		}
		instance.onPlay = playFun;

		// captured reference for the listener closures
		Array<Controls> instanceRef = new Array<>(new Controls[]{instance});
		// The base LogicalViewGroup constructor runs after the callbacks are assigned and before
		// any subview is added, so addToSubviews below works on an initialised group.
		LogicalViewGroup.__hx_ctor_xplayer_view_LogicalViewGroup(instance, null, null, null);
		// The view must be a PlayerContainerView, otherwise this cast throws ClassCastException.
		instance.player = (PlayerContainerView) view;

		// These ids must exist in the inflated layout and name ImageButtons, otherwise the casts
		// fail or null physical views are wrapped.
		ImageButton fsView = (ImageButton) view.findViewById(R.id.wat_player_controls_fullscreen);
		ImageButton shareView = (ImageButton) view.findViewById(R.id.wat_player_share_button);
		ImageButton closeView = (ImageButton) view.findViewById(R.id.wat_player_close_button);
		instance.topBar = new LogicalView(R.id.wat_player_top_bar, (View) view.findViewById(R.id.wat_player_top_bar),
				(Object) null, (Object) null, (Object) null, (LogicalViewGroup) null);
		instance.bottomBar = new LogicalView(R.id.wat_player_bottom_bar, (View) view.findViewById(R.id.wat_player_bottom_bar),
				(Object) null, (Object) null, (Object) null, (LogicalViewGroup) null);
		instance.title = new LogicalView(R.id.wat_player_controls_label, (View) view.findViewById(R.id.wat_player_controls_label),
				(Object) null, (Object) null, (Object) null, (LogicalViewGroup) null);

		// Both bars start hidden. Later calls to setDown show or hide them to follow
		// mustShowTopBar and mustShowBottomBar.
		instance.topBar.setVisibleAnimated(false, null);
		instance.bottomBar.setVisibleAnimated(false, null);
		// Registering these children lets getView(id) return them. The click listeners below, and
		// the share, close and fullscreen accessors, rely on this having run first.
		instance.addToSubviews(new LogicalView(R.id.wat_player_controls_fullscreen, (View) fsView,
				(Object) null, (Object) null, (Object) null, (LogicalViewGroup) null));
		instance.addToSubviews(instance.title);
		instance.addToSubviews(new LogicalView(R.id.wat_player_share_button, (View) shareView,
				(Object) null, (Object) null, (Object) null, (LogicalViewGroup) null));
		// Unlike its siblings, the close button's LogicalView gets explicit false, false, true
		// arguments.
		instance.addToSubviews(new LogicalView(R.id.wat_player_close_button, (View) closeView,
				Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(true), (LogicalViewGroup) null));

		instance.timeline = new TimelineLogicalViewGroupAndroid((View) view, (Object) null, (Object) null, (Object) null, (IViewGroup) null);
		// Listener registration must come before any touch, so that onTouchPositionDown, Up and
		// Cancelled keep inSeek in step.
		instance.timeline.addListener(instance);
		instance.timeline.onEventClicked = new Controls___hx_ctor_xplayer_android_view_Controls_92__Fun(instanceRef);
		instance.set_currentPlayMode(PlayButtonMode.Play);
		// Click listeners are attached through getView, so they find the same LogicalViews
		// registered above.
		instance.getView(R.id.wat_player_controls_fullscreen)
				.setOnClickListener(new Controls___hx_ctor_xplayer_android_view_Controls_96__Fun(instanceRef));
		instance.getView(R.id.wat_player_share_button)
				.setOnClickListener(new Controls___hx_ctor_xplayer_android_view_Controls_98__Fun(instanceRef));
		instance.getView(R.id.wat_player_close_button)
				.setOnClickListener(new Controls___hx_ctor_xplayer_android_view_Controls_99__Fun(instanceRef));
	}

	/**
	 * Runtime factory that builds an object without running the init routine.
	 */
	public static Object __hx_createEmpty()
	{
		return new Controls(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr)
	{
		// Runtime factory whose first argument must be the root View.
		return new Controls((View) arr.__get(0));
	}

	@Override
	public void setVolume(double value)
	{
	}

	@Override
	public void setMute(boolean value)
	{
	}

	@Override
	public void setQuality(Quality value)
	{
	}

	@Override
	public void setQualityDisabled(boolean value)
	{
	}

	@Override
	public void setVolumeDisabled(boolean value)
	{
	}

	/**
	 * Shows the fullscreen button when value is false and hides it when value is true.
	 */
	@Override
	public void setFullscreenDisabled(boolean value)
	{
		IView v = getView(R.id.wat_player_controls_fullscreen);
		v.setVisibleAnimated(!value, null);
	}

	@Override
	public void setFullscreenON(boolean value)
	{
		// Reads the button's physicalView field by name and casts it to ImageButton. true shows
		// the contract icon and false the expand icon.
		ImageButton button = (ImageButton) (View) haxe.lang.Runtime.getField(getView(R.id.wat_player_controls_fullscreen), "physicalView", true);
		if (value)
		{
			button.setImageResource(R.drawable.button_fullscreen_contract);
		}
		else
		{
			button.setImageResource(R.drawable.button_fullscreen_expand);
		}
	}

	@Override
	public void setLinearAdsRemaining(double value)
	{
		// Chooses the label text from the seconds left. For 3.7, floor gives 3 and the plural
		// countdown with 3. For 1.5 the singular one-second text is used. For 0.4 the loading text
		// is used. A negative value passes null, so setText falls back to the media title.
		if (value >= 0.0)
		{
			String text;
			if (value >= 2.0)
			{
				text = "Votre vid\u00e9o dans " + (int) Math.floor(value) + " secondes...";
			}
			else if (value >= 1.0)
			{
				text = "Votre vid\u00e9o dans 1 seconde...";
			}
			else
			{
				text = "Chargement...";
			}

			this.setText(text);
		}
		else
		{
			this.setText(null);
		}
	}

	@Override
	public void setDisabled(boolean value)
	{
		// Sets the inherited available flag, which mustShowTopBar reports. The bars only change at
		// the next setDown.
		this.set_available(!value);
	}

	@Override
	public boolean isDisabled()
	{
		// Reports disabled exactly when the player container's visibility is GONE. It does not
		// read the available flag that setDisabled writes.
		return this.player.getVisibility() == View.GONE;
	}

	public PlayButtonMode set_currentPlayMode(PlayButtonMode value)
	{
		this.currentPlayMode = value;
		return this.currentPlayMode;
	}

	@Override
	public void setText(String string)
	{
		// null becomes an empty string so that both cases take the title fallback below.
		if (string == null)
		{
			string = "";
		}

		TextView label = (TextView) (View) haxe.lang.Runtime.getField(title, "physicalView", true);
		String tmpStr = string;
		// an empty text falls back to the media title
		if (haxe.lang.Runtime.valEq(string, "") && !haxe.lang.Runtime.valEq(mediaTitle, "") && mediaTitle != null)
		{
			tmpStr = mediaTitle;
		}

		// The text is parsed as HTML, so markup in a title or message is rendered rather than
		// shown literally.
		label.setText(Html.fromHtml(haxe.lang.Runtime.toString(tmpStr)));
	}

	public void setDown(boolean value)
	{
		// The bars are refreshed on every call, even during a seek. The top bar follows available
		// and the bottom bar follows the timeline's visibility.
		this.topBar.setVisibleAnimated(this.mustShowTopBar(), null);
		this.bottomBar.setVisibleAnimated(this.mustShowBottomBar(), null);
		// During a drag the touch state is frozen, so the timeline's down state and seek enabling
		// stay as they were when the drag began.
		if (!this.inSeek)
		{
			this.down = value;
			this.timeline.set_isDown(value);
			this.player.setDown(value);
			// Seeking is enabled only while not down.
			this.timeline.set_seekEnabled(!value);
		}
	}

	public boolean mustShowBottomBar()
	{
		// The bottom bar is shown exactly when the timeline is visible.
		return this.timeline.visible;
	}

	public boolean mustShowTopBar()
	{
		return this.available;
	}

	public boolean get_timelineHidden()
	{
		return !this.timeline.visible;
	}

	public boolean set_timelineHidden(boolean value)
	{
		// Both visibility and availability follow the flag. The return value is the timeline's
		// visible field after the call, not the argument.
		this.timeline.setVisibleAnimated(!value, null);
		this.timeline.set_available(!value);
		return this.timeline.visible;
	}

	public boolean get_titleHidden()
	{
		// The visible field is read by name through the runtime and converted to boolean.
		return !haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(title, "visible", true));
	}

	/**
	 * Only visibility changes, and the argument is returned.
	 */
	public boolean set_titleHidden(boolean value)
	{
		title.setVisibleAnimated(!value, null);
		return value;
	}

	public boolean set_sharingEnabled(boolean value)
	{
		IView v = getView(R.id.wat_player_share_button);
		// set_available is called by name, then visibility is matched, so after this call
		// available and visible both equal value.
		haxe.lang.Runtime.callField(v, "set_available", new Array(new Object[]{Boolean.valueOf(value)}));
		v.setVisibleAnimated(value, null);
		return value;
	}

	public boolean get_sharingEnabled()
	{
		// Reports availability, while get_sharingHidden reports visibility. The two can differ
		// after set_sharingHidden, which changes only visibility.
		return haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(getView(R.id.wat_player_share_button), "available", true));
	}

	public boolean set_closeButtonEnabled(boolean value)
	{
		IView v = getView(R.id.wat_player_close_button);
		// Same pattern as sharing: availability by name first, then visibility.
		haxe.lang.Runtime.callField(v, "set_available", new Array(new Object[]{Boolean.valueOf(value)}));
		v.setVisibleAnimated(value, null);
		return value;
	}

	public boolean get_closeButtonEnabled()
	{
		return haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(getView(R.id.wat_player_close_button), "available", true));
	}

	public boolean get_sharingHidden()
	{
		return !haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(getView(R.id.wat_player_share_button), "visible", true));
	}

	public boolean set_sharingHidden(boolean value)
	{
		// Changes visibility only; availability is left as set_sharingEnabled left it.
		getView(R.id.wat_player_share_button).setVisibleAnimated(!value, null);
		return value;
	}

	@Override
	public void setBuffered(double value)
	{
		this.timeline.set_buffered(value);
	}

	@Override
	public void setDuration(double value)
	{
		// A new duration also moves the timeline back to position 0.
		this.timeline.set_duration(value);
		this.timeline.setPosition(0.0);
	}

	@Override
	public void setNextAdPosition(double value)
	{
		this.timeline.set_nextAdPosition(value);
	}

	@Override
	public void setPosition(double value)
	{
		// Clearing the text first replaces any ad countdown with the media title on each position
		// update.
		this.setText(null);
		this.timeline.setPosition(value);
	}

	@Override
	public void onDuration(double val)
	{
	}

	@Override
	public void onPosition(double val)
	{
	}

	@Override
	public void onTouchPositionDown(double val)
	{
		// From here until touch-up or cancel, setDown leaves down, timeline and player unchanged.
		this.inSeek = true;
	}

	@Override
	public void onTouchPositionUp(double val)
	{
		// The seek callback gets the released position and the runtime's undefined marker as its
		// second argument. If it throws, inSeek stays true and setDown keeps ignoring its
		// argument.
		this.onSeek.__hx_invoke1_o(val, haxe.lang.Runtime.undefined);
		this.inSeek = false;
	}

	@Override
	public void onTouchPositionCancelled()
	{
		// A cancelled drag clears the flag without calling onSeek, so no seek is requested.
		this.inSeek = false;
	}

	@Override
	public void onNewLayout(double pixelWidth)
	{
	}

	public void fullScreenButtonHasBeenClicked()
	{
		// Invokes onFullscreen with no arguments.
		this.onFullscreen.__hx_invoke0_o();
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// Plain fields are assigned directly. Property names (closeButtonEnabled, sharingEnabled,
		// sharingHidden, timelineHidden, titleHidden) go through their setters so the views change
		// too. Every branch returns the value passed in, not the setter's result.
		switch (field)
		{
			case "onEventClicked":
				this.onEventClicked = (Function) value;
				return value;

			case "onClose":
				this.onClose = (Function) value;
				return value;

			case "closeButtonEnabled":
				this.set_closeButtonEnabled(haxe.lang.Runtime.toBool(value));
				return value;

			case "onSharing":
				this.onSharing = (Function) value;
				return value;

			case "sharingEnabled":
				this.set_sharingEnabled(haxe.lang.Runtime.toBool(value));
				return value;

			case "onSeek":
				this.onSeek = (Function) value;
				return value;

			case "onVolume":
				this.onVolume = (Function) value;
				return value;

			case "onMute":
				this.onMute = (Function) value;
				return value;

			case "onQuality":
				this.onQuality = (Function) value;
				return value;

			case "onFullscreen":
				this.onFullscreen = (Function) value;
				return value;

			case "onPause":
				this.onPause = (Function) value;
				return value;

			case "onReplay":
				this.onReplay = (Function) value;
				return value;

			case "onPlay":
				this.onPlay = (Function) value;
				return value;

			case "mediaTitle":
				this.mediaTitle = haxe.lang.Runtime.toString(value);
				return value;

			case "sharingHidden":
				this.set_sharingHidden(haxe.lang.Runtime.toBool(value));
				return value;

			case "timelineHidden":
				this.set_timelineHidden(haxe.lang.Runtime.toBool(value));
				return value;

			case "timeline":
				this.timeline = (ATimeline) value;
				return value;

			case "titleHidden":
				this.set_titleHidden(haxe.lang.Runtime.toBool(value));
				return value;

			case "title":
				this.title = (IView) value;
				return value;

			case "bottomBar":
				this.bottomBar = (IView) value;
				return value;

			case "topBar":
				this.topBar = (IView) value;
				return value;

			case "inSeek":
				this.inSeek = haxe.lang.Runtime.toBool(value);
				return value;

			case "down":
				this.down = haxe.lang.Runtime.toBool(value);
				return value;

			case "player":
				this.player = (PlayerContainerView) value;
				return value;

			case "currentPlayMode":
				// currentPlayMode goes through its setter only when the runtime asks for property
				// handling; otherwise the field is written directly.
				if (handleProperties)
				{
					this.set_currentPlayMode((PlayButtonMode) value);
					return value;
				}
				else
				{
					this.currentPlayMode = (PlayButtonMode) value;
					return value;
				}

			default:
				break;
		}
		// Names not handled here, such as available or visible, go to LogicalViewGroup.
		value = super.__hx_setField(field, value, handleProperties);

		return value;
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Fields return their stored value and property names call their getters. Method names
		// return a Closure bound to this and the name, which the runtime later resolves through
		// __hx_invokeField.
		switch (field)
		{
			case "onEventClicked":
				return this.onEventClicked;

			case "onClose":
				return this.onClose;

			case "sharingEnabled":
				return this.get_sharingEnabled();

			case "closeButtonEnabled":
				return this.get_closeButtonEnabled();

			case "set_closeButtonEnabled":
				return new Closure(this, haxe.lang.Runtime.toString("set_closeButtonEnabled"));

			case "get_closeButtonEnabled":
				return new Closure(this, haxe.lang.Runtime.toString("get_closeButtonEnabled"));

			case "onSharing":
				return this.onSharing;

			case "set_sharingEnabled":
				return new Closure(this, haxe.lang.Runtime.toString("set_sharingEnabled"));

			case "get_sharingEnabled":
				return new Closure(this, haxe.lang.Runtime.toString("get_sharingEnabled"));

			case "onSeek":
				return this.onSeek;

			case "onVolume":
				return this.onVolume;

			case "onMute":
				return this.onMute;

			case "onQuality":
				return this.onQuality;

			case "onFullscreen":
				return this.onFullscreen;

			case "onPause":
				return this.onPause;

			case "setPosition":
				return new Closure(this, haxe.lang.Runtime.toString("setPosition"));

			case "onReplay":
				return this.onReplay;

			case "onPlay":
				return this.onPlay;

			case "setDown":
				return new Closure(this, haxe.lang.Runtime.toString("setDown"));

			case "setVolume":
				return new Closure(this, haxe.lang.Runtime.toString("setVolume"));

			case "setBuffered":
				return new Closure(this, haxe.lang.Runtime.toString("setBuffered"));

			case "setLinearAdsRemaining":
				return new Closure(this, haxe.lang.Runtime.toString("setLinearAdsRemaining"));

			case "setFullscreenON":
				return new Closure(this, haxe.lang.Runtime.toString("setFullscreenON"));

			case "onDuration":
				return new Closure(this, haxe.lang.Runtime.toString("onDuration"));

			case "onPosition":
				return new Closure(this, haxe.lang.Runtime.toString("onPosition"));

			case "fullScreenButtonHasBeenClicked":
				return new Closure(this, haxe.lang.Runtime.toString("fullScreenButtonHasBeenClicked"));

			case "onNewLayout":
				return new Closure(this, haxe.lang.Runtime.toString("onNewLayout"));

			case "setFullscreenDisabled":
				return new Closure(this, haxe.lang.Runtime.toString("setFullscreenDisabled"));

			case "setMute":
				return new Closure(this, haxe.lang.Runtime.toString("setMute"));

			case "setQuality":
				return new Closure(this, haxe.lang.Runtime.toString("setQuality"));

			case "onTouchPositionUp":
				return new Closure(this, haxe.lang.Runtime.toString("onTouchPositionUp"));

			case "setDisabled":
				return new Closure(this, haxe.lang.Runtime.toString("setDisabled"));

			case "setQualityDisabled":
				return new Closure(this, haxe.lang.Runtime.toString("setQualityDisabled"));

			case "onTouchPositionCancelled":
				return new Closure(this, haxe.lang.Runtime.toString("onTouchPositionCancelled"));

			case "setVolumeDisabled":
				return new Closure(this, haxe.lang.Runtime.toString("setVolumeDisabled"));

			case "mediaTitle":
				return this.mediaTitle;

			case "set_currentPlayMode":
				return new Closure(this, haxe.lang.Runtime.toString("set_currentPlayMode"));

			case "set_timelineHidden":
				return new Closure(this, haxe.lang.Runtime.toString("set_timelineHidden"));

			case "set_titleHidden":
				return new Closure(this, haxe.lang.Runtime.toString("set_titleHidden"));

			case "setDuration":
				return new Closure(this, haxe.lang.Runtime.toString("setDuration"));

			case "onTouchPositionDown":
				return new Closure(this, haxe.lang.Runtime.toString("onTouchPositionDown"));

			case "setText":
				return new Closure(this, haxe.lang.Runtime.toString("setText"));

			case "set_sharingHidden":
				return new Closure(this, haxe.lang.Runtime.toString("set_sharingHidden"));

			case "sharingHidden":
				return this.get_sharingHidden();

			case "timelineHidden":
				return this.get_timelineHidden();

			case "get_timelineHidden":
				return new Closure(this, haxe.lang.Runtime.toString("get_timelineHidden"));

			case "timeline":
				return this.timeline;

			case "setNextAdPosition":
				return new Closure(this, haxe.lang.Runtime.toString("setNextAdPosition"));

			case "titleHidden":
				return this.get_titleHidden();

			case "get_titleHidden":
				return new Closure(this, haxe.lang.Runtime.toString("get_titleHidden"));

			case "title":
				return this.title;

			case "get_sharingHidden":
				return new Closure(this, haxe.lang.Runtime.toString("get_sharingHidden"));

			case "bottomBar":
				return this.bottomBar;

			case "mustShowBottomBar":
				return new Closure(this, haxe.lang.Runtime.toString("mustShowBottomBar"));

			case "mustShowTopBar":
				return new Closure(this, haxe.lang.Runtime.toString("mustShowTopBar"));

			case "topBar":
				return this.topBar;

			case "inSeek":
				return this.inSeek;

			case "down":
				return this.down;

			case "player":
				return this.player;

			case "currentPlayMode":
				return this.currentPlayMode;

			case "isDisabled":
				return new Closure(this, haxe.lang.Runtime.toString("isDisabled"));

			default:
				break;
		}
		// Unknown names go to the parent, which receives the same throwErrors, isCheck and
		// handleProperties flags.
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "get_closeButtonEnabled":
				return this.get_closeButtonEnabled();

			case "set_closeButtonEnabled":
				return this.set_closeButtonEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));

			case "get_sharingEnabled":
				return this.get_sharingEnabled();

			case "set_sharingEnabled":
				return this.set_sharingEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));

			case "setPosition":
				this.setPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "setDown":
				this.setDown(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;

			case "setVolume":
				this.setVolume(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "setBuffered":
				this.setBuffered(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "setLinearAdsRemaining":
				this.setLinearAdsRemaining(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "setFullscreenON":
				this.setFullscreenON(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;

			case "onDuration":
				this.onDuration(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "onPosition":
				this.onPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "fullScreenButtonHasBeenClicked":
				this.fullScreenButtonHasBeenClicked();
				return null;

			case "onNewLayout":
				this.onNewLayout(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "setFullscreenDisabled":
				this.setFullscreenDisabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;

			case "setMute":
				this.setMute(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;

			case "setQuality":
				this.setQuality((Quality) dynargs.__get(0));
				return null;

			case "onTouchPositionUp":
				this.onTouchPositionUp(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "setDisabled":
				this.setDisabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;

			case "setQualityDisabled":
				this.setQualityDisabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;

			case "onTouchPositionCancelled":
				this.onTouchPositionCancelled();
				return null;

			case "setVolumeDisabled":
				this.setVolumeDisabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;

			case "set_currentPlayMode":
				return this.set_currentPlayMode((PlayButtonMode) dynargs.__get(0));

			case "setDuration":
				this.setDuration(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "onTouchPositionDown":
				this.onTouchPositionDown(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "setText":
				this.setText(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;

			case "set_sharingHidden":
				return this.set_sharingHidden(haxe.lang.Runtime.toBool(dynargs.__get(0)));

			case "get_timelineHidden":
				return this.get_timelineHidden();

			case "set_timelineHidden":
				return this.set_timelineHidden(haxe.lang.Runtime.toBool(dynargs.__get(0)));

			case "setNextAdPosition":
				this.setNextAdPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;

			case "get_titleHidden":
				return this.get_titleHidden();

			case "set_titleHidden":
				return this.set_titleHidden(haxe.lang.Runtime.toBool(dynargs.__get(0)));

			case "get_sharingHidden":
				return this.get_sharingHidden();

			case "mustShowBottomBar":
				return this.mustShowBottomBar();

			case "mustShowTopBar":
				return this.mustShowTopBar();

			case "isDisabled":
				return this.isDisabled();

			default:
				break;
		}
		// Methods not listed here, including the inherited ones, are dispatched by the parent.
		return super.__hx_invokeField(field, dynargs);
	}

	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Lists the instance fields and property names; method names are not listed. The parent
		// then appends its own names to the same array.
		baseArr.push("onEventClicked");
		baseArr.push("onClose");
		baseArr.push("onSharing");
		baseArr.push("onSeek");
		baseArr.push("onVolume");
		baseArr.push("onMute");
		baseArr.push("onQuality");
		baseArr.push("onFullscreen");
		baseArr.push("onPause");
		baseArr.push("onReplay");
		baseArr.push("onPlay");
		baseArr.push("mediaTitle");
		baseArr.push("inSeek");
		baseArr.push("timeline");
		baseArr.push("title");
		baseArr.push("bottomBar");
		baseArr.push("topBar");
		baseArr.push("titleHidden");
		baseArr.push("closeButtonEnabled");
		baseArr.push("sharingEnabled");
		baseArr.push("sharingHidden");
		baseArr.push("timelineHidden");
		baseArr.push("currentPlayMode");
		baseArr.push("down");
		baseArr.push("player");
		super.__hx_getFields(baseArr);
	}
}
