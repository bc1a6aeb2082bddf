/*
 * Builds the last-chance page from one request whose URL ends with limit and integral, turning
 * each array element's content into an ItemLastChance. Bad elements are skipped one by one. A
 * response that is not a JSON array leaves an empty page, and an empty response gives null.
 */
package fr.tf1.core.lib.data.parser;

import fr.tf1.core.lib.data.DataLastChancePage;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.ItemLastChance;
import fr.tf1.core.lib.data.basetype.PictureDetailled;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;
import fr.tf1.core.lib.utils.Gabarit;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * ETF1 DataLastChancePageParser
 */
public class DataLastChancePageParser extends DataParser
{
	private int limit;
	private int integral;

	private final static String TAG = "DataLastChancePageParser";

	public DataLastChancePageParser(int limit, int integral)
	{
		super();
		this.limit = limit;
		this.integral = integral;
	}

	@Override
	public Data parser()
	{
		DataLastChancePage dat = new DataLastChancePage();

		// With limit 20 and integral 1, the URL ends in limit/20/integral/1.
		StringBuilder sb = new StringBuilder(DataUrlConstant.URL_LASTCHANCE_PAGE);
		sb.append("limit/");
		sb.append(limit);
		sb.append("/integral/");
		sb.append(integral);

		String dataString = ETF1_CoreHttpUtils.getJsonString(sb.toString());

		if (dataString != "" && dataString != null)
		{
			try
			{
				JSONArray jArray = new JSONArray(dataString);
				for (int i = 0; i < jArray.length(); ++i)
				{
					try
					{
						JSONObject jContent = jArray.getJSONObject(i).getJSONObject("content");

						PictureDetailled p = null;
						try
						{
							// The image is optional: without an images array, or with an empty
							// one, the URL stays empty and the item is still built.
							String imgUrl = "";
							try
							{
								JSONArray jImgArray = jContent.getJSONArray("images");
								
								if (jImgArray.length() > 0)
								{
									imgUrl = jImgArray.getJSONObject(0).getString("url");
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
							p = new PictureDetailled(Gabarit.applygabarit2312(imgUrl),
									jContent.getString("longTitle"),
									jContent.getString("shortTitle"));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

						// p stays null when longTitle or shortTitle is missing, and the element is
						// then dropped.
						if (p != null)
						{
							dat.getLastChances().add(new ItemLastChance(p));
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			catch (Exception e)
			{
				ObrerexLog.e(TAG, "parser: " + e.toString());
			}
		}
		else
		{
			dat = null;
		}

		return dat;
	}
}
