package tv.wat.playersdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Service running a task periodically on a background thread and posting its result on the main thread.
 * 
 * Binding runs a first execution immediately, then executions are scheduled after {@link #getDelay()}.
 * Once no client is bound anymore, executions are counted; when {@link #getNoClientGracePeriodCount()}
 * executions occurred without any client, the service stops itself.
 */
public abstract class ScheduledService<T> extends Service
{
	/**
	 * Number of executions run with no bound client before the service stops itself.
	 */
	protected abstract int getNoClientGracePeriodCount();
	/**
	 * Delay between executions, read as milliseconds.
	 */
	protected abstract long getDelay();
	protected abstract T execute();
	protected abstract void onPostExecute( T result );

	private static final String LOG_TAG = ScheduledService.class.getSimpleName();
	private static final int LOG_LEVEL_LOCAL = 2;
	private static final int LOG_LEVEL = 2;

	private Handler handler;

	private int noClientCount;
	/**
	 * Stays -1 until onStartCommand() has run once.
	 */
	private int lastStartId = -1;
	private boolean hasClients;
	private boolean suspended;

	private ScheduledExecutorService executorService;
	private Future<?> future;

	public class LocalBinder extends Binder
	{
		public ScheduledService getService()
		{
			return ScheduledService.this;
		}
	}

	@Override
	public IBinder onBind( Intent intent )
	{
		Log.v( LOG_TAG, "onBind() Create a binding" );
		hasClients = true;
		// A new binding restarts the unbound count.
		noClientCount = 0;
		Log.v( LOG_TAG, "onBind() Runs the first iteration on first connection" );
		handler.post( new Runnable()
		{
			@Override
			public void run()
			{
				// Starts the service itself so that it keeps running once clients unbind
				startService( new Intent( ScheduledService.this, ScheduledService.this.getClass() ) );
			}
		} );
		// Runs the first execution right away
		start( false );
		return mBinder;
	}

	@Override
	public boolean onUnbind( Intent intent )
	{
		Log.v( LOG_TAG, "onUnbind() No more clients, start counting" );
		hasClients = false;
		noClientCount = 0;
		// Returning true makes later bindings arrive through onRebind() instead of onBind().
		return true;
	}

	@Override
	public void onRebind( Intent intent )
	{
		Log.v( LOG_TAG, "onRebind() " );
		super.onRebind( intent );
		hasClients = true;
	}

	private final IBinder mBinder = new LocalBinder();

	@Override
	public void onCreate()
	{
		super.onCreate();
		setup();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		teardown();
	}

	@Override
	public int onStartCommand( Intent intent, int flags, int startId )
	{
		Log.v( LOG_TAG, "onStartCommand() One client with " + startId );
		lastStartId = startId;
		// Each start command also restarts the unbound count.
		noClientCount = 0;

		// The grace period is checked before starting a new timer
		return START_NOT_STICKY;
	}

	/**
	 * Says if the grace period has ended.
	 *  
	 * @return true if grace period ended, false otherwise
	 */
	protected boolean hasGracePeriodEnded()
	{
		// With a grace count of 3, the third unbound execution is followed by stopSelfResult()
		// instead of a new timer.
		return noClientCount >= getNoClientGracePeriodCount();
	}

	/**
	 * Should execution be skipped ?
	 * @return true if execution should be skipped, false otherwise
	 */
	protected boolean skipExecution()
	{
		return false;
	}

	protected void setup()
	{
		if ( executorService == null )
		{
			Log.d( LOG_TAG, "setup() Setting up service" );
			// A single thread, so execute() calls never overlap.
			executorService = Executors.newSingleThreadScheduledExecutor();
			// Get the service's handler on the main thread so that posted runnables happen on it
			handler = new Handler();
		}
		else
		{
			Log.w( LOG_TAG, "setup() Setting up already setup service" );
		}
	}

	protected void teardown()
	{
		Log.v( LOG_TAG, "teardown() " );
		if ( executorService != null )
		{
			cancelTimer();
			// shutdownNow() also interrupts an execute() still running on the worker thread.
			executorService.shutdownNow();
			executorService = null;
			handler = null;
		}
		else
		{
			Log.w( LOG_TAG, "shutdown() Trying to shut down already shutdown service" );
		}
	}

	protected synchronized void start( boolean delayed )
	{
		// Cancelling first keeps at most one pending future at a time.
		cancelTimer();
		if ( executorService == null )
		{
			return;
		}
		future = delayed ? executorService.schedule( executionRunnable, getDelay(), TimeUnit.MILLISECONDS ) : executorService.submit( executionRunnable );
	}

	protected synchronized void startTimer()
	{
		// Cancels any pending timer or task first
		cancelTimer();

		if ( hasGracePeriodEnded() )
		{
			Log.v( LOG_TAG, "startTimer() Seems that grace period ended while trying to restart. Stopping service" );
			// stopSelfResult() stops the service only if no newer start command has arrived since
			// lastStartId.
			stopSelfResult( lastStartId );
		}
		else
		{
			start( true );
		}
	}

	private synchronized void cancelTimer()
	{
		if ( future != null )
		{
			if ( !future.isCancelled() )
			{
				Log.v( LOG_TAG, "cancelTimer() Cancelling future, either timer or task" );
				// cancel(false) lets an execution that has already begun run to its end. It
				// returns false only once the task has completed or was already cancelled.
				if ( !future.cancel( false ) )
				{
					Log.w( LOG_TAG, "cancelTimer() Could not cancel the task" );
				}
				else
				{
					Log.v( LOG_TAG, "cancelTimer() Back from cancelling future" );
				}
			}
			future = null;
		}
	}

	private void performExecution()
	{
		Log.v( LOG_TAG, "performExecution() " );
		T _result = null;
		try
		{
			// An exception is logged and null is posted as the result. The timer is still
			// restarted, so one failure does not end the cycle.
			_result = execute();
		}
		catch ( Exception e )
		{
			Log.e( LOG_TAG, "performExecution() Exception while performing execution", e );
		}
		finally
		{
			Log.v( LOG_TAG, "performExecution() Posting result on main thread" );
			final T finalResult = _result;
			handler.post( new Runnable()
			{
				@Override
				public void run()
				{
					Log.v( LOG_TAG, "run() Calling onPostExecute" );
					// onPostExecute() and rescheduling run on the main thread under the same lock
					// as start() and suspend().
					synchronized ( ScheduledService.this )
					{
						onPostExecute( finalResult );
						Log.v( LOG_TAG, "run() Starting timer" );
						startTimer();
					}
				}
			} );
		}
	}

	protected void onExecute()
	{
		// Override this to do whatever you want before executing the task
	}

	private void internalExecute()
	{
		Log.v( LOG_TAG, "internalExecute() " );

		// This run is no longer pending, so its future reference is dropped.
		future = null;
		onExecute();

		if ( suspended )
		{
			// Should not be there
			Log.w( LOG_TAG, "internalExecute() I'm suspended. Should not be here. returning !" );
		}
		else
		{
			// Counts executions made while no client is bound; binding resets the count
			if ( !hasClients )
			{
				// The count is taken before skipExecution(), so skipped runs also use up the grace
				// period.
				noClientCount++;
				Log.v( LOG_TAG, "internalExecute() noClientCount is " + noClientCount );
			}
			if ( skipExecution() )
			{
				Log.v( LOG_TAG, "internalExecute() Skipping task execution this time" );
				// If we're asked to skip execution, we should still schedule a new one later
				startTimer();
			}
			else
			{
				Log.v( LOG_TAG, "internalExecute() Executing task..." );
				performExecution();
			}
		}
	}

	private Runnable executionRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			Log.v( LOG_TAG, "executionRunnable.run() " );
			internalExecute();
		}
	};

	protected void onLaunch()
	{
		// Override this to do whatever you want before launching the task
	}

	protected void launch()
	{
		if ( !suspended )
		{
			cancelTimer();
			onLaunch();
			// Runs performExecution() directly: skipExecution() and the unbound count are bypassed
			// for this run.
			future = executorService.submit( new Runnable()
			{
				@Override
				public void run()
				{
					future = null;
					performExecution();
				}
			} );
		}
	}

	protected void onSuspend()
	{
		// Override this to do whatever you want before suspending the scheduler
	}

	/**
	 * Call this to immediately suspend the scheduler 
	 */
	public synchronized void suspend()
	{
		if ( !suspended )
		{
			suspended = true;
			onSuspend();
			cancelTimer();
		}
	}

	/**
	 * Is scheduler suspended ?
	 * 
	 * @return true if suspended, false otherwise
	 */
	public boolean isSuspended()
	{
		return suspended;
	}

	protected void onRestart()
	{
		// Empty hook for subclasses
	}

	/**
	 * Call this to restart immediately or using the timer
	 * 
	 * @param immediately 'true' to restart immediately, 'false' otherwise
	 */
	public void restart( boolean immediately )
	{
		// Only acts on a suspended scheduler. Otherwise the call does nothing.
		if ( suspended )
		{
			suspended = false;
			if ( immediately )
			{
				launch();
			}
			else
			{
				startTimer();
			}
		}
	}
}
