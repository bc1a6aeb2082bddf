/*
 * Callback fired when the full-screen special ops view closes.
 */
package fr.tf1.player.tablet;

public interface IOpsListener {

	void onOpsFullScreenClosed();
}
