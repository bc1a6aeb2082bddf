/*
 * Supplies read-only ids and tracker sets to a tracking task and receives its outcome through the
 * two after-handlers, each given a Boolean status plus the action or trigger id.
 */
package com.sydeza.SydeZaSDK.listeners;

import java.util.Set;

/**
 * The ids and trackers a tracking call needs, and the hooks run once a click or a print has been
 * tracked.
 */
public interface MLTrackingListener {

	String getServingId();

	String getUserId();

	String getCampaignId();

	Set<String> getPrintTrackers();

	Set<String> getClickTrackers();

	void afterClickHandler(Boolean status, String action);

	void afterPrintHandler(Boolean status, String triggerId);
}
