/*
 * Holds the news items and carousel pictures of one page, filled through its setters, and counts
 * as empty only when both lists are.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ActuDetailled;
import fr.tf1.core.lib.data.basetype.PictureCarroussel;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataAcceuilAndNewsPage extends Data {

	private ArrayList<ActuDetailled> listActu = new ArrayList<ActuDetailled>();
	private ArrayList<PictureCarroussel> listCaroussel = new ArrayList<PictureCarroussel>();

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this page.
	 */
	public ArrayList<ActuDetailled> getListActu() {
		return listActu;
	}

	public void setListActu(ArrayList<ActuDetailled> listActu) {
		this.listActu = listActu;
	}

	public ArrayList<PictureCarroussel> getListCaroussel() {
		return listCaroussel;
	}

	public void setListCaroussel(ArrayList<PictureCarroussel> listCaroussel) {
		this.listCaroussel = listCaroussel;
	}

	@Override
	public boolean isEmpty() {
		// True only when both lists are empty, so one carousel picture and no news still counts as
		// content.
		return (listCaroussel.isEmpty() && listActu.isEmpty());
	}

}
