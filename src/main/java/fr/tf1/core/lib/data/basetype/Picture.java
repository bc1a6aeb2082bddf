/*
 * Serializable picture whose identity is its URL: equals and hashCode depend on the URL alone, so
 * two pictures with the same URL match in sets and maps.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * A picture of the JSON pages, known by its URL.
 */
public class Picture implements Serializable {

	private String URL;

	public Picture(String URL) {
		this.URL = URL;
	}

	public String getURL() {
		return URL;
	}

	@Override
	public int hashCode() {
		// A null URL hashes to 0, matching equals, where two null URLs are equal.
		return (URL == null) ? 0 : URL.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes keeps a Picture from equalling a PictureDetailled with the same
		// URL, which keeps equals symmetric with the subclass.
		if (getClass() != obj.getClass())
			return false;
		Picture other = (Picture) obj;
		if (URL == null) {
			if (other.URL != null)
				return false;
		} else if (!URL.equals(other.URL))
			return false;
		return true;
	}

}
