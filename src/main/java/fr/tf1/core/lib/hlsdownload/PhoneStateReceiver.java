/*
 * Starts DownloadService whenever a broadcast arrives while the network is active, so the download
 * queue is processed again.
 */
package fr.tf1.core.lib.hlsdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent arg1) {
        if (VideoUtils.isNetworkActive(context)){
            Intent dowloadIntent = new Intent(context, DownloadService.class);
            context.startService(dowloadIntent);
        }
    }
}
