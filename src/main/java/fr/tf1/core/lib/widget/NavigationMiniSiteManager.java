/*
 * Keeps static references to one current activity and to a list of added ones, so that
 * finishActivity can close them all at once and then drop them.
 */
package fr.tf1.core.lib.widget;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

public class NavigationMiniSiteManager {

  private static Activity        act     = null;
  private static ArrayList<Activity> actlist = new ArrayList<Activity>();

  public static void setActivity(final Activity a) {
    act = a;
  }

  public static void addActivity(final Activity a) {
    actlist.add(a);
  }

  public static void finishActivity() {
    if (act != null) {
      act.finish();
      act = null;
    }
    // An activity added twice is finished twice.
    if(actlist.size()>0){
      Iterator<Activity> it= actlist.iterator();
      
      while (it.hasNext()) {
        Activity a = it.next();
        a.finish();
      }
      actlist.clear();
    }
  }
}
