/*
 * Describes one direct page: a list of ItemDirectGTV programs, text fields for the current
 * programme (horaire, gender name, name, description, watId, picture URL) and an optional
 * DataVotPage. All strings start as "" and datavote starts as null, so callers must check datavote
 * before using it.
 */
package fr.tf1.core.lib.data;

import fr.tf1.core.lib.data.basetype.ItemDirectGTV;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

public class DataDirectPage extends Data {
	
	private ArrayList<ItemDirectGTV> listOfPrograms = new ArrayList<ItemDirectGTV>();
	private String horaire = "";
	private String genderName = "";
	private String name = "";
	private String description = "";
	private String watId = "";
	private String urlPicture = "";
	/**
	 * Stays null until setDatavote is called, and isEmpty ignores it.
	 */
	private DataVotPage datavote = null;

	public ArrayList<ItemDirectGTV> getListOfPrograms() {
		return listOfPrograms;
	}

	public void setListOfPrograms(ArrayList<ItemDirectGTV> listOfPrograms) {
		this.listOfPrograms = listOfPrograms;
	}

	public String getHoraire() {
		return horaire;
	}

	public void setHoraire(String horaire) {
		this.horaire = horaire;
	}

	public String getGenderName() {
		return genderName;
	}

	public void setGenderName(String genderName) {
		this.genderName = genderName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getWatId() {
		return watId;
	}

	public void setWatId(String watId) {
		this.watId = watId;
	}

	public String getUrlPicture() {
		return urlPicture;
	}

	public void setUrlPicture(String urlPicture) {
		this.urlPicture = urlPicture;
	}

	@Override
	public boolean isEmpty() {
		// Empty only when there are no programs and horaire is still "". For example, zero
		// programs with any non-empty horaire reports content.
		return (listOfPrograms.size() == 0 && horaire.equals(""));
	}

	public DataVotPage getDatavote() {
		return datavote;
	}

	public void setDatavote(DataVotPage datavote) {
		this.datavote = datavote;
	}
}
