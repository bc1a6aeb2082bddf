package tv.wat.playersdk;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import tv.wat.playersdk.player.FloatingPlayerImpl;

/**
 * Holds the floating player and its overlay window; clients reach the player through LocalBinder.
 */
public class FloatingPlayerService extends Service {

	/** Log tag for LogCat */
	private final static String LOG_TAG = FloatingPlayerService.class.getSimpleName();
	private final static int LOG_LEVEL_LOCAL = Log.VERBOSE;
	private final static int LOG_LEVEL = LOG_LEVEL_LOCAL;

	/** Keep the last received startId for release */
	private int mLastStartId = -1;
	
	private LayoutParams mLayoutParams;
	private boolean mVisible;

	/** Handler on which tasks are posted */
	private Handler mHandler;

	/** Variable defining whether the service has clients bound */
	private boolean mHasClients;

	/** FloatingPlayer implementation */
	private FloatingPlayerImpl mPlayer;

	/** Binder used to communicate with an activity */
	private final IBinder mBinder = new LocalBinder();

	/**
	 * Used to create an interface on which clients will be able to call methods
	 */
	public class LocalBinder extends Binder {

		public FloatingPlayer getServiceInterface() {
            return mPlayer;
        }
	}

	@Override
	public IBinder onBind(Intent intent) {

		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onBind()" + " Create a binding");
		
		/* Register the fact that the service has clients bound */
		mHasClients = true;

		/* Start the service so that it outlives the binding */
		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onBind()" + " Runs the first iteration on first connection");

		// Posted so startService runs after onBind returns; being started keeps the service alive
		// after the last client unbinds.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				startService(new Intent(FloatingPlayerService.this,
						FloatingPlayerService.this.getClass()));
			}
		});

		return mBinder;
	}

	/**
	 * Returning true makes the next binding call onRebind instead of onBind.
	 */
	@Override
	public boolean onUnbind(Intent intent) {

		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onUnbind()" + " No more clients, start counting");

		/* Register the fact that the service has no more clients bound */
		mHasClients = false;

		/* Called when the last client unbinds from the service */
		return true;
	}

	/**
	 * Called when a client binds again after onUnbind returned true
	 */
	@Override
	public void onRebind(Intent intent) {
		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onRebind() ");

		super.onRebind(intent);

		mHasClients = true;
	}

	// private (Player related methods)

	protected void setup() {
		/* Create a new handler and player impl */
		if (mHandler == null) {
			// The null check makes repeated setup calls create the handler and player only once;
			// onCreate runs on the main thread, so the handler posts there.
			mHandler = new Handler();
			mPlayer = new FloatingPlayerImpl(this);
		}
	}

	protected void teardown() {
		/* Release the player */
		if (mPlayer != null) {
			// The view is removed from the window before the player is reset.
			show(false);
			mPlayer.reset();
		}
	}

	// Lifecycle methods

	@Override
	public void onCreate() {
		super.onCreate();
		setup();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		teardown();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if ( LOG_LEVEL >= Log.VERBOSE )
			Log.v(LOG_TAG, "onStartCommand() One client with " + startId);

		/* Keep this startId to release service if needed */
		mLastStartId = startId;

		// Not recreated if the process is killed while started.
		return START_NOT_STICKY;
	}

	// Public interface methods
	
	public LayoutParams getLayoutParams() {
		if (mLayoutParams == null) {
			// Built once. TYPE_SYSTEM_ALERT needs the overlay permission; the window takes no
			// focus, lets outside touches reach windows behind it and sits bottom-right.
			mLayoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT,
					LayoutParams.TYPE_SYSTEM_ALERT,
					LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
					PixelFormat.TRANSLUCENT);
			mLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			mLayoutParams.setTitle("Player");
		}
		return mLayoutParams;
	}

	public void show(boolean show) {
		// The guard keeps addView from running twice and removeView from running on a view that is
		// not attached.
		if (mVisible != show) {
			mVisible = show;
			
			WindowManager wm = ((WindowManager) getSystemService(WINDOW_SERVICE));
			
			if (mVisible) {
				wm.addView(mPlayer.getView(), getLayoutParams());
			} else {
				wm.removeView(mPlayer.getView());
			}
		}
	}

	public boolean isVisible() {
		return mVisible;
	}
	
	public void release() {
		// Stops only if no newer start request arrived after the one recorded.
		stopSelf(mLastStartId);
	}
	
	public void updateLayout() {
		// updateViewLayout needs the view attached, so it is skipped while hidden.
		if (mVisible) {
			WindowManager wm = ((WindowManager) getSystemService(WINDOW_SERVICE));
			
			wm.updateViewLayout(mPlayer.getView(), getLayoutParams());
		}
	}
	

}
