// Stand-in for the Capptain SDK's Application base: hands the Application lifecycle on to the process hooks.
package com.evriza.capptain.android.sdk;

import android.app.Application;

public abstract class CapptainApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		onApplicationProcessCreate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		onApplicationProcessLowMemory();
	}

	@Override
	public void onTerminate() {
		onApplicationProcessTerminate();
		super.onTerminate();
	}

	protected void onApplicationProcessCreate() {
	}

	protected void onApplicationProcessLowMemory() {
	}

	protected void onApplicationProcessTerminate() {
	}
}
