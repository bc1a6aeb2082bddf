/*
 * newInstance stores the title, message and cancellable flag in the fragment arguments, and
 * onCreateDialog reads them back to build an indeterminate ProgressDialog.
 */
package fr.tf1.core.lib.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A waiting dialog (spinner, title and message) shown as a fragment.
 */
public class ProgressDialogFragment extends DialogFragment {

	private static final String ARG_TITLE = "title";
	private static final String ARG_MESSAGE = "message";
	private static final String ARG_CANCELLABLE = "cancellable";

	public static ProgressDialogFragment newInstance(String title, String message, boolean cancellable) {
		// The values go into the arguments bundle, not fields, so they survive when the system
		// recreates the fragment; create instances through this method, because onCreateDialog
		// reads getArguments without a null check.
		ProgressDialogFragment fragment = new ProgressDialogFragment();
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		args.putBoolean(ARG_CANCELLABLE, cancellable);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setTitle(getArguments().getString(ARG_TITLE));
		dialog.setMessage(getArguments().getString(ARG_MESSAGE));
		dialog.setIndeterminate(true);
		// The flag is set on the fragment, not the dialog, because DialogFragment applies its own
		// cancelable flag to the dialog it shows.
		setCancelable(getArguments().getBoolean(ARG_CANCELLABLE));
		return dialog;
	}

}
