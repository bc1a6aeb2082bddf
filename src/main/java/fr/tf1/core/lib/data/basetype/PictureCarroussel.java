/*
 * Extends PictureDetailled with carousel data: a logo URL, button logo and text, a rank and a
 * renvoi string. The URL and both titles go to the superclass constructor. background and
 * programmeId are not constructor arguments and can be set only through their setters. No equals
 * or hashCode is defined here, so comparison follows whatever PictureDetailled provides.
 */
package fr.tf1.core.lib.data.basetype;

public class PictureCarroussel extends PictureDetailled {
	public PictureCarroussel(String URL, String secondTitle, String mainTitle,
			String uRLLogo, String buttonLogo, String buttonText, int rank,String renvoi) {
		// background stays null and programmeId stays 0 until their setters are called.
		super(URL, secondTitle, mainTitle);
		URLLogo = uRLLogo;
		ButtonLogo = buttonLogo;
		ButtonText = buttonText;
		// rank is stored as given. Nothing here checks its range or sorts by it.
		this.rank = rank;
		this.renvoi=renvoi;
	}
	public int getProgrammeId() {
		return programmeId;
	}
	public void setProgrammeId(int programmeId) {
		this.programmeId = programmeId;
	}
	public String getRenvoi() {
		return renvoi;
	}
	public void setRenvoi(String renvoi) {
		this.renvoi = renvoi;
	}
	private String URLLogo;
	private String ButtonLogo;
	private String ButtonText;
	private String background;
	private int programmeId;
	private int rank;
	private String renvoi;
	public String getURLLogo() {
		return URLLogo;
	}
	public void setURLLogo(String uRLLogo) {
		URLLogo = uRLLogo;
	}
	public String getButtonLogo() {
		return ButtonLogo;
	}
	public void setButtonLogo(String buttonLogo) {
		ButtonLogo = buttonLogo;
	}
	public String getButtonText() {
		return ButtonText;
	}
	public void setButtonText(String buttonText) {
		ButtonText = buttonText;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public String getBackground() {
		return background;
	}
	public void setBackground(String background) {
		this.background = background;
	}
}
