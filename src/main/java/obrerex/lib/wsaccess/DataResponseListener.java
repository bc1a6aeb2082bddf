/*
 * Receives the single outcome of a DataGenericManager load or compute, either the page or an
 * error.
 */
package obrerex.lib.wsaccess;

/**
 * Called on the loading thread with the page, or with the failure when no page could be had.
 */
public interface DataResponseListener {

	void onDataReceived(Data data);

	void onDataError();

}
