/*
 * Reads sizes and colours from the ProgressWheel styleable attributes, prepares four Paint objects
 * once, computes a square drawing rectangle whenever the size changes, then draws the fill, rim,
 * progress arc and centred text in that order. setProgress, setText and setBarColor change state
 * and ask for a redraw through postInvalidate, which can be called from any thread.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import fr.tf1.core.lib.R;

/**
 * A round progress bar: a rim circle, an arc of the progress (0 to 360 degrees) in the bar colour
 * and a text in the middle.
 */
public class ProgressWheel extends View {

	/**
	 * Default values in pixels, kept when the attributes give no value.
	 */
	private int barWidth = 20;
	private int rimWidth = 20;
	private int textSize = 20;

	/**
	 * Colours are ARGB; the circle fill defaults to fully transparent, and onDraw skips it in that
	 * case.
	 */
	private int barColor = 0xAA000000;
	private int circleColor = 0x00000000;
	private int rimColor = 0xAADDDDDD;
	private int textColor = 0xFF000000;

	private Paint barPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint textPaint = new Paint();

	private RectF circleBounds = new RectF();

	/**
	 * Sweep angle in degrees, kept between 0 and 360 by setProgress.
	 */
	private int progress = 0;
	private String text = "";

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		// getDimension returns pixels, and the cast drops any fraction.
		barWidth = (int) a.getDimension(R.styleable.ProgressWheel_barWidth, barWidth);
		rimWidth = (int) a.getDimension(R.styleable.ProgressWheel_rimWidth, rimWidth);
		textSize = (int) a.getDimension(R.styleable.ProgressWheel_textSize, textSize);
		barColor = a.getColor(R.styleable.ProgressWheel_barColor, barColor);
		rimColor = a.getColor(R.styleable.ProgressWheel_rimColor, rimColor);
		circleColor = a.getColor(R.styleable.ProgressWheel_circleColor, circleColor);
		textColor = a.getColor(R.styleable.ProgressWheel_textColor, textColor);
		if (a.hasValue(R.styleable.ProgressWheel_text))
			setText(a.getString(R.styleable.ProgressWheel_text));
		a.recycle();
		// This must run after the attributes are read, because the paints copy the fields' values
		// at this point.
		setupPaints();
	}

	private void setupPaints() {
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);

		rimPaint.setColor(rimColor);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);

		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(textSize);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The wider stroke sets the inset: the rectangle is a square centred in the padded area
		// and shrunk by half a stroke on each side so the strokes stay inside. Example: w 200, h
		// 100, no padding, stroke 20 gives size 100, left 60, top 10 and bounds 60,10,140,90.
		int stroke = Math.max(barWidth, rimWidth);
		int size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f + stroke / 2f;
		float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f + stroke / 2f;
		circleBounds.set(left, top, left + size - stroke, top + size - stroke);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (Color.alpha(circleColor) != 0)
			canvas.drawArc(circleBounds, 360, 360, false, circlePaint);
		// A 360-degree sweep draws the full rim circle, so the start angle makes no difference.
		canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
		// The arc starts at -90, the top, and positive sweeps run clockwise, so a progress of 90
		// fills the top-right quarter.
		canvas.drawArc(circleBounds, -90, progress, false, barPaint);
		if (text.length() > 0) {
			float x = getWidth() / 2f - textPaint.measureText(text) / 2f;
			// ascent is negative, so subtracting the mean of descent and ascent moves the baseline
			// down far enough to centre the glyphs vertically.
			float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
			canvas.drawText(text, x, y, textPaint);
		}
	}

	/** Progress in degrees, 0 to 360. */
	public void setProgress(int progress) {
		// Out-of-range values are clamped: 400 becomes 360 and -5 becomes 0.
		this.progress = Math.max(0, Math.min(360, progress));
		postInvalidate();
	}

	public void setText(String text) {
		// null is stored as empty text, which onDraw skips.
		this.text = text == null ? "" : text;
		postInvalidate();
	}

	public void setBarColor(int barColor) {
		this.barColor = barColor;
		// The paint is updated directly because setupPaints runs only in the constructor.
		barPaint.setColor(barColor);
		postInvalidate();
	}

}
