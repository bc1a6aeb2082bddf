/*
 * Builds a carousel from an inflated layout: one dot image per carousel picture, plus a MyGallery
 * set up with the same data. Selecting an item moves the focused dot, shows that item's overlay
 * views and hides the previous item's. Clicking the selected item opens its link. startDefilement
 * has no effect until buildview has run.
 */
package fr.tf1.core.lib.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.data.DataHomePage;
import fr.tf1.core.lib.data.basetype.PictureCarroussel;

import obrerex.lib.utils.ObrerexLog;

public class SlideShow extends LinearLayout {

  /**
   * Holds the selected gallery position plus one. onItemSelected compares against it, so the dots
   * are repainted only when it changes.
   */
  private int position;
  private LinearLayout rl;
  /**
   * Static, so the last selected item view is shared by every SlideShow. Its overlay is hidden on
   * the next selection.
   */
  protected static View old;
  
  public SlideShow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SlideShow(Context context) {
    super(context);
  }

  public void startDefilement() {
    if(rl!= null){
      MyGallery mg = (MyGallery) rl.findViewById(R.id.gallery);
      mg.startDefilement();
    }
  }

  public void buildview(final Context ctx, final DataHomePage data, double coefaffichage) {
	 this.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(ctx);
    rl = (LinearLayout) inflater.inflate(R.layout.slideshow, this, false);
    final LinearLayout content = (LinearLayout) rl.findViewById(R.id.content);
    // Writes the static count that every MyGallery reads, so building another SlideShow changes it
    // for all of them.
    MyGallery.NBIMAGES = data.getListCaroussel().size();
    ImageView dot;
    for (int i = 0; i < MyGallery.NBIMAGES; i++) {
      dot = new ImageView(ctx);
      // Dot ids run from 0 to NBIMAGES-1, so the loops below find each dot by its index with
      // findViewById.
      dot.setId(i);
      dot.setScaleType(ImageView.ScaleType.FIT_CENTER);
      dot.setImageResource(R.drawable.dot_normal);
      LayoutParams params = new LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      params.rightMargin = 5;
      params.leftMargin = 5;
      content.addView(dot, params);
    }
    final MyGallery mg = (MyGallery) rl.findViewById(R.id.gallery);
    mg.initiateAdapter(ctx, data, coefaffichage);
    mg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        // A tap on a neighbouring item only scrolls the gallery; only the centered item opens a
        // link. The virtual position is folded back with a modulo: with 5 pictures, position
        // 1073741821 maps to picture 1.
        if (position == mg.getSelectedItemPosition()) {
          try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((PictureCarroussel) data
                .getListCaroussel().get(
                    position % data.getListCaroussel().size())).getRenvoi())));
          } catch (ActivityNotFoundException e) {
            ObrerexLog.e("slideshowTablet", "activity not found : " + e);
          } catch (Exception e) {
            ObrerexLog.e("slideshowTablet", "exception slideshow : " + e);
          }
        }

      }
    });
    mg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View v, int positionselect,
          long id) {
        // The focused dot is (realposition - 1) % NBIMAGES, which equals positionselect %
        // NBIMAGES. For example, position 1073741822 with 5 pictures focuses dot 2.
        int realposition=positionselect+1;
        if (position != realposition) {
          position = realposition;
          ImageView iv;
          for (int i = 0; i < MyGallery.NBIMAGES; i++) {
            iv = (ImageView) content.findViewById(i);
            iv.setImageResource(R.drawable.dot_normal);
            if (i == (position - 1) % MyGallery.NBIMAGES) {
              iv = (ImageView) content.findViewById(i);
              iv.setImageResource(R.drawable.dot_focused);
            }
          }
        }
        // Every item view is expected to hold relativeLayout1 and textbutton. Only the selected
        // item shows them.
        if(old!=null){
          old.findViewById(R.id.relativeLayout1).setVisibility(View.INVISIBLE);
          old.findViewById(R.id.textbutton).setVisibility(View.INVISIBLE);
        }
        v.findViewById(R.id.relativeLayout1).setVisibility(View.VISIBLE);
        v.findViewById(R.id.textbutton).setVisibility(View.VISIBLE);
        old = v;
        CircularAdapter.positionselected=realposition-1;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    this.addView(rl);

    ImageView iv;
    // Initial state before any selection: the first dot is focused.
    position = 0;
    for (int i = 0; i < MyGallery.NBIMAGES; i++) {
      iv = (ImageView) content.findViewById(i);
      iv.setImageResource(R.drawable.dot_normal);
      if (i == position % MyGallery.NBIMAGES) {
        iv = (ImageView) content.findViewById(i);
        iv.setImageResource(R.drawable.dot_focused);
      }
    }
  }
}
