/*
 * Handles a click on an event pictogram. It takes the timeline and event index from one-element
 * arrays, so it sees their current contents when it is called.
 */
package xplayer.view;

import haxe.lang.Function;
import haxe.root.Array;

public class ATimeline_createEventViews_403__Fun extends Function {
    public ATimeline_createEventViews_403__Fun(Array<ATimeline> timelines, Array<Object> eventIndexes) {
        super(1, 0);
        this.timelines = timelines;
        this.eventIndexes = eventIndexes;
    }

    public Array<ATimeline> timelines;

    public Array<Object> eventIndexes;

    @Override
    public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
        // The click's own argument is ignored. onEventPictoClicked runs first, then the preview
        // shows the captured event.
        timelines.__get(0).onEventPictoClicked.__hx_invoke0_o();
        timelines.__get(0).updateMatchEventPreviewWithEvent(((int) (haxe.lang.Runtime.toInt(eventIndexes.__get(0)))));
        return null;
    }

}
