/*
 * Two-state switch drawn as a yes or a no background, starting unchecked; each click flips the
 * state, updates the background and passes the new state to the callback if one is set.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fr.tf1.core.lib.R;

/**
 * Interrupteur oui / non
 */
public class YesNoButton extends View {

	private boolean checked;
	private yesnoCallback callback;

	public interface yesnoCallback {
		void changecheckListener(boolean ischecked);
	}

	public YesNoButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		build();
	}

	public YesNoButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		build();
	}

	public YesNoButton(final Context context) {
		super(context);
		build();
	}

	/**
	 * Picks the background from checked and registers the click listener again on every call.
	 */
	private void build() {
		if (!checked) {
			setBackgroundResource(R.drawable.noswitcher);
		} else {
			setBackgroundResource(R.drawable.yesswitcher);
		}
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				checked = !checked;
				build();
				if (callback != null) {
					callback.changecheckListener(checked);
				}
			}
		});
	}

	public yesnoCallback getCallback() {
		return callback;
	}

	public void setCallback(final yesnoCallback callback) {
		this.callback = callback;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * Changes the state and the background without calling the callback.
	 */
	public void setChecked(final boolean checked) {
		this.checked = checked;
		build();
	}
}
