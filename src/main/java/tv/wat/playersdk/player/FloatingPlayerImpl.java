/*
 * Runs a player inside FloatingPlayerService instead of an activity. The constructor enables the
 * close button, builds the view with the service's LayoutInflater and moves the player to
 * Initialized. Layout params, visibility, release and layout updates are forwarded to the service.
 * Showing the player moves it to Resumed, and hiding it moves it to Started.
 */
package tv.wat.playersdk.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import tv.wat.playersdk.FloatingPlayer;
import tv.wat.playersdk.FloatingPlayerService;

@SuppressWarnings("unused")
public class FloatingPlayerImpl extends PlayerImpl implements FloatingPlayer {

    private FloatingPlayerService mService;

    public FloatingPlayerImpl(FloatingPlayerService service)
    {
        super();
        mService = service;

        this.setCloseButtonEnabled(true);

        // No activity -> set up the player manually.
        final LayoutInflater inflater = (LayoutInflater) service
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no activity to do it, the view is created here with no container and no saved
        // state.
        this.onCreateView(inflater, null, null);

        bringToState(PlayerImpl.State.Initialized);
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return mService.getLayoutParams();
    }

    @Override
    public void show(boolean isVisible) {
        // Nothing happens when the requested visibility already matches the service's, so repeated
        // calls do not repeat state changes.
        if (isVisible != mService.isVisible()) {
            if (isVisible) {
                mService.show(true);
                bringToState(PlayerImpl.State.Resumed);
            } else {
                mService.show(false);
                bringToState(PlayerImpl.State.Started);
            }
        }

    }

    @Override
    public boolean isVisible() {
        return mService.isVisible();
    }

    @Override
    public void reset() {
        // The player drops to Initialized before the base reset runs.
        bringToState(PlayerImpl.State.Initialized);
        super.reset();
    }

    @Override
    public void release() {
        mService.release();
    }

    @Override
    public void updateLayout() {
        mService.updateLayout();
    }
}
