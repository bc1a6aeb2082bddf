/*
 * Fetches the novelty list with limit and integral in the URL and hands each element's content
 * object to the inherited parse method, which fills one shared DataVideoPage.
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

/**
 * 
 * ETF1 DataNoveltyPageParser
 */
public class DataNoveltyPageParser extends DataVideoPageParser
{

	private int limit;
	private int integral;

	private static final String TAG = "DataNoveltyPageParser";

	public DataNoveltyPageParser(Context ctx, int limit, int integral)
	{
		super(ctx);
		this.limit = limit;
		this.integral = integral;
	};

	@Override
	public Data parser()
	{
		DataVideoPage dat;

		StringBuilder sb = new StringBuilder(DataUrlConstant.URL_NOVELTY_PAGE);
		sb.append("limit/");
		sb.append(limit);
		sb.append("/integral/");
		sb.append(integral);

		String dataString = ETF1_CoreHttpUtils.getJsonString(sb.toString());

		if (dataString != "" && dataString != null)
		{
			dat = new DataVideoPage();
			try
			{
				JSONArray jArray = new JSONArray(dataString);
				for (int i = 0; i < jArray.length(); ++i)
				{
					// Every element must hold a content object; otherwise the JSONException path
					// below applies.
					JSONObject content = jArray.getJSONObject(i).getJSONObject("content");
					parse(content,dat);
				}
			}
			catch (JSONException e)
			{
				ObrerexLog.e(TAG, "parsing novelty error : " + e.toString());
				dat = null;
			}
		}
		else
		{
			dat = null;
		}

		return dat;
	}
}
