/*
 * Player screen for the live stream: it reuses the video player unchanged and only replaces
 * tagXiti with the live-stream tag once the parent's onCreate has run.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;

import fr.tf1.marqueblanche.smartphone.R;

public class SmartPhoneDirectPlayerPageActivity extends SmartPhoneVideoPlayerPageActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tagXiti = getString(R.string.TagDirectFlux);
	}

}
