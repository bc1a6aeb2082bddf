package fr.tf1.videoplayer.smartphone.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.net.BindException;
import java.util.List;

import feedserver.FeedServer;

/** What the app's tests share: the feed server, waiting on the main looper, a screen's texts. */
final class AppRun {

	/** The feed server on the given folder, at the address the settings name. */
	static FeedServer startFeedServer(String feeds) throws Exception {
		for (int i = 0;; i++) {
			try {
				return new FeedServer(new File(feeds)).start(8765);
			} catch (BindException e) {
				// another run still holds the port
				if (i > 50) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
	}

	interface Check {
		boolean ok();
	}

	/** Runs the main looper until the condition holds, the network answering on other threads. */
	static boolean await(Check check) throws Exception {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (check.ok()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** The texts of the visible text views under the view. */
	static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
