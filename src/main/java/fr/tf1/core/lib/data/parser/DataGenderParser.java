/*
 * Fetches the gender tree, either all genders or those under one parent, and returns it as a
 * DataGender. parser() builds the URL from the gender constant, a fixed "all/1/" segment and an
 * optional "parent_id/" segment. It then gives each top-level JSON object to getItemGender(),
 * which builds that gender and recursively its children. Entries that fail to convert are left
 * out, and an empty or null response makes parser() return null.
 */
package fr.tf1.core.lib.data.parser;

import fr.tf1.core.lib.data.DataGender;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.ItemGender;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataGenderParser extends DataParser {

	private static final String TAG = "DataGenderParser";

	/**
	 * 0 means no parent filter, so no "parent_id/" segment is added; any other value, negative
	 * included, is appended.
	 */
	private int parentId;

	/**
	 * 
	 * @param parentId
	 *            GenderParser without or with a parentId (0 for none)
	 * 
	 */
	public DataGenderParser(int parentId) {
		this.parentId = parentId;
	}

	public Data parser() {

		DataGender dat = new DataGender();

        StringBuilder sb = new StringBuilder(DataUrlConstant.URL_GENDER_PAGE);

        sb.append("all/1/");

        // Example: with parentId 7 the URL ends in "all/1/parent_id/7", with 0 it ends in
        // "all/1/".
        if (parentId != 0) {
            sb.append("parent_id/");
            sb.append(parentId);
        }

        String dataString = ETF1_CoreHttpUtils.getJsonString(sb.toString());

        if (dataString != "" && dataString != null) {

            try {

                JSONArray jArray = new JSONArray(dataString);

                for (int i = 0; i < jArray.length(); i++) {

                    ItemGender itemGender = null;
                    // A failure on one entry is printed and skipped, and a null from
                    // getItemGender() is also skipped, so the other genders still load.
                    try {
                        JSONObject jo = jArray.getJSONObject(i);
                        itemGender = getItemGender(jo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (itemGender != null) {
                        dat.getListOfGenders().add(itemGender);
                    }
                }

            } catch (Exception ex) {
                // Reached when the text is not a JSON array; the DataGender is still returned,
                // with no genders.
                ObrerexLog.e(TAG, "parser: " + ex.toString());
            }

        } else {
            dat = null;
        }

		return dat;
	}

	/**
	 * Builds a gender and, recursively, its children.
	 * 
	 * @param jItemGender
	 * @return the gender, or null if it could not be parsed
	 */
	private ItemGender getItemGender(JSONObject jItemGender) {
		ItemGender itemGender = null;

		try {
			int i = 0;
			// A parentId whose text is "null" maps to 0, the same value used for "no parent"; a
			// missing parentId key throws and makes this gender null.
			if (jItemGender.getString("parentId").equals("null")) {
				i = 0;
			} else {
				i = jItemGender.getInt("parentId");
			}

			// The child map starts empty and is filled below, keyed by each child's JSON key.
			itemGender = new ItemGender(jItemGender.getInt("id"), i, jItemGender.getString("name"),
					jItemGender.getInt("childsCount"), new HashMap<Integer, ItemGender>());

			int childsCount = jItemGender.getInt("childsCount");

			// Children are read only when childsCount is positive; a positive count without a
			// childs object throws and drops the whole gender.
			if (childsCount > 0) {
				JSONObject childsObj = jItemGender.getJSONObject("childs");
				Iterator<String> childsIt = childsObj.keys();
				while (childsIt.hasNext()) {
					String childKey = childsIt.next();

					JSONObject jGenderO = childsObj.getJSONObject(childKey);
					// A child that fails to parse returns null and is skipped, but a key that is
					// not an integer makes parseInt throw, which drops this gender and its
					// children; for
					// {"id":5,"parentId":"null","childsCount":1,"childs":{"12":{...}}} the result
					// is gender 5 with parent 0 and children {12: child}.
					ItemGender genderC = getItemGender(jGenderO);
					if (genderC != null)
						itemGender.getChilds().put(Integer.parseInt(childKey), genderC);
				}
			}

		} catch (Exception e) {
			itemGender = null;
			e.printStackTrace();
		}

		return itemGender;
	}

}
