/*
 * Fetches the alert list for one program and turns each JSON entry into an Alert added to a
 * DataAlert. parser() builds the request URL from the notification page constant, the
 * "program_id/" segment and the program id kept since construction. It downloads the response
 * through ETF1_CoreHttpUtils and reads an array of objects carrying id, value, longTitle and rank.
 * The DataAlert it returns stays empty when the response is empty or is not a JSON array.
 */
package fr.tf1.core.lib.data.parser;

import fr.tf1.core.lib.data.DataAlert;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.Alert;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataAlertParser extends DataParser {

    /**
     * Program id appended as the last URL segment; it is stored as given, so a null becomes the
     * text "null" in the URL.
     */
    private String prgId;

    public DataAlertParser(String prgId) {
        this.prgId = prgId;
    }

    public Data parser() {

        // Created before the download so the method hands back an empty DataAlert, not null, when
        // nothing can be parsed.
        DataAlert data = new DataAlert();

        String dataString;
        dataString = ETF1_CoreHttpUtils.getJsonString(DataUrlConstant.URL_NOTIF_PAGE + "program_id/" + prgId);

        ObrerexLog.e("tag", DataUrlConstant.URL_NOTIF_PAGE + "program_id/" + prgId);

        if (dataString != "" && dataString != null) {

            JSONArray jArray;
            try {
                jArray = new JSONArray(dataString);

                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject json_data = jArray.getJSONObject(i);

                    // Each entry has its own try, so an entry missing a field or with a
                    // non-numeric rank is logged and skipped while later entries are still added.
                    try {

                        String id = json_data.getString("id");
                        String value = json_data.getString("value");
                        String longtitle = json_data.getString("longTitle");
                        int rank = json_data.getInt("rank");

                        Alert al = new Alert(id, value, longtitle, rank);
                        
                        data.getListAlert().add(al);

                    } catch (JSONException e) {
                        ObrerexLog.d("tag", "error happened during check parsing : " + e);
                    }
                }
            } catch (JSONException e) {
                // Reached when the response is not a JSON array or an element is not an object;
                // alerts added before that point stay in the result.
                ObrerexLog.d("tag", "error happened during check parsing : " + e);
            }

        }

        return data;
    }

}
