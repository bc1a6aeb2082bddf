/*
 * Renders text in one of two asset fonts, a regular and a bold one, chosen by a style word kept
 * per view. Each constructor settles that word, and the ones given XML attributes take it from
 * textStyle; then applyFontAvantGarde passes the font from getTypeface to setTypeface. Loaded
 * fonts sit in static fields, so every instance shares them and a font file is read again only
 * while its field is still null. The measure, gravity and text overrides retry with a plain-string
 * copy of the text when the platform throws IndexOutOfBoundsException.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView specifique avec cache pour stocker les différentes polices de
 * caracteres utilisees dans l'application
 */
public class TextViewAvantGarde extends TextView {

	/**
	 * Static caches shared by all instances, filled lazily by getTypeface.
	 */
	private static Typeface mTypeface;
	private static Typeface mTypefaceBold;
	/**
	 * Font picked for this view; setTypeface clears it so that getTypeface picks again.
	 */
	private Typeface mCurrentTypeFace;

	/**
	 * Holds "normal" or "bold" after a constructor with attributes; it stays null after the
	 * context-only constructor, and getTypeface then takes the regular font.
	 */
	private String typeface;

	/**
	 * Creates a new TextViewAvantGarde.
	 *
	 */
	public TextViewAvantGarde(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		typeface = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");
		// -666 is the value returned when the XML declares no inputType, so setInputType runs only
		// for a declared value.
		final int inputtype = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", -666);
		if (inputtype != -666) {
			setInputType(inputtype);
		}
		// Any textStyle value, whatever style it names, selects the bold font; only a missing
		// attribute gives "normal".
		if (typeface == null) {
			typeface = "normal";
		} else {
			typeface = "bold";
		}
		applyFontAvantGarde();
	}

	/**
	 * Creates a new TextViewAvantGarde.
	 *
	 * @param context The context
	 * @param attrs The attributes of the XML tag
	 */
	public TextViewAvantGarde(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		typeface = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");
		final int inputtype = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", -666);
		if (inputtype != -666) {
			setInputType(inputtype);
		}
		if (typeface == null) {
			typeface = "normal";
		} else {
			typeface = "bold";
		}
		applyFontAvantGarde();
	}

	/**
	 * Creates a new TextViewAvantGarde.
	 *
	 * @param context The context
	 */
	public TextViewAvantGarde(final Context context) {
		super(context);
		applyFontAvantGarde();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.TextView#setTypeface(android.graphics.Typeface)
	 */
	@Override
	public void setTypeface(final Typeface tf) {
		super.setTypeface(tf);

		// A default-bold font is swapped for the bold asset font: the style word changes and the
		// cached choice is dropped, so that getTypeface picks again; any other font is applied as
		// given.
		if (tf != null && (tf.equals(Typeface.DEFAULT_BOLD) || tf.equals(Typeface.BOLD))) {
			typeface = "bold";
			mCurrentTypeFace = null;
			applyFontAvantGarde();
		}
	}

	@Override
	public Typeface getTypeface() {
		// Once mCurrentTypeFace is set, later calls return it without looking at the shared
		// caches.
		if (mCurrentTypeFace == null) {
			if (typeface == "bold" && mTypefaceBold != null) {
				mCurrentTypeFace = mTypefaceBold;
				return mCurrentTypeFace;

			} else if (typeface != "bold" && mTypeface != null) {
				mCurrentTypeFace = mTypeface;
				return mCurrentTypeFace;

			} else

			{
				// The first use of a style reads its font file from the assets and stores it in
				// the shared cache.
				try {
					if (typeface == "bold") {
						mTypefaceBold = Typeface.createFromAsset(getContext().getAssets(), "avantgardebold.ttf");
						mCurrentTypeFace = mTypefaceBold;

					} else {
						mTypeface = Typeface.createFromAsset(this.getContext().getAssets(), "avantgarde.ttf");
						mCurrentTypeFace = mTypeface;
					}
				} catch (final Exception e) {
					mTypeface = Typeface.DEFAULT;
				}
			}

		}
		return mCurrentTypeFace;
	}

	public void applyFontAvantGarde() {
		// Exceptions from loading or applying the font are printed and the view keeps the font it
		// had.
		try {
			setTypeface(getTypeface());
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Some spanned text makes measuring throw IndexOutOfBoundsException; setting the text
		// again as a plain String drops the spans before measuring a second time.
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (final IndexOutOfBoundsException e) {
			setText(getText().toString());
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void setGravity(final int gravity) {
		try {
			super.setGravity(gravity);
		} catch (final IndexOutOfBoundsException e) {
			setText(getText().toString());
			super.setGravity(gravity);
		}
	}

	@Override
	public void setText(final CharSequence text, final BufferType type) {
		try {
			super.setText(text, type);
		} catch (final IndexOutOfBoundsException e) {
			// The String overload comes back into this method with the spans removed.
			setText(text.toString());
		}
	}

	@Override
	public void setInputType(final int type) {
		// Every input type given to this view, from XML or from code, also gets the no-suggestions
		// flag.
		super.setInputType(type | 0x00080000/* InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS */);
	}
}
