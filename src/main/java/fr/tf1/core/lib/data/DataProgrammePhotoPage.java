/*
 * Holds the ItemProgramPhoto list for one programme's photo page. The getter hands back the stored
 * list, and isEmpty is true when it has no entries.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemProgramPhoto;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataProgrammePhotoPage  extends Data{
	
	private ArrayList<ItemProgramPhoto> listpp = new ArrayList<ItemProgramPhoto>();

	public ArrayList<ItemProgramPhoto> getListpp() {
		return listpp;
	}

	public void setListpp(ArrayList<ItemProgramPhoto> listpp) {
		this.listpp = listpp;
	}

	@Override
	public boolean isEmpty() {
		return listpp.isEmpty();
	}

}
