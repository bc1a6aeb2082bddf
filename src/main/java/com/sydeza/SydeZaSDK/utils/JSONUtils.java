package com.sydeza.SydeZaSDK.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.sydeza.SydeZaSDK.listeners.MLBitmapListener;
import com.sydeza.SydeZaSDK.tasks.factories.MLBitmapWorkerFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contains all the useful method to handle the SydeZa JSON file.
 * It will allow, for example, to get the bitmaps of each resource folder
 * when a SydeZa ads is created.
 *
 */
public class JSONUtils {

    private static final String ML_RESSOURCES = "resources";

    /**
     * This method return the map of MLRessource for the given SydeZa JSON.
     * It will parse the archive files and launch a bitmap task for each image of a resource folder.
     * @param pMLMainJSON the JSON file to parse
     * @param pMLArchiveFileList the files of the archive
     * @param pListener the listener of the bitmap tasks
     * @return the map of MLRessource
     */
    public static HashMap<String,HashMap<String,Bitmap>> getMLRessourcesMap(JSONObject pMLMainJSON, List<File> pMLArchiveFileList, MLBitmapListener pListener) {
        HashMap<String,HashMap<String,Bitmap>> mlRessourcesMapList = new HashMap<>();
        try{
            // getJSONObject throws when "resources" is missing. The catch below then returns an
            // empty map, and the listener is never called.
            JSONObject mlressources = pMLMainJSON.getJSONObject(ML_RESSOURCES);
            if (mlressources != null){
                Iterator<String> mlIterator = mlressources.keys();
                while(mlIterator.hasNext()){
                    String key = mlIterator.next();
                    // The values of "resources", not its keys, become the folder names that images
                    // are grouped by.
                    mlRessourcesMapList.put(mlressources.getString(key), new HashMap<String, Bitmap>());
                }
                // This first pass only counts matching images, so the listener learns the total
                // before any task starts. Both passes must use the same match rule, or the count
                // will be off.
                int taskNumber = 0;
                for(File mlFile : pMLArchiveFileList){
                    if (ImageUtils.isMLImage(mlFile)) {
                        // Splitting on "/" gives the parent folder and the file name:
                        // "/x/buttons/ok.png" yields "buttons" and "ok.png".
                        String[] mlData = mlFile.getAbsolutePath().split("/");
                        for(String mlRessourcesType : mlRessourcesMapList.keySet()){
                            if (mlData[mlData.length -2].equals(mlRessourcesType)){
                                taskNumber++;
                                break;
                            }
                        }
                    }
                }
                pListener.mlBitmapLaunched(taskNumber);
                for(File mlFile : pMLArchiveFileList){
                    if (ImageUtils.isMLImage(mlFile)) {
                        String[] mlData = mlFile.getAbsolutePath().split("/");
                        for(String mlRessourcesType : mlRessourcesMapList.keySet()){
                            if (mlData[mlData.length -2].equals(mlRessourcesType)){
                                // The folder's inner map is handed to the task to fill. Nothing is
                                // stored into it here.
                                MLBitmapWorkerFactory.getRessource(
                                        mlRessourcesMapList.get(mlRessourcesType),
                                        mlData[mlData.length -1],
                                        pListener).execute(mlFile.getPath());
                                break;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mlRessourcesMapList;
    }

    /**
     * Builds the same folder-to-bitmaps map from inline JSON. "images" maps each folder to an
     * array of objects with a "name" and a Base64 "content".
     */
    public static HashMap<String,HashMap<String,Bitmap>> getMLRessourcesMapJSON(JSONObject pMLJSON) {
        HashMap<String,HashMap<String,Bitmap>> mlRessourcesMapList = new HashMap<>();
        try{
            JSONObject imagesJsonObject = pMLJSON.getJSONObject("images");
            Iterator<String> folderIterator = imagesJsonObject.keys();
            while(folderIterator.hasNext()){
                String key = folderIterator.next();
                HashMap<String, Bitmap> folderHashMap = new HashMap<>();
                JSONArray folderImages = imagesJsonObject.getJSONArray(key);
                for (int i = 0;i < folderImages.length();i++){
                    JSONObject jsonEntry = folderImages.getJSONObject(i);
                    // Flag 0 is Base64.DEFAULT. BitmapFactory returns null for bytes it cannot
                    // decode, and that null is stored under the name.
                    byte[] decodedByte = Base64.decode(jsonEntry.getString("content"), 0);
                    Bitmap mlImage = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
                    folderHashMap.put(jsonEntry.getString("name"), mlImage);
                }
                // A folder is added only after all its entries parse. On a JSONException, earlier
                // folders stay and the failing one is dropped.
                mlRessourcesMapList.put(key, folderHashMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mlRessourcesMapList;
    }

}
