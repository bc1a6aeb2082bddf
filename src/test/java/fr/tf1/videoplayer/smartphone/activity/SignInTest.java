/*
 * Drives sign-in from start to finish under Robolectric. The drawer's not-connected item opens the
 * OAuth activity, and the test fetches the login page its WebView was pointed at. It then takes
 * the first link out of that HTML and hands it to the WebView's client as if the user had followed
 * it, and waits for the OAuth activity to finish. The drawer activity is then paused and resumed
 * so its menu shows the new state. Both tests share this flow; the second first points the token
 * request at a refusing address, so the same steps must end signed out.
 */
package fr.tf1.videoplayer.smartphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import fr.tf1.core.lib.CoreOauthActivity;
import fr.tf1.core.lib.oauth.OAuthConstants;
import fr.tf1.marqueblanche.smartphone.R;

/**
 * Signing in from the drawer through the sign-in stand-in (stubs/feeds/oauth): the login page,
 * the token and the profile services on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	/**
	 * The rule gives each test a started app whose nav field is the navigation activity every step
	 * below reads from and clicks on.
	 */
	@Rule
	public final AppRun.StartedApp app = new AppRun.StartedApp();

	@Test
	public void theDrawersSignInOpensTheLoginPageAndSigningInShowsTheUserInTheDrawer() throws Exception {
		signIn();
		assertEquals(View.GONE, app.nav.findViewById(R.id.menu_not_connected).getVisibility());
		assertEquals(View.VISIBLE, app.nav.findViewById(R.id.menu_connected).getVisibility());
		assertEquals(View.VISIBLE, app.nav.findViewById(R.id.menu_deconnect).getVisibility());
		assertEquals("Camille Martin", ((TextView) app.nav.findViewById(R.id.menu_connected_person_name)).getText().toString());
	}

	@Test
	public void aRefusedTokenLeavesTheAppSignedOut() throws Exception {
		// Set before the flow runs, so the code exchange that follows the login link is sent to
		// the refusing path instead of the usual token service.
		OAuthConstants.requestAccessTokenURL = "http://127.0.0.1:8765/oauth/refused";
		signIn();
		assertEquals(View.VISIBLE, app.nav.findViewById(R.id.menu_not_connected).getVisibility());
		assertEquals(View.GONE, app.nav.findViewById(R.id.menu_connected).getVisibility());
		// No user id is kept in the default preferences, so nothing from the refused sign-in was
		// saved.
		assertNull(PreferenceManager.getDefaultSharedPreferences(app.nav).getString(OAuthConstants.KEY_SHARED_USER_ID, null));
	}

	/**
	 * The drawer's sign-in item, the login page, its link back to the app as the page's client sees
	 * it, the page closing, and the drawer shown again.
	 */
	private void signIn() throws Exception {
		View item = app.nav.findViewById(R.id.menu_not_connected);
		assertEquals(View.VISIBLE, item.getVisibility());
		item.performClick();
		final Activity page = AppRun.next(app.nav, CoreOauthActivity.class);
		WebView web = (WebView) page.findViewById(R.id.webviewOAuth);
		// The address the OAuth activity loaded; Robolectric's WebView does not fetch pages, so
		// the test fetches it itself below.
		String login = shadowOf(web).getLastLoadedUrl();
		assertTrue(login, login.startsWith(app.nav.getString(R.string.WS_OAuthSignIn)));

		InputStream in = new URL(login).openStream();
		// With "\\A" as its delimiter the Scanner returns the whole body as one token; the pattern
		// captures the value of the first href, the link the login page offers back to the app.
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		in.close();
		assertTrue(link.find());
		// Calling the client's callback directly reproduces what a real WebView does when it
		// follows the link, which is where the activity sees its return address.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
		// Polled rather than checked at once, because the activity finishes only after its token
		// request answers.
		assertTrue(AppRun.await(new AppRun.Check() {
			public boolean ok() {
				return page.isFinishing();
			}
		}));

		// Pausing then resuming reruns the drawer activity's resume path, after which its menus
		// are read again by the caller.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(app.nav);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(app.nav);
	}
}
