/*
 * Shows a WebviewOAuth sign-in page and closes itself once the login flow ends. When the web view
 * reports a granted authorization code, the code is exchanged for an access token, and on success
 * the user profile is requested; a failed exchange or a profile answer finishes the activity. Each
 * step is a callback that starts the next one, and every view change or finish is posted through
 * runOnUiThread so it runs on the main thread.
 */
package fr.tf1.core.lib;

import android.os.Bundle;
import android.view.View;

import fr.tf1.core.lib.oauth.OAuthUtils;
import fr.tf1.core.lib.oauth.WebviewOAuth;
import fr.tf1.core.lib.utils.DecoderUrl;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;

/**
 * The page handling the OAuth connection
 *
 */
public class CoreOauthActivity extends CoreActivity {

    /**
     * Values a caller may put in the EXTRA_FONCTION extra; onCreate hands that extra to the web
     * view as it is.
     */
    public static final String FUNCTION_SUBSCRIPTIONS = "abonnement";
    public static final String FUNCTION_MENU = "menu";
    public static final String FUNCTION_DOWNLOAD = "download";
    public static final String FUNCTION_GAME = "ops";


    public static final String EXTRA_PROGRAM = "program";
    public static final String EXTRA_FONCTION = "function";

    /**
     * The Webview for the oauth connection
     */
    private WebviewOAuth oauth;

    /**
     * The program we want to subscribe to
     */
    private String program;

    public String function;


    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_oauth);
        // The program name is URL-encoded with DecoderUrl before it reaches the web view.
        program = DecoderUrl.encode(getIntent().getStringExtra(EXTRA_PROGRAM));
        function = getIntent().getStringExtra(EXTRA_FONCTION);
        // The activity_oauth layout must hold a WebviewOAuth with id webviewOAuth for this cast to
        // succeed.
        oauth = (WebviewOAuth) this.findViewById(R.id.webviewOAuth);
        // The last argument is "tablette_android" when the tag_application string equals
        // "android-tablet" ignoring case, and "smartphone_android" otherwise.
        oauth.initAccess(new WebviewOAuth.IWebviewOAuth() {
            @Override
            public void onUserAccessGranted(String authorizationCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The web view is hidden and the spinner shown while the authorization
                        // code is exchanged for a token.
                        oauth.setVisibility(View.GONE);
                        findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);
                    }
                });
                OAuthUtils.getInstance().getAccessToken(CoreOauthActivity.this, authorizationCode, new OAuthUtils.IOAuthUtils() {
                    @Override
                    public void onRequestFinished(final boolean state) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                oauth.setVisibility(View.GONE);
                                findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);

                                // A failed token exchange closes the page at once; only a
                                // successful one goes on to fetch the profile.
                                if(!state) {
                                    finish();
                                } else {
                                    OAuthUtils.getInstance().getUserProfile(CoreOauthActivity.this, new OAuthUtils.IOAuthUserProfileUtils() {
                                        @Override
                                        public void onRequestFinished(boolean state, final String userId) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The page closes once the profile request answers,
                                                    // whether or not a user id came back.
                                                    if(userId != null) {
                                                        finish();
                                                    } else {
                                                        finish();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });

                    }
                });

            }

            @Override
            public void finishLoading() {
                // The spinner is hidden when the web view finishes loading.
                findViewById(R.id.loading_spinner).setVisibility(View.GONE);
            }
        }, program, function,
                "android-tablet".equalsIgnoreCase(getString(R.string.tag_application)) ?
                        "tablette_android" : "smartphone_android");
    }


    @Override
    public ETF1_CoreUIUtils createNavigation() {
        // No navigation helper is built for this page.
        return null;
    }

}
