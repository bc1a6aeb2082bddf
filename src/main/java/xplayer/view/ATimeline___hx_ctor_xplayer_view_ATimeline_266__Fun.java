/*
 * Handles a touch-up on the timeline. When seeking is enabled, it hides the preview, reports the
 * match event near the release point through onEventClicked, and passes the weight to every
 * listener.
 */
package xplayer.view;

import _Array.ArrayIterator;

import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Date;

import xplayer.model.MatchStatus;

public class ATimeline___hx_ctor_xplayer_view_ATimeline_266__Fun extends Function {
    public ATimeline___hx_ctor_xplayer_view_ATimeline_266__Fun(ATimeline timeline) {
        super(1, 0);
        this.timeline = timeline;
    }

    public ATimeline timeline;

    @Override
    public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
        double weight;
        // The weight is unpacked the same way as on touch-down: the double slot when the dynamic
        // slot is undefined.
        if ((__fn_dyn1 == haxe.lang.Runtime.undefined)) {
            weight = __fn_float1;
        } else {
            weight = ((double) (haxe.lang.Runtime.toDouble(__fn_dyn1)));
        }
        if (timeline.seekEnabled) {
            if (((timeline.currentMatch != null) && (timeline.currentMatch.status != MatchStatus.NotStarted)) && timeline.timelineMode == TimelineMode.Match) {
                timeline.set_showingEventPreview(false);
                // Touch-down drops touches past the current match time, but here the date is
                // clamped instead, so listeners are always notified while seeking is enabled.
                Date date = timeline.currentMatch.getDateFromWeight(weight);
                if (date != null) {
                    // Clamp to the current match time
                    if (date.date.getTime() > timeline.matchDate.date.getTime()) {
                        date = timeline.matchDate;
                    }
                    int event = timeline.currentMatch.getEventNear(date, 15);
                    if (event != -1) {
                        // The event index goes in the double slot with undefined in the dynamic
                        // slot, so event 3 arrives as 3.0.
                        timeline.onEventClicked.__hx_invoke1_o(((double) (((int) (event)))), haxe.lang.Runtime.undefined);
                    }
                }
            }
            {
                ArrayIterator iterator = new ArrayIterator<>(timeline.listeners);
                while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(iterator, "hasNext", (Array) null))) {
                    ITimelineListener l = ((ITimelineListener) (haxe.lang.Runtime.callField(iterator, "next", (Array) null)));
                    l.onTouchPositionUp(weight);
                }
            }
        }
        return null;
    }

}
