/*
 * Hosts a WebviewFragment in R.id.frame for the URL in EXTRA_URL. Phones are held in sensor
 * portrait and tablets in sensor landscape. The activity finishes at once, without adding a
 * fragment, when the URL is null or empty.
 */
package fr.tf1.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;

import fr.tf1.player.fragments.WebviewFragment;

public class WebviewActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		if (!getResources().getBoolean(R.bool.isTablet)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		} else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
		
		setContentView(R.layout.activity_webview);
		String url = getIntent().getStringExtra("EXTRA_URL");
		
		if (TextUtils.isEmpty(url)) {
			Log.e("WebviewActivity", "url is null");
			finish();
		} else {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			WebviewFragment fragment = new WebviewFragment();
			Bundle bundle = new Bundle();
			bundle.putString("EXTRA_URL",url);
            // True exactly on tablets, as given by the isTablet resource.
            bundle.putBoolean("EXTRA_HAS_DETAIL", getResources().getBoolean(R.bool.isTablet));
			fragment.setArguments(bundle);
			transaction.replace(R.id.frame, fragment);
	    	transaction.commitAllowingStateLoss();
		}
	
	}

}
