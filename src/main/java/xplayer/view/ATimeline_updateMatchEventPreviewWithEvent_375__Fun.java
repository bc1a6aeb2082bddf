/*
 * Callback that hides the timeline's event preview, then reports the captured event index through
 * onEventClicked.
 */
package xplayer.view;

import haxe.lang.Function;
import haxe.root.Array;

public class ATimeline_updateMatchEventPreviewWithEvent_375__Fun extends Function {
    public ATimeline_updateMatchEventPreviewWithEvent_375__Fun(Array<Object> eventIndexes, Array<ATimeline> timelines) {
        super(0, 0);
        this.eventIndexes = eventIndexes;
        this.timelines = timelines;
    }

    public Array<Object> eventIndexes;

    public Array<ATimeline> timelines;

    @Override
    public Object __hx_invoke0_o() {
        timelines.__get(0).set_showingEventPreview(false);
        // The preview is hidden before the click is reported. The index is passed as a double with
        // an undefined dynamic slot, so index 2 becomes 2.0.
        timelines.__get(0).onEventClicked.__hx_invoke1_o(((double) (((int) (haxe.lang.Runtime.toInt(eventIndexes.__get(0)))))), haxe.lang.Runtime.undefined);
        return null;
    }

}
