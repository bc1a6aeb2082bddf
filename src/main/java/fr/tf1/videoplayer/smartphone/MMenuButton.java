/*
 * A button that, once buildView has given it an activity, returns to the navigation activity and
 * closes the page that holds it.
 */
package fr.tf1.videoplayer.smartphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import fr.tf1.videoplayer.smartphone.activity.SmartPhoneNavigationActivity;

/**
 * The main menu button of the stand-alone pages: it goes back to the navigation shell.
 */
public class MMenuButton extends Button {

	public MMenuButton(Context context) {
		super(context);
	}

	public MMenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void buildView(final Activity act) {
		setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(act, SmartPhoneNavigationActivity.class);
				// With CLEAR_TOP, an instance of the navigation activity already in the task is
				// brought forward and the activities above it are finished, rather than a second
				// one being stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				act.startActivity(intent);
				// The calling page is also finished, so the back key does not lead back to it.
				act.finish();
			}
		});
	}
}
