/*
 * Contact screen that lets the user pick a star mark and type a comment, then hands both to a mail
 * application. onCreate wires one click listener per star to setNote and one on the send button to
 * send. setNote keeps the chosen mark in note and redraws all five stars from it. send refuses an
 * empty comment, builds the mail body from the comment, the mark and the device data, and closes
 * the screen only once a mail application has accepted the intent.
 */
package fr.tf1.core.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;

/**
 * Contact form (layout contacteznous): a mark of one to five stars (s1 to s5) and a comment
 * (edittext), sent by mail to R.string.mailapplication with the envoyer button.
 */
public class ContacteznousActivity extends CoreActivity {

	/**
	 * The array position gives the mark: index i stands for i + 1 stars.
	 */
	private static final int[] STARS = { R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5 };

	/**
	 * 0 means no star chosen; the mail then reads "0/5".
	 */
	private int note = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacteznous);

		for (int i = 0; i < STARS.length; i++) {
			// A fresh final copy is made on each pass so every listener keeps its own mark, from 1
			// for s1 to 5 for s5.
			final int value = i + 1;
			findViewById(STARS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setNote(value);
				}
			});
		}
		// Draws all five stars off at start, since the layout's own images are not relied on.
		setNote(0);

		findViewById(R.id.envoyer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	/**
	 * Star i is on when i < note; for note 3, s1 to s3 show staron and s4 and s5 show staroff.
	 */
	private void setNote(int value) {
		note = value;
		for (int i = 0; i < STARS.length; i++) {
			((ImageView) findViewById(STARS[i])).setImageResource(i < note ? R.drawable.staron : R.drawable.staroff);
		}
	}

	/** The comment is required; the mail carries it with the mark, the version and the device. */
	private void send() {
		// Trimming first means a comment made only of spaces or line breaks counts as empty.
		String comment = ((EditText) findViewById(R.id.edittext)).getText().toString().trim();
		if (comment.length() == 0) {
			Toast.makeText(this, getString(R.string.contactobligatoire), Toast.LENGTH_LONG).show();
			return;
		}
		// For a comment "Bravo" and three stars, the body is "Bravo", a blank line, the
		// contactnote text followed by " 3/5", then the app name, its version, the device model
		// and the Android release.
		String body = comment + "\n\n" + getString(R.string.contactnote) + " " + note + "/5\n"
				+ getString(R.string.app_name) + " " + new ChangeLog(this).getThisVersion() + " - " + Build.MODEL
				+ " - Android " + Build.VERSION.RELEASE;
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.mailapplication)));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contacteznoustitle));
		intent.putExtra(Intent.EXTRA_TEXT, body);
		// finish runs only after startActivity returns, so a failed launch leaves the typed
		// comment on screen.
		try {
			startActivity(intent);
			finish();
		} catch (ActivityNotFoundException e) {
			// No mail application: the form stays open.
		}
	}

	/**
	 * A null navigation object is returned on purpose.
	 */
	@Override
	public ETF1_CoreUIUtils createNavigation() {
		// This page has no navigation.
		return null;
	}

}
