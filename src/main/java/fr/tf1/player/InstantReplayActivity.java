/*
 * Hosts an InstantReplayFragment in R.id.frame and forwards the instant URL and player id extras
 * from the launching intent as fragment arguments under the same keys. Phones are held in sensor
 * portrait, while tablets keep the default orientation.
 */
package fr.tf1.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import fr.tf1.player.fragments.InstantReplayFragment;

public class InstantReplayActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		if (!getResources().getBoolean(R.bool.isTablet)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		
		setContentView(R.layout.activity_webview);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		InstantReplayFragment fragment = new InstantReplayFragment();
		Bundle bundle = new Bundle();
		// A missing extra is forwarded as null.
		bundle.putString("fr.tf1.player.EXTRA_INSTANT_URL",getIntent().getStringExtra("fr.tf1.player.EXTRA_INSTANT_URL"));
		bundle.putString("fr.tf1.player.EXTRA_INSTANT_PLAYERID",getIntent().getStringExtra("fr.tf1.player.EXTRA_INSTANT_PLAYERID"));
		fragment.setArguments(bundle);
		transaction.replace(R.id.frame, fragment);
    	transaction.commitAllowingStateLoss();
	}
}
