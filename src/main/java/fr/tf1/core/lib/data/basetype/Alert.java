/*
 * Serializable alert entry whose four values are set once by the constructor; no method of the
 * class changes or exposes them.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * One alert a user can subscribe to for a program.
 */
public class Alert implements Serializable {

	private String id;
	private String value;
	private String longTitle;
	private int rank;

	public Alert(String id, String value, String longTitle, int rank) {
		this.id = id;
		this.value = value;
		this.longTitle = longTitle;
		this.rank = rank;
	}

}
