/*
 * Deep-link entry point for program pages: clears LauncherActivity.autolaunch, splits the link
 * into a videos URL and a connect URL kept in static fields, then starts the tablet or smartphone
 * programs activity and finishes.
 */
package fr.tf1.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fr.tf1.player.smartphone.SmartphoneProgramsMainActivity;
import fr.tf1.player.tablet.TabletProgramsMainActivity;

public class LauncherProgramActivity extends Activity {
	
	public static String schemeVideos;
	public static String schemeConnect;
	public static boolean category;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LauncherActivity.autolaunch = false;
        String scheme = getIntent().getDataString();
        getUrl(scheme);
        Intent intent;
		if(getResources().getBoolean(R.bool.isTablet)){
			intent = new Intent(this, TabletProgramsMainActivity.class);
		} else {
			intent = new Intent(this, SmartphoneProgramsMainActivity.class);
		}
        startActivity(intent);
        finish();
	}
	
	private void getUrl(String scheme) {
		try {
			String myScheme = scheme.replace("mytf1://connectPrograms/", "http://").replace("tf1://connectPrograms/", "http://").replace("mytf1connect://connectPrograms/", "http://").replace("tf1connect://connectPrograms/", "http://");
			// category deeplinks use "$/$" as separator, others "1/1"
			if (myScheme.contains("$/$")) {
				category = true;
        		schemeVideos = myScheme.substring(0, myScheme.indexOf("$/$"));
            	schemeConnect = "http://" + myScheme.substring(myScheme.indexOf("$/$")+3, myScheme.length());
			} else {
				category = false;
            	schemeVideos = myScheme.substring(0, myScheme.indexOf("1/1"));
            	schemeConnect = "http://" + myScheme.substring(myScheme.indexOf("1/1")+3, myScheme.length());
			}
		} catch (Exception e) {
			finish();
		}
	}
}
