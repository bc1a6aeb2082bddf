/*
 * Base list activity that empties the shared image memory map and its pending and broken lists
 * each time an instance is created.
 */
package obrerex.lib.activity;

import android.os.Bundle;

import com.evriza.capptain.android.sdk.activity.CapptainListActivity;

public class ObrerexListActivity extends CapptainListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ObrerexApplication.cacheservice.clearMemoryCache();

    }

}
