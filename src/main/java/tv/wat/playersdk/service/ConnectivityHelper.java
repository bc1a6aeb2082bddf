package tv.wat.playersdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class providing common access to the {@link Network} type.
 */
public class ConnectivityHelper extends ContextWrapper
{
	/**
	 * LOG_LEVEL_LOCAL and LOG_LEVEL are not read in this class; logging goes straight to Log.v.
	 */
	private static final String LOG_TAG = ConnectivityHelper.class.getSimpleName();
	private static final int LOG_LEVEL_LOCAL = 2;
	private static final int LOG_LEVEL = 2;

	/** Network types */
	public enum Network
	{
		/** Over wifi */
		@SerializedName("wifi") Wifi,
		/** Over GSM cell */
		@SerializedName("gsm") GSM,
		/** Over LTE cell */
		@SerializedName("lte") LTE,
		/** No network */
		None
	}

	/** {@link Network} listener interface */
	public interface Listener
	{
		/**
		 * Method called when a network status is notified
		 * 
		 * @param connectivityHelper Object that sends the network status
		 * @param networkType The network status
		 */
		public void networkChanged( ConnectivityHelper connectivityHelper, Network networkType );
	}

	/** Singleton instance */
	private static volatile WeakReference<ConnectivityHelper> singletonReference = new WeakReference<ConnectivityHelper>( null );
	private int clients = 0;

	private Network networkType;
	private List<Listener> listeners = new ArrayList<Listener>();
	private BroadcastReceiver connectivityReceiver;

	/**
	 * Gets instance of the ConnectivityHelper.
	 * Increments the number of clients
	 * 
	 * @param context A Context object
	 * @return A ConnectivityHelper instance
	 */
	public static ConnectivityHelper get( Context context )
	{
		Log.v(LOG_TAG, "get() ");
		// The weak reference keeps the shared instance alive only while some client still holds
		// it. Once it is collected, the next get() builds a new instance and registers a new
		// receiver.
		ConnectivityHelper result = singletonReference.get();
		if ( result == null )
		{
			synchronized ( ConnectivityHelper.class )
			{
				// Read again under the class lock so that two threads passing the first check
				// together create only one instance.
				result = singletonReference.get();
				if ( result == null )
				{
					Log.v(LOG_TAG, "get() Creating instance of ConnectivityHelper");
					result = new ConnectivityHelper( context );
					// The receiver is registered and the type computed before the instance is
					// published, so the first caller already sees a network type.
					result.setupConnectivityListener();
					singletonReference = new WeakReference<ConnectivityHelper>( result );
				}
			}
		}
		synchronized ( result )
		{
			// Every get() counts as one client, the creating call included. Each call needs a
			// matching dispose().
			if ( result.clients == 0 )
			{
				result.setupConnectivityListener();
			}
			result.clients++;
		}
		return result;
	}

	/**
	 * Disposes the ConnectivityHelper.
	 * 
	 * Should be called when you don't need it anymore in order to free some resources.
	 * The instance is shared between clients. Only the last client disposing it actually frees the resources.
	 * 
	 * @return NULL to be immediately assigned to the ConnectivityHelper variable or object
	 */
	public synchronized ConnectivityHelper dispose()
	{
		// The clients > 0 guard stops extra dispose() calls from driving the count negative. The
		// receiver is unregistered only when the count drops to exactly zero.
		if ( clients > 0 && --clients == 0 )
		{
			teardownConnectivityListener();
		}
		return null;
	}

	/**
	 * Constructor.
	 * @param context A Context object
	 */
	protected ConnectivityHelper( Context context )
	{
		// The application context is kept, so a shared instance never holds on to the caller's
		// activity.
		super( context.getApplicationContext() );
	}

	/**
	 * Adds a Listener
	 * @param listener The listener to add
	 */
	public void addListener( Listener listener )
	{
		if ( listener == null )
		{
			throw new IllegalArgumentException( "Listener is null" );
		}
		synchronized ( this )
		{
			if ( !listeners.contains( listener ) )
			{
				listeners.add( listener );
				// A new listener counts as a client and removeListener() releases it through
				// dispose(). A duplicate add is ignored and not counted.
				clients++;
			}
		}
	}

	/**
	 * Removes a Listener
	 * @param listener The listener to remove
	 */
	public void removeListener( Listener listener )
	{
		synchronized ( this )
		{
			if ( listeners.contains( listener ) )
			{
				listeners.remove( listener );
				dispose();
			}
		}
	}

	/**
	 * Signals listeners of a {@link Network} type change
	 */
	protected void signalListeners()
	{
		Listener[] arrays;
		synchronized ( this )
		{
			// Listeners are copied under the lock and called outside it. A listener can then add
			// or remove listeners while it is being notified.
			arrays = new Listener[listeners.size()];
			listeners.toArray( arrays );
		}
		if ( arrays != null )
		{
			for ( Listener listener : arrays )
			{
				listener.networkChanged( this, networkType );
			}
		}
	}

	/**
	 * Sets up the listener that will be notified when any {@link Network} change occurs
	 */
	protected void setupConnectivityListener()
	{
		if ( connectivityReceiver == null )
		{
			// Checks current connection type
			setNetworkType();

			IntentFilter filter = new IntentFilter();
			filter.addAction( ConnectivityManager.CONNECTIVITY_ACTION );
			connectivityReceiver = new BroadcastReceiver()
			{
				@Override
				public void onReceive( Context context, Intent intent )
				{
					// When no network at all is reported, the type is set to None directly and
					// listeners are signalled. Otherwise setNetworkType() computes and signals it.
					boolean noConnectivity = intent.getBooleanExtra( ConnectivityManager.EXTRA_NO_CONNECTIVITY, false );
					if ( noConnectivity )
					{
						networkType = Network.None;
						signalListeners();
					}
					else
					{
						setNetworkType();
					}
				}
			};
			getApplicationContext().registerReceiver( connectivityReceiver, filter );
		}
	}

	/**
	 * Tears down the object
	 */
	protected void teardownConnectivityListener()
	{
		if ( connectivityReceiver != null )
		{
			getApplicationContext().unregisterReceiver( connectivityReceiver );
			connectivityReceiver = null;
		}
	}

	/**
	 * Checks the current {@link Network} and signals any listener
	 */
	protected void setNetworkType()
	{
		// Starts from None, so a missing or disconnected active network leaves the type at None.
		networkType = Network.None;
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo network = connMgr.getActiveNetworkInfo();
		if ( network != null && network.isConnected() )
		{
			// Any connected type other than wifi is first classed as GSM. Only a telephony type of
			// LTE upgrades it.
			networkType = network.getType() == ConnectivityManager.TYPE_WIFI ? Network.Wifi : Network.GSM;
			if ( networkType == Network.GSM )
			{
				TelephonyManager telephonyManager = (TelephonyManager) getSystemService( TELEPHONY_SERVICE );
				if ( telephonyManager != null && telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE )
				{
					networkType = Network.LTE;
				}
			}
		}
		signalListeners();
	}

	/**
	 * Gets the {@link Network} type
	 * @return The {@link Network} type
	 */
	public Network getNetworkType()
	{
		return networkType;
	}

	/**
	 * Forces a network type
	 * 
	 * @param connectivityType The {@link Network} type to force
	 */
	public void setNetworkType( Network connectivityType )
	{
		// The forced value is not signalled to listeners. The next connectivity broadcast
		// overwrites it.
		networkType = connectivityType;
	}

	/**
	 * Checks the {@link Network} is not {@link Network#None}
	 * @return true if there is a {@link Network} available, false otherwise
	 */
	public boolean hasNetwork()
	{
		return networkType != Network.None;
	}

	/**
	 * Checks the {@link Network} is {@link Network#GSM}
	 * @return true if {@link Network} is {@link Network#GSM}, false otherwise
	 */
	public boolean isNetworkGSM()
	{
		return networkType == Network.GSM;
	}

	/**
	 * Checks the {@link Network} is {@link Network#Wifi}
	 * @return true if {@link Network} is {@link Network#Wifi}, false otherwise
	 */
	public boolean isNetworkWifi()
	{
		return networkType == Network.Wifi;
	}
}
