/*
 * A pure callback contract, so every behaviour, including how touch positions, app facts and
 * device facts are gathered, lives in the implementing screen.
 */
package com.sydeza.SydeZaSDK.listeners;

/**
 * What a campaign script may ask of the screen that shows it: dimming, closing, opening a link,
 * tracking, touch positions and facts about the app and the device.
 */
public interface MLDrawingListener {

	void dim();

	void undim();

	void close();

	void launchTracking(String action, String message);

	/**
	 * open takes an int type next to the action string, and the meaning of each type value is set
	 * by the implementer.
	 */
	void open(String action, int type);

	int getMLWidth();

	int getMLHeight();

	/**
	 * Current and trigger positions are two separate X and Y pairs, each returned as float screen
	 * coordinates.
	 */
	float getCurrentTouchX();

	float getCurrentTouchY();

	float getTriggerTouchX();

	float getTriggerTouchY();

	void webediaClick();

	void webediaDisplayed();

	String getWebediaClickURL();

	String getWebediaImpressionURL();

	String getPublisherId();

	String getServingId();

	String getSdkVersion();

	String getLocale();

	String getDeviceType();

	String getOsVersion();

	String getAppName();

	String getAppVersion();

	String getCarrierName();

	String getConnectionType();

	String getPackageName();

	String getAndroidId();

	boolean getIsTablet();
}
