/*
 * DataModel carrying only a status code and a message, handed to onError.
 */
package fr.obrerex.network;

public class Error extends DataModel{

	private static final long serialVersionUID = -9003948449385092626L;

	public Error(int status, String errorMessage) {
		super(status, errorMessage);
	}

}
