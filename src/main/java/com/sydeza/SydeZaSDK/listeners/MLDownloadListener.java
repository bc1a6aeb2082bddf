/*
 * Declares the callbacks between a campaign download flow and its host: three ways to start
 * fetching an archive, registration hooks that hand over the ml id, campaign id and tracker sets,
 * and access to assets and a context. The registration methods return a Boolean whose meaning is
 * left to the implementer.
 */
package com.sydeza.SydeZaSDK.listeners;

import android.content.Context;
import android.content.res.AssetManager;

import java.util.Set;

/**
 * Starts the download of a campaign archive and receives what the download tasks learn.
 */
public interface MLDownloadListener {

	void onDownloadArchive(String appId);

	void onDedicatedDownloadArchive(String campId);

	void onLocalArchive(String appId);

	void onWebediaCall();

	Boolean registerMLId(String mlId);

	Boolean registerCampaignId(String campaignId);

	Boolean registerPrintTrackers(Set<String> printTrackers);

	Boolean registerClickTrackers(Set<String> clickTrackers);

	AssetManager getAssets();

	Context getContext();

	/** The path of the downloaded archive, or null when there is none. */
	void onDownloadComplete(String mlArchivePath);
}
