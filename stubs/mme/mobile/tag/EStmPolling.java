// Stand-in for the eStat stream-tagging SDK: queues a stream's last hit again at a fixed period while the stream plays.
package mme.mobile.tag;

import java.util.Timer;
import java.util.TimerTask;

class EStmPolling {

	private static final long POLLING_PERIOD = 60000;

	private final ETagCtrl.EHitManager hitManager;
	private EStmHit stmHit;
	private Timer timer;

	EStmPolling(EStmHit stmHit, ETagCtrl.EHitManager hitManager) {
		this.stmHit = stmHit;
		this.hitManager = hitManager;
	}

	synchronized EStmHit getStmHit() {
		return stmHit;
	}

	synchronized void setStmHit(EStmHit stmHit) {
		this.stmHit = stmHit;
	}

	synchronized boolean getPollingEnabled() {
		return timer != null;
	}

	synchronized void startPolling() {
		if (timer != null)
			return;
		timer = new Timer(true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				hitManager.addPendingHit(getStmHit());
			}
		}, POLLING_PERIOD, POLLING_PERIOD);
	}

	synchronized void stopPolling() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
