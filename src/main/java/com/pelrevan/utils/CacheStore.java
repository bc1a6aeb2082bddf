package com.pelrevan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.garlelio.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 
 * Singleton pattern used for encapsulatin global cache storage of the module.
 * all the concerned data can be saved and retrieved quickly.
 */

public class CacheStore {
    
    // unique instance of CacheStore.
    private static CacheStore instance = null;
    /**
     * Path under the external storage root. Every method rebuilds the directory from this
     * constant, so changing it moves all cached files.
     */
    private static final String CACHE_DIR = "/Android/data/com.garlelio/cache/";
    private static final String CACHE_FILENAME = "cache.png";
    private static final String CACHE_HTML_FILENAME = "cache.html";
    
    /**
     * Creates an instance of the CacheStore, creating the cache directory on
     * the external storage if it doesn't exist yet.
     */
    private CacheStore() {
        
        // Creates the cache directory once, when the singleton is built. The result of mkdirs is
        // not checked; if it fails, later saves end up in the FileNotFoundException branch.
        File dir = new File(android.os.Environment.getExternalStorageDirectory()
                .toString(), CACHE_DIR);
        if (!dir.exists()) {
            Log.i("NXM", "directory doesn't exist ");
            dir.mkdirs();
        }
        else
            Log.i("NXM", "directory is created !!");
        
    }
    
    /**
     * Instanciates the CacheStore component.
     */
    private synchronized static void createInstance() {
        // used for enter in the critical section for the first time
        if (instance == null) {
            instance = new CacheStore();
        }
    }
    
    /**
     * Retrieves the instance of CacheStore.
     * 
     * @return CacheStore the instance of CacheStore.
     */
    public static CacheStore getInstance() {
        // createInstance re-checks under the class lock, so concurrent first calls construct only
        // one CacheStore.
        if (instance == null)
            createInstance();
        return instance;
    }
    
    /**
     * Will save bitmap to the cache, by compressing it into the proper image
     * format for saving it to the external storage.
     * 
     * @param image
     *            : the image to save to cache
     */
    public void saveCacheFile(Bitmap image) {
        
        String strCacheFileName = CACHE_FILENAME;
        
        File dir = new File(android.os.Environment.getExternalStorageDirectory()
                .toString(), CACHE_DIR);
        // A single fixed name, so each saved image replaces the previous one.
        File uri = new File(dir.toString(), strCacheFileName);
        
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(uri);
            
            // The bytes written are JPEG at quality 100 despite the .png name.
            // BitmapFactory.decodeFile detects the format from content, so reading is unaffected.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            Log.i("NXM", "file saved !!");
        } catch (FileNotFoundException e) {
            Log.e("NXM", "Error file not found !!");
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Overwrites cache.html, so only the latest HTML page is kept. FileWriter encodes with the
     * platform default charset.
     */
    public void saveCacheFile(String htmlData) {
        String strCacheFileName = CACHE_HTML_FILENAME;
        
        File dir = new File(android.os.Environment.getExternalStorageDirectory()
                .toString(), CACHE_DIR);
        File uri = new File(dir.toString(), strCacheFileName);
        
        FileWriter writer = null;
        try {
            writer = new FileWriter(uri);
            writer.write(htmlData);
            writer.flush();
            writer.close();
            Log.i("NXM", "file saved !!");
        } catch (FileNotFoundException e) {
            Log.e("NXM", "Error file not found !!");
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Will retrieve the cache file from the CACHE_DIR location
     * 
     * @return: Bitmap cache image.
     */
    public Bitmap getCacheFile() {
        String strCacheFileName = CACHE_FILENAME;
        Bitmap bm;
        File dir = new File(android.os.Environment.getExternalStorageDirectory()
                .toString(), CACHE_DIR);
        File uri = new File(dir.toString(), strCacheFileName);
        
        // Returns null when no file exists. decodeFile also yields null for a file it cannot
        // decode.
        if (!uri.exists()) {
            
            bm = null;
            
        } else {
            
            Log.e("NXM", "file was found in cache");
            
            bm = BitmapFactory.decodeFile(uri.toString());
            
        }
        
        return bm;
    }
    
    /**
     * Will retrieve the html cache file from the CACHE_DIR location
     * 
     * @return: String cached html content, or null if there is no cache file.
     */
    public String getHtmlCacheFile() {
        String strCacheFileName = CACHE_HTML_FILENAME;
        String html;
        StringBuffer htmlPage = new StringBuffer("");
        File dir = new File(android.os.Environment.getExternalStorageDirectory().toString(), CACHE_DIR);
        File uri = new File(dir.toString(), strCacheFileName);
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(uri));
            // An empty file is not ready, so the result is "" rather than null. readLine drops
            // line terminators, so the lines are joined without newlines.
            if (in.ready()) {
                String line;
                
                while ((line = in.readLine()) != null)
                    htmlPage.append(line);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("NXM", e.getMessage());
        }
        
        // A missing file makes FileReader throw (logged above) and returns null here. Any existing
        // file, even an empty one, returns a string.
        if (!uri.exists()) {
            html = null;
        } else {
            Log.e("NXM", "file was found in cache");
            html = htmlPage.toString();
        }
        
        return html;
        
    }
    
    /**
     * Deletes only the files directly in the cache directory and leaves the directory itself. A
     * non-empty subdirectory's delete simply fails.
     */
    public void clearCache() {
        
        File dir = new File(android.os.Environment.getExternalStorageDirectory()
                .toString(), CACHE_DIR);
        
        File[] files = dir.listFiles();
        // listFiles() returns null when the directory doesn't exist
        if (files == null)
            return;
        for (File f : files)
            f.delete();
    }
    
}
