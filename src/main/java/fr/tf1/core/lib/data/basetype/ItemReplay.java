/*
 * Groups a list of ItemReplayProgram entries under a name. equals and hashCode use only
 * mGenderName, so two groups with the same name but different program lists are equal.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemReplay implements Serializable {
	/**
	 * Both fields start non-null, an empty list and an empty string, so the getters return
	 * non-null until a setter passes null.
	 */
	private ArrayList<ItemReplayProgram> mListOfProgram=new ArrayList<ItemReplayProgram>();
	private String mGenderName="";
	
	public String getGenderName() {
		return mGenderName;
	}
	public void setGenderName(String genderName) {
		this.mGenderName = genderName;
	}

	/**
	 * Returns the held list itself, so adding to or removing from it changes this group directly.
	 */
	public ArrayList<ItemReplayProgram> getListOfProgram() {
		return mListOfProgram;
	}
	public void setListOfProgram(ArrayList<ItemReplayProgram> listOfProgram) {
		this.mListOfProgram = listOfProgram;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((mGenderName == null) ? 0 : mGenderName.hashCode());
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
		ItemReplay other = (ItemReplay) obj;
		if (mGenderName == null) {
			if (other.mGenderName != null)
				return false;
		} else if (!mGenderName.equals(other.mGenderName))
			return false;
		return true;
	}

	
}
