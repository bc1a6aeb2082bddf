/*
 * Holds the list of ItemNovelty entries for one page. The list starts empty, the setter keeps the
 * given list itself, and isEmpty is true when it has no items.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemNovelty;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataNoveltyPage extends Data {
	
	private ArrayList<ItemNovelty> novelties = new ArrayList<ItemNovelty>();

	public ArrayList<ItemNovelty> getNovelties() {
		return novelties;
	}

	public void setNovelties(ArrayList<ItemNovelty> novelties) {
		this.novelties = novelties;
	}

	@Override
	public boolean isEmpty() {
		return novelties.isEmpty();
	}

}
