/*
 * Serializable application entry of the games/applications page. The constructor takes the six
 * display and store values; the scheme is set afterwards with setScheme.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * An application of the games/applications page, with its store URL and the scheme that opens
 * it when installed.
 */
public class ItemAppli implements Serializable {

	private String title;
	private int rank;
	private String price;
	private String url;
	private String picture;
	private String icone;
	private String scheme;

	/**
	 * scheme is not a constructor argument, so it stays null until setScheme is called.
	 */
	public ItemAppli(String title, int rank, String price, String url, String picture, String icone) {
		this.title = title;
		this.rank = rank;
		this.price = price;
		this.url = url;
		this.picture = picture;
		this.icone = icone;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

}
