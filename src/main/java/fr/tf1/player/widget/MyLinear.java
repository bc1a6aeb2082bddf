/*
 * A LinearLayout that never passes on a height spec smaller than a minimum taken from a dimension
 * resource. A smaller spec is raised to that minimum, and its mode is kept.
 */
package fr.tf1.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fr.tf1.player.R;

public class MyLinear extends LinearLayout {

	private float sizemini;

	public MyLinear(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		build();
	}

	public MyLinear(Context context, AttributeSet attrs) {
		super(context, attrs);
		build();
	}

	public MyLinear(Context context) {
		super(context);
		build();
	}

	private void build() {
		// The minimum is read in every constructor, so it is set before the first measure.
		sizemini = this.getResources().getDimension(R.dimen.size_min_tvgrid);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int h = MeasureSpec.getSize(heightMeasureSpec);
		// Example: with a minimum of 120.5 and a spec size of 100, the new spec size is 120
		// because the cast truncates. A spec of size 0 is raised as well, whatever its mode.
		if (h < sizemini) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)sizemini, MeasureSpec.getMode(heightMeasureSpec));
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
