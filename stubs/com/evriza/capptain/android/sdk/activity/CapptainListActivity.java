// Stand-in for the Capptain SDK's ListActivity base: reports each resume and pause to the stand-in agent.
package com.evriza.capptain.android.sdk.activity;

import android.app.ListActivity;

import com.evriza.capptain.android.sdk.CapptainAgent;
import com.evriza.capptain.android.sdk.CapptainAgentUtils;

public abstract class CapptainListActivity extends ListActivity {

	@Override
	protected void onResume() {
		super.onResume();
		CapptainAgent.getInstance(this).startActivity(this, CapptainAgentUtils.buildCapptainActivityName(getClass()), null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CapptainAgent.getInstance(this).endActivity();
	}
}
