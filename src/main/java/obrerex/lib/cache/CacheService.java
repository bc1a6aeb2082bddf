/*
 * Serves decoded bitmaps through three shared structures, all handed to a ThreadTask worker: a
 * weak-keyed memory map, a list of ids that failed and a list of ids waiting to download. A lookup
 * returns null for failed ids and returns the bitmap on a memory hit. On a miss it returns null at
 * once while a new thread decodes the cached file from urlcachedirectory or, if there is no file,
 * queues the id on the worker. After a successful load the id's Handler receives message 0, so the
 * caller can look the id up again.
 */
package obrerex.lib.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import obrerex.lib.utils.ObrerexLog;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CacheService {

    private ThreadTask threadtask;

    /**
     * Keys are weak: an entry can vanish once the stored ImageId instance is no longer strongly
     * reachable. Lookups match by url, since ImageId equality uses only the url.
     */
    private static WeakHashMap<ImageId, Bitmap> cache;

    /**
     * decodePicture returns null for ids in this list until cleantasks empties it.
     */
    private static List<ImageId> broken;

    private static List<ImageId> todownload;

    public static String urlcachedirectory;

    public CacheService() {

        broken = new ArrayList<ImageId>();

        todownload = new ArrayList<ImageId>();

        cache = new WeakHashMap<ImageId, Bitmap>(16, 0.75f);

        threadtask = new ThreadTask(todownload, broken, cache);

    }

    public synchronized void start() {

        threadtask.start();

    }

    public synchronized void stop() {

        threadtask.stop();

    }

    public synchronized Bitmap decodePicture(ImageId limage) {

        Bitmap bmp;

        if (limage == null) {

            ObrerexLog.e("ControlError", "ImageId null decodepicture");

            return null;

        }

        if (broken.contains(limage)) return null;

        synchronized (cache) {

            bmp = cache.get(limage);

        }

        if (bmp == null) getFileDisk(limage, true);

        else

            return bmp;

        return null;

    }

    public synchronized Bitmap decodePicture(ImageId limage, boolean decode) {

        Bitmap bmp;

        if (limage == null) {

            ObrerexLog.e("ControlError", "ImageId null decodepicture");

            return null;

        }

        if (broken.contains(limage)) return null;

        synchronized (cache) {

            bmp = cache.get(limage);

        }

        if (bmp == null) getFileDisk(limage, decode);

        else

            return bmp;

        return null;

    }

    /**
     * Starts a new thread on each call and returns at once. A missing file leads to a download
     * only when decode is true.
     */
    public void getFileDisk(ImageId image, final boolean decode) {

        if (image == null) {

            ObrerexLog.e("ControlError", "ImageId null getfiledisk");

            return ;

        }

        final ImageId finalimage = image;

        Thread testtask = new Thread() {

            @Override
            public void run() {

                File directorycache = new File(CacheService.urlcachedirectory);

                directorycache.mkdirs();

                // The file name is the url encoded with URLEncoder, so each slash becomes %2F and
                // the whole url becomes one flat name.
                File file = new File(directorycache, URLEncoder.encode(finalimage.getUrl()));

                // A directory with that name ends the load without queuing a download.
                if (file.exists() && !file.isFile()) return;

                if (file.exists() && file.isFile()) {

                    Bitmap bmp = null;

                    // Each OutOfMemoryError brings a stronger cleanup before one more try: first a
                    // GC, then clearing the memory cache and pending lists plus a GC. After the
                    // third failure bmp stays null.
                    try {

                        bmp = BitmapFactory.decodeFile(CacheService.urlcachedirectory + "/" + URLEncoder.encode(finalimage.getUrl()));

                    } catch (OutOfMemoryError e) {

                        System.gc();

                        try {

                            bmp = BitmapFactory.decodeFile(CacheService.urlcachedirectory + "/" + URLEncoder.encode(finalimage.getUrl()));

                        } catch (OutOfMemoryError e2) {

                            clearMemoryCache();

                            System.gc();

                            try {

                                bmp = BitmapFactory.decodeFile(CacheService.urlcachedirectory + "/" + URLEncoder.encode(finalimage.getUrl()));

                            } catch (OutOfMemoryError e3) {

                                bmp = null;

                            }

                        }

                    }

                    if (bmp != null) {

                        synchronized (cache) {

                            cache.put(finalimage, bmp);

                        }

                        finalimage.getHandler().sendEmptyMessage(0);

                    }

                    // The file is reported even when decoding failed, which moves it to the most
                    // recently used end of the persistent cache list.
                    GestionCachePersistant.getImg(new PairCache(URLEncoder.encode(finalimage.getUrl()), file.length()));

                } else if (decode) threadtask.addTask(finalimage);

            }

        };

        testtask.start();

    }

    /**
     * Also empties the pending and broken lists, so ids that failed earlier will be tried again.
     */
    public void clearMemoryCache() {

        cleantasks();

        cache.clear();

        System.gc();

    }

    /**
     * Deletes the folder and everything in it; it stops and returns false at the first entry that
     * cannot be deleted.
     */
    public boolean clearPersistantCache() {

        File dir = new File(urlcachedirectory);

        return deleteDir(dir);

    }

    public void cleantasks() {

        synchronized (todownload) {

            todownload.clear();

            broken.clear();

        }

    }

    private boolean deleteDir(File dir) {

        if (dir == null) {

            ObrerexLog.e("ControlError", "File null deletedir");

            return false;

        }

        if (dir.isDirectory()) {

            String[] children = dir.list();

            for (int i = 0; i < children.length; i++) {

                boolean success = deleteDir(new File(dir, children[i]));

                if (!success) return false;

            }

        }

        return dir.delete();

    }

}
