/*
 * A bold, white, 18sp text link for a Showcase, styled entirely in code. Its text is the
 * showcase's title, and its click listener is supplied by the caller. Every constructor runs
 * initialize; all of them except the Showcase one pass nulls, which leaves the text null and the
 * view without a click listener. setActiveLink marks the current link by dimming the others to
 * half opacity.
 */
package fr.tf1.player.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fr.tf1.core.lib.datamodel.Showcase;
import fr.tf1.core.lib.widget.TextViewArial;

public class ShowcaseLink extends TextViewArial {

    /**
     * Kept so a click handler can find out which showcase the clicked link stands for.
     */
    Showcase mShowcase;

    protected void initialize(Showcase pShowcase, View.OnClickListener pOnClickListener) {
        mShowcase = pShowcase;
        setTextColor(getResources().getColor(android.R.color.white));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setTypeface(Typeface.DEFAULT_BOLD);
        setText(formatShowCaseLabel(mShowcase));
        setOnClickListener(pOnClickListener);
        // A weight of 1 makes links share the width of a horizontal LinearLayout evenly. Both the
        // params and the text gravity push the label to the bottom centre.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Example: 8dp on a screen with density 2.0 gives 16 px of padding above and below.
        int paddingValuePixels = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8,
            getContext().getResources().getDisplayMetrics());
        setPadding(0, paddingValuePixels, 0, paddingValuePixels);
    }

    public ShowcaseLink(Context context, Showcase pShowcase, View.OnClickListener pOnClickListener) {
        super(context);
        initialize(pShowcase, pOnClickListener);
    }

    public ShowcaseLink(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(null, null);
    }

    public ShowcaseLink(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(null, null);
    }

    public ShowcaseLink(Context context) {
        super(context);
        initialize(null, null);
    }

    /**
     * Returns null for a null showcase, so the view then shows no text.
     */
    public static String formatShowCaseLabel(Showcase pShowcase) {
        return pShowcase != null ? pShowcase.getTitle() : null;
    }

    public Showcase getShowcase() {
        return mShowcase;
    }

    /**
     * Inactive links are drawn at half opacity, active ones fully opaque.
     */
    public void setActiveLink(boolean pActive) {
        setAlpha(pActive ? 1.0f : 0.5f);
    }
}
