/*
 * Builds a ValueAnimator that interpolates between two pixel values. At each step it writes the
 * value into a named public int field of the target's layout params through reflection, then
 * reassigns the params so the view is laid out again.
 */
package tv.wat.playersdk.view.animation;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Animates one int field of a view's layout params (a margin, or the height) and lays the view
 * out again at each step.
 */
public class LayoutParamsEvaluator implements TypeEvaluator<Number>
{
	/**
	 * @param target the view whose layout params change
	 * @param field a public int field of its layout params, such as "topMargin" or "height"
	 * @param from the start value, in pixels
	 * @param to the end value, in pixels
	 */
	public static ValueAnimator animator(final View target, String field, Number from, Number to)
	{
		final Field paramsField;
		try
		{
			// The target must already have layout params. getField finds only public fields,
			// inherited ones included, and the lookup is done once on the params class the view
			// has now.
			paramsField = target.getLayoutParams().getClass().getField(field);
		}
		catch (NoSuchFieldException e)
		{
			throw new IllegalArgumentException("No layout field " + field, e);
		}

		ValueAnimator animator = ValueAnimator.ofObject(new LayoutParamsEvaluator(), from, to);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				ViewGroup.LayoutParams params = target.getLayoutParams();
				try
				{
					paramsField.setInt(params, ((Number) animation.getAnimatedValue()).intValue());
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
				// Reassigning the params object is what makes the view request a new layout.
				target.setLayoutParams(params);
			}
		});
		return animator;
	}

	@Override
	public Number evaluate(float fraction, Number startValue, Number endValue)
	{
		float start = startValue.floatValue();
		// Rounds to whole pixels: from 0 to 75 at fraction 0.5 gives 37.5, which rounds to 38.
		return Integer.valueOf(Math.round(start + fraction * (endValue.floatValue() - start)));
	}
}
