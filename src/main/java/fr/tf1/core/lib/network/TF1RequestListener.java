/*
 * Receives the result of a typed request: fresh data with a cache-bypass flag, cached data, or an
 * error.
 */
package fr.tf1.core.lib.network;

import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.TF1ObjectInterface;

public interface TF1RequestListener<T extends TF1ObjectInterface> {

	void onSuccess(T data, boolean byPassCache);

	void onCachedDataRetrieved(T data);

	void onError(TF1Error error);
	
}
