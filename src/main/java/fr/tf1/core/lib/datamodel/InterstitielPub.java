/*
 * Plain value holder for an interstitial ad: image and button ids, display and click tracking
 * URLs, a click type and a target, all strings. Unlike the XStream-mapped models beside it, it
 * carries no alias annotation. Two instances are equal when all six fields match, with two nulls
 * counting as a match. hashCode folds the same six fields, so instances work as set members or map
 * keys by content.
 */
package fr.tf1.core.lib.datamodel;

/**
 * Interstitiel pub object
 *
 */
public class InterstitielPub extends TF1Object {

	public InterstitielPub() {
	}

	private static final long serialVersionUID = 5153554985723140321L;
	String IdImg;
	String IdBouton;
	String UrlTracking;
	String TypeClic;
	String Target;
	String UrlTrackingClic;

	public String getIdImg() {
		return IdImg;
	}

	public void setIdImg(String idImg) {
		IdImg = idImg;
	}

	public String getIdBouton() {
		return IdBouton;
	}

	public void setIdBouton(String idBouton) {
		IdBouton = idBouton;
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

	public void setTypeClic(String typeClick) {
		TypeClic = typeClick;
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
		UrlTrackingClic = urlTrackingClic;
	}

	@Override
	public String toString() {
		return "InterstitelPub [IdImg=" + IdImg + ", IdBouton=" + IdBouton + ", UrlTracking=" + UrlTracking + ", TypeClick=" + TypeClic + ", Target=" + Target
				+ ", UrlTrackingClic=" + UrlTrackingClic + "]";
	}

	@Override
	public int hashCode() {
		// Folds the six fields in a fixed order with multiplier 31, and a null field adds 0. With
		// every field null the result is 31 to the sixth power, 887503681, which still fits in an
		// int.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((IdBouton == null) ? 0 : IdBouton.hashCode());
		result = prime * result + ((IdImg == null) ? 0 : IdImg.hashCode());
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
		// Exact class comparison, so an instance of a subclass never equals a plain
		// InterstitielPub even when its fields are identical.
		if (getClass() != obj.getClass())
			return false;
		InterstitielPub other = (InterstitielPub) obj;
		// Each field repeats this pattern. Both null passes, exactly one null fails, and otherwise
		// String.equals decides.
		if (IdBouton == null) {
			if (other.IdBouton != null)
				return false;
		} else if (!IdBouton.equals(other.IdBouton))
			return false;
		if (IdImg == null) {
			if (other.IdImg != null)
				return false;
		} else if (!IdImg.equals(other.IdImg))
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
