/*
 * Result object that carries only a failure status and its message.
 */
package fr.tf1.core.lib.datamodel;

public class TF1Error extends TF1Object {
	private static final long serialVersionUID = -9003948449385092626L;

	public TF1Error(int status, String errorMessage) {
		super(status, errorMessage);
	}
}
