/*
 * Smartphone video player page; all behaviour comes unchanged from
 * CoreMiniSiteVideoPlayerPageActivity.
 */
package fr.tf1.videoplayer.smartphone.activity;

import fr.tf1.player.CoreMiniSiteVideoPlayerPageActivity;

public class SmartPhoneVideoPlayerPageActivity extends CoreMiniSiteVideoPlayerPageActivity {


}
