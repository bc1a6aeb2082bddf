/*
 * Sizes itself as a weighted share of the space its parent offers. The weight and orientation come
 * from layout attributes, and setWeight can change the weight later. onMeasure scales only the
 * size along the orientation and leaves the other size at its default.
 */
package tv.wat.playersdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import tv.wat.playersdk.R;

/**
 * A view that takes a fraction (its weight, from 0 to 1) of the space its parent offers along one
 * orientation, such as the played part of a timeline.
 */
public class ProportionalView extends View
{
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private double mWeight;
	private int mOrientation;

	public ProportionalView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProportionalView_Layout);
		mWeight = a.getFloat(R.styleable.ProportionalView_Layout_prop_weight, 0.0f);
		mOrientation = a.getInt(R.styleable.ProportionalView_Layout_prop_orientation, HORIZONTAL);
		a.recycle();
	}

	public void setWeight(double weight)
	{
		// A new layout is requested only when the weight actually changes.
		if (weight != mWeight)
		{
			mWeight = weight;
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// Weights outside 0 to 1 are clamped, so 1.5 fills the whole space and -0.2 gives a size
		// of 0.
		double weight = Math.max(0.0d, Math.min(1.0d, mWeight));

		if (mOrientation == VERTICAL)
			height = (int) Math.round(MeasureSpec.getSize(heightMeasureSpec) * weight);
		else
			width = (int) Math.round(MeasureSpec.getSize(widthMeasureSpec) * weight);

		setMeasuredDimension(width, height);
	}
}
