package tv.wat.playersdk;

import android.view.View;

/**
 * This interface is used to remote control the player, as well as grab useful data and get
 * callbacks about the player state.
 */
public interface Player
{
    /** Player state. */
    public enum PlayerState
    {
        /** The player is not created. **/
        Uninitialized,

        /** The player have not enought data to do something. **/
        Empty,

        /** No media means player is waiting for media to be set. **/
        Loading,

        /** There is no media but player is ready to be used. **/
        Ready,

        /** The player is currently preparing the next media and trying to play it. **/
        Starting,

        /** Player is playing a media. **/
        Playing,

        /** The player is currently seeking. **/
        Seeking,

        /** Player is on pause. **/
        Paused,

        /** Player is stalled when playing but it still has data available. **/
        Stalled,

        /** Player is at the end of a media queue. **/
        Ended,

        /** Player has errored out. **/
        Error,

        /** Player sleeping mode. **/
        Sleep
    }

    /** Player is presenting some content. **/
    public enum PlayerContent
    {
        /** No content is presented. **/
        None,

        /** Linear advertising is presented in the player. **/
        LinearAdvertising,

        /** Media is presented in the player. **/
        Media
    }

    /**
     * This interface is used to get callbacks from the player.
     */
    public interface PlayerListener
    {
        /**
         * The player size has changed.
         * You may want to show/hide overlay buttons.
         * @param player The object that dispatched the event.
         */
        public void onPlayerFullscreenChange(Player player);

        /**
         * No value is passed with this event; read the new level from player.getReadyState(). It
         * is -1 or one of the READY_STATE_* constants.
         */
        public void onPlayerReadyStateChange(Player player);

        /**
         * The player just got paused.
         * @param player The object that dispatched the event.
         */
        public void onPlayerPaused(Player player);

        /**
         * The player just got resumed.
         * @param player The object that dispatched the event.
         */
        public void onPlayerResume(Player player);

        /**
         * The player just start to play.
         * @param player The object that dispatched the event.
         */
        public void onPlayerStart(Player player);

        /**
         * The player just has seeked (either start playing a media or after calling setCurrentTime).
         *
         * @param player The object that dispatched the event.
         */
        public void onPlayerSeek(Player player);

        /**
         * The player has ended.
         * @param player The object that dispatched the event.
         */
        public void onPlayerEnded(Player player);

        /**
         * The player has encountered a critical error.
         * @param player The object that dispatched the event.
         */
        public void onPlayerError(Player player);

        /**
         * The current time has changed. It happens when relevant. For example:
         *  -On a freshly created player before anything happens, it is within a media or at 0 at the end
         *  - on stop when a media is playing
         * @param player The object that dispatched the event.
         * @param currentTime The time of player.getElapsedTime()
         */
        public void onPlayerTimeChanged(Player player, double currentTime);

        /**
         * The volume has changed.
         *
         * @param player The object that dispatched the event.
         * @param volume The current player volume.
         */
        public void onPlayerVolumeChanged(Player player, double volume);

        /**
         * The media duration has changed.
         *
         * @param player The object that dispatched the event.
         * @param duration The new media duration.
         */
        public void onPlayerDurationChanged(Player player, double duration);

        /**
         * The link has changed.
         *
         * @param player The object that dispatched the event.
         * @param URL The link URL.
         * @param name The link name.
         */
        public void onLink(Player player, String URL, String name);

        /**
         * The MID has changed.
         *
         * @param player The object that dispatched the event.
         * @param name The MID name.
         * @param URL The MID URL.
         */
        public void onMedia(Player player, String name, String URL);

        /**
         * The player is asking the listener whether the action provided in arguments must be performed.
         *
         * @param player The object that dispatched the event.
         * @param action The ID of the action concerned by the request.
         * @param info An optional Array of details about the requested action.
         * @return The information whenever the action should be performed or not.
         */
        public boolean shouldPerformAction(Player player, int action, Object[] info);

        /**
         * The player has performed the action provided in arguments.
         *
         * @param player The object that dispatched the event.
         * @param action The ID of the action concerned by the request.
         * @param info An optional Array of details about the requested action.
         */
        public void onActionPerformed(Player player, int action, Object[] info);

        /**
         * Status about the action provided in arguments has changed.
         *
         * @param player The object that dispatched the event.
         * @param action The ID of the action concerned by the request.
         * @param avalaible The availability status.
         */
        public void onActionAvailabilityChanged(Player player, int action, boolean avalaible);

        /**
         * The player state has changed.
         *
         * @param player The object that dispatched the event.
         * @param playerState The new player state.
         */
        public void onPlayerStateChanged(Player player, PlayerState playerState);

        /**
         * The player title has changed.
         *
         * @param player The object that dispatched the event.
         * @param playerTitle The player new title.
         */
        public void onPlayerTitleChanged(Player player, String playerTitle);

    }

    /**
     * Keys for the freeform attributes read and written through getAttribute, hasAttribute,
     * setAttribute and removeAttribute.
     */
    public static final String ATTRIBUTE_INSTANT_REPLAY_GLOBAL_DURATION = "instantReplayGlobalDuration";

    public static final String ATTRIBUTE_INSTANT_REPLAY_SELECTION_DURATION = "instantReplaySelectionDuration";

    /**
     * Candidate values for the ATTRIBUTE_BEARER key.
     */
    public static final String ATTRIBUTE_BEARER_LTE = "4g";

    public static final String ATTRIBUTE_BEARER_WIFI = "wifi";

    public static final String ATTRIBUTE_BEARER_CELLULAR = "3g";

    public static final String ATTRIBUTE_BEARER = "bearer";

    public static final String ATTRIBUTE_HOST = "host";

    /**
     * Value used with the ATTRIBUTE_HOST key when no host is given.
     */
    public static final String ATTRIBUTE_HOST_EMPTY = "no_host";

    /**
     * The hosting application name and version are plain string attributes, set with
     * setAttribute(String, String).
     */
    public static final String ATTRIBUTE_HOSTING_APPLICATION_NAME = "hostingApplicationName";

    public static final String ATTRIBUTE_HOSTING_APPLICATION_VERSION = "hostingApplicationVersion";

    /**
     * Attribute used to define the ad app name
     */
    public static final String ATTRIBUTE_AD_APPNAME = "adAppName";

    public static final String ATTRIBUTE_AD_TARGET = "adTarget";

    /**
     * Candidate values for the ATTRIBUTE_AD_TARGET key, one for phones and one for tablets.
     */
    public static final String ATTRIBUTE_AD_TARGET_PHONE = "androsph";

    public static final String ATTRIBUTE_AD_TARGET_TABLET = "androtab";

    /**
     * Flag attribute, meant for setAttribute(String, boolean).
     */
    public static final String ATTRIBUTE_USE_PREPRODUCTION_API = "usePreprodAPI";

    /**
     * Attribute used to define the default visibility of the close button if configured in theme
     */
    public static final String ATTRIBUTE_SHOW_CLOSE_BUTTON =  "closeButtonEnabled";
    
    /**
     * Flag attribute, meant for setAttribute(String, boolean).
     */
    public static final String ATTRIBUTE_IN_PROGRAM_CONNECT =  "inProgramConnect";

    /**
     * Attribute used to know the version of the player
     */
    public static final String ATTRIBUTE_VERSION =  "version";
    
    
    /**
     * Flag attribute, meant for setAttribute(String, boolean). It sits beside
     * ACTION_SHOW_TUTORIAL, which identifies the tutorial button.
     */
    public static final String ATTRIBUTE_SHOW_TUTORIAL = "showTutorial";

    /** Value returned by {@link #getReadyState()} when player is not created. */
    public static final int READY_STATE_PLAYER_NOT_CREATED = -1;

    /** Value returned by {@link #getReadyState()} when no data is available. */
    public static final int READY_STATE_HAVE_NOTHING = 0;

    /** Value returned by {@link #getReadyState()} when metadata is available. */
    public static final int READY_STATE_HAVE_METADATA = 1;

    /** Value returned by {@link #getReadyState()} when data is available for the current playback position. */
    public static final int READY_STATE_HAVE_CURRENT_DATA = 2;

    /** Value returned by {@link #getReadyState()} when data is available for the current playback position
     + and for at least a small ammout of time after current playback position. */
    public static final int READY_STATE_HAVE_FUTURE_DATA = 3;

    /** Value returned by {@link #getReadyState()} when there is enough data so
     * playback can start without stopping for buffering. */
    public static final int READY_STATE_HAVE_ENOUGH_DATA = 4;

    
    /** IDs of the actions. **/

    /** No particular action is identified. **/
    public static final int ACTION_NONE = 0;

    /** Identifies the play button by restarting the player. **/
    public static final int ACTION_START_OVER = 1;

    /** Identifies the control button on the play screen.. **/
    public static final int ACTION_SHOW_CONTROLS = 2;

    /** Identifies the tutorial button on the play screen. **/
    public static final int ACTION_SHOW_TUTORIAL = 3;

    /** Identifies the overlay on the play screen. **/
    public static final int ACTION_SHOW_OVERLAY = 4;

    /** Identifies the close button. **/
    public static final int ACTION_CLOSE = 5;


    /**
     * Set the object that will get callbacks from the player.
     * @param listener The listener object.
     */
    public void setListener(PlayerListener listener);

    /** Automatically start to play content when ready. **/
    public void setAutoplay(boolean autoplay);

    /** @see #setAutoplay(boolean) */
    boolean getAutoplay();

    /**
     * Shows or hides the control overlay. areControlsShown() reports the current setting.
     */
    public void showControls(boolean showControls);
    boolean areControlsShown();


    /**
     * Set current media timecode on its timeline. Direct access to content, in fact.
     *
     * @param timeCode The timecode in second.
     */
    public void setCurrentTime(double timeCode);

    /** @return The time elapsed in the current content. */
    public double getElapsedTime();

    /**
     * @return The current media real or estimated duration in seconds.
     * The duration can't be > 0 but can be equal to 0 if there is no duration.
     * A NaN value can be returned if there is no matching information.
     */
    public double getDuration();

    /** State of the player. **/
    public PlayerState getPlayerState();

    /** Information of the content presented by the player. **/
    public PlayerContent getPlayerContent();

    /** Check if the player is paused. **/
    public boolean isPaused();

    /** Check if the player is playing current media. **/
    public boolean isPlaying();

    /** Check if we are at the end of current media. **/
    public boolean hasEnded();

    /** Sets whether the player is muted or not. **/
    public void setMute(boolean v);

    /** @see #setMute(boolean) */
    public boolean isMute();

    /**
     * This pair is separate from setFullscreen and isFullscreen, so changing one does not change
     * the other.
     */
    public void setFullScreenEnabled(boolean v);
    public boolean isFullScreenEnabled();

    /**
     * Sets the availability of the close button in the player GUI.
     * If available and visible, this will dispatch an event through the listener if pressed and if no
     * objection is made through the listener.
     **/
    public void setCloseButtonEnabled(boolean s);

    /**
     * @see #setCloseButtonEnabled(boolean)
     * @return The availability/visibility of the button.
     */
    public boolean isCloseButtonEnabled();

    

    /**
     * @return -1 if player is not created, or one of
     * {@link #READY_STATE_HAVE_NOTHING}, {@link #READY_STATE_HAVE_METADATA},
     * {@link #READY_STATE_HAVE_CURRENT_DATA}, {@link #READY_STATE_HAVE_FUTURE_DATA},
     * {@link #READY_STATE_HAVE_ENOUGH_DATA}.
     */
    public int getReadyState();

    /**
     * Set the media to play.
     *
     * @param url The media address.
     */
    public void setSource(String url);

    /**
     * Set the media to play.
     *
     * @param url The media address.
     */
    public void setSource(String url, long startTimestamp, long endTimestamp);
    
    /**
     * Same as the three-argument setSource, plus a boolean flag that is passed on as given.
     */
    public void setSource(String url, long startTimestamp, long endTimestamp, boolean isMosic);
    /**
     * Sets the source used for instant replay. getInstantReplaySharingURL() returns the link for
     * sharing it.
     */
    public void setInstantReplaySource(String url);
    public String getInstantReplaySharingURL();


    /**
     * Get the current media source.
     *
     * @return The player source.
     */
    public String getSource();

    /**
     * Set the player theme from attributeName
     *
     * @param attributeName The theme to be set.
     */
    public void setTheme(String attributeName);

    /**
     * Get the current player theme.
     *
     * @return The current player theme.
     */
    public String getPlayerTheme();

    /** @return The view displaying the player. */
    public View getView();

    /**
     * Set the volume level. The volume is saved across playbacks.
     *
     * @param volume The volume to set between 0 and 1.
     */
    public void setVolume(double volume);

    /** @see #setVolume(double) */
    public double getVolume();

    /** Pause current media. */
    public void pause();

    /** Resume current media if any. */
    public void play();

    /** Reset current media if any. */
    public void reset();

    /**
     * sleep() and awake() are meant as a pair, and canSleep() tells whether sleep() applies now.
     * PlayerState.Sleep names the sleeping mode.
     */
    public boolean canSleep();
    public void sleep();
    public void awake();
    
    /**
     * Tells the player whether it currently has focus.
     */
    public void setFocus(boolean value);

    /* Utility functions to work with freeform attribute. */
    public String getAttribute(String attributeName);
    /**
     * Attribute names are expected to be the ATTRIBUTE_* constants above. Values are strings, and
     * the boolean setAttribute overload is for flag attributes.
     */
    public boolean hasAttribute(String attributeName);
    public void setAttribute(String attributeName, String attributeValue);
    public void setAttribute(String attributeName, boolean attributeValue);
    public void removeAttribute(String attributeName);

    /**
     * Checks whether the player considers the action specified in argument to be available or not.
     *
     * @return The availability of the action.
     */
    public boolean isActionAvailable(int action);

    /**
     * Let the player act as if the action specified in argument has been performed.
     *
     * @param info Might be used optionally to give details about the request. It is up to the caller making sure
     * it is correctly handled by the player.
     * @return The information about whenever the request could be performed or not and therefore was considered.
     */
    public boolean performAction(int action, Object[] info);

    /**
     * Gets or sets the fullscreen mode itself. onPlayerFullscreenChange reports changes to the
     * player size.
     */
    public boolean isFullscreen();
    public void setFullscreen(boolean v);

    /**
     * Tells the player whether the user is interacting with it.
     */
    public void setUserInteraction(boolean v);
}
