/*
 * Extends PictureDetailled with a description, a bandeAnnonce flag and a bandeAnnonce id. The URL
 * and both titles go to the superclass constructor, and the three extra fields are set from the
 * remaining arguments. Nothing ties the flag to the id, so callers must keep them consistent.
 */
package fr.tf1.core.lib.data.basetype;

public class PictureGrilleTv extends PictureDetailled {
	public PictureGrilleTv(String URL, String secondTitle, String mainTitle,String description, boolean hasBandeAnnonce, int bandeAnnonceId) {
		super(URL, secondTitle, mainTitle);
		this.pictureDescription = description;
		this.bandeAnnonce = hasBandeAnnonce;
		this.bandeAnnonceId = bandeAnnonceId;
	}
	private String pictureDescription;
	private boolean bandeAnnonce;
	private int bandeAnnonceId;
	public String getPictureDescription() {
		return pictureDescription;
	}
	public void setPictureDescription(String pictureDescription) {
		this.pictureDescription = pictureDescription;
	}
	/**
	 * Returns the flag alone. It does not look at bandeAnnonceId, which can hold any value
	 * whatever the flag says.
	 */
	public boolean hasBandeAnnonce() {
		return bandeAnnonce;
	}
	public void setBandeAnnonce(boolean bandeAnnonce) {
		this.bandeAnnonce = bandeAnnonce;
	}
	public int getBandeAnnonceId() {
		return bandeAnnonceId;
	}
	public void setBandeAnnonceId(int bandeAnnonceId) {
		this.bandeAnnonceId = bandeAnnonceId;
	}
}
