/*
 * Serializable value holding the horaire, genderName and name strings plus a pair of flags read by
 * isObfucatedIn3G and isObfucatedInWifi. equals and hashCode cover all four fields, so the flag
 * pair takes part in identity.
 */
package fr.tf1.core.lib.data.basetype;

import fr.tf1.core.lib.utils.CoupleOfBoolean;

import java.io.Serializable;

public class ItemDirectGTV implements Serializable{

	private String horaire;
	private String genderName;
	private String name;
	private CoupleOfBoolean obfuscation3GWifi;
	
	
	public ItemDirectGTV(String horaire, String genderName, String name, CoupleOfBoolean obfuscation) {
		super();
		this.horaire = horaire;
		this.genderName = genderName;
		this.name = name;
		obfuscation3GWifi = obfuscation;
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

	/**
	 * Reads the first flag of the pair and the next method reads the second; both throw
	 * NullPointerException if the constructor received a null pair.
	 */
	public boolean isObfucatedIn3G(){
		return obfuscation3GWifi.first;
	}
	
	public boolean isObfucatedInWifi(){
		return obfuscation3GWifi.second;
	}
	
	/**
	 * Combines each field's hash with multiplier 31, using 0 for a null field; with all four null
	 * the result runs 1, 31, 961, 29791, 923521.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((genderName == null) ? 0 : genderName.hashCode());
		result = prime * result + ((horaire == null) ? 0 : horaire.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((obfuscation3GWifi == null) ? 0 : obfuscation3GWifi.hashCode());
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
		ItemDirectGTV other = (ItemDirectGTV) obj;
		if (genderName == null) {
			if (other.genderName != null)
				return false;
		} else if (!genderName.equals(other.genderName))
			return false;
		if (horaire == null) {
			if (other.horaire != null)
				return false;
		} else if (!horaire.equals(other.horaire))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (obfuscation3GWifi == null) {
			if (other.obfuscation3GWifi != null)
				return false;
		} else if (!obfuscation3GWifi.equals(other.obfuscation3GWifi))
			return false;
		return true;
	}
}
