/*
 * Manages an OAuth session for an Android app: it exchanges an authorization code or a stored
 * refresh token for an access token, keeps the token, its expiry and the user's profile in the
 * default SharedPreferences, and clears them on logout or long expiry. Token and profile requests
 * run on new background threads and report back through IOAuthUtils or IOAuthUserProfileUtils on
 * those threads. getUserProfile chains the pieces: it answers from stored data, fetches the
 * profile, or refreshes the token first and then fetches. generateUrlSendUser turns the stored
 * profile into a javascript: URL for a web page.
 */
package fr.tf1.core.lib.oauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;

import obrerex.lib.utils.ObrerexLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OAuthUtils
{

    /**
     * Single shared instance; the constructor sets it, not getInstance.
     */
    private static OAuthUtils instance = null;

    private OAuthUtils()
    {
        super();
        // Registering here is what makes getInstance return the new object, since getInstance
        // drops the result of new.
        instance = this;
    }

    public static OAuthUtils getInstance()
    {
        if (instance == null)
        {
            new OAuthUtils();
        }
        return instance;
    }

    /**
     * Posts the code received at the redirect, with the client credentials, to the token endpoint
     * on a new thread; saveAccessTokenInformations then parses and stores the reply and notifies
     * the listener from that thread.
     */
    public void getAccessToken(final Context ctx, final String code, final IOAuthUtils listener)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                ObrerexLog.d("OAuthUtils", "getAccessToken code received : " + (code != null));

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("grant_type", "authorization_code"));
                nameValuePairs.add(new BasicNameValuePair("code", code));
                nameValuePairs.add(new BasicNameValuePair("client_id", OAuthConstants.kOAuth_AppId));
                nameValuePairs.add(new BasicNameValuePair("client_secret", OAuthConstants.kOAuth_AppSecret));
                nameValuePairs.add(new BasicNameValuePair("redirect_uri", OAuthConstants.redirectUrl));

                String ret = ETF1_CoreHttpUtils.postJsonString(OAuthConstants.requestAccessTokenURL, nameValuePairs);
                saveAccessTokenInformations(ctx, ret, listener);
            }
        }).start();
    }

    /**
     * Same token request as getAccessToken but with the refresh_token grant, using the token saved
     * by an earlier exchange; if none is stored, the refresh_token pair carries null.
     */
    public void refreshAccessToken(final Context ctx, final IOAuthUtils listener)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(ctx);
                String refresh_token = manager.getString("oAuthtf1SharedRefreshToken", null);
                ObrerexLog.d("OAuthUtils", "refreshAccessToken refresh_token present : " + (refresh_token != null));

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("grant_type", "refresh_token"));
                nameValuePairs.add(new BasicNameValuePair("refresh_token", refresh_token));
                nameValuePairs.add(new BasicNameValuePair("client_id", OAuthConstants.kOAuth_AppId));
                nameValuePairs.add(new BasicNameValuePair("client_secret", OAuthConstants.kOAuth_AppSecret));

                String ret = ETF1_CoreHttpUtils.postJsonString(OAuthConstants.requestAccessTokenURL, nameValuePairs);

                saveAccessTokenInformations(ctx, ret, listener);
            }
        }).start();
    }

    /**
     * Check if the access_token is completely expired, and clear the stored session if so.
     */
    public boolean isTokenCompletelyExpired(Context ctx)
    {
        boolean ret = false;
        // Fourteen days in milliseconds: 14 × 24 × 3600 × 1000 = 1,209,600,000.
        long twoWeeks = 1209600000l;
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(ctx);
        // This key holds the access token's expiry time (save time plus expires_in), so the test
        // is true only two weeks after expiry or when no token was ever saved (-1). Example: a
        // token expiring at T is kept until T + 1,209,600,000 ms.
        long firstDate = manager.getLong("oAuthtf1SharedExpireIN", -1);
        if (firstDate == -1 || System.currentTimeMillis() - firstDate >= twoWeeks)
        {
            // Only the token and basic user keys go; with the user ID removed, generateUrlSendUser
            // returns null and getUserProfile has to fetch the profile again.
            SharedPreferences.Editor editor = manager.edit();
            editor.remove("oAuthtf1SharedAccessToken");
            editor.remove("oAuthtf1SharedToken_type");
            editor.remove("oAuthtf1SharedScope");
            editor.remove("oAuthtf1SharedRefreshToken");
            editor.remove("oAuthtf1SharedExpireIN");
            editor.remove("oAuthtf1SharedUserID");
            editor.remove("oAuthtf1SharedUserFirstName");
            editor.remove("oAuthtf1SharedUserLastName");
            editor.remove("oAuthtf1SharedUserMail");
            editor.commit();
            ret = true;
        }

        return ret;
    }

    /**
     * Clears the same keys as isTokenCompletelyExpired and commits that before the logout request,
     * which is made on the calling thread.
     */
    public void deconnexion(Context ctx)
    {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = manager.edit();
        editor.remove("oAuthtf1SharedAccessToken");
        editor.remove("oAuthtf1SharedToken_type");
        editor.remove("oAuthtf1SharedScope");
        editor.remove("oAuthtf1SharedRefreshToken");
        editor.remove("oAuthtf1SharedExpireIN");
        editor.remove("oAuthtf1SharedUserID");
        editor.remove("oAuthtf1SharedUserFirstName");
        editor.remove("oAuthtf1SharedUserLastName");
        editor.remove("oAuthtf1SharedUserMail");
        editor.commit();

        ETF1_CoreHttpUtils.getJsonString(OAuthConstants.logout);
    }

    public interface IOAuthUtils
    {
        public void onRequestFinished(boolean succeed);
    }

    /**
     * Shared handler for both token requests: a null reply or invalid JSON reports failure and
     * leaves stored values untouched; otherwise all four strings and the expiry are overwritten
     * before reporting success. optString gives "" for a missing key, so a reply without
     * refresh_token replaces the stored one with "".
     */
    private void saveAccessTokenInformations(final Context ctx, String jsonRet, IOAuthUtils listener)
    {
        ObrerexLog.d("OAuthUtils", "saveAccessTokenInformations jsonRet received : " + (jsonRet != null));
        if (jsonRet != null)
        {
            try
            {
                JSONObject object = new JSONObject(jsonRet);

                String access_token = object.optString("access_token");
                long expires_in = object.optLong("expires_in");
                String token_type = object.optString("token_type");
                String scope = object.optString("scope");
                String refresh_token = object.optString("refresh_token");

                SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(ctx);
                SharedPreferences.Editor editor = manager.edit();
                editor.putString("oAuthtf1SharedAccessToken", access_token);
                editor.putString("oAuthtf1SharedToken_type", token_type);
                editor.putString("oAuthtf1SharedScope", scope);
                editor.putString("oAuthtf1SharedRefreshToken", refresh_token);

                // Stores an absolute expiry: expires_in 3600 saved at time t gives t + 3,600,000
                // ms; a missing expires_in (optLong gives 0) yields t, which getUserProfile treats
                // as expired from the next millisecond.
                editor.putLong("oAuthtf1SharedExpireIN", System.currentTimeMillis() + (1000 * expires_in));
                editor.commit();

                if (listener != null)
                {
                    listener.onRequestFinished(true);
                }
            }
            catch (JSONException e)
            {
                if (listener != null)
                {
                    listener.onRequestFinished(false);
                }
                ObrerexLog.e("OAuthUtils", "saveAccessTokenInformations error : " + e);
            }
        }
		else if (listener != null) {
			listener.onRequestFinished(false);
		}
    }

    /**
     * Check if token is valid (it only checks if not expired, not it really exist on TF1 server).
     * Fill information about user.
     */
    public boolean isConnected(final Context ctx, final IOAuthUserProfileUtils listener)
    {
        // Returns false at once when isTokenCompletelyExpired has just cleared the session;
        // otherwise returns true while the listener gets the profile result either before this
        // returns or later from a background thread, so true only means the token is not two weeks
        // past expiry.
        boolean ret = true;
        if (OAuthUtils.getInstance().isTokenCompletelyExpired(ctx))
        {
            ret = false;
        }
        else
        {
            getUserProfile(ctx, listener);
        }

        return ret;
    }

    /**
     * Builds a javascript:sendUser(...) call with eight string arguments in fixed order: id, first
     * name, last name, email, birthdate, gender, partner, picture URI. Returns null when ctx is
     * null or no user ID is stored. A field is passed only if its name occurs as a substring of
     * the stored partnerFields JSON text; otherwise an empty string takes its place.
     */
    public String generateUrlSendUser(final Context ctx)
    {
        String url = null;

        if (ctx != null)
        {
            SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(ctx);
            if (manager != null)
            {
                String id = manager.getString("oAuthtf1SharedUserID", null);
                String firstName = manager.getString("oAuthtf1SharedUserFirstName", null);
                String lastname = manager.getString("oAuthtf1SharedUserLastName", null);
                String email = manager.getString("oAuthtf1SharedUserMail", null);
                String birthday = manager.getString("oAuthtf1SharedUserBirthday", null);
                String gender = manager.getString("oAuthtf1SharedUserGender", null);
                boolean partner = manager.getBoolean("oAuthtf1SharedUserPartner", false);
                String pictureUri = manager.getString("oAuthtf1SharedUserPicture", null);
                // Defaults to "" when the profile was never fetched, so every argument is then
                // empty.
                String exposefields = manager.getString("oAuthtf1SharedUserExpose", "");

                if (id != null)
                {
                    url = ("javascript:sendUser(\"" + escapeJs(exposefields.contains("id") ? id : "") + "\",\"" + escapeJs(exposefields.contains("firstName") ? firstName : "") + "\",\""
                            + escapeJs(exposefields.contains("lastName") ? lastname : "") + "\",\"" + escapeJs(exposefields.contains("email") ? email : "") + "\",\""
                            + escapeJs(exposefields.contains("birthdate") ? birthday : "") + "\",\"" + escapeJs(exposefields.contains("gender") ? gender : "") + "\",\""
                            + escapeJs(exposefields.contains("partner") ? partner : "") + "\",\"" + escapeJs(exposefields.contains("pictureUri") ? pictureUri : "") + "\")");
                }
            }
        }

        return url;
    }

    private static String escapeJs(Object value)
    {
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1).replace("%", "\\u0025");
    }

    /**
     * Takes one of three paths from the stored expiry and user ID: a valid token with a known ID
     * answers the listener at once on the calling thread; a valid token without an ID fetches the
     * profile; otherwise it refreshes the token and fetches the profile only if the refresh
     * succeeded.
     */
    public void getUserProfile(final Context ctx, final IOAuthUserProfileUtils listener)
    {
        final SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(ctx);
        long expireDate = manager.getLong("oAuthtf1SharedExpireIN", -1);

        // -1 means no token was ever stored.
        if (expireDate != -1 && expireDate > System.currentTimeMillis() && manager.getString("oAuthtf1SharedUserID", null) != null)
        {
            ObrerexLog.d("OAuthUtils", "getUserProfile not expired");
            if (listener != null)
            {
                listener.onRequestFinished(true, manager.getString("oAuthtf1SharedUserID", null));
            }
        }
        else if (expireDate != -1 && expireDate > System.currentTimeMillis())
        {
            ObrerexLog.d("OAuthUtils", "getUserProfile getUserInfo");
            getUserInfo(ctx, listener);
        }
        else
        {
            ObrerexLog.d("OAuthUtils", "getUserProfile expired");
            // token expired: refresh it before fetching the user info
            refreshAccessToken(ctx, new IOAuthUtils()
            {
                @Override
                public void onRequestFinished(boolean succeed)
                {
                    if (!succeed)
                    {
                        ObrerexLog.d("OAuthUtils", "getUserProfile refresh failled");
                        if (listener != null)
                        {
                            // On a failed refresh the listener still gets whatever user ID is
                            // stored, which may be null.
                            listener.onRequestFinished(false, manager.getString("oAuthtf1SharedUserID", null));
                        }
                    }
                    else
                    {
                        ObrerexLog.d("OAuthUtils", "getUserProfile refresh succeed");
                        // access token refreshed
                        getUserInfo(ctx, listener);
                    }
                }
            });
        }
    }

    /**
     * On a background thread, sends the stored access token appended to the profile URL and stores
     * each profile field plus the partnerFields array as JSON text, which generateUrlSendUser
     * later reads to decide which fields to expose.
     */
    private void getUserInfo(final Context ctx, final IOAuthUserProfileUtils listener)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(ctx);
                String access_token = manager.getString("oAuthtf1SharedAccessToken", null);
                ObrerexLog.d("OAuthUtils", "getUserProfiles access_token present : " + (access_token != null));

                String ret = ETF1_CoreHttpUtils.getJsonStringFromHttps(OAuthConstants.urlUserProfile + access_token);
                ObrerexLog.d("OAuthUtils", "getUserProfiles ret : " + ret);
                if (ret != null)
                {
                    try
                    {
                        JSONObject object = new JSONObject(ret);

                        String id = object.optString("id");
                        String lastname = object.optString("lastName");
                        String firstname = object.optString("firstName");
                        String email = object.optString("email");
                        boolean partner = object.optBoolean("partner", false);
                        String gender = object.optString("gender");
                        String birthdate = object.optString("birthdate");
                        String pictureUri = object.optString("pictureUri");
                        // getJSONArray throws when partnerFields is missing or not an array; the
                        // catch below then reports failure, and since commit has not run yet,
                        // nothing from this reply is stored.
                        JSONArray partnerfields = object.getJSONArray("partnerFields");

                        SharedPreferences.Editor editor = manager.edit();
                        editor.putString("oAuthtf1SharedUserID", id);
                        editor.putString("oAuthtf1SharedUserFirstName", firstname);
                        editor.putString("oAuthtf1SharedUserLastName", lastname);
                        editor.putString("oAuthtf1SharedUserMail", email);
                        editor.putString("oAuthtf1SharedUserBirthday", birthdate);
                        editor.putString("oAuthtf1SharedUserGender", gender);
                        editor.putBoolean("oAuthtf1SharedUserPartner", partner);
                        editor.putString("oAuthtf1SharedUserPicture", pictureUri);
                        editor.putString("oAuthtf1SharedUserExpose", partnerfields.toString());
                        editor.commit();
                    }
                    catch (Exception e)
                    {
                        ObrerexLog.e("OAuthUtils", "getUserProfiles error : " + e);
                        if (listener != null)
                        {
                            listener.onRequestFinished(false, null);
                        }
                        return;
                    }
                }

                // A null reply skips storage and reports failure with the previously stored ID; a
                // parsed reply reports success with the ID just saved.
                if (listener != null)
                {
                    listener.onRequestFinished(ret != null, manager.getString("oAuthtf1SharedUserID", null));
                }
            }
        }).start();
    }

    public interface IOAuthUserProfileUtils
    {
        public void onRequestFinished(boolean succeed, String userID);
    }
}
