/*
 * Callback interface for decoded codes, with one method for QR codes and one for one-dimensional
 * codes.
 */
package com.garvatia.ws.callback;

import com.garvatia.ws.datamodel.TQ1DCode;
import com.garvatia.ws.datamodel.TQQRCode;

public interface TQNDCodeListener {

	void onQRCodeRecognition( TQQRCode barCode);
	void onOneDRecognition( TQ1DCode bar);
	
}
