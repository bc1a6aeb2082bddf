// Stand-in for the Capptain SDK's helper that names a screen for its agent.
package com.evriza.capptain.android.sdk;

public final class CapptainAgentUtils {

	private CapptainAgentUtils() {
	}

	/** The screen's name: its class's simple name. */
	public static String buildCapptainActivityName(Class<?> clazz) {
		return clazz.getSimpleName();
	}
}
