/*
 * A WebView subclass whose constructors only forward to the platform ones; it returns itself as
 * its own layout and never holds a custom view, so hiding one does nothing.
 */
package fr.tf1.core.lib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class HTML5WebView extends WebView {
	
	static final String LOGTAG = "HTML5WebView";
	public HTML5WebView(Context context) {
        super(context);
    }
	
	public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	public View getLayout() {
        return (this);
    }
	
	/**
	 * Always false, so callers that check for a custom view before hiding it never take that
	 * branch.
	 */
	public boolean inCustomView() {
        return false;
    }
	
	public void hideCustomView() {
    }
}
