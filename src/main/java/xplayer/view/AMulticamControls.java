/*
 * Base multicam control bar. It holds a match, a selected camera, an event index (-1 for live) and
 * live and tutorial flags, and turns that state into calls on hook methods whose bodies here are
 * empty, for platform subclasses to override: camera count, current index, thumbnails, teaser mode
 * and the mosaic button. Property setters store a changed value and run updateUI, which refreshes
 * the replay tag, camera label, thumbnails and event information in that order, then sets the
 * mosaic button. The __hx_ methods route name-based field reads, writes and calls to these
 * members, use the setters only when property handling is requested, and pass unknown names to
 * LogicalViewGroup.
 */
package xplayer.view;

import _Array.ArrayIterator;

import android.view.View;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Date;

import xplayer.model.Match;
import xplayer.model.MatchEvent;
import xplayer.model.MatchImageURLs;
import xplayer.model.MatchStream;

public class AMulticamControls extends LogicalViewGroup
{
	/**
	 * Selected camera index, passed unchanged to setCurrentCameraIndex on each label refresh;
	 * nothing here clamps it to the camera count.
	 */
	public int currentCam;
	/**
	 * -1 selects live mode, and 0 and above select an entry of match.events. An index at or past
	 * the events length gives a camera count of 1, clears all six thumbnails and disables the
	 * mosaic button. Values below -1 get live thumbnails but a count of 1.
	 */
	public int eventIndex;
	/**
	 * Read by onClick to request the opposite state; this class writes it only at construction and
	 * through __hx_setField, not from showCameraList.
	 */
	public boolean isCamListOpened;
	/**
	 * A change triggers updateUI, but the refresh code here picks live or event mode from
	 * eventIndex, not from this flag.
	 */
	public boolean isLive;
	public boolean isMulticamTutorialDisplayed;
	/**
	 * Set true whenever showTutorial shows the tutorial, and while true it blocks every later
	 * showTutorial change; in this class only __hx_setField can clear it.
	 */
	public boolean isTutorialPending;
	/**
	 * Thumbnail source for slot 0 (the mosaic) in live mode; assigning it does not refresh the
	 * list by itself.
	 */
	public String livePosterURL;
	/**
	 * Source of streams and events for every refresh; each read checks it and its arrays for null
	 * first.
	 */
	public Match match;
	/**
	 * When false, updateUI leaves the mosaic button state untouched instead of enabling or
	 * disabling it.
	 */
	public boolean mosaicButtonVisible;
	/**
	 * Default is a shared one-argument no-op; nothing in this class invokes it.
	 */
	public Function onCamSelection;
	/**
	 * Default is a shared zero-argument no-op; nothing in this class invokes it.
	 */
	public Function onMulticamShown;
	/**
	 * Invoked with no arguments after each accepted showTutorial change.
	 */
	public Function onMulticamTutorialShown;

	/**
	 * Builds the object without running the initializer, so fields keep Java defaults (eventIndex
	 * 0 rather than -1, callbacks null); __hx_createEmpty uses it.
	 */
	public AMulticamControls(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}

	/**
	 * Chains the empty parent constructor, then runs the static initializer below, which does the
	 * real setup.
	 */
	public AMulticamControls(Object name, View parent, Array<IView> children)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_xplayer_view_AMulticamControls(this, name, parent, children);
	}

	/**
	 * Parent initialization runs first. The defaults are then written straight to fields, not
	 * through setters, so no updateUI and no hook call happens during construction.
	 */
	public static void __hx_ctor_xplayer_view_AMulticamControls(AMulticamControls self, Object name, View parent,
			Array<IView> children)
	{
		LogicalViewGroup.__hx_ctor_xplayer_view_LogicalViewGroup(self, name, parent, children);

		// Default callbacks are shared singletons
		AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_243__Fun shownCallback;
		// The first construction creates and caches each default callback, and later ones receive
		// the same objects, so controls built this way share them until a field is reassigned.
		if (AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_243__Fun.__hx_current != null)
		{
			shownCallback = AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_243__Fun.__hx_current;
		}
		else
		{
			shownCallback = new AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_243__Fun();
			AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_243__Fun.__hx_current = shownCallback;
		}
		self.onMulticamShown = shownCallback;

		AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_242__Fun tutorialShownCallback;
		if (AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_242__Fun.__hx_current != null)
		{
			tutorialShownCallback = AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_242__Fun.__hx_current;
		}
		else
		{
			tutorialShownCallback = new AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_242__Fun();
			AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_242__Fun.__hx_current = tutorialShownCallback;
		}
		self.onMulticamTutorialShown = tutorialShownCallback;

		AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_241__Fun camSelectionCallback;
		if (AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_241__Fun.__hx_current != null)
		{
			camSelectionCallback = AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_241__Fun.__hx_current;
		}
		else
		{
			camSelectionCallback = new AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_241__Fun();
			AMulticamControls___hx_ctor_xplayer_view_AMulticamControls_241__Fun.__hx_current = camSelectionCallback;
		}
		self.onCamSelection = camSelectionCallback;

		self.mosaicButtonVisible = true;
		self.livePosterURL = "";
		self.isMulticamTutorialDisplayed = false;
		self.isCamListOpened = false;
		self.isLive = true;
		self.eventIndex = -1; // -1 means live
	}

	/**
	 * Creates an uninitialized instance, as the empty constructor describes.
	 */
	public static Object __hx_createEmpty()
	{
		return new AMulticamControls(EmptyObject.EMPTY);
	}

	/**
	 * Expects the name, parent view and children at positions 0, 1 and 2.
	 */
	public static Object __hx_create(Array arr)
	{
		return new AMulticamControls(arr.__get(0), (View) arr.__get(1), (Array) arr.__get(2));
	}

	/**
	 * Unlike the other setters, this one refreshes even when the same match is passed again, so
	 * reassigning a match whose data changed redraws the controls.
	 */
	public Match set_match(Match value)
	{
		this.match = value;

		updateUI();
		return value;
	}

	/**
	 * Refreshes only on change: setting 2 when currentCam is already 2 does nothing. Returns the
	 * stored value.
	 */
	public int set_currentCam(int value)
	{
		if (currentCam != value)
		{
			currentCam = value;

			updateUI();
		}
		return currentCam;
	}

	/**
	 * Same change check as set_currentCam; moving from -1 to 0 switches the refresh from live
	 * streams to the first event.
	 */
	public int set_eventIndex(int value)
	{
		if (eventIndex != value)
		{
			eventIndex = value;
			updateUI();
		}
		return eventIndex;
	}

	public boolean set_isLive(boolean value)
	{
		if (isLive != value)
		{
			isLive = value;
			updateUI();
		}
		return isLive;
	}

	/**
	 * A change is accepted only when the value differs from the displayed state and no tutorial is
	 * pending, and the pending flag then follows the value. Starting from false/false,
	 * showTutorial(true) shows the tutorial and notifies; a later showTutorial(false) is ignored
	 * while pending stays true. Returns the argument, not the resulting state.
	 */
	public boolean showTutorial(boolean value)
	{
		if (isMulticamTutorialDisplayed != value && !isTutorialPending)
		{
			isMulticamTutorialDisplayed = value;
			isTutorialPending = value;

			showTutorialInternal(value);
			onMulticamTutorialShown.__hx_invoke0_o();
		}
		return value;
	}

	public void showTutorialInternal(boolean value)
	{
		// Overridden by platform views
	}

	/**
	 * Called after every accepted property change and by setVisibleAnimated. Each step recomputes
	 * from the current fields, so repeat calls produce the same result.
	 */
	public void updateUI()
	{
		updateReplayTag();
		updateCurrentCamLabel();
		updateCamListThumbnails();
		updateEventInformation();

		if (mosaicButtonVisible)
		{
			// Enabled only in live mode with at least five streams: 5 or 6 streams enable it,
			// while 4 streams, any event index, or a missing match or stream list disable it.
			if (eventIndex == -1 && match != null && match.streams != null && match.streams.length >= 5)
			{
				setMosaiqueButtonEnabled(true);
			}
			else
			{
				setMosaiqueButtonEnabled(false);
			}
		}
	}

	public void updateReplayTag()
	{

	}

	/**
	 * In live mode, streams are capped at 5 plus one for the mosaic, so 3 streams give 4 and 8
	 * give 6. For an event, its stream count is capped at 6, so 0 streams give 0. With no usable
	 * match or event the count stays 1.
	 */
	public void updateCurrentCamLabel()
	{
		int camCount = 1;

		if (eventIndex == -1 && match != null && match.streams != null)
		{
			// Mosaic plus at most 5 images in the cam list
			int streamCount;
			if (match.streams.length > 5)
			{
				streamCount = 5;
			}
			else
			{
				streamCount = match.streams.length;
			}
			camCount = streamCount + 1;
		}

		// Cannot overlap the live branch above because it needs eventIndex above -1; an index past
		// the end leaves the default count.
		if (eventIndex > -1 && match != null && match.events != null && eventIndex < match.events.length)
		{
			MatchEvent event = match.events.__get(eventIndex);

			if (event != null && event.streams != null)
			{
				// We cannot display more than 6 images in the cam list
				if (event.streams.length > 6)
				{
					camCount = 6;
				}
				else
				{
					camCount = event.streams.length;
				}
			}
		}

		// The count goes out before the index, and currentCam is sent as is even if it exceeds the
		// count.
		setCameraCount(camCount);
		setCurrentCameraIndex(currentCam);
	}

	/**
	 * Fills up to six slots. Live mode uses slot 0 for livePosterURL and slots 1 to 5 for the
	 * first streams; an event uses slots 0 to 5 for its streams. For example, live with 2 streams
	 * fills slots 0 to 2 and clears 3 to 5, and an event with 8 streams fills all six and clears
	 * none.
	 */
	public void updateCamListThumbnails()
	{
		int currentItem = 0;

		if (eventIndex < 0)
		{
			// Live

			// Mosaic
			setThumbnailURL(0, livePosterURL);
			currentItem = 1;

			// Cam
			if (match != null && match.streams != null && match.streams.length > 0)
			{
				// hasNext and next are looked up by name through the runtime; hasNext is tested
				// before the slot cap, and next runs only when both hold.
				ArrayIterator iterator = new ArrayIterator<>(match.streams);
				// We cannot display more than 5 cameras in the cam list
				for (; haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField((Object) iterator, "hasNext", (Array) null))
						&& currentItem < 6; currentItem++)
				{
					MatchStream stream = (MatchStream) haxe.lang.Runtime.callField((Object) iterator, "next", (Array) null);
					// A null availability counts as already available.
					Date availability = stream.availability;

					// A stream that is not available yet is shown as a teaser
					boolean isTeaser = availability != null
							&& availability.date.getTime() / 1000.0 > Date.now().date.getTime() / 1000.0;

					// Times are compared in seconds derived from Date.getTime milliseconds. A
					// stream due 90 seconds from now is a teaser, and its slot gets that start
					// time in seconds instead of an image.
					if (isTeaser)
					{
						setThumbnailTeaserMode(currentItem, availability.date.getTime() / 1000.0);
					}
					else
					{
						setThumbnailURL(currentItem, stream.image.smallURL);
					}
				}
			}
		}
		else if (match != null && match.events != null && match.events.length > eventIndex)
		{
			// Highlights
			MatchEvent event = match.events.__get(eventIndex);

			// A null or empty stream list leaves currentItem at 0, so the loop below clears all
			// six slots; event streams get image URLs with no availability check.
			if (event != null && event.streams != null && event.streams.length > 0)
			{
				ArrayIterator iterator = new ArrayIterator<>(event.streams);
				for (; haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField((Object) iterator, "hasNext", (Array) null))
						&& currentItem < 6; currentItem++)
				{
					MatchStream stream = (MatchStream) haxe.lang.Runtime.callField((Object) iterator, "next", (Array) null);
					setThumbnailURL(currentItem, stream.image.smallURL);
				}
			}
		}

		// Clear remains if there's empty thumbnails
		for (int i = currentItem; i < 6; i++)
		{
			clearThumbnail(i);
		}
	}

	/**
	 * Requests the opposite of the stored flag and always animates; this method itself does not
	 * change isCamListOpened.
	 */
	public void onClick()
	{
		showCameraList(!isCamListOpened, true);
	}

	public void updateEventInformation()
	{

	}

	/**
	 * Called by updateUI only while mosaicButtonVisible is true.
	 */
	public void setMosaiqueButtonEnabled(boolean enabled)
	{

	}

	public void showCameraList(boolean show, boolean animated)
	{
		// Overridden by platform views
	}

	/**
	 * Receives a value from 0 to 6 from updateCurrentCamLabel.
	 */
	public void setCameraCount(int count)
	{

	}

	public void setCurrentCameraIndex(int index)
	{

	}

	/**
	 * Called with slot indices 0 to 5.
	 */
	public void setThumbnailURL(int index, String URL)
	{

	}

	/**
	 * Called for every slot from the first unfilled one through 5.
	 */
	public void clearThumbnail(int index)
	{

	}

	/**
	 * availability is the start time in seconds since the epoch and may be fractional.
	 */
	public void setThumbnailTeaserMode(int index, double availability)
	{

	}

	/**
	 * Stores the flag without refreshing; it takes effect on the next updateUI.
	 */
	public void setMosaicButtonVisible(boolean visible)
	{
		mosaicButtonVisible = visible;
	}

	/**
	 * Every call, showing or hiding, ends with a full updateUI.
	 */
	@Override
	public void setVisibleAnimated(boolean visible, Object animated)
	{
		// Always shown without animation
		super.setVisibleAnimated(visible, false);

		updateUI();
	}

	/**
	 * Empty here, and nothing in this class calls it.
	 */
	public void setParameters(MatchImageURLs multicamURLs, MatchImageURLs sponsorURLs)
	{

	}

	/**
	 * Numeric path for the two int properties; the double is cast to int, so 2.7 becomes 2. With
	 * handleProperties the setter runs and refreshes on change; otherwise the field is written
	 * with no refresh.
	 */
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "currentCam":
				if (handleProperties)
				{
					set_currentCam((int) value);
					return value;
				}
				currentCam = (int) value;
				return value;
			case "eventIndex":
				if (handleProperties)
				{
					set_eventIndex((int) value);
					return value;
				}
				eventIndex = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	/**
	 * Only match, currentCam, eventIndex and isLive honour handleProperties; every other field is
	 * written directly with no refresh. The incoming value is returned, not the stored one.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "onMulticamShown":
				onMulticamShown = (Function) value;
				return value;
			case "isCamListOpened":
				isCamListOpened = haxe.lang.Runtime.toBool(value);
				return value;
			case "onMulticamTutorialShown":
				onMulticamTutorialShown = (Function) value;
				return value;
			case "livePosterURL":
				livePosterURL = haxe.lang.Runtime.toString(value);
				return value;
			case "isLive":
				if (handleProperties)
				{
					set_isLive(haxe.lang.Runtime.toBool(value));
					return value;
				}
				isLive = haxe.lang.Runtime.toBool(value);
				return value;
			case "currentCam":
				if (handleProperties)
				{
					set_currentCam(haxe.lang.Runtime.toInt(value));
					return value;
				}
				currentCam = haxe.lang.Runtime.toInt(value);
				return value;
			case "onCamSelection":
				onCamSelection = (Function) value;
				return value;
			case "match":
				if (handleProperties)
				{
					set_match((Match) value);
					return value;
				}
				this.match = (Match) value;
				return value;
			case "eventIndex":
				if (handleProperties)
				{
					set_eventIndex(haxe.lang.Runtime.toInt(value));
					return value;
				}
				eventIndex = haxe.lang.Runtime.toInt(value);
				return value;
			case "isTutorialPending":
				isTutorialPending = haxe.lang.Runtime.toBool(value);
				return value;
			case "mosaicButtonVisible":
				mosaicButtonVisible = haxe.lang.Runtime.toBool(value);
				return value;
			case "isMulticamTutorialDisplayed":
				isMulticamTutorialDisplayed = haxe.lang.Runtime.toBool(value);
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Fields return their current values, boxed for primitives, and methods return a new Closure
	 * bound to this on each lookup. handleProperties is not consulted, so properties are read
	 * straight from their fields.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "setThumbnailURL":
				return new Closure(this, "setThumbnailURL");
			case "set_eventIndex":
				return new Closure(this, "set_eventIndex");
			case "onMulticamShown":
				return onMulticamShown;
			case "isCamListOpened":
				return isCamListOpened;
			case "onMulticamTutorialShown":
				return onMulticamTutorialShown;
			case "set_isLive":
				return new Closure(this, "set_isLive");
			case "onClick":
				return new Closure(this, "onClick");
			case "updateCurrentCamLabel":
				return new Closure(this, "updateCurrentCamLabel");
			case "livePosterURL":
				return livePosterURL;
			case "isLive":
				return isLive;
			case "currentCam":
				return currentCam;
			case "showTutorial":
				return new Closure(this, "showTutorial");
			case "setVisibleAnimated":
				return new Closure(this, "setVisibleAnimated");
			case "setThumbnailTeaserMode":
				return new Closure(this, "setThumbnailTeaserMode");
			case "showCameraList":
				return new Closure(this, "showCameraList");
			case "updateCamListThumbnails":
				return new Closure(this, "updateCamListThumbnails");
			case "setCameraCount":
				return new Closure(this, "setCameraCount");
			case "onCamSelection":
				return onCamSelection;
			case "showTutorialInternal":
				return new Closure(this, "showTutorialInternal");
			case "setMosaicButtonVisible":
				return new Closure(this, "setMosaicButtonVisible");
			case "setCurrentCameraIndex":
				return new Closure(this, "setCurrentCameraIndex");
			case "clearThumbnail":
				return new Closure(this, "clearThumbnail");
			case "match":
				return match;
			case "set_currentCam":
				return new Closure(this, "set_currentCam");
			case "updateReplayTag":
				return new Closure(this, "updateReplayTag");
			case "set_match":
				return new Closure(this, "set_match");
			case "setParameters":
				return new Closure(this, "setParameters");
			case "eventIndex":
				return eventIndex;
			case "isTutorialPending":
				return isTutorialPending;
			case "mosaicButtonVisible":
				return mosaicButtonVisible;
			case "updateUI":
				return new Closure(this, "updateUI");
			case "updateEventInformation":
				return new Closure(this, "updateEventInformation");
			case "setMosaiqueButtonEnabled":
				return new Closure(this, "setMosaiqueButtonEnabled");
			case "isMulticamTutorialDisplayed":
				return isMulticamTutorialDisplayed;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * The int properties are returned widened to double.
	 */
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "currentCam":
				return currentCam;
			case "eventIndex":
				return eventIndex;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	/**
	 * Arguments are taken from dynargs by position and converted by the runtime. Void methods
	 * return null, while the setters and showTutorial return their results. setVisibleAnimated
	 * goes through Runtime.slowCallField instead of a direct call.
	 */
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "setThumbnailURL":
				setThumbnailURL(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
				return null;
			case "set_eventIndex":
				return set_eventIndex(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			case "set_isLive":
				return set_isLive(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "onClick":
				onClick();
				return null;
			case "updateCurrentCamLabel":
				updateCurrentCamLabel();
				return null;
			case "showTutorial":
				return showTutorial(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "setVisibleAnimated":
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			case "setThumbnailTeaserMode":
				setThumbnailTeaserMode(haxe.lang.Runtime.toInt(dynargs.__get(0)),
						haxe.lang.Runtime.toDouble(dynargs.__get(1)));
				return null;
			case "showCameraList":
				showCameraList(haxe.lang.Runtime.toBool(dynargs.__get(0)), haxe.lang.Runtime.toBool(dynargs.__get(1)));
				return null;
			case "updateCamListThumbnails":
				updateCamListThumbnails();
				return null;
			case "setCameraCount":
				setCameraCount(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				return null;
			case "showTutorialInternal":
				showTutorialInternal(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;
			case "setMosaicButtonVisible":
				setMosaicButtonVisible(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;
			case "setCurrentCameraIndex":
				setCurrentCameraIndex(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				return null;
			case "clearThumbnail":
				clearThumbnail(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				return null;
			case "set_currentCam":
				return set_currentCam(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			case "updateReplayTag":
				updateReplayTag();
				return null;
			case "set_match":
				return set_match((Match) dynargs.__get(0));
			case "setParameters":
				setParameters((MatchImageURLs) dynargs.__get(0), (MatchImageURLs) dynargs.__get(1));
				return null;
			case "updateUI":
				updateUI();
				return null;
			case "updateEventInformation":
				updateEventInformation();
				return null;
			case "setMosaiqueButtonEnabled":
				setMosaiqueButtonEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, dynargs);
	}

	/**
	 * Adds the twelve data-field names, not the methods, before the parent's names.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("onMulticamShown");
		baseArr.push("onMulticamTutorialShown");
		baseArr.push("onCamSelection");
		baseArr.push("mosaicButtonVisible");
		baseArr.push("isTutorialPending");
		baseArr.push("livePosterURL");
		baseArr.push("isMulticamTutorialDisplayed");
		baseArr.push("isCamListOpened");
		baseArr.push("isLive");
		baseArr.push("eventIndex");
		baseArr.push("currentCam");
		baseArr.push("match");
		super.__hx_getFields(baseArr);
	}
}
