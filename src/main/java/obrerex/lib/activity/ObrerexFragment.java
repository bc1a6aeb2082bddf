/*
 * Fragment base that reports itself to the CapptainAgent as a screen. The agent is fetched in
 * onCreate, a session starts in onResume and ends in onPause, so onCreate must run before the
 * first resume. Subclasses can change the reported name or extras by overriding the two protected
 * getters; extras are null by default.
 */
package obrerex.lib.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evriza.capptain.android.sdk.CapptainAgent;
import com.evriza.capptain.android.sdk.CapptainAgentUtils;

import obrerex.lib.utils.ObrerexLog;

public class ObrerexFragment extends Fragment {

    private CapptainAgent mCapptainAgent;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mCapptainAgent = CapptainAgent.getInstance(getActivity());

        ObrerexLog.custom("capptain", CapptainAgentUtils.buildCapptainActivityName(getClass()));

    }

    @Override

    public void onResume() {

        mCapptainAgent.startActivity(getActivity(), getCapptainActivityName(), getCapptainActivityExtra());

        super.onResume();

    }

    @Override

    public void onPause() {

        mCapptainAgent.endActivity();

        super.onPause();

    }

    public final CapptainAgent getCapptainAgent() {

        return mCapptainAgent;

    }

    protected String getCapptainActivityName() {

        return CapptainAgentUtils.buildCapptainActivityName(getClass());

    }

    protected Bundle getCapptainActivityExtra() {

        return null;

    }

}
