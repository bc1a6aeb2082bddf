/*
 * Help page that, after the base help activity's setup, builds the shared top bar with the three
 * page classes and its own class as the current one.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.os.Bundle;

import fr.tf1.core.lib.CoreGarvatiaAideActivity;

public class SmartPhoneGarvatiaAidePageActivity extends CoreGarvatiaAideActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.buildView(this,SmartPhoneGarvatiaPageActivity.class,SmartPhoneGarvatiaUnePageActivity.class,SmartPhoneGarvatiaAidePageActivity.class,getClass());
    }
}
