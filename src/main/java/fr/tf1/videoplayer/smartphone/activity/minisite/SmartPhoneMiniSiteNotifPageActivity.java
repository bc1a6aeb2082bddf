/*
 * Notification page of a program mini-site; it keeps the inherited behavior and only builds its
 * own navigation bar from the given skin.
 */
package fr.tf1.videoplayer.smartphone.activity.minisite;

import fr.tf1.core.lib.CoreMiniSiteNotifPageActivity;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.NavigationBarMiniSite;

public class SmartPhoneMiniSiteNotifPageActivity extends CoreMiniSiteNotifPageActivity {

    @Override
    protected void buildMinisiteBar(Skin skin) {
        NavigationBarMiniSite navigationBar = (NavigationBarMiniSite) findViewById(R.id.navigationBarMiniSite);
        // The bar gets the skin, program id and name, with false and no video.
        navigationBar.buildView(this, skin, programmeid, programName, false, null);
    }
}
