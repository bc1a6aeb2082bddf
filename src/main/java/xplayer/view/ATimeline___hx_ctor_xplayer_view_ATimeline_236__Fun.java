/*
 * Handles a touch-down on the timeline. When seeking is enabled, it previews the match event or
 * moment under the touch, then passes the touch weight to every listener. It reads the owning
 * timeline's state on each call.
 */
package xplayer.view;

import _Array.ArrayIterator;

import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Date;

import xplayer.model.MatchStatus;

public class ATimeline___hx_ctor_xplayer_view_ATimeline_236__Fun extends Function {
    public ATimeline___hx_ctor_xplayer_view_ATimeline_236__Fun(ATimeline timeline) {
        super(1, 0);
        this.timeline = timeline;
    }

    public ATimeline timeline;

    @Override
    public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
        double weight;
        // The weight comes in the double slot when the dynamic slot holds undefined, and in the
        // boxed slot otherwise.
        if ((__fn_dyn1 == haxe.lang.Runtime.undefined)) {
            weight = __fn_float1;
        } else {
            weight = ((double) (haxe.lang.Runtime.toDouble(__fn_dyn1)));
        }
        if (timeline.seekEnabled) {
            // Previews appear only in match mode once the match has started; in any other mode,
            // listeners below are still notified.
            if (((timeline.currentMatch != null) && (timeline.currentMatch.status != MatchStatus.NotStarted)) && timeline.timelineMode == TimelineMode.Match) {
                Date date = timeline.currentMatch.getDateFromWeight(weight);
                // Touches beyond the current match time show no preview and notify no listener
                if ((date != null) && (date.date.getTime() > timeline.matchDate.date.getTime())) {
                    return null;
                }
                if (date != null) {
                    // A result of -1 means no event was found near the date with a tolerance of
                    // 15, so the preview shows the date itself instead.
                    int event = timeline.currentMatch.getEventNear(date, 15);
                    if (event != -1) {
                        timeline.updateMatchEventPreviewWithEvent(event);
                    } else {
                        timeline.updateMatchEventPreviewWithDate(date);
                    }
                }
            }
            {
                ArrayIterator iterator = new ArrayIterator<>(timeline.listeners);
                while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(iterator, "hasNext", (Array) null))) {
                    ITimelineListener l = ((ITimelineListener) (haxe.lang.Runtime.callField(iterator, "next", (Array) null)));
                    l.onTouchPositionDown(weight);
                }
            }
        }
        return null;
    }

}
