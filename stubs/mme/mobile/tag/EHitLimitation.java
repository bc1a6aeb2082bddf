// Stand-in for the eStat tagging SDK: run every second, lets the hit manager take its next queued hit.
package mme.mobile.tag;

import java.util.TimerTask;

class EHitLimitation extends TimerTask {

	@Override
	public void run() {
		ETagCtrl.EHitManager manager = ETagCtrl.getInstance() == null ? null : ETagCtrl.getInstance().getHitmanager();
		if (manager != null)
			manager.setFirstHitSent(false);
	}
}
