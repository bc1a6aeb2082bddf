/*
 * A plain RelativeLayout whose only behavior is buildView, which sets a fixed drawable resource as
 * its background. It adds no children.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.R;

public class MiniBubbleWidget extends RelativeLayout {

  public MiniBubbleWidget(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  public MiniBubbleWidget(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public MiniBubbleWidget(final Context context) {
    super(context);
  }

  /**
   * Can be called more than once, since each call just replaces the background.
   */
  public void buildView() {
    setBackgroundResource(R.drawable.see_comment);
  }
}
