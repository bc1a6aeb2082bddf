/*
 * Holds the OAuth key strings for token and user-profile fields, the client id and secret, the
 * redirect URI, and the endpoint addresses. The addresses stay null until setUrls builds them from
 * the three addresses passed in.
 */
package fr.tf1.core.lib.oauth;

import java.net.URLEncoder;

public class OAuthConstants {
	/**
	 * Key strings for the token data; the user entries below follow the same pattern.
	 */
	public static final String KEY_SHARED_SCOPE = "oAuthtf1SharedScope";
	public static final String KEY_SHARED_EXPIRE_IN = "oAuthtf1SharedExpireIN";
	public static final String KEY_SHARED_REFRESH_TOKEN = "oAuthtf1SharedRefreshToken";

	public static final String KEY_SHARED_USER_ID = "oAuthtf1SharedUserID";
	public static final String KEY_SHARED_USER_MAIL = "oAuthtf1SharedUserMail";
	public static final String KEY_SHARED_USER_FIRST_NAME = "oAuthtf1SharedUserFirstName";
	public static final String KEY_SHARED_USER_LAST_NAME = "oAuthtf1SharedUserLastName";
	public static final String KEY_SHARED_USER_GENDER = "oAuthtf1SharedUserGender";
	public static final String KEY_SHARED_USER_BIRTH = "oAuthtf1SharedUserBirthday";
	public static final String KEY_SHARED_USER_PICTURE = "oAuthtf1SharedUserPicture";
	public static final String KEY_SHARED_USER_PARTNER = "oAuthtf1SharedUserPartner";
	public static final String KEY_SHARED_USER_EXPOSE = "oAuthtf1SharedUserExpose";

	public static final String KEY_SHARED_TOKEN_TYPE = "oAuthtf1SharedToken_type";
	public static final String KEY_SHARED_ACCESS_TOKEN = "oAuthtf1SharedAccessToken";

	/**
	 * "api".contains("pre") is always false, so the production ids are always used.
	 */
	public static final String kOAuth_AppId = "api".contains("pre") ?
			"YOUR_PREPROD_APP_ID" : "YOUR_APP_ID";
	public static final String kOAuth_AppSecret = "api".contains("pre") ?
			"YOUR_PREPROD_APP_SECRET" : "YOUR_APP_SECRET";

	/**
	 * Sent URL-encoded as redirect_uri, as "myapp%3A%2F%2Fback".
	 */
	public static final String redirectUrl = "myapp://back";



	/**
	 * The sign-in page, token and profile addresses are settings, handed over by the application
	 * at its start through {@link #setUrls(String, String, String)}.
	 */
	public static String baseUrl;

	/**
	 * Set to baseUrl plus "logout?redirectURI=no" with no separator added, so baseUrl must already
	 * end in one.
	 */
	public static String logout;

	public static String requestTokenURL;

	public static String requestAccessTokenURL;


	public static String urlUserProfile;

	/**
	 * A later call overwrites all five addresses. For a sign-in address S, requestTokenURL becomes
	 * S?client_id=<encoded id>&redirect_uri=myapp%3A%2F%2Fback&response_type=code.
	 */
	public static void setUrls(String signIn, String token, String profile) {
		baseUrl = signIn;
		logout = baseUrl + "logout?redirectURI=no";
		requestTokenURL = baseUrl +  "?client_id=" + URLEncoder.encode(kOAuth_AppId) + "&redirect_uri=" + URLEncoder.encode(redirectUrl) + "&response_type=code";
		requestAccessTokenURL = token;
		urlUserProfile = profile;
	}

	/**
	 * 14 × 24 × 3600 × 1000 = 1209600000 ms (14 days), which is below the int maximum, so the int
	 * arithmetic does not overflow.
	 */
	public static final long EXPIRE_TIME_COMPLETELY = 14 * 24 * 3600 * 1000;

}
