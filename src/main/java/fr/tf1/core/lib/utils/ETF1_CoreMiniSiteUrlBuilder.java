package fr.tf1.core.lib.utils;

import obrerex.lib.utils.ObrerexLog;

/**
 * Applications URL builder
 */
public class ETF1_CoreMiniSiteUrlBuilder {
	// Singleton
	private static ETF1_CoreMiniSiteUrlBuilder instance;

	// Params
	private static final String PARAM_PROGRAM_ID = "program_id";

	// Remote serveur
	private static final String REMOTE_SERVER_URL = "http://minisite.example/eTF1";

	// File name
	private static final String FILE_NAME_LIST_DIAPOS = "listeDiapos_sencha.html";

	/**
	 * Private constructor ; it's a singleton.
	 */
	private ETF1_CoreMiniSiteUrlBuilder() {
		// The constructor stores itself; getInstance relies on this instead of assigning.
		instance = this;
	}

	/**
	 * Ask for the singlton instance
	 * 
	 * @return the url builder instance
	 */
	public static ETF1_CoreMiniSiteUrlBuilder getInstance() {
		if (instance == null) { 
			new ETF1_CoreMiniSiteUrlBuilder();
		}
		return instance;
	}

	/**
	 * Builds the url of the slideshow list page of a program
	 * @return the slideshow list url
	 */
	public String getUrlListDiapos(final String program_id) {
		
		String finalProgramId = "";

		// A null id is logged and sent empty, giving "...?program_id=".
		if(program_id == null)
			ObrerexLog.e("ControlError", "program id for list diaporama null");
		else
			finalProgramId = program_id;

		final StringBuilder builder = new StringBuilder();
		builder.append(REMOTE_SERVER_URL);
		builder.append("/");
		builder.append(FILE_NAME_LIST_DIAPOS);
		builder.append("?");
		builder.append(PARAM_PROGRAM_ID);
		builder.append("=");
		// Appended as is, without url encoding.
		builder.append(finalProgramId);

		ObrerexLog.e("Checker", "url call : " + builder.toString());

		return builder.toString();
	}
}
