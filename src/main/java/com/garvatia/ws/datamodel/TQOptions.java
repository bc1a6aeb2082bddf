package com.garvatia.ws.datamodel;

/**
 * Ensemble des options pour ce scanner unifié.
 * Les options par défaut n'utilisent pas le scanner 1D, ni le scanner QRCode.
 *
 */
public class TQOptions {
	
	/**
	 * Defaults: stream recognition, auto-focus, vibration and stopping at a recognition are on. QR
	 * codes, 1D codes, audio and audio sync are off.
	 */
	private boolean stopingAtRecognition		= true;
	private boolean qrCodesActivated			= false;
	private boolean streamActivated				= true;
	private boolean oneDActivated				= false;
	/**
	 * No setter writes this field, so isAudioActivated always returns false.
	 */
	private boolean audioActivated				= false;
	private boolean audioSyncActivated			= false;
	private boolean autoFocus					= true;
	private boolean doesVibrateOnRecognition	= true;
	
	/**
	 * Inactivity time in milliseconds. The setter stores any int unchanged, with no range check.
	 */
	private int timeImageStreamRecognitionInactivityToDetect = 0;
	
	/**
	 * @return the streamActivated
	 */
	public boolean isStreamActivated() {
		return streamActivated;
	}
	/**
	 * @return the qrCodesActivated
	 */
	public boolean isQRCodesActivated() {
		return qrCodesActivated;
	}
	/**
	 * @return the oneDActivated
	 */
	public boolean isOneDActivated() {
		return oneDActivated;
	}
	/**
	 * @return the audioActivated
	 */
	public boolean isAudioActivated() {
		return audioActivated;
	}
	/**
	 * @return the stopingAtRecognition
	 */
	public boolean isStopingAtRecognition() {
		return stopingAtRecognition;
	}
	/**
	 * @param stopingAtRecognition the stopingAtRecognition to set
	 */
	public void setStopingAtRecognition(boolean stopingAtRecognition) {
		this.stopingAtRecognition = stopingAtRecognition;
	}
	/**
	 * @return the audioSyncActivated
	 */
	public boolean isAudioSyncActivated() {
		return audioSyncActivated;
	}
	/**
	 * @param audioSyncActivated the audioSyncActivated to set
	 */
	public void setAudioSyncActivated(boolean audioSyncActivated) {
		this.audioSyncActivated = audioSyncActivated;
	}
	/**
	 * @param streamActivated the streamActivated to set
	 */
	public void setStreamActivated(boolean streamActivated) {
		this.streamActivated = streamActivated;
	}
	public boolean isAutoFocus() {
		return autoFocus;
	}
	public void setAutoFocus(boolean autoFocus) {
		this.autoFocus = autoFocus;
	}
	public boolean isDoesVibrateOnRecognition() {
		return doesVibrateOnRecognition;
	}
	public void setDoesVibrateOnRecognition(boolean doesVibrateOnRecognition) {
		this.doesVibrateOnRecognition = doesVibrateOnRecognition;
	}
	/**
	 * @param qrCodesActivated the qrCodesActivated to set
	 */
	public void setQRCodesActivated(boolean qrCodesActivated) {
		this.qrCodesActivated = qrCodesActivated;
	}
	/**
	 * @param oneDActivated the oneDActivated to set
	 */
	public void setOneDActivated(boolean oneDActivated) {
		this.oneDActivated = oneDActivated;
	}
	
	/**
	 * Durée d'inactivité (en millisecondes) ; 0 par défaut.
	 * @return the timeImageStreamRecognitionInactivityToDetect
	 */
	public int getTimeImageStreamRecognitionInactivityToDetect() {
		return timeImageStreamRecognitionInactivityToDetect;
	}
	/**
	 * @param timeImageStreamRecognitionInactivityToDetect the timeImageStreamRecognitionInactivityToDetect to set
	 */
	public void setTimeImageStreamRecognitionInactivityToDetect(
			int timeImageStreamRecognitionInactivityToDetect) {
		this.timeImageStreamRecognitionInactivityToDetect = timeImageStreamRecognitionInactivityToDetect;
	}
}
