/*
 * Callback that returns null without acting; the static field can hold one shared instance.
 */
package xplayer.view;

import haxe.lang.Function;

// No-op callback
public class ATimeline_clearMatchEventPreview_361__Fun extends Function {
    public ATimeline_clearMatchEventPreview_361__Fun() {
        super(0, 0);
    }

    @Override
    public Object __hx_invoke0_o() {
        return null;
    }

    public static ATimeline_clearMatchEventPreview_361__Fun __hx_current;
}
