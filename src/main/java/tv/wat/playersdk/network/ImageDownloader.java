/*
 * Loads remote images into views through a disk cache keyed by URL, with an HTTP download as the
 * fallback. The download and downloadDrawable methods build a DownloadedDrawable, whose
 * constructor starts a background task. That task tries getBitmapFromCache first and then
 * downloadBitmap; both decode through getBitmapFromFile, which can subsample. When the task
 * finishes, onPostExecute swaps the waiting image for the bitmap. The fileCache map from URL to
 * hashed file name is shared by all tasks and is written to a serialized file after changes. The
 * single instance is held through a soft reference, so after collection a new one is built and
 * reloads the cache from disk.
 */
package tv.wat.playersdk.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Debug;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import tv.wat.playersdk.async.NoProgressDelegateTask;
import tv.wat.playersdk.async.NoProgressTaskDelegate;
import tv.wat.playersdk.cache.FileCacheHashMap;
import tv.wat.playersdk.cache.ObjectCache;
import tv.wat.playersdk.utils.Utils;

public class ImageDownloader {

  private static final String LOG_TAG = ImageDownloader.class.getSimpleName();
  private static final int LOG_LEVEL = Log.VERBOSE;
  private static final int LOG_LEVEL_LOCAL = Log.VERBOSE;

  private static final String CACHE_FILENAME = "imagesCache.serialized";
  private static final String CACHE_DIRNAME = "imagesCache";
  private FileCacheHashMap<String> fileCache;
  private Context context;


  /**
   * Starts out empty and may be cleared by the garbage collector; get then builds a fresh
   * instance. It is volatile so the double-checked locking in get sees a fully assigned reference.
   */
  private static volatile SoftReference<ImageDownloader> singletonReference = new SoftReference<ImageDownloader>(null);

  /**
   * Create an image downloader (singleton instantiated in a soft reference)
   *
   * @param _appContext The application context
   * @return image downloader
   */
  public static ImageDownloader get(Context _appContext) {
    Log.v(LOG_TAG, "get() ");
    // First check without the lock; the second check inside the lock stops two threads that both
    // saw null from creating two instances.
    ImageDownloader imgDown = singletonReference.get();
    if (imgDown == null) {
      synchronized (ImageDownloader.class) {
        imgDown = singletonReference.get();
        if (imgDown == null) {
          Log.v(LOG_TAG, "get() Creating instance of PurchaseManager");
          // The application context is kept rather than the caller's, so this long-lived instance
          // does not hold on to a shorter-lived context.
          imgDown = new ImageDownloader(_appContext.getApplicationContext());
          singletonReference = new SoftReference<ImageDownloader>(imgDown);
        }
      }
    }
    return imgDown;
  }

  /**
   * getCacheDirectory runs first so the directory exists before the cache map is read or created
   * over it.
   */
  protected ImageDownloader(Context _context) {
    this.context = _context;
    File cacheDirectory = getCacheDirectory();
    this.fileCache = (FileCacheHashMap<String>)ObjectCache.readFromFile(getCacheFile());
    // A null read result falls back to a new, empty map over the cache directory.
    if (this.fileCache == null) {
      this.fileCache = new FileCacheHashMap<String>(cacheDirectory);
    } else {
      // A reloaded map is cleaned and written straight back, so the serialized file matches the
      // map in memory.
      this.fileCache.clean();
      saveCache();
    }
  }

  public void saveCache() {
    ObjectCache.writeToFile(this.getCacheFile(), this.fileCache);
  }

  public void showUsedMegs() {
    // Integer division truncates, so 5.9 MB of native heap is logged as 5 MB.
    int mbs = (int) (Debug.getNativeHeapAllocatedSize() / (1024*1024));
    String info = String.format(" - Memory Used: %d MB", mbs);
    Log.v(LOG_TAG, "showUsedMegs() " + info);
  }


  /**
   * The disk cache directory
   */
  protected File getCacheDirectory() {
    // The directory sits under the app's cache dir and is created on first use.
    File cacheDirectory = new File(this.context.getCacheDir(), CACHE_DIRNAME);
    if (!cacheDirectory.exists()) cacheDirectory.mkdir();
    return cacheDirectory;
  }

  /**
   * The cache file (we save the fileCache object in this file as a serialized String object)
   */
  protected File getCacheFile() {
    // The serialized map lives beside the image directory, not inside it.
    File cacheFile = new File(this.context.getCacheDir(), CACHE_FILENAME);     
    return cacheFile;
  }

  /**
   * Download the specified image asynchronously then set it into the imageView
   *
   * @param url The URL of the image to download.
   * @param imageView The ImageView to use to set this image into.
   */
  public void download(final String url, ImageView imageView, Drawable waitingStateImage, int _transitionDuration, boolean enforceDimensions) {
    // If this view still shows a drawable from an earlier call, that drawable's pending task is
    // asked to stop, so a reused view does not receive an outdated image.
    Drawable drawable = imageView.getDrawable();
    if (drawable instanceof DownloadedDrawable) {
      DownloadedDrawable downloadedDrawable = (DownloadedDrawable)drawable;
      if (downloadedDrawable.getTask() != null) {
        downloadedDrawable.getTask().cancel(false);
      }
    }

    // For a null or empty URL no task starts and the waiting image is shown directly; a null
    // waiting image then clears the view.
    if (url != null && !"".equals(url)) {
      DownloadedDrawable waitingImage = new DownloadedDrawable(waitingStateImage, url, _transitionDuration, enforceDimensions);
      imageView.setImageDrawable(waitingImage);
	} else {
      imageView.setImageDrawable(waitingStateImage);
	}
  }

  
  /**
   * Download the specified image asynchronously 
   *
   * @param url The URL of the image to download.
   */
  public Drawable downloadDrawable(final String url, Drawable _waitingStateImage, int _transitionDuration, boolean enforceDimensions) {
    // The download starts inside the constructor, but the bitmap is only shown once the drawable
    // is attached to a view, because onPostExecute needs its callback.
    final Drawable downloadDrawable = new DownloadedDrawable(_waitingStateImage, url, _transitionDuration, enforceDimensions);
    return downloadDrawable;
  }


  /**
   * With a waiting image the decode is sized to the drawable's bounds; the two-argument form below
   * decodes at full size.
   */
  public void download(final String url, ImageView imageView, Drawable waitingStateImage) {
    this.download(url, imageView, waitingStateImage, 0, true);
  }
  
  public void download(final String url, ImageView imageView) {
    this.download(url, imageView, null, 0, false);
  }

  public Drawable downloadDrawable(final String url, Drawable _waitingStateImage) {
    return this.downloadDrawable(url, _waitingStateImage, 0, false);
  }

  public Drawable downloadDrawable(final String url) {
    return this.downloadDrawable(url, null, 0, false);
  }


  /**
   * Each download builds its own client; downloadBitmap shuts its connection manager down in the
   * finally block. Only the http (80) and https (443) schemes are registered.
   */
  private static HttpClient createHttpClient() {
    final HttpParams params = new BasicHttpParams();
    HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
    HttpProtocolParams.setContentCharset(params, "ISO-8859-1");
    HttpProtocolParams.setUseExpectContinue(params, true);

    final SchemeRegistry schReg = new SchemeRegistry();
    schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
    schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
    final ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schReg);

    return new DefaultHttpClient(conMgr, params);
  }


  /**
   * Download an image, store it in the file cache and decode it.
   *
   * @param _imageUrl The URL of the image to download.
   * @return The downloaded bitmap, or null on failure
   */
  Bitmap downloadBitmap(String _imageUrl, int imageTempWidth, int imageTempHeight) {
    // Returns null on a non-200 status, on a decode failure or on any exception. It also returns
    // null, without an exception, when the response has no entity. A URL is entered into the map
    // only after its file decodes.
    Bitmap bitmap            = null;
    FileOutputStream fos     = null;
    HttpClient client        = null;
    HttpEntity entity        = null;
    File tempCacheFile       = null;
    HttpGet getRequest       = null;

    try {
      if (LOG_LEVEL <= LOG_LEVEL_LOCAL) Log.v(LOG_TAG, "downloadBitmap() Loading image at "+ _imageUrl);
      getRequest = new HttpGet(_imageUrl);
      client = createHttpClient();
      HttpResponse response = client.execute(getRequest);
      int statusCode = response.getStatusLine().getStatusCode();
      // Any status other than 200, such as 404 or 304, yields null with no file written.
      if (statusCode != HttpStatus.SC_OK) {
        Log.w(LOG_TAG, "downloadBitmap() Error "+statusCode+" while retrieving bitmap from "+ _imageUrl);
        return null;
      }

      entity = response.getEntity();
      if (entity != null) {
        // create temp file with url md5
        String md5Url = Utils.md5(_imageUrl);
        // The file name comes from the URL's MD5, so downloading the same URL again overwrites the
        // same file.
        tempCacheFile = this.fileCache.getCachedFile(md5Url);
        
        fos = new FileOutputStream(tempCacheFile);
        entity.writeTo(fos);
        // The stream is closed before decoding so the file holds all the bytes written.
        fos.close();

        // create bitmap without too many memory
        bitmap = this.getBitmapFromFile(tempCacheFile, imageTempWidth, imageTempHeight);

        if (bitmap != null) {
          
          // add inCache
          synchronized (this.fileCache) {
            this.fileCache.put(_imageUrl, md5Url);  
            this.saveCache();
          }
        }
      }
    } catch (IOException e) {
      // Aborting the request releases the connection after a failed read.
      if (getRequest != null) getRequest.abort();
      Log.w(LOG_TAG, "downloadBitmap() I/O error while retrieving bitmap from " + _imageUrl, e);
    } catch (IllegalStateException e) {
      if (getRequest != null) getRequest.abort();
      Log.w(LOG_TAG, "downloadBitmap() Incorrect URL: " + _imageUrl);
    } catch (Exception e) {
      if (getRequest != null) getRequest.abort();
      Log.w(LOG_TAG, "downloadBitmap() Error while retrieving bitmap from " + _imageUrl, e);
    } finally {
      // consumeContent drains whatever is left of the entity. The output stream is closed again on
      // every path; this covers an exception thrown before the first close.
      if (entity != null) {
        try { entity.consumeContent(); } catch (IOException e) {
          if (fos != null)
            try { fos.close(); } catch (IOException e1) { }
        } finally {
          if (fos != null)
            try { fos.close(); } catch (IOException e) { }
        }
      }
      // Shutting down this call's own connection manager frees its sockets, since the client is
      // not reused.
      if (client != null) {
        client.getConnectionManager().shutdown();    
      }
    }

    return bitmap;
  }

  @SuppressWarnings("deprecation")
  private Bitmap getBitmapFromFile(File tempCacheFile, int imageTempWidth, int imageTempHeight) {

    final BitmapFactory.Options options = new BitmapFactory.Options(); 
    if (imageTempWidth>0 && imageTempHeight>0) {
      options.inJustDecodeBounds = true;

      BitmapFactory.decodeFile(tempCacheFile.getAbsolutePath(), options);
      
      float maxRatio = Math.max(((float)options.outHeight)/imageTempHeight, ((float)options.outWidth)/imageTempWidth);
      // At a ratio of 1.5 or less the sample size keeps its default, and the image decodes at full
      // size.
      if (maxRatio > 6) options.inSampleSize = 8;      
      else if (maxRatio > 3) options.inSampleSize = 4;      
      else if (maxRatio > 1.5) options.inSampleSize = 2;
      Log.d(LOG_TAG, String.format("getBitmapFromFile() Max ratio is %f, dividing image by %d", maxRatio, options.inSampleSize));

      options.inJustDecodeBounds = false;
    }

    // Gives the decoder a 16 KB scratch buffer.
    options.inTempStorage = new byte[16384];
    Bitmap bitmap = null;
    try {
      bitmap = BitmapFactory.decodeFile(tempCacheFile.getAbsolutePath(), options);
    } catch (OutOfMemoryError e) {
      Log.e(LOG_TAG, "getBitmapFromFile() no more memory, so we can't decode bitmap from file : "+tempCacheFile.getAbsolutePath(), e);
    }
    return bitmap;
  }

  public Bitmap getBitmapFromCache(String _imageUrl, int imageTempWidth, int imageTempHeight) {
    Bitmap bitmap = null;

    // The lock is held through the decode, so concurrent cache lookups run one at a time.
    synchronized (this.fileCache) {
      String md5 = this.fileCache.get(_imageUrl);

      if (md5 != null) {
        File tempCacheFile = this.fileCache.getCachedFile(md5);
        // A mapped file that has gone from disk triggers a clean and a save. The null return makes
        // the caller download again.
        if (!tempCacheFile.exists()) {
          Log.w(LOG_TAG, "getBitmapFromCache() File "+md5+" in cache does not exists. Need to clean the cache");
          this.fileCache.clean();
          this.saveCache();
          return null;
        }
        bitmap = this.getBitmapFromFile(tempCacheFile, imageTempWidth, imageTempHeight);
        if (bitmap != null) {
          // Only a successful decode refreshes the entry. A failed decode falls through to the
          // miss log and leaves the entry in place.
          this.fileCache.refresh(_imageUrl, md5);
          // not necessary to save this cache
          Log.v(LOG_TAG, "getBitmapFromCache() Cache HIT for ["+_imageUrl+"]");
          return bitmap;
        }        
      }
    }

    Log.v(LOG_TAG, "getBitmapFromCache() Cache MISS for ["+_imageUrl+"]");
    return null;
  }

  /**
   * Resize the bitmap to fit in the given bounds
   *
   * @param bitmap the bitmap to resize.
   * @param imageTempWidth the desired width.
   * @param imageTempHeight the desired height.
   */
  private Bitmap resizeToFit(Bitmap bitmap, int imageTempWidth, int imageTempHeight) {
    if (bitmap != null) {
      // Taking the larger of the two ratios keeps the result covering the whole target, and only
      // downscaling happens. For example, 800x600 into 200x200 gives ratios 0.25 and 0.33; 0.33 is
      // used, giving 266x200 after the int casts truncate.
      if (imageTempWidth>0 && imageTempHeight>0 && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
        float mratiox = imageTempWidth / (float)bitmap.getWidth();
        float mratioy  = imageTempHeight / (float)bitmap.getHeight();
        float actualRatio = Math.max(mratiox, mratioy);
        if (actualRatio < 1) {
          bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*actualRatio), (int)(bitmap.getHeight()*actualRatio), false); 
        }
      }
    }
    return bitmap;
  }


  public void clearCache() {
    Log.d(LOG_TAG, "clearSdCache() clearing");
    // The map is cleared and persisted under the same lock the download and lookup paths use.
    synchronized (this.fileCache) {
      this.fileCache.clear();
      this.saveCache();
    }
  }


  /**
   * Remove an image from cache
   * @param _imageUrl
   */
  public boolean removeImageFromCache(String _imageUrl) {
    // Returns true only when the URL had an entry; the map is persisted only in that case.
    String md5 = fileCache.remove(_imageUrl);
    if (md5 != null) {
      this.saveCache();
      return true;
    }
    return false;
  }

  /**
   * A fake Drawable that will be attached to the imageView while the download
   * is in progress.
   *
   * <p>Contains a reference to the actual download task, so that a download task
   * can be stopped if a new binding is required, and makes sure that only the last
   * started download process can bind its result, independently of the download
   * finish order.</p>
   */
  public class DownloadedDrawable extends LevelListDrawable implements NoProgressTaskDelegate<String, Bitmap> {

    /**
     * Level 0 shows the waiting image and level 1 the downloaded bitmap; setLevel picks which
     * child is drawn.
     */
    public static final int STATE_DOWNLOADING = 0;
    public static final int STATE_DOWNLOADED = 1;

    /**
     * When true, the drawable's current bounds become the decode target; when false, images decode
     * at full size.
     */
    private boolean enforceDimensions;

    /**
     * Non-null while a download is in flight. It is cleared when the task finishes or is
     * cancelled, and ImageDownloader.download reads it through getTask to cancel it.
     */
    NoProgressDelegateTask<DownloadedDrawable, String, Bitmap> task;

    /**
     * A value of -1 means no bitmap yet, so the intrinsic size falls back to the level-list size.
     */
    private int mBitmapWidth = -1;
    private int mBitmapHeight = -1;

    public DownloadedDrawable(Drawable _waitingStateImage, String url, int _transitionDuration, boolean enforceDimensions) {
      this.enforceDimensions = enforceDimensions;
	  // A null waiting image is replaced by an empty ColorDrawable so level 0 always has a child.
	  this.addLevel(STATE_DOWNLOADING, STATE_DOWNLOADING, _waitingStateImage != null ? _waitingStateImage : new ColorDrawable());
	  this.setLevel(STATE_DOWNLOADING);
	  // The transition is split into a fade-out and a fade-in; a duration of 400 gives 200 for
	  // each.
	  if (_transitionDuration > 0) {    
    	this.setExitFadeDuration(_transitionDuration/2);
    	this.setEnterFadeDuration(_transitionDuration/2);
	  }

      downloadImage(url);
    }

    public void downloadImage(String url) {
      // Each call creates a new task and replaces the field, so getTask only returns the latest
      // one.
      task = new NoProgressDelegateTask<DownloadedDrawable, String, Bitmap>(this);
      task.execute(url);
    }

    /**
     * This three-argument form sizes the decode to the bounds; the URL-only forms below do not.
     */
    public DownloadedDrawable(Drawable _waitingStateImage, String url, int _transitionDuration) {
      this(_waitingStateImage, url, _transitionDuration, true);
    }

    public DownloadedDrawable(String url, int _transitionDuration) {
      this(null, url, _transitionDuration, false);
    }

    public DownloadedDrawable(String url) {
      this(null, url, 0, false);
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Bitmap doInBackground(String... params) {
      Bitmap bitmap = null;
      String url = params[0];
      // Bounds are read in the background. If the drawable has not been laid out yet, they can be
      // empty, and the 0x0 target makes getBitmapFromFile skip subsampling.
      Rect bounds = this.getBounds();
      
      int withTemp = enforceDimensions ? bounds.width() : 0;
      int heightTemp = enforceDimensions ? bounds.height() : 0;
      Log.v(LOG_TAG, String.format("doInBackground() Trying to get image %s with dimensions %dx%d from cache", url, withTemp, heightTemp));
      // The disk cache is tried first; only a miss goes to the network.
      bitmap = getBitmapFromCache(url, withTemp, heightTemp);

      if (bitmap != null) {          
        Log.v(LOG_TAG, "doInBackground() Found in cache, returning");
      } else {
        withTemp = enforceDimensions ? bounds.width() : 0;
        heightTemp = enforceDimensions ? bounds.height() : 0;
        Log.v(LOG_TAG, String.format("doInBackground() Downloading image %s with dimensions %dx%d", url, withTemp, heightTemp));
        bitmap = downloadBitmap(url, withTemp, heightTemp);
      }

      return bitmap;
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onPostExecute(Bitmap bitmap) {
      // The task is cleared first so getTask no longer reports a pending download, even when the
      // bitmap is null and the waiting image stays.
      task = null;
      if (bitmap != null) {
        Log.v(LOG_TAG, "onPostExecute() Adding bitmap as state downloaded and changing");
        // Intrinsic sizes are set before the view is re-bound, so the view measures the bitmap's
        // size.
        mBitmapWidth = bitmap.getWidth();
        mBitmapHeight = bitmap.getHeight();
        BitmapDrawable drawableImage = new BitmapDrawable(context.getResources(), bitmap);
      	addLevel(STATE_DOWNLOADED, STATE_DOWNLOADED, drawableImage);
      	View drawnView = (View) this.getCallback();
      	if (drawnView != null) {
  	    if (drawnView instanceof ImageView) {
  	      ImageView imageView = (ImageView)drawnView; 
  	      // Setting null first matters because ImageView ignores a call that sets the drawable it
  	      // already holds. Setting this drawable again makes the view re-read the new intrinsic
  	      // size.
  	      imageView.setImageDrawable(null);
  	      imageView.setImageDrawable(this);
  	    } else if (drawnView instanceof TextView) {
    	  TextView textView = (TextView)drawnView;
    	  // A TextView only needs a redraw of this drawable.
    	  textView.invalidateDrawable(this);
    	}
      	// The switch to the bitmap level happens only when a view is attached; a detached drawable
      	// keeps the bitmap level but stays on the waiting image.
      	this.setLevel(STATE_DOWNLOADED);
   	  } else {
   	    Log.w(LOG_TAG, "onPostExecute() Drawable not attached anymore to imageView");
   	  }
      }
    }

      
    @Override
    public int getIntrinsicHeight() {
      return mBitmapHeight >= 0 ? mBitmapHeight : super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
      return mBitmapWidth >= 0 ? mBitmapWidth : super.getIntrinsicWidth();
    }

    @Override
    public void onCancelled() {
      // Clearing the task on cancellation keeps getTask from returning a stopped task.
      task = null;
	}

    public NoProgressDelegateTask<DownloadedDrawable, String, Bitmap> getTask() {
      return task;
    }
  }



}
