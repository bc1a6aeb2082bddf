/*
 * Serializable novelty entry pairing a PictureDetailled with formatted duration, video category,
 * watId and program id strings. The constructor takes the program id second, ahead of the
 * duration, while the fields list it last, so positional callers must follow the signature. equals
 * and hashCode both cover all five fields with the same null handling, keeping equal items on
 * equal hashes.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

public class ItemNovelty implements Serializable {
	private PictureDetailled pictureDetailled;
	private String formattedDuration;
	private String videoCategory;
	private String watId;
	/**
	 * Held as a String, unlike the int program id of ItemGrilleTv.
	 */
	private String programID;
	
	public String getFormattedDuration() {
		return formattedDuration;
	}

	public ItemNovelty(PictureDetailled pictureDetailled, String progId, String formattedDuration, String videoCategory, String watId){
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

	/**
	 * Folds the fields in a fixed order (formattedDuration, pictureDetailled, programID,
	 * videoCategory, watId), multiplying by 31 and adding 0 for null; with all five null the steps
	 * are 31, 961, 29791, 923521, 28629151.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((formattedDuration == null) ? 0 : formattedDuration.hashCode());
		result = prime * result + ((pictureDetailled == null) ? 0 : pictureDetailled.hashCode());
		result = prime * result + ((programID == null) ? 0 : programID.hashCode());
		result = prime * result + ((videoCategory == null) ? 0 : videoCategory.hashCode());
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
		ItemNovelty other = (ItemNovelty) obj;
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
