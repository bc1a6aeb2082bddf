// Stand-in for the GarleLio ad SDK's ad-event listener.
package com.garlelio;

public interface GarleLioListener {

	void onAdSuccess(int code);

	void onAdFinished(int code);

	void onAdError(int code);

	void onAdDefault(int code);

	void onAdClosed(int code);
}
