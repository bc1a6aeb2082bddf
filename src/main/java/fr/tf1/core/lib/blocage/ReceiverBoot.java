/*
 * Starts ServiceMyTF1 for any broadcast delivered to it, without checking the intent action.
 */
package fr.tf1.core.lib.blocage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverBoot extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, ServiceMyTF1.class));
	}
}
