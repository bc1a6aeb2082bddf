/*
 * Shows one small popup announcing new connected elements, which closes itself after three seconds
 * or when tapped. The window sits in a static field shared by all callers, so a new request is
 * ignored while one is showing. Both the timeout runnable and the click listener clear that field,
 * which allows the next popup.
 */
package fr.tf1.player.views.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import fr.tf1.player.Constants;
import fr.tf1.player.R;

public abstract class Toaster {
	private static PopupWindow window;
	private static final Handler REFRESH_HANDLER = new Handler();
	private static final Runnable REFRESH_RUNNABLE = new Runnable() {
		@Override
		public void run() {
			if (window != null) {
				window.dismiss();
			}
			window = null;
		}
	};

	public static void toastNewConnectElements(final Activity context, View parent, int viewWidth,
			int nb, final IToaster listener) {
		if (window == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			View layout = inflater.inflate(R.layout.toaster, (ViewGroup) context.findViewById(
					R.id.toast_layout_root));
			TextView text = (TextView) layout.findViewById(R.id.toasterLabel);
			text.setText(context.getString(R.string.new_connect_elements));

			boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);

			// A tap cancels the pending timeout before notifying the listener, so the listener
			// runs at most once per popup.
			layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (window != null) {
						REFRESH_HANDLER.removeCallbacks(REFRESH_RUNNABLE);
						if (listener != null)
							listener.onToastClicked();
						window.dismiss();
						window = null;
					}
				}
			});
			window = new PopupWindow(context);
			window.setContentView(layout);
			window.setBackgroundDrawable(null);
			window.setWidth(Constants.dpToPx(context, 165));
			window.setHeight(Constants.dpToPx(context, 45));
			// Tablets anchor the 165 by 45 dp popup at the top right, shifted by half of viewWidth
			// pixels; other devices center it horizontally. Both sit 100 dp from the top.
			window.showAtLocation(parent, isTablet ? Gravity.RIGHT | Gravity.TOP : Gravity.TOP
					| Gravity.CENTER_HORIZONTAL, isTablet ? viewWidth / 2 : 0, Constants.dpToPx(
					context, 100));
			// Removing any earlier callback first keeps a single timeout pending.
			REFRESH_HANDLER.removeCallbacks(REFRESH_RUNNABLE);
			REFRESH_HANDLER.postDelayed(REFRESH_RUNNABLE, 3000L);
		}
	}
}
