/*
 * Describes one image request: its url, a target size, whether the decoded bitmap is written to
 * disk, a Handler notified when it is ready, a priority, a bandwith share and a free tag. The
 * constructor and setters log bad inputs and replace them: an empty string for a null url, 1024
 * for a size of zero or less, 0.5 for a priority or bandwith outside (0, 1], and a new Handler for
 * null. Ordering compares bandwith only.
 */
package obrerex.lib.cache;

import android.graphics.Bitmap;
import android.os.Handler;

import obrerex.lib.utils.ObrerexLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;

public class ImageId implements Comparable<ImageId> {

    /**
     * Target pixel length for the longer side; ImageDecoder samples and resizes the bitmap to it.
     */
    private int size;

    private String url;

    private boolean persistent;

    private Handler handler;

    private double priority;

    private Object tag;

    private double bandwith;

    public ImageId(String url, int size, boolean persistent, Handler handler, double prio, double band) {

        if (url == null) {

            url = "";

            ObrerexLog.e("ControlError", "url null construct ImageId");

        }

        if (size <= 0) {

            size = 1024;

            ObrerexLog.e("ControlError", "size negative construct ImageId");

        }

        // new Handler() binds to the calling thread's Looper, so a default one can only be made on
        // a thread that has one, such as the UI thread.
        if (handler == null) handler = new Handler();

        if (prio <= 0.0 || prio > 1.0) {

            prio = 0.5;

            ObrerexLog.e("ControlError", "priority incorrect construct ImageId");

        }

        if (band <= 0.0 || band > 1.0) {

            band = 0.5;

            ObrerexLog.e("ControlError", "bandwith incorrect construct ImageId");

        }

        this.url = url;

        this.size = size;

        this.persistent = persistent;

        this.handler = handler;

        this.priority = prio;

        this.bandwith = band;

    }

    /**
     * Parses on each call; a malformed url throws, and ImageDecoder.run treats that as a failed
     * id.
     */
    public URL getURL() throws IOException {

        return new URL(url);

    }

    /**
     * Only persistent ids are written, under the URLEncoder-encoded url in urlcachedirectory,
     * which is the name CacheService.getFileDisk looks for. The file is PNG, so the quality 90 has
     * no effect, and its size is passed to GestionCachePersistant, which may evict older files.
     * Write errors are ignored.
     */
    public void save(Bitmap bmp) {

        if (bmp == null) {

            ObrerexLog.e("ControlError", "bmp null save");

            return ;

        }

        if (persistent) {

            File file;

            try {

                File directorycache = new File(CacheService.urlcachedirectory);

                directorycache.mkdirs();

                file = new File(directorycache, URLEncoder.encode(url));

                FileOutputStream out = new FileOutputStream(file);

                try {

                    bmp.compress(Bitmap.CompressFormat.PNG, 90, out);

                } finally {

                    out.close();

                }

                GestionCachePersistant.addImg(new PairCache(URLEncoder.encode(url), file.length()));

            } catch (FileNotFoundException e) {}

            catch (Exception e) {}

        }

    }

    /**
     * Hash and equality use only the url, so the url must not change while the id is a key in the
     * memory map or sits in a list.
     */
    @Override
    public int hashCode() {

        final int prime = 31;

        int result = 1;

        result = prime * result + ((url == null) ? 0 : url.hashCode());

        return result;

    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;

        if (obj == null) return false;

        if (getClass() != obj.getClass()) return false;

        ImageId other = (ImageId) obj;

        if (url == null) {

            if (other.url != null) return false;

        } else if (!url.equals(other.url)) return false;

        return true;

    }

    public String getUrl() {

        return url;

    }

    /**
     * GabaritUtils rewrites the url in place through this setter.
     */
    public void setUrl(String url) {

        if (url == null) {

            url = "";

            ObrerexLog.e("ControlError", "url null construct setter");

        }

        this.url = url;

    }

    public int getSize() {

        return size;

    }

    public void setSize(int size) {

        if (size <= 0) {

            size = 1024;

            ObrerexLog.e("ControlError", "size negative construct setter");

        }

        this.size = size;

    }

    public boolean isPersistent() {

        return persistent;

    }

    public void setPersistent(boolean persistent) {

        this.persistent = persistent;

    }

    public Handler getHandler() {

        return handler;

    }

    public void setHandler(Handler handler) {

        if (handler == null) {

            handler = new Handler();

            ObrerexLog.e("ControlError", "handler null construct setter");

        }

        this.handler = handler;

    }

    public double getPriority() {

        return priority;

    }

    public Object getTag() {

        return tag;

    }

    public void setPriority(double prio) {

        if (prio <= 0.0 || prio > 1.0) {

            prio = 0.5;

            ObrerexLog.e("ControlError", "priority incorrect setter");

        }

        this.priority = prio;

    }

    public double getBandwith() {

        return bandwith;

    }

    public void setBandwith(double band) {

        if (band <= 0.0 || band > 1.0) {

            band = 0.5;

            ObrerexLog.e("ControlError", "bandwith incorrect construct setter");

        }

        this.bandwith = band;

    }

    /**
     * Orders by bandwith alone, so ids with different urls but equal bandwith compare as 0; this
     * ordering does not agree with equals.
     */
    @Override
    public int compareTo(ImageId another) {

        if (bandwith < another.getBandwith()) return -1;

        if (bandwith > another.getBandwith()) return 1;

        return 0;

    }

    public void setTag(Object tag) {

        this.tag = tag;

    }

}
