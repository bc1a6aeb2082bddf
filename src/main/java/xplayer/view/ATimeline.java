/*
 * Drives a player timeline: it tracks duration, position, buffered amount and next-ad position,
 * and in match mode replaces the player's values with a match-progress weight. That weight comes
 * from the current match's server time, or from the device clock when no server time is set. When
 * a match arrives through onMatchUpdate, the timeline rebuilds two child groups through
 * HelperTimelineView: clickable event buttons, and separators at the start of later match
 * sections. It can also fill a preview component for a chosen event or date. Setters refresh the
 * progress text and fire the stored callback functions, and the string-keyed __hx_ methods expose
 * fields and methods by name for reflective get, set and invoke.
 */
package xplayer.view;

public  class ATimeline extends xplayer.view.LogicalViewGroup implements xplayer.service.IMatchServiceListener
{
	/**
	 * Id of the child group holding event buttons; the constructor creates that group with the
	 * same value, -1, written as a literal.
	 */
	public static int VIEW_EVENTS = -1;
	
	/**
	 * Id of the child group holding separators, matching the literal -2 used when the constructor
	 * builds that group.
	 */
	public static int VIEW_SEPARATORS = -2;
	
	/**
	 * Passes EMPTY to the parent so the parent's own setup is skipped, then runs the static
	 * initializer, which performs the parent setup and this class's setup in one place.
	 */
	public  ATimeline(int id, android.view.View container, java.lang.Object isPersistent, java.lang.Object isVisible, java.lang.Object isAvailable, xplayer.view.IViewGroup parentGroup)
	{
		super(haxe.lang.EmptyObject.EMPTY);
		xplayer.view.ATimeline.__hx_ctor_xplayer_view_ATimeline(this, id, container, isPersistent, isVisible, isAvailable, parentGroup);
	}
	
	
	/**
	 * Order matters here: the parent initializer must run first because it sets physicalView,
	 * which the helper wraps further down. The physical view is found in container under the same
	 * id as the logical one.
	 */
	public static void __hx_ctor_xplayer_view_ATimeline(xplayer.view.ATimeline timeline, int id, android.view.View container, java.lang.Object isPersistent, java.lang.Object isVisible, java.lang.Object isAvailable, xplayer.view.IViewGroup parentGroup)
	{
		xplayer.view.LogicalViewGroup.__hx_ctor_xplayer_view_LogicalViewGroup(timeline, id, container.findViewById(id), null);
		// the stateless callbacks are shared singletons, created on first use
		if (( ATimeline___hx_ctor_xplayer_view_ATimeline_487__Fun.__hx_current == null )) 
		{
			ATimeline___hx_ctor_xplayer_view_ATimeline_487__Fun.__hx_current = new ATimeline___hx_ctor_xplayer_view_ATimeline_487__Fun();
		}
		timeline.onEventPictoClicked = ATimeline___hx_ctor_xplayer_view_ATimeline_487__Fun.__hx_current;
		timeline.onNewLayoutEvent = new ATimeline___hx_ctor_xplayer_view_ATimeline_316__Fun(timeline);
		timeline.onTouchPositionCancelledEvent = new ATimeline___hx_ctor_xplayer_view_ATimeline_296__Fun(timeline);
		timeline.onTouchPositionUpEvent = new ATimeline___hx_ctor_xplayer_view_ATimeline_266__Fun(timeline);
		timeline.onTouchPositionDownEvent = new ATimeline___hx_ctor_xplayer_view_ATimeline_236__Fun(timeline);
		timeline.onPositionEvent = new ATimeline___hx_ctor_xplayer_view_ATimeline_226__Fun(timeline);
		timeline.onDurationEvent = new ATimeline___hx_ctor_xplayer_view_ATimeline_217__Fun(timeline);
		if (( ATimeline___hx_ctor_xplayer_view_ATimeline_61__Fun.__hx_current == null )) 
		{
			ATimeline___hx_ctor_xplayer_view_ATimeline_61__Fun.__hx_current = new ATimeline___hx_ctor_xplayer_view_ATimeline_61__Fun();
		}
		timeline.onEventClicked = ATimeline___hx_ctor_xplayer_view_ATimeline_61__Fun.__hx_current;
		timeline.currentMatch = null;
		// Base ids for child views: event buttons get startIdInterval plus their event index, and
		// separators get startSepInterval plus a running count. With bases 1000 apart, ids 346000
		// to 346999 stay apart from separator ids.
		timeline.startSepInterval = 347000;
		timeline.startIdInterval = 346000;
		timeline.bufferedEnabled = true;
		timeline.seekEnabled = true;
		timeline.nextAdPosition = 0.0;
		timeline.buffered = 0.0;
		timeline.duration = 0.0;
		// A negative position makes updateProgressText clear the text, so nothing is shown until a
		// real position is set.
		timeline.position = (  - 1.0 );
		// Omitted optional flags default to available, visible and not persistent.
		if (( isAvailable == null )) 
		{
			isAvailable = true;
		}
		if (( isVisible == null )) 
		{
			isVisible = true;
		}
		if (( isPersistent == null )) 
		{
			isPersistent = false;
		}
		timeline.name = id;
		timeline.set_persistent(haxe.lang.Runtime.toBool(isPersistent));
		timeline.set_available(haxe.lang.Runtime.toBool(isAvailable));
		timeline.set_parent(parentGroup);
		// Visibility is written straight to the field, without going through a setter as
		// persistent, available and parent do.
		timeline.visible = haxe.lang.Runtime.toBool(isVisible);
		timeline.helper = new xplayer.view.HelperTimelineView(timeline.physicalView);
		timeline.listeners = new haxe.root.Array<xplayer.view.ITimelineListener>();
		// Both child groups have no physical view and are registered as subviews, so mode changes
		// and isDown can show or hide all event buttons or all separators at once.
		timeline.matchEvents = new xplayer.view.LogicalViewGroup(-1,  ((android.view.View) (null) ),  ((haxe.root.Array) (null) ));
		timeline.addToSubviews(timeline.matchEvents);
		timeline.separators = new xplayer.view.LogicalViewGroup(-2,  ((android.view.View) (null) ),  ((haxe.root.Array) (null) ));
		timeline.addToSubviews(timeline.separators);
	}
	
	
	@SuppressWarnings(value={"unchecked", "rawtypes"})
	public static java.lang.Object __hx_createEmpty()
	{
		// Builds an instance with every field left at its Java default, for reflective creation
		// that fills fields afterwards.
		return new ATimeline(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Runs only the parent's empty constructor; none of the setup in the static initializer
	 * happens, so helper, listeners and both child groups stay null.
	 */
	public  ATimeline(haxe.lang.EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	@SuppressWarnings(value={"unchecked", "rawtypes"})
	public static java.lang.Object __hx_create(haxe.root.Array arr)
	{
		// Unpacks the arguments in constructor order: id as int, container view, the three
		// optional flags as raw objects (null still gets defaults), and the parent group.
		return new ATimeline(haxe.lang.Runtime.toInt(arr.__get(0)), ((android.view.View) (arr.__get(1)) ), arr.__get(2), arr.__get(3), arr.__get(4), ((xplayer.view.IViewGroup) (arr.__get(5)) ));
	}
	
	
	/**
	 * True while the timeline is pressed; changed through set_isDown so the overlays react.
	 */
	public  boolean isDown;
	
	/**
	 * Match used by match mode, separators and previews; null until onMatchUpdate supplies one,
	 * and updateTimelineProgression returns 0 while it is null.
	 */
	public  xplayer.model.Match currentMatch;
	
	/**
	 * Starts null, so the first set_timelineMode call with any value always applies its switch.
	 */
	public  xplayer.view.TimelineMode timelineMode;
	
	public  double duration;
	
	public  double buffered;
	
	public  int startSepInterval;
	
	public  int startIdInterval;
	
	public  boolean bufferedEnabled;
	
	public  boolean seekEnabled;
	
	/**
	 * Holds -1 whenever no ad position is known or duration is 0; see set_nextAdPosition.
	 */
	public  double nextAdPosition;
	
	public  double position;
	
	/**
	 * When true in match mode, set_position treats its argument as seconds after the first-half
	 * start instead of following live progress.
	 */
	public  boolean timeShifting;
	
	/**
	 * Last date used for the match-progress weight, cached by updateTimelineProgression.
	 */
	public  haxe.root.Date matchDate;
	
	public  xplayer.view.HelperTimelineView helper;
	
	public  tv.wat.playersdk.player.MatchEventPreviewComponent matchEventPreview;
	
	/**
	 * Logical wrapper whose availability shows or hides the preview; it is dereferenced whenever
	 * matchEventPreview is non-null, so both must be set together.
	 */
	public  xplayer.view.LogicalView matchEventPreviewView;
	
	public  xplayer.view.LogicalViewGroup separators;
	
	public  xplayer.view.LogicalViewGroup matchEvents;
	
	public  haxe.lang.Function onEventPictoClicked;
	
	public  haxe.root.Array<xplayer.view.ITimelineListener> listeners;
	
	public  haxe.lang.Function onNewLayoutEvent;
	
	public  haxe.lang.Function onTouchPositionCancelledEvent;
	
	public  haxe.lang.Function onTouchPositionUpEvent;
	
	public  haxe.lang.Function onTouchPositionDownEvent;
	
	public  haxe.lang.Function onPositionEvent;
	
	public  haxe.lang.Function onDurationEvent;
	
	public  haxe.lang.Function onEventClicked;
	
	/**
	 * Appends without checking for duplicates, so adding a listener twice stores it twice.
	 */
	public  void addListener(xplayer.view.ITimelineListener listener)
	{
		this.listeners.push(listener);
	}
	
	
	/**
	 * Removes the listener through the array's remove, which looks up the given object.
	 */
	public  void removeListener(xplayer.view.ITimelineListener listener)
	{
		this.listeners.remove(listener);
	}
	
	
	/**
	 * In match mode the argument is used only when timeShifting is on. Duration is pinned to 1.0
	 * first, so set_buffered's duration check passes and buffered takes the live weight. Example:
	 * with timeShifting and position 90, the date is first-half start plus 90000 ms, and position
	 * becomes that date's weight. The position callback receives the argument as passed, which in
	 * match mode can differ from the stored value.
	 */
	public  double set_position(double position)
	{
		if (( this.timelineMode == xplayer.view.TimelineMode.Match )) 
		{
			this.set_duration(1.0);
			// Duration is non-zero here, so -1 passes no filter and nextAdPosition ends as -1.
			this.set_nextAdPosition(  - 1.0  );
			this.set_buffered(this.updateTimelineProgression());
			if (this.timeShifting) 
			{
				double tmp = this.currentMatch.getSectionStartDate(xplayer.model.MatchStatus.FirstHalf).date.getTime();
				this.position = this.currentMatch.getDateWeight(haxe.root.Date.fromTime(( tmp + ( position * 1000 ) )));
			}
			else 
			{
				this.position = this.buffered;
			}
		}
		else 
		{
			this.position = position;
		}
		this.updateSlider();
		this.updateProgressText();
		this.onPositionEvent.__hx_invoke1_o(position, haxe.lang.Runtime.undefined);
		return this.position;
	}
	
	
	/**
	 * Acts only on a change of state: pressing hides events and separators with animation and
	 * hides an attached preview, and releasing shows the groups again but leaves the preview
	 * hidden.
	 */
	public  boolean set_isDown(boolean down)
	{
		if (( this.isDown != down )) 
		{
			this.isDown = down;
			this.matchEvents.setVisibleAnimated(( ! (down) ), null);
			this.separators.setVisibleAnimated(( ! (down) ), null);
			if (( down && ( this.matchEventPreview != null ) )) 
			{
				this.matchEventPreviewView.set_available(false);
			}
		}
		return down;
	}
	
	
	/**
	 * In match mode the caller's position is replaced by the current match-progress weight before
	 * being passed on to set_position.
	 */
	public  void setPosition(double position)
	{
		if (( this.timelineMode == xplayer.view.TimelineMode.Match )) 
		{
			this.set_position(this.updateTimelineProgression());
		}
		else 
		{
			this.set_position(position);
		}
	}
	
	
	/**
	 * Stores the value unchecked, then redraws and notifies; set_nextAdPosition and set_buffered
	 * read this field, so set duration before them.
	 */
	public  double set_duration(double duration)
	{
		this.duration = duration;
		this.updateSlider();
		this.updateProgressText();
		this.onDurationEvent.__hx_invoke1_o(duration, haxe.lang.Runtime.undefined);
		return this.duration;
	}
	
	
	/**
	 * Keeps the value only when it is non-negative and duration is non-zero; otherwise stores -1.
	 * Example: with duration 0, set_nextAdPosition(30) stores -1, and with duration 600 it stores
	 * 30.
	 */
	public  double set_nextAdPosition(double nextAdPosition)
	{
		if (( ( nextAdPosition >= 0.0 ) && ( this.duration != 0.0 ) )) 
		{
			this.nextAdPosition = nextAdPosition;
		}
		else 
		{
			this.nextAdPosition =   - 1.0  ;
		}
		return this.nextAdPosition;
	}
	
	
	/**
	 * While duration is 0 or less the call is ignored and the old value is returned. In match mode
	 * the argument is also ignored and the live progress weight is stored.
	 */
	public  double set_buffered(double buffered)
	{
		if (( this.duration > 0.0 )) 
		{
			if (( this.timelineMode == xplayer.view.TimelineMode.Match )) 
			{
				this.buffered = this.updateTimelineProgression();
			}
			else 
			{
				this.buffered = buffered;
			}
		}
		return this.buffered;
	}
	
	
	/**
	 * Only stores the flag; nothing else reacts to the change here.
	 */
	public  boolean set_seekEnabled(boolean s)
	{
		if (( s != this.seekEnabled )) 
		{
			this.seekEnabled = s;
		}
		return this.seekEnabled;
	}
	
	
	/**
	 * Only stores the flag; no redraw or callback follows.
	 */
	public  boolean set_bufferedEnabled(boolean e)
	{
		if (( e != this.bufferedEnabled )) 
		{
			this.bufferedEnabled = e;
		}
		return this.bufferedEnabled;
	}
	
	
	/**
	 * Empty in this class, so calls from the setters have no visible effect unless a subclass
	 * overrides it.
	 */
	public  void updateSlider()
	{
		
	}
	
	
	/**
	 * Shows a leading space plus the formatted position only when both duration and position are
	 * known. Example: duration 0 or position -1 passes null to setText.
	 */
	public  void updateProgressText()
	{
		if (( ( this.duration > 0.0 ) && ( this.position >= 0.0 ) )) 
		{
			java.lang.StringBuilder b = new java.lang.StringBuilder();
			b.append(((java.lang.Object) (" ") ));
			b.append(((java.lang.Object) (xplayer.util.TimeTools.format(this.position, null)) ));
			this.setText(b.toString());
		}
		else 
		{
			this.setText(null);
		}
	}
	
	
	/**
	 * Empty in this class; updateProgressText's text reaches the screen only through an override.
	 */
	public  void setText(java.lang.String txt)
	{
		
	}
	
	
	/**
	 * Empty in this class; createEventViews calls it for each created button with the match and
	 * the event index.
	 */
	public  void addEventOnTimeLine(android.view.View view, xplayer.model.Match m, int i)
	{
		
	}
	
	
	/**
	 * Alternates button placement by event index: 0 and 2 are up, 1 and 3 are down. A negative odd
	 * index gives -1 in Java, so it also counts as down.
	 */
	public  boolean isUp(int index)
	{
		return ( ( index % 2 ) == 0 );
	}
	
	
	/**
	 * Clears both the logical subviews and the helper's physical buttons, so the two stay in step.
	 */
	public  void removeOldEvents()
	{
		this.matchEvents.removeAllViews();
		this.helper.removeEventButtons();
	}
	
	
	/**
	 * True only when a preview exists, its view is available and the component reports its play
	 * button visible; the last check is a reflective call by name.
	 */
	public  boolean get_showingEventPreview()
	{
		return ( ( this.matchEventPreview != null ) && this.matchEventPreviewView.available && haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(this.matchEventPreview, "get_playButtonVisible", null)) );
	}
	
	
	/**
	 * Passing true changes nothing; only false acts, by blanking the preview and then hiding its
	 * view.
	 */
	public  boolean set_showingEventPreview(boolean p)
	{
		if (( ! (p) )) 
		{
			this.clearMatchEventPreview();
			if (( this.matchEventPreview != null )) 
			{
				this.matchEventPreviewView.set_available(false);
			}
		}
		return p;
	}
	
	
	public  void clearMatchEventPreview()
	{
		// Blanks title, time and image, hides the play button and installs a shared callback in
		// place of any handler tied to a specific event index.
		if (( this.matchEventPreview != null )) 
		{
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_eventTitleText", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{""}));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_eventTimeText", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{""}));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_eventImageURL", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{null}));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_playButtonVisible", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{false}));
			if (( ATimeline_clearMatchEventPreview_361__Fun.__hx_current == null )) 
			{
				ATimeline_clearMatchEventPreview_361__Fun.__hx_current = new ATimeline_clearMatchEventPreview_361__Fun();
			}
			this.matchEventPreview.onPlayButtonClicked = ATimeline_clearMatchEventPreview_361__Fun.__hx_current;
		}
	}
	
	
	/**
	 * Requires currentMatch to be set and index to be valid in its events, since both are read
	 * without checks. The index and this are boxed in one-element arrays that the play-button
	 * callback object holds. The event's small image URL and the match's time for that index fill
	 * the preview.
	 */
	public  void updateMatchEventPreviewWithEvent(int index)
	{
		haxe.root.Array<java.lang.Object> index1 = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{index});
		haxe.root.Array<xplayer.view.ATimeline> self = new haxe.root.Array<xplayer.view.ATimeline>(new xplayer.view.ATimeline[]{this});
		if (( this.matchEventPreview != null )) 
		{
			this.matchEventPreviewView.set_available(true);
			xplayer.model.MatchEvent evt = this.currentMatch.events.__get(haxe.lang.Runtime.toInt(index1.__get(0)));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_eventTitleText", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{evt.title}));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_eventTimeText", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.currentMatch.getEventTime(haxe.lang.Runtime.toInt(index1.__get(0)))}));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_eventImageURL", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{evt.image.smallURL}));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_playButtonVisible", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{true}));
			this.matchEventPreview.onPlayButtonClicked = new ATimeline_updateMatchEventPreviewWithEvent_375__Fun(index1, self);
		}
	}
	
	
	/**
	 * Shows only the match time for an arbitrary date; title and image are blank and the play
	 * button is hidden, so nothing can be played from this state.
	 */
	public  void updateMatchEventPreviewWithDate(haxe.root.Date date)
	{
		if (( this.matchEventPreview != null )) 
		{
			this.matchEventPreviewView.set_available(true);
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_eventTitleText", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{""}));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_eventTimeText", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{this.currentMatch.getDateTime(date)}));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_eventImageURL", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{null}));
			haxe.lang.Runtime.callField(this.matchEventPreview, "set_playButtonVisible", new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{false}));
		}
	}
	
	
	public  void createEventViews(xplayer.model.Match m)
	{
		// this is boxed in a one-element array for the click callbacks created below.
		haxe.root.Array<xplayer.view.ATimeline> self = new haxe.root.Array<xplayer.view.ATimeline>(new xplayer.view.ATimeline[]{this});
		int next = 0;
		int count = m.events.length;
		while (( next < count )){
			// The counter advances before the body, so the continue below still moves to the next
			// event instead of looping forever.
			next =  ( next + 1 ) ;
			// A fresh one-element array each pass gives every click callback its own index rather
			// than one shared variable.
			haxe.root.Array<java.lang.Object> i = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{ ( next - 1 ) });
			if (( m.events.__get(haxe.lang.Runtime.toInt(i.__get(0))).streams != null )) 
			{
				// events without streams get no button
				if (( m.events.__get(haxe.lang.Runtime.toInt(i.__get(0))).streams.length == 0 )) 
				{
					continue;
				}
				android.view.View view = this.helper.createEventButton(m.events.__get(haxe.lang.Runtime.toInt(i.__get(0))).type, this.isUp(haxe.lang.Runtime.toInt(i.__get(0))));
				// The id uses the event's index in m.events, so skipped events leave gaps.
				// Example: if only events 0 and 2 have streams, the ids are 346000 and 346002.
				xplayer.view.LogicalView logicalView = new xplayer.view.LogicalView(( this.startIdInterval + haxe.lang.Runtime.toInt(i.__get(0)) ), view, false, true, true,  ((xplayer.view.LogicalViewGroup) (null) ));
				this.matchEvents.addToSubviews(logicalView);
				this.addEventOnTimeLine(view, m, haxe.lang.Runtime.toInt(i.__get(0)));
				logicalView.setOnClickListener(new ATimeline_createEventViews_403__Fun(self, i));
			}
		}
		
	}
	
	
	/**
	 * Stores the match first, because setTimelineSeparators and the click handlers read
	 * currentMatch. Old buttons are removed before new ones are built, so repeated updates don't
	 * stack duplicates.
	 */
	@Override public  void onMatchUpdate(xplayer.model.Match match)
	{
		this.currentMatch = match;
		this.removeOldEvents();
		this.createEventViews(match);
		this.setTimelineSeparators();
	}
	
	
	/**
	 * Acts only on a real change. Enum index 0 hides both overlay groups and turns the seek-limit
	 * flag off; index 1 shows them and turns it on. Any other index only stores the mode.
	 */
	public  xplayer.view.TimelineMode set_timelineMode(xplayer.view.TimelineMode t)
	{
		if (( this.timelineMode != t )) 
		{
			this.timelineMode = t;
			switch (haxe.root.Type.enumIndex(t))
			{
				case 0:
				{
					this.matchEvents.set_available(false);
					this.separators.set_available(false);
					this.set_bufferedIsSeekLimit(false);
					break;
				}
				
				
				case 1:
				{
					this.matchEvents.set_available(true);
					this.separators.set_available(true);
					this.set_bufferedIsSeekLimit(true);
					break;
				}
				
				
				default:
					break;
			}
			
		}
		return t;
	}
	
	
	/**
	 * Returns 0 when no match is set. Otherwise it uses the match's server time, falling back to
	 * the device clock when that is null or at epoch 0, and asks the match for that date's weight.
	 */
	public  double updateTimelineProgression()
	{
		double r = 0.0;
		if (( this.currentMatch != null )) 
		{
			if (( ( this.currentMatch.serverTime == null ) || ( this.currentMatch.serverTime.date.getTime() == 0.0 ) )) 
			{
				this.matchDate = haxe.root.Date.now();
			}
			else 
			{
				this.matchDate = this.currentMatch.serverTime;
			}
			r = this.currentMatch.getDateWeight(this.matchDate);
		}
		return r;
	}
	
	
	/**
	 * Switches back to Normal first, which hides both overlay groups, then hides the preview and
	 * empties the event and separator views.
	 */
	public  void reset()
	{
		this.set_timelineMode(xplayer.view.TimelineMode.Normal);
		this.set_showingEventPreview(false);
		this.removeOldEvents();
		this.removeSeparators();
	}
	
	
	/**
	 * Always false here, whatever was last passed to set_bufferedIsSeekLimit.
	 */
	public  boolean get_bufferedIsSeekLimit()
	{
		return false;
	}
	
	
	/**
	 * Stores nothing; it only returns its argument, so the mode switch's calls have no lasting
	 * effect in this class.
	 */
	public  boolean set_bufferedIsSeekLimit(boolean s)
	{
		return s;
	}
	
	
	/**
	 * Clears the logical separator group and the helper's physical separators together.
	 */
	public  void removeSeparators()
	{
		this.separators.removeAllViews();
		this.helper.removeSeparatorViews();
	}
	
	
	/**
	 * Requires currentMatch to be set, since its section weights are read without a null check.
	 * Separators are rebuilt from scratch, so repeated calls don't accumulate.
	 */
	public  void setTimelineSeparators()
	{
		this.removeSeparators();
		// Maps each later match section to the label drawn on its separator.
		haxe.ds.EnumValueMap<xplayer.model.MatchStatus,java.lang.String> s2splitTitles = new haxe.ds.EnumValueMap<xplayer.model.MatchStatus,java.lang.String>();
		s2splitTitles.set(xplayer.model.MatchStatus.SecondHalf, "MT");
		s2splitTitles.set(xplayer.model.MatchStatus.ExtraFirstHalf, "90");
		s2splitTitles.set(xplayer.model.MatchStatus.ExtraSecondHalf, "105");
		// Counts only separators actually created, so their ids run without gaps from
		// startSepInterval.
		int sIndex = 0;
		{
			java.lang.Object keys = s2splitTitles.keys();
			while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(keys, "hasNext", null))){
				xplayer.model.MatchStatus matchStatus = ((xplayer.model.MatchStatus) (haxe.lang.Runtime.callField(keys, "next", null)) );
				double s1 = this.currentMatch.getSectionStartWeight(matchStatus);
				// only sections that start before the end of the timeline get a separator
				if (( s1 < 1.0 )) 
				{
					android.view.View e = this.helper.createSeparator(s1, s2splitTitles.get(matchStatus));
					xplayer.view.LogicalView lv = new xplayer.view.LogicalView(( this.startSepInterval + sIndex ), e, false, true, true,  ((xplayer.view.LogicalViewGroup) (null) ));
					this.separators.addToSubviews(lv);
					sIndex++;
				}
			}
			
		}
		
	}
	
	
	/**
	 * Numeric fast path for reflective writes. With handleProperties the value goes through the
	 * setter and its side effects; without it only the field is written. Int fields are truncated
	 * by the cast, for example 346000.7 becomes 346000.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "duration":
			{
				if (handleProperties) 
				{
					this.set_duration(value);
					return value;
				}
				this.duration = value;
				return value;
			}
			
			
			case "buffered":
			{
				if (handleProperties) 
				{
					this.set_buffered(value);
					return value;
				}
				this.buffered = value;
				return value;
			}
			
			
			case "startIdInterval":
			{
				this.startIdInterval = ((int) (value) );
				return value;
			}
			
			
			case "startSepInterval":
			{
				this.startSepInterval = ((int) (value) );
				return value;
			}
			
			
			case "position":
			{
				if (handleProperties) 
				{
					this.set_position(value);
					return value;
				}
				this.position = value;
				return value;
			}
			
			
			case "nextAdPosition":
			{
				if (handleProperties) 
				{
					this.set_nextAdPosition(value);
					return value;
				}
				this.nextAdPosition = value;
				return value;
			}
			
			
			default:
				break;
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Object-typed reflective writes. bufferedIsSeekLimit and showingEventPreview have no backing
	 * field and always go through their setters, whatever handleProperties is. Names not matched
	 * here are passed to the parent.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "separators":
			{
				this.separators = ((xplayer.view.LogicalViewGroup) (value) );
				return value;
			}
			
			
			case "duration":
			{
				if (handleProperties) 
				{
					this.set_duration(haxe.lang.Runtime.toDouble(value));
					return value;
				}
				this.duration = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			
			
			case "onTouchPositionDownEvent":
			{
				this.onTouchPositionDownEvent = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "bufferedIsSeekLimit":
			{
				this.set_bufferedIsSeekLimit(haxe.lang.Runtime.toBool(value));
				return value;
			}
			
			
			case "buffered":
			{
				if (handleProperties) 
				{
					this.set_buffered(haxe.lang.Runtime.toDouble(value));
					return value;
				}
				this.buffered = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			
			
			case "onEventPictoClicked":
			{
				this.onEventPictoClicked = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "startIdInterval":
			{
				this.startIdInterval = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "helper":
			{
				this.helper = ((xplayer.view.HelperTimelineView) (value) );
				return value;
			}
			
			
			case "listeners":
			{
				this.listeners = ((haxe.root.Array<xplayer.view.ITimelineListener>) (value) );
				return value;
			}
			
			
			case "isDown":
			{
				if (handleProperties) 
				{
					this.set_isDown(haxe.lang.Runtime.toBool(value));
					return value;
				}
				this.isDown = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "onNewLayoutEvent":
			{
				this.onNewLayoutEvent = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "onTouchPositionUpEvent":
			{
				this.onTouchPositionUpEvent = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "onEventClicked":
			{
				this.onEventClicked = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "matchEventPreview":
			{
				this.matchEventPreview = ((tv.wat.playersdk.player.MatchEventPreviewComponent) (value) );
				return value;
			}
			
			
			case "timeShifting":
			{
				this.timeShifting = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "startSepInterval":
			{
				this.startSepInterval = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "showingEventPreview":
			{
				this.set_showingEventPreview(haxe.lang.Runtime.toBool(value));
				return value;
			}
			
			
			case "matchDate":
			{
				this.matchDate = ((haxe.root.Date) (value) );
				return value;
			}
			
			
			case "onTouchPositionCancelledEvent":
			{
				this.onTouchPositionCancelledEvent = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "position":
			{
				if (handleProperties) 
				{
					this.set_position(haxe.lang.Runtime.toDouble(value));
					return value;
				}
				this.position = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			
			
			case "seekEnabled":
			{
				if (handleProperties) 
				{
					this.set_seekEnabled(haxe.lang.Runtime.toBool(value));
					return value;
				}
				this.seekEnabled = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "onDurationEvent":
			{
				this.onDurationEvent = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "matchEvents":
			{
				this.matchEvents = ((xplayer.view.LogicalViewGroup) (value) );
				return value;
			}
			
			
			case "bufferedEnabled":
			{
				if (handleProperties) 
				{
					this.set_bufferedEnabled(haxe.lang.Runtime.toBool(value));
					return value;
				}
				this.bufferedEnabled = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "currentMatch":
			{
				this.currentMatch = ((xplayer.model.Match) (value) );
				return value;
			}
			
			
			case "timelineMode":
			{
				if (handleProperties) 
				{
					this.set_timelineMode(((xplayer.view.TimelineMode) (value) ));
					return value;
				}
				this.timelineMode = ((xplayer.view.TimelineMode) (value) );
				return value;
			}
			
			
			case "nextAdPosition":
			{
				if (handleProperties) 
				{
					this.set_nextAdPosition(haxe.lang.Runtime.toDouble(value));
					return value;
				}
				this.nextAdPosition = haxe.lang.Runtime.toDouble(value);
				return value;
			}
			
			
			case "onPositionEvent":
			{
				this.onPositionEvent = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "matchEventPreviewView":
			{
				this.matchEventPreviewView = ((xplayer.view.LogicalView) (value) );
				return value;
			}
			
			
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Reflective reads: method names return a Closure bound to this, fields return their value
	 * boxed, and the two computed properties call their getters. Unknown names go to the parent.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "onMatchUpdate":
				return new haxe.lang.Closure(this, "onMatchUpdate");
			case "separators":
				return this.separators;
			case "duration":
				return this.duration;
			case "set_bufferedEnabled":
				return new haxe.lang.Closure(this, "set_bufferedEnabled");
			case "onTouchPositionDownEvent":
				return this.onTouchPositionDownEvent;
			case "set_buffered":
				return new haxe.lang.Closure(this, "set_buffered");
			case "bufferedIsSeekLimit":
				return this.get_bufferedIsSeekLimit();
			case "set_seekEnabled":
				return new haxe.lang.Closure(this, "set_seekEnabled");
			case "setPosition":
				return new haxe.lang.Closure(this, "setPosition");
			case "set_bufferedIsSeekLimit":
				return new haxe.lang.Closure(this, "set_bufferedIsSeekLimit");
			case "buffered":
				return this.buffered;
			case "createEventViews":
				return new haxe.lang.Closure(this, "createEventViews");
			case "set_isDown":
				return new haxe.lang.Closure(this, "set_isDown");
			case "onEventPictoClicked":
				return this.onEventPictoClicked;
			case "startIdInterval":
				return this.startIdInterval;
			case "get_showingEventPreview":
				return new haxe.lang.Closure(this, "get_showingEventPreview");
			case "helper":
				return this.helper;
			case "listeners":
				return this.listeners;
			case "isDown":
				return this.isDown;
			case "removeSeparators":
				return new haxe.lang.Closure(this, "removeSeparators");
			case "removeOldEvents":
				return new haxe.lang.Closure(this, "removeOldEvents");
			case "onNewLayoutEvent":
				return this.onNewLayoutEvent;
			case "updateSlider":
				return new haxe.lang.Closure(this, "updateSlider");
			case "onTouchPositionUpEvent":
				return this.onTouchPositionUpEvent;
			case "onEventClicked":
				return this.onEventClicked;
			case "updateTimelineProgression":
				return new haxe.lang.Closure(this, "updateTimelineProgression");
			case "addEventOnTimeLine":
				return new haxe.lang.Closure(this, "addEventOnTimeLine");
			case "updateProgressText":
				return new haxe.lang.Closure(this, "updateProgressText");
			case "removeListener":
				return new haxe.lang.Closure(this, "removeListener");
			case "matchEventPreview":
				return this.matchEventPreview;
			case "timeShifting":
				return this.timeShifting;
			case "set_timelineMode":
				return new haxe.lang.Closure(this, "set_timelineMode");
			case "startSepInterval":
				return this.startSepInterval;
			case "isUp":
				return new haxe.lang.Closure(this, "isUp");
			case "reset":
				return new haxe.lang.Closure(this, "reset");
			case "set_nextAdPosition":
				return new haxe.lang.Closure(this, "set_nextAdPosition");
			case "clearMatchEventPreview":
				return new haxe.lang.Closure(this, "clearMatchEventPreview");
			case "updateMatchEventPreviewWithDate":
				return new haxe.lang.Closure(this, "updateMatchEventPreviewWithDate");
			case "addListener":
				return new haxe.lang.Closure(this, "addListener");
			case "set_position":
				return new haxe.lang.Closure(this, "set_position");
			case "showingEventPreview":
				return this.get_showingEventPreview();
			case "matchDate":
				return this.matchDate;
			case "get_bufferedIsSeekLimit":
				return new haxe.lang.Closure(this, "get_bufferedIsSeekLimit");
			case "onTouchPositionCancelledEvent":
				return this.onTouchPositionCancelledEvent;
			case "position":
				return this.position;
			case "set_showingEventPreview":
				return new haxe.lang.Closure(this, "set_showingEventPreview");
			case "seekEnabled":
				return this.seekEnabled;
			case "updateMatchEventPreviewWithEvent":
				return new haxe.lang.Closure(this, "updateMatchEventPreviewWithEvent");
			case "onDurationEvent":
				return this.onDurationEvent;
			case "matchEvents":
				return this.matchEvents;
			case "bufferedEnabled":
				return this.bufferedEnabled;
			case "currentMatch":
				return this.currentMatch;
			case "timelineMode":
				return this.timelineMode;
			case "nextAdPosition":
				return this.nextAdPosition;
			case "onPositionEvent":
				return this.onPositionEvent;
			case "set_duration":
				return new haxe.lang.Closure(this, "set_duration");
			case "setTimelineSeparators":
				return new haxe.lang.Closure(this, "setTimelineSeparators");
			case "setText":
				return new haxe.lang.Closure(this, "setText");
			case "matchEventPreviewView":
				return this.matchEventPreviewView;
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Numeric fast path for reads; the two int id bases are widened to double, and other names go
	 * to the parent.
	 */
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "duration":
				return this.duration;
			case "buffered":
				return this.buffered;
			case "startIdInterval":
				return ((double) (this.startIdInterval) );
			case "startSepInterval":
				return ((double) (this.startSepInterval) );
			case "position":
				return this.position;
			case "nextAdPosition":
				return this.nextAdPosition;
			default:
				break;
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Methods with results return them directly; arguments are unpacked from dynargs by position
	 * and converted to the declared parameter types.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		// void methods clear the flag; unknown names go to the parent
		boolean executeDefault = true;
		switch (field)
		{
			case "onMatchUpdate":
			{
				executeDefault = false;
				this.onMatchUpdate(((xplayer.model.Match) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "set_bufferedEnabled":
				return this.set_bufferedEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "set_buffered":
				return this.set_buffered(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			case "set_seekEnabled":
				return this.set_seekEnabled(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "setPosition":
			{
				executeDefault = false;
				this.setPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				break;
			}
			
			
			case "set_bufferedIsSeekLimit":
				return this.set_bufferedIsSeekLimit(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "createEventViews":
			{
				executeDefault = false;
				this.createEventViews(((xplayer.model.Match) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "set_isDown":
				return this.set_isDown(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "get_showingEventPreview":
				return this.get_showingEventPreview();
			case "removeSeparators":
			{
				executeDefault = false;
				this.removeSeparators();
				break;
			}
			
			
			case "removeOldEvents":
			{
				executeDefault = false;
				this.removeOldEvents();
				break;
			}
			
			
			case "updateSlider":
			{
				executeDefault = false;
				this.updateSlider();
				break;
			}
			
			
			case "updateTimelineProgression":
				return this.updateTimelineProgression();
			case "addEventOnTimeLine":
			{
				executeDefault = false;
				this.addEventOnTimeLine(((android.view.View) (dynargs.__get(0)) ), ((xplayer.model.Match) (dynargs.__get(1)) ), haxe.lang.Runtime.toInt(dynargs.__get(2)));
				break;
			}
			
			
			case "updateProgressText":
			{
				executeDefault = false;
				this.updateProgressText();
				break;
			}
			
			
			case "removeListener":
			{
				executeDefault = false;
				this.removeListener(((xplayer.view.ITimelineListener) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "set_timelineMode":
				return this.set_timelineMode(((xplayer.view.TimelineMode) (dynargs.__get(0)) ));
			case "isUp":
				return this.isUp(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			case "reset":
			{
				executeDefault = false;
				this.reset();
				break;
			}
			
			
			case "set_nextAdPosition":
				return this.set_nextAdPosition(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			case "clearMatchEventPreview":
			{
				executeDefault = false;
				this.clearMatchEventPreview();
				break;
			}
			
			
			case "updateMatchEventPreviewWithDate":
			{
				executeDefault = false;
				this.updateMatchEventPreviewWithDate(((haxe.root.Date) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "addListener":
			{
				executeDefault = false;
				this.addListener(((xplayer.view.ITimelineListener) (dynargs.__get(0)) ));
				break;
			}
			
			
			case "set_position":
				return this.set_position(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			case "get_bufferedIsSeekLimit":
				return this.get_bufferedIsSeekLimit();
			case "set_showingEventPreview":
				return this.set_showingEventPreview(haxe.lang.Runtime.toBool(dynargs.__get(0)));
			case "updateMatchEventPreviewWithEvent":
			{
				executeDefault = false;
				this.updateMatchEventPreviewWithEvent(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				break;
			}
			
			
			case "set_duration":
				return this.set_duration(haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			case "setTimelineSeparators":
			{
				executeDefault = false;
				this.setTimelineSeparators();
				break;
			}
			
			
			case "setText":
			{
				executeDefault = false;
				this.setText(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			default:
				break;
		}
		
		if (executeDefault) 
		{
			return super.__hx_invokeField(field, dynargs);
		}
		
		return null;
	}
	
	
	/**
	 * Lists this class's reflectable names, including the two computed properties, then lets the
	 * parent append its own names to the same array.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("onEventPictoClicked");
		baseArr.push("onNewLayoutEvent");
		baseArr.push("onTouchPositionCancelledEvent");
		baseArr.push("onTouchPositionUpEvent");
		baseArr.push("onTouchPositionDownEvent");
		baseArr.push("onPositionEvent");
		baseArr.push("onDurationEvent");
		baseArr.push("onEventClicked");
		baseArr.push("timeShifting");
		baseArr.push("matchDate");
		baseArr.push("helper");
		baseArr.push("matchEventPreview");
		baseArr.push("matchEventPreviewView");
		baseArr.push("separators");
		baseArr.push("matchEvents");
		baseArr.push("bufferedIsSeekLimit");
		baseArr.push("showingEventPreview");
		baseArr.push("currentMatch");
		baseArr.push("timelineMode");
		baseArr.push("startSepInterval");
		baseArr.push("startIdInterval");
		baseArr.push("isDown");
		baseArr.push("bufferedEnabled");
		baseArr.push("seekEnabled");
		baseArr.push("nextAdPosition");
		baseArr.push("buffered");
		baseArr.push("duration");
		baseArr.push("position");
		baseArr.push("listeners");
		super.__hx_getFields(baseArr);
	}
	
	
}
