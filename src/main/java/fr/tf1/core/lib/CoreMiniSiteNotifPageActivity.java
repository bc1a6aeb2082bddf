/*
 * Shows a program's alert page: a favourite switch, then one yes/no switch per subscription of the
 * program, whose states come from a remote app-info service and go back to the Capptain agent when
 * the page pauses. After the parent resolves the program and calls loadMiniSiteHabillage, the
 * program is first made a favourite if it was not one. The load then runs in order:
 * loadProgramAlert (program feed), loadsubscription (device id), loadCapptainSubscriptions (HTTP
 * on a worker thread) and buildView (UI thread). hashAlert, keyed by subscription id, is the
 * shared state: it is filled from the JSON, completed in buildView, edited by the switches and
 * sent in onPause. connect2 and connectCapptain form a sign-in path that reloads those states into
 * the existing switches.
 */
package fr.tf1.core.lib;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.capptain.android.sdk.CapptainAgent;

import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Programs;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.Subscription;
import fr.tf1.core.lib.datamodel.Subscriptions;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.favoris.FavorisManager;
import fr.tf1.core.lib.favoris.FavorisResponseListener;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.oauth.OAuthUtils;
import fr.tf1.core.lib.oauth.WebviewOAuth;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;
import fr.tf1.core.lib.utils.NavigationController;
import fr.tf1.core.lib.widget.YesNoButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Activité permettant d'afficher une page de notification mini-site
 *
 */
public abstract class CoreMiniSiteNotifPageActivity extends CoreMiniSitePageActivity {

	/**
	 * One switch per subscription row, in list order, each tagged with its subscription id;
	 * rebuilt by buildView and read by favoriteAction and connectCapptain, which therefore need
	 * buildView to have run.
	 */
	protected ArrayList<YesNoButton> listCheck;
	/**
	 * Set true in buildView or after sign-in; while false, onPause sends an empty string under
	 * "Keys" instead of the user id.
	 */
	protected boolean connected;
	/**
	 * Filled asynchronously by the agent in loadsubscription and put into the app-info URL, so it
	 * must arrive before either request is built.
	 */
	protected String deviceId;
	/**
	 * Read from default shared preferences in buildView or set after sign-in; it can stay null,
	 * and it is what onPause sends under "Keys".
	 */
	protected String userId;
	/**
	 * Subscription id to alert on or off. Created in loadsubscription, so it is null before that
	 * and onPause then sends nothing.
	 */
	protected HashMap<String, Boolean> hashAlert;
	
	/**
	 * True when the program was not a favourite on entry and this page adds it; replay
	 * subscriptions are then switched on by default.
	 */
	private boolean isNewProgramFavorite;

	/**
	 * Runs after the favourite switch's add or remove completes, whether or not it succeeded:
	 * every alert is turned off, and rows stay enabled only if the program is now a favourite, the
	 * same rule buildView applies.
	 */
	private CoreMiniSitePageActivity.IFavoriteAction favoriteAction = new CoreMiniSitePageActivity.IFavoriteAction() {
		
		public void onFavoriteActionOver() {
			// reset every alert state
			Iterator<Map.Entry<String, Boolean>> iterator = hashAlert.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry<String, Boolean> pairs = (Map.Entry<String, Boolean>)iterator.next();
				pairs.setValue(false);
			}
			for (YesNoButton yesnobutton : listCheck) {
				yesnobutton.setChecked(false);
				yesnobutton.setEnabled(NavigationController.hasFavoris);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The spinner stays visible and the scroll view hidden until buildView has the rows ready.
		setContentView(R.layout.alerte);

		View loadingIndicator = findViewById(R.id.loading_spinner);
		loadingIndicator.setVisibility(View.VISIBLE);
		View v = findViewById(R.id.scroll);
		v.setVisibility(View.GONE);

	}

	@Override
	protected void loadMiniSiteHabillage(final Skin data) {

		super.loadMiniSiteHabillage(data);

		// The parent call above has just refreshed hasFavoris from FavorisManager, so this reads
		// the stored state for programmeid.
		isNewProgramFavorite = !NavigationController.hasFavoris;
		connected = false;
		
		if (!isNewProgramFavorite) {
			loadProgramAlert(data);
		} else {
			// The alert load goes on inside the callback whether or not the add succeeded;
			// hasFavoris takes the outcome first, and buildView uses it to enable or disable the
			// rows.
			FavorisManager.addFavoris(this, programmeid, "",
					new FavorisResponseListener() {
						
						public void onFinishAction(boolean success) {
							NavigationController.hasFavoris = success;

							// needtorefresh is static and this onResume clears it, so raising it a
							// second later lets the next mini-site page whose onResume sees it
							// restart itself.
							new Handler().postDelayed(new Runnable() {
								
								public void run() {
									needtorefresh = true;
								}
							}, 1000);

							loadProgramAlert(data);

						}
					});

		}
	}

	private void loadProgramAlert(final Skin data) {
		// The top switch mirrors hasFavoris; each change goes through toggleFavorite, which
		// removes or adds the program.
		YesNoButton yesnobutton = (YesNoButton) findViewById(R.id.yesNoButton);
		yesnobutton
				.setCallback(new fr.tf1.core.lib.widget.YesNoButton.yesnoCallback() {
					
					public void changecheckListener(boolean ischecked) {
						toggleFavorite();
					}
				});
		yesnobutton.setChecked(NavigationController.hasFavoris);

		// Looks for this program's subscriptions in the program feed; with no match, a null list
		// or an error, sub stays null and buildView shows no rows. With duplicate ids the last
		// match wins.
		TF1NetworkFactory
				.getInstance(this)
				.getTF1NetworkInstance()
				.getPrograms(new TF1RequestListener<Programs>() {
					
					public void onSuccess(Programs result, boolean fromCache) {
						Subscriptions sub = null;
						if (result != null && result.getPrograms() != null) {
							for (Program program : result.getPrograms()) {
								if (program != null
										&& program.getId() == programmeid) {
									sub = program.getSubscriptions();
								}
							}
						}
						loadsubscription(sub, data);
					}
					
					public void onError(TF1Error error) {
						loadsubscription(null, data);
					}
					
					public void onCachedDataRetrieved(Programs result) {										
					}
				});
	}

	private void loadsubscription(final Subscriptions sub, final Skin data) {
		// A fresh map on each load, so states from an earlier load never leak in.
		hashAlert = new HashMap<String, Boolean>();
		this.getCapptainAgent().getDeviceId(
				new CapptainAgent.Callback<String>() {
					
					public void onResult(String t) {
						deviceId = t;
						loadCapptainSubscriptions(sub, data);
					}
				});
	}

	private void loadCapptainSubscriptions(final Subscriptions dataal,
			final Skin dataHabillage) {
		// The request blocks, so it runs on a worker thread. The key parameter is the hex
		// HMAC-SHA1 of the timestamp in seconds under the API key: ts 1000 signs the string
		// "1000".
		new Thread(new Runnable() {
			
			public void run() {
				Calendar cal = Calendar.getInstance();
				String key = getString(R.string.capptain_api_key);
				long ts = cal.getTimeInMillis() / 1000;
				String baseCapptainUrl = getString(R.string.WS_AnalyticsAppInfo);
				String url = baseCapptainUrl + getString(R.string.capptain_app_id)
						+ "&deviceid=" + deviceId + "&ts=" + ts + "&key="
						+ hash_hmac("HmacSHA1", ts + "", key);
				String dataString = ETF1_CoreHttpUtils.getJsonString(url);

				// Any parse failure, such as a missing "appInfo" object, leaves the map as it is;
				// a non-boolean value skips only that key. buildView runs in every case.
				try {
					JSONObject json = new JSONObject(dataString);
					JSONObject info = json.getJSONObject("appInfo");
					Iterator<String> iter = info.keys();
					while (iter.hasNext()) {
						String keytoadd = iter.next();
						try {
							boolean valuetoadd = info.getBoolean(keytoadd);
							hashAlert.put(keytoadd, new Boolean(valuetoadd));

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				buildView(dataal, dataHabillage);
			}
		}).start();
	}

	private void buildView(final Subscriptions dataal, final Skin dataHabillage) {
		runOnUiThread(new Runnable() {
			
			public void run() {
				Subscriptions dataalert = dataal;
				// A null list becomes an empty one, so the loop below adds no rows.
				if (dataalert == null) {
					dataalert = new Subscriptions();
					ArrayList<Subscription> list = new ArrayList<Subscription>();
					dataalert.setSubscriptions(list);
				}

				buildMinisiteBar(dataHabillage);
				connected = true;
				updateText();
				SharedPreferences manager = PreferenceManager
						.getDefaultSharedPreferences(CoreMiniSiteNotifPageActivity.this);
				userId = manager.getString("oAuthtf1SharedUserID", null);

				View loadingIndicator = findViewById(R.id.loading_spinner);
				loadingIndicator.setVisibility(View.GONE);
				View v = findViewById(R.id.scroll);
				v.setVisibility(View.VISIBLE);

				TextView text = (TextView) findViewById(R.id.text);
				text.setText(getString(R.string.minisite_program_subscription_title));

				LinearLayout content = (LinearLayout) findViewById(R.id.contentalerte);
				// Insertion index in the layout: each subscription adds a row then a 2-pixel
				// divider, so rows land at 0, 2, 4 and dividers at 1, 3, 5, ahead of any children
				// already there.
				int i = 0;
				listCheck = new ArrayList<YesNoButton>();
				for (final Subscription al : dataalert.getSubscriptions()) {
					View item = LayoutInflater
							.from(CoreMiniSiteNotifPageActivity.this).inflate(
									R.layout.alerte_item, null);
					TextView textview = (TextView) item
							.findViewById(R.id.textitem);
					textview.setText(al.getLongTitle());
					YesNoButton itemButton = (YesNoButton) item
							.findViewById(R.id.yesNoButtonitem);
					itemButton.setTag(al.getId());
					itemButton.setEnabled(true);

					// Not a favourite: the row is disabled and off. Newly added favourite with
					// "replay" anywhere in the title (any case): on, overriding the server value.
					// Otherwise the server value is kept, or off when the server sent none. After
					// this every id has an entry, which the lookup below needs.
					if (!NavigationController.hasFavoris) {
						itemButton.setChecked(false);
						itemButton.setEnabled(false);
						hashAlert.put(al.getId(), new Boolean(false));

					} else if (isNewProgramFavorite && al.getLongTitle().toLowerCase().contains("replay")) {
						itemButton.setChecked(true);
						hashAlert.put(al.getId(), new Boolean(true));
					}

					else if (!hashAlert.containsKey(al.getId())) {
						hashAlert.put(al.getId(), new Boolean(false));
					}

					listCheck.add(itemButton);

					// connected was set true before the loop, so the switch shows the map's value.
					itemButton
							.setChecked(!connected ? false : hashAlert.get(
									al.getId()).booleanValue());

					itemButton
							.setCallback(new fr.tf1.core.lib.widget.YesNoButton.yesnoCallback() {
								
								// A change only updates the map; it reaches the agent in onPause.
								public void changecheckListener(boolean checked) {
									hashAlert.put(al.getId(), new Boolean(
											checked));
									if (!connected) {
									}
								}
							});
					content.addView(item, i++);
					// add delim
					View delim = new View(CoreMiniSiteNotifPageActivity.this);
					delim.setBackgroundColor(Color.parseColor("#f0f0f0"));

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 2);
					content.addView(delim, i++, params);
				}

				View loadingIndicator2 = findViewById(R.id.loading_spinner);
				loadingIndicator2.setVisibility(View.GONE);
				View v2 = findViewById(R.id.scroll);
				v2.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Subclasses draw the mini-site bar from the skin; it is called on the UI thread before the
	 * rows are built.
	 */
	abstract protected void buildMinisiteBar(Skin dataHabillage);

	/**
	 * Picks add or remove from the global flag; neither call finishes the page, and favoriteAction
	 * then resets the alerts.
	 */
	protected void toggleFavorite() {
		if (NavigationController.hasFavoris) {
			removeFromFavorite(false, favoriteAction);
		} else {
			addAsFavorite(false, favoriteAction);
		}
	}

	/**
	 * Sets no text: it makes the textauth view open the favourites deep link with CLEAR_TOP and
	 * close this page.
	 */
	private void updateText() {

		findViewById(R.id.textauth).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("tf1://favoris"));
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
						
					}
				});
	}

	
	/**
	 * While the sign-in web view is open, Back closes it and the spinner instead of leaving the
	 * page.
	 */
	public void onBackPressed() {
		if (findViewById(R.id.webviewOAuth).getVisibility() == View.VISIBLE) {
			findViewById(R.id.webviewOAuth).setVisibility(View.GONE);
			findViewById(R.id.loading_spinner).setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		// Cleared before the parent checks it, so resuming this page never restarts it because of
		// a flag raised earlier.
		needtorefresh = false;
		super.onResume();
	}

	/**
	 * Returns the MAC in lowercase hex, two characters per byte (0x0a gives "0a"), so 40
	 * characters for HmacSHA1. On any exception it logs and returns "". Both strings are encoded
	 * with the platform default charset.
	 */
	static String hash_hmac(String type, String value, String key) {

		String result = "";

		try {
			Mac mac32 = Mac.getInstance(type);
			SecretKeySpec secret32 = new SecretKeySpec(key.getBytes(), type);

			mac32.init(secret32);
			byte[] digest32 = mac32.doFinal(value.getBytes());

			StringBuilder sb32 = new StringBuilder(digest32.length * 2);
			String s32;
			for (byte b : digest32)
				if ((s32 = Integer.toHexString(b & 0xFF)).length() == 1)
					sb32.append('0').append(s32);
				else
					sb32.append(s32);
			result = sb32.toString();
		} catch (Exception exception32) {
			Log.v("TAG",
					"Exception [" + exception32.getMessage() + "]", exception32);
		}

		return result;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sends every id and its state as one bundle, plus "Keys" holding the user id once
		// connected (possibly null) or "" otherwise.
		if (hashAlert != null && hashAlert.entrySet() != null) {
			Iterator<Map.Entry<String, Boolean>> iterator = hashAlert.entrySet().iterator();

			Bundle info = new Bundle();
			while (iterator.hasNext()) {
				Map.Entry<String, Boolean> pairs = (Map.Entry<String, Boolean>)iterator
						.next();
				info.putBoolean(pairs.getKey(), pairs.getValue());
			}

			info.putString("Keys", connected ? userId : "");
			this.getCapptainAgent().sendAppInfo(info);

		}
	}

	/**
	 * Sign-in: shows the OAuth web view, trades the granted code for an access token, then asks
	 * for the profile whether or not that token request succeeded. A user id marks the page
	 * connected and reloads the states; a null id closes the page.
	 */
	protected void connect2() {
		final WebviewOAuth web = (WebviewOAuth) findViewById(R.id.webviewOAuth);
		web.setVisibility(View.VISIBLE);
		web.clearView();
		findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);
		web.initAccess(new WebviewOAuth.IWebviewOAuth() {

			
			public void onUserAccessGranted(String code) {
				OAuthUtils.getInstance().getAccessToken(CoreMiniSiteNotifPageActivity.this,
						code, new OAuthUtils.IOAuthUtils() {

							
							public void onRequestFinished(boolean succeed) {
								OAuthUtils.getInstance().getUserProfile(
										CoreMiniSiteNotifPageActivity.this,
										new OAuthUtils.IOAuthUserProfileUtils() {

											
											public void onRequestFinished(
													boolean succeed, final String userId) {

												// The profile callback may arrive off the UI thread,
												// so view changes are posted.
												runOnUiThread(new Runnable() {

													
													public void run() {

														if (userId != null) {
															CoreMiniSiteNotifPageActivity.this.userId = userId;
															findViewById(
																	R.id.webviewOAuth)
																	.setVisibility(
																			View.GONE);
															connected = true;
															updateText();
															findViewById(
																	R.id.loading_spinner)
																	.setVisibility(
																			View.VISIBLE);
															connectCapptain();
														} else {
															finish();

														}

													}
												});

											}
										});

							}
						});

			}

			
			// Called when the web view finishes loading a page; only the spinner is hidden.
			public void finishLoading() {
				findViewById(R.id.loading_spinner).setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Repeats the signed app-info request from loadCapptainSubscriptions and merges the answer
	 * into the existing map, then refreshes the existing switches rather than rebuilding rows. It
	 * needs deviceId, hashAlert and listCheck already set.
	 */
	public void connectCapptain() {
		new Thread(new Runnable() {

			
			public void run() {
				Calendar cal = Calendar.getInstance();
				String key = getString(R.string.capptain_api_key);
				long ts = cal.getTimeInMillis() / 1000;
				String baseCapptainUrl = getString(R.string.WS_AnalyticsAppInfo);
				String dataString = ETF1_CoreHttpUtils
						.getJsonString(baseCapptainUrl
								+ getString(R.string.capptain_app_id)
								+ "&deviceid="
								+ deviceId
								+ "&ts="
								+ ts
								+ "&key="
								+ hash_hmac("HmacSHA1", ts + "", key));

				try {
					JSONObject json = new JSONObject(dataString);
					JSONObject info = json.getJSONObject("appInfo");
					Iterator<String> iter = info.keys();
					while (iter.hasNext()) {
						String keytoadd = iter.next();
						try {
							boolean valuetoadd = info.getBoolean(keytoadd);
							hashAlert.put(keytoadd, new Boolean(valuetoadd));

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {

					
					public void run() {
						// Each switch is looked up by its tag, the subscription id set in
						// buildView.
						for (YesNoButton but : listCheck) {
							but.setChecked(hashAlert.get(but.getTag())
									.booleanValue());

						}
						findViewById(R.id.loading_spinner).setVisibility(
								View.GONE);
						findViewById(R.id.scroll).setVisibility(View.VISIBLE);
						findViewById(R.id.webviewOAuth).setVisibility(
								View.GONE);

					}
				});
			}
		}).start();
	}
}
