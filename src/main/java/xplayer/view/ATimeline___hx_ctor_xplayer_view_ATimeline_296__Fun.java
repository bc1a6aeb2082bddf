/*
 * Handles a cancelled touch. When seeking is enabled, it hides any event preview and tells every
 * listener that the touch was cancelled.
 */
package xplayer.view;

import _Array.ArrayIterator;

import haxe.lang.Function;
import haxe.root.Array;

public class ATimeline___hx_ctor_xplayer_view_ATimeline_296__Fun extends Function {
    public ATimeline___hx_ctor_xplayer_view_ATimeline_296__Fun(ATimeline timeline) {
        super(0, 0);
        this.timeline = timeline;
    }

    public ATimeline timeline;

    @Override
    public Object __hx_invoke0_o() {
        if (timeline.seekEnabled) {
            // Unlike touch-down and touch-up, this checks neither match status nor timeline mode;
            // any loaded match gets its preview hidden.
            if (timeline.currentMatch != null) {
                timeline.set_showingEventPreview(false);
            }
            {
                ArrayIterator iterator = new ArrayIterator<>(timeline.listeners);
                while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(iterator, "hasNext", (Array) null))) {
                    ITimelineListener l = ((ITimelineListener) (haxe.lang.Runtime.callField(iterator, "next", (Array) null)));
                    l.onTouchPositionCancelled();
                }
            }
        }
        return null;
    }

}
