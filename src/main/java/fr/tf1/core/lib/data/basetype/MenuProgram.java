/*
 * Describes one program entry in a menu: a long id, a name, an image URL, a replay count held as
 * text, the related Program model and a content URL. All values come from the constructor and can
 * be replaced through setters. equals and hashCode are not overridden, so only the same instance
 * compares equal.
 */
package fr.tf1.core.lib.data.basetype;

import fr.tf1.core.lib.datamodel.Program;

import java.io.Serializable;

public class MenuProgram implements Serializable{
	private long programId;
	private String programName;
	private String urlImage;
	/**
	 * Held as a String and passed through as given. Nothing here parses or checks it as a number.
	 */
	private String numberOfReplay;
	private Program prog;
	private String contentUrl;

	/**
	 * The id is taken as a long here, while setProgramId accepts only an int.
	 */
	public MenuProgram(long progId, String programName, String urlImage,
			String nbReplay, Program prog,String contentUrl) {
		super();
		this.programId = progId;
		this.programName = programName;
		this.urlImage = urlImage;
		this.numberOfReplay = nbReplay;
		this.prog = prog;
		this.contentUrl = contentUrl;
	}

	/**
	 * @return the contentUrl
	 */
	public String getContentUrl() {
		return contentUrl;
	}

	/**
	 * @param contentUrl the contentUrl to set
	 */
	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	/**
	 * @return the prog
	 */
	public Program getProg() {
		return prog;
	}

	/**
	 * @param prog the prog to set
	 */
	public void setProg(Program prog) {
		this.prog = prog;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	public String getNumberOfReplay() {
		return numberOfReplay;
	}

	public void setNumberOfReplay(String numberOfReplay) {
		this.numberOfReplay = numberOfReplay;
	}

	public long getProgramId() {
		return programId;
	}

	/**
	 * The int argument widens to long. An id outside the int range can therefore be set only
	 * through the constructor.
	 */
	public void setProgramId(int programId) {
		this.programId = programId;
	}
}
