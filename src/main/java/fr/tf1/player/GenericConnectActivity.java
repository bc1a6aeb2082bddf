/*
 * Base activity for the connect and direct screens, where subclasses supply the player hooks.
 * onCreate installs cookie handling and fetches a resources document. Its links configure the
 * singleton refresh tasks for the current timeslot, tweets, edito list and TV grid. Once those are
 * set, it registers for timeslot updates and consumes any deep-link scheme that manageScheme
 * stored. Leaving for another section fires an ACTION_VIEW intent and finishes the activity.
 * Switching between connect and direct in place flips the static LauncherActivity.autolaunch flag
 * and the menu views. Player launches are routed by the tablet or smartphone subclass type, and
 * the static fields are shared by every instance.
 */
package fr.tf1.player;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;

import fr.obrerex.environment.Environment;
import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.connect.basetype.edito_timeline.MediaInfos;
import fr.tf1.connect.basetype.edito_timeline.Self_;
import fr.tf1.connect.basetype.edito_timeline._links_;
import fr.tf1.connect.basetype.ressources.Ressources;
import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.connect.basetype.tweet_timeline.TweetTimeline;
import fr.tf1.connect.network.TF1DataManager;
import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.NavigationActivity;
import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Promotion;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.utils.DialogUtils;
import fr.tf1.core.lib.utils.SydeZaTask;
import fr.tf1.core.lib.utils.SendTag;
import fr.tf1.player.adapters.ConnectAdapter;
import fr.tf1.player.fragments.BottomFragment;
import fr.tf1.player.fragments.IPlayerListener;
import fr.tf1.player.fragments.InstantReplayFragment;
import fr.tf1.player.fragments.PlayerWatFragment;
import fr.tf1.player.fragments.smartphone.ActiveOperationFragment;
import fr.tf1.player.smartphone.SmartphoneMainActivity;
import fr.tf1.player.tablet.TabletMainActivity;
import fr.tf1.player.tablet.TabletProgramsMainActivity;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.utils.WebkitCookieManagerProxy;
import fr.tf1.player.utils.tasks.ConnectListRefreshTask;
import fr.tf1.player.utils.tasks.ConnectListSchemeTask;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.ITimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.TVGridRefreshTask;
import fr.tf1.player.utils.tasks.TwitterFeedsRefreshTask;
import fr.tf1.player.views.utils.IToaster;
import fr.tf1.player.views.utils.Toaster;

import obrerex.lib.utils.ObrerexLog;

import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GenericConnectActivity extends NavigationActivity implements
		IPlayerListener, ITimeSlotRefreshTask, IPlayerActivity {

	protected static final String THEME_FULL = "fullFeatured";
	protected static final String THEME_MINIMAL = "minimal";

	/**
	 * Intent extra key read by manageScheme; its value is the raw deep-link URI to strip and keep.
	 */
	public static String EXTRA_SCHEME = "fr.tf1.player.EXTRA_SCHEME";

	/**
	 * Static, so shared by all instances: set on every onCreate and cleared by the first
	 * onCurrentTimeSlotReceived, which limits the one-off work there to the first timeslot after a
	 * creation.
	 */
	private static boolean launched = false;

	/**
	 * Static mode flag, CONNECT unless changed; onResume, navigation, tagging and live-id lookup
	 * all branch on it.
	 */
	protected static TypeConnect typeOfConnect = TypeConnect.CONNECT;
	protected static boolean blockAffect = false;
	protected static boolean showTutorial = true;

	/**
	 * Last non-playlist id given to selectVideo; a repeat of the same id is passed on with
	 * startVideo false.
	 */
	protected String oldId;

	/**
	 * Null until the resources request succeeds; instant-replay scheme URLs are built on it.
	 */
	protected String mTimeSlotsUrl;

	// The playlist manager
	protected AtomicBoolean isPLaylistExpected = new AtomicBoolean(false);
	/**
	 * Pending playlist id; launchPlayListIfPossible launches it only while isPLaylistExpected is
	 * set, then clears it.
	 */
	protected String playlistWatId = null;

	/**
	 * private data for scheme handling
	 */
	private String mSchemeToManage;

	protected Category categoryForProgramConnect;

	/**
	 * On tablet the negation of this flag is passed to startPlayer.
	 */
	protected boolean withautoplay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Gestion des cookies
		CookieSyncManager.createInstance(this);
		// Lets the WebView cookie store accept cookies; the java.net default handler is installed
		// just below.
		CookieManager.getInstance().setAcceptCookie(true);
		launched = true;
		// Registered as the process-wide default CookieHandler with ACCEPT_ALL, so java.net
		// connections made after this use it.
		WebkitCookieManagerProxy coreCookieManager = new WebkitCookieManagerProxy(
				null, CookiePolicy.ACCEPT_ALL);

		CookieHandler.setDefault(coreCookieManager);
		// Starts the asynchronous resources request; every task URL and the scheme handling wait
		// for its onSuccess.
		initializeTasks();
	}

	public static TypeConnect getTypeOfConnect() {
		return typeOfConnect;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the view is rebuilt each time the activity returns to the
		// foreground.
		buildView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Plain connect mode disables the menu entry of the current sub-mode: the connect entry
		// when autolaunch is off, the direct entry when it is on.
		if (getTypeOfConnect().equals(TypeConnect.CONNECT)) {
			if (!LauncherActivity.autolaunch) {
				mConnectView.setEnabled(false);
			} else {
				mDirectView.setEnabled(false);
			}
		} else {
			String renvoi;
			if (LauncherProgramActivity.category) {
				renvoi = LauncherProgramActivity.schemeVideos.replace(
						"http://", "")
						+ "$/$"
						+ LauncherProgramActivity.schemeConnect.replace(
								"http://", "");

				renvoiLaunched = renvoi;
			} else {
				renvoi = LauncherProgramActivity.schemeVideos.replace(
						"http://", "")
						+ "1/1"
						+ LauncherProgramActivity.schemeConnect.replace(
								"http://", "");

				renvoiLaunched = renvoi;
			}
			LinearLayout linearmenu = (LinearLayout) findViewById(R.id.menu_linear);
			// Disables each menu child whose tag contains the key and enables the rest; a null or
			// non-String tag throws, and the catch enables that child.
			for (int i = 0; i < linearmenu.getChildCount(); i++) {
				View v = linearmenu.getChildAt(i);
				try {
					if (((String) v.getTag()).contains(renvoi)) {
						v.setEnabled(false);
					} else {
						v.setEnabled(true);
					}
				} catch (Exception e) {
					v.setEnabled(true);
				}
			}
		}
		// SydeZaTask gets this activity unless Configuration.IsSydeZaActive is "no"; onPause
		// clears it again, so it never keeps a paused activity.
		SydeZaTask.getInstance().setActivity(
				Configuration.IsSydeZaActive.equals("no") ? null : this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to SydeZaTask first; the normal dispatch result is still returned.
		SydeZaTask.getInstance().dispachTouch(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SydeZaTask.getInstance().setActivity(null);
	}

	@Override
	protected boolean manageDirectorConnect(String tmp) {
		boolean handled = true;
		// "connect" is tested first, so a string containing both words goes to CONNECT; false
		// tells the caller neither matched.
		if (tmp.contains("connect")) {
			switchFragment(null, NavigationEnum.CONNECT);
		} else if (tmp.contains("direct")) {
			switchFragment(null, NavigationEnum.DIRECT);
		} else
			handled = false;

		return handled;
	}

	@Override
	public void switchFragment(Fragment fragment, NavigationEnum page) {
		// Other sections are reached through their custom URI with ACTION_VIEW, and this activity
		// finishes so it is not kept underneath.
		if (page == NavigationEnum.ACCUEIL) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("tf1://home")));
			finish();
		} else if (page == NavigationEnum.REPLAY) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("tf1://replay")));
			finish();
		} else if (page == NavigationEnum.GRILLETV) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("tf1://grille")));
			finish();
		} else if (page == NavigationEnum.APP) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("tf1://app")));
			finish();
		} else if (page == NavigationEnum.VIDEO_DOWNLOADED) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("tf1://dl")));
			finish();
		} else if (page == NavigationEnum.FAVORITE) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("tf1://favoris")));
			finish();
		} else if (page == NavigationEnum.LEGAL) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("tf1://legals")));
			finish();
		} else if (page == NavigationEnum.DIRECT) {
			// DIRECT opens the player only in connect sub-mode and CONNECT closes it only in
			// direct sub-mode, so choosing the current sub-mode does nothing.
			if (!LauncherActivity.autolaunch) {
				openPlayer();
			}
		} else if (page == NavigationEnum.CONNECT) {
			if (LauncherActivity.autolaunch)
				closePlayer();
		}
	}

	@Override
	protected void manageScheme(Intent intent) {
		// Without the extra the previously stored scheme is kept. Each prefix with a trailing
		// slash is removed before its bare form, so a listed prefix plus "/video/123" leaves
		// "video/123", not "/video/123". replace removes a match anywhere in the string, not only
		// at the start.
		String scheme = intent.getStringExtra(EXTRA_SCHEME);
		if (scheme != null) {
			scheme = scheme.replace("mytf1://connect/", "")
					.replace("mytf1://direct/", "")
					.replace("mytf1://connect", "")
					.replace("mytf1://direct", "")
					.replace("tf1://strikeconnect/", "")
					.replace("tf1://strikeconnect", "")
					.replace("tf1://strikedirect/", "")
					.replace("tf1://strikedirect", "")
					.replace("tf1connect://strikeconnect/", "")
					.replace("tf1connect://strikeconnect", "")
					.replace("tf1connect://strikedirect/", "")
					.replace("tf1connect://strikedirect", "");
			mSchemeToManage = scheme;
		}
	}

	/**
	 * method to be call, in order to show the animation with the element from
	 * the scheme
	 */
	protected void launchDetailFromScheme() {
		// Protected so subclasses can change how the detail is shown; the element itself is passed
		// through ConnectListSchemeTask, not through this call.
		ConnectAdapter.launchDetail(this, -415);
	}

	private void initializeSchemeElemants() {
		// The substring runs before the emptiness test, so a null scheme or one without "/"
		// throws, the empty catch swallows it and mSchemeToManage stays unchanged. Work is done
		// only once ConnectListRefreshTask reports a URL.
		try {
			// Now that we have the configuration, then launch the schema if any
			// If the scheme is defined, search for the associated object
			String mediaType = mSchemeToManage.substring(0,
					mSchemeToManage.indexOf("/"));
			if (!TextUtils.isEmpty(mSchemeToManage)
					&& ConnectListRefreshTask.getInstance().getUrl() != null) {

				// e.g. "instant-replay/42/abc" gives the URL mTimeSlotsUrl + "/42?expand=program"
				// and player id "abc"; a single segment makes val[1] throw before the scheme is
				// cleared.
				if ("instant-replay".equalsIgnoreCase(mediaType)) {
					mSchemeToManage = mSchemeToManage.replace(
							"instant-replay/", "");
					String[] val = mSchemeToManage.split("/");
					StringBuilder url = new StringBuilder(mTimeSlotsUrl);
					url.append("/").append(val[0])
							.append("?expand=program");
					launchIntentReplay(url.toString(), val[1]);
				} else {
					// Any other type appends the whole scheme to the edito URL, e.g. "video/123"
					// gives base + "/video/123" with media type "video".
					StringBuilder url = new StringBuilder(
							ConnectListRefreshTask.getInstance().getUrl());
					url.append("/");
					url.append(mSchemeToManage);

					Elemants elemants = new Elemants();
					elemants.setMediaType(mediaType);

					// Item type 7 carries its URL in media infos; every other type carries it as
					// the self link.
					if (Constants.getConnectItemType(elemants) == 7) {
						MediaInfos mediaInfo = new MediaInfos();
						mediaInfo.setUrl(url.toString());
						elemants.setMediaInfos(mediaInfo);
					} else {
						_links_ link = new _links_();
						Self_ self = new Self_();
						self.setHref(url.toString());
						link.setSelf(self);
						elemants.set_links(link);
					}
					// holding a static reference to the instance of the element
					// to be used by the adapter
					ConnectListSchemeTask.getInstance().setSchemeVaraible(
							elemants);
					// call the method to show animation with the detail of the
					// extracted element
					launchDetailFromScheme();
				}
				// removing the scheme
				mSchemeToManage = null;
			}
		} catch (Exception e) {
		}
	}

	protected void initializeTasks() {
		// The isTablet resource selects which environment base URL serves the resources document.
		String baseUrl = getResources().getBoolean(R.bool.isTablet) ? Environment.CONNECT_TABLET_URL
				: Environment.CONNECT_SMARTPHONE_URL;
		TF1DataManager manager = new TF1DataManager(this);
		manager.getWebservicesContent(baseUrl, Ressources.class,
				new RequestListener<Ressources>() {

					// Order matters: the timeslot URL and the edito task URL must be set before
					// initializeSchemeElemants, which reads both.
					@Override
					public void onSuccess(Ressources result, boolean fromCache) {
						// Initialilzing timeslots url
						mTimeSlotsUrl = result.get_links().getTimeslots()
								.getHref();
						// Starting the tasks
						CurrentTimeSlotRefreshTask
								.getInstance()
								.setRefreshUrl(
										GenericConnectActivity.this,
										result.get_links().getCurrentTimeslot()
												.getHref());
						// The tweets, edito and TV grid tasks share the self link's refreshAfter
						// value; the current-timeslot task gets only its URL.
						TwitterFeedsRefreshTask.getInstance().setRefreshUrl(
								GenericConnectActivity.this,
								result.get_links().getTweetsTimeline()
										.getHref(),
								result.get_links().getSelf().getRefreshAfter());
						ConnectListRefreshTask
								.getInstance()
								.setRefreshUrl(
										GenericConnectActivity.this,
										result.get_links().getEditoTimeline()
												.getHref(),
												result.get_links().getSelf().getRefreshAfter());
						TVGridRefreshTask.getInstance().setRefreshUrl(
								GenericConnectActivity.this,
								result.get_links().getDistinctTimeslots()
										.getHref(),
								result.get_links().getSelf().getRefreshAfter());

						// Registering the curren timeslot listener
						CurrentTimeSlotRefreshTask.getInstance()
								.registenerListener(GenericConnectActivity.this);
						// managing the scheme if any
						initializeSchemeElemants();
					}

					@Override
					public void onError(fr.obrerex.network.Error error) {
						// Without the resources document no task can start, so the user is sent
						// home through the dialog's button.
						ObrerexLog.e("TF1",
								"Finishing the activity since connect api is not available");
						
						DialogUtils.showSimpleDialog(
								GenericConnectActivity.this,
								"MYTF1",
								"La connexion au serveur est impossible, veuillez vérifier votre connexion Internet.",
								"Ok",
								new View.OnClickListener() {
									@Override
									public void onClick(View arg0) {
										startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tf1://home")));
										GenericConnectActivity.this.finish();
									}
								});
					}

					@Override
					public void onCachedDataRetrieved(Ressources result) {
						// Cached data is only logged; the tasks are configured from onSuccess
						// alone.
						ObrerexLog.d("cache", "" + result);
					}
				});
	}

	public void showToaster(View parent, IToaster listener, int nb) {
		// Width handed to the toaster: the full screen width on phone, the list-fragment dimension
		// on tablet.
		int width = getResources().getDisplayMetrics().widthPixels;
		if (getResources().getBoolean(R.bool.isTablet)) {
			width = (int) getResources().getDimension(
					R.dimen.connect_list_fragment_width);
		}
		Toaster.toastNewConnectElements(this, parent, width, nb, listener);
	}

	/**
	 * Closing the video player
	 */
	protected abstract void closePlayer();

	@Override
	protected void onDestroy() {
		// Only the tweets and edito tasks are stopped here.
		TwitterFeedsRefreshTask.getInstance().stopRefresh();
		ConnectListRefreshTask.getInstance().stopRefresh();
		super.onDestroy();
	}

	@Override
	public void onCurrentTimeSlotReceived(TimeSlot current) {
		// Only handled for the first time slot received after onCreate
		if (launched) {
			// Cleared before use, so later timeslot updates skip this block until the next
			// onCreate.
			launched = false;

			// In program mode, a program already on air when the first timeslot arrives switches
			// straight to live.
			if (getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM)
					&& current.get_embedded().getProgram().isOnAir()) {
				launchLive();
			}

			// Any missing link in the tag chain throws NullPointerException, which is logged
			// instead of stopping the callback.
			try {
				SendTag.SendTag(this, current.getXiti().getHome().getOnLoad()
						.getXtpage(), current.getXiti().getHome().getOnLoad()
						.getXtn2(), getTypeOfConnect().equals(
						TypeConnect.CONNECT));
			} catch (NullPointerException e) {
				ObrerexLog.e("error", "tag xiti isnt present");
			}
		}

	}

	protected void sendTwitterXitiTag() {
		// Xiti Tag
		try {
			// Uses the tweets task's latest data; if none has arrived, or its tag data is missing,
			// the NullPointerException is logged.
			TweetTimeline timeLine = TwitterFeedsRefreshTask.getInstance()
					.getCurrentData();
			SendTag.SendTag(this, timeLine.getXiti().getXtpage(), timeLine
					.getXiti().getXtn2(), getTypeOfConnect().equals(
					TypeConnect.CONNECT));
		} catch (NullPointerException e) {
			ObrerexLog.e("error", "tweets timeline, tag xiti isnt present");
		}
	}

	public void launchDetailOPS() {
		// Acts on the first matching fragment in the manager's list, calls it once and stops; a
		// null list does nothing.
		List<Fragment> frags = getSupportFragmentManager().getFragments();
		if (frags != null) {
			for (Fragment frag : frags) {
				if (frag instanceof ActiveOperationFragment) {

					((ActiveOperationFragment) frag).launchDetail();
					break;
				} else if (frag instanceof BottomFragment) {
					((BottomFragment) frag).manageDetail(true);
					break;
				}
			}
		}
	}

	public Category getCategoryForProgramConnect() {
		return categoryForProgramConnect;
	}

	public void selectVideo(String id, boolean isPlaylist) {

		// Playlist ids get "playlist:" once, e.g. "abc" becomes "playlist:abc" and an already
		// prefixed id is kept.
		if (isPlaylist && !id.startsWith("playlist:"))
			id = "playlist:" + id;
		openPlayerForVideo(true);
		// startVideo is true unless the id equals oldId; since oldId is only recorded for
		// non-playlist calls, re-selecting a playlist is not suppressed by it.
		launchPlayerForWatId(id, true, oldId == null || !oldId.equals(id));
		
		if (!isPlaylist)
			oldId = id;
	}

	public abstract void openPlayerForVideo(boolean openDirectView);
	
	protected void launchPlayerForWatId(String id, boolean openDirect,
			boolean startVideo) {
		// Tablet path acts only for TabletMainActivity: the programs variant may open the direct
		// view first, then either starts the player or just refreshes its state.
		if (getResources().getBoolean(R.bool.isTablet)) {

			if (this instanceof TabletMainActivity) {
				if (openDirect && (this instanceof TabletProgramsMainActivity)) {
					((TabletProgramsMainActivity) this).openDirectView();
				}

				if (startVideo) {
					((TabletMainActivity) this).startPlayer(id, !withautoplay);
				} else if (this instanceof TabletProgramsMainActivity) {
					((TabletProgramsMainActivity) this).updatePlayerState(true);
				}
			}
		} else {
			// Detecting if the fragment is already on the screen
			// If that's the case, just call the StartPLayer method

			if (this instanceof SmartphoneMainActivity) {
				// Phone path needs the player fragment already in the layout; without it, or with
				// startVideo false, nothing starts, and playlist ids build a playlist fragment
				// instead.
				PlayerWatFragment player = (PlayerWatFragment) getSupportFragmentManager()
						.findFragmentById(R.id.playerFragment);
				if (player != null && startVideo) {
					if (id.startsWith("playlist:")) {
						((SmartphoneMainActivity) this)
								.createPlayerFragmentForPlaylist(id, player);
					} else {
						((SmartphoneMainActivity) this).startPlayer(player, id);
					}
				}
			}
		}
	}

	/**
	 * Returns wether or not we're either not treating the edito or the program
	 * is on air
	 * 
	 * @return boolean
	 */
	public boolean getIsConnectOrDirectProgram() {
		// Each link of the current-timeslot chain is null-checked in turn, so missing data gives
		// false in program mode rather than throwing.
		return getTypeOfConnect().equals(TypeConnect.CONNECT)
				|| (getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM)
						&& CurrentTimeSlotRefreshTask.getInstance()
								.getCurrentTimeSlot() != null
						&& CurrentTimeSlotRefreshTask.getInstance()
								.getCurrentTimeSlot().get_embedded() != null
						&& CurrentTimeSlotRefreshTask.getInstance()
								.getCurrentTimeSlot().get_embedded()
								.getProgram() != null && CurrentTimeSlotRefreshTask
							.getInstance().getCurrentTimeSlot().get_embedded()
							.getProgram().isOnAir());
	}

	/**
	 * Returns the live id to be played
	 * 
	 * @return Strig the live ID
	 */
	public String getLiveId() {
		// The alternative id is used only in program mode for an on-air program flagged
		// alternative-live with a non-empty id; every other case gets the fixed default live id.
		if (getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM)
				&& CurrentTimeSlotRefreshTask.getInstance()
						.getCurrentTimeSlot() != null
				&& CurrentTimeSlotRefreshTask.getInstance()
						.getCurrentTimeSlot().get_embedded() != null
				&& CurrentTimeSlotRefreshTask.getInstance()
						.getCurrentTimeSlot().get_embedded().getProgram() != null
				&& CurrentTimeSlotRefreshTask.getInstance()
						.getCurrentTimeSlot().get_embedded().getProgram()
						.isOnAir()
				&& CurrentTimeSlotRefreshTask.getInstance()
						.getCurrentTimeSlot().get_embedded().getProgram()
						.isAlternativeLive()) {
			String alternativeLiveId = CurrentTimeSlotRefreshTask
					.getInstance().getCurrentTimeSlot().get_embedded()
					.getProgram().getAlternativeLiveId();
			if (alternativeLiveId != null && !alternativeLiveId.isEmpty()) {
				return alternativeLiveId;
			}
		}
		return "L_TF1";
	}
	

	public void propagatePlaylist(String watId) {
		// Stores the id and tries to launch at once; the variant below only stores it for a later
		// launchPlayListIfPossible.
		this.playlistWatId = watId;
		launchPlayListIfPossible();
	}
	
	public void propagatePlaylistWithoutLaunch(String watId) {
		this.playlistWatId = watId;
	}
	

	/**
	 * Test if the fragment is available for setting the playlist watId. if yes,
	 * just launch the playlist.
	 */
	protected void launchPlayListIfPossible() {
		// Launches only when both the flag and an id are present, then resets both so it runs once
		// per request; hidePlaylistProgress is called either way.
		if (this.isPLaylistExpected.get() && this.playlistWatId != null) {
			isPLaylistExpected.set(false);
			openPlayerForVideo(false);
			launchPlayerForWatId(this.playlistWatId, false, true);
			this.playlistWatId = null;
		}
		hidePlaylistProgress();
	}

	@Override
	protected void launchSplashScreen(String urlLogo){

	}

	@Override
	protected void launchProgram(long detailId, String title,
			String urlMiniature, String leanbackUrl, Skin skin, String programUrl) {

	}

	@Override
	public void launchMiniSite(Program p, String selfUrl) {
		if (p != null) {
			String url = p.getSelfUrl();
			if (url != null) {
				url = url.replace("https://", "");
				url = url.replace("http://", "");
			}
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("mytf1://" + url));
			intent.putExtra("EXTRA_BOOLEAN_GO_TO_SPLASHSCREEN", true);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public void launchMiniSiteDetail(long detailId, String title, Skin skin,
			Videos video, int pos) {
	}

	/**
	 * hide the playlist progress
	 */
	public abstract void hidePlaylistProgress();

	public abstract void showPlaylistProgress();

	/**
	 * switch vers le temps rel
	 */
	protected abstract void launchLive();

	/**
	 * tente d'ouvrir le player
	 */
	protected abstract void openPlayer();

	public abstract boolean isAllowToShowConnectToast();




	/******** Methods used for the pager ***/

	@Override
	public Fragment getDirectPageFragment() {
		// Every pager fragment getter returns null; this activity provides no pager pages.
		return null;
	}

	@Override
	public Fragment getFavoritesFragment() {
		return null;
	}

	@Override
	public Fragment getHomePageFragment() {
		return null;
	}

	@Override
	public Fragment getReplayPageFragment() {
		return null;
	}

	@Override
	public Fragment getTVGridPageFragment() {
		return null;
	}

	@Override
	public Fragment getAppFragment() {
		return null;
	}

	@Override
	public Fragment getDownloadedVideoFragment() {
		return null;
	}

	@Override
	public Fragment getInfoPage() {
		return null;
	}

	@Override
	public void launchConnect() {
		// In direct sub-mode of plain connect it switches in place: closes drawers and player,
		// clears autolaunch and resets the menu; otherwise it finishes and restarts through
		// WaitingActivity.
		if (LauncherActivity.autolaunch
				&& getTypeOfConnect().equals(TypeConnect.CONNECT)) {
			mDrawerLayout.closeDrawers();
			closePlayer();
			LauncherActivity.autolaunch = false;
			if (!LauncherActivity.autolaunch) {
				mConnectView.setEnabled(false);
				mDirectView.setEnabled(true);
			} else {
				mDirectView.setEnabled(false);
				mConnectView.setEnabled(true);
			}
		} else {
			finish();
			Intent intent = new Intent(this, WaitingActivity.class);
			intent.putExtra("EXTRA_URI", "tf1://strikeconnect");
			startActivity(intent);
		}
	}

	@Override
	public void manageClick(Promotion promo) {
		// finish is called before the new activity starts; only ActivityNotFoundException is
		// caught.
		try {
			String renvoi = gnerateRenvoiConnectProgram(promo);
			finish();
			Intent intent = new Intent(this, WaitingActivity.class);
			intent.putExtra("EXTRA_URI", renvoi);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {

		}
	}

	@Override
	public void launchDirect() {
		// Mirror of launchConnect: in connect sub-mode it opens the player in place and sets
		// autolaunch, otherwise it restarts through WaitingActivity.
		if (!LauncherActivity.autolaunch
				&& getTypeOfConnect().equals(TypeConnect.CONNECT)) {
			mDrawerLayout.closeDrawers();
			openPlayer();
			LauncherActivity.autolaunch = true;
			if (!LauncherActivity.autolaunch) {
				mConnectView.setEnabled(false);
				mDirectView.setEnabled(true);
			} else {
				mDirectView.setEnabled(false);
				mConnectView.setEnabled(true);
			}
		} else {
			finish();
			Intent intent = new Intent(this, WaitingActivity.class);
			intent.putExtra("EXTRA_URI", "tf1://strikedirect");
			startActivity(intent);
		}
	}

	/***************** Launching the instant replay screen ***************/

	public void launchIntentReplay(String urlToLoad, String instantId) {
		// Any failure, including a null current timeslot, is logged so the replay screen still
		// opens.
		try {
			TimeSlot current = CurrentTimeSlotRefreshTask.getInstance()
					.getCurrentTimeSlot();
			SendTag.SendTag(this, current.getXiti().getInstantReplay()
					.getCreate().getXtpage(), current.getXiti()
					.getInstantReplay().getCreate().getXtn2(),
					getTypeOfConnect().equals(TypeConnect.CONNECT));
		} catch (Exception e) {
			ObrerexLog.e("error", "tag xiti isnt present");
		}
		// On tablet a single InstantReplayFragment is added, on the back stack with slide
		// animations; commitAllowingStateLoss lets this run from a scheme callback after state was
		// saved. On phone a separate activity gets the same extras.
		if (getResources().getBoolean(R.bool.isTablet)) {
			// verif si il n'existe pas déjà
			boolean hasAlreadyPush = false;
			List<Fragment> frags = getSupportFragmentManager().getFragments();
			if (frags != null) {
				for (Fragment f : frags) {
					if (f instanceof InstantReplayFragment) {
						hasAlreadyPush = true;
						break;
					}
				}
			}
			
			if (!hasAlreadyPush) {
				FragmentTransaction trans = getSupportFragmentManager()
						.beginTransaction();
				InstantReplayFragment irf = new InstantReplayFragment();
				Bundle args = new Bundle();
				args.putString("fr.tf1.player.EXTRA_INSTANT_URL", urlToLoad);
				args.putString("fr.tf1.player.EXTRA_INSTANT_PLAYERID", instantId);
				irf.setArguments(args);
				trans.setCustomAnimations(R.anim.slide_in, R.anim.slide_out,
						R.anim.slide_in, R.anim.slide_out);
				trans.add(R.id.fragment2real, irf);
				trans.addToBackStack(null);
				trans.commitAllowingStateLoss();
			}
		} else {
			Intent intent = new Intent(this, InstantReplayActivity.class);
			intent.putExtra("fr.tf1.player.EXTRA_INSTANT_URL", urlToLoad);
			intent.putExtra("fr.tf1.player.EXTRA_INSTANT_PLAYERID", instantId);
			startActivity(intent);
		}
	}

}
