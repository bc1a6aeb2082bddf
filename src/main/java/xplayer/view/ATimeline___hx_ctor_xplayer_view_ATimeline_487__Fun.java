/*
 * Callback that does nothing and returns null when invoked; the static field can hold a shared
 * instance.
 */
package xplayer.view;

import haxe.lang.Function;

// No-op callback
public class ATimeline___hx_ctor_xplayer_view_ATimeline_487__Fun extends Function {
    public ATimeline___hx_ctor_xplayer_view_ATimeline_487__Fun() {
        super(0, 0);
    }

    @Override
    public Object __hx_invoke0_o() {
        return null;
    }

    public static ATimeline___hx_ctor_xplayer_view_ATimeline_487__Fun __hx_current;
}
