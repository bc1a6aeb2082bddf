/*
 * Sends an SMS and turns the system's sent and delivered broadcasts into SmsResultCallback calls.
 * sendSMS attaches two broadcast PendingIntents to the message. register installs one receiver per
 * broadcast and first drops the receivers of the previous send. A single shared instance keeps
 * those receivers, together with a static context that each getInstance call replaces.
 */
package fr.tf1.videoplayer.smartphone.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

public class SmsUtils {

    private static SmsUtils instance;

    /**
     * Replaced on every getInstance call, and used to build the PendingIntents and to register and
     * unregister the receivers.
     */
    private static Context context;

    private BroadcastReceiver sentReceiver;
    private BroadcastReceiver deliveryReceiver;

    /**
     * Broadcast action names. They link the PendingIntents handed to SmsManager to the receivers'
     * IntentFilters.
     */
    private String SENT = "VOT_SMS_SENT";
    private String DELIVERED = "VOT_SMS_DELIVERED";

    private SmsUtils() {
        super();
        instance = this;

    }

    public static SmsUtils getInstance(Context ctx) {
        context = ctx;

        // The constructor stores itself in instance, so only the first call creates an object.
        // Later calls return that object and only swap the context.
        return instance == null ? new SmsUtils() : instance;
    }

    // ---sends an SMS message to another device---
    public void sendSMS(String phoneNumber, String message) {
        // Passes a null callback, so no receivers are registered and the send result is not
        // reported.
        sendSMS(phoneNumber, message, null);
    }

    public void sendSMS(String phoneNumber, String message, final SmsResultCallback result) {

        // Both PendingIntents use request code 0, but their intents carry different actions, so
        // they stay distinct.
        PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent(SENT), 0);

        PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0, new Intent(DELIVERED), 0);

        // Receivers are registered before sending, so they are in place when the system broadcasts
        // the result.
        if (result != null) {
            register(result);
        }

        try {
            SmsManager sms = SmsManager.getDefault();
            sms.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);
        } catch (Exception ex) {
            // If sendTextMessage throws, the exception is only printed, and no callback fires
            // because no broadcast is ever sent.
            ex.printStackTrace();
        }

    }

    /**
     * Each send replaces the previous receivers. Only the latest callback is notified, and only
     * once per broadcast.
     */
    public void register(final SmsResultCallback result) {
        // drop the receivers of a previous send so callbacks are not fired twice
        unregister();

        //---when the SMS has been sent---
        sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // The result code set by SmsManager on the sent PendingIntent picks the callback.
                // Codes not listed here are ignored.
                switch (getResultCode()) {
                case Activity.RESULT_OK:
                    result.onSent();
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    result.onGenericfailure();
                    break;
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                    result.onNoService();
                    break;
                case SmsManager.RESULT_ERROR_NULL_PDU:
                    result.onNullPDU();
                    break;
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                    result.onRadioOff();
                    break;
                }
            }
        };
        context.registerReceiver(sentReceiver, new IntentFilter(SENT));

        //---when the SMS has been delivered---
        deliveryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // RESULT_OK means the message was delivered and RESULT_CANCELED means it was not;
                // any other code is ignored.
                switch (getResultCode()) {
                case Activity.RESULT_OK:
                    result.onDelivered();
                    break;
                case Activity.RESULT_CANCELED:
                    result.onNoDelivered();
                    break;
                }
            }
        };
        context.registerReceiver(deliveryReceiver, new IntentFilter(DELIVERED));
    }

    public void unregister() {
        unregisterSent();
        unregisterDelivered();
    }

    private void unregisterSent() {
        try {
            if (sentReceiver != null) {
                // The receiver fields are not cleared afterwards, so a second unregister tries
                // again. The exception that unregisterReceiver throws for a receiver that is no
                // longer registered is caught and printed.
                context.unregisterReceiver(sentReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void unregisterDelivered() {
        try {
            if (deliveryReceiver != null) {
                context.unregisterReceiver(deliveryReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
