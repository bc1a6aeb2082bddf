/*
 * Builds a TV grid page from two web requests: a genre list fetched first and flattened into an
 * id-to-name table, then the schedule for one date (or with no date segments when the date is
 * null). The schedule JSON is walked day key by day key and case by case, and each case becomes an
 * ItemGrilleTv carrying picture, texts, trailer id, video flag and genre name. A failed genre load
 * only blanks genre names, while a malformed schedule stops parsing and returns what was gathered
 * so far.
 */
package fr.tf1.core.lib.data.parser;

import android.util.SparseArray;

import fr.tf1.core.lib.data.DataGrilleTvPage;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.ItemDateListTV;
import fr.tf1.core.lib.data.basetype.ItemGrilleTv;
import fr.tf1.core.lib.data.basetype.PictureGrilleTv;
import fr.tf1.core.lib.utils.CoupleOfBoolean;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;
import fr.tf1.core.lib.utils.Gabarit;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.DataParser;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * ETF1 DataGrilleTvPageParser
 * 
 */
public class DataGrilleTvPageParser extends DataParser
{
	private static final String TAG = "DataGrilleTvPageParser";

	/* Constantes */
	private static final String DELEGATE_DATE_WITH_HOUR = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Date text put into the URL as both start and end date and stamped on every ItemDateListTV
	 * built; null drops both URL segments.
	 */
	private String mItemDate;

	public DataGrilleTvPageParser(String date)
	{
		mItemDate = date;
	}

	@Override
	public DataGrilleTvPage parser()
	{
		// Genres are fetched before the schedule so each case can resolve its name; a null table
		// is tolerated further down.
		SparseArray<String> genders = loadGenders();
		DataGrilleTvPage dat = new DataGrilleTvPage();

		StringBuilder sb = new StringBuilder(DataUrlConstant.URL_GRILLTV_PAGE);
		// For a date d the URL gains start_date/d/end_date/d/, so start and end are the same day.
		if (mItemDate != null)
		{
			sb.append("start_date/");
			sb.append(mItemDate + "/");
			sb.append("end_date/");
			sb.append(mItemDate + "/");
		}

		String dataString = ETF1_CoreHttpUtils.getJsonString(sb.toString());

		if (dataString == "" || dataString == null)
		{
			dat = null;
		}
		else
		{
			try
			{
				JSONObject jObject = new JSONObject(dataString);
				// récupération des tags
				Iterator<?> dayTagIterator = jObject.keys();

				while (dayTagIterator.hasNext())
				{
					String keyName = (String)dayTagIterator.next();

					JSONObject jDayObject = jObject.getJSONObject(keyName);
					// A missing cases, episode, images, trailers or videos array throws
					// JSONException, which ends the whole remaining parse through the outer catch,
					// not just this case.
					JSONArray jCasesArray = jDayObject.getJSONArray("cases");

					PictureGrilleTv picGTV;
					ArrayList<ItemGrilleTv> crtGrilleTV = new ArrayList<ItemGrilleTv>();

					for (int i = 0; i < jCasesArray.length(); ++i)
					{
						JSONObject jo = jCasesArray.getJSONObject(i);

						JSONObject jEpisode = jo.getJSONObject("episode");
						JSONArray jImgArray = jEpisode.getJSONArray("images");

						boolean hasTrailers = false;
						int trailersWatId = 0;
						JSONArray jTrailersArray = jEpisode.getJSONArray("trailers");
						// Only the first trailer is used: its watId is kept and hasTrailers
						// becomes true; with no trailers the id stays 0.
						if (jTrailersArray.length() > 0)
						{
							hasTrailers = true;
							JSONObject jCrtTrailer = jTrailersArray.getJSONObject(0);
							trailersWatId = jCrtTrailer.getInt("watId");
						}
						if (jImgArray.length() > 0)
						{
							JSONObject jCrtImg = jImgArray.getJSONObject(0);
							try
							{
								picGTV = new PictureGrilleTv(Gabarit.applygabarit2312(jCrtImg.getString("url")),
										jEpisode.getString("shortTitle"),
										jEpisode.getString("programShortTitle"),
										jEpisode.getString("abstractPlainText"),
										hasTrailers,
										trailersWatId);
							}
							catch (Exception e)
							{
								e.printStackTrace();
								// If a text field is missing, the picture keeps the trailer data
								// but drops the image and texts.
								picGTV = new PictureGrilleTv("", "", "", "", hasTrailers, trailersWatId);
							}
						}
						else
						{
							try
							{
								picGTV = new PictureGrilleTv("", jEpisode.getString("shortTitle"), jEpisode.getString("programShortTitle"),
										jEpisode.getString("abstractPlainText"), hasTrailers, trailersWatId);
							}
							catch (Exception e)
							{
								e.printStackTrace();
								// Here, unlike the image branch, the trailer data is also reset to
								// false and 0.
								picGTV = new PictureGrilleTv("", "", "", "", false, 0);
							}
						}

						boolean hasVideos;
						JSONArray jVideosArray = jEpisode.getJSONArray("videos");
						hasVideos = (jVideosArray.length() > 0) ? true : false;

						String genderName = "";
						if (genders != null)
						{
							try
							{
								// A mainGenderId absent from the table yields "" through the
								// default of get; a missing or non-integer id lands in the catch
								// with the same result.
								genderName = genders.get(jEpisode.getInt("mainGenderId"), "");
							}
							catch (Exception e)
							{
								genderName = "";
							}
						}

						ItemGrilleTv itGTV = new ItemGrilleTv(picGTV,
								jEpisode.getInt("programId"),
								hasVideos,
								jo.getString("dateTv"),
								genderName, getObfuscationForDay(jo.getString("dateTv")));

						crtGrilleTV.add(itGTV);
					}
					
					// One ItemDateListTV is built per day key, dated with mItemDate rather than
					// with the key itself.
					ItemDateListTV myItem = new ItemDateListTV();
					myItem.setDate(mItemDate);
					myItem.setGrilleTvList(crtGrilleTV);

					dat.setItemDate(myItem);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				ObrerexLog.e(TAG, "parser1: " + e.toString());
			}
		}

		return dat;
	}

	/**
	 * Charge les genres (id -> nom), y compris les sous-genres
	 * 
	 * @return les genres, ou null en cas d'erreur
	 */
	private SparseArray<String> loadGenders()
	{
		// Requests URL_GENDER_PAGE plus all/1/ and expects a JSON array of top-level genres, each
		// flattened with its descendants by getItemGender.
		StringBuilder sb = new StringBuilder(DataUrlConstant.URL_GENDER_PAGE);
		sb.append("all/1/");

		String s = ETF1_CoreHttpUtils.getJsonString(sb.toString());

		if (s == "" || s == null)
		{
			return null;
		}

		SparseArray<String> genders = new SparseArray<String>();

		try
		{
			JSONArray jArray = new JSONArray(s);

			for (int i = 0; i < jArray.length(); ++i)
			{
				JSONObject jo = jArray.getJSONObject(i);
				getItemGender(jo, genders);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ObrerexLog.e(TAG, "parser2: " + e.toString());
			return null;
		}

		return genders;
	}

	/**
	 * Records this genre, then recurses into each value of its childs object, so a genre with id 5
	 * and one child with id 12 leaves both 5 and 12 in the table. Errors are swallowed per node: a
	 * missing childsCount skips the node and its subtree, and a repeated id keeps the last name
	 * put.
	 */
	private void getItemGender(JSONObject jItemGender, SparseArray<String> genders)
	{
		try
		{
			int childsCount = jItemGender.getInt("childsCount");

			genders.put(jItemGender.getInt("id"), jItemGender.getString("name"));

			if (childsCount > 0)
			{
				JSONObject childsObj = jItemGender.getJSONObject("childs");

				Iterator<?> childsIt = childsObj.keys();
				while (childsIt.hasNext())
				{
					String childKey = (String)childsIt.next();
					JSONObject jGenderO = childsObj.getJSONObject(childKey);

					getItemGender(jGenderO, genders);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
	
	private static CoupleOfBoolean getObfuscationForDay(String day) {
		CoupleOfBoolean couple = new CoupleOfBoolean(false, false);
		return couple;
	}
}
