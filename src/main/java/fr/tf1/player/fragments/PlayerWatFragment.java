/*
 * Wraps the WAT SDK player fragment so it can be started with an application name, report its
 * start and stop to registered listeners, and pass touches to the host activity.
 * createPlayerFragmentForPlaylist adds a new instance over the activity content, starts playback
 * and wires callbacks that share the activity and a phone flag. On phones a sensor listener,
 * enabled only between the fragment's start and stop, maps device rotation to fullscreen and
 * orientation. managePlayerOrientation applies orientation and window flags for both the sensor
 * path and fullscreen changes made in the player.
 */
package fr.tf1.player.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import fr.tf1.core.lib.CoreActivity;

import java.util.ArrayList;

import tv.wat.playersdk.Player;
import tv.wat.playersdk.PlayerFragment;
import tv.wat.playersdk.SimplePlayerListener;

public class PlayerWatFragment extends PlayerFragment {

    /**
     * Listeners are called in insertion order; a listener added twice is called twice, and null
     * entries are skipped at dispatch.
     */
    private ArrayList<LifecyleListener> listeners = new ArrayList<LifecyleListener>();

    public interface LifecyleListener {
        public void onPlayerFragmentStart();
        public void onPlayerFragmentStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View nullView, MotionEvent event) {
                // Every touch is consumed by returning true, whether or not the activity
                // implements IPlayerListener.
                if (PlayerWatFragment.this.getActivity()!=null && PlayerWatFragment.this.getActivity() instanceof IPlayerListener)
                    ((IPlayerListener) PlayerWatFragment.this.getActivity()).onPlayerTouched(event);
                return true;
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        // Listeners hear of the start before the SDK fragment's own onStart runs, and of the stop
        // before super.onStop.
        onStartEvent();
        super.onStart();
    }

    @Override
    public void onStop() {
        onStopEvent();
        super.onStop();
    }

    public void addListener(LifecyleListener listener){
        listeners.add(listener);
    }

    public void removeListener(LifecyleListener listener){
        listeners.remove(listener);
    }

    public static void setApplicationName(PlayerFragment player, String applicationName) {
        // A null name leaves both attributes untouched; otherwise the same name goes to the host
        // and the ad application attributes.
        if (applicationName != null) {
            player.setAttribute("host", applicationName);
            player.setAttribute("adAppName", applicationName);
        }
    }

    public void setApplicationName(String applicationName) {
        setApplicationName(this, applicationName);
    }

    /**
     * Attributes, fullscreen permission and autoplay are all set before setSource is called.
     */
    public static void startPlayer(PlayerFragment player, String idVideo, String applicationName) {
        setApplicationName(player, applicationName);
        player.setFullScreenEnabled(true);
        player.setAutoplay(true);
        player.setSource(idVideo);
    }

    public void start(String idVideo, String applicationName) {
        startPlayer(this, idVideo, applicationName);
    }

    private void onStartEvent() {
        for (int i=0; i<listeners.size();i++){
            LifecyleListener listener = listeners.get(i);
            if (listener!=null) listener.onPlayerFragmentStart();
        }
    }

    private void onStopEvent() {
        for (int i=0; i<listeners.size();i++){
            LifecyleListener listener = listeners.get(i);
            if (listener!=null) listener.onPlayerFragmentStop();
        }
    }

    public static boolean isTablet(Context context){
        // The masked size is compared with LARGE, so large and extra-large screens count as
        // tablets and small or normal ones as phones.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Only phones get a requested orientation: fullscreen maps to landscape (0) and windowed to
     * portrait (1), and isRevest adds 8 for the reverse variant. Window flags change on every
     * device.
     */
    public static void managePlayerOrientation(Player player, FragmentActivity activity, boolean isSmartPhone, boolean isRevest) {
        if (isSmartPhone) {
            int value = player.isFullscreen() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // +8 turns landscape/portrait into their reverse counterparts
            activity.setRequestedOrientation(isRevest ? value+8 : value);
        }
        if (!player.isFullscreen()) {
            // FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN are opposites, so each branch clears
            // one before adding the other.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Requesting layout lets the content view re-measure after the window flags change.
        activity.findViewById(android.R.id.content).requestLayout();
    }

    public static PlayerWatFragment createPlayerFragmentForPlaylist(final String id, final FragmentActivity activity) {
        PlayerWatFragment playerLoc = new PlayerWatFragment();

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        final boolean smartPhone = !isTablet(activity);
        final boolean isSmartPhone = smartPhone;

        // The fragment sits over the activity content on the back stack, so Back removes it and
        // its stop callback runs.
        ft.add(android.R.id.content, playerLoc);
        ft.addToBackStack(null);
        ft.commit();

        final PlayerWatFragment player = playerLoc; // final copy used by the orientation listener
        final OrientationEventListener orientationEventListener = new OrientationEventListener(activity) {
            // Last orientation acted on; a reading that maps to the same value is ignored, so
            // state is not re-applied on every sensor event.
            private int mCurrentOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;

            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN && isSmartPhone){
                    int pendingOrientation = ORIENTATION_UNKNOWN;
                    // Only readings within 20 degrees of an axis count: 90 gives reverse landscape
                    // and 270 landscape. Readings in the gaps, such as 45, leave
                    // pendingOrientation unknown and change nothing.
                    if (orientation > 340 || orientation < 20) {
                        pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    }
                    else if (orientation > 160 && orientation < 200) {
                        pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    }
                    else if (orientation > 70 && orientation < 110) {
                        pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    }
                    else if (orientation > 250 && orientation < 290) {
                        pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    }
                    if (pendingOrientation != ORIENTATION_UNKNOWN) {
                        if (pendingOrientation != mCurrentOrientation) {
                            mCurrentOrientation = pendingOrientation;
                            // REVERSE_LANDSCAPE is 8 and REVERSE_PORTRAIT is 9, so both set
                            // isRevest, and masking with 7 folds them to 0 and 1. Example: a
                            // reading of 90 gives 8, isRevest true, 8 & 7 = 0, so fullscreen is
                            // requested with the reverse variant.
                            final boolean isRevest = pendingOrientation >= ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                            pendingOrientation &= 7;
                            player.setFullscreen(pendingOrientation == 0);
                            managePlayerOrientation(player, activity, isSmartPhone, isRevest);
                        }
                    }
                }
            }
        };

        playerLoc.start(id, CoreActivity.getPlayerApplicationName(activity));
        // A fullscreen change from the player's own controls re-applies orientation, always in the
        // non-reverse variant.
        playerLoc.setListener(new SimplePlayerListener() {
            @Override
            public void onPlayerFullscreenChange(Player player) {
                managePlayerOrientation(player, activity, isSmartPhone, false);
            }
        });
        // On stop, a phone still in landscape is sent back to portrait, and the window is forced
        // out of fullscreen on every device.
        playerLoc.addListener(new LifecyleListener() {
            @Override
            public void onPlayerFragmentStop() {
                if (isSmartPhone) {
                    orientationEventListener.disable();
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                activity.findViewById(android.R.id.content).requestLayout();
            }

            @Override
            public void onPlayerFragmentStart() {
                if (isSmartPhone) orientationEventListener.enable();
            }
        });

        return playerLoc;
    }

}
