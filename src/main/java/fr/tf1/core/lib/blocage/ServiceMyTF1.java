/*
 * Service that, once started, registers BroadcastBlocage for three HDMI actions and sets the
 * static STARTED flag. On destruction it unregisters the receiver, schedules its own restart and
 * ends the process. It also implements ServiceConnection and keeps the service taken from a
 * MyBinder while connected.
 */
package fr.tf1.core.lib.blocage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

public class ServiceMyTF1 extends Service implements ServiceConnection{


	private final IBinder binder = new MyBinder();
	public static boolean STARTED = false;
	private ServiceMyTF1 serviceBinder;
	private  BroadcastReceiver mReceiver;


	 public class MyBinder extends Binder {
		 ServiceMyTF1 getService() {
	            return ServiceMyTF1.this;
	        }
	    }
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
		
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {

			if(mReceiver != null)
				this.unregisterReceiver(mReceiver);

		// The alarm must be set before System.exit ends the whole process; AlarmManager holds it,
		// so the restart still fires after the exit.
		initRestarter();

		super.onDestroy();
		System.exit(0);
	}

	private void initRestarter() {
		Intent myIntent = new Intent().setComponent(new ComponentName(
				this.getPackageName(), this.getClass().getName()));
		PendingIntent RESTART_INTENT = PendingIntent.getService(
				this.getBaseContext(), 0, myIntent, myIntent.getFlags());

		AlarmManager mgr = ((AlarmManager) this
				.getSystemService(Context.ALARM_SERVICE));
		// RTC fires one second from now without waking the device; the PendingIntent uses request
		// code 0 and the new intent's flags, which are 0.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000L,
				RESTART_INTENT);
		
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// A receiver is created and registered on each start, and its reference is kept so that
		// onDestroy can unregister it.
		STARTED = true;
		 mReceiver = new BroadcastBlocage();
		 IntentFilter filter = new IntentFilter();
		 filter.addAction("android.intent.action.HDMI_AUDIO_PLUG");
		 filter.addAction("com.motorola.intent.action.EXTDISP_STATUS_CONNECTION");
		 filter.addAction("com.sonyericsson.intent.action.HDMI_EVENT");
		 this.registerReceiver(mReceiver, filter);

	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}



	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// Assumes the binder is this service's MyBinder; any other IBinder throws
		// ClassCastException.
		serviceBinder = ((MyBinder) service).getService();
		
	}



	@Override
	public void onServiceDisconnected(ComponentName name) {
		serviceBinder = null;
	}


}
