/*
 * Fetches the videos of one program and feeds each JSON entry to parse(), which does nothing here
 * and is overridden by subclasses to fill the DataVideoPage. When integral and trailers are both
 * 0, a second request with integral set to 1 adds to the same page. If watid is not "-1" and that
 * video is still not listed, a third request by wat id adds it as well. parser() changes the
 * integral field itself, so a later call on the same instance can build different URLs.
 */
package fr.tf1.core.lib.data.parser;

import android.content.Context;

import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.DataVideoPage;
import fr.tf1.core.lib.data.basetype.ItemVideo;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataVideoPageParser extends DataParser {


	private static final String TAG = "DataVideoPageParser";

	/**
	 * Sent as "integral/<n>"; a trailers value of -1 leaves out the trailers segment.
	 */
	private int integral; 
	private int programId;

	private int trailers; 

	/**
	 * "-1" means no particular video is requested.
	 */
	private String watid;

	
	private Context mContext; 


	public DataVideoPageParser(Context context, int integral,int programId, int trailers, String watid) {
		this.integral = integral;
		this.programId = programId; 
		this.trailers = trailers;
		this.watid = watid; 

		mContext = context; 
	}
	
	/**
	 * Used by subclasses that build their own URL, such as the popularity parser; the other fields
	 * keep their defaults of 0 and null.
	 */
	public DataVideoPageParser(Context context)
	{
		mContext = context; 
	}
	// Fetch the program videos and parse each entry into the video page
	@Override
	public Data parser() {
		DataVideoPage dat = new DataVideoPage();	
        
		
			StringBuilder sb = new StringBuilder(DataUrlConstant.URL_VIDEO_PAGE);
			sb.append("integral/");
			sb.append(integral);
			sb.append("/program_id/");
			sb.append(programId);
            
			if(trailers != -1)
			{
				sb.append("/trailers/");
				sb.append(trailers);
			}
			

			String dataString = ETF1_CoreHttpUtils.getJsonString(sb.toString());
			ObrerexLog.e("tagvideo", "message "+dataString);
			if (dataString == "" || dataString == null)
			{
				dat = null;
			}
			else
			{

				try
				{

					JSONArray jArray = new JSONArray(dataString);

					for (int i = 0; i < jArray.length(); i++) 
					{
						JSONObject jObject = jArray.getJSONObject(i);
						parse(jObject, dat);
					}

				}
				catch (JSONException e)
				{
					ObrerexLog.e(TAG, "parsing video2 error : "+e.toString());
					// A parse error returns null at once, dropping whatever was already added.
					return null;
				}

				// also load the integral videos of the program
				if((integral == 0) && (trailers == 0))
				{
                  // Changes the field itself, so the value stays 1 for later calls on this
                  // instance unless the wat id lookup below sets it back to 0.
                  integral = 1;
					StringBuilder sbTrailers = new StringBuilder(DataUrlConstant.URL_VIDEO_PAGE);
					sbTrailers.append("integral/");
					sbTrailers.append(integral);
					sbTrailers.append("/program_id/");
					sbTrailers.append(programId);

					sbTrailers.append("/trailers/");
					sbTrailers.append(trailers);
					
					dataString = ETF1_CoreHttpUtils.getJsonString(sbTrailers.toString());
					ObrerexLog.e("tagvideo", "message "+dataString);
					if (dataString == "" || dataString == null)
					{
						dat = null;
					}
					else
					{

						try
						{

							JSONArray jArray = new JSONArray(dataString);

							for (int i = 0; i < jArray.length(); i++) 
							{
								JSONObject jObject = jArray.getJSONObject(i);
								parse(jObject, dat);
							}

						}
						catch (JSONException e)
						{
							ObrerexLog.e(TAG, "parsing video2 error : "+e.toString());
							return null;
						}

						// The search runs over the combined list filled by both requests and
						// compares getWatId on each ItemVideo.
						if(!watid.equals("-1"))
						{
							boolean isTrailers = false; 
							for(int i = 0; i < dat.getListOfVideos().size();i++)
							{
								if(((ItemVideo) dat.getListOfVideos().get(i)).getWatId().equals(watid))
								{
									isTrailers = true; 
									break;
								}
							}

							// if the video is not in the list, fetch it by its wat id
							if(!isTrailers)
							{
								// Set back to 0 for the lookup by wat id, whose URL has no
								// trailers segment.
								integral = 0; 
								StringBuilder sbWatId = new StringBuilder(DataUrlConstant.URL_VIDEO_PAGE);
								sbWatId.append("integral/");
								sbWatId.append(integral);
								sbWatId.append("/program_id/");
								sbWatId.append(programId);

								sbWatId.append("/wat_id/");
								sbWatId.append(watid);

								dataString = ETF1_CoreHttpUtils.getJsonString(sbWatId.toString());
								ObrerexLog.e("tagvideo", "message "+dataString);
								if (dataString == "" || dataString == null)
								{
									dat = null; 
								}
								else
								{
									try
									{
										JSONArray jArray = new JSONArray(dataString);

										for (int i = 0; i < jArray.length(); i++) 
										{
											JSONObject jObject = jArray.getJSONObject(i);
											parse(jObject, dat);
										}
									}
									catch (JSONException e)
									{
										ObrerexLog.e(TAG, "parsing video2 error : "+e.toString());
										return null;
									}

								}
							}
						}
					}
				}
			}
		return dat;
	}

	/**
	 * Empty hook: without an override the page stays empty but not null.
	 */
	protected void parse(JSONObject jObject, DataVideoPage dat){}

}
