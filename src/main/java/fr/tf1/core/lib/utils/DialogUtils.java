/*
 * Builds and shows a CustomDialog with a title, a message and one positive button; the short
 * overload delegates with a null listener.
 */
package fr.tf1.core.lib.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import fr.tf1.core.lib.widget.CustomDialog;

/**
 * One-button dialogs in the application's look (CustomDialog).
 */
public class DialogUtils {

	/** The button only closes the dialog. */
	public static void showSimpleDialog(Activity activity, String title, String message, String button) {
		showSimpleDialog(activity, title, message, button, null);
	}

	/** The button closes the dialog, then calls listener when there is one. */
	public static void showSimpleDialog(Activity activity, String title, String message, String button,
			final View.OnClickListener listener) {
		// Nothing is shown for a missing or finishing activity, since a dialog cannot be attached
		// to a window that is going away.
		if (activity == null || activity.isFinishing())
			return;
		CustomDialog.Builder builder = new CustomDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The listener gets the dialog's positiveButton view, looked up after dismiss; the
				// cast holds because the dialog passed here is the one this builder created.
				if (listener != null)
					listener.onClick(((CustomDialog) dialog).findViewById(fr.tf1.core.lib.R.id.positiveButton));
			}
		});
		builder.create(-1).show();
	}

}
