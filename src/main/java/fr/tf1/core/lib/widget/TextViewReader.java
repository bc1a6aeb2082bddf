/*
 * Shows a short text, usually a duration, in a horizontal bar with a given background, optionally
 * followed by a small triangle in the text colour. Each buildView call removes the previous
 * children and builds them again. The build path rewrites durations to whole minutes before
 * display. The justdisplay path shows the HTML text unchanged and never adds a triangle.
 * getFormatedDuration turns a count of seconds into a short form such as "1h02" or "2min".
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Widget textview modifiable au niveau du text
 * Notamment, reformate les durées dans le text
 * Intégre un triangle de couleur dans la TextView
 */
public class TextViewReader extends LinearLayout {

	public TextViewReader(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

	}

	public TextViewReader(final Context context, final AttributeSet attrs) {
		super(context, attrs);

	}

	public TextViewReader(final Context context) {
		super(context);
	}

	/**
	 * Same as the full form, with the triangle shown.
	 */
	public void buildView(final String text, final int textSize, final int height, final int color, final int background) {
		build(text, textSize, height, color, background, true);
	}

	public void buildView(final String text, final int textSize, final int height, final int color, final int background,
			final boolean displayTriangle) {
		build(text, textSize, height, color, background, displayTriangle);
	}

	public void buildView(final String text, final int textSize, final int height, final int color, final int background,
			final boolean displayTriangle, final boolean justdisplay) {
		if (!justdisplay) {
			build(text, textSize, height, color, background, displayTriangle);
		} else {

			// Clearing first makes repeated calls replace the content instead of stacking it.
			removeAllViews();
			setBackgroundColor(background);
			final TextViewArial t = new TextViewArial(getContext());
			t.setText(Html.fromHtml(text));
			t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			t.setGravity(Gravity.CENTER);
			t.setPadding(5, 2, 5, 2);
			t.setTextColor(color);
			final LayoutParams params = new LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			params.setMargins(5, 0, 5, 0);
			setGravity(Gravity.CENTER_VERTICAL);
			addView(t, params);

		}
	}

	private void build(String text, final int textSize, final int height, final int color, final int background,
			final boolean displayTriangle) {
		removeAllViews();
		setBackgroundColor(background);
		final TextView t = new TextView(getContext());

		try {
			// Durations are rounded up to whole minutes: "45 sec" becomes "1min", and "12min 30s"
			// takes the number before "min" plus one, giving "13min".
			if (text.contains(" sec") && !text.contains("h") && !text.contains("min")) {
				text = "1min";
			} else if (text.contains("s") && !text.contains("h")) {
				final int indexMin = text.indexOf("min");
				text = Integer.parseInt(text.substring(0, indexMin)) + 1 + "min";
			} else if (text.contains("h") && text.contains("min")) {
				// With hours, the hour part is kept with two-digit minutes, plus one when anything
				// follows "min": "1h 05min" gives "1h05" and "1h 05min 20s" gives "1h06".
				final int indexHours = text.indexOf("h ");
				final int indexMins = text.indexOf("min");
				int nbMin = Integer.parseInt(text.substring(indexHours + 2, indexMins));
				if (indexMins + 3 < text.length()) {
					nbMin = nbMin + 1;
				}
				text = text.substring(0, text.indexOf("h") + 1) + (nbMin >= 10 ? nbMin + "" : "0" + nbMin);
			} else if (text.contains("min")) {
				text = text.toLowerCase();
			}
		} catch (final Exception e) {
		}
		// If parsing throws, the empty catch leaves the text as it was received.
		t.setText(Html.fromHtml(text));
		// The text is one sp larger here than in the justdisplay path.
		t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + 1);
		t.setGravity(Gravity.CENTER);
		t.setPadding(5, 2, 5, 2);
		t.setTextColor(color);
		final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 0, 5, 0);
		setGravity(Gravity.CENTER_VERTICAL);
		addView(t, params);
		if (displayTriangle) {
			addView(new Triangle(getContext(), color, height));
		}
	}

	/**
	 * Produit la chaine représentant la durée (en secondes) au format adequat
	 */
	public static String getFormatedDuration(final long duration) {
		final StringBuilder formatedDuration = new StringBuilder();

		final int nbHours = (int) (duration / (60 * 60));
		// Minutes are rounded up when more than 30 seconds remain: 3725 gives 1 hour, 2 minutes
		// and 5 seconds, so "1h02"; 95 gives 1 minute and 35 seconds, so "2min".
		int nbMin = (int) ((duration - (nbHours * 60 * 60)) / 60);
		// on arrondi : est ce que l'intervalle de temps restant dans la derniere minute depasse les 30 ?
		nbMin +=
				(duration - (nbMin * 60) - (nbHours * 3600)) > 30 ? 1 : 0;

		if (nbHours > 0) {
			formatedDuration.append(nbHours);
			formatedDuration.append("h");
			formatedDuration.append(String.format("%02d", nbMin));
		} else {
			// Under an hour the result is never "0min": 20 seconds gives 0 minutes after rounding,
			// which is raised to "1min".
			if (nbMin == 0) {
				nbMin = 1;
			}
			if (nbMin < 10) {
				formatedDuration.append(nbMin);
			} else {
				formatedDuration.append(String.format("%02d", nbMin));
			}
			formatedDuration.append("min");

		}

		return formatedDuration.toString().toLowerCase();
	}

	/**
	 * Triangle pointing right that covers the middle third of the given height.
	 */
	class Triangle extends View {
		Paint paint = new Paint();
		private int mheight;
		private int mWidth;

		public Triangle(final Context context, final int color, final int height) {
			super(context);

			mheight = height;
			// Width is the height minus its integer half, and the view is 5 px wider than that:
			// height 30 gives width 15 and a view 20 px wide.
			mWidth = mheight - (mheight / 2);
			setLayoutParams(new LayoutParams(mWidth + 5, mheight));
			paint.setColor(color);
			paint.setDither(true);
			paint.setAntiAlias(true);
			invalidate();
		}

		@Override
		public void onDraw(final Canvas canvas) {
			super.onDraw(canvas);
			final Path path = new Path();
			path.setFillType(Path.FillType.EVEN_ODD);
			// For height 30 the corners are (0,10), (15,15) and (0,20).
			path.moveTo(0, mheight / 3);
			path.lineTo(mWidth, mheight / 2);
			path.lineTo(0, mheight - (mheight / 3));
			path.close();
			canvas.drawPath(path, paint);
		}
	}
}
