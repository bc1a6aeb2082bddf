package obrerex.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Information systeme utile
 */
public class InfoSystem {

    /**
     * Recupere la version de l'os
     * 
     * @return retourne la version de l'android de l'os
     */
    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Retourne le niveau doi API
     * 
     * @return niveau API de l'OS
     */
    public static int getAPIVersion() {
        int temp = -1;
        try {
            // Build.VERSION.SDK is the API level as a string. -1 is returned when it cannot be
            // parsed.
            temp = Integer.parseInt(Build.VERSION.SDK);
        } catch (final Exception exe) {
        }
        return temp;
    }

    /**
     * Recupere le model de telephone ou on est en simule
     * 
     * @return une chaine contenant le modele de telephone
     */
    public static String getModel() {
        return Build.MODEL;
    }
    
    public static String getAndroidId(Context ctx){
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
  
    /**
     * Needs the READ_PHONE_STATE permission, and may return null when no device id is available.
     */
    public static String getIMEI(Activity act) {
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager)
                act.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyMgr.getDeviceId();
    }

    /**
     * Needs the READ_PHONE_STATE permission, and returns null when no SIM serial is available.
     */
    public static String getSIMNumber(Activity act) {
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager)
                act.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyMgr.getSimSerialNumber();
    }
}
