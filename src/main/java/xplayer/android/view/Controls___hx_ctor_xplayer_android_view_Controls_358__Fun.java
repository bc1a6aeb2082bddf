package xplayer.android.view;

import haxe.lang.Runtime;

/**
 * One-argument function that reads a flag with Runtime.toBool, taking it from numericArg when
 * dynamicArg is Runtime.undefined, and then returns null. The static __hx_current can hold one
 * shared instance.
 */
public class Controls___hx_ctor_xplayer_android_view_Controls_358__Fun extends haxe.lang.Function
{
    public Controls___hx_ctor_xplayer_android_view_Controls_358__Fun()
    {
        super(1, 0);
    } //new

    @Override
    public Object __hx_invoke1_o(final double numericArg, final Object dynamicArg)
    {
        // the flag argument is only converted, otherwise ignored
        if (dynamicArg == Runtime.undefined)
            Runtime.toBool(numericArg);
        else
            Runtime.toBool(dynamicArg);

        return null;
    }

    public static Controls___hx_ctor_xplayer_android_view_Controls_358__Fun __hx_current;

}
