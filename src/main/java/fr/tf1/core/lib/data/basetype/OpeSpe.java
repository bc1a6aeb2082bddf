/*
 * Pairs a PictureDetailled with a renvoi string. equals and hashCode use both fields and tolerate
 * nulls, and picture equality is decided by PictureDetailled's own equals.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

public class OpeSpe implements Serializable {
	private PictureDetailled pic;
	private String renvoi;

	public OpeSpe(PictureDetailled pic, String renvoi) {
		super();
		this.pic = pic;
		this.renvoi = renvoi;
	}

	public PictureDetailled getPic() {
		return pic;
	}

	public void setPic(PictureDetailled pic) {
		this.pic = pic;
	}

	public String getRenvoi() {
		return renvoi;
	}

	public void setRenvoi(String renvoi) {
		this.renvoi = renvoi;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pic == null) ? 0 : pic.hashCode());
		result = prime * result + ((renvoi == null) ? 0 : renvoi.hashCode());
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
		OpeSpe other = (OpeSpe) obj;
		if (pic == null) {
			if (other.pic != null)
				return false;
		} else if (!pic.equals(other.pic))
			return false;
		if (renvoi == null) {
			if (other.renvoi != null)
				return false;
		} else if (!renvoi.equals(other.renvoi))
			return false;
		return true;
	}

}
