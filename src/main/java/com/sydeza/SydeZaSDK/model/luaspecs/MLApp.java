/*
 * Static bridge that forwards app-level calls to one shared MLDrawingListener, which initApp
 * stores. Dimming, closing, opening URLs and tracking are passed through. So are queries for
 * screen size, touch positions and device or app details. initApp must run before any other method
 * except ping, because every other method dereferences the stored listener and throws
 * NullPointerException while it is null. ping never touches the listener and instead starts a
 * fresh MLPingTask on each call.
 */
package com.sydeza.SydeZaSDK.model.luaspecs;

import com.sydeza.SydeZaSDK.listeners.MLDrawingListener;
import com.sydeza.SydeZaSDK.tasks.MLPingTask;

/**
 * 
 * Application Realted Behavior
 * 
 */
public class MLApp {
	
	/**
	 * Only one listener is held for the whole process, and each initApp call replaces the previous
	 * one for every caller.
	 */
	private static MLDrawingListener mlDrawingListenerApp;
	
	/**
	 * Later calls overwrite earlier ones, so the most recently initialised drawing listener
	 * receives all forwarded calls.
	 */
	public static void initApp(MLDrawingListener mlDrawingListener){
		mlDrawingListenerApp = mlDrawingListener;
	}
	
	public static void dim() {
		mlDrawingListenerApp.dim();
	}

	public static void undim() {
		mlDrawingListenerApp.undim();
	}

	/**
	 * A new task is built per call because an AsyncTask instance can be executed only once, so
	 * repeated pings each need their own task.
	 */
	public static void ping(String url) {
		MLPingTask mlPingTask = new MLPingTask();
		mlPingTask.execute(url);
	}

	public static void close() {
		mlDrawingListenerApp.close();
	}

	public static void sydezaTrack(String action, String data) {
		mlDrawingListenerApp.launchTracking(action, data);
	}

	public static void open(String url, int defExternal) {
		mlDrawingListenerApp.open(url, defExternal);
	}
	
	public static int width () {
		return mlDrawingListenerApp.getMLWidth();
	}
	
	public static int height () {
		return mlDrawingListenerApp.getMLHeight();
	}
	
	public static float currentTouchX() {
		return mlDrawingListenerApp.getCurrentTouchX();
	}

	public static float currentTouchY() {
		return mlDrawingListenerApp.getCurrentTouchY();
	}
	
	public static float triggerTouchX() {
		return mlDrawingListenerApp.getTriggerTouchX();
	}
	
	public static float triggerTouchY() {
		return mlDrawingListenerApp.getTriggerTouchY();
	}
    
    public static void webediaClick(){
        mlDrawingListenerApp.webediaClick();
    }
    
    public static void webediaDisplayed(){
        mlDrawingListenerApp.webediaDisplayed();
    }
    
    public static String getWebediaClickURL() {
        return mlDrawingListenerApp.getWebediaClickURL();
    }
    
    public static String getWebediaImpressionURL() {
        return mlDrawingListenerApp.getWebediaImpressionURL();
    }
	
	public static String getPublisherId() {
		return mlDrawingListenerApp.getPublisherId();
	}
	
	public static String getServingId() {
		return mlDrawingListenerApp.getServingId();
	}
	
    public static String getSdkVersion() {
        return mlDrawingListenerApp.getSdkVersion();
    }

    public static String getLocale() {
        return mlDrawingListenerApp.getLocale();
    }

    public static String getDeviceType() {
        return mlDrawingListenerApp.getDeviceType();
    }

    public static String getOsVersion() {
        return mlDrawingListenerApp.getOsVersion();
    }

    public static String getAppName() {
        return mlDrawingListenerApp.getAppName();
    }

    public static String getAppVersion() {
        return mlDrawingListenerApp.getAppVersion();
    }

    public static String getCarrierName() {
        return mlDrawingListenerApp.getCarrierName();
    }

    public static String getConnectionType() {
        return mlDrawingListenerApp.getConnectionType();
    }

    public static String getPackageName() {
        return mlDrawingListenerApp.getPackageName();
    }

    public static String getAndroidId() {
        return mlDrawingListenerApp.getAndroidId();
    }
	
	/**
	 * Converts the listener's boolean into 1 or 0, so a tablet gives 1 and anything else gives 0.
	 */
	public static int getIsTablet(){
		return mlDrawingListenerApp.getIsTablet() ? 1 : 0;
	}
}
