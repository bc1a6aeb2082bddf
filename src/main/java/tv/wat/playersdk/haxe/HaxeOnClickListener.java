/*
 * Passes each click to a Haxe function, with the clicked view as its single argument.
 */
package tv.wat.playersdk.haxe;

import android.view.View;

import haxe.lang.Function;

/**
 * Hands a click to a Haxe function, which gets the clicked view.
 */
public class HaxeOnClickListener implements View.OnClickListener {

    private final Function mFunction;

    public HaxeOnClickListener(Function function) {
        mFunction = function;
    }

    @Override
    public void onClick(View v) {
        // The view goes in the object slot of the one-argument invoke; the numeric slot is 0.
        mFunction.__hx_invoke1_o(0, v);
    }
}
