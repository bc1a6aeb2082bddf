/*
 * Button that draws its text with fonts loaded from the app's assets: a regular face and a bold
 * face, each cached in a static field and shared by every instance. Each constructor decides
 * whether the button is bold, then calls applyFontArial, which passes the result of getTypeface
 * back into setTypeface. getTypeface picks a face for this instance and remembers it, loading both
 * asset fonts together the first time it needs them. A later setTypeface call with the platform
 * bold face switches the instance to bold and applies the fonts again.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonArial extends Button {
	/**
	 * Shared regular face, set to Typeface.DEFAULT if loading the assets throws.
	 */
	private static Typeface mTypeface;
	/**
	 * Face last chosen for this instance; null means getTypeface must choose again.
	 */
	private Typeface mCurrentTypeFace;
	
	private static Typeface mTypefaceBold;
	private String typeface;

	public ButtonArial(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
    	// Only whether android:textStyle is present matters: any value, such as "italic", selects
    	// bold, and no value selects normal.
    	typeface = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");
    	if(typeface == null) { typeface = "normal"; }
    	else { typeface = "bold";  }
    	
		this.applyFontArial();
	}

	public ButtonArial(Context context, AttributeSet attrs) {
		super(context, attrs);
		
    	typeface = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");
    	if(typeface == null) { typeface = "normal"; }
    	else { typeface = "bold";  }
    	
		this.applyFontArial();
	}

	/**
	 * Without attributes the style field stays null, so getTypeface takes the regular face.
	 */
	public ButtonArial(Context context) {
		super(context);

		this.applyFontArial();
	}
	
	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(tf);
	
		// Clearing the remembered face before applying again makes getTypeface return the custom
		// bold face instead of the platform one.
		if(tf.equals(Typeface.DEFAULT_BOLD) || tf.equals(Typeface.BOLD)){
			 this.typeface = "bold";
			 this.mCurrentTypeFace = null;
			 this.applyFontArial();
		}
		
	}
	
	@Override
	public Typeface getTypeface() {
		
		if (mCurrentTypeFace == null) {		
			// Faces already loaded by any instance are reused before the assets are read.
			if (this.typeface == "bold" && mTypefaceBold != null) {
				mCurrentTypeFace = mTypefaceBold;
				return mCurrentTypeFace;
			}
			else if (this.typeface != "bold" && mTypeface != null) {
				mCurrentTypeFace = mTypeface;
				return mCurrentTypeFace;
			}
			
			try {
				mTypeface = Typeface.createFromAsset(getContext().getAssets(),"fontdefault.ttf");
				mTypefaceBold = Typeface.createFromAsset(getContext().getAssets(),"arialbd.ttf");

				if(this.typeface == "bold"){
					mCurrentTypeFace = mTypefaceBold;
				}
				else{
					mCurrentTypeFace = mTypeface;
				}
			} catch (Exception e) {
				mTypeface = Typeface.DEFAULT;
			}
		}
		return mCurrentTypeFace;
	}

	public void applyFontArial() {
		try {
			// Any exception, including one from setTypeface receiving a null face, is caught and
			// printed, so font problems do not propagate out of the constructors.
			setTypeface(getTypeface());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
