package com.garvatia.ws.camera;

import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Runs the camera auto-focus again and again, with a delay between two focus passes.
 */
public class AutoFocusManager extends Handler implements AutoFocusCallback {

	/**
	 * Delay in milliseconds between the end of one focus pass and the start of the next.
	 */
	private static final long AUTO_FOCUS_INTERVAL = 1800L;
	public static final String TAG = "WSNAP-AUTOFOCUS";

	private Camera camera;
	private static int MSG_AUTO_FOCUS;
	private boolean running;
	
	/**
	 * With a null camera the manager does nothing: start and handleMessage both skip the autoFocus
	 * call.
	 */
	public AutoFocusManager(Camera incomingCamera) {
		super();

		if(incomingCamera != null) {
			this.camera = incomingCamera;
		} else {
			Log.e(TAG, "Cannot autofocus on a NULL Camera");
		}
	}
	
	public void start() {
		running = true;
		if(camera != null) {
			this.camera.autoFocus(this);
		}
	}
	
	public void stop() {
		running = false;
		this.removeMessages(MSG_AUTO_FOCUS);
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_AUTO_FOCUS) {
			if(this.camera != null) {
				this.camera.autoFocus(this);
			}
		}
	}

	/**
	 * Every finished pass, successful or not, schedules the next one. The loop runs until stop
	 * is called.
	 */
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (running) {
			this.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, AUTO_FOCUS_INTERVAL);
		}
	}
	
}
