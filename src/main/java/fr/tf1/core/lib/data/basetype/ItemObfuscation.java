/*
 * Serializable blackout window whose values are fixed by the constructor and have no setters or
 * getters.
 */
package fr.tf1.core.lib.data.basetype;

import java.io.Serializable;

/**
 * A window ("yyyy-MM-dd HH:mm:ss" start and end) during which the live stream is blacked out on
 * 3G and/or WiFi.
 */
public class ItemObfuscation implements Serializable {

	private String id;
	private String startDate;
	private String endDate;
	private boolean is3G;
	private boolean isWIFI;

	/**
	 * The dates are stored as text and never parsed here; is3G and isWIFI say which networks the
	 * window applies to.
	 */
	public ItemObfuscation(String id, String startDate, String endDate, boolean is3G, boolean isWIFI) {
		this.id = id;
		this.startDate = startDate;
		this.endDate = endDate;
		this.is3G = is3G;
		this.isWIFI = isWIFI;
	}

}
