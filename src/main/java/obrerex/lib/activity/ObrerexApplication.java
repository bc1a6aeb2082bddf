/*
 * Prepares process-wide state when the process starts. It points CacheService at an images folder
 * and Constant at a text folder under external storage, starts the shared CacheService, deletes
 * half the cached image files, resets GPS and configures the ImageLoader singleton. The static
 * cacheservice set here is used by the low-memory and terminate callbacks and by
 * ObrerexListActivity, so they all rely on onApplicationProcessCreate having run first.
 */
package obrerex.lib.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.evriza.capptain.android.sdk.CapptainApplication;

import obrerex.lib.R;
import obrerex.lib.cache.CacheService;
import obrerex.lib.core.Constant;
import obrerex.lib.utils.ObrerexLog;

import java.io.File;
import java.util.Stack;

public class ObrerexApplication extends CapptainApplication {

    protected static String urlcachepicture;

    private static final String TAG = "ObrerexApplication";

    protected static boolean GPS;

    public static CacheService cacheservice;

    @SuppressWarnings("deprecation")
    @Override
    protected void onApplicationProcessCreate() {

        super.onApplicationProcessCreate();

        // 1. Init of cache directory

        File rootsdcard = Environment.getExternalStorageDirectory();
        // The folder is a dot-prefixed directory named after the app_name string, for example
        // <root>/.<app_name>/images, with a text folder beside it for Constant.
        File directorycache = new File(rootsdcard + "/." + getString(R.string.app_name) + "/images");

        // CacheService and ImageId build every cache file path from this static, so it has to be
        // set before any image lookup or save.
        CacheService.urlcachedirectory = directorycache.getAbsolutePath();

        Constant.directoryCacheText = rootsdcard + "/." + getString(R.string.app_name) + "/text";

        cacheservice = new CacheService();

        cacheservice.start();

        ObrerexLog.e(TAG, "urlcache : " + CacheService.urlcachedirectory);

        File dir = new File(CacheService.urlcachedirectory);

        try {

            // If the folder does not exist yet, listFiles inside dirSize returns null, and the
            // resulting exception skips the trim below.
            dirSize(dir);

            // list() gives no guaranteed order, so which files are deleted depends on the file
            // system; with 7 files, 7 / 2 = 3 are deleted.
            String[] children = dir.list();

            // Drop the first half of the cached files
            for (int i = 0; i < (children.length / 2); i++) {

                new File(dir, children[i]).delete();

            }

        } catch (Exception e) {

            ObrerexLog.e(TAG, "exception trigerred when clear cahce : " + e);

        }

        // 2. initi GPS default value

        GPS = false;

        // 3. init of ImageLoader

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // getMemoryClass is the per-app heap limit in megabytes, and the division happens first,
        // so 66 MB gives 66 / 4 = 16 and a 16 MiB memory cache.
        int memoryClass = activityManager.getMemoryClass();

        int memCacheSize = (memoryClass / 4) * 1024 * 1024;

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())

        .memoryCacheSize(memCacheSize)

        .denyCacheImageMultipleSizesInMemory().threadPriority(Thread.MIN_PRIORITY)

        .defaultDisplayImageOptions

        (defaultOptions)

        .build();

        ImageLoader.getInstance().init(config);

    }

    /**
     * cacheservice is a static set at process creation; if it is still null, the exception is caught and
     * only a GC is requested.
     */
    @Override
    protected void onApplicationProcessLowMemory() {

        super.onApplicationProcessLowMemory();

        try {

            cacheservice.clearMemoryCache();

            System.gc();

        } catch (Exception e) {

            try {

                System.gc();

            } catch (Exception e2) {}

        }

    }

    @Override
    protected void onApplicationProcessTerminate() {

        super.onApplicationProcessTerminate();

        cacheservice.stop();

    }

    /**
     * Returns true only when an active network exists and reports connected. A null context, no
     * active network (the call then throws) or any other exception gives false.
     */
    public static boolean isOnline(Context ctx) {

        if (ctx == null) {

            ObrerexLog.e("ControlError", "context null isOnline");

            return false;

        }

        try {

            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

            return cm.getActiveNetworkInfo().isConnected();

        } catch (Exception e) {

            return false;

        }

    }

    /**
     * Walks the tree with an explicit stack instead of recursion: directories are pushed and
     * visited later, and each file adds its length to the total.
     */
    private static long dirSize(File dir) {

        long result = 0;

        Stack<File> dirlist = new Stack<File>();

        dirlist.clear();

        dirlist.push(dir);

        while (!dirlist.isEmpty()) {

            File dirCurrent = dirlist.pop();

            File[] fileList = dirCurrent.listFiles();

            for (int i = 0; i < fileList.length; i++) {

                if (fileList[i].isDirectory()) dirlist.push(fileList[i]);

                else

                result += fileList[i].length();

            }

        }

        return result;

    }

}
