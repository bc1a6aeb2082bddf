/*
 * Fetches the videos of the confidence zone and turns each JSON entry into an ItemVideo inside a
 * DataVideoPage. parser() builds the URL with a "limit/" segment taken from Configuration,
 * downloads it, and gives the text to compute(). compute() fills the page's video list in place,
 * skipping any entry that fails to convert. parser() returns null instead of a page when the
 * response is empty or null.
 */
package fr.tf1.core.lib.data.parser;

import android.content.Context;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.DataVideoPage;
import fr.tf1.core.lib.data.basetype.ItemVideo;
import fr.tf1.core.lib.data.basetype.PictureDetailled;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;
import fr.tf1.core.lib.utils.ETF1_DateManager;
import fr.tf1.core.lib.utils.ETF1_VideoCategoryUtils;
import fr.tf1.core.lib.utils.Gabarit;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataConfidenceZoneParser extends DataParser {

    private static final String TAG = "DataConfidenceZonePageParser";

    private Context mContext;

    public DataConfidenceZoneParser(Context context) {
        mContext = context;
    }

	public Data parser() {

		DataVideoPage dat = new DataVideoPage();

        // Example: with a limit of 10 the URL is URL_CONFIDENCE_ZONE followed by "limit/10/".
        StringBuilder sb = new StringBuilder(DataUrlConstant.URL_CONFIDENCE_ZONE);
        sb.append("limit/");
        sb.append(Configuration.LIMIT_FOR_CONFIDENCE_ZONE + "/");

        String dataString = ETF1_CoreHttpUtils.getJsonString(sb.toString());

		if (dataString != "" && dataString != null) {
			compute(dataString, dat);
		} else {
			// An empty response yields null, unlike an unparsable one, which still returns an
			// empty page from compute().
			dat = null;
		}

		return dat;
	}

	private void compute(String dataString, DataVideoPage dat) {

		try {

			JSONArray jArray = new JSONArray(dataString);

			for (int i = 0; i < jArray.length(); i++) {

				JSONObject jObject = jArray.getJSONObject(i);

				String title = jObject.getString("shortTitle");
				// Placeholder shown when publicationDate is absent; otherwise the date is
				// converted by ETF1_DateManager.
				String videoDate = "XX/??/XXXX";
				if (jObject.has("publicationDate")) {
					videoDate = ETF1_DateManager.transformDate(jObject.getString("publicationDate")) ;
				}

				ItemVideo itv = null;
				try {
					// The picture is optional: when images is missing or empty, the url stays ""
					// and the video is still built.
					String picture = "";
					try {
						picture = jObject.getJSONArray("images").getJSONObject(0).getString("url");
					} catch (Exception e) {
						ObrerexLog.e(TAG, "parser: listOfVideos : create picture" + e.toString());
					}

					// The title and date go with the picture, so each item carries both on its
					// PictureDetailled.
					PictureDetailled p = new PictureDetailled(Gabarit.applygabarit2312(picture), title, videoDate);

					String description = "";
					if (jObject.has("renameDescription")) {
						description = jObject.getString("renameDescription");
					}

					// The fallback to shortTitle applies only when the description reads null or
					// the text "null" and longTitle exists; an absent renameDescription leaves ""
					// and no fallback.
					if (description == null || description.equals("null")) {
						if (jObject.has("longTitle")) {
							description = title;
						}
					}

					String programDuration = jObject.getString("formattedDuration");
					// Shortens the unit, so "1 min 30 secondes" becomes "1 min 30 sec".
					programDuration = programDuration.replace("secondes", "sec");

					// A missing id, watId, videoUrl or videoCategory throws here, is logged, and
					// leaves itv null so that entry alone is skipped.
					itv = new ItemVideo(p, jObject.getInt("id"), programDuration,
							ETF1_VideoCategoryUtils.getGoodCategory(mContext,jObject.getString("videoCategory")),
                            jObject.getString("watId"), jObject.getString("videoUrl"), description);

				} catch (Exception e) {
					ObrerexLog.e(TAG, "parser: listOfVideos " + e.toString());
				}

				if (itv != null) {
					dat.getListOfVideos().add(itv);
				}

			}

		} catch (Exception ex) {
			// Reached when the text is not a JSON array; videos already added stay on the page.
			ObrerexLog.e(TAG, "parser: " + ex.toString());
		}
	}

}
