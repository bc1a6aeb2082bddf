/*
 * Uses the inherited favorites mini-site page unchanged, adding no behavior.
 */
package fr.tf1.videoplayer.smartphone.activity.minisite;

import fr.tf1.core.lib.CoreMiniSiteFavorisPageActivity;

public class SmartPhoneMiniSiteFavorisPageActivity extends CoreMiniSiteFavorisPageActivity {
}
