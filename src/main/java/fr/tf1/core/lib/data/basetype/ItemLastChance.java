/*
 * Serializable wrapper around a single PictureDetailled, with no equals or hashCode of its own, so
 * instances compare by identity.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

public class ItemLastChance implements Serializable {
   
	private PictureDetailled pictureDetailled;

	
	public ItemLastChance(PictureDetailled pictureDetailled) {
		super();
		this.pictureDetailled = pictureDetailled;
	}
	
	public PictureDetailled getPictureDetailled() {
		return pictureDetailled;
	}

	public void setPictureDetailled(PictureDetailled pictureDetailled) {
		this.pictureDetailled = pictureDetailled;
	}
}
