/*
 * Holds one popular item as a PictureDetailled plus four strings, all set by the constructor and
 * replaceable through setters with no null checks. equals and hashCode both use all five fields,
 * so two instances built from the same values compare equal and hash alike in hash-based
 * collections. Because those fields are mutable, changing one on an instance already stored in a
 * HashSet or HashMap key leaves it filed under its old hash, and lookups for it then fail.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

public class ItemPopularity implements Serializable {
	public String getFormattedDuration() {
		return formattedDuration;
	}
	/**
	 * The progId argument is stored in programID. The arguments come in a different order from the
	 * fields they fill.
	 */
	public ItemPopularity(PictureDetailled pictureDetailled,
			String progId, String formattedDuration, String videoCategory,
			String watId) {
		super();
		this.pictureDetailled = pictureDetailled;
		this.formattedDuration = formattedDuration;
		this.videoCategory = videoCategory;
		this.watId = watId;
		this.programID = progId;
	}
	public void setFormattedDuration(String formattedDuration) {
		this.formattedDuration = formattedDuration;
	}
	public String getVideoCategory() {
		return videoCategory;
	}
	public void setVideoCategory(String videoCategory) {
		this.videoCategory = videoCategory;
	}
	public PictureDetailled getPictureDetailled() {
		return pictureDetailled;
	}
	public void setPictureDetailled(PictureDetailled pictureDetailled) {
		this.pictureDetailled = pictureDetailled;
	}
	public String getWatId() {
		return watId;
	}
	public void setWatId(String watId) {
		this.watId = watId;
	}
	public String getProgramID() {
		return programID;
	}
	public void setProgramID(String programID) {
		this.programID = programID;
	}
	private PictureDetailled pictureDetailled;
	private String formattedDuration;
	private String videoCategory;
	private String watId;
	private String programID;
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((formattedDuration == null) ? 0 : formattedDuration.hashCode());
		result = prime * result
				+ ((pictureDetailled == null) ? 0 : pictureDetailled.hashCode());
		result = prime * result
				+ ((programID == null) ? 0 : programID.hashCode());
		result = prime * result
				+ ((videoCategory == null) ? 0 : videoCategory.hashCode());
		result = prime * result + ((watId == null) ? 0 : watId.hashCode());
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
		ItemPopularity other = (ItemPopularity) obj;
		if (formattedDuration == null) {
			if (other.formattedDuration != null)
				return false;
		} else if (!formattedDuration.equals(other.formattedDuration))
			return false;
		if (pictureDetailled == null) {
			if (other.pictureDetailled != null)
				return false;
		} else if (!pictureDetailled.equals(other.pictureDetailled))
			return false;
		if (programID == null) {
			if (other.programID != null)
				return false;
		} else if (!programID.equals(other.programID))
			return false;
		if (videoCategory == null) {
			if (other.videoCategory != null)
				return false;
		} else if (!videoCategory.equals(other.videoCategory))
			return false;
		if (watId == null) {
			if (other.watId != null)
				return false;
		} else if (!watId.equals(other.watId))
			return false;
		return true;
	}

}
