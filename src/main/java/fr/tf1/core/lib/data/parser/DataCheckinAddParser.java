/*
 * Builds the check-in advertising data: a button picture, a teaser text, a redirect and the
 * campaigns active right now, sorted by their order field. parser() first gates on the device: it
 * needs a camera with autofocus, a smartphone build whose screen is not above 4.65 inches, and the
 * Activate_CheckinAd resource set to TRUE. When any gate fails it returns the DataCheckinAdd
 * without fetching anything. Otherwise it downloads one JSON object, picks the tablet or phone
 * picture by the application tag, and keeps each numbered campaign whose start/end window contains
 * the current time.
 */
package fr.tf1.core.lib.data.parser;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.data.DataCheckinAdd;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.CheckCampagne;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DataCheckinAddParser extends DataParser {

    private Activity mCtx;

    /**
     * Pattern for the campaign start and end strings; SimpleDateFormat reads them in the device's
     * default time zone.
     */
    private static final String DELEGATE_DATE_WITH_HOUR = "yyyy-MM-dd HH:mm:ss";

    public DataCheckinAddParser(Activity ctx) {
        mCtx = ctx;
    }

    public Data parser() {

        DataCheckinAdd data = new DataCheckinAdd();
        // Set before any early return, so even the empty result carries an expire time of -1.
        data.setExpireTime(-1);
        DisplayMetrics dm = new DisplayMetrics();

        mCtx.getWindowManager().getDefaultDisplay().getMetrics(dm);

        double x = Math.pow(dm.widthPixels, 2);
        double y = Math.pow(dm.heightPixels, 2);
        // Diagonal in pixels divided by dots per inch gives inches; for a 1080×1920 screen at 480
        // dpi, sqrt(1080² + 1920²) ≈ 2202.9 and 2202.9 / 480 ≈ 4.59, which passes the 4.65 limit
        // below.
        double screenInches = Math.sqrt(x + y) / dm.densityDpi;

        ObrerexLog.d("tag", "Screen inches : " + screenInches);

        PackageManager pm = mCtx.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            // this device has a camera and an autofocus

            if ((mCtx.getString(R.string.tag_application).equals("android-smartphone") && screenInches > 4.65)) {
                // Only the "android-smartphone" tag is limited by size, so a larger screen under
                // another tag still goes on to the network request.
                return data;
            }

            // The comparison ignores case, so "true" or "True" in the resource also enables the
            // feature.
            if (!mCtx.getString(R.string.Activate_CheckinAd).equalsIgnoreCase("TRUE")) {
                return data;
            }
        } else {

            ObrerexLog.e("tag", "the device hasn't a good camera");

            return data;
        }

        String dataString;
        dataString = ETF1_CoreHttpUtils.getJsonString(DataUrlConstant.URL_CHECK_IN_ADD);

        if (dataString != "" && dataString != null) {

            try {

                JSONObject checkObject = new JSONObject(dataString);

                String picturebutton;
                // Any tag containing "tablet" reads pictureAndroidTab; every other tag reads
                // pictureAndroidPhone, and a missing key ends parsing through the JSONException
                // branch.
                if (mCtx.getString(R.string.tag_application).contains("tablet")) {
                    picturebutton = checkObject.getString("pictureAndroidTab");
                } else {
                    picturebutton = checkObject.getString("pictureAndroidPhone");
                }

                data.setPictureButton(picturebutton);

                String txtteaser = checkObject.getString("txtteaser");

                data.setTxtTeaser(txtteaser);

                String opeType = checkObject.getString("opeType");

                // The redirect is built from opeType alone with a fixed first argument of 0 and no
                // extra object.
                data.setRenvoi(RenvoiParser.parser(0, opeType, null, mCtx));

                JSONObject campagne = checkObject.getJSONObject("opeTypeParam");

                // Campaigns are looked up under the keys "1" to "n", where n is the number of keys
                // in opeTypeParam; a gap such as "1","3" makes the lookup of "2" throw, ending the
                // loop with the campaigns found so far.
                for (int i = 0; i < campagne.length(); i++) {

                    JSONObject camp = campagne.getJSONObject(String.valueOf("" + (i + 1)));

                    String picture = camp.getString("picture");
                    String title = camp.getString("title");
                    String txt = camp.getString("txt");
                    String url;
                    // urlPart is optional and becomes null when absent, while libPart below
                    // becomes "" when absent and is upper-cased otherwise.
                    try {
                        url = camp.getString("urlPart");
                    } catch (JSONException e) {
                        url = null;
                    }

                    String libPart;
                    try {
                        libPart = camp.getString("libPart").toUpperCase();
                    } catch (JSONException e) {
                        libPart = "";
                    }

                    // A start or end value that does not match the pattern throws ParseException,
                    // caught below, which also stops the remaining campaigns from being read.
                    Date dateTemp = new SimpleDateFormat(DELEGATE_DATE_WITH_HOUR).parse(camp.getString("start"));
                    Date dateTemp2 = new SimpleDateFormat(DELEGATE_DATE_WITH_HOUR).parse(camp.getString("end"));

                    // if it's in the good period
                    if (Calendar.getInstance().getTimeInMillis() > dateTemp.getTime()
                            && Calendar.getInstance().getTimeInMillis() < dateTemp2.getTime()) {

                        ArrayList<CheckCampagne> list = data.getListCampagne();
                        int order = 0;
                        order = camp.getInt("order");

                        CheckCampagne toadd = new CheckCampagne(dateTemp.getTime(), dateTemp2.getTime(), title, txt,
                                picture, url, order, libPart);

                        // Scans past every campaign whose order is less than or equal to the new
                        // one, so the list stays sorted and ties keep arrival order; with orders
                        // [1, 3, 3], a new 3 goes to index 3 and a new 2 to index 1.
                        int j = 0;
                        while (j < list.size() && list.get(j).getOrder() <= toadd.getOrder()) {
                            j++;
                        }

                        ObrerexLog.d("tag", "j = " + j + "order = " + toadd.getOrder());
                        list.add(j, toadd);
                        ObrerexLog.d("tag", "add campain");
                    }
                }

                ObrerexLog.d("tag", "list campain " + data.getListCampagne());

            } catch (JSONException e) {
                // Both catch blocks only log, so the DataCheckinAdd is returned with the picture,
                // teaser, redirect and campaigns set before the failure.
                ObrerexLog.d("tag", "error happened during check parsing : " + e);
            } catch (ParseException e) {
                ObrerexLog.d("tag", "error parsing date : " + e);
            }

        }

        return data;
    }

}
