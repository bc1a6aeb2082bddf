/*
 * Downloads one image from its url, scales it to the id's size and settles the id in the shared
 * structures. On success the bitmap goes into the memory map, is saved through ImageId.save, and
 * the id leaves the pending list. On failure the id moves from the pending list to the broken one.
 * Either way it subtracts the id's bandwith from the shared Bandwith, tells the ThreadTask one
 * download finished and sends message 0 to the id's Handler.
 */
package obrerex.lib.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import obrerex.lib.utils.ObrerexLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ImageDecoder implements Runnable {

    /**
     * Number of attempts allowed when decoding runs out of memory; any other exception ends the
     * loop after one attempt.
     */
    private final int MAXRETRY = 3;

    private ImageId id;

    private List<ImageId> todownload;

    private List<ImageId> broken;

    private WeakHashMap<ImageId, Bitmap> cache;

    private Bandwith band;

    private ThreadTask th;

    public ImageDecoder(
            ImageId id,
            List<ImageId> todownload,
            List<ImageId> broken,
            WeakHashMap<ImageId, Bitmap> cache,
            Bandwith band,
            ThreadTask th) {

        if (id == null) ObrerexLog.e("ControlError", "id null construct ImageDecoder");

        if (todownload == null) {
            todownload = new ArrayList<ImageId>();
            ObrerexLog.e("ControlError", "todownload null construct ImageDecoder");
        }

        if (broken == null) {
            broken = new ArrayList<ImageId>();
            ObrerexLog.e("ControlError", "broken null construct ImageDecoder");
        }

        if (cache == null) {
            cache = new WeakHashMap<ImageId, Bitmap>(16, 0.75f);
            ObrerexLog.e("ControlError", "cache null construct ImageDecoder");
        }

        if (band == null) {
            band = new Bandwith();
            ObrerexLog.e("ControlError", "band null construct ImageDecoder");
        }

        if (th == null) {
            th = new ThreadTask(todownload, broken, cache);
            ObrerexLog.e("ControlError", "th null construct ImageDecoder");
        }

        this.id = id;

        this.broken = broken;

        this.todownload = todownload;

        this.cache = cache;

        this.band = band;

        this.th = th;

    }

    @Override
    public void run() {

        Bitmap bitmap = null;

        int tries = 0;

        // tries also serves as the exit signal. Success or a non-memory exception sets it to 2 *
        // MAXRETRY = 6, so the id is settled once and the loop ends. Each OutOfMemoryError adds
        // one and clears the map, and at tries = 3 the id is settled as broken.
        while (tries < MAXRETRY) {

            try {

                int size = id.getSize();

                URL url = id.getURL();

                System.gc();

                bitmap = decode(url, size);

                System.gc();

                tries = 2 * MAXRETRY;

            } catch (OutOfMemoryError e) {

                tries++;

                cache.clear();

            } catch (Exception e) {

                tries = 2 * MAXRETRY;

            }

            // A memory retry goes straight to the next try; the id is settled once, after the last.
            if (tries < MAXRETRY) {

                continue;

            }

            if (bitmap != null) {

                synchronized (cache) {

                    cache.put(id, bitmap);

                }

                id.save(bitmap);

                todownload.remove(id);

            } else

            {

                todownload.remove(id);

                broken.add(id);

            }

            lessbandwith();

            th.finishonepicturedownload();

            id.getHandler().sendEmptyMessage(0);

        }

    }

    /**
     * Bandwith clamps the difference: 0.3 - 0.5 = -0.2 is out of range, so 0.5 is stored.
     */
    private synchronized void lessbandwith() {

        band.setBandwith(band.getBandwith() - id.getBandwith());

    }

    /**
     * Opens the url twice. The first stream is decoded for bounds only, to learn the dimensions,
     * and the second for pixels with a sample size taken from them. An IOException gives null.
     */
    private Bitmap decode(URL url, int size) {

        Bitmap bitmap;

        try {

            // First pass only reads the image bounds
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            InputStream in = connection.getInputStream();

            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inSampleSize = 2;

            options.inTempStorage = new byte[16 * 1024];

            options.inPurgeable = true;

            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(in, null, options);

            in.close();

            connection = (HttpURLConnection) url.openConnection();

            in = connection.getInputStream();

            // Sample size is the longer side divided by the target size: 1600x1200 with size 400
            // gives 4, about 400x300. Values below 1 act as 1.
            options.inSampleSize = Math.max(options.outWidth, options.outHeight) / size;

            options.inTempStorage = new byte[16 * 1024];

            options.inPurgeable = true;

            options.inJustDecodeBounds = false;

            bitmap = BitmapFactory.decodeStream(in, null, options);

            in.close();

            int sizemax;

            // If decodeStream returned null, this throws and run marks the id broken.
            if (bitmap.getWidth() > bitmap.getHeight()) sizemax = bitmap.getWidth();

            else

                sizemax = bitmap.getHeight();

            // A result still larger than size is scaled down and the sampled bitmap recycled. With
            // size 500, 1600 / 500 = 3 decodes as 2, giving 800x600, which is then resized to
            // 500x375.
            if (size < sizemax) {

                Bitmap temp = bitmap;

                bitmap = resizeBitmap(bitmap, size);

                temp.recycle();

            }

        } catch (IOException e) {

            bitmap = null;

        }

        return bitmap;

    }

    /**
     * Fits the bitmap into a size-by-size square, keeping its ratio with integer arithmetic. For
     * 300x800 with size 400, the width stays 300; then height 800 > 400 gives 300 * 400 / 800 =
     * 150 by 400.
     */
    private Bitmap resizeBitmap(Bitmap bitmap, int size) {

        int rwidth = bitmap.getWidth();

        int rheight = bitmap.getHeight();

        if (rwidth > size) {

            rheight = (rheight * size / rwidth);

            rwidth = size;

        }

        if (rheight > size) {

            rwidth = (rwidth * size / rheight);

            rheight = size;

        }

        return Bitmap.createScaledBitmap(bitmap, rwidth, rheight, true);

    }

}
