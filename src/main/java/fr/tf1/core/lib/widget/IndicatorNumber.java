/*
 * Shows a bold number centered in an inner layout with a drawable background, over a
 * GradientDrawable whose fill toggles between a checked and an unchecked color. buildView must run
 * before setChecked, because it creates the text view and installs the GradientDrawable that
 * setChecked casts getBackground() to.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.R;

/**
 * 
 * Build a number widget which has two color 
 * one for selected View and one deselected
 * 
 *
 */
public class IndicatorNumber extends RelativeLayout {

  private TextViewArial	t;
  private int           color;
  /**
   * Unchecked fill color. The two-argument buildView resets it to white.
   */
  private int           color2;
  
  public IndicatorNumber(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  public IndicatorNumber(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public IndicatorNumber(final Context context) {
    super(context);
  }
  
  public void buildView(final int number, final int color) {
    this.color = color;
    this.color2 = 0xffffffff;
    RelativeLayout rl = new RelativeLayout(getContext());

    final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    rl.setBackgroundResource(R.drawable.indic_back);
    addView(rl, param);
    
    // A new GradientDrawable replaces any existing background, so the cast to GradientDrawable
    // below and in setChecked succeeds.
    this.setBackgroundDrawable(new GradientDrawable());

    t = new TextViewArial(getContext());
    t.setText(number + "");
    t.setTextColor(0xff000000);
    t.setTypeface(Typeface.DEFAULT_BOLD);
    t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    t.setPadding(10, 0, 10, 0);
    
    final RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    param2.addRule(RelativeLayout.CENTER_IN_PARENT);
    
    rl.addView(t, param2);
    final GradientDrawable bgShape = (GradientDrawable) this.getBackground();
    bgShape.setColor(0xffffffff);
   
  }
  public void buildView(final int number, final int color,final int color2) {
	  // The delegate resets color2 to white, so the custom value has to be assigned after it, not
	  // before.
	  this.buildView(number,color);
	  this.color2=color2;
	  
  }

  /**
   * Change color from color when true to color2 when false
   * @param b
   */
  public void setChecked(final boolean b) {

    // Checked gives the main color with white text, and unchecked gives color2 with black text.
    // invalidate then redraws with the new fill.
    if (b) {
    	final GradientDrawable bgShape = (GradientDrawable) this.getBackground();
        bgShape.setColor(color);
    	t.setTextColor(0xffffffff);
    } else {
    	final GradientDrawable bgShape = (GradientDrawable) this.getBackground();
        bgShape.setColor(color2);
    	 t.setTextColor(0xff000000);
    }
    
    this.invalidate();
  }
}
