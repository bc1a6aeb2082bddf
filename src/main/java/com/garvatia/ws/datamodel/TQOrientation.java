/*
 * Lists three orientation values, Undefined among them, with no behaviour attached.
 */
package com.garvatia.ws.datamodel;

/**
 * The way the device is held, as the camera screen sees it.
 */
public enum TQOrientation {
	Portrait, Landscape, Undefined
}
