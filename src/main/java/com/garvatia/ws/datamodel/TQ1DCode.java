/*
 * Immutable pair of a one-dimensional barcode kind and its decoded text; OTHER covers any kind
 * outside the four listed.
 */
package com.garvatia.ws.datamodel;

public class TQ1DCode {
	
	private OneDCodes type;
	private String data;
	
	public static enum OneDCodes {
		EAN_8, EAN_13, UPC_A, UPC_E, OTHER
	};
	
	public TQ1DCode(OneDCodes type, String data){
		this.type = type;
		this.data = data;
	}
	
	public OneDCodes getType() {
		return type;
	}
	
	public String getData() {
		return data;
	}
	
}
