/*
 * Carries a button picture, a teaser text, a renvoi value and a list of CheckCampagne entries; the
 * three strings start empty rather than null.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.CheckCampagne;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataCheckinAdd extends Data {

	private String pictureButton = "";
	private String txtTeaser = "";
	private String renvoi = "";

	public String getRenvoi() {
		return renvoi;
	}

	public void setRenvoi(String renvoi) {
		this.renvoi = renvoi;
	}

	public String getTxtTeaser() {
		return txtTeaser;
	}

	public void setTxtTeaser(String txtTeaser) {
		this.txtTeaser = txtTeaser;
	}

	public String getPictureButton() {
		return pictureButton;
	}

	public void setPictureButton(String pictureButton) {
		this.pictureButton = pictureButton;
	}

	/**
	 * Declared after the accessors but initialised, like the other fields, before any constructor
	 * code runs, so it is never null on a new object.
	 */
	private ArrayList<CheckCampagne> listCampagne = new ArrayList<CheckCampagne>();

	public ArrayList<CheckCampagne> getListCampagne() {
		return listCampagne;
	}

	public void setListCampagne(ArrayList<CheckCampagne> listCampagne) {
		this.listCampagne = listCampagne;
	}

	@Override
	public boolean isEmpty() {
		// Only the campaign list counts: filled strings with no campaign still make the object
		// empty.
		return (listCampagne.size() == 0);
	}

}
