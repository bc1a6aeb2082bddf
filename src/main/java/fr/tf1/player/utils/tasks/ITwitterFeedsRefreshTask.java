/*
 * Marker type, with no methods beyond those of ITwitterRefreshTask.
 */
package fr.tf1.player.utils.tasks;

public interface ITwitterFeedsRefreshTask extends ITwitterRefreshTask {

}
