// Stand-in for the GarleLio ad SDK's options: holds the ad server URL and the listener.
package com.garlelio;

public class GarleLioOptions {

	private String mAdServerUrl;
	private GarleLioListener mGarleLioListener;

	public void setAdServerUrl(String adServerUrl) {
		mAdServerUrl = adServerUrl;
	}

	public void setGarleLioListener(GarleLioListener garleLioListener) {
		mGarleLioListener = garleLioListener;
	}

	public GarleLioListener getGarleLioListener() {
		return mGarleLioListener;
	}
}
