/*
 * Builds a horizontal row from one inflated layout that has three slots. The first two slots show
 * the first two applications in the list, and the third opens the activity's application page. A
 * slot with no matching entry is made invisible. When the data or its list is null, no slot is
 * filled or hidden. Tapping a filled slot first tries the application's scheme URI, falls back to
 * its store URI, then sends a tag through the hosting NavigationActivity.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import fr.tf1.core.lib.NavigationActivity;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.datamodel.Application;
import fr.tf1.core.lib.datamodel.Applications;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

public class MenuApplicationsWidget extends LinearLayout {

  public MenuApplicationsWidget(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  public MenuApplicationsWidget(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public MenuApplicationsWidget(final Context context) {
    super(context);
  }

  public void buildView(final Applications dataApp, final int colsMax, final NavigationActivity act) {
    this.setOrientation(LinearLayout.HORIZONTAL);
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    final View viewProgram = inflater.inflate(R.layout.item_menu_program, null);
    // With null data the inflated layout is still added, with all three slots left as inflated.
    if (dataApp != null && dataApp.getApplications() != null) {
      if (dataApp.getApplications().size() >= 1) {
        buildItem(viewProgram.findViewById(R.id.mainView1), 
            (ImageViewSync) viewProgram.findViewById(R.id.imageViewSync1),
            (TextViewArial) viewProgram.findViewById(R.id.apptitle1),
            (Application) dataApp.getApplications().get(0));
      } else {
        viewProgram.findViewById(R.id.mainView1).setVisibility(View.INVISIBLE);
      }
      if (dataApp.getApplications().size() >= 2) {
        buildItem(viewProgram.findViewById(R.id.mainView2), 
        (ImageViewSync) viewProgram.findViewById(R.id.imageViewSync2),
        (TextViewArial) viewProgram.findViewById(R.id.apptitle2),
        (Application) dataApp.getApplications().get(1));
      } else {
        viewProgram.findViewById(R.id.mainView2).setVisibility(View.INVISIBLE);
      }
      // The third slot gets no application data, only a click handler. With fewer than three
      // entries, for example two, it is hidden.
      if (dataApp.getApplications().size() >= 3) {
        viewProgram.findViewById(R.id.mainView3).setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(final View v) {
            act.launchAppPage();
          }
        });
      } else {
        viewProgram.findViewById(R.id.mainView3).setVisibility(View.INVISIBLE);
      }
    }
    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    addView(viewProgram, params);
  }

  /**
   * Fills one slot: starts the thumbnail load, renders the title from HTML markup and sets the
   * slot's click handler.
   */
  public void buildItem(final View mainView, ImageViewSync img, final TextViewArial title, final Application itemProgram) {
    
    img.setImageId(new ImageId(itemProgram.getThumbnail(), 100, true, null, 0.5, 0.5), true, R.drawable.tf1default);
    title.setText(Html.fromHtml(itemProgram.getTitle()));
    mainView.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(final View v) {
        // The outer catch takes a failed store launch and any failure in the tag step, including
        // the cast of the context to NavigationActivity. When both launches fail, the tag is never
        // sent.
        try {
          try {// tentative de lancement par scheme
            getContext().startActivity(
              new Intent(Intent.ACTION_VIEW, Uri.parse(itemProgram.getScheme())));
          } catch (Exception e) {// tentative lancement par store
            getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(itemProgram.getStore())));
          }
          ((NavigationActivity) getContext()).sendXitiTag(getContext().getString(R.string.TagJeuxDetail).replace("--TITLE--", itemProgram.getTitle().trim()));
        } catch (Exception e) {
          e.printStackTrace();
          Log.e("error", "not application found" + itemProgram.getStore());
        }
      }
    });
  }
}
