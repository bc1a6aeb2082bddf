/*
 * A TextView that replaces its typeface with fonts loaded from the app's assets. One normal and
 * one bold Typeface are kept in static fields shared by every instance. Each constructor ends in
 * applyFontArial, which sets the font that getTypeface resolves for the instance's style. Text,
 * gravity and measuring catch IndexOutOfBoundsException and retry with plain text, and every input
 * type gets the no-suggestions flag.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView specialized for Applying Font
 * 
 *
 */
public class TextViewArial extends TextView {

  private static Typeface mTypeface;
  private static Typeface mTypefaceBold;
  private String typeface;
  /**
   * Per-instance cache of the resolved font. It is cleared when the style switches to bold.
   */
  private Typeface mCurrentTypeFace;

  public TextViewArial(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    
    // Any textStyle value at all, not only bold, selects the bold font. If the attribute is
    // absent, the normal font is used.
    this.typeface = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");  
    // -666 marks an absent inputType attribute, so only a declared value is applied.
    int inputtype = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", -666);
    if (inputtype != -666)
      setInputType(inputtype);
    
    if (this.typeface == null)
      this.typeface = "normal";
    else 
      this.typeface = "bold";
    
    applyFontArial();
  }

  public TextViewArial(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    
    this.typeface = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");  
    int inputtype = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", -666);
    if (inputtype != -666)
      setInputType(inputtype);

    if (this.typeface == null)
      this.typeface = "normal";
    else 
      this.typeface = "bold";
    applyFontArial();
  }

  public TextViewArial(final Context context) {
    super(context);
    applyFontArial();
  }
  
  public void setTypeface(final Typeface tf) {
    super.setTypeface(tf);
    // Switching to bold loads the asset bold font. The nested setTypeface call receives that asset
    // font rather than DEFAULT_BOLD, so the nesting stops there.
    if (tf != null && (tf.equals(Typeface.DEFAULT_BOLD) || tf.equals(Typeface.BOLD) )) {
      typeface = "bold";
      mCurrentTypeFace = null;
      applyFontArial();
    }
  }

  public Typeface getTypeface() {
    if (mCurrentTypeFace == null) {
      if (typeface == "bold" && mTypefaceBold != null) {
        mCurrentTypeFace = mTypefaceBold;
      } else if (typeface != "bold" && mTypeface != null) {
        mCurrentTypeFace = mTypeface;
      } else {
        // Both fonts load together on the first cache miss. If loading throws, mTypeface becomes
        // DEFAULT and this call returns null. After that, normal-style calls get DEFAULT, while
        // bold calls retry the load.
        try{
        mTypeface = Typeface.createFromAsset(getContext().getAssets(), "fontdefault.ttf");
        mTypefaceBold = Typeface.createFromAsset(getContext().getAssets(), "arialbd.ttf");

        if (typeface == "bold") {
          mCurrentTypeFace = mTypefaceBold;
        } else
          mCurrentTypeFace = mTypeface;
        }
          catch (Exception e) {
           mTypeface= Typeface.DEFAULT;
          }
      }
    }
    return mCurrentTypeFace;
  }

  /**
   * Applies the bold or normal font matching the current style
   */
  public void applyFontArial() {
    try{
      setTypeface(this.getTypeface());
      
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }
  

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }catch (IndexOutOfBoundsException e) {
      // Retrying with a String drops any spans from the current text.
      setText(this.getText().toString());
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
   
  @Override
  public void setGravity(int gravity) {
      try {
          super.setGravity(gravity);
      } catch (IndexOutOfBoundsException e) {
          setText(this.getText().toString());
          super.setGravity(gravity);
      }
  }
  
  @Override
  public void setText(CharSequence text, BufferType type) {
      try {
          super.setText(text, type);
      } catch (IndexOutOfBoundsException e) {
    	  // The plain-string retry passes through this override again.
    	  setText(text.toString());
      }
  }

  @Override
  public void setInputType(int type) {
    // The no-suggestions flag is added to every requested type, including types set from XML in
    // the constructors.
    super.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS| type);
  }
}
