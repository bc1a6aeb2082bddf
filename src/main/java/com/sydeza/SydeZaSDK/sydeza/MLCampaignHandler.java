/*
 * Runs an ad campaign inside a host activity as a state machine held in mlState. The constructor
 * reads the publisher key and handling mode from manifest meta-data and registers a broadcast
 * receiver. onStartPubService, requestCampaignConnect or onStartAdWebedia then fetch or load an
 * archive, which flows through onDownloadComplete and onExtractComplete into the shared
 * MLAdObject. launchCampaign and displayCampaignConnect run the Lua script's init, then start
 * SydeZaCampaignService, whose broadcasts drive one call of the script's update each. Touch input,
 * screen metrics, device data and stored trackers are exposed to the script and tasks through the
 * listener interfaces, and mlStopCampaign tears everything down.
 */
package com.sydeza.SydeZaSDK.sydeza;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;

import com.sydeza.SydeZaSDK.listeners.MLDownloadListener;
import com.sydeza.SydeZaSDK.listeners.MLDrawingListener;
import com.sydeza.SydeZaSDK.listeners.MLExtractListener;
import com.sydeza.SydeZaSDK.listeners.MLRessourcesActionListener;
import com.sydeza.SydeZaSDK.listeners.MLTrackingListener;
import com.sydeza.SydeZaSDK.model.MLAdObject;
import com.sydeza.SydeZaSDK.model.luaspecs.MLApp;
import com.sydeza.SydeZaSDK.services.SydeZaCampaignService;
import com.sydeza.SydeZaSDK.tasks.MLArchiveDownloadTask;
import com.sydeza.SydeZaSDK.tasks.MLDedicatedArchiveDownloadTask;
import com.sydeza.SydeZaSDK.tasks.MLPingTask;
import com.sydeza.SydeZaSDK.tasks.MLTrackingTask;
import com.sydeza.SydeZaSDK.tasks.MLWebediaTask;
import com.sydeza.SydeZaSDK.tasks.factories.MLArchiveDownloadFactory;
import com.sydeza.SydeZaSDK.tasks.factories.MLArchiveExtractFactory;
import com.sydeza.SydeZaSDK.tasks.factories.MLWebediaFactory;
import com.sydeza.SydeZaSDK.utils.SydeZaUtils;
import com.sydeza.SydeZaSDK.views.AbstractMLAnimatedView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

/**
 * This class handles all SydeZa instance. From the initialization
 * to the preferences store.
 * To launch a campaign call the method onStartPubService() or onStartPubServiceTrigger(String key) and forward touch events from your activity to dispatchTouchEvent.
 */
public class MLCampaignHandler implements MLDrawingListener,MLDownloadListener,
                                          MLExtractListener, MLRessourcesActionListener,
                                          MLTrackingListener
{

    /**
     * Public and non-final so the server can be changed at runtime; the two campaign URLs are
     * derived by concatenation only at class load and in setBaseUrl, so assigning ML_BASE_URL
     * directly leaves them on the old root.
     */
    public static String ML_BASE_URL = "https://adserver.example/request/";
    public static String ML_CAMPAIGN_URL = ML_BASE_URL + "campaign/";
    public static String ML_DEDICATED_CAMPAIGN_URL = ML_BASE_URL + "campaignconnect/";

    /** Points the campaign requests at the given ad server root (a setting of the app). */
    public static void setBaseUrl(String baseUrl) {
        // No separator is inserted: a root R yields R + "campaign/" and R + "campaignconnect/", so
        // R is expected to end with a slash for the paths to join.
        ML_BASE_URL = baseUrl;
        ML_CAMPAIGN_URL = ML_BASE_URL + "campaign/";
        ML_DEDICATED_CAMPAIGN_URL = ML_BASE_URL + "campaignconnect/";
    }

    /**
     * Prefix for store links built in open() with type 1; the package id supplied by the script is
     * appended as the id parameter.
     */
    private static final String ML_MARKET_URL = "market://details?id=";

    // Variable in memory only
    private String mlAppId;
    /**
     * The three Webedia URLs are set together by onStartAdWebedia; tarballUrl is given to the
     * Webedia task, while clickUrl and imprUrl are pinged by webediaClick and webediaDisplayed.
     */
    protected URL tarballUrl;
    protected URL imprUrl;
    protected URL clickUrl;
    /**
     * Chosen in initiateConfig by matching the manifest label; it stays null when no ML_HANDLING
     * label matches, and initiateConfig then reports a configuration error.
     */
    private ML_HANDLING mlAdHandlingType;
    /**
     * Holds the caller's archive path in LOCAL mode; onDownloadComplete overwrites it with the
     * path of the downloaded archive.
     */
    private String mlLocalTarball;
    /**
     * Empty means a plain campaign that launchCampaign starts at once; a non-empty key parks the
     * campaign in READY until displayCampaignConnect, and is also sent with the remote archive
     * request.
     */
    private String triggerKey=""; // used with dedicated campaign
    /**
     * Latest touch position in density-independent units, or -1 while no finger is down; the
     * script reads it through getCurrentTouchX and getCurrentTouchY.
     */
    private float mlTouchX = -1;
    private float mlTouchY = -1;
    /**
     * -1 until a campaign starts, then 0; exposed through getTriggerTouchX and getTriggerTouchY.
     */
    private float mlTriggerX = -1;
    private float mlTriggerY = -1;
    /**
     * Created in mlHandleLuaFile, so mlUpdateUi, onTappedEntity and getLuaState have no state to
     * work on before that method has run.
     */
    private LuaState mlLuaState;
    /**
     * Normal path is BEGIN, INITIATED, DOWNLOAD or LOCAL, EXTRACT, optionally READY when a trigger
     * key is set, INIT, STARTED and OVER; failing steps set ERROR.
     */
    private ML_STATES mlState = ML_STATES.BEGIN;

    private ML_TRIGGER_TYPE mlTriggerType = ML_TRIGGER_TYPE.NONE;

    // SydeZa Object
    private MLAdObject mlAdObject;

    /**
     * Weak so the handler does not keep the activity alive; the calls through get() below do not
     * check for null, so the activity must still exist when they run.
     */
    private WeakReference<Activity> activityWeakReference;
    /**
     * Started by launchSydeZaCampaign and stopped by mlStopCampaign; initiateConfig rebuilds it
     * when registering the receiver.
     */
    private Intent mlServiceIntent;

    /**
     * One private preference file shared by the register* writers and the get* readers, under the
     * keys mlIds, campaignId, printTrackers and clickTrackers.
     */
    private static final String ML_PREFERENCES = "mlSharedPreferencesFile";
    private static final String ML_STATE = "mlState";
    /**
     * Passed to the Webedia task factory together with the request parameters in onWebediaCall.
     */
    private static final String ML_WEBEDIA_KEY = "mlWebedia";

    /**
     * True only while the script's update function runs; onReceive treats a broadcast arriving
     * while it is set like one without the update flag and stops the campaign.
     */
    private Boolean isUpdating = false;

    /**
     * Receives the service's com.sydeza.campaign.broadcast intents, registered in initiateConfig:
     * an intent whose mlLaunchUpdate extra is true runs one update step, any other intent ends the
     * campaign through mlStopCampaign.
     */
    private BroadcastReceiver mlBroadcastReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras().getBoolean("mlLaunchUpdate") && !isUpdating) {
                mlUpdateUi();
            } else {
                mlStopCampaign();
            }
        }
    };

    /**
     * Cached handle to the script's global update function; launchSydeZaCampaign clears it so the
     * first update after a start looks it up again in the current Lua state.
     */
    private LuaObject mlUpdateFunction = null;

    // CONSTRUCTOR

    public MLCampaignHandler( Activity activity )
    {
        // Set before initiateConfig, which may rebuild it; state becomes INITIATED only when
        // configuration succeeds, otherwise initiateConfig has set ERROR or, when receiver
        // registration throws IllegalArgumentException, left BEGIN.
        mlServiceIntent = new Intent(activity, SydeZaCampaignService.class);
        activityWeakReference = new WeakReference<Activity>(activity);
        isUpdating = false;
        if ( initiateConfig() ) {
            mlState = ML_STATES.INITIATED;
        }
    }

    // CONNECTIVITY CHECKER
    private Boolean isOnline() {
        // True only when an active network exists and is connected; the remote download and
        // Webedia calls silently do nothing when this is false.
        ConnectivityManager cm =
                (ConnectivityManager) activityWeakReference.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnected();
    }

    // ----- Fields

    /**
     * Returns the value of the publisher API Key
     *
     * @return a string containing the publisher API Key.
     */
    public String getMlAppId() {
        return mlAppId;
    }

    /**
     * Set the Publisher API Key.
     *
     * @param mlAppId containing API Key value
     */
    public void setMlAppId(String mlAppId) {
        this.mlAppId = mlAppId;
    }

    /**
     * Get the current handling i.e. REMOTE, SOCKET, WEBEDIA
     *
     * @return a string containing 'remote', 'socket', 'webedia' or 'local'
     */
    public String getMlAdHandlingType() {
        // we return the label of the current enum (REMOTE -> remote)
        return mlAdHandlingType.getLabel();
    }

    /**
     * Set the handling type (REMOTE, SOCKET, WEBEDIA, LOCAL)
     *
     * @param mlAdHandlingType value of ML_HANDLING enum
     */
    public void setMlAdHandlingType(ML_HANDLING mlAdHandlingType) {
        this.mlAdHandlingType = mlAdHandlingType;
    }

    /**
     * If the handling is in LOCAL mode, return the path to that file
     *
     * @return String path to the file
     */

    public String getMlLocalTarball() {
        return mlLocalTarball;
    }

    /**
     * If the handling is LOCAL, set the path to the archive file
     *
     * @param mlLocalTarball A string containing the path to the archive
     */
    public void setMlLocalTarball(String mlLocalTarball) {
        this.mlLocalTarball = mlLocalTarball;
    }

    public void setMlState(ML_STATES mlState) {
        this.mlState = mlState;
    }

    public ML_STATES getMlState() {
        return mlState;
    }

    public MLAdObject getMlAdObject() {
        return mlAdObject;
    }

    public void setMlAdObject(MLAdObject mlAdObject) {
        this.mlAdObject = mlAdObject;
    }

    public Intent getMlServiceIntent() {
        return mlServiceIntent;
    }

    public void setMlServiceIntent(Intent mlServiceIntent) {
        this.mlServiceIntent = mlServiceIntent;
    }

    public void removeMlLuaState() {
        // Removes the factory's Lua state registered under 0; the mlLuaState field itself is left
        // as it was.
        LuaStateFactory.removeLuaState(0);
    }

    public URL getTarballUrl() {
        return tarballUrl;
    }

    /**
     * Get URL for click tracking
     * @return
     */
    public URL getClickUrl() {
        return clickUrl;
    }

    /**
     * Get URL for impression tracking
     * @return
     */
    public URL getImprUrl() {
        return imprUrl;
    }

    /**
     * Return triggerKey in case of DedicatedCampaign
     * @return
     */
    public String getTriggerKey() {
        return triggerKey;
    }

    // ----- CAMPAIGN REQUEST -----------------------------------------------

    /**
     * This method initialize all the SydeZaHanderl var and check configuration using the
     * meta-data set inside the manifest :
     * - ml_api_key
     * - ml_handling_action (i.e. REMOTE)
     *
     * @return True if everything is originally configure
     */
    private Boolean initiateConfig()
    {
        // Set all the MLVar to null
        mlAppId = null;
        // Both values are cleared first so a failed read below cannot leave a value from an
        // earlier configuration.
        mlAdHandlingType = null;

        try {
            // metaData is null when the manifest declares no meta-data, which surfaces as the
            // NullPointerException caught below rather than as a missing key.
            ApplicationInfo mlApplicationInfo = activityWeakReference.get().getPackageManager().getApplicationInfo(activityWeakReference.get().getPackageName(), PackageManager.GET_META_DATA);
            // A missing key returns null here without throwing; the combined null check after the
            // second read turns that into ERROR.
            mlAppId = mlApplicationInfo.metaData.getString("ml_api_key");
        } catch ( PackageManager.NameNotFoundException e) {
            // The api could not be found
            Log.e("Sydeza","You did not provide your API Key, the campaign cannot be launched");
            mlState = ML_STATES.ERROR;
            return false;
        } catch ( NullPointerException e) {
            mlState = ML_STATES.ERROR;
            Log.e("Sydeza",
                    "Failed to load meta-data, NullPointer: " + e.getMessage());
            return false;
        }

        try {
            // If ml_handling_action is absent, handling is null and handling.equals throws,
            // landing in the NullPointerException branch; matching is exact, so "remote" selects
            // REMOTE but "REMOTE" selects nothing and leaves the type null.
            String handling = activityWeakReference.get().getPackageManager().getApplicationInfo(activityWeakReference.get().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("ml_handling_action");
            for( ML_HANDLING handle : ML_HANDLING.values()) {
                if (handling.equals(handle.getLabel())) {
                    mlAdHandlingType = handle;
                    break;
                }
            }
        } catch ( PackageManager.NameNotFoundException e) {
            // The api could not be found
            Log.e("Sydeza","You did not provide your Handling type, the campaign cannot be launched");
            mlState = ML_STATES.ERROR;
            return false;
        } catch ( NullPointerException e) {
            mlState = ML_STATES.ERROR;
            Log.e("Sydeza",
                    "Failed to load meta-data, NullPointer: " + e.getMessage());
            return false;
        }

        if (mlAdHandlingType != null && mlAppId != null) {

            // Skipped while a campaign is running so the receiver is not registered twice; the
            // method then returns false without changing the state.
            if ( mlState != ML_STATES.STARTED ) {
                mlServiceIntent = new Intent(activityWeakReference.get(), SydeZaCampaignService.class);
                try {
                    // The activity registers the receiver, so the matching unregisterReceiver in
                    // mlStopCampaign must go through the same activity.
                    activityWeakReference.get().registerReceiver( mlBroadcastReceiver, new IntentFilter("com.sydeza.campaign.broadcast"));

                    // everything as gone well
                    return true;
                } catch ( IllegalArgumentException e ) {
                    // The state is left unchanged here and the method falls through to return
                    // false.
                    Log.e("Sydeza","The broadcast receiver is probably already registered");
                } catch ( NullPointerException e ) {
                    mlState = ML_STATES.ERROR;
                    Log.e("Sydeza",
                            "Failed to register listener, NullPointer: " + e.getMessage());
                    return false;
                }
            }
        } else {
            Log.e("Sydeza","An error occured retreiving your configuration");
            mlState = ML_STATES.ERROR;
        }

        return false;
    }

    /**
     * Launch campaign depending on the configuration set in the manifest
     */
    public void onStartPubServiceTrigger(String key) {
        // Stored before dispatching so the remote request carries the key and launchCampaign later
        // parks the campaign in READY.
        triggerKey = key;
        onStartPubService();
    }

    public void onStartPubService() {

        // Codes come from ML_HANDLING: 1 downloads, 2 loads mlLocalTarball, 3 only records SOCKET
        // without loading anything; WEBEDIA (4) has no case and leaves the state unchanged, as it
        // starts through onStartAdWebedia.
        switch ( mlAdHandlingType.getCode() ) {
            case 1 : // REMOTE
                mlState = ML_STATES.DOWNLOAD;
                onDownloadArchive(mlAppId);
                break;
            case 2 : // LOCAL
                mlState = ML_STATES.LOCAL;
                onLocalArchive(mlAppId);
                break;
            case 3 : // SOCKET
                mlState = ML_STATES.SOCKET;
                break;
        }
    }

    /**
     * Set trigger key and download ressource
     * @param campId
     */
    public void requestCampaignConnect (String campId) {
        // The campaign id doubles as the trigger key, so after extraction launchCampaign sets
        // READY and displayCampaignConnect has to start the campaign.
        triggerKey = campId;
        mlState = ML_STATES.DOWNLOAD;
        onDedicatedDownloadArchive(campId);
    }

    /**
     * Start Webedia campaign
     * @param tarbalUrl
     * @param clickUrl
     * @param imprUrl
     */
    public void onStartAdWebedia (URL tarbalUrl, URL clickUrl, URL imprUrl) {
        // Stored before launching because onWebediaCall passes tarballUrl to its task and the ping
        // methods read the other two later.
        this.tarballUrl = tarbalUrl;
        this.clickUrl = clickUrl;
        this.imprUrl = imprUrl;
        launchAdWebedia();
    }

    protected void launchAdWebedia() {
        // Only a manifest configured for WEBEDIA (code 4) runs these URLs; any other handling
        // marks the campaign ERROR.
        switch (mlAdHandlingType.getCode()) {
            case 4 :
                onWebediaCall();
                break;
            default:
                mlState = ML_STATES.ERROR;
                break;
        }
    }

    // ----- Download Archive
    @Override
    public void onDownloadArchive( String appId) {
        // Download the ad archive from SydeZa server

        if(this.isOnline()) {
            // Sends user id, country, publisher key, version "1", type, platform, format and
            // triggerKey to the campaign endpoint, with this handler as the task's listener.
            MLArchiveDownloadTask mlArchiveDownloadTask = MLArchiveDownloadFactory.getRessource(appId,ML_CAMPAIGN_URL, getUserId(), getCountry(), mlAppId, "1", SydeZaUtils.getType(getContext()), SydeZaUtils.getPlatform(), SydeZaUtils.getFormat(), triggerKey, this);

            mlArchiveDownloadTask.executeStart(appId);
        }
    }

    // ----- Download Archive
    @Override
    public void onDedicatedDownloadArchive(String campId) {
        // Download the ad archive from SydeZa server

        if(this.isOnline()) {
            // Same request shape without the trigger key, sent to the campaignconnect endpoint
            // with campId as the resource id.
            MLDedicatedArchiveDownloadTask mlArchiveDownloadTask = MLArchiveDownloadFactory.getDedicatedRessource(campId,ML_DEDICATED_CAMPAIGN_URL, getUserId(), getCountry(), mlAppId, "1", SydeZaUtils.getType(getContext()), SydeZaUtils.getPlatform(), SydeZaUtils.getFormat(), this);

            mlArchiveDownloadTask.executeStart(campId);
        }
    }

    @Override
    public void onLocalArchive(String appId) {
        // LOCAL mode reuses the download task with mlLocalTarball in the URL slot and every
        // request parameter null, so setMlLocalTarball is expected to have been called first.
        MLArchiveDownloadTask mlArchiveDownloadTask = MLArchiveDownloadFactory.getRessource( appId, mlLocalTarball, null,null,null,null,null,null,null,null, this );
        mlArchiveDownloadTask.executeStart(appId);
    }

    @Override
    public void onWebediaCall() {
        if(this.isOnline()) {
            // Executed with tarballUrl, which onStartAdWebedia sets just before; version "1" and
            // ML_WEBEDIA_KEY go with the request.
            MLWebediaTask mlWebediaTask = MLWebediaFactory.getRessource( getUserId(), getCountry(), mlAppId, "1", SydeZaUtils.getPlatform(), this, ML_WEBEDIA_KEY);
            mlWebediaTask.executeStart(getTarballUrl());
        }
    }

    @Override
    public Boolean registerMLId( String mlId ) {
        // Each register method writes one key with commit(), which writes synchronously, and
        // returns true whatever commit reports.
        SharedPreferences settings = activityWeakReference.get().getSharedPreferences(ML_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("mlIds",mlId);
        editor.commit();
        return true;
    }

    @Override
    public Boolean registerCampaignId( String campaignId ) {
        SharedPreferences settings = activityWeakReference.get().getSharedPreferences(ML_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("campaignId",campaignId);
        editor.commit();
        return true;
    }

    @Override
    public Boolean registerPrintTrackers(Set<String> printTrackers) {
        SharedPreferences settings = activityWeakReference.get().getSharedPreferences(ML_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stored as a string set; getPrintTrackers and getClickTrackers read it back with an empty
        // set as default.
        editor.putStringSet("printTrackers", printTrackers);
        editor.commit();
        return true;
    }

    @Override
    public Boolean registerClickTrackers(Set<String> clickTrackers) {
        SharedPreferences settings = activityWeakReference.get().getSharedPreferences(ML_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet("clickTrackers", clickTrackers);
        editor.commit();
        return true;
    }

    /**
     * Required for download archive task
     * @return AssetManager
     */
    @Override
    public AssetManager getAssets() {
        return activityWeakReference.get().getAssets();
    }
    /**
     * Required for download archive task
     * @return Context
     */
    @Override
    public Context getContext() {
        return activityWeakReference.get();
    }

    // ----- Listener

    @Override
    public void onDownloadComplete(String mlArchivePath) {
        // State moves to EXTRACT before the null check, so a null path ends in ERROR; the path is
        // stored in mlLocalTarball even when null.
        mlState = ML_STATES.EXTRACT;
        mlLocalTarball = mlArchivePath;
        if (mlArchivePath != null) {
            // The extraction task gets this handler as listener and the archive path both at
            // creation and at execution.
            MLArchiveExtractFactory.getRessource(mlArchivePath, this).execute(mlArchivePath);
        } else {
            mlState = ML_STATES.ERROR;
            Log.e("Sydeza", "The archive path is null");
        }
    }

    // ----- Listener

    @Override
    public void onExtractComplete(List<File> mlArchiveFiles) {

        // Only null counts as failure; an empty list still builds the ad object, just with no
        // files.
        if ( mlArchiveFiles != null ) {

            // The shared instance takes this handler as listener before building its file map, so
            // callbacks made while building reach this handler.
            mlAdObject = MLAdObject.getInstance();

            mlAdObject.setListener(this);
            mlAdObject.constructMLUtilsFileMap(mlArchiveFiles);

        } else {
            Log.e("Sydeza","The archive we extracted did not contain any file");
            mlState = ML_STATES.ERROR;
        }
    }

    // ----- SydeZa Handle Touch Event
    public boolean dispatchTouchEvent( MotionEvent event ) {
        // Pixel coordinates are divided by density to match getMLWidth and getMLHeight, e.g. x =
        // 300 px at density 2.0 gives 150; actions other than down, move and up keep the last
        // position. Returns false, never consuming the event.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mlTouchX = event.getX() / getDensity();
                mlTouchY = event.getY() / getDensity();
                break;
            case MotionEvent.ACTION_UP:
                mlTouchX = -1;
                mlTouchY = -1;
                break;
        }
        return false;
    }

    // ---- Campaign Commands
    public void mlHandleLuaFile() {
        // Runs only from INIT, set by launchCampaign or displayCampaignConnect; a repeated call
        // after STARTED does nothing.
        if( mlState.equals(ML_STATES.INIT)) {
            // Objects from a previous run are removed before a fresh Lua state with standard
            // libraries is created.
            mlAdObject.removeObjects();
            mlLuaState = LuaStateFactory.newLuaState();
            mlLuaState.openLibs();
            MLApp.initApp(this);

            // A nonzero result means the script failed to load or run, with its message on top of
            // the stack at index -1; the state then stays INIT, so mlUpdateUi ignores the
            // service's broadcasts.
            if (mlLuaState.LdoString(mlAdObject.getLuaFile()) != 0) {
                String error = mlLuaState.toString(-1);
                Log.e("SydeZaLog", "SYDEZA ===> Error LUA : " + error);
            } else {
                MLAdObject.initObject();
                // The script's global init is called once with no arguments; STARTED is set only
                // if it returns without a LuaException.
                LuaObject initFunction = mlLuaState.getLuaObject("init");
                try {
                    initFunction.call(null);
                    mlState = ML_STATES.STARTED;
                } catch (LuaException e) {
                    e.printStackTrace();
                }
            }
            // Runs whatever the outcome above, starting the service that sends the update
            // broadcasts.
            launchSydeZaCampaign();
        }
    }

    private void launchSydeZaCampaign() {
        // Campaign initialized, now we can launch it
        mlUpdateFunction = null;
        activityWeakReference.get().startService(mlServiceIntent);
    }

    private void mlUpdateUi() {
        // Only a STARTED campaign is updated; broadcasts in any other state are ignored.
        if( mlState.equals(ML_STATES.STARTED) ) {
            // Run one update step of the Lua script
            isUpdating = true;
            if (mlUpdateFunction == null) {
                // Looked up once per campaign and reused, so later broadcasts skip the global
                // lookup.
                mlUpdateFunction = mlLuaState.getLuaObject( "update" );
            }
            try {
                mlUpdateFunction.call(null);
            } catch (LuaException e) {
                e.printStackTrace();
            }
            // Reached even when update throws, because the LuaException is caught above, so
            // isUpdating cannot stay true.
            isUpdating = false;
        }
    }

    private DisplayMetrics getScreenDisplay()
    {
        // Metrics of the default display in physical pixels; getMLWidth and getMLHeight divide
        // them by density.
        Display display = activityWeakReference.get().getWindowManager().getDefaultDisplay();
        DisplayMetrics size=new DisplayMetrics();
        display.getMetrics(size);
        return size;
    }

    public enum ML_TRIGGER_TYPE {
        NONE(0),
        DOWN(1),
        UP(2),
        LEFT(4),
        RIGHT(8);

        private int code;

        ML_TRIGGER_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The code drives the switches in onStartPubService and launchAdWebedia; the label is matched
     * against the manifest's ml_handling_action.
     */
    public enum ML_HANDLING {
        REMOTE(1, "remote"),
        LOCAL(2, "local"),
        SOCKET(3, "socket"),
        WEBEDIA(4,"webedia");

        private int code;
        private String label;

        private ML_HANDLING(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Built on first lookup; getHandlingType returns null for a code with no value, e.g. 5.
         */
        private static Map<Integer,ML_HANDLING> codeToHandlingMapping;

        public static ML_HANDLING getHandlingType( int i ) {
            if ( codeToHandlingMapping == null) {
                initMapping();
            }
            return codeToHandlingMapping.get(i);
        }

        private static void initMapping() {
            codeToHandlingMapping = new HashMap<Integer, ML_HANDLING>();
            for (ML_HANDLING s : values()) {
                codeToHandlingMapping.put(s.code, s);
            }
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Handling the trigger for the campaign key
     */
    public void displayCampaignConnect() {
        // Without a trigger key the campaign goes to ERROR; with one it starts only from READY,
        // set by launchCampaign, and calls in any other state do nothing.
        if (triggerKey == "") {
            // No trigger, we issue an ERROR
            mlState = ML_STATES.ERROR;
        } else if ( mlState == ML_STATES.READY ) {
            // Start the campaign in triggerKey
            this.mlTriggerX = 0;
            this.mlTriggerY = 0;
            this.mlState = ML_STATES.INIT;
            this.mlHandleLuaFile();
        }
    }

    public enum ML_STATES {
        ERROR,
        BEGIN,
        INITIATED,
        DOWNLOAD,
        LOCAL,
        SOCKET,
        EXTRACT,
        READY,
        INIT,
        STARTED,
        OVER
    }

    // ------------------- LISTENER AND INTERFACES ---------------------------

    @Override
    public void dim ()
    {
        WindowManager.LayoutParams WMLP = activityWeakReference.get().getWindow().getAttributes();
        // screenBrightness is a fraction of full brightness, so 0.15 dims the window to 15
        // percent.
        WMLP.screenBrightness = (float)0.15;
        activityWeakReference.get().getWindow().setAttributes( WMLP );
    }

    @Override
    public void undim ()
    {
        WindowManager.LayoutParams WMLP = activityWeakReference.get().getWindow().getAttributes();
        // Sets a full-brightness override of 1.0 for this window.
        WMLP.screenBrightness = (float)1.0;
        activityWeakReference.get().getWindow().setAttributes( WMLP );
    }

    @Override
    public void close ()
    {
        Log.d("ML",mlState.name());
        // Acts only on a running campaign; in other states the receiver and service are left as
        // they are.
        if( mlState.equals(ML_STATES.STARTED) ) {
            mlState = ML_STATES.OVER;
            mlStopCampaign();
        }
    }

    @Override
    public void launchTracking (final String action, final String message)
    {
        // The task receives this handler together with the action and message and runs
        // asynchronously.
        MLTrackingTask mlTrackingTask = new MLTrackingTask(this, action, message);
        mlTrackingTask.execute();
    }

    @Override
    public void open (String action, int type)
    {
        Boolean mlLaunch = false;
        Intent webIntent = new Intent(Intent.ACTION_VIEW);

        // Type 1 builds a store link from a package id; types 2 and 3 are handled alike, viewing
        // the given URL with ACTION_VIEW; any other type opens nothing.
        switch( type ) {
            case 1 : // Android Market
                webIntent.setData( Uri.parse(ML_MARKET_URL+action));
                mlLaunch = true;
                break;
            case 2 : // External Web Browser
            case 3 : // Internal Web Browser (WebView)
                webIntent.setData( Uri.parse(action) );
                mlLaunch = true;
                break;
        }

        if ( mlLaunch ) {
            activityWeakReference.get().startActivity(webIntent);
        }

    }

    @Override
    public int getMLWidth()
    {
        // Converts to density-independent units, e.g. 1080 px at density 3.0 gives 360.
        float temp = getScreenDisplay().widthPixels / getDensity();
        return (int)temp;
    }

    @Override
    public int getMLHeight ()
    {
        // 150 pixels are subtracted before converting, e.g. 1920 px at density 3.0 gives (1920 -
        // 150) / 3 = 590.
        float temp = (getScreenDisplay().heightPixels - 150)/ getDensity();
        return (int)(temp);
    }

    @Override
    public float getCurrentTouchX() {
        return this.mlTouchX;
    }

    @Override
    public float getCurrentTouchY() {
        return this.mlTouchY;
    }

    @Override
    public float getTriggerTouchX() {
        return this.mlTriggerX;
    }

    @Override
    public float getTriggerTouchY() {
        return this.mlTriggerY;
    }

    // ---- WEBEDIA CALL
    @Override
    public void webediaClick () {
        // Pings only when a click URL is set and not empty.
        if( getClickUrl() != null && !getClickUrl().toString().equals("")) {
            MLPingTask mlPingTask = new MLPingTask();
            mlPingTask.execute(getClickUrl().toString());
        }
    }

    @Override
    public void webediaDisplayed() {
        // Do the webedia getting print tracking from tarball URL
        MLPingTask mlPingTask = new MLPingTask();
        // Requires imprUrl to be set, since its toString() is called directly.
        mlPingTask.execute(getImprUrl().toString());
    }

    @Override
    public String getWebediaClickURL() {
        URL url = getClickUrl();
        return url != null ? url.toString() : null;
    }

    @Override
    public String getWebediaImpressionURL() {
        URL url = getImprUrl();
        return url != null ? url.toString() : null;
    }

    @Override
    public Context getApplicationContext() {
        return activityWeakReference.get().getApplicationContext();
    }


    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
	public void showAnimatedRessource( AbstractMLAnimatedView mlAnimatedView )
	{
        // Added to the activity's content root at wrap-content size and raised above other
        // children; like any view change it must run on the UI thread.
        ViewGroup content = (ViewGroup) activityWeakReference.get().findViewById(android.R.id.content);
        content.addView(mlAnimatedView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mlAnimatedView.bringToFront();
        mlAnimatedView.setIsVisible(true);
	}

    @Override
    public void removeAnimatedView( AbstractMLAnimatedView mlAnimatedView )
    {
        // Detaches the view from its parent, then recycles its bitmap; a null view or bitmap
        // reference ends in the caught exceptions, so nothing is thrown to the caller.
        if (mlAnimatedView != null && mlAnimatedView.getParent() != null) {
            ((ViewManager)mlAnimatedView.getParent()).removeView(mlAnimatedView);
        }

        try {
            if (mlAnimatedView.getMlImageBitmap().get() != null) {
                ((Bitmap) mlAnimatedView.getMlImageBitmap().get()).recycle();
            }
        } catch ( NullPointerException e) {

        } catch ( Exception e) {

        }

    }

    @Override
    public LuaState getLuaState() {
        return mlLuaState;
    }

    @Override
    public float getDensity() {
        return activityWeakReference.get().getResources().getDisplayMetrics().density;
    }

    @Override
    public void launchCampaign() {
        // With no trigger key the script starts immediately; otherwise the campaign waits in READY
        // for displayCampaignConnect.
        if (triggerKey.equals("")) {
            this.mlTriggerX = 0;
            this.mlTriggerY = 0;
            this.mlState = ML_STATES.INIT;
            this.mlHandleLuaFile();
        } else {
            mlState = ML_STATES.READY;
        }
    }

    @Override
    public void onTappedEntity(AbstractMLAnimatedView view) {
        // Only touchable (1), not fully transparent and not GONE views reach the script's global
        // entityTapped.
        if ( view.getTouchable() == 1 && view.getAlpha() != 0 && view.getVisibility() != View.GONE ) {
            mlLuaState.getGlobal("entityTapped");
            try {
                mlLuaState.pushSydeZaEntityValue(view.getMlAdress());
                // pcall(1,0,0) passes the one pushed entity value, expects no results and uses no
                // error handler; a nonzero result leaves the error message on top of the stack.
                if (mlLuaState.pcall(1,0,0) != 0) {
                    String error = mlLuaState.toString(-1);
                    Log.e("", "SYDEZA ===> Error LUA : " + error);
                }
            } catch ( LuaException e ) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void error() {
        mlState = ML_STATES.ERROR;
    }

    /**
     * Get the serving ID stored in the preferences
     * @return a String containing serving ID
     */
    @Override
    public String getServingId() {
        // Returns an empty string until registerMLId has stored a value.
        return activityWeakReference.get().getSharedPreferences(ML_PREFERENCES, Context.MODE_PRIVATE).getString("mlIds","");
    }

    /**
     * Get the SDK version
     * @return a String containing the SDK version
     */
    @Override
    public String getSdkVersion() {
        // Matches the "1" sent as version in the archive and Webedia requests.
        return "1";
    }

    /**
     * Get the user Id: the device id, or the Android id if there is none
     * @return a String containing user ID
     */
    @Override
    public String getUserId() {
        TelephonyManager telephonyManager = (TelephonyManager)activityWeakReference.get().getSystemService( Context.TELEPHONY_SERVICE );
        // Prefers the telephony device id, which needs the phone-state permission, and falls back
        // to ANDROID_ID when it is null.
        return telephonyManager.getDeviceId()!=null?telephonyManager.getDeviceId():Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getCampaignId() {
        return activityWeakReference.get().getSharedPreferences(ML_PREFERENCES, Context.MODE_PRIVATE).getString("campaignId","");
    }

    @Override
    public Set<String> getPrintTrackers() {
        SharedPreferences settings = activityWeakReference.get().getSharedPreferences(ML_PREFERENCES, Context.MODE_PRIVATE);
        // Returns the stored set or a new empty one; a set returned by SharedPreferences should
        // not be modified in place.
        return settings.getStringSet("printTrackers", new HashSet<String>());
    }

    @Override
    public Set<String> getClickTrackers() {
        SharedPreferences settings = activityWeakReference.get().getSharedPreferences(ML_PREFERENCES, Context.MODE_PRIVATE);
        return settings.getStringSet("clickTrackers", new HashSet<String>());
    }

    @Override
    public void afterClickHandler(Boolean status, String action) {

    }

    @Override
    public void afterPrintHandler(Boolean status, String triggerId) {

    }

    @Override
    public String getPublisherId() {
        return mlAppId;
    }

    @Override
    public String getLocale() {
        TelephonyManager telephonyManager = (TelephonyManager)activityWeakReference.get().getSystemService( Context.TELEPHONY_SERVICE );
        // SIM country code, which can differ from getCountry, which reads the default locale.
        return telephonyManager.getSimCountryIso();
    }

    @Override
    public String getDeviceType() {
        return android.os.Build.MODEL;
    }

    @Override
    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    @Override
    public String getAppName() {
        return activityWeakReference.get().getApplicationInfo().loadLabel(activityWeakReference.get().getPackageManager()).toString();
    }

    @Override
    public String getAppVersion() {

        PackageInfo packageInfo = null;
        try {
            // versionName of this app's package; an unknown package yields an empty string.
            packageInfo = activityWeakReference.get().getPackageManager().getPackageInfo( getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return packageInfo.versionName;
    }

    @Override
    public String getCarrierName() {
        TelephonyManager telephonyManager = (TelephonyManager)activityWeakReference.get().getSystemService( Context.TELEPHONY_SERVICE );
        return telephonyManager.getNetworkOperatorName();
    }

    @Override
    public String getConnectionType() {
        TelephonyManager telephonyManager = (TelephonyManager)activityWeakReference.get().getSystemService( Context.TELEPHONY_SERVICE );

        String connection;
        // Maps telephony network-type constants to display names; any type not listed, including
        // newer ones, reports "Unknown".
        switch ( telephonyManager.getNetworkType() ) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:	connection = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:	connection = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:	connection = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:	connection = "eHRPD";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:	connection = "EVDO rev. 0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:	connection = "EVDO rev. A";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:	connection = "EVDO rev. B";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:	connection = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:	connection = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:	connection = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:	connection = "HSPA+";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:	connection = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:	connection = "iDen";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:		connection = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:	connection = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:		connection = "Unknown";
                break;
        }
        return connection;
    }

    @Override
    public String getPackageName() {
        return activityWeakReference.get().getPackageName();
    }

    @Override
    public String getAndroidId() {
        return Settings.Secure.getString(getContext().getContentResolver(),Settings.Secure.ANDROID_ID);
    }

    @Override
    public boolean getIsTablet() {
        // Masks the size bits of screenLayout; the size constants grow with screen size, so LARGE
        // and XLARGE both count as tablet.
        return (activityWeakReference.get().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void mlStopCampaign() {
        // OVER is set first, so later broadcasts and close() calls, which need STARTED, no longer
        // act.
        mlState = ML_STATES.OVER;
        try {
            // Unregistering and stopping share one try, so when unregisterReceiver throws
            // IllegalArgumentException the stopService call is skipped.
            activityWeakReference.get().unregisterReceiver( mlBroadcastReceiver );
            if(mlServiceIntent != null) {
                activityWeakReference.get().stopService(mlServiceIntent);
            }
        } catch ( IllegalArgumentException e ) {
            Log.w("Sydeza", "Warning : The receiver is already unregistered");
        } catch ( SecurityException e ) {
            Log.w("Sydeza", "Warning : Cannot stop the service");
        }

        // Ad objects are removed whatever happened in the try above.
        if(mlAdObject != null) {
            mlAdObject.removeObjects();
        }
    }
}
