/*
 * Button that draws its text in a regular or bold face loaded from asset fonts, with both faces
 * cached in static fields shared by all instances. The constructors read whether a text style is
 * set and then call applyFontAvantGarde, which feeds getTypeface's choice into setTypeface.
 * getTypeface remembers the chosen face per instance and loads the two assets together on first
 * need. Passing the platform bold face to setTypeface later switches the button to the custom bold
 * face.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonAvantGarde extends Button{
	
	/**
	 * Shared faces, loaded once for the process by whichever instance first needs them.
	 */
	private static Typeface mTypeface;
	private static Typeface mTypefaceBold;

	private String 	typeface;
	/**
	 * Per-instance choice; null forces getTypeface to choose again on its next call.
	 */
	private Typeface mCurrentTypeFace;

	public ButtonAvantGarde(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
    	// Any android:textStyle value present, whatever it is, makes the button bold; no value
    	// makes it normal.
    	typeface = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");
    	if(typeface == null) { typeface = "normal"; }
    	else { typeface = "bold";  }
    	
		this.applyFontAvantGarde();		
		
	}

	public ButtonAvantGarde(Context context, AttributeSet attrs) {
		super(context, attrs);
		
    	typeface = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");
    	if(typeface == null) { typeface = "normal"; }
    	else { typeface = "bold";  }
    	
		this.applyFontAvantGarde();
	}

	public ButtonAvantGarde(Context context) {
		super(context);

		this.applyFontAvantGarde();
	}
	
	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(tf);
		
		// A null face still reaches the base class but stops here, so a null result from
		// getTypeface passes through applyFontAvantGarde without an exception.
		if(tf == null) {
			return;
		}
	
		// Resetting the cached choice makes the next getTypeface return the custom bold asset
		// instead of the platform bold face.
		if(tf.equals(Typeface.DEFAULT_BOLD) || tf.equals(Typeface.BOLD)){
			 this.typeface = "bold";
			 this.mCurrentTypeFace = null;
			 this.applyFontAvantGarde();
		}
	}
	
	@Override
	public Typeface getTypeface() {
		
		if (mCurrentTypeFace == null) {			
			// Shared faces loaded earlier by any instance are used without reading the assets
			// again.
			if (this.typeface == "bold" && mTypefaceBold != null) {
				mCurrentTypeFace = mTypefaceBold;
				return mCurrentTypeFace;
			}
			else if (this.typeface != "bold" && mTypeface != null) {
				mCurrentTypeFace = mTypeface;
				return mCurrentTypeFace;
			}
			
			try {
				mTypeface = Typeface.createFromAsset(getContext().getAssets(),"avantgarde.ttf");
				mTypefaceBold = Typeface.createFromAsset(getContext().getAssets(),"avantgardebold.ttf");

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

	public void applyFontAvantGarde() {
		try {
			setTypeface(getTypeface());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
