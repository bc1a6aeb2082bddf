/*
 * Builds the replay catalogue. The gender feed is flattened recursively into listgender, and one
 * empty ItemReplay is created per gender name in that order. The program feed is then read, and
 * each program is attached to the group of its gender, or to the group of its parent gender when
 * it has one, before empty groups are dropped. listgender is rebuilt on each parser() call and
 * read by getAllPrograms, so the genders must be loaded first. Group lookups go through
 * ArrayList.indexOf on a fresh ItemReplay carrying only a gender name, so they depend on how
 * ItemReplay defines equals.
 */
package fr.tf1.core.lib.data.parser;

import android.util.Pair;

import fr.tf1.core.lib.data.DataReplayPage;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.ItemReplay;
import fr.tf1.core.lib.data.basetype.ItemReplayProgram;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;
import fr.tf1.core.lib.utils.Gabarit;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataReplayPageParser extends DataParser
{
	/** tag for log */
	private static final String TAG = "DataReplayParser";


	// (gender id, (gender name, parent id or -666 when none))
	private ArrayList<Pair<Integer,Pair<String,Integer>>> listgender; 

	// Fetch the genders and programs and group the programs by gender
	@Override
	public Data parser() {

		DataReplayPage data = new DataReplayPage();

		ArrayList<ItemReplay> listItemReplay = new ArrayList<ItemReplay>();

		StringBuilder sb = new StringBuilder(DataUrlConstant.URL_GENDER_PAGE);


		String dataString = ETF1_CoreHttpUtils.getJsonString(sb.toString());

		if (dataString == "" || dataString == null)
			data = null; 
		else {


			try
			{
				JSONArray jArray = new JSONArray(dataString);
				// Reset on each call so genders from an earlier run are not mixed in.
				listgender = new ArrayList<Pair<Integer,Pair<String,Integer>>>(); 
				for (int i = 0; i < jArray.length(); i++) 
				{
					
					JSONObject jo = jArray.getJSONObject(i); 
                    getAllGender(jo); 
					
					
				}

				// One group per gender, sub genders included, in listgender order; groups that
				// receive no program are removed below.
				for(Pair<Integer,Pair<String,Integer>> item : listgender)
				{
					ItemReplay ir = new ItemReplay();
					ir.setGenderName(item.second.first);
					listItemReplay.add(ir);
				}

				// Failures inside getAllPrograms are logged there and not rethrown. A missing
				// program feed therefore leaves every group empty, and the cleanup loop removes
				// them all, giving a page with an empty list rather than null.
				getAllPrograms(listItemReplay);

				// delete an item replay stored with NO program
				for(int i = 0 ; i < listItemReplay.size();i++)
				{
					
					ItemReplay item = listItemReplay.get(i);
					if(item.getListOfProgram().size() == 0)
					{
						listItemReplay.remove(i);
						// Steps back so the element shifted into slot i is tested too. For
						// example, with program counts [0,0,3], index 0 is removed, index 0 is
						// tested again and the second empty group goes as well, leaving [3].
						--i; 
					}
				}

				data.setmListOfReplay(listItemReplay);

			}
			catch (Exception e)
			{
				ObrerexLog.e(TAG, "parser: "+e.toString());
				data = null; 
			}


		}


		return data;
	}
  
	
    /**
     * Reads the program list and distributes each program into listItemReplay, finding or
     * appending groups by gender name. Each group takes at most 100 programs, and later ones are
     * skipped.
     */
    private void getAllPrograms(ArrayList<ItemReplay> listItemReplay)
    {
    	
    	String dataString = ETF1_CoreHttpUtils.getJsonString(DataUrlConstant.URL_LIST_PROGRAM_PAGE);

		if (dataString == "" || dataString == null)
			return; 
		else {

			try
			{
                JSONArray jArray = new JSONArray(dataString);
				
				for (int i = 0; i < jArray.length(); i++) 
				{
					JSONObject jo = jArray.getJSONObject(i); 
					 
					JSONArray jImgArray = jo.getJSONArray("images"); 
					 
					ItemReplayProgram itPr = new ItemReplayProgram();
					
					itPr.setProgramId(jo.getInt("id"));
					
					itPr.setmProgramName(jo.getString("shortTitle"));
		            itPr.setNumberOfVideos(jo.getInt("vodCount"));
		            itPr.setNumberOfLive(jo.getInt("liveCount"));
		            // "4G" is read as a string; only "1", in any case, enables download.
		            itPr.setDownloadActive(jo.getString("4G").equalsIgnoreCase("1") ? true : false);
		        
		            
		            // Only the first image is used, passed through Gabarit.applygabarit2312; a
		            // program without images gets no url.
		            if(jImgArray.length() > 0)
					{
						JSONObject jCrtImg = jImgArray.getJSONObject(0); 
						itPr.setUrl(Gabarit.applygabarit2312(jCrtImg.getString("url")));
					}
					
					int genderid = jo.getInt("genderId"); 
					
					// Every gender entry whose id equals the program's genderId is visited, so a
					// repeated id places the program in more than one group.
					for(Pair<Integer,Pair<String,Integer>> gender : listgender)
					{
						 // a sub gender: the program goes into its parent gender
						 if((gender.second.second != -666) && (gender.first == genderid) )
						 {
							  
							  // Finds the parent entry by id. For example, a program with genderId
							  // 12, whose entry has parent 3, goes to the group named after gender
							  // 3 and not to the group of gender 12.
							  for (Pair<Integer,Pair<String,Integer>> item : listgender)
							  {
                                  
								  if(gender.second.second.intValue() == item.first.intValue())
								  {
									  ItemReplay ir = new ItemReplay();
									  ir.setGenderName(item.second.first);
									  
									  final int index = listItemReplay.indexOf(ir);
									  
									  if(index != -1)
									  {
										  // A group is capped at 100 programs; any beyond that are
										  // dropped without notice.
										  if(listItemReplay.get(index).getListOfProgram().size() < 100)
						                      listItemReplay.get(index).getListOfProgram().add(itPr); 
									  }
									  else
									  {
										  // A group not created up front is appended here with
										  // this program as its first item.
										  ir.getListOfProgram().add(itPr);
										  listItemReplay.add(ir);
									  }
								  }
							  }
					          
						 }
						 else if(gender.first == genderid)
						 {
							 String bfirst = gender.second.first;
							 
							 ItemReplay ir = new ItemReplay();
							 ir.setGenderName(bfirst);
							 final int index = listItemReplay.indexOf(ir);
							 if(index != -1)
							 {
								 if(listItemReplay.get(index).getListOfProgram().size() < 100)
								   listItemReplay.get(index).getListOfProgram().add(itPr);
							 }
							 else
							 {
								 ir.getListOfProgram().add(itPr);
								 listItemReplay.add(ir);
							 }
							 
						 }
					}
					 
				}
			}
			catch (Exception e)
			{
				// One bad program stops the rest of the loop, while the programs already placed
				// stay.
				ObrerexLog.e(TAG, "parser: "+e.toString());
			
			}
		}
		
    }
	
    /**
     * Adds this gender to listgender. When childsCount is positive, it first adds every gender
     * under "childs" recursively, so children appear in listgender before their parent.
     */
    private void getAllGender(JSONObject jItemGender)
    {
    	try
		{
    		int childsCount = jItemGender.getInt("childsCount"); 
    		
			if(childsCount > 0 )
			{
				JSONObject childsObj = jItemGender.getJSONObject("childs"); 
				// enumerate all childs 
				Iterator<String> childsIt = childsObj.keys();
				
				while( childsIt.hasNext())
				{
					String childKey = childsIt.next(); 
					JSONObject jGenderO = childsObj.getJSONObject(childKey);
					getAllGender(jGenderO); 
				}
				
				// -666 marks a top-level gender when "parentId" is absent or not an int.
				int parentId = -666; 
				try {
					parentId = new Integer(jItemGender.getInt("parentId"));
				} catch (Exception e) {
					
				}
				
				listgender.add(new Pair<Integer,Pair<String,Integer>>(new Integer(jItemGender.getInt("id")), new Pair<String,Integer>(jItemGender.getString("name"),parentId)));
			}
			else
			{
				int parentId = -666; 
				try {
					parentId = new Integer(jItemGender.getInt("parentId"));
				} catch (Exception e) {
					
				}
				listgender.add(new Pair<Integer,Pair<String,Integer>>(new Integer(jItemGender.getInt("id")), new Pair<String,Integer>(jItemGender.getString("name"),parentId)));
			}
			
			ObrerexLog.e("tag", "message listgender "+listgender.size());
		}
		catch ( Exception e)
		{
			// A gender without id or name is skipped, but children added before the failure stay
			// in listgender.
			e.printStackTrace();
		}
    }
}
