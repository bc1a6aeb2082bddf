/*
 * Receives the MotionEvent when a player is touched.
 */
package fr.tf1.player.fragments;

import android.view.MotionEvent;

public interface IPlayerListener {
	void onPlayerTouched(MotionEvent event);
}
