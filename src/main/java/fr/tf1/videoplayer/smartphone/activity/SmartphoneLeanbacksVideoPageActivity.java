/*
 * Smartphone leanback video page; onCreate only calls the parent, so all behaviour comes from
 * CoreMiniSiteVideoPlayerPageActivity.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;

import fr.tf1.player.CoreMiniSiteVideoPlayerPageActivity;

public class SmartphoneLeanbacksVideoPageActivity extends CoreMiniSiteVideoPlayerPageActivity {

  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	
}
