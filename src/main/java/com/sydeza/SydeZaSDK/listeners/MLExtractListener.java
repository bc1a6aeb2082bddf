/*
 * Pairs a Context getter with the completion callback, so an extraction task can reach app
 * resources and report back through one object.
 */
package com.sydeza.SydeZaSDK.listeners;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Receives the files extracted from a campaign archive.
 */
public interface MLExtractListener {

	Context getContext();

	/** The extracted files, or null when the extraction failed. */
	void onExtractComplete(List<File> mlArchiveFiles);
}
