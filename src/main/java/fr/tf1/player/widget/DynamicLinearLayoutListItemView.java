/*
 * A LinearLayout that can force its size to a fixed aspect ratio read from XML attributes. With
 * the width fixed, the height becomes width divided by the ratio; with the height fixed, the width
 * becomes height times the ratio. A ratio of 0, also the default, leaves measuring to
 * LinearLayout.
 */
package fr.tf1.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fr.tf1.player.R;

public class DynamicLinearLayoutListItemView extends LinearLayout {


    /**
     * Values of the second styleable attribute that choose which side is kept from the parent's
     * spec.
     */
    public static final int FIXED_WIDTH = 0;
    @SuppressWarnings("unused")
	public static final int FIXED_HEIGHT = 1;

    float mRatio;
    int mFixed;

    /**
     * Reads no attributes, so the ratio stays 0 and the layout measures as a plain LinearLayout.
     */
    public DynamicLinearLayoutListItemView(Context pContext) {
        super(pContext);
    }

    public DynamicLinearLayoutListItemView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        initRatio(pContext, pAttrs);
    }

    public DynamicLinearLayoutListItemView(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
        initRatio(pContext, pAttrs);
    }

    private void initRatio(Context pContext, AttributeSet pAttrs) {
        // Attributes are read by position: index 0 is the ratio and index 1 is the fixed side.
        TypedArray a = pContext.obtainStyledAttributes(pAttrs, R.styleable.DynamicListItemRelativeLayout);
        mRatio = a.getFloat(0, 0.0f);
        mFixed = a.getInt(1, FIXED_WIDTH);
        a.recycle();
    }

    @Override
    protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
        if (mRatio == 0.0F) {
            super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
        } else {
            int originalWidth = MeasureSpec.getSize(pWidthMeasureSpec);
            int originalHeight = MeasureSpec.getSize(pHeightMeasureSpec);
            int width = originalWidth;
            int height = originalHeight;
            if (mFixed == FIXED_WIDTH) {
                // Example: a width of 320 with a ratio of 1.6 gives a height of 200; the cast
                // truncates, and abs keeps a negative ratio from giving a negative size.
                height = Math.abs((int)(width / mRatio));
            } else if (mFixed == FIXED_HEIGHT) {
                // Example: a height of 200 with a ratio of 1.5 gives a width of 300. Any other
                // mFixed value keeps both sizes from the specs.
                width = Math.abs((int)(height * mRatio));
            }
            // Both sizes are passed as EXACTLY, which drops the parent's original modes.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    width,
                    MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(
                    height,
                    MeasureSpec.EXACTLY));
        }
    }

}
