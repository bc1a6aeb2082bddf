/*
 * Fetches a voting description, for one program or, when programId is -1, without a program
 * filter. It turns the single JSON object into an ItemVot with its candidates. Every field read
 * here is required, so a missing key or a wrong type throws JSONException and the result is null.
 * The result is also null when the response is empty or when DataVotPage.isAvailable() is false
 * once the item is set.
 */
package fr.tf1.core.lib.data.parser;

import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.DataVotPage;
import fr.tf1.core.lib.data.basetype.ItemVot;
import fr.tf1.core.lib.data.basetype.ItemVotCandidates;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataVotPageParser extends DataParser {

	/** tag for log */
	private static final String TAG = "DataVotPageParser";

	/**
	 * A value of -1 leaves out the "program_id/<id>/" segment.
	 */
	private long programId ;

	public DataVotPageParser(long programId) {
		super();

		this.programId = programId; 

	}
	// Fetch the vote json and build the vote item with its candidates
	@Override
	public Data parser() {
		DataVotPage dat = new DataVotPage();	

		StringBuilder sb = new StringBuilder(DataUrlConstant.URL_VOTING_PAGE);

		if(programId != -1)
		{
			sb.append("program_id/");
			sb.append(programId + "/");
		}

		String dataString = ETF1_CoreHttpUtils.getJsonString(sb.toString());
		ObrerexLog.d(TAG, "data vot : "+dataString);
		if (dataString == "" || dataString == null) 
			dat = null;
		else
		{

			try
			{
				JSONObject jResult = new JSONObject(dataString); 
				String type = jResult.getString("type");

				int idVote = jResult.getInt("idVote");
				int idAtos = jResult.getInt("idAtos");
				boolean isActive = jResult.getBoolean("isActive");
				String shortTitle = jResult.getString("shortTitle");
				String programPicture = jResult.getString("programPicture");
				// programPicture and candidate images arrive as paths, and the host set for each
				// is prefixed to it.
				programPicture = DataUrlConstant.URL_VOTING_PICTURE_HOST+programPicture;
				String startDate = jResult.getString("startDate");
				String endDate = jResult.getString("endDate");
				// The program id from the response is kept apart from the programId that built the
				// URL; the two are not compared.
				int programIda  = jResult.getInt("programId");
				String question = jResult.getString("question");
				ObrerexLog.e("tag", "ques : "+question);
				ArrayList<ItemVotCandidates> listCandidates = new ArrayList<ItemVotCandidates>();
				// Candidates keep their JSON order. Each image path gets the candidate host as a
				// prefix, so "a.png" becomes URL_VOTING_CANDIDATE_HOST followed by "a.png".
				JSONArray jCandidates = jResult.getJSONArray("candidates");
				for (int i = 0; i < jCandidates.length(); i++) 
				{
					JSONObject jItemCand = jCandidates.getJSONObject(i); 

					int idCand = jItemCand.getInt("id");
					String nameCand = jItemCand.getString("name");
					String valueToSend = jItemCand.getString("valueToSend");
					String image = jItemCand.getString("image");
					
					String imageFull = DataUrlConstant.URL_VOTING_CANDIDATE_HOST+image; 
					listCandidates.add(new ItemVotCandidates(idCand,nameCand,valueToSend, imageFull));
				}

				String phoneNumber = jResult.getString("phoneNumber");
				String mention = jResult.getString("mention");
				String regulation = jResult.getString("regulation");
				String buttonText = jResult.getString("buttonText");
				String buttonTextCandidat = jResult.getString("buttonTextCandidat");
				String voteHook = jResult.getString("voteHook");

				dat.setItemVot(new ItemVot(type,idVote,idAtos,isActive,shortTitle,programPicture,
						startDate,endDate,programIda,question,listCandidates,phoneNumber,
						mention,regulation,buttonText,buttonTextCandidat,voteHook));
				
				// The item is set first so that availability is judged on the parsed data.
				if(!dat.isAvailable())
				{
					dat = null; 
				}
			}
			catch (JSONException e)
			{
				ObrerexLog.d(TAG, "error happened during vot parsing : "+e);
				dat = null; 


			}
		}

		return dat;
	}



}
