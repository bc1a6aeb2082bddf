/*
 * A no-argument runtime function object that does nothing and returns null whenever it is invoked.
 */
package xplayer.view;

import haxe.lang.Function;

public class AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_60__Fun extends Function  {
    public static AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_60__Fun __hx_current;

    public AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_60__Fun() {
        super(0, 0);
    }

    @Override
    public Object __hx_invoke0_o() {
        return null;
    }
}
