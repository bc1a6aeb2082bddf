/*
 * Describes a program entry with a picture, an int program id, a vod count and a download flag.
 * Only programId and vodCount take part in equals and hashCode, so the picture and the flag never
 * affect equality or the hash. ItemVideo extends this class and builds its own equality on top of
 * these two fields.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

public class ItemProgram implements Serializable {
	private Picture picture;
	private int programId;
	private int vodCount;
	private boolean isDownloadActive;
	
	/**
	 * isDownloadActive is not set here, so it starts false until setDownloadActive is called.
	 */
	public ItemProgram(Picture picture, int programId, int VodCount) {
		super();
		this.picture = picture;
		this.programId = programId;
		this.vodCount = VodCount;
	}
	public Picture getPicture() {
		return picture;
	}
	public void setPicture(Picture picture) {
		this.picture = picture;
	}
	public int getProgramId() {
		return programId;
	}
	public void setProgramId(int programId) {
		this.programId = programId;
	}
	public int getVodCount() {
		return vodCount;
	}
	public void setVodCount(int vodCount) {
		this.vodCount = vodCount;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + programId;
		result = prime * result + vodCount;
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
		ItemProgram other = (ItemProgram) obj;
		if (programId != other.programId)
			return false;
		if (vodCount != other.vodCount)
			return false;
		return true;
	}
	
	public boolean isDownloadActive() {
		return isDownloadActive;
	}
	public void setDownloadActive(boolean isDownloadActive) {
		this.isDownloadActive = isDownloadActive;
	}
	
	
	
}
