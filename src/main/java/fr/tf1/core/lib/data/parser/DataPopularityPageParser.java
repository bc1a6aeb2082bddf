/*
 * Builds a video page from the popularity feed by appending the requested limit to the popularity
 * URL and fetching the JSON array. The "content" object of each entry goes to the inherited parse
 * hook, which fills one shared DataVideoPage.
 */
package fr.tf1.core.lib.data.parser;

import android.content.Context;

import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.DataVideoPage;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataPopularityPageParser extends DataVideoPageParser {


	private static final String TAG = "DataPopularityPageParser";
	
	/**
	 * Maximum number of entries requested, sent as the path segment "limit/<n>" exactly as given.
	 */
	private int limit; 

	public DataPopularityPageParser(Context ctx,int limit) {
		super(ctx);

		this.limit = limit; 

	}


	// Fetch the popularity json and parse the "content" of each entry into a video page
	@Override
	public Data parser() {
		DataVideoPage data;	

		StringBuilder sb = new StringBuilder(DataUrlConstant.URL_POPULARITY_PAGE);
 
		
		sb.append("limit/");
		sb.append(limit);

		String dataString = ETF1_CoreHttpUtils.getJsonString(sb.toString());
		// An empty or missing response yields null rather than an empty page.
		if (dataString == "" || dataString == null)
		{
			data = null; 
		}
		else
		{
			data = new DataVideoPage(); 
			try
			{
				JSONArray jArray = new JSONArray(dataString);
				for (int i = 0; i < jArray.length(); i++) 
				{
					JSONObject jContent = jArray.getJSONObject(i).getJSONObject("content");
					parse(jContent, data);
				}
			}
			catch (JSONException e)
			{
				// Any malformed entry, including one without "content", discards the whole page,
				// even the entries already parsed.
				data = null; 
				ObrerexLog.e(TAG, "parsing popularity error : "+e.toString());
			}
		}
		

		return data;
	}



}
