/*
 * Base activity that reports each visible period to the Capptain agent. The agent is fetched in
 * onCreate, each resume starts an activity under a name and extras that subclasses may override,
 * and each pause ends it. Because of this pairing, a subclass must keep the super calls.
 */
package obrerex.lib.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evriza.capptain.android.sdk.CapptainAgent;
import com.evriza.capptain.android.sdk.CapptainAgentUtils;

/**
 * Base of every screen: a support FragmentActivity that reports each resume and pause to the
 * Capptain agent under a name built from the concrete subclass, as ObrerexFragment does.
 */
public class ObrerexActivity extends FragmentActivity {

    private CapptainAgent mCapptainAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Fetched here so that onResume, which the lifecycle always runs after onCreate, finds it
        // set.
        mCapptainAgent = CapptainAgent.getInstance(this);

    }

    @Override
    protected void onResume() {

        // Reported before super.onResume, so the period starts before any resume work in the
        // superclass.
        mCapptainAgent.startActivity(this, getCapptainActivityName(), getCapptainActivityExtra());

        super.onResume();

    }

    @Override
    protected void onPause() {

        mCapptainAgent.endActivity();

        super.onPause();

    }

    public final CapptainAgent getCapptainAgent() {

        return mCapptainAgent;

    }

    protected String getCapptainActivityName() {

        // The default name is built from the runtime class, so each subclass is reported under its
        // own name.
        return CapptainAgentUtils.buildCapptainActivityName(getClass());

    }

    protected Bundle getCapptainActivityExtra() {

        // No extra data by default.
        return null;

    }

}
