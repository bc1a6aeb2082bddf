/*
 * Serializable news item of the home page. The constructor fixes the picture and id, which have no
 * setters. Type, category, detail and renvoi stay null until their setters are called, so readers
 * of getType, getCategory or getRenvoi must allow null.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * A news item of the home page: its picture, its id, and where a tap leads (renvoi).
 */
public class Actu implements Serializable {

	private PictureDetailled pict;
	private int id;
	private String type;
	private String category;
	private RenvoiDetail detail;
	private String renvoi;

	/**
	 * Only pict and id are set here.
	 */
	public Actu(PictureDetailled pict, int id) {
		this.pict = pict;
		this.id = id;
	}

	public PictureDetailled getPict() {
		return pict;
	}

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDetail(RenvoiDetail detail) {
		this.detail = detail;
	}

	public String getRenvoi() {
		return renvoi;
	}

	public void setRenvoi(String renvoi) {
		this.renvoi = renvoi;
	}

}
