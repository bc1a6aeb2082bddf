/*
 * Fetches the favourites list of this device over HTTPS and collects the program ids it contains.
 * parser() builds the URL from the favourites constant, a "gudid/" segment and the id given by
 * AndroidUDID for the stored context. It then reads each array entry and passes the collected ids
 * to getListOfProgram() to build the page. It returns null when the response is empty or any step
 * throws.
 */
package fr.tf1.core.lib.data.parser;

import android.content.Context;

import fr.tf1.core.lib.AndroidUDID;
import fr.tf1.core.lib.data.DataListProgramPage;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataFavorisPageParser extends DataParser {

    private final static String TAG = "DataListFavorisParser";

    private Context mContext;

    public DataFavorisPageParser(Context context) {
        mContext = context;
    }

    public Data parser() {
        // Starts as null, so an empty response returns null without reaching the parsing code.
        DataListProgramPage dat = null;

        StringBuilder sb = new StringBuilder(DataUrlConstant.URL_FAVORIS_PAGE);
        sb.append("gudid/");
        // The device id read through the context identifies whose favourites are requested.
        sb.append(AndroidUDID.id(mContext));

        String dataString = ETF1_CoreHttpUtils.getJsonStringFromHttps(sb.toString()) ;

        if (dataString != "" && dataString != null) {
            try {
                ArrayList<Integer> listOfProgramId = new ArrayList<Integer>();

                JSONObject myObject = null;

                JSONArray jArray = new JSONArray(dataString);

                for (int i = 0; i < jArray.length(); i++) {

                    myObject = jArray.getJSONObject(i);

                    // Entries without programId are skipped rather than failing the whole list;
                    // ids keep the order of the response.
                    if (myObject.has("programId")) {
                        listOfProgramId.add(myObject.getInt("programId"));
                    }
                }

                dat = getListOfProgram(listOfProgramId);
                dat.setExpireTime(-1);

            } catch (Exception e) {
                // Any exception, including a non-array response or a non-numeric programId, is
                // logged and turns the result into null.
                ObrerexLog.e(TAG, "error parsing favoris : " + e);
                dat = null;
            }
        }

        return dat;
    }

    private static DataListProgramPage getListOfProgram(final ArrayList<Integer>  listOfProgramId) {
        return null;
    }

}
