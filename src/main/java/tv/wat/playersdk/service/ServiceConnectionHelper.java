package tv.wat.playersdk.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Method;

public class ServiceConnectionHelper<I> extends ContextWrapper implements ServiceConnection
{
	private static final String LOG_TAG = ServiceConnectionHelper.class.getSimpleName();
	private static final int LOG_LEVEL_LOCAL = 2;
	private static final int LOG_LEVEL = 2;

	private boolean isServiceBound;
	private Class<? extends Service> serviceClass;
	protected I serviceInterface;
	private final ServiceListener<I> serviceListener;

	public boolean isPlayerServiceBound()
	{
		return isServiceBound;
	}

	/**
	 * Listener notified when the service interface becomes available or the service disconnects.
	 */
	public interface ServiceListener<I>
	{
		/**
		 * Called when the service gets bound and its interface has been retrieved from the binder.
		 */
		public void onServiceInterfaceAvailable( I serviceInterface );

		/**
		 * Called when the bound service disconnects unexpectedly.
		 * The service cannot be re-bound from within this method since it is not destroyed yet,
		 * so a re-bind should be scheduled later.
		 */
		public void onServiceDisconnected();
	}

	protected I getServiceInterfaceFromBinder( IBinder binder )
	{
		I serviceInterface = null;
		try
		{
			// The binder must expose a public no-argument getServiceInterface(). Otherwise null is
			// returned and the error is logged. The cast is unchecked, so a wrong type only fails
			// where the interface is used.
			Method method = binder.getClass().getMethod( "getServiceInterface" );
			serviceInterface = (I) method.invoke( binder );
		}
		catch ( Exception e )
		{
			Log.e( LOG_TAG, "onServiceConnected() Error while retrieving service object", e );
		}
		return serviceInterface;
	}

	public ServiceConnectionHelper( Context context, Class<? extends Service> serviceClass, ServiceListener<I> serviceListener )
	{
		super( context );
		this.serviceListener = serviceListener;
		this.serviceClass = serviceClass;
	}

	public I getServiceInterface()
	{
		return serviceInterface;
	}

	protected void notifyService()
	{
		Log.v( LOG_TAG, "notifyService() " );
		if ( serviceInterface == null )
		{
			Log.w( LOG_TAG, "notifyService() No service to notify" );
		}
		else
		{
			if ( serviceListener != null )
			{
				serviceListener.onServiceInterfaceAvailable( serviceInterface );
			}
			onServiceNotified();
		}
	}

	protected void onServiceNotified()
	{
		// Override this to do whatever you want after having notified the service to listeners
	}

	/**
	 * Binds the SDK Service.
	 * 
	 * If ever you bind the service in your activity, make sure you have multithread-safe code
	 * because the listener might be notified once per activity, with different instances of the SDK.
	 * 
	 * @return True only if the service is already available and you can directly query the SDK.
	 */
	public boolean bindService()
	{
		Log.v( LOG_TAG, "bindService() " );

		if ( serviceInterface != null )
		{
			Log.v( LOG_TAG, "bindService() Service already available, returning" );
			// When the interface is already held, the listener is notified again synchronously,
			// once per call.
			notifyService();
			return true;
		}
		else
		{
			if ( !isServiceBound )
			{
				// Create service if not yet available
				Intent intent = new Intent( this, serviceClass );
				bindService( intent, this, Context.BIND_AUTO_CREATE );
				// Set right away so calls made before onServiceConnected() do not bind a second
				// time.
				isServiceBound = true;
			}
			return false;
		}
	}

	protected void onServiceUnbind()
	{
		// Override this to do whatever you want before unbinding the service
	}

	/**
	 * Unbinds the SDK Service.
	 * 
	 * You should call this method when you don't need the service anymore.
	 */
	public void unbindService()
	{
		Log.v( LOG_TAG, "unbindService() " );
		if ( isServiceBound )
		{
			onServiceUnbind();
			// Cleared before unbinding. Android does not call onServiceDisconnected() for an
			// explicit unbind.
			serviceInterface = null;
			unbindService( this );
			isServiceBound = false;
		}
		else
		{
			Log.w( LOG_TAG, "unbindService() Player service is unbound" );
		}
	}

	@Override
	public void onServiceConnected( ComponentName name, IBinder service )
	{
		Log.v( LOG_TAG, "onServiceConnected() " );
		// A connection delivered after unbindService() is ignored.
		if ( isServiceBound )
		{
			serviceInterface = getServiceInterfaceFromBinder( service );
			if ( serviceInterface != null )
			{
				notifyService();
			}
			else
			{
				Log.w( LOG_TAG, "onServiceConnected() Could not get service from binder" );
			}
		}
		else
		{
			Log.w( LOG_TAG, "onServiceConnected() Received service while unbound" );
		}
	}

	@Override
	public void onServiceDisconnected( ComponentName name )
	{
		Log.v( LOG_TAG, "onServiceDisconnected() " );
		if ( serviceListener != null )
		{
			serviceListener.onServiceDisconnected();
		}
		// isServiceBound stays true: the binding remains active and onServiceConnected() fires
		// again when the service comes back.
		serviceInterface = null;
	}
}
