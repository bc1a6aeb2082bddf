/*
 * Callback receiving one twitter item together with its list position.
 */
package fr.tf1.player.utils.tasks;

import fr.tf1.player.adapters.TwitterFeedAdapter;

public interface ITwitterRefreshTask {
	public void onNewDataReceived(int position, TwitterFeedAdapter.TwitterItem item);
}
