/*
 * Splash screen that sets its layout, initialises the ad constants and starts the background
 * service if its static flag shows it is not running. When the base class calls `launchNextView`,
 * it chooses between the ad page and the navigation screen based on a string resource. It forwards
 * any incoming data URI, then finishes itself.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Intent;
import android.os.Bundle;

import fr.tf1.core.lib.CoreSplashPageActivity;
import fr.tf1.core.lib.blocage.ServiceMyTF1;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.ConstantePub;
import fr.tf1.videoplayer.smartphone.utils.ETF1_SmartPhoneUIUtils;

public class SmartPhoneSplashScreenPageActivity extends CoreSplashPageActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_page);
        // Initialised here so the ad constants are ready before any later screen builds a banner.
        ConstantePub.init(this);

        // The static `STARTED` flag avoids starting the service again when it is already marked as
        // running.
        if (!ServiceMyTF1.STARTED){
            startService(new Intent(this, ServiceMyTF1.class));
        }
    }
    
    @Override
    public ETF1_CoreUIUtils createNavigation() {
        return ETF1_SmartPhoneUIUtils.INSTANCE;
    }

	@Override
	public void launchNextView() {
        Intent nextPageIntent;

        // Exact, case-sensitive match: only "TRUE" leads to the ad page, and any other value goes
        // to navigation with `showpub` set.
        if (!getString(R.string.Activate_Pub).equals("TRUE")) {
            SmartPhoneHomePageActivity.showpub = true;
            nextPageIntent = new Intent(this, SmartPhoneNavigationActivity.class);
        } else {
            nextPageIntent = new Intent(this, SmartPhonePubPageActivity.class);
        }
        
        // When the splash received a data URI, it is passed on with a flag extra so the next
        // screen can tell it came through here.
        if (data != null){
        	nextPageIntent.setData(data);
        	nextPageIntent.putExtra("EXTRA_BOOLEAN_GO_TO_SPLASHSCREEN", true);
        }
        
        startActivity(nextPageIntent);
        // Finishing removes the splash from the back stack.
        finish();
		
	}
}
