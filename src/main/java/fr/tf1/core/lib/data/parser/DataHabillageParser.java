/*
 * Holds a program id and a Context for a parser whose parser method returns null; getProgramFromId
 * looks a program up in a locally deserialized replay page.
 */
package fr.tf1.core.lib.data.parser;

import android.content.Context;

import fr.tf1.core.lib.data.DataReplayPage;
import fr.tf1.core.lib.data.basetype.ItemReplay;
import fr.tf1.core.lib.data.basetype.ItemReplayProgram;

import obrerex.lib.wsaccess.Data;
import obrerex.lib.wsaccess.DataParser;
import obrerex.lib.wsaccess.SerializationDataUtils;

public class DataHabillageParser extends DataParser
{
	private static final String TAG = "HabillageParser";

	private long progId;
	private Context mContext;

	public DataHabillageParser(Context ctx, long progId)
	{
		this.progId = progId;
		mContext = ctx;
	}

	/**
	 * Deserializes the object stored as ReplayPage, then scans each replay group's program list
	 * and returns the first program whose id equals the progId field. Groups without a program
	 * list are skipped; it returns null when nothing is stored or nothing matches.
	 */
	private ItemReplayProgram getProgramFromId(long id)
	{
		DataReplayPage dataReplayPage = (DataReplayPage)SerializationDataUtils.deserialiser("ReplayPage");

		if (dataReplayPage != null)
		{
			for (ItemReplay itemReplay : dataReplayPage.getmListOfReplay())
			{
				if (itemReplay.getListOfProgram() != null)
				{
					for (ItemReplayProgram program : itemReplay.getListOfProgram())
					{
						if (program.getProgramId() == progId)
						{
							return program;
						}
					}
				}
			}
		}
		return null;
	}

	@Override
	public Data parser()
	{
		return null;
	}
}
