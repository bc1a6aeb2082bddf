/*
 * Runs as the seek zone's onNewLayout callback. It schedules a follow-up callback for 100 ms
 * later, then immediately passes the seek zone's current width to the timeline's onNewLayoutEvent.
 * Both objects are read from one-element arrays shared with the timeline constructor.
 */
package xplayer.view;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

import tv.wat.playersdk.haxe.TimelineView;

import xplayer.util.Timer;

public class TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_114__Fun extends Function {
   public Array<TimelineView> timelineSeekZone;
   public Array<TimelineLogicalViewGroupAndroid> holder;

   public TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_114__Fun(Array<TimelineView> timelineSeekZone, Array<TimelineLogicalViewGroupAndroid> holder) {
      super(0, 0);
      this.timelineSeekZone = timelineSeekZone;
      this.holder = holder;
   }

   public Object __hx_invoke0_o() {
      Timer.delay(new TimelineLogicalViewGroupAndroid___hx_ctor_xplayer_view_TimelineLogicalViewGroupAndroid_115__Fun(this.holder), 100);
      // This call runs before the delayed callback. The width is sent as a double, with
      // Runtime.undefined as the second argument.
      this.holder.__get(0).onNewLayoutEvent.__hx_invoke1_o((double)this.timelineSeekZone.__get(0).getWidth(), Runtime.undefined);
      return null;
   }
}
