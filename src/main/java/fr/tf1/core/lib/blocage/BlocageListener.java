/*
 * Callback notified by BlocageListenerManager when an HDMI connection is reported.
 */
package fr.tf1.core.lib.blocage;

public abstract class BlocageListener {
	public abstract void onConnectedHDMI();
}
