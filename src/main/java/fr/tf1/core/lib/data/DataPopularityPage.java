/*
 * Holds the ItemPopularity entries of one page in a list that starts empty. setPopularityList
 * replaces it with the caller's list, and isEmpty reports whether it has no items.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemPopularity;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataPopularityPage extends Data {
	
	private ArrayList<ItemPopularity> popularityList = new ArrayList<ItemPopularity>();

	public ArrayList<ItemPopularity> getPopularityList() {
		return popularityList;
	}

	public void setPopularityList(ArrayList<ItemPopularity> popularityList) {
		this.popularityList = popularityList;
	}

	@Override
	public boolean isEmpty() {
		return popularityList.isEmpty();
	}

}
