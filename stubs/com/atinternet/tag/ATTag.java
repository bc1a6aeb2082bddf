// Stand-in for AT Internet's page-tagging tracker: keeps the tags it is given in memory, sends nothing.
package com.atinternet.tag;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

public class ATTag {

	private static ATTag sInstance;

	private final String mSubdomain;
	private final String mSiteId;
	private final String mSubsite;
	private final List<ATParams> mSentTags = new ArrayList<ATParams>();

	private ATTag(String subdomain, String siteId, String subsite) {
		mSubdomain = subdomain;
		mSiteId = siteId;
		mSubsite = subsite;
	}

	/** Sets up the tracker every later tag goes to, replacing the one before. */
	public static synchronized ATTag init(Context context, String subdomain, String siteId, String subsite) {
		sInstance = new ATTag(subdomain, siteId, subsite);
		return sInstance;
	}

	/** The tracker init last set up, or null. */
	public static synchronized ATTag getInstance() {
		return sInstance;
	}

	synchronized void record(ATParams params) {
		mSentTags.add(params);
	}
}
