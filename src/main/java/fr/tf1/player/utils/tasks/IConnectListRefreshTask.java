/*
 * Callback told that the shared connect timeline has new data.
 */
package fr.tf1.player.utils.tasks;

public interface IConnectListRefreshTask {
	public void onNewDataReceived();
}
