// Stand-in for the GarleLio ad SDK's listener of its ad web view.
package com.garlelio;

public interface GarleLioWebViewListener {

	void pubClickRequested(String url);

	void onDefaultLaunch(String url, String type);

	void onDynamicLaunch(String url, String type);

	void onDynamicLaunchConfirmed(String url, String type);
}
