/*
 * Holds the ItemPhoto list of a photo page. getListPic returns the live list, and isEmpty is true
 * when it holds no photos.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemPhoto;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataPhotoPage extends Data {
	
	private ArrayList<ItemPhoto> listPic = new ArrayList<ItemPhoto>();

	public ArrayList<ItemPhoto> getListPic() {
		return listPic;
	}

	public void setListPic(ArrayList<ItemPhoto> listPic) {
		this.listPic = listPic;
	}

	@Override
	public boolean isEmpty() {
		return listPic.isEmpty();
	}

}
