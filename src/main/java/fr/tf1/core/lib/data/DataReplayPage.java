/*
 * Holds the ItemReplay list of a replay page. It starts empty, setmListOfReplay swaps in the
 * caller's list, and isEmpty is true when no replay is held.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemReplay;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataReplayPage extends Data {
	
	private ArrayList<ItemReplay> mListOfReplay = new ArrayList<ItemReplay>();

	public ArrayList<ItemReplay> getmListOfReplay() {
		return mListOfReplay;
	}

	public void setmListOfReplay(ArrayList<ItemReplay> mListOfReplay) {
		this.mListOfReplay = mListOfReplay;
	}

	@Override
	public boolean isEmpty() {
		return mListOfReplay.isEmpty();
	}

}
