/*
 * One-argument function that takes a quality value and returns null. When dynamicArg is
 * Runtime.undefined, the argument arrived through numericArg and is boxed from there. The static
 * __hx_current field can hold one shared instance.
 */
package xplayer.android.view;

import haxe.lang.Runtime;

import xplayer.model.Quality;

public class Controls___hx_ctor_xplayer_android_view_Controls_357__Fun extends haxe.lang.Function
{
    public Controls___hx_ctor_xplayer_android_view_Controls_357__Fun()
    {
        super(1, 0);
    } //new

    @Override
    public Object __hx_invoke1_o(final double numericArg, final Object dynamicArg)
    {
        // the quality argument is only cast, otherwise ignored
        final Quality quality;
        if (dynamicArg == Runtime.undefined)
            quality = (Quality) (Object) Double.valueOf(numericArg);
        else
            quality = (Quality) dynamicArg;

        return null;
    }

    public static Controls___hx_ctor_xplayer_android_view_Controls_357__Fun __hx_current;

}
