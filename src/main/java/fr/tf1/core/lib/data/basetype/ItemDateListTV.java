/*
 * Serializable pairing of one day's date text with its grid entries, filled through the setters.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The TV grid of one day ("yyyy-MM-dd").
 */
public class ItemDateListTV implements Serializable {

	private String date;
	/**
	 * Starts as an empty list, never null; setGrilleTvList swaps in whatever list is passed, null
	 * included.
	 */
	private ArrayList<ItemGrilleTv> grilleTvList = new ArrayList<ItemGrilleTv>();

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public ArrayList<ItemGrilleTv> getGrilleTvList() {
		return grilleTvList;
	}

	public void setGrilleTvList(ArrayList<ItemGrilleTv> grilleTvList) {
		this.grilleTvList = grilleTvList;
	}

}
