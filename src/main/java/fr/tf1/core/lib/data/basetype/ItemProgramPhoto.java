/*
 * Pairs a PictureDetailled with a program id, and only idprogram defines identity. Two photos with
 * different pictures but the same idprogram are therefore equal and hash alike, so a set keeps
 * only one of them.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

public class ItemProgramPhoto implements Serializable {
	private PictureDetailled picture;
	private int idprogram;
	public ItemProgramPhoto(PictureDetailled picture, int idprogram) {
		super();
		this.picture = picture;
		this.idprogram = idprogram;
	}
	public PictureDetailled getPicture() {
		return picture;
	}
	public void setPicture(PictureDetailled picture) {
		this.picture = picture;
	}
	public int getIdprogram() {
		return idprogram;
	}
	public void setIdprogram(int idprogram) {
		this.idprogram = idprogram;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + idprogram;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ItemProgramPhoto other = (ItemProgramPhoto) obj;
		if (idprogram != other.idprogram)
			return false;
		return true;
	}

}
