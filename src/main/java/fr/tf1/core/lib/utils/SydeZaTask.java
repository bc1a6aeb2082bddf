/*
 * Keeps one shared instance that repeatedly asks a campaign handler to start its ad service, and
 * strips views tagged "pub" once the handler reports a print. The constructor posts the refresh
 * runnable on a Handler bound to the creating thread's looper. Each run calls callSydeZa and posts
 * itself again while an activity is set; otherwise it sets needToRecall, so the next setActivity
 * with a non-null activity restarts the loop. No campaign handler exists until setActivity
 * receives an activity, and passing null drops both the activity and the handler.
 */
package fr.tf1.core.lib.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sydeza.SydeZaSDK.sydeza.MLCampaignHandler;

import fr.tf1.core.lib.Configuration;

public class SydeZaTask {

	private MLCampaignHandler handler;

	private static SydeZaTask instance;

	private Activity act = null;

	private boolean needToRecall = false;
	
	private Handler handlerRefresh;
	private Runnable refresh = new Runnable() {

		@Override
		public void run() {
			callSydeZa();
			// post the runnable again to keep the loop going while an activity is set
			if (act != null)
				handlerRefresh.postDelayed(refresh, Configuration.SydeZaFrequency * 1000);
			else
				needToRecall = true;
		}
		
	};
	
	private SydeZaTask() {
		instance = this;
		handlerRefresh = new Handler();
		// Any frequency of 10 seconds or less becomes 3600, so every delay is at least 11 seconds;
		// with 3600 the delay is 3,600,000 ms.
		if (Configuration.SydeZaFrequency <= 10)
			Configuration.SydeZaFrequency = 3600;
		// schedule the first refresh
		handlerRefresh.postDelayed(refresh, Configuration.SydeZaFrequency * 1000);
	}

	public static SydeZaTask getInstance() {
		if (instance == null)
			new SydeZaTask();
		return instance;
	}

	public void dispachTouch(MotionEvent ev) {
		if (handler != null)
			handler.dispatchTouchEvent(ev);
	}

	public synchronized void setActivity(Activity act) {
		if (act == null) {
			this.act = null;
			handler = null;
		}
		else {
			// The loop is restarted only if it stopped while no activity was set, so replacing one
			// activity with another never posts the runnable twice.
			if (this.act == null && needToRecall) {
				needToRecall = false;
				handlerRefresh.postDelayed(refresh, Configuration.SydeZaFrequency * 1000);
			}
			this.act = act;
			handler = new MLCampaignHandler(act) {

				@Override
				public void afterPrintHandler(Boolean status, String url) {
					removePub();
				}

			};
		}
	}

	/**
	 * Call this function to start the SydeZa pub service.
	 */
	public synchronized void callSydeZa() {
		if (handler != null) {
			try {
				if (act != null)
					handler.onStartPubService();
			} catch (Exception e) {
			}
		} 
	}

	/**
	 * Removes the views tagged "pub" from the current activity.
	 */
	public void removePub() {
		if (act != null) {
			traverseForRemove((ViewGroup) act.findViewById(android.R.id.content));
		}
	}

	private void traverseForRemove(ViewGroup group) {

		if (group.getTag() != null && group.getTag().equals("pub")) {
			group.removeAllViews();
			group.requestLayout();
			group.setVisibility(View.GONE);
		} else {
			for (int i = 0; i < group.getChildCount(); i++) {
				if (group.getChildAt(i) instanceof ViewGroup) {
					traverseForRemove((ViewGroup) group.getChildAt(i));
				} else {
					if (group.getChildAt(i).getTag() != null
							&& group.getChildAt(i).getTag().equals("pub")) {
						group.removeViewAt(i);
					}
				}
			}
		}
	}
}
