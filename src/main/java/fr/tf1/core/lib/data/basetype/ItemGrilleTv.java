package fr.tf1.core.lib.data.basetype;

import fr.tf1.core.lib.utils.CoupleOfBoolean;

import java.io.Serializable;

public class ItemGrilleTv implements Serializable{
   
	/**
	 * Fixed version id, so serialized instances stay readable while the class shape remains
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private PictureGrilleTv pictureGrilleTv;
	private int programId;
	private boolean videos;
	private String horaire;
	private String genderName;
	private CoupleOfBoolean obfuscation3GWifi;
	
	public ItemGrilleTv(PictureGrilleTv pictureGrilleTv, int programId, boolean videos, String horaire, String genderName, CoupleOfBoolean obfuscation3gwifi) {
		super();
		this.pictureGrilleTv = pictureGrilleTv;
		this.programId = programId;
		this.videos = videos;
		this.horaire = horaire;
		this.genderName = genderName;
		this.obfuscation3GWifi = obfuscation3gwifi;
	}
	
	public PictureGrilleTv getPictureGrilleTv() {
		return pictureGrilleTv;
	}
	public void setPictureGrilleTv(PictureGrilleTv pictureGrilleTv) {
		this.pictureGrilleTv = pictureGrilleTv;
	}
	public int getProgramId() {
		return programId;
	}
	public void setProgram_id(int program_id) {
		this.programId = program_id;
	}
	public boolean hasVideos() {
		return videos;
	}
	public void setVideos(boolean videos) {
		this.videos = videos;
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
	
	public boolean isObfucatedIn3G(){
		return obfuscation3GWifi.first;
	}
	
	public boolean isObfucatedInWifi(){
		return obfuscation3GWifi.second;
	}
	
	public CoupleOfBoolean getObfuscation3GWifi(){
		return obfuscation3GWifi;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((horaire == null) ? 0 : horaire.hashCode());
		result = prime * result + ((pictureGrilleTv == null) ? 0 : pictureGrilleTv.hashCode());
		result = prime * result + programId;
		result = prime * result + (videos ? 1231 : 1237);
		result = prime * result + ((genderName == null) ? 0 : genderName.hashCode());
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
		ItemGrilleTv other = (ItemGrilleTv) obj;
		if (horaire == null) {
			if (other.horaire != null)
				return false;
		} else if (!horaire.equals(other.horaire))
			return false;
		if (genderName == null) {
			if (other.genderName != null)
				return false;
		} else if (!genderName.equals(other.genderName))
			return false;
		if (pictureGrilleTv == null) {
			if (other.pictureGrilleTv != null)
				return false;
		} else if (!pictureGrilleTv.equals(other.pictureGrilleTv))
			return false;
		if (programId != other.programId)
			return false;
		if (videos != other.videos)
			return false;
		return true;
	}

}
