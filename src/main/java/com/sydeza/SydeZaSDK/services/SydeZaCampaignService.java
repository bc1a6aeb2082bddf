/*
 * Started service that broadcasts an Intent with BROADCAST_ACTION and "mlLaunchUpdate" set to true
 * about every 16 ms. The loop starts in onCreate and stops in onDestroy. A Runnable posted to the
 * service's Handler drives the loop by reposting itself after each broadcast.
 */
package com.sydeza.SydeZaSDK.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Campaign Service
 * 
 *
 * This service is responsible for activity ping to eventually display 
 * interactive ML Ad.
 *
 */
public class SydeZaCampaignService extends Service {

	public static final String BROADCAST_ACTION = "com.sydeza.campaign.broadcast";
	/**
	 * 16 ms per tick is roughly 1000 / 60, giving about sixty broadcasts per second.
	 */
	private static final long FRAME_RATE = 16; // 60FPS
	
	private Intent mlIntent;
	private final Handler handler = new Handler();
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		mlIntent = new Intent(BROADCAST_ACTION);
		
		// Removing pending callbacks first keeps exactly one copy of the runnable queued, so ticks
		// never double up.
		handler.removeCallbacks(sendUpdatesToUI);
		handler.postDelayed(sendUpdatesToUI, FRAME_RATE);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Without this removal the self-reposting runnable would keep broadcasting after the
		// service is destroyed.
		handler.removeCallbacks(sendUpdatesToUI);
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	private Runnable sendUpdatesToUI = new Runnable() {
		
		@Override
		public void run() {
			sendUpdateBroadcast();
			handler.postDelayed(this, FRAME_RATE);
		}
	};
	
	private void sendUpdateBroadcast() {
		// The same Intent object is reused for every tick, so this extra is simply overwritten
		// each time.
		mlIntent.putExtra("mlLaunchUpdate", true);
		sendBroadcast(mlIntent);
	}
	
	@SuppressWarnings("unused")
	private void sendStopUpdateBroadcast() {
		mlIntent.putExtra("mlLaunchUpdate", false);
		sendBroadcast(mlIntent);
	}
}
