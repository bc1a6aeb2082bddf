/*
 * A TextView that picks the largest font size at which its current text fits inside its own width
 * and height, then applies it. refitText finds that size by bisection, measuring an off-screen
 * TextView at each trial size. It runs on size changes, once on the first global layout, and from
 * setText whenever the view already has a nonzero size. Single-line mode, set through
 * setSingleLine or setMaxLines(1), searches by width and then by height. Otherwise the search is
 * by height with wrapping at the available width. The upper bound is the text size in pixels at
 * construction time.
 */
package tv.wat.playersdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AutoResizeTextView extends TextView {

	private final static int LOG_LEVEL = Log.VERBOSE;

	private static final int LOG_LEVEL_LOCAL = LOG_LEVEL;
	private static final String LOG_TAG = AutoResizeTextView.class
			.getSimpleName();

	/**
	 * Bounds and step of the bisection, all in pixels; with bounds 5 and 400 and a 0.5 step, the
	 * loop needs about ten passes.
	 */
	private final int MIN_TEXT_SIZE = 5;
	private int MAX_TEXT_SIZE = 400;
	private boolean mSingleLine = false;
	private final float mThreshold = 0.5f;
	private Paint mTestPaint;
	private TextView mTestView;
	private float mScaledDensityFactor;

	public AutoResizeTextView(Context context) {
		this(context, null);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// getTextSize() is in pixels and is truncated here, so a 36.7 px default caps every fit at
		// 36 px.
		MAX_TEXT_SIZE = (int) getTextSize();
		// Trial sizes are pixels but are applied in sp, so they are divided by this factor: 40 px
		// at a factor of 2 is set as 20 sp, which renders as 40 px again.
		mScaledDensityFactor = context.getResources().getDisplayMetrics().scaledDensity;

		mTestView = new TextView(context);
		mTestPaint = new Paint();

		mTestPaint.set(getPaint());

		// The first layout gives a real size, and passing 0,0 as the old size makes onSizeChanged
		// refit unless that size is 0x0; the listener then removes itself, so this happens once.
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						onSizeChanged(getWidth(), getHeight(), 0, 0);
						removeOnGlobalLayoutListener(AutoResizeTextView.this,
								this);
					}
				});
	}

	public boolean setCustomFont(Context ctx, String asset) {
		Typeface tf = null;
		try {
			tf = Typeface.createFromAsset(ctx.getAssets(), asset);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Could not get typeface: " + e.getMessage());
			return false;
		}

		setTypeface(tf);
		return true;
	}

	@SuppressLint("NewApi")
	public static void removeOnGlobalLayoutListener(View v,
			ViewTreeObserver.OnGlobalLayoutListener listener) {
		// Below API 16 only the older removeGlobalOnLayoutListener name exists on
		// ViewTreeObserver.
		if (Build.VERSION.SDK_INT < 16) {
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		} else {
			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}

	/*
	 * Searches by bisection for the largest font size at which the text fits
	 * into the given field, then applies it.
	 */
	private void refitText(String text, int targetFieldWidth,
			int targetFieldHeight) {

		float lowerTextSize = MIN_TEXT_SIZE;
		float upperTextSize = MAX_TEXT_SIZE;

		float testSize;

		setMaxWidth(targetFieldWidth);

		// Padding is subtracted so trial measurements are compared against the content area only.
		int availableWidth = targetFieldWidth - getPaddingLeft() - getPaddingRight();
		int availableHeight = targetFieldHeight - getPaddingTop() - getPaddingBottom();

		mTestView.setLayoutParams(new ViewGroup.LayoutParams(availableWidth, availableHeight));

		// TextView caps its measured width at maxWidth even under an unspecified measure spec, so
		// text wider than this wraps and shows up as a greater height.
		mTestView.setMaxWidth(availableWidth);

		if (mSingleLine) {
			Log.v(LOG_TAG, "refitText() Refitting single line in "
					+ availableWidth);

			// A trial size counts as too large when the measured width reaches the available
			// width; because of the maxWidth cap this is also how wrapped text is detected, and
			// lowerTextSize always holds a size that fitted.
			while (upperTextSize - lowerTextSize > mThreshold) {
				testSize = (upperTextSize + lowerTextSize) / 2;

				mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, testSize
						/ mScaledDensityFactor);

				mTestView.setText(text);

				mTestView.measure(0, 0);

				if (mTestView.getMeasuredWidth() >= availableWidth) {
					upperTextSize = testSize;
				} else {
					lowerTextSize = testSize;
				}
			}

			// This measures at the last size tried. If that is still too tall, the search is
			// repeated by height between the minimum and the size that fitted the width.
			mTestView.measure(0, 0);

			if (mTestView.getMeasuredHeight() > availableHeight) {
				upperTextSize = lowerTextSize;
				lowerTextSize = MIN_TEXT_SIZE;

				while (upperTextSize - lowerTextSize > mThreshold) {
					testSize = (upperTextSize + lowerTextSize) / 2;

					mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, testSize
							/ mScaledDensityFactor);
					mTestView.setText(text);
					mTestView.measure(0, 0);

					if (mTestView.getMeasuredHeight() >= availableHeight) {
						upperTextSize = testSize;
					} else {
						lowerTextSize = testSize;
					}
				}
			}
		} else {
			Log.v(LOG_TAG, "refitText() Refitting multiple lines in "
					+ availableWidth);

			// Multi-line: text wraps at availableWidth, so only the height decides; a height equal
			// to the available height counts as too large.
			while (upperTextSize - lowerTextSize > mThreshold) {

				testSize = (upperTextSize + lowerTextSize) / 2;

				mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP, testSize
						/ mScaledDensityFactor);
				mTestView.setText(text);
				mTestView.measure(0, 0);

				int tempHeight = mTestView.getMeasuredHeight();

				if (tempHeight >= availableHeight) {
					upperTextSize = testSize;
				} else {
					lowerTextSize = testSize;
				}
			}

			mTestPaint.setTextSize(lowerTextSize);
			List<String> words = new ArrayList<String>();
			for (String s : text.split(" ")) {
				Log.i("tag", "Word: " + s);
				words.add(s);
			}

			for (String word : words) {
				if (mTestPaint.measureText(word) >= availableWidth) {
					List<String> words2 = new ArrayList<String>();
				}
			}
		}

		// The fitting size is applied to this view, converted to sp the same way as the trial
		// sizes.
		setTextSize(TypedValue.COMPLEX_UNIT_SP, lowerTextSize
				/ mScaledDensityFactor);
	}

	@Override
	protected void onTextChanged(CharSequence text, final int start,
			final int before, final int after) {
		super.onTextChanged(text, start, before, after);
	}

	/**
	 * Refits only when a dimension actually changed; the first-layout listener forces this by
	 * passing 0,0 as the old size.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
		if (w != oldwidth || h != oldheight) {
			refitText(this.getText().toString(), w, h);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		int targetFieldWidth = getWidth();
		int targetFieldHeight = getHeight();

		// Refitting happens before the text is stored, using the new text; with no size yet, the
		// refit waits for the first layout.
		if (targetFieldWidth > 0 && targetFieldHeight > 0 && !text.equals("")) {
			refitText(text.toString(), targetFieldWidth, targetFieldHeight);
		}

		super.setText(text, type);
	}

	@Override
	public void setMaxLines(int maxlines) {
		// Only one line is supported; any other count throws, so callers can't request wrapping
		// limits.
		if (maxlines == 1) {
			setSingleLine(true);
		} else {
			throw new UnsupportedOperationException(
					"MaxLines != 1 are not implemented in AutoFitText yet, use TextView instead");
		}
	}

	@Override
	public void setSingleLine(boolean singleline) {
		// The flag is kept locally because refitText chooses its search mode from it.
		mSingleLine = singleline;
		super.setSingleLine(singleline);
	}
}
