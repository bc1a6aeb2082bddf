/*
 * Tracks the files in the image cache folder in a static list ordered from least to most recently
 * used, with a running byte total in compteur. getImg moves an entry to the recent end. addImg
 * appends a new file and, once the total passes MAX_SIZE, deletes files from the old end until
 * more than 5 MiB is freed, then deletes any file in the folder that is no longer listed.
 */
package obrerex.lib.cache;

import obrerex.lib.utils.ObrerexLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class GestionCachePersistant {

    public static final long MAX_SIZE = 10*1024*1024;

    public static ArrayList<PairCache> limg = new ArrayList<PairCache>();

    public static long compteur = 0;

    public static void addImg(PairCache pair) {

        if (pair == null) {

            ObrerexLog.e("ControlError", "PairCache null addImg");

            return ;

        }

        limg.add(pair);

        compteur += pair.getSize();

        if (compteur > MAX_SIZE) {

            long toremove = 5*1024*1024;

            PairCache p;

            File f;

            Iterator<PairCache> it = limg.iterator();

            int cpt = 0;

            while (it.hasNext()) {

                p = it.next();

                f = new File(CacheService.urlcachedirectory + "/" + p.getUrl());

                // For example, oldest files of 3 MiB and 3 MiB are both deleted, which leaves
                // toremove at -1 MiB.
                toremove -= f.length();

                f.delete();

                cpt++;

                if (toremove < 0) break;

            }

            int i;

            for (i = 0; i < cpt; i++) {

                limg.remove(0);

            }

            // Subtracts the bytes freed: 5 MiB minus -1 MiB gives 6 MiB in the example above.
            compteur -= 5*1024*1024 - toremove;

            File dir = new File(CacheService.urlcachedirectory);

            String[] children = dir.list();

            for (i = 0; i < children.length; i++) {

                if (limg.indexOf(new PairCache(children[i], 0)) == -1) {

                    new File(dir, children[i]).delete();

                }

            }

        }

    }

    public static void getImg(PairCache pair) {

        if (pair == null) {

            ObrerexLog.e("ControlError", "PairCache null getImg");

            return ;

        }

        int index;

        try {

            index = limg.indexOf(pair);

            if (index != -1) {

                limg.remove(index);

                limg.add(pair);

            } else {

                limg.add(pair);

            }

        } catch (Exception e) {}

    }

}
