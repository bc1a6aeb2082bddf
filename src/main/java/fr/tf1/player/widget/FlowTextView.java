/*
 * Measures its children as a RelativeLayout, then takes the union of their bounds as an obstacle
 * and splits the text into two StaticLayouts: one beside the obstacle for the lines that fit
 * within its height, and one below it at full width. Measuring builds both layouts and their
 * offsets; onDraw only translates the canvas and draws them.
 */
package fr.tf1.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A layout whose text flows around its child views (an image at the top): the lines beside the
 * children take the width they leave free, the rest runs below them at full width. Call
 * requestLayout when a child changes size (an image loaded) so that the text flows again.
 */
public class FlowTextView extends RelativeLayout {

	private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private CharSequence mText = "";
	/**
	 * Layout of the lines beside the obstacle, or null when none fit; it is drawn at mBesideLeft
	 * and the top padding.
	 */
	private Layout mBesideLayout;
	private Layout mBelowLayout;
	private int mBesideLeft;
	/**
	 * Top of the below layout: the obstacle's bottom, or the top padding when there is no
	 * obstacle.
	 */
	private int mBelowTop;
	private final int mGap;

	public FlowTextView(Context context) {
		this(context, null);
	}

	public FlowTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlowTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// ViewGroups skip onDraw by default; without this call the text would never be drawn.
		setWillNotDraw(false);
		mPaint.setColor(Color.BLACK);
		mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
		// Eight density-independent pixels between the obstacle and the text beside it.
		mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
	}

	public void setText(CharSequence text) {
		mText = text == null ? "" : text;
		requestLayout();
		invalidate();
	}

	/**
	 * @param textSizePx text size in pixels
	 * @param color text colour
	 */
	public void setTextSize(int textSizePx, int color) {
		mPaint.setTextSize(textSizePx);
		mPaint.setColor(color);
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super measures the children first, so their measured sizes are known when the obstacle
		// is computed.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		Rect obstacle = getChildrenBounds();
		int textBottom = flowText(width, obstacle);
		int childrenBottom = obstacle == null ? 0 : obstacle.bottom;
		// The height covers whichever ends lower, the text or the children, plus the bottom
		// padding, and resolveSize then applies the spec.
		int height = Math.max(textBottom, childrenBottom) + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
	}

	/**
	 * The union of the visible children, where they were last laid out (or at the top left before
	 * the first layout).
	 */
	private Rect getChildrenBounds() {
		Rect bounds = null;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			Rect r;
			// A child whose right edge is not beyond its left one is treated as not laid out yet,
			// and its measured size is placed at the padded top left.
			if (child.getRight() > child.getLeft()) {
				r = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
			} else {
				r = new Rect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
						getPaddingTop() + child.getMeasuredHeight());
			}
			if (bounds == null) {
				bounds = r;
			} else {
				bounds.union(r);
			}
		}
		return bounds;
	}

	/**
	 * Lays the text out beside then below the obstacle; returns the bottom of the text.
	 */
	private int flowText(int width, Rect obstacle) {
		int top = getPaddingTop();
		int fullWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
		CharSequence rest = mText;
		mBesideLayout = null;
		mBelowTop = top;
		if (obstacle != null && !obstacle.isEmpty()) {
			int besideWidth;
			// The text goes on the side with more room: an obstacle centred left of the middle
			// puts the text to its right. Example: width 1000, no padding, obstacle 0,0,400,300,
			// gap 8 px: the text starts at 408 with a width of 592.
			if (obstacle.centerX() < width / 2) {
				mBesideLeft = obstacle.right + mGap;
				besideWidth = width - getPaddingRight() - mBesideLeft;
			} else {
				mBesideLeft = getPaddingLeft();
				besideWidth = obstacle.left - mGap - mBesideLeft;
			}
			if (besideWidth > 0) {
				StaticLayout beside = new StaticLayout(mText, mPaint, besideWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
				int lines = 0;
				// Counts the leading lines whose bottom stays within the obstacle's bottom; with a
				// 300 px obstacle and 40 px lines, seven lines fit.
				while (lines < beside.getLineCount() && top + beside.getLineBottom(lines) <= obstacle.bottom) {
					lines++;
				}
				if (lines > 0) {
					int end = beside.getLineEnd(lines - 1);
					// The fitting prefix is laid out again on its own, and the remaining text
					// continues below from the next character.
					mBesideLayout = new StaticLayout(mText.subSequence(0, end), mPaint, besideWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
					rest = mText.subSequence(end, mText.length());
				}
			}
			// The below text starts under the obstacle even when no line fits beside it.
			mBelowTop = Math.max(top, obstacle.bottom);
		}
		mBelowLayout = new StaticLayout(rest, mPaint, fullWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
		// An empty remainder adds no height, so text that fits entirely beside the obstacle ends
		// at the bottom of the beside layout.
		int bottom = mBelowTop + (rest.length() > 0 ? mBelowLayout.getHeight() : 0);
		if (mBesideLayout != null) {
			bottom = Math.max(bottom, top + mBesideLayout.getHeight());
		}
		return bottom;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBesideLayout != null) {
			canvas.save();
			canvas.translate(mBesideLeft, getPaddingTop());
			mBesideLayout.draw(canvas);
			canvas.restore();
		}
		if (mBelowLayout != null) {
			canvas.save();
			canvas.translate(getPaddingLeft(), mBelowTop);
			mBelowLayout.draw(canvas);
			canvas.restore();
		}
	}

}
