// Stand-in: decodes nothing and always throws, so the caller's fallback (an empty key) runs.
package fr.tf1.core.lib.player;

/**
 * The key kept hidden in the resources stays hidden: no decoder ships in this build.
 */
public class SimpleCrypto {

	public static String decrypt(String seed, String encrypted) throws Exception {
		throw new UnsupportedOperationException("no decoder in this build");
	}

}
