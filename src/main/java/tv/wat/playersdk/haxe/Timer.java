/*
 * Runs Haxe functions later on one shared Handler. delay() runs a function once and logs any
 * Throwable it throws. A Timer instance runs its function every mDelay ms until stop(). The first
 * run is posted from the constructor, so setRun must come before it.
 */
package tv.wat.playersdk.haxe;

import android.os.Handler;
import android.util.Log;

import haxe.lang.Function;

public class Timer {

    private static final String LOG_TAG = Timer.class.getSimpleName();
    private static final int LOG_LEVEL_LOCAL = Log.VERBOSE;
    private static final int LOG_LEVEL = Log.VERBOSE;

    private boolean mStopped;
    private Function mFunction;
    private long mDelay;

    // Use one handler for all timer
    private static Handler sHandler = null;

    /**
     * The Handler is bound to the Looper of the thread that first calls this; synchronized ensures
     * that only one is ever created.
     */
    private static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler();
        }
        return sHandler;
    }

    /**
     * Wait delay ms before to execute the function passed in argument
     * @param f the function to execute
     * @param delay in ms
     */
    public static void delay(final Function f, long delay) {
        if (LOG_LEVEL_LOCAL <= LOG_LEVEL) Log.v(LOG_TAG, "delay() Delaying function "+delay);
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    f.__hx_invoke0_o();
                } catch (Throwable t) {
                    if (LOG_LEVEL_LOCAL <= LOG_LEVEL) Log.e(LOG_TAG, "delay() Exception while calling timer", t);
                }
            }
        }, delay);
    }

    /**
     * The first run is scheduled at once, so setRun must be called within delay ms.
     */
    public Timer(long delay) {
        mDelay = delay;
        getHandler().postDelayed(mRunnable, delay);
    }

    public void setRun(Function run) {
        mFunction = run;
    }

    public void stop() {
        mStopped = true;
        // The flag also stops a run that was already taken from the queue when removeCallbacks was
        // called.
        getHandler().removeCallbacks(mRunnable);
    }

    /**
     * Runs the function and schedules the next run
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is posted only after the function returns and only while mFunction is
            // set. If no function is set at a run, the timer stops for good.
            if (!mStopped && mFunction != null) {
                mFunction.__hx_invoke0_o();
                getHandler().postDelayed(this, mDelay);
            }
        }
    };
}
