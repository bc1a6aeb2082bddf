/*
 * Downloads the list of applications and maps each JSON entry to an ItemAppli collected in a
 * DataApp. parser() reads title, rank, price, picture and icone from each entry, the link url from
 * its nested linkAttributes object, and an optional scheme. The DataApp is returned even when the
 * download or parsing fails, possibly with no items.
 */
package fr.tf1.core.lib.data.parser;

import fr.tf1.core.lib.data.DataApp;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.ItemAppli;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataAppParser extends DataParser {

    public DataAppParser() {
    }

    public Data parser() {

        DataApp data = new DataApp();

        String dataString;
        dataString = ETF1_CoreHttpUtils.getJsonString(DataUrlConstant.URL_APPLI_PAGE);

        if (dataString != "" && dataString != null) {

            JSONArray jArray;

            // One try surrounds the whole loop, so the first entry that lacks a required field
            // ends parsing; applications added before it remain in the list.
            try {

                jArray = new JSONArray(dataString);

                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject json_data = jArray.getJSONObject(i);

                    String title = json_data.getString("title");
                    int rank = json_data.getInt("rank");
                    String price = json_data.getString("price");
                    // The url is not a top-level field: it sits inside linkAttributes, and a
                    // missing object or key throws and ends parsing.
                    JSONObject tagref = json_data.getJSONObject("linkAttributes");
                    String url = tagref.getString("url");

                    String picture = json_data.getString("picture");
                    String icone = json_data.getString("icone");

                    // When the key is absent, optString returns the empty string fallback, so
                    // setScheme gets "" rather than null for such entries.
                    String scheme = json_data.optString("scheme", "");// Scheme is optionnal

                    ItemAppli appli = new ItemAppli(title, rank, price, url, picture, icone);
                    appli.setScheme(scheme);
                    data.getApplications().add(appli);
                }
            } catch (Exception e) {
                ObrerexLog.e("DataAppParser", "error happened during app parsing : " + e);
            }

        }

        return data;
    }

}
