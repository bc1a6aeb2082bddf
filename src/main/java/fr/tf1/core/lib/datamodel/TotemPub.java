/*
 * Holds six string fields, set through plain setters rather than XStream annotations, and gives
 * value semantics over them. equals and hashCode use the same six fields, each null-safe, so two
 * instances with equal fields are equal and hash alike. The status, last-modified and expiry
 * values inherited from TF1Object take no part.
 */
package fr.tf1.core.lib.datamodel;

public class TotemPub extends TF1Object {
	private static final long serialVersionUID = -1676411470677808078L;
	/**
	 * Fields are package-private and capitalized, so same-package code can read or set them
	 * without the accessors.
	 */
	String IdImgIPTV;
	String IdImgXBOX;
	String UrlTracking;
	String TypeClic;
	String Target;
	String UrlTrackingClic;

	public String getIdImgIPTV() {
		return IdImgIPTV;
	}

	public void setIdImgIPTV(String idImgIPTV) {
		IdImgIPTV = idImgIPTV;
	}

	public String getIdImgXBOX() {
		return IdImgXBOX;
	}

	public void setIdImgXBOX(String idImgXBOX) {
		IdImgXBOX = idImgXBOX;
	}

	public String getUrlTracking() {
		return UrlTracking;
	}

	public void setUrlTracking(String urlTracking) {
		UrlTracking = urlTracking;
	}

	public String getTypeClic() {
		return TypeClic;
	}

	public void setTypeClic(String typeClic) {
		TypeClic = typeClic;
	}

	public String getTarget() {
		return Target;
	}

	public void setTarget(String target) {
		Target = target;
	}

	public String getUrlTrackingClic() {
		return UrlTrackingClic;
	}

	public void setUrlTrackingClic(String urlTrackingClic) {
		this.UrlTrackingClic = urlTrackingClic;
	}

	@Override
	public String toString() {
		// Uses the label Totem, not the class name.
		return "Totem [IdImgIPTV=" + IdImgIPTV + ", IdImgXBOX=" + IdImgXBOX + ", UrlTracking=" + UrlTracking + ", TypeClic=" + TypeClic + ", Target=" + Target + ", UrlTrackingClic=" + UrlTrackingClic + "]";
	}

	@Override
	public int hashCode() {
		// Each field folds in as 31 times the running result plus its hash, or plus 0 when null;
		// with all six null the result is 31^6 = 887503681.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((IdImgIPTV == null) ? 0 : IdImgIPTV.hashCode());
		result = prime * result + ((IdImgXBOX == null) ? 0 : IdImgXBOX.hashCode());
		result = prime * result + ((Target == null) ? 0 : Target.hashCode());
		result = prime * result + ((TypeClic == null) ? 0 : TypeClic.hashCode());
		result = prime * result + ((UrlTracking == null) ? 0 : UrlTracking.hashCode());
		result = prime * result + ((UrlTrackingClic == null) ? 0 : UrlTrackingClic.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so an instance of a subclass never equals a TotemPub even with
		// the same fields.
		if (getClass() != obj.getClass())
			return false;
		TotemPub other = (TotemPub) obj;
		if (IdImgIPTV == null) {
			if (other.IdImgIPTV != null)
				return false;
		} else if (!IdImgIPTV.equals(other.IdImgIPTV))
			return false;
		if (IdImgXBOX == null) {
			if (other.IdImgXBOX != null)
				return false;
		} else if (!IdImgXBOX.equals(other.IdImgXBOX))
			return false;
		if (Target == null) {
			if (other.Target != null)
				return false;
		} else if (!Target.equals(other.Target))
			return false;
		if (TypeClic == null) {
			if (other.TypeClic != null)
				return false;
		} else if (!TypeClic.equals(other.TypeClic))
			return false;
		if (UrlTracking == null) {
			if (other.UrlTracking != null)
				return false;
		} else if (!UrlTracking.equals(other.UrlTracking))
			return false;
		if (UrlTrackingClic == null) {
			if (other.UrlTrackingClic != null)
				return false;
		} else if (!UrlTrackingClic.equals(other.UrlTrackingClic))
			return false;
		return true;
	}

}
