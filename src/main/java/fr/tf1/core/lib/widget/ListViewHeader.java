/*
 * A plain ListView subclass that adds only the three standard constructors, so layouts can declare
 * it under its own name.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the home page, which carries the carousel as its header view.
 */
public class ListViewHeader extends ListView {

	public ListViewHeader(Context context) {
		super(context);
	}

	public ListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
