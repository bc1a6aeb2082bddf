/*
 * Deep-link entry point: records in autolaunch whether the link is connect-related, passes the
 * full data string to the tablet or smartphone main activity as EXTRA_SCHEME, then finishes.
 */
package fr.tf1.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fr.tf1.player.smartphone.SmartphoneMainActivity;
import fr.tf1.player.tablet.TabletMainActivity;

public class LauncherActivity extends Activity{

    public static boolean autolaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        autolaunch = !getIntent().getDataString().toLowerCase().replace("tf1connect","tf1").contains("connect");
        String scheme = getIntent().getDataString();
        Intent intent;
		if(getResources().getBoolean(R.bool.isTablet)){
			intent = new Intent(this, TabletMainActivity.class);
		} else {
            intent = new Intent(this, SmartphoneMainActivity.class);
        }
        intent.putExtra(GenericConnectActivity.EXTRA_SCHEME,scheme);
        startActivity(intent);
        finish();
    }
}
