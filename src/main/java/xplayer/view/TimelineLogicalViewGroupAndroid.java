/*
 * Binds the player's Android timeline widgets into one logical view group so that the shared
 * ATimeline state can drive them. These widgets are the seek zone, progress and buffered bars,
 * next-ad marker, scrub button, elapsed and remaining labels, event title and match event preview.
 * The constructor looks up each physical view in the container, wraps it in a LogicalView and
 * registers it as a subview. Later methods fetch each one back by resource id and read its
 * "physicalView" field through the Haxe runtime. Setters for duration, buffered, position and
 * next-ad position turn position/duration ratios into layout weights and pixel margins. Seek zone
 * callbacks reach this instance through a one-element holder array.
 */
package xplayer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Type;

import tv.wat.playersdk.R;
import tv.wat.playersdk.haxe.PlayerContainerView;
import tv.wat.playersdk.haxe.TimelineView;
import tv.wat.playersdk.view.ProportionalView;

import xplayer.model.Match;
import xplayer.util.TimeTools;
import xplayer.util.Timer;

public class TimelineLogicalViewGroupAndroid extends ATimeline {
   /**
    * Root player view given at construction; set_timelineMode casts it to PlayerContainerView, so
    * it must be one.
    */
   public View container;
   /**
    * Position label shown above the timeline; unlike the other labels it is not added to the
    * subview list, and it starts hidden.
    */
   public IView timelineTextLogical;
   /**
    * Vertical offset that centers the seek zone inside the timeline; computed by updateMargins and
    * reused by setText as the label's top margin.
    */
   public int marginTop;
   /**
    * While true, setPosition drops incoming positions; setPositionInternal is not affected.
    */
   public boolean inSeek;

   /**
    * Leaves every field at its default and skips view lookup; __hx_createEmpty uses it.
    */
   public TimelineLogicalViewGroupAndroid(EmptyObject empty) {
      super(EmptyObject.EMPTY);
   }

   public TimelineLogicalViewGroupAndroid(View container, Object persistent, Object visible, Object available, IViewGroup parent) {
      super(EmptyObject.EMPTY);
      __hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid(this, container, persistent, visible, available, parent);
   }

   /**
    * Null flags default to available true, visible true and persistent false. The container must
    * hold every id looked up below with the expected widget types, or a cast fails.
    */
   public static void __hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid(TimelineLogicalViewGroupAndroid me, View container, Object persistent, Object visible, Object available, IViewGroup parent) {
      me.marginTop = 0;
      if (available == null) {
         available = true;
      }

      if (visible == null) {
         visible = true;
      }

      if (persistent == null) {
         persistent = false;
      }

      // single-element holder so the seek zone callbacks can reach this instance
      Array<TimelineLogicalViewGroupAndroid> holder = new Array<>(new TimelineLogicalViewGroupAndroid[]{me});
      // The base setup receives nulls for the flags; the resolved values are applied through the
      // setters just after it.
      ATimeline.__hx_ctor_xplayer_view_ATimeline(me, R.id.wat_player_timeline, container.findViewById(R.id.wat_player_timeline), (Object)null, (Object)null, (Object)null, (IViewGroup)null);
      me.name = R.id.wat_player_timeline;
      me.set_persistent(Runtime.toBool(persistent));
      me.set_available(Runtime.toBool(available));
      me.set_parent(parent);
      me.visible = Runtime.toBool(visible);
      me.container = container;
      RelativeLayout timeline = (RelativeLayout)container.findViewById(R.id.wat_player_timeline);
      ProportionalView timelineTimeline = (ProportionalView)timeline.findViewById(R.id.wat_player_timeline_timeline);
      ProportionalView timelineBuffered = (ProportionalView)timeline.findViewById(R.id.wat_player_timeline_buffered);
      View timelineNextAd = timeline.findViewById(R.id.wat_player_timeline_nextad);
      // Wrapped in a one-element array so that the onNewLayout callback can share the same seek
      // zone reference.
      Array<TimelineView> timelineSeekZone = new Array<>(new TimelineView[]{(TimelineView)container.findViewById(R.id.wat_player_timeline_seekzone)});
      TextView timelineText = (TextView)container.findViewById(R.id.wat_player_timeline_above_view);
      ImageView timelineButton = (ImageView)container.findViewById(R.id.wat_player_timeline_button);
      TextView labelElapsed = (TextView)container.findViewById(R.id.wat_player_actions_duration_played);
      TextView labelRemaining = (TextView)container.findViewById(R.id.wat_player_actions_duration_to_play);
      TextView eventTitle = (TextView)container.findViewById(R.id.wat_player_event_title);
      // Created with explicit boolean flags rather than null defaults, and kept in a field as well
      // as added to the subviews below.
      me.matchEventPreviewView = new LogicalView(R.id.wat_player_match_event_preview, container.findViewById(R.id.wat_player_match_event_preview), false, true, false, (LogicalViewGroup)null);
      // Both duration labels stay empty until set_duration and setText fill them.
      labelElapsed.setText("");
      labelRemaining.setText("");
      me.addToSubviews(new LogicalView(R.id.wat_player_timeline, timeline, (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null));
      me.addToSubviews(new LogicalView(R.id.wat_player_timeline_timeline, timelineTimeline, (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null));
      me.addToSubviews(new LogicalView(R.id.wat_player_timeline_buffered, timelineBuffered, (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null));
      me.addToSubviews(new LogicalView(R.id.wat_player_timeline_nextad, timelineNextAd, (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null));
      me.addToSubviews(new LogicalView(R.id.wat_player_timeline_seekzone, timelineSeekZone.__get(0), (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null));
      me.addToSubviews(new LogicalView(R.id.wat_player_timeline_button, timelineButton, (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null));
      me.addToSubviews(new LogicalView(R.id.wat_player_actions_duration_played, labelElapsed, (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null));
      me.addToSubviews(new LogicalView(R.id.wat_player_actions_duration_to_play, labelRemaining, (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null));
      me.addToSubviews(new LogicalView(R.id.wat_player_event_title, eventTitle, (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null));
      me.addToSubviews(me.matchEventPreviewView);
      me.timelineTextLogical = new LogicalView(R.id.wat_player_timeline_above_view, timelineText, (Object)null, (Object)null, (Object)null, (LogicalViewGroup)null);
      me.timelineTextLogical.setVisibleAnimated(false, (Object)null);
      // The three seek zone callbacks receive the holder, not this directly; onNewLayout also gets
      // the seek zone array.
      timelineSeekZone.__get(0).onPositionUp = new TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_99__Fun(holder);
      timelineSeekZone.__get(0).onPositionDown = new TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_106__Fun(holder);
      timelineSeekZone.__get(0).onNewLayout = new TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_114__Fun(timelineSeekZone, holder);
      PlayerContainerView playerContainer = (PlayerContainerView)container;
      // Registers this timeline with the container, which is why the container must be a
      // PlayerContainerView.
      playerContainer.setTimelineReference(me);
      // Margins are computed first, so the button is centered against the seek zone after it has
      // been offset.
      me.updateMargins();
      me.centerViewInTimeline(timelineButton, (Object)null);
   }

   public static Object __hx_createEmpty() {
      return new TimelineLogicalViewGroupAndroid(EmptyObject.EMPTY);
   }

   public static Object __hx_create(Array arr) {
      return new TimelineLogicalViewGroupAndroid((View)arr.__get(0), arr.__get(1), arr.__get(2), arr.__get(3), (IViewGroup)arr.__get(4));
   }

   /**
    * Places view so that its center sits at position/duration of the seek zone width. For example,
    * with width 1000, position 30, duration 120 and view width 40, the left margin is 250 - 20 =
    * 230. marginTop is optional and a null value gives 0. With duration 0 the ratio is NaN or
    * infinite, and the int cast turns NaN into 0.
    */
   public void centerViewInTimeline(View view, Object marginTop) {
      int mt = marginTop == null ? 0 : Runtime.toInt(marginTop);
      IView timelineSeekZoneLogical = this.getView(R.id.wat_player_timeline_seekzone);
      TimelineView timelineSeekZone = (TimelineView)haxe.lang.Runtime.getField(timelineSeekZoneLogical, "physicalView", true);
      double mleft = this.position * (double)timelineSeekZone.getWidth() / this.duration - (double)view.getWidth() / 2.0D;
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
      // The right margin is what remains after the view: 1000 - 230 - 40 = 730 in the example
      // above.
      double pr = (double)timelineSeekZone.getWidth() - mleft - (double)view.getWidth();
      // Only a negative right margin is kept, for example -20 when mleft is 980. A positive one
      // becomes 0.
      pr = pr > 0.0D ? 0.0D : pr;
      params.setMargins((int)mleft, mt, (int)pr, 0);
      view.requestLayout();
   }

   /**
    * Centers the seek zone vertically in the timeline. A 60 px timeline and a 20 px seek zone give
    * marginTop (60 - 20) / 2 = 20. It changes the layout params without calling requestLayout.
    */
   public void updateMargins() {
      IView timelineLogical = this.getView(R.id.wat_player_timeline);
      RelativeLayout timeline = (RelativeLayout)haxe.lang.Runtime.getField(timelineLogical, "physicalView", true);
      IView timelineSeekZoneLogical = this.getView(R.id.wat_player_timeline_seekzone);
      TimelineView timelineSeekZone = (TimelineView)haxe.lang.Runtime.getField(timelineSeekZoneLogical, "physicalView", true);
      this.marginTop = (int)((double)(timeline.getHeight() - timelineSeekZone.getHeight()) / 2.0D);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)timelineSeekZone.getLayoutParams();
      params.setMargins(0, this.marginTop, 0, 0);
   }

   /**
    * Recomputes margins, then sets the progress bar weight to position/duration, for example
    * 30/120 = 0.25. A zero duration or a negative position resets the weight to 0. In both cases
    * the scrub button is re-centered.
    */
   public void updateSlider() {
      this.updateMargins();
      IView timelineTimelineLogical = this.getView(R.id.wat_player_timeline_timeline);
      ProportionalView timelineTimeline = (ProportionalView)haxe.lang.Runtime.getField(timelineTimelineLogical, "physicalView", true);
      IView timelineButtonLogical = this.getView(R.id.wat_player_timeline_button);
      ImageView timelineButton = (ImageView)haxe.lang.Runtime.getField(timelineButtonLogical, "physicalView", true);
      // The progress view can be absent; then neither the weight nor the button is touched.
      if (timelineTimeline != null) {
         if (this.duration > 0.0D && this.position >= 0.0D) {
            timelineTimeline.setWeight(this.position / this.duration);
            this.centerViewInTimeline(timelineButton, (Object)null);
         } else {
            timelineTimeline.setWeight(0.0D);
            this.centerViewInTimeline(timelineButton, (Object)null);
         }
      }

   }

   /**
    * Positions the next-ad marker at nextAdPosition/duration of the width. For example, 60 of 120
    * on an 800 px view gives a left margin of 400. A negative position or a zero duration hides
    * the marker.
    */
   public void updateNextAdPosition() {
      IView nextAd = this.getView(R.id.wat_player_timeline_nextad);
      // The width is taken from the whole timeline layout, not from the seek zone view used by
      // centerViewInTimeline.
      RelativeLayout timelineSeekZone = (RelativeLayout)haxe.lang.Runtime.getField(this.getView(R.id.wat_player_timeline), "physicalView", true);
      if (this.nextAdPosition >= 0.0D && this.duration > 0.0D) {
         double left = this.nextAdPosition * (double)timelineSeekZone.getWidth() / this.duration;
         View android_view = (View)haxe.lang.Runtime.getField(nextAd, "physicalView", true);
         nextAd.setVisibleAnimated(true, (Object)null);
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)android_view.getLayoutParams();
         params.setMargins((int)left, 0, 0, 0);
         android_view.requestLayout();
      } else {
         nextAd.setVisibleAnimated(false, (Object)null);
      }

   }

   /**
    * An unchanged value returns without relaying out the marker.
    */
   public double set_nextAdPosition(double pos) {
      if (pos != this.nextAdPosition) {
         this.nextAdPosition = pos;
         this.updateNextAdPosition();
      }

      return pos;
   }

   /**
    * After the base update, it refreshes the slider and progress text. The remaining label is then
    * set to the whole duration formatted by TimeTools.
    */
   public double set_duration(double val) {
      super.set_duration(val);
      this.updateSlider();
      this.updateProgressText();
      TextView labelRemaining = (TextView)haxe.lang.Runtime.getField(this.getView(R.id.wat_player_actions_duration_to_play), "physicalView", true);
      labelRemaining.setText(TimeTools.format(this.duration, (String)null));
      return val;
   }

   /**
    * The buffered bar weight is buffered/duration, for example 45/90 = 0.5. It is left unchanged
    * when the duration is zero or the view is missing.
    */
   public double set_buffered(double buf) {
      super.set_buffered(buf);
      IView bufferedLogical = this.getView(R.id.wat_player_timeline_buffered);
      ProportionalView bufferedPhysical = (ProportionalView)haxe.lang.Runtime.getField(bufferedLogical, "physicalView", true);
      if (this.duration > 0.0D && bufferedPhysical != null) {
         double weight = this.buffered / this.duration;
         bufferedPhysical.setWeight(weight);
      }

      return buf;
   }

   /**
    * Only a change toggles the buffered bar's availability and animated visibility. The return
    * value is the stored flag, which equals the argument.
    */
   public boolean set_bufferedEnabled(boolean enabled) {
      if (enabled != this.bufferedEnabled) {
         IView timelineBuffered = this.getView(R.id.wat_player_timeline_buffered);
         this.bufferedEnabled = enabled;
         haxe.lang.Runtime.callField(timelineBuffered, (String)"set_available", new Array(new Object[]{enabled}));
         timelineBuffered.setVisibleAnimated(enabled, (Object)null);
      }

      return this.bufferedEnabled;
   }

   /**
    * The string argument is not read. Both the elapsed label and the floating label show
    * this.position formatted by TimeTools. The floating label is re-centered only once a
    * non-negative position and a positive duration exist.
    */
   public void setText(String string) {
      TextView labelElapsed = (TextView)haxe.lang.Runtime.getField(this.getView(R.id.wat_player_actions_duration_played), "physicalView", true);
      labelElapsed.setText(TimeTools.format(this.position, (String)null));
      TextView label = (TextView)haxe.lang.Runtime.getField(this.timelineTextLogical, "physicalView", true);
      label.setText(TimeTools.format(this.position, (String)null));
      if (this.position >= 0.0D && this.duration > 0.0D) {
         this.centerViewInTimeline(label, this.marginTop);
      }

   }

   /**
    * Applies a position even during a seek, then refreshes the slider and progress text.
    */
   public void setPositionInternal(double val) {
      this.set_position(val);
      this.updateSlider();
      this.updateProgressText();
   }

   /**
    * Positions arriving while inSeek is true are discarded rather than queued.
    */
   public void setPosition(double val) {
      if (!this.inSeek) {
         super.setPosition(val);
      }

   }

   /**
    * A null second argument means not animated. The next-ad marker follows the group's visibility
    * but is shown only when nextAdPosition is non-negative.
    */
   public void setVisibleAnimated(boolean visible, Object animatedOrLong) {
      boolean animated = animatedOrLong == null ? false : Runtime.toBool(animatedOrLong);
      super.setVisibleAnimated(visible, Runtime.toBool(animated));
      this.getView(R.id.wat_player_timeline_nextad).setVisibleAnimated(visible && this.nextAdPosition >= 0.0D, (Object)null);
   }

   /**
    * The event's weight along the timeline comes from the match, and isUp decides its side;
    * placement is left to the helper.
    */
   public void addEventOnTimeLine(View view, Match match, int eventIndex) {
      double w = match.getEventWeight(eventIndex);
      this.helper.addEventButtonOnTimeline(view, this.isUp(eventIndex), w);
   }

   /**
    * The seek zone is fetched before the base setter runs. Enum index 0 makes the button available
    * only when the group is available and not down. Index 1 makes it unavailable, and any other
    * index leaves it as it was.
    */
   public TimelineMode set_timelineMode(TimelineMode timelineMode) {
      PlayerContainerView container = (PlayerContainerView)this.container;
      IView timelineSeekZoneLogical = this.getView(R.id.wat_player_timeline_seekzone);
      TimelineView timelineSeekZone = (TimelineView)haxe.lang.Runtime.getField(timelineSeekZoneLogical, "physicalView", true);
      super.set_timelineMode(timelineMode);
      IView timelineButtonLogical = this.getView(R.id.wat_player_timeline_button);
      switch(Type.enumIndex(timelineMode)) {
      case 0:
         haxe.lang.Runtime.callField(timelineButtonLogical, (String)"set_available", new Array(new Object[]{this.available && !this.isDown}));
         break;
      case 1:
         haxe.lang.Runtime.callField(timelineButtonLogical, (String)"set_available", new Array(new Object[]{false}));
         break;
      default:
         break;
      }

      // Seeking and the helper's label state both follow the button's resulting availability, so
      // they stay in step with it.
      timelineSeekZone.setSeekEnabled(Runtime.toBool(haxe.lang.Runtime.getField(timelineButtonLogical, (String)"available", true)));
      this.helper.setTimelineLabelsState(Runtime.toBool(haxe.lang.Runtime.getField(timelineButtonLogical, (String)"available", true)));
      return timelineMode;
   }

   /**
    * Match events and separators are made unavailable for the whole animation.
    */
   public void animationDidStart() {
      this.helper.beforeAnimate();
      this.matchEvents.set_available(false);
      this.separators.set_available(false);
   }

   /**
    * The button becomes available only in Normal mode on a visible, available group. When down,
    * events and separators stay off. Otherwise a callback holding this instance runs after 100 ms.
    */
   public void animationDidEnd() {
      Array<TimelineLogicalViewGroupAndroid> holder = new Array<>(new TimelineLogicalViewGroupAndroid[]{this});
      IView timelineButtonLogical = this.getView(R.id.wat_player_timeline_button);
      haxe.lang.Runtime.callField(timelineButtonLogical, (String)"set_available", new Array(new Object[]{this.available && !this.isDown && this.timelineMode == TimelineMode.Normal}));
      if (this.isDown) {
         this.matchEvents.set_available(false);
         this.separators.set_available(false);
      } else {
         Timer.delay(new TimelineLogicalViewGroupAndroid_animationDidEnd_296__Fun(holder), 100);
      }

   }

   /**
    * Matches on the hash of the name first and then confirms with equals. A different name with
    * the same hash falls through to the base class. The double is truncated toward zero when
    * stored as an int.
    */
   public double __hx_setField_f(String field, double value, boolean handleProperties) {
      switch(field.hashCode()) {
      case -1044792121:
         if (field.equals("marginTop")) {
            this.marginTop = (int)value;
            return value;
         }
      default:
         return super.__hx_setField_f(field, value, handleProperties);
      }
   }

   /**
    * Handles only the four fields declared here; every other name, including base properties, goes
    * to ATimeline.
    */
   public Object __hx_setField(String field, Object value, boolean handleProperties) {
      switch(field) {
      case "container":
         this.container = (View)value;
         return value;
      case "inSeek":
         this.inSeek = Runtime.toBool(value);
         return value;
      case "marginTop":
         this.marginTop = Runtime.toInt(value);
         return value;
      case "timelineTextLogical":
         this.timelineTextLogical = (IView)value;
         return value;
      default:
         return super.__hx_setField(field, value, handleProperties);
      }
   }

   /**
    * Returns field values directly. For method names it returns a Closure bound to this instance
    * and the method name, so the method can be called later.
    */
   public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      switch(field) {
      case "container":
         return this.container;
      case "inSeek":
         return this.inSeek;
      case "marginTop":
         return this.marginTop;
      case "timelineTextLogical":
         return this.timelineTextLogical;
      case "updateSlider":
         return new Closure(this, Runtime.toString("updateSlider"));
      case "updateMargins":
         return new Closure(this, Runtime.toString("updateMargins"));
      case "centerViewInTimeline":
         return new Closure(this, Runtime.toString("centerViewInTimeline"));
      case "set_duration":
         return new Closure(this, Runtime.toString("set_duration"));
      case "set_buffered":
         return new Closure(this, Runtime.toString("set_buffered"));
      case "set_bufferedEnabled":
         return new Closure(this, Runtime.toString("set_bufferedEnabled"));
      case "setText":
         return new Closure(this, Runtime.toString("setText"));
      case "setVisibleAnimated":
         return new Closure(this, Runtime.toString("setVisibleAnimated"));
      case "setPositionInternal":
         return new Closure(this, Runtime.toString("setPositionInternal"));
      case "setPosition":
         return new Closure(this, Runtime.toString("setPosition"));
      case "addEventOnTimeLine":
         return new Closure(this, Runtime.toString("addEventOnTimeLine"));
      case "set_timelineMode":
         return new Closure(this, Runtime.toString("set_timelineMode"));
      case "animationDidStart":
         return new Closure(this, Runtime.toString("animationDidStart"));
      case "animationDidEnd":
         return new Closure(this, Runtime.toString("animationDidEnd"));
      case "updateNextAdPosition":
         return new Closure(this, Runtime.toString("updateNextAdPosition"));
      case "set_nextAdPosition":
         return new Closure(this, Runtime.toString("set_nextAdPosition"));
      default:
         return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
      }
   }

   /**
    * Same hash-then-equals dispatch as the setter; marginTop is widened to double.
    */
   public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
      switch(field.hashCode()) {
      case -1044792121:
         if (field.equals("marginTop")) {
            return (double)this.marginTop;
         }
      default:
         return super.__hx_getField_f(field, throwErrors, handleProperties);
      }
   }

   /**
    * Methods with no arguments, plus those whose arguments are converted here, are called directly
    * and return null. The rest are dispatched through Runtime.slowCallField with the raw argument
    * array, which returns their result.
    */
   public Object __hx_invokeField(String field, Array dynargs) {
      switch(field) {
      case "animationDidEnd":
         this.animationDidEnd();
         break;
      case "animationDidStart":
         this.animationDidStart();
         break;
      case "centerViewInTimeline":
         this.centerViewInTimeline((View)dynargs.__get(0), dynargs.__get(1));
         break;
      case "setPositionInternal":
         this.setPositionInternal(Runtime.toDouble(dynargs.__get(0)));
         break;
      case "addEventOnTimeLine":
      case "set_bufferedEnabled":
      case "set_buffered":
      case "set_duration":
      case "set_nextAdPosition":
      case "set_timelineMode":
      case "setPosition":
      case "setText":
      case "setVisibleAnimated":
      case "updateSlider":
         return Runtime.slowCallField(this, field, dynargs);
      case "updateMargins":
         this.updateMargins();
         break;
      case "updateNextAdPosition":
         this.updateNextAdPosition();
         break;
      default:
         return super.__hx_invokeField(field, dynargs);
      }

      return null;
   }

   /**
    * This class's four field names are pushed before the base class appends its own.
    */
   public void __hx_getFields(Array<String> baseArr) {
      baseArr.push("container");
      baseArr.push("timelineTextLogical");
      baseArr.push("marginTop");
      baseArr.push("inSeek");
      super.__hx_getFields(baseArr);
   }
}
