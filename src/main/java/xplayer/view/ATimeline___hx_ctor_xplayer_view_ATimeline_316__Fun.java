/*
 * Passes a new timeline layout width to every listener. Unlike the touch handlers, it runs whether
 * or not seeking is enabled.
 */
package xplayer.view;

import _Array.ArrayIterator;

import haxe.lang.Function;
import haxe.root.Array;

public class ATimeline___hx_ctor_xplayer_view_ATimeline_316__Fun extends Function {
    public ATimeline___hx_ctor_xplayer_view_ATimeline_316__Fun(ATimeline timeline) {
        super(1, 0);
        this.timeline = timeline;
    }

    public ATimeline timeline;

    @Override
    public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
        double realPixelWidth;
        // The width comes in the double slot when the dynamic slot is undefined; otherwise the
        // boxed value is converted to a double.
        if ((__fn_dyn1 == haxe.lang.Runtime.undefined)) {
            realPixelWidth = __fn_float1;
        } else {
            realPixelWidth = ((double) (haxe.lang.Runtime.toDouble(__fn_dyn1)));
        }
        {
            ArrayIterator iterator = new ArrayIterator<>(timeline.listeners);
            while (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(iterator, "hasNext", (Array) null))) {
                ITimelineListener l = ((ITimelineListener) (haxe.lang.Runtime.callField(iterator, "next", (Array) null)));
                l.onNewLayout(realPixelWidth);
            }
        }
        return null;
    }

}
