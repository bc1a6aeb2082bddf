/*
 * Widget that shows a caption next to a blinking red dot. buildView inflates red_dot_text_layout,
 * uppercases the text, takes the dot's background as an animation, and sets the check font on
 * every TextViewArial in the tree before adding it. startAnimate and stopAnimate act only after
 * buildView has run. The font is loaded lazily from an asset, once per instance.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.R;

public class CheckInAddsRecordWidget extends RelativeLayout{

	/**
	 * Null until buildView runs, which makes the start and stop methods do nothing before then.
	 */
	AnimationDrawable mAnimation = null;
	private Typeface mTypeface;
	
	public CheckInAddsRecordWidget(Context context) {
		super(context);	
	}
	
	public CheckInAddsRecordWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CheckInAddsRecordWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void buildView(String textToDisplay) {
		LayoutInflater  inflater = LayoutInflater.from(getContext());
		// Inflated against this parent to get layout params but not attached yet, because addView
		// adds it after the fonts are set.
		LinearLayout myLayout = (LinearLayout) inflater.inflate(R.layout.red_dot_text_layout, this, false);
		
		TextViewArial tw = (TextViewArial)myLayout.findViewById(R.id.red_dot_text);
		// Uppercasing uses the default locale, and textToDisplay must not be null.
		tw.setText(textToDisplay.toUpperCase());
		ImageView myRedDot = (ImageView)myLayout.findViewById(R.id.red_dot);
		myRedDot.setBackgroundResource(R.drawable.blinking_red_dot);
		// The cast requires blinking_red_dot to be an animation-list drawable.
		mAnimation = (AnimationDrawable) myRedDot.getBackground();
		applyFont(myLayout);
		// Each call adds another copy, and earlier copies are not removed.
		this.addView(myLayout);
	}
	
	public void startAnimate(){
		if(mAnimation!=null){
			mAnimation.start();
		}
	}
	
	public void stopAnimate(){
		if(mAnimation!=null){
			mAnimation.stop();
		}
	}
	
    /**
     * Loaded per instance, unlike the static faces in the button classes; falls back to the
     * platform default if the asset cannot be loaded.
     */
    public Typeface getTypeface() {
		if (mTypeface == null) {
			try {
				mTypeface = Typeface.createFromAsset(this.getContext().getAssets(),"fontcheck.ttf");
			} catch (Exception e) {
				mTypeface = Typeface.DEFAULT;
			}
		}
		return mTypeface;
	}
    
    /**
     * Walks the tree depth first; only TextViewArial leaves get the face, and other leaf views are
     * skipped.
     */
    public void applyFont(View view) {
    	
		try {
			if (view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					View child = viewGroup.getChildAt(i);
					applyFont(child);
				}
			} else if (view instanceof TextViewArial) {
				((TextViewArial) view).setTypeface(getTypeface());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
