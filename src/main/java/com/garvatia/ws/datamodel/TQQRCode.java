/*
 * Holds the decoded text of a QR code, set once at construction.
 */
package com.garvatia.ws.datamodel;

public class TQQRCode {
	
	private String data;
	
	public TQQRCode(String data){
		this.data = data;
	}
	
	public String getData() {
		return data;
	}

}
