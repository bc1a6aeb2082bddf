/*
 * Shared helper that stores plain strings, string sets and banner records in the private
 * preferences file named by SDK_SHARE, and checks whether an expiration date has passed. The
 * objectToJson overloads write the same JSON keys that getBannier and getDynamicBanner read back,
 * and the two readers take their text from the preference keys SDK_SHARE and SDK_SHARE_HTML.
 */
package com.pelrevan.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.garlelio.Log;
import com.garlelio.beans.Banniere;
import com.garlelio.beans.BanniereDynamique;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Used both as the preferences file name and as the key under which getBannier looks up its
     * JSON.
     */
    public final static String SDK_SHARE = "share";
    public final static String SDK_SHARE_HTML = "share_html";
    private static Utils instance = null;
    
    
    /**
     * Creates the instance on first call and returns that same object afterwards.
     */
    public static Utils getInstance() {
        if (instance == null)
            instance = new Utils();
        return instance;
    }
    
    /**
     * Expects text like "year-month-day", optionally followed by a space and more text, and
     * returns true only when the day count worked out below is above 1.
     */
    public boolean getDiffDate(String argDateExpiration) {
        Date argDatAuj = new Date();
        Calendar dateExpiration = Calendar.getInstance();// Count date exp
        Calendar dateAjour = Calendar.getInstance();// Count dat now
        String[] Expi = argDateExpiration.split("-");
        int year = Integer.parseInt(Expi[0]);
        int month = Integer.parseInt(Expi[1]);
        // Only the part before the first space is parsed, so any time after the date is ignored.
        int day = Integer.parseInt(Expi[2].split(" ")[0]);
        
        // Calendar months start at 0, so the parsed month is reduced by one. Setting only the date
        // keeps the current time of day from getInstance.
        dateExpiration.set(year, month - 1, day);
        dateAjour.setTime(argDatAuj);
        long dateExpirationToLong = dateExpiration.getTime().getTime();
        long dateAjourToLong = dateAjour.getTime().getTime();
        
        // The Date behind dateAjour is created just before dateExpiration's Calendar, so the gap
        // usually falls slightly short of whole days. Integer division then gives 0+1=1 (false)
        // for an expiration one day back, and 1+1=2 (true) for one two days back.
        int Days = (int) ((dateAjourToLong - dateExpirationToLong) / (1000 * 60 * 60 * 24)) + 1;
        Log.e("NXM", " Days = " + Days + "  -  crit = " + Days);
        boolean rst = false;
        if (Days > 1){
         rst = true;
        }
            return rst;
    }
    
    public void putString(Activity activity,String key,String value){
        SharedPreferences settings = activity.getSharedPreferences(SDK_SHARE, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value can be read back as soon as this returns.
        editor.commit();
    }
    
    public String getString(Activity activity,String key){
        SharedPreferences settings = activity.getSharedPreferences(SDK_SHARE, Activity.MODE_PRIVATE);
       // A missing key returns "", which getBannier and getDynamicBanner cannot parse, so they
       // return null.
       String rst =settings.getString(key, "");
        return rst;
    }
    
    public void putArrayString(Activity activity,String key,String[] array){
        SharedPreferences settings = activity.getSharedPreferences(SDK_SHARE, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        String value ="";
        // An empty array stores nothing, so any earlier value under the key stays.
        if (array.length!=0){
        for (String string : array) {
            // Each element gets a trailing "|", so {"a","b"} is stored as "a|b|".
            value+=string+"|";
        }
        editor.putString(key, value);
        editor.commit();
        }
    }
    
    public HashSet<String> getArrayString(Activity activity,String key){
        SharedPreferences settings = activity.getSharedPreferences(SDK_SHARE, Activity.MODE_PRIVATE);
       HashSet<String> rst = null;
       // The pipe is escaped because split takes a regex. Trailing empty strings are dropped, so
       // "a|b|" gives ["a","b"], while a missing key gives [""].
       String[] spliter = settings.getString(key, "").split("\\|");
        // A missing or empty value returns null rather than an empty set. Duplicates collapse, and
        // the stored order is lost.
        if (spliter.length > 0 && !spliter[0].equals("") ){
          rst =  new HashSet<String>();
          for (int i = 0; i < spliter.length; i++) {
            rst.add(spliter[i]);
        }
        }
        return rst;
    }
    
    public String objectToJson(Banniere argBanniere) throws JSONException{
        JSONObject object = new JSONObject();
        object.put("alid",argBanniere.getAlid());
        object.put("code", argBanniere.getCode());
        object.put("did", argBanniere.getDid());
        object.put("tdid",argBanniere.getTdid());
        object.put("action", argBanniere.getAction());
        object.put("banner", argBanniere.getBanner());
        object.put("clic", argBanniere.getClic());
        object.put("expire", argBanniere.getExpire());
        object.put("type", argBanniere.getType());
        
        return object.toString();
    }
    
    public Banniere getBannier(Activity activity){
      // The JSON is read under the key SDK_SHARE, inside the file of the same name.
      String jsonResult = Utils.getInstance().getString(activity, SDK_SHARE);
      JSONObject json;
      Banniere bannier = null;
      try {
          // Empty or unparsable text, or a missing required key, throws JSONException and makes
          // the method return null.
          json = new JSONObject(jsonResult);

          bannier = new Banniere();
          bannier.setAction(json.getString("action"));
          bannier.setAlid(json.getInt("alid"));
          bannier.setClic(json.getString("clic"));
          bannier.setCode(json.getInt("code"));
          bannier.setDid(json.getInt("did"));
          bannier.setExpire(json.getString("expire"));
          bannier.setTdid(json.getInt("tdid"));
          // banner is the only optional field here. Every other key must be present.
          if (json.has("banner"))
              bannier.setBanner(json.getString("banner"));
          bannier.setType(json.getString("type"));
          
      }
       catch (JSONException e) {
          e.printStackTrace();
          bannier = null;
      }
     
      return bannier;
    }

public String objectToJson(BanniereDynamique argBanniere) throws JSONException{
        
        JSONObject object = new JSONObject();
        object.put("alid",argBanniere.getAlid());
        object.put("code", argBanniere.getCode());

        object.put("action", argBanniere.getAction());
        object.put("banner", argBanniere.getBanner());
        // Unlike the Banniere form, this form has no did or tdid keys, but it adds the HTML and
        // timer fields.
        object.put("dynamic_html", argBanniere.getDynamic_html());
        object.put("clic", argBanniere.getClic());
        object.put("timer", argBanniere.getTimer());
        object.put("timerdelay", argBanniere.getTimerdelay());
        object.put("expire", argBanniere.getExpire());
        object.put("type", argBanniere.getType());
        
        return object.toString();
    }

public BanniereDynamique getDynamicBanner(Activity activity){
    // The JSON is read under the key SDK_SHARE_HTML, separate from the static banner.
    String jsonResult = Utils.getInstance().getString(activity, SDK_SHARE_HTML);
    JSONObject json;
    BanniereDynamique bannier = null;
    try {
        bannier = new BanniereDynamique();
        json = new JSONObject(jsonResult);
        bannier.setCode(json.getInt("code"));
        bannier.setAlid(json.getInt("alid"));
        bannier.setType(json.getString("type"));
        bannier.setAction(json.getString("action"));
        bannier.setBanner(json.getString("banner"));
        bannier.setClic(json.getString("clic"));
        // timer, dynamic_html and timerdelay are optional. When they are absent, the bean's
        // setters are not called.
        if (json.has("timer"))
        bannier.setTimer(json.getString("timer"));
        if (json.has("dynamic_html"))
            bannier.setDynamic_html(json.getString("dynamic_html"));
        if (json.has("timerdelay"))
            bannier.setTimerdelay(json.getString("timerdelay"));

      // expire is read as any JSON value and turned into text, so both a string and a number are
      // accepted.
      Object expire =  json.get("expire");
        bannier.setExpire(expire.toString());
    }
    catch (JSONException e) {
        e.printStackTrace();
    Log.v("NXM", e.getMessage());
        // Any parse failure drops the partly filled bean, and the method returns null.
        bannier = null;
    }
   
    return bannier;
}
}
