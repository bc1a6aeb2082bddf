/*
 * A video surface that plays through a PlayerHelper built on itself. Every control call is
 * forwarded to the helper. The helper reports events back through PlayerHelperListener, and each
 * event calls the Haxe function field of the same name when one is set. Swipes are always ignored.
 */
package tv.wat.playersdk.haxe;

import android.content.Context;
import android.util.AttributeSet;

import haxe.lang.Function;

import tv.wat.playersdk.view.PlayerHelper;
import tv.wat.playersdk.view.TappableSurfaceView;

/**
 * The video surface of the player. Playback is run by a PlayerHelper on this surface, and each of
 * its events is handed to the Haxe callback of the same name when one is set.
 */
public class PlayerView extends TappableSurfaceView implements PlayerHelper.PlayerHelperListener {

    /**
     * Haxe callbacks, set directly by the Haxe code; each may be null, in which case its event is
     * dropped.
     */
    public Function onError;
    public Function onInfo;
    public Function onBuffered;
    public Function onTapped;
    public Function onSeekComplete;
    public Function onVideoComplete;
    public Function onVideoStarted;
    public Function onPrepared;
    public Function onZoomedIn;
    public Function onZoomedOut;

    private PlayerHelper mHelper;

    public PlayerView(Context context) {
        super(context);
        // The helper gets this view twice, once as its surface and once as its listener.
        mHelper = new PlayerHelper(this, this);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new PlayerHelper(this, this);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHelper = new PlayerHelper(this, this);
    }

    public static String infoString(int what) {
        return PlayerHelper.infoString(what);
    }

    public void start() {
        mHelper.start();
    }

    public void stop() {
        mHelper.stop();
    }

    public void release() {
        mHelper.release();
    }

    /**
     * @param initialPosition the position to start at, in seconds; negative for none
     */
    public void setSource(String url, double initialPosition) {
        mHelper.setSource(url, initialPosition);
    }

    public String getSource() {
        return mHelper.getURL();
    }

    public void play() {
        mHelper.play();
    }

    public void pause() {
        mHelper.pause();
    }

    public void seek(double seconds) {
        mHelper.seek(seconds);
    }

    public double getPosition() {
        return mHelper.getPosition();
    }

    public double getDuration() {
        return mHelper.getDuration();
    }

    public boolean isPrepared() {
        return mHelper.isPrepared();
    }

    private static void call(Function f) {
        // A null callback is skipped, so unset events do nothing.
        if (f != null) f.__hx_invoke0_o();
    }

    @Override
    public void onTapped() {
        call(onTapped);
    }

    @Override
    public void onVideoStarted() {
        call(onVideoStarted);
    }

    @Override
    public void onVideoComplete() {
        call(onVideoComplete);
    }

    @Override
    public void onBuffered(int percent) {
        // The percentage is passed in both slots of the one-argument invoke.
        if (onBuffered != null) onBuffered.__hx_invoke1_o(percent, percent);
    }

    @Override
    public void onSwipeLeft() {
    }

    @Override
    public void onSwipeRight() {
    }

    @Override
    public void onZoomedIn() {
        call(onZoomedIn);
    }

    @Override
    public void onZoomedOut() {
        call(onZoomedOut);
    }

    /**
     * A handled error ends here: MediaPlayer then reports no completion after it.
     */
    @Override
    public boolean onError(int what, int extra) {
        // Without a callback, false reports the error as not handled.
        if (onError == null) return false;
        onError.__hx_invoke2_o(what, what, extra, extra);
        return true;
    }

    @Override
    public void onInfo(int what, int extra) {
        // what and extra are each passed in both slots of the two-argument invoke, as for onError.
        if (onInfo != null) onInfo.__hx_invoke2_o(what, what, extra, extra);
    }

    @Override
    public void onPrepared() {
        call(onPrepared);
    }

    @Override
    public void onSeekComplete() {
        call(onSeekComplete);
    }
}
