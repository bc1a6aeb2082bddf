package com.sydeza.SydeZaSDK.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contains all the method to get the request parameters and handle the SydeZa main.json file.
 *
 */
public class SydeZaUtils {

    public static final String SDK_VERSION = "1";
    private static final String JSON_MAIN = "main.json";
    private static final String SCRIPT_LUA = "script.lua";

    /**
     * Return the type of the phone, it can be tablet or phone.
     * It is used to handle the SydeZa ads because there are two different format
     * of ads.
     *
     * @param pContext the application context.
     * @return the type of hardware
     */
    public static String getType(Context pContext) {
        String mlType = "phone";
        // Both size classes tested here count as "tablet". Every other size, including undefined,
        // gives "phone".
        boolean xlarge = ((pContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((pContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        if (xlarge || large){
            mlType = "tablet";
        }
        return mlType;
    }

    /**
     * Return the platform the application is running.
     *
     * @return the current platform (in our case android)
     */
    public static String getPlatform() {
        return "ANDROID";
    }

    /**
     * Return the current format used by SydeZa web service.
     *
     * @return the format used by SydeZa web service
     */
    public static String getFormat() {
        return "json";
    }

    /**
     * Return a HashMap with all the json and lua file in the current archive.
     * It will browse the archive, find the main.json and script.lua file, get their content and add the
     * content into the HashMap
     *
     * @param pMLArchiveFileList the list of files which are in the SydeZa archive
     * @return the HashMap which contains the json file content and lua file content
     */
    public static HashMap<String,HashMap<String,String>> constructMLFileMap(List<File> pMLArchiveFileList) {
        // Only the first file named main.json and the first named script.lua are read, from
        // whatever folder they are in. Names must match exactly.
        HashMap<String,HashMap<String,String>> mlArchiveFilesMap = new HashMap<>();
        HashMap<String,String> mlJSONFilesMap = new HashMap<>();
        HashMap<String,String> mlLuaFilesMap = new HashMap<>();
        Boolean hasJson = false;
        Boolean hasLua = false;
        if (pMLArchiveFileList != null){
            for (File mlFile : pMLArchiveFileList){
                if (!hasJson){
                    if (mlFile.getName().equals(JSON_MAIN)) {
                        mlJSONFilesMap.put(JSON_MAIN, StringUtils.readFile(mlFile));
                        mlArchiveFilesMap.put("json", mlJSONFilesMap);
                        hasJson = true;
                    }
                }
                if(!hasLua){
                    if(mlFile.getName().equals(SCRIPT_LUA)) {
                        mlLuaFilesMap.put(SCRIPT_LUA,StringUtils.readFile(mlFile));
                        mlArchiveFilesMap.put("lua", mlLuaFilesMap);
                        hasLua = true;
                    }
                }
                // The scan stops as soon as both files are found. A missing file leaves its "json"
                // or "lua" key absent rather than empty, and a null list gives an empty map.
                if (hasLua && hasJson){
                    return mlArchiveFilesMap;
                }
            }
        }
        return mlArchiveFilesMap;
    }

    /**
     * Same shape as constructMLFileMap, filled from the "json" and "lua" string fields of a JSON
     * object.
     */
    public static HashMap<String,HashMap<String,String>> constructMLFileMapJSON(JSONObject pJSONObject){
        HashMap<String,HashMap<String,String>> mlArchiveFilesMap = new HashMap<>();
        HashMap<String,String> mlJSONFilesMap = new HashMap<>();
        HashMap<String,String> mlLuaFilesMap = new HashMap<>();
        if (pJSONObject != null){
            try {
                mlJSONFilesMap.put(JSON_MAIN,pJSONObject.getString("json"));
                mlLuaFilesMap.put(SCRIPT_LUA,pJSONObject.getString("lua"));
                // Both outer puts come after both reads. If either field is missing the result is
                // an empty map, never one holding only "json".
                mlArchiveFilesMap.put("json",mlJSONFilesMap);
                mlArchiveFilesMap.put("lua",mlLuaFilesMap);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mlArchiveFilesMap;
    }

}
