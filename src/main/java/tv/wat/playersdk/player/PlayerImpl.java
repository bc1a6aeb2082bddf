/*
 * Wraps an xPlayer Controller behind the public Player interface. Fragment lifecycle callbacks
 * drive a strict state machine (Created, ViewAvailable, Initialized, Started, Resumed). Its steps
 * inflate the layout, give the controller a view manager, plugin components and a playlist
 * manager, start playback and connectivity tracking, and forward each step to the four UI
 * components. Public API calls delegate to the controller's ApiFunctions, some guarded by the
 * controller's own initialization state. Controller callbacks arrive through onResult, onResult2
 * and the action callbacks and are relayed to the registered PlayerListener. Audience-measurement
 * data built by initEStat is reported by notifyEStat.
 */
package tv.wat.playersdk.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import haxe.root.ApiFunctions;
import haxe.root.Array;

import java.util.ArrayList;

import mme.mobile.tag.EAndroidTagCtrl;
import mme.mobile.tag.EStmPositionCallback;
import mme.mobile.tag.EStmTagData;
import mme.mobile.tag.EVideoState;

import tv.wat.playersdk.AdvertisingActivity;
import tv.wat.playersdk.Player;
import tv.wat.playersdk.PlayerLifecycle;
import tv.wat.playersdk.PlaylistManager;
import tv.wat.playersdk.R;
import tv.wat.playersdk.constants.Constants;
import tv.wat.playersdk.fragments.PlaylistFragment;
import tv.wat.playersdk.haxe.PlayerView;
import tv.wat.playersdk.service.ConnectivityHelper;
import tv.wat.playersdk.utils.DeviceInformation;

import xplayer.App;
import xplayer.Controller;
import xplayer.android.view.Controls;
import xplayer.android.view.ViewManager;
import xplayer.controller.PlaylistManagerAndroid;
import xplayer.view.MulticamControlsAndroid;

/**
 * This class is the implementation of the {@link Player} facade that uses xPlayer to run.
 */
public class PlayerImpl extends PlayerLifecycle implements EStmPositionCallback, ApiFunctions.Listener, ConnectivityHelper.Listener, Constants, Player
{
	private static final String LOG_TAG = PlayerImpl.class.getSimpleName();
	/**
	 * Event codes received by notifyEStat, where the switch maps each one to an EVideoState value;
	 * any code outside 0 to 5 is sent as UNDEFINED.
	 */
	static final int ESTAT_PLAY         = 0;
	static final int ESTAT_STOP         = 1;
	static final int ESTAT_PAUSE        = 2;
	static final int ESTAT_CLOSE        = 3;
	static final int ESTAT_END          = 4;
	static final int ESTAT_SEEK         = 5;

	/**
	 * Result codes from the controller that choose which listener callback runs: MEDIA, LINK and
	 * TITLE are only handled by onResult2, and all the others only by onResult.
	 */
	static final int RESULT_READYSTATE  = 0;
	static final int RESULT_START       = 1;
	static final int RESULT_RESUME      = 2;
	static final int RESULT_SEEK        = 3;
	static final int RESULT_TIME        = 4;
	static final int RESULT_VOLUME      = 5;
	static final int RESULT_DURATION    = 6;
	static final int RESULT_ENDED       = 7;
	static final int RESULT_ERROR       = 8;
	static final int RESULT_FULLSCREEN  = 9;
	static final int RESULT_MEDIA       = 10;
	static final int RESULT_LINK        = 11;
	static final int RESULT_PAUSE       = 12;
	static final int RESULT_PLAYERSTATE = 13;
	static final int RESULT_TITLE       = 14;

    /**
     * Both levels are VERBOSE, so the LOG_LEVEL_LOCAL <= LOG_LEVEL test passes and every lifecycle
     * trace line is logged.
     */
    private static final int LOG_LEVEL = Log.VERBOSE;
    private static final int LOG_LEVEL_LOCAL = Log.VERBOSE;

	//************************************************ Member variables ************************************************

	protected enum State
    {
        /**
         * Lifecycle steps in the order they are reached; mPosition is the rank compare uses, so
         * bringToState can tell whether to move forward or back.
         */
        Created(0), ViewAvailable(1), Initialized(2), Started(3), Resumed(4);

        final int mPosition;

        State(int a_position){
            mPosition = a_position;
        }

        /**
         * Returns the rank difference: negative when this state comes before a_o, positive when
         * after, zero when equal; for example Initialized.compare(Resumed) is 2 - 4 = -2.
         */
        public int compare(State a_o) {
            return mPosition - a_o.mPosition;
        }
    }

	// user player listener
	protected Player.PlayerListener mListener;
    protected PlayerView mPlayerView;
    /**
     * Set by onPause only when it paused a video that was playing, so onResume restarts only
     * playback the lifecycle itself paused; onResume and onDestroyView clear it.
     */
    protected boolean mPausedWhenStopped;
    /**
     * Becomes true once setEstatLevel6 gets a non-null value while tag data exists; from then on
     * getPosition and notifyEStat report position 0, and nothing in this class sets it back to
     * false.
     */
    protected boolean mHasLevel6;

	/**
	 * The controller's API object, cached in the constructor; most public getters and setters
	 * below delegate to it.
	 */
	protected ApiFunctions mApiFunctions;
    /**
     * Measurement tag data built by initEStat; while it is null, notifyEStat, setEstatLevel4 and
     * setEstatLevel6 do nothing.
     */
    protected EStmTagData stmTagData;

	protected Controller mController;

    protected LinearLayout         mLayout;
    protected PlaylistFragment     mPlaylistFragment;
    protected MulticamComponent    mMulticamFragment;
    protected TimelineComponent    mTimelineFragment;
    protected MatchEventPreviewComponent mMatchEventPreviewFragment;
    /**
     * Current lifecycle step: each of onCreateView, onViewStateRestored, onStart, onResume,
     * onPause and onStop checks it on entry and updates it on exit.
     */
    protected State                mState;
    /**
     * UI components that receive every lifecycle notification, iterated in the insertion order set
     * in the constructor.
     */
    protected ArrayList<PlayerLifecycle> mComponents = new ArrayList<PlayerLifecycle>(3); // fragments UI

	//************************************************ Constructors ****************************************************

	// constructor
    public PlayerImpl()
	{
        // Instantiate controller
        mController = App.createController();
        mController.setNativeHandle(this);
        mApiFunctions = mController.apiFunctions;

        // Instantiate plugins
        mMulticamFragment          = new MulticamComponent();
        mTimelineFragment          = new TimelineComponent();
        mMatchEventPreviewFragment = new MatchEventPreviewComponent();
        mPlaylistFragment          = new PlaylistFragment();
        // The list order (multicam, timeline, match event preview, playlist) is the order in which
        // each lifecycle notification reaches the components.
        mComponents.add(mMulticamFragment);
        mComponents.add(mTimelineFragment);
        mComponents.add(mMatchEventPreviewFragment);
        mComponents.add(mPlaylistFragment);

        mState = State.Created;
    }

    //************************************************** Internal ******************************************************
    protected void checkState(State a_expected)
    {
        // Each lifecycle callback accepts exactly one entry state, so a callback that is repeated
        // or arrives out of order throws here instead of running twice.
        if (a_expected != mState)
            throw new IllegalStateException("Player in bad state (was " + mState + ", expecting " + a_expected + ").");
    }

	//*********************************************** Fragment Events **************************************************

	@Override
    public View onCreateView(LayoutInflater a_inflater, ViewGroup a_ViewGroup, Bundle a_savedInstanceState)
    {
        // STEP 1 : Enter method when Fragment state is "Created"
        checkState(State.Created);

		// Create the main view, get the native player view and get the context
        mLayout = (LinearLayout)a_inflater.inflate(R.layout.wat_player, null);
        // mContext comes from the inflated layout and is later used for connectivity, device
        // information, measurement events and starting activities.
        mPlayerView = (PlayerView)mLayout.findViewById(R.id.wat_player_video_view);
        mContext = mLayout.getContext();

        // Create plugins view
        mMulticamFragment.onCreateView(a_inflater, (ViewGroup)mLayout.findViewById(R.id.multicam_frag), a_savedInstanceState);
        // The timeline and playlist views are both created inside the main player view container.
        mTimelineFragment.onCreateView(a_inflater, (ViewGroup)mLayout.findViewById(R.id.wat_player_main_view), a_savedInstanceState);
        mMatchEventPreviewFragment.onCreateView(a_inflater, (ViewGroup)mLayout.findViewById(R.id.wat_player_match_event_preview), a_savedInstanceState);
        mPlaylistFragment.onCreateView(a_inflater, (ViewGroup)this.mLayout.findViewById(R.id.wat_player_main_view), a_savedInstanceState);

        // STEP 2 : When this returns, Fragment state is "CreatedView"
        mState = State.ViewAvailable;
		// The same layout is returned later by getView.
		return mLayout;
	}

    @Override
	public void onViewStateRestored(Bundle a_savedInstanceState)
    {
        // STEP 3 : Enter method when Fragment state is "CreatedView"
        checkState(State.ViewAvailable);

		// Create the viewmanager with the Linearlayout       
		mController.viewManager = new ViewManager(mLayout);

        // Notify plugins
        for(PlayerLifecycle lPlugin : mComponents) {
            // Components see the restore first; the init calls below then read named fields out of
            // the view manager just created, so they must run after it exists and before
            // mController.initialize().
            lPlugin.onViewStateRestored(a_savedInstanceState);
        }

        // Initialize plugins
        initMulticamFragment();
        initTimelineFragment();
        initMatchEventPreviewFragment();
        initPlaylistManager();

        // Finally initialize the controller to tell the xplayer native that it can go
		mController.initialize();

        // STEP 4 : When this returns, Fragment state is "Initialized"
        mState = State.Initialized;
	}

    /**
     * Reads the view manager's multicamControls field by name and hands it the multicam component;
     * viewManager must already be set, which onViewStateRestored does.
     */
    public void initMulticamFragment()
    {
        // initialize Multicam fragment
        MulticamControlsAndroid lMultiCam = (MulticamControlsAndroid) mController.viewManager.__hx_getField("multicamControls", true, true, true);
        lMultiCam.set_fragment(mMulticamFragment);
    }

    public void initTimelineFragment()
    {
        // Attach the timeline fragment
        Controls lControls = (Controls) mController.viewManager.__hx_getField("controls", true, true, true);

        // The timeline helper of the view manager's controls receives the component that renders
        // the timeline.
        lControls.timeline.helper.fragment = mTimelineFragment;
    }

    public void initMatchEventPreviewFragment() {
        // Configure the matchEvent
        Controls lControls = (Controls) mController.viewManager.__hx_getField("controls", true, true, true);
        // The match event preview component is attached to the same timeline as the timeline
        // component.
        lControls.timeline.matchEventPreview = mMatchEventPreviewFragment;
    }

    /**
     * Links the Java and Haxe playlist managers: the controller gets the Java manager first, then
     * its playlistManager field is read back and handed to the Java manager, so each side holds
     * the other; the playlist fragment is attached last.
     */
    private void initPlaylistManager() {
        // Create the android playlist manager and the haxe version that abstract it
        PlaylistManager lPlaylistManager = new PlaylistManager();
        mController.setPlaylistManager(lPlaylistManager);
        PlaylistManagerAndroid lHxPlaylistManager = (PlaylistManagerAndroid) mController.__hx_getField("playlistManager", true, true, true);
        lPlaylistManager.setHaxePlaylistManager(lHxPlaylistManager);

        // Pass the playlist fragment to the lPlaylistManager
        lPlaylistManager.setFragment(mPlaylistFragment);
    }

    @Override
    public void onStart()
    {
        if(LOG_LEVEL_LOCAL  <= LOG_LEVEL){Log.v(LOG_TAG, "onStart() ");}
        checkState(State.Initialized);

        // Device and host-application attributes are pushed before the controller starts.
        setDeviceType();

		// Get connectivity helper and inform state for the first time
        ConnectivityHelper lConnectivityHelper = ConnectivityHelper.get(mContext);
        // Reports the current network once at start so the bearer attribute is set before
        // playback; later changes arrive through the listener registered below.
        networkChanged(lConnectivityHelper, lConnectivityHelper.getNetworkType());

        // Start the controller and the PlayerView
        mController.start();
        mPlayerView.start();

        // Register to connectivity changes
        lConnectivityHelper.addListener(this);
        lConnectivityHelper.dispose();

        // notify ui components
        for(PlayerLifecycle lPlugin: mComponents)
            lPlugin.onStart();

        // Started is the state both onResume and onStop expect.
        mState = State.Started;
    }

	@Override
	public void onResume()
    {
        if(LOG_LEVEL_LOCAL  <= LOG_LEVEL){Log.v(LOG_TAG, "onResume() ");}
        checkState(State.Started);

		// If the player is paused, resume playing
        if (mPausedWhenStopped)
        {
            // The flag is cleared first so a later onResume with no pause in between does nothing,
            // and play is only called if the video is still paused, for example not when the user
            // resumed it meanwhile.
            mPausedWhenStopped = false;
            if (isPaused())
            {
                mController.play();
            }
        }

        // notify ui components
        for(PlayerLifecycle lPlugin: mComponents)
            lPlugin.onResume();

        mState = State.Resumed;
    }

	@Override
	public void onPause()
	{
        if(LOG_LEVEL_LOCAL  <= LOG_LEVEL){Log.v(LOG_TAG, "onPause() Pause the player");}
        checkState(State.Resumed);

        // notify ui components
        for(PlayerLifecycle lPlugin: mComponents)
            lPlugin.onPause();

        // Pause the player if player is currently playing
		if (isPlaying())
		{
			// Only a video that was playing is marked, so a video the user had paused stays paused
			// after onResume.
			mPausedWhenStopped = true;
			mController.pause();
		}

        // Going back to Started lets either onResume or onStop follow.
        mState = State.Started;
    }

	@Override
	public void onStop()
	{
        if(LOG_LEVEL_LOCAL  <= LOG_LEVEL){Log.v(LOG_TAG, "onStop() ");}
        checkState(State.Started);

        // notify ui components
        for(PlayerLifecycle lPlugin: mComponents)
            lPlugin.onStop();

		// Unregister connectivity
        ConnectivityHelper lConnectivityHelper = ConnectivityHelper.get(mContext);
        // Removes the listener added in onStart so network changes no longer set the bearer
        // attribute while stopped.
        lConnectivityHelper.removeListener(this);
        lConnectivityHelper.dispose();

        // Returning to Initialized lets a later onStart pass its state check.
        mState = State.Initialized;
	}

	@Override
	public void onDestroyView()
	{
        // This callback checks no entry state; it resets the controller, releases the player view
        // and sets the state back to Created, so a following onCreateView passes its check.
        if(LOG_LEVEL_LOCAL  <= LOG_LEVEL){Log.v(LOG_TAG, "onDestroyView() ");}
        // notify ui components
        for(PlayerLifecycle lPlugin: this.mComponents)
        {
            lPlugin.onDestroyView();
        }

        // Clearing the flag keeps a video paused by onPause from being resumed after the view is
        // recreated.
        mPausedWhenStopped = false;

		// Reset the controller
		if (null != mController)
		{
            mController.reset();
        }

        // Release the playerView (force GL view deletion)
        mPlayerView.release();

        mState = State.Created;
	}

	/**
	 * Fragment callback when the parent Activity rotate
	 */
	@Override
    public void onConfigurationChanged(Configuration a_newConfig) {
        // Landscape turns controller fullscreen on and any other orientation turns it off, before
        // the components are told of the change.
        if (null != mController)
            mController.state.set_fullscreen(a_newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);

        // notify ui components
        for(PlayerLifecycle lPlugin: mComponents)
            lPlugin.onConfigurationChanged(a_newConfig);
	}
	
    //*********************************************** State managment ****************************************************

    protected boolean bringToNextState() {
        // Runs the one callback that advances mState a single step and returns true, or returns
        // false when already Resumed; from Created it throws, since that step needs an inflater
        // and container this method does not have, and the restore step gets a null bundle.
        boolean lResult = true;
        switch (mState) {
            case Created:
                throw new IllegalStateException("Player needs to be at least in ViewAvailable state to go to next state");

            case ViewAvailable:
                onViewStateRestored(null);
                break;

            case Initialized:
                onStart();
                break;

            case Started:
                onResume();
                break;

            default:
                lResult = false;
                break;
        }

        return lResult;
    }

    /**
     * Undoes one step, Resumed to Started through onPause or Started to Initialized through
     * onStop; from Initialized or Created it returns false because view teardown is not done here.
     */
    protected boolean bringToPreviousState() {
        boolean lResult = false;
        switch (mState) {
            case Started:
                onStop();
                lResult = true;
                break;

            case Resumed:
                onPause();
                lResult = true;
                break;

            default:
                break;
        }

        return lResult;
    }

    /**
     * Steps one state at a time, re-comparing after each step, until mState equals a_target or a
     * step reports it cannot move. Example: from Initialized (2) to Resumed (4) the difference is
     * -2, so onStart runs, then -1 runs onResume, then 0 ends the loop. From Resumed towards
     * Created, onPause and onStop run and the loop stops at Initialized; from Created upward it
     * throws.
     */
    protected void bringToState(State a_target)
    {
        int lResult;
        do {
            lResult = mState.compare(a_target);

            if (lResult > 0) {
                if (!bringToPreviousState())
                    break;
            }else if (lResult < 0) {
                if (!bringToNextState())
                    break;
            }
        }while(lResult != 0);
    }

    //********************************************* API Implementation*****************************************************

    public boolean isInitialized(){
        // These checks read the controller's initializationState, not mState: a value of at least
        // 1 counts as initialized and exactly 2 as started.
        return mController.initializationState >= 1;
    }

    public boolean isStarted(){
        return mController.initializationState == 2;
    }

    /**
     * Guards for API calls: view-related methods use checkInitialized and playback or timing
     * methods use checkStarted; both throw IllegalStateException.
     */
    void checkInitialized(){
        if ( ! isInitialized() )
            throw new IllegalStateException("Player is not yet initialized (view does not exists)");
    }

    void checkStarted(){
        if ( ! isStarted() )
            throw new IllegalStateException("Player is not yet started");
    }

	@Override
    public void setListener(Player.PlayerListener a_listener) {
		mListener = a_listener;
	}
	
	@Override
    public void setAutoplay(boolean a_value){
		// Autoplay, mute, volume, source, theme, fullscreen and close-button options pass straight
		// to the API with no state guard in this class.
		mApiFunctions.set_autoplay(a_value);
	}

	@Override
    public boolean getAutoplay(){
		return mApiFunctions.get_autoplay();
	}

	@Override
	public void showControls(boolean a_value)
    {
        checkInitialized();
		mApiFunctions.set_controls(a_value);
	}

	@Override
	public boolean areControlsShown()
    {
        checkInitialized();
		return mApiFunctions.get_controls();
	}

	@Override
	public void setCurrentTime(double a_value)
    {
        checkStarted();
		mApiFunctions.set_currentTime(a_value);
	}

	@Override
	public double getElapsedTime()
    {
        checkStarted();
		return mApiFunctions.get_currentTime();
	}

	@Override
	public double getDuration()
    {
        checkStarted();
		return mApiFunctions.get_duration();
	}

	@Override
	public PlayerState getPlayerState()
    {
        // Maps the controller's player state one to one onto the public PlayerState; any value not
        // listed falls back to Uninitialized.
        PlayerState lState;
        switch (mController.state.playerState)
        {
            case Uninitialized:
            {
                lState = PlayerState.Uninitialized;
                break;
            }
            case Empty:
            {
                lState = PlayerState.Empty;
                break;
            }
            case Loading:
            {
                lState = PlayerState.Loading;
                break;
            }
            case Ready:
            {
                lState = PlayerState.Ready;
                break;
            }
            case Starting:
            {
                lState = PlayerState.Starting;
                break;
            }
            case Playing:
            {
                lState = PlayerState.Playing;
                break;
            }
            case Seeking:
            {
                lState = PlayerState.Seeking;
                break;
            }
            case Paused:
            {
                lState = PlayerState.Paused;
                break;
            }
            case Stalled:
            {
                lState = PlayerState.Stalled;
                break;
            }
            case Ended:
            {
                lState = PlayerState.Ended;
                break;
            }
            case Error:
            {
                lState = PlayerState.Error;
                break;
            }
            case Sleep:
            {
                lState = PlayerState.Sleep;
                break;
            }
            default:
            {
                lState=PlayerState.Uninitialized;
                break;
            }
        }
        return lState;
	}

    @Override
    public PlayerContent getPlayerContent()
    {
        // Collapses the controller's content phase: ad fetching and linear ads both report
        // LinearAdvertising, media fetching and partial media report Media, and every other phase
        // reports None.
        PlayerContent lContent;
        switch (mController.state.content)
        {
            case AdFetch:
            case LinearAd:
            {
                lContent = PlayerContent.LinearAdvertising;
                break;
            }
            case MediaFetch:
            case PartialMedia:
            {
                lContent = PlayerContent.Media;
                break;
            }
            default:
            {
                lContent=PlayerContent.None;
                break;
            }
        }
        return lContent;
    }

	@Override
	public boolean isPaused()
    {
        checkInitialized();
		return mApiFunctions.get_paused();
	}

	@Override
	public boolean isPlaying()
    {
        checkInitialized();
		return mApiFunctions.get_playing();
	}

	@Override
	public boolean hasEnded()
    {
        checkInitialized();
		return mApiFunctions.get_ended();
	}

	@Override
    public void setMute(boolean a_value){
		mApiFunctions.set_muted(a_value);
	}
	
	@Override
	public boolean isMute(){
		return mApiFunctions.get_muted();
	}
	
	@Override
    public void setFullScreenEnabled(boolean a_value) {
		mApiFunctions.set_fullScreenEnabled(a_value);
	}

	@Override
	public boolean isFullScreenEnabled(){
		return mApiFunctions.get_fullScreenEnabled();
	}
	
	@Override
    public void setCloseButtonEnabled(boolean a_value) {
		mApiFunctions.set_closeButtonEnabled(a_value);
	}	

	@Override
	public boolean isCloseButtonEnabled()
    {
		return mApiFunctions.get_closeButtonEnabled();
	}

	@Override
	public int getReadyState(){
		return mApiFunctions.get_readyState();
	}

	@Override
    public void setSource(String a_value){
		// The one-argument form passes -1 for both timestamps and disables instant replay.
		mApiFunctions.set_src(a_value, -1, -1, false);
	}

    @Override
    public void setSource(String a_value, long a_startTimestamp, long a_endTimestamp, boolean a_instantReplay) {
        mApiFunctions.set_src(a_value, a_startTimestamp, a_endTimestamp, a_instantReplay);
    }

    @Override
    public void setSource(String a_value, long a_startTimestamp, long a_endTimestamp)
    {
        mApiFunctions.set_src(a_value, a_startTimestamp, a_endTimestamp, false); // By default we do not allow instant replay
    }

	@Override
    public void setInstantReplaySource(String a_value)
    {
        mApiFunctions.set_instant_replay_src(a_value);
	
	}

	@Override
    public String getInstantReplaySharingURL()
    {
        return mApiFunctions.get_instant_replay_sharing_url();
    }

    @Override
	public String getSource(){
		return mApiFunctions.get_src();
	}

	@Override
    public void setTheme(String a_url) {
		mApiFunctions.set_theme(a_url);
	}

	@Override
	public String getPlayerTheme(){
		return mApiFunctions.get_theme();
	}
	
	@Override
    public void setVolume(double a_value) {
		mApiFunctions.set_volume(a_value);
	}

	@Override
	public double getVolume(){
		return mApiFunctions.get_volume();
	}

	@Override
	public void pause()
    {
        checkStarted();
		mApiFunctions.pause();
	}

	@Override
	public void play()
    {
        checkStarted();
		mApiFunctions.play();
	}

	@Override
	public void reset()
    {
        // Does nothing before the controller is started, whereas play and pause throw in that
        // case.
        if (isStarted())
        {
            mController.reset();
        }
    }

    @Override
    public boolean canSleep()
    {
        checkInitialized();
        return mController.state.get_canSleep();
    }

    @Override
    public void sleep()
    {
        checkStarted();
        mController.sleep();
    }

    @Override
    public void awake()
    {
        checkStarted();
        mController.awake();
    }

	@Override
    public void setFocus(boolean a_value) {
        checkInitialized();
		mApiFunctions.setFocus(a_value);
	}

	@Override
	public String getAttribute(String a_name) {
		return mApiFunctions.getAttribute(a_name);
	}

	@Override
	public boolean hasAttribute(String a_name) {
		return mApiFunctions.hasAttribute(a_name);
	}

	@Override
	public void setAttribute(String a_name, String a_value) {
		mApiFunctions.setAttribute(a_name, a_value);
	}

	@Override
	public void setAttribute(String a_name, boolean a_value) {
		// Boolean attributes are stored as the strings "1" and "0".
		mApiFunctions.setAttribute(a_name, a_value ? "1" : "0");
	}
	
	@Override
    public void removeAttribute(String a_name) {
		mApiFunctions.removeAttribute(a_name);
	}
	
	@Override
	public boolean isActionAvailable(int a_actionIdentifier)
    {
        checkInitialized();
		return mApiFunctions.isActionAvailable(a_actionIdentifier);
	}

	@Override
    public boolean performAction(int a_actionIdentifier, Object[] a_parameters)
    {
        checkStarted();
		// The Java parameter array is wrapped in a Haxe Array for the API call.
		return mApiFunctions.performAction(a_actionIdentifier, Array.ofNative(a_parameters));
	}

    @Override
    public boolean isFullscreen() {
        // Reads the controller's fullscreen flag directly, with no state guard.
        return mController.state.fullscreen;
    }

    @Override
    public void setFullscreen(boolean value) {
        mController.state.set_fullscreen(value);
    }

    @Override
	public void onResult(int a_code, double a_param1)
	{
		// Relays controller results to the listener by code; with no listener set, or for a code
		// not handled here such as RESULT_MEDIA, nothing happens. a_param1 is only passed on for
		// time, volume and duration.
		if (null != mListener)
		{
			// video is ready
			if (a_code == RESULT_READYSTATE)
			{
				mListener.onPlayerReadyStateChange(PlayerImpl.this);
			}
			// error
            else if (a_code == RESULT_ERROR)
			{
				mListener.onPlayerError(PlayerImpl.this);
			}
			// start playing
			else if (a_code == RESULT_START)
			{
                mListener.onPlayerStart(PlayerImpl.this);
			}
			// player resume playing
			else if (a_code == RESULT_RESUME)
			{
				mListener.onPlayerResume(PlayerImpl.this);
			}
			// video is seeking
			else if (a_code == RESULT_SEEK)
			{
				mListener.onPlayerSeek(PlayerImpl.this);
			}
			// video time has change
			else if (a_code == RESULT_TIME)
			{
				mListener.onPlayerTimeChanged(PlayerImpl.this, a_param1);
			}
			// volume has change
			else if (a_code == RESULT_VOLUME)
			{
				mListener.onPlayerVolumeChanged(PlayerImpl.this, a_param1);
			}
			// video duration has change
			else if (a_code == RESULT_DURATION)
			{
				mListener.onPlayerDurationChanged(PlayerImpl.this, a_param1);
			}
			// fullscreen has change
			else if (a_code == RESULT_FULLSCREEN) {
                mListener.onPlayerFullscreenChange(PlayerImpl.this);
			}
            // player is paused
            else if (a_code == RESULT_PAUSE)
            {
                mListener.onPlayerPaused(PlayerImpl.this);
            }
            // player state changed
            else if (a_code == RESULT_PLAYERSTATE)
            {
                // The state handed to the listener is read fresh from the controller when the
                // callback runs.
                mListener.onPlayerStateChanged(PlayerImpl.this, getPlayerState());
            }
            // player ended
            else if (a_code == RESULT_ENDED)
            {
                mListener.onPlayerEnded(PlayerImpl.this);
            }
        }
	}

	@Override
	public void onResult2(int a_code, String a_param1, String a_param2)
	{
		android.util.Log.d("XPlayer", "onResult2 " + a_code + "," + a_param1 + "," + a_param2);

        // A link whose second parameter is "linearAd" is handled whether or not a listener exists:
        // its URL goes to AdvertisingActivity in the "extraAdURL" extra, and the listener's onLink
        // is not called for it.
        if (a_code == RESULT_LINK && "linearAd".equals(a_param2))
        {
            Log.v(LOG_TAG, "onResult2() Launching advertising activity with URL " + a_param1);
            // If this is a linear ad, launch the advertising activity
            Intent intent = new Intent(mContext, AdvertisingActivity.class);
            intent.putExtra("extraAdURL", a_param1);
            mContext.startActivity(intent);
        }
        else if (null != mListener)
        {
            // we have a link
            if (a_code == RESULT_LINK)
            {
                mListener.onLink(PlayerImpl.this, a_param1, a_param2);
            }
            // we have a media
            else if (a_code == RESULT_MEDIA)
            {
                mListener.onMedia(PlayerImpl.this, a_param1, a_param2);
            }
            // title changed
            else if (a_code == RESULT_TITLE)
            {
                // The title comes from the second string parameter; the first is ignored.
                mListener.onPlayerTitleChanged(PlayerImpl.this, a_param2);
            }
        }
	}

	@Override
	public void notifyEStat(int a_event, int a_position, int a_volume) {
		if(stmTagData != null)
		{
			android.util.Log.d(LOG_TAG, "doNotifyEStat " + a_event + "," + a_position + "," + a_volume);
			if(mHasLevel6)
			{
				// With a level 6 value set the reported position is forced to 0, matching
				// getPosition.
				a_position = 0;
			}
			// Update status with native stuff
			try
			{
				stmTagData.setVideoVolume(a_volume);
				stmTagData.setVideoCurrentPosition(a_position);

				// Convert eStat event to EStat event
				EVideoState lEvent = EVideoState.UNDEFINED;
				switch (a_event)
				{
                    case ESTAT_PLAY  : lEvent = EVideoState.PLAYING;       break;
                    case ESTAT_STOP  : lEvent = EVideoState.STOPPED;       break;
                    case ESTAT_PAUSE : lEvent = EVideoState.PAUSED;        break;
                    case ESTAT_CLOSE : lEvent = EVideoState.CLOSED;        break;
                    case ESTAT_END   : lEvent = EVideoState.MEDIA_ENDED;   break;
                    case ESTAT_SEEK  : lEvent = EVideoState.SEEKING;       break;
                    default          : Log.d(LOG_TAG, "unknown eStat event code "+a_event);
				}

				// Notify the event
				EAndroidTagCtrl.notifyEvent(stmTagData, lEvent, this, mContext);
			}
			catch (Throwable e)
			{
				// Any failure in the tag library is logged and swallowed, so a measurement error
				// does not reach the controller.
				Log.e(LOG_TAG, "Error while sending eSTat event", e);
			}
		}
	}

	@Override
	public void initEStat(String estat_site_id, String video_name, String ui_level1, String ui_level2, String ui_level3, String ui_level4, String ui_level5, String video_gender, int duration, String video_provider) {
		android.util.Log.d(LOG_TAG, "doInitEStat " + estat_site_id + "," + video_name + "," + ui_level1 + "," + ui_level2 + "," + ui_level3 + "," + ui_level4 + "," + ui_level5 + "," + video_gender + "," + duration + "," + video_provider);
		try
		{
			// Create data
			stmTagData = new EStmTagData(estat_site_id);
			stmTagData.setApplicationName(mController.config.hostingApplicationName);
			stmTagData.setApplicationVersion(mController.config.hostingApplicationVersion);
			stmTagData.setVideoDuration(duration);
			stmTagData.setUILevel1(ui_level1);
			stmTagData.setUILevel2(ui_level2);
			stmTagData.setUILevel3(ui_level3);
			stmTagData.setUILevel4(ui_level4);
			stmTagData.setUILevel5(ui_level5);
			stmTagData.setVideoProvider(video_provider);
			stmTagData.setVideoName(video_name);
			stmTagData.setVideoGender(video_gender);
			EAndroidTagCtrl.setLogEnabled(true);
		} 
		catch (Throwable e) 
		{
			Log.e(LOG_TAG, "Error while initializing edStats", e);
		}
	}

	@Override
	public void setEstatLevel4(String ui_level4)
	{
		if (stmTagData != null)
		{
			stmTagData.setUILevel4(ui_level4);
		}
	}

	@Override
	public void setEstatLevel6(String ui_level6)
	{
		if (stmTagData != null)
		{
			// A null value is still passed to the tag data but leaves mHasLevel6 unchanged, while
			// a non-null value sets it for good.
			stmTagData.setCdmTF12014(ui_level6);
			if (ui_level6 != null)
			{
				mHasLevel6 = true;
			}
		}
	}

	@Override
	public int getPosition()
	{
		// Only give the real position when the player is started and no level 6 is set
		if (!isStarted() || mHasLevel6)
		{
			return 0;
		}
		// The int cast truncates toward zero, so a current time of 12.9 reports 12.
		return (int) mApiFunctions.get_currentTime();
	}

	/* This function allows us to update the player parameters like bearer information */
    @Override
    public void networkChanged(ConnectivityHelper a_helper, ConnectivityHelper.Network a_network)
    {
		if(LOG_LEVEL_LOCAL <= LOG_LEVEL){Log.d(LOG_TAG, "networkChanged() The network has changed to " + a_network);}
        // Only Wifi, GSM and LTE set the bearer attribute (to wifi, 3g and 4g); any other network
        // value leaves the earlier bearer in place.
        switch (a_network)
        {
            case Wifi:
            {
                setAttribute("bearer", "wifi");
            }
            break;
            case GSM:
            {
                setAttribute("bearer", "3g");
            }
            break;
            case LTE:
            {
                setAttribute("bearer", "4g");
            }
            break;
        }
    }	

    protected void setDeviceType()
    {
        // Pushes device and host-application attributes to the player: tablets (DeviceType.Pad)
        // get ad target "androtab" and every other type "androsph", and did is the platform's
        // Settings.Secure.ANDROID_ID value.
        DeviceInformation lDeviceInformation = DeviceInformation.get(mContext);

        String lDeviceDFPType;

        if (lDeviceInformation.getDeviceType() == DeviceInformation.DeviceType.Pad)
            lDeviceDFPType = "androtab";
        else
            lDeviceDFPType = "androsph";

		Log.d(LOG_TAG, "setDeviceType() Setting device type to " + lDeviceDFPType);

        // Tell the player some meta-info about the phone
        mApiFunctions.setAttribute("platform",      lDeviceInformation.getBrandName()+"/"+lDeviceInformation.getManufacturerName()+"/"+lDeviceInformation.getModelName());
        mApiFunctions.setAttribute("osVersion",     lDeviceInformation.getOsVersion());
        mApiFunctions.setAttribute("deviceVendor",  lDeviceInformation.getManufacturerName());
        mApiFunctions.setAttribute("deviceModel",   lDeviceInformation.getModelName());

        // Set the DFP ad target according to the device type (phone or tablet)
        setAttribute("adTarget", lDeviceDFPType);

        // Provide did and eStat parameters
        setAttribute("did", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        setAttribute("hostingApplicationName", lDeviceInformation.getApplicationName());
        setAttribute("hostingApplicationVersion", lDeviceInformation.getApplicationVersion());
    }

    @Override
    public boolean shouldPerformAction(int actionIdentifier, Array<Object> params)
    {
        // Defaults to true so actions go ahead when no listener is registered; otherwise the
        // listener decides. The Haxe Array is unwrapped to its backing __a array, and null stays
        // null.
        boolean lResult = true;
        if (null != mListener)
            lResult = mListener.shouldPerformAction(this, actionIdentifier, (params == null ? null : params.__a));
        return lResult;
    }

    @Override
    public void onActionAvailabilityChanged(int actionIdentifier, boolean availabilityIndicator)
    {
        if (null != mListener)
            mListener.onActionAvailabilityChanged(this, actionIdentifier, availabilityIndicator);
    }

    @Override
    public void onActionPerformed(int actionIdentifier, Array<Object> params)
    {
        // Action callbacks are dropped silently while no listener is set.
        if (null != mListener)
            mListener.onActionPerformed(this, actionIdentifier, (params == null ? null : params.__a));
    }

    @Override
    public void onShareVideo(String subject, String imageUrl, String videoUrl) {
        // Builds an ACTION_SEND plain-text intent carrying the video URL as text and the parsed
        // image URL as a stream extra, then shows it in a chooser titled from R.string.share_on.
        Intent lSendIntent = new Intent();
        lSendIntent.setAction(Intent.ACTION_SEND);
        lSendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        lSendIntent.putExtra(Intent.EXTRA_TEXT, videoUrl);
        lSendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl));
        lSendIntent.setType("text/plain");
        mContext.startActivity(Intent.createChooser(lSendIntent, mContext.getResources().getText(R.string.share_on)));
    }

    @Override
    public View getView() {
        // Null until onCreateView has run.
        return mLayout;
    }

    @Override
    public void setUserInteraction(boolean interaction)
    {
        // User activity is forwarded only once the controller is started; before that checkStarted
        // throws.
        checkStarted();
        mController.onUserActive(interaction);
    }
}
