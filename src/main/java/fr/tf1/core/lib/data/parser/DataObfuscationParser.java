package fr.tf1.core.lib.data.parser;

import fr.tf1.core.lib.data.DataObfuscation;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.ItemObfuscation;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * ETF1 DataObfuscationParser
 * 
 */
public class DataObfuscationParser extends DataParser
{

	private static final String TAG = "DataObfuscationParser";

	@Override
	public Data parser()
	{
		DataObfuscation dat = new DataObfuscation();

		String s = ETF1_CoreHttpUtils.getJsonString(DataUrlConstant.URL_OBFUSCATION);

		if (s == "" || s == null)
		{
			dat = null;
		}
		else
		{
			try
			{
				JSONArray jArray = new JSONArray(s);

				for (int i = 0; i < jArray.length(); ++i)
				{
					ItemObfuscation io = null;
					try
					{
						JSONObject jObject = jArray.getJSONObject(i);

						// Only the value 1 sets a flag; 0, 2 or any other integer means false, and
						// a missing key drops the element.
						boolean is3G = jObject.getInt("3G") == 1 ? true : false;
						boolean isWIFI = jObject.getInt("WIFI") == 1 ? true : false;

						io = new ItemObfuscation(
								jObject.getString("id"),
								jObject.getString("startDate"),
								jObject.getString("endDate"),
								is3G,
								isWIFI);
					}
					catch (Exception e)
					{
						ObrerexLog.e(TAG, "parser - get array element: " + e.toString());
					}

					if (io != null)
					{
						dat.getObfuscationsList().add(io);
					}
				}
			}
			catch (Exception e)
			{
				// Reached when the response is not a JSON array; the page is then returned empty
				// rather than null.
				ObrerexLog.e(TAG, "parser: " + e.toString());
			}
		}

		return dat;
	}

}
