/*
 * Declares an empty class with no fields and no methods.
 */
package com.garvatia.ws.datamodel;

public class TQAudio {
}
