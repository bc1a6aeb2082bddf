package fr.tf1.core.lib.oauth;

import java.net.URLEncoder;

public class OAuthConstants {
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
	 * "api".contains("pre") is always false, so the production ids, https and an empty pre are
	 * always used.
	 */
	public static final String kOAuth_AppId = "api".contains("pre") ?
			"YOUR_PREPROD_APP_ID" : "YOUR_APP_ID";
	public static final String kOAuth_AppSecret = "api".contains("pre") ?
			"YOUR_PREPROD_APP_SECRET" : "YOUR_APP_SECRET";

	public static final String pre = "api".contains("pre") ? "pre" : "";
	public static final String baseDomaine = ("api".contains("pre") ? "http://" : "https://") +
			pre + "auth.auth.media.example/";

	public static final String redirectUrl = "myapp://back";



	public static final String baseUrl = baseDomaine;

	public static final String logout = baseUrl + "logout?redirectURI=no";

	public static final String requestTokenURL = baseUrl +  "?client_id=" + URLEncoder.encode(kOAuth_AppId) + "&redirect_uri=" + URLEncoder.encode(redirectUrl) + "&response_type=code";

	public static final String requestAccessTokenURL = ("api".contains("pre") ? "http://" : "https://") + pre +  "tokens.auth.media.example/token";


	public static final String urlUserProfile = ("api".contains("pre") ? "http://" : "https://") + pre +  "api.profile.media.example/profile?access_token=";

	/**
	 * 14 * 24 * 3600 * 1000 = 1209600000 ms, which is 14 days. The product is computed in int and
	 * stays under 2147483647.
	 */
	public static final long EXPIRE_TIME_COMPLETELY = 14 * 24 * 3600 * 1000;

}
