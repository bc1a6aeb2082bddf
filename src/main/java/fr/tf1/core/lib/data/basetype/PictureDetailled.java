/*
 * Picture that also carries two titles and counts them in its identity. equals first defers to
 * Picture.equals, which checks the URL and the exact class, then compares both titles. hashCode
 * extends the URL hash with both titles, so equal objects hash alike.
 */
package fr.tf1.core.lib.data.basetype;

/**
 * A picture with the two lines of text shown with it: the main title and a second title.
 */
public class PictureDetailled extends Picture {

	private String secondTitle;
	/**
	 * Returned by getTitle, not by a getter of its own name.
	 */
	private String mainTitle;

	public PictureDetailled(String URL, String secondTitle, String mainTitle) {
		super(URL);
		this.secondTitle = secondTitle;
		this.mainTitle = mainTitle;
	}

	public String getSecondTitle() {
		return secondTitle;
	}

	public String getTitle() {
		return mainTitle;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the URL hash and folds in each title as result = 31 * result + titleHash,
		// with 0 for a null title.
		int result = super.hashCode();
		result = prime * result + ((mainTitle == null) ? 0 : mainTitle.hashCode());
		result = prime * result + ((secondTitle == null) ? 0 : secondTitle.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// super.equals has already checked the exact class, so the cast below cannot throw.
		if (!super.equals(obj))
			return false;
		PictureDetailled other = (PictureDetailled) obj;
		if (mainTitle == null) {
			if (other.mainTitle != null)
				return false;
		} else if (!mainTitle.equals(other.mainTitle))
			return false;
		if (secondTitle == null) {
			if (other.secondTitle != null)
				return false;
		} else if (!secondTitle.equals(other.secondTitle))
			return false;
		return true;
	}

}
