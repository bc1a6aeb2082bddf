/*
 * Reverse-geocodes a Location into a country code with the platform Geocoder, and exposes "FR" as
 * a constant country code.
 */
package fr.tf1.core.lib.geoblocage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import obrerex.lib.utils.ObrerexLog;

import java.util.List;

public class GeoLocationUtils {



    public static final String COUNTRY_CODE = "FR";

	private static Location location = null;


    /**
     * Asks the Geocoder for at most one address at the location's coordinates and returns that
     * address's country code. The result stays "" when no address comes back. Any failure inside
     * the try, including a null location, is printed and also yields "".
     */
    public static String getCountryCode(Location location, Context ctx) {
        String countryCode = "";
        Geocoder gCoder = new Geocoder(ctx);

        try {
            List<Address> addresses = gCoder.getFromLocation(location.getLatitude(),location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                countryCode = addresses.get(0).getCountryCode();
                ObrerexLog.e("tagloc", "I am in " + countryCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryCode;
    }
	public static boolean isLocationOK(final Context ctx) {
		return true;
	}

	public static Dialog showGeoBlocageMessage(final Activity act, final Intent nextActivityIntent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
		Dialog dialog = builder.create();
        return dialog;
	}
	private static Location getGPSPosition(final Context ctx) {
	    LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
	    return location;
	}
}
