/*
 * A one-argument runtime function object whose call converts its argument to a boolean and returns
 * null, with no other effect.
 */
package xplayer.view;

import haxe.lang.Function;
import haxe.lang.Runtime;

public class AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_55__Fun extends Function {
    public static AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_55__Fun __hx_current;

    public AHelperVideoPlayer___hx_ctor_xplayer_view_AHelperVideoPlayer_55__Fun() {
        super(1, 0);
    }

    // Converts the argument to a boolean and discards it
    @Override
    public Object __hx_invoke1_o(double __fn_float1, Object __fn_dyn1) {
        // The value arrives in the double slot when the object slot holds Runtime.undefined.
        if (__fn_dyn1 == Runtime.undefined) {
            Runtime.toBool(__fn_float1);
        }
        else {
            Runtime.toBool(__fn_dyn1);
        }
        return null;
    }
}
