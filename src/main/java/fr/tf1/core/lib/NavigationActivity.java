/*
 * Defines the shared base screen for navigation: a drawer menu, an action bar and one content
 * frame that subclasses fill through the abstract fragment getters and launch methods. In
 * onCreate, buildView wires the menu and starts the network loads (carousel, promotions,
 * applications), then routes the launching intent through manageScheme. onResume refreshes the
 * action-bar and login state, and onPause saves the network cache on a background thread. Every
 * page change goes through switchFragment, which swaps the content frame, closes the drawer and
 * marks the selected menu entry. Deep links are parsed by substring tests on the URI, so the order
 * of the branches decides which page opens.
 */
package fr.tf1.core.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atinternet.tag.ATParams;
import com.atinternet.tag.ATTag;

import fr.tf1.core.lib.data.DataHomePage;
import fr.tf1.core.lib.data.DataReplayPage;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.MenuProgram;
import fr.tf1.core.lib.datamodel.Applications;
import fr.tf1.core.lib.datamodel.Carousel;
import fr.tf1.core.lib.datamodel.Item;
import fr.tf1.core.lib.datamodel.Link;
import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Promotion;
import fr.tf1.core.lib.datamodel.Promotions;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.hlsdownload.ETF1_CoreTransluscentDialogActivity;
import fr.tf1.core.lib.hlsdownload.VideoUtils;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.oauth.OAuthUtils;
import fr.tf1.core.lib.utils.DecoderUrl;
import fr.tf1.core.lib.utils.SydeZaTask;
import fr.tf1.core.lib.utils.ProgressDialogFragment;
import fr.tf1.core.lib.widget.ButtonBar4G;
import fr.tf1.core.lib.widget.MenuApplicationsWidget;
import fr.tf1.core.lib.widget.ViewPagerAutoMenu;
import fr.tf1.core.lib.widget.ViewPagerMenuAdapter;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;
import obrerex.lib.utils.ObrerexLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the actual fragments and activities, and may override manageDirectorConnect to
 * handle connect or direct links themselves. Which menu entries appear is decided by string
 * resources compared case-insensitively with "TRUE" and by flags in Configuration.
 */
public abstract class NavigationActivity extends FragmentActivity {

	// extras
	public static final String EXTRA_BOOLEAN_GO_TO_SPLASHSCREEN = "EXTRA_BOOLEAN_GO_TO_SPLASHSCREEN";
	/**
	 * Static, so it is shared by every instance of every subclass and keeps the last page passed
	 * to switchFragment even after an activity is recreated.
	 */
	protected static NavigationEnum mCurrentPage;
	private DataHomePage data;
	private DataReplayPage datareplay;
	/*
	 * Drawer menu
	 */
	protected DrawerLayout mDrawerLayout;
	/*
	 * Menu Views
	 */
	protected View mDeconnectView;
	protected TextView mCurrentView;
	protected View mHomeView;
	protected View mReplayView;
	protected View mProgramFavoriteView;
	protected View mVideoDownloadedView;
	protected View mDirectView;
	protected View mConnectedView;
	protected View mConnectionView;
	protected View mConnectingView;
	protected View mConnectView;
	protected View mTVGridView;
	protected View mLegalView;
	protected View mLoginView;
	// miniapplication
	private MenuApplicationsWidget mMenuAppWidget;
	private View mMenuMainApplication;

	/**
	 * When non-empty, any promotion entry whose generated link contains this value is shown
	 * disabled in the promotions menu.
	 */
	protected String renvoiLaunched;
	protected View mActionBarDirect;
	protected View mActionBarSeparator;
	protected View mActionBar4G;
	private View mDeeplinkingLoadingView;
	/**
	 * Read together with isWaiting by updateConnectionView: connected and not waiting shows the
	 * profile, not connected and not waiting shows the login entry, and waiting shows the
	 * connecting indicator.
	 */
	private boolean isConnected;
	private boolean isWaiting;
	/**
	 * Replaced by a fresh ATTag.init result on every sendXitiTag call that has a non-null tag.
	 */
	private ATTag attag = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before buildView, because buildView looks up every menu view in
		// it and also handles the launching intent, which may already switch fragments.
		setContentView(R.layout.activity_navigation);

		buildView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The SydeZaTask singleton receives this activity only while it is resumed, and only when
		// Configuration.IsSydeZaActive is exactly "all"; onPause always clears it back to null.
		SydeZaTask
				.getInstance()
				.setActivity(
						Configuration.IsSydeZaActive.equals("all") ? this
								: null);
		updateActionBarItemVisibility();
		buildConnection();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch is passed to SydeZaTask before normal dispatch; the return value still comes
		// only from the superclass.
		SydeZaTask.getInstance().dispachTouch(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SydeZaTask.getInstance().setActivity(null);
		// The cache save runs on its own thread so that pausing does not wait on it; any exception
		// is only logged, and the activity carries on.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					TF1NetworkFactory.getInstance(NavigationActivity.this)
							.saveCache();
				} catch (Exception e) {
					Log.e("tf1", "cache not saved");
				}

			}
		}).start();

	}

	/*
	 * Authentification
	 */
	protected void buildConnection() {
		mConnectedView = findViewById(R.id.menu_connected);
		mConnectionView = findViewById(R.id.menu_not_connected);
		mConnectingView = findViewById(R.id.menu_connecting);
		// isWaiting starts true so the connecting state can be shown while the asynchronous
		// profile check runs; the callback later sets both flags on the UI thread and redraws.
		isWaiting = true;
		if (getString(R.string.Activate_Authentification).equalsIgnoreCase(
				"TRUE")) {
			// isConnected takes the synchronous answer from OAuthUtils. If that answer is false,
			// isWaiting is cleared right away, so the connecting view shows only while a positive
			// answer is waiting for the profile callback.
			isConnected = OAuthUtils.getInstance().isConnected(this,
					new OAuthUtils.IOAuthUserProfileUtils() {
						@Override
						public void onRequestFinished(boolean isError,
								final String userId) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (userId != null) {
										isWaiting = false;
										isConnected = true;
									} else {
										isWaiting = false;
										isConnected = false;
									}
									updateConnectionView();
								}
							});
						}
					});
		}
		// When authentication is off, isConnected keeps whatever value it already had (false at
		// first), and the three connection views are hidden further down anyway.
		if (!isConnected) {
			isWaiting = false;
		}

		updateConnectionView();

		// A new listener replaces the old one on every call, because this runs on each onResume
		// and after a logout.
		mConnectionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(NavigationActivity.this,
						CoreOauthActivity.class);
				intent.putExtra("function", "menu");
				startActivity(intent);
			}
		});
		if (!getString(R.string.Activate_Authentification).equalsIgnoreCase(
				"TRUE")) {
			mConnectedView.setVisibility(View.GONE);
			mConnectionView.setVisibility(View.GONE);
			mConnectingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Order matters here: the drawer and menu views are looked up and given listeners before
	 * loadApplicationPage and manageScheme run, because those touch mMenuMainApplication and call
	 * switchFragment, which uses mDrawerLayout and the menu views.
	 */
	protected void buildView() {

		View mytf1logo = findViewById(R.id.mainMenuLogoHome);
		mDeeplinkingLoadingView = findViewById(R.id.loading_deeplinking_frame);
		mMenuMainApplication = findViewById(R.id.menuMainApplication);
		// mytf1 logo home menu
		if (mytf1logo != null
				&& getString(R.string.tag_application).equalsIgnoreCase(
						"android-tablet")) {
			mytf1logo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					switchFragment(getHomePageFragment(), NavigationEnum.ACCUEIL);
				}
			});
		}

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		findViewById(R.id.toggle).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (null != mDrawerLayout) {
					if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
						mDrawerLayout.closeDrawers();
					} else {
						mDrawerLayout.openDrawer(Gravity.START);
					}
				}
			}

		});
		// Starts the carousel request before the menu fields below are assigned; its callback only
		// touches the menu pager, which it looks up itself.
		loadMenuDatas();
		mDeconnectView = findViewById(R.id.menu_deconnect);
		mCurrentView = (TextView) findViewById(R.id.currentView);
		mHomeView = findViewById(R.id.menu_accueil);
		mDirectView = findViewById(R.id.menu_direct);
		mReplayView = findViewById(R.id.menu_replay);
		mConnectView = findViewById(R.id.menu_connect);
		mTVGridView = findViewById(R.id.menu_tvgrid);
		mLegalView = findViewById(R.id.menu_infos);
		mProgramFavoriteView = findViewById(R.id.menu_connected_favorite);
		mVideoDownloadedView = findViewById(R.id.menu_connected_video);
		mLoginView = findViewById(R.id.menu_connected_person);
		mMenuAppWidget = (MenuApplicationsWidget) findViewById(R.id.menuApplicationsWidget);
		mActionBar4G = findViewById(R.id.main_menu_button_4g);
		mActionBarDirect = findViewById(R.id.action_bar_direct);
		mActionBarSeparator = findViewById(R.id.action_bar_separator);
		if (!getString(R.string.Activate_GrilleTV).equalsIgnoreCase("TRUE")) {
			mTVGridView.setVisibility(View.GONE);
		}

		if (!Configuration.isVODActive) {
			mVideoDownloadedView.setVisibility(View.GONE);
		}
		if (!getString(R.string.Activate_Favoris).equalsIgnoreCase("TRUE")) {
			mProgramFavoriteView.setVisibility(View.GONE);
		}
		mReplayView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(getReplayPageFragment(), NavigationEnum.REPLAY);
			}
		});
		mHomeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(getHomePageFragment(), NavigationEnum.ACCUEIL);
			}
		});
		mTVGridView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(getTVGridPageFragment(), NavigationEnum.GRILLETV);
			}
		});
		findViewById(R.id.menu_favorite).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switchFragment(getFavoritesFragment(),
								NavigationEnum.FAVORITE);
					}
				});
		mLegalView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(getInfoPage(), NavigationEnum.LEGAL);
			}
		});
		mDirectView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchDirectInternal();
			}
		});
		mConnectView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The connect entry does nothing unless Activate_Strike is "true", which is also
				// the only case in which updateActionBarItemVisibility shows it.
				if (getString(R.string.Activate_Strike).equalsIgnoreCase("true")) {
					launchConnect();
				}
			}
		});
		mDeconnectView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// After logging out, buildConnection runs again so the menu switches straight to
				// the not-connected or connecting state.
				OAuthUtils.getInstance().deconnexion(NavigationActivity.this);
				buildConnection();
			}
		});
		mVideoDownloadedView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(getDownloadedVideoFragment(),
						NavigationEnum.VIDEO_DOWNLOADED);
			}
		});
		mProgramFavoriteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(getFavoritesFragment(), NavigationEnum.FAVORITE);
			}
		});

		if (mActionBarDirect != null) {
			mActionBarDirect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					launchDirectInternal();
				}
			});
		}
		loadApplicationPage();
		loadOpespe();
		// Uses the intent that started the activity; later intents come through onNewIntent. With
		// no data URI it falls back to the home page, so some fragment is always shown after
		// creation.
		manageScheme(getIntent());
	}

	/**
	 * With Activate_Strike set, live viewing is handed to the subclass's launchDirect; otherwise
	 * the direct fragment is shown in the content frame.
	 */
	private void launchDirectInternal() {
		if (getString(R.string.Activate_Strike).equalsIgnoreCase("true")) {
			launchDirect();
		} else {
			switchFragment(getDirectPageFragment(), NavigationEnum.DIRECT);
		}
	}

	/**
	 * Builds one drawer entry per promotion. Each entry is tagged with its generated link and
	 * opens that link when clicked. The existing menu children are cleared only when the list is
	 * non-empty, so an empty or failed response leaves the previous entries in place.
	 */
	private void loadOpespe() {
		TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().getOpespe(
				new TF1RequestListener<Promotions>() {

					@Override
					public void onCachedDataRetrieved(Promotions result) {
						// nothingtodo
					}

					@Override
					public void onError(TF1Error error) {
						// nothingtodo

					}

					@Override
					public void onSuccess(Promotions result,
							boolean fromCachedData) {
						if (result != null) {
							final List<Promotion> promo = result
									.getPromotionsForList();
							if (!promo.isEmpty()) {
								LinearLayout linearmenu = (LinearLayout) findViewById(R.id.menu_linear);
								linearmenu.removeAllViews();
								for (final Promotion tmppromo : promo) {
									View vtemp = LayoutInflater.from(
											NavigationActivity.this).inflate(
											R.layout.item_nav_drawer, null);
									ImageViewSync img = (ImageViewSync) vtemp
											.findViewById(R.id.icon);
									// The thumbnail is loaded through ImageViewSync with the given
									// ImageId settings, and -1 is passed where
									// updateConnectionView passes a default drawable resource.
									img.setImageId(new ImageId(tmppromo
											.getThumbnail(), 1024,
											true, null,
											0.5, 0.5), true, -1);
									((TextView) vtemp.findViewById(R.id.text))
											.setText(tmppromo.getTeaser());
									vtemp.setTag(gnerateRenvoiConnectProgram(tmppromo));
									vtemp.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											manageClick(tmppromo);
										}
									});
									// An entry is disabled when renvoiLaunched is non-empty and is
									// a substring of the promotion's generated link, so the
									// promotion currently open is not offered again.
									if (!TextUtils.isEmpty(renvoiLaunched)
											&& 
											 gnerateRenvoiConnectProgram(tmppromo).contains(renvoiLaunched)) {
												vtemp.setEnabled(false);
									}
									linearmenu.addView(vtemp);
								}
							}
						}

					}
				}, (String[]) null);
	}

	/**
	 * Opens the generated link with ACTION_VIEW and then finishes this activity. If no activity
	 * can handle the link, ActivityNotFoundException is caught, nothing happens, and the activity
	 * stays open.
	 */
	public void manageClick(Promotion tmppromo) {
		try {
			final String renvoi = gnerateRenvoiConnectProgram(tmppromo);
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(renvoi)));
			finish();
		} catch (  ActivityNotFoundException ianf) {
			// nothing to do
		}

	}

	/**
	 * Builds the deep link for a promotion in priority order: a "video" link, then a
	 * "connectprogram" link, then a "webpage" link, then a "program" link. The first rule that
	 * yields a non-empty string wins. Inside each loop the last matching link overwrites earlier
	 * ones, and a promotion with no usable link returns "".
	 */
	public String gnerateRenvoiConnectProgram(Promotion tmppromo) {
		String renvoi = "";
		String renvoiCat = "";
		String renvoiProg = "";
		List<Link> links = tmppromo.getLinks();
		for (Link link : links) {
			if (link.getRel().equalsIgnoreCase("video")) {
				renvoi = link.getHref().replace("http://",
						getString(R.string.tag_scheme_application) + "://");
			}
		}
		if (renvoi.equals("")) {
			for (Link link : links) {
				if (link.getRel().equalsIgnoreCase("connectprogram")) {
					renvoi = link.getHref().replace("http://", "");
				} else if (link.getRel().equalsIgnoreCase("category")) {
					renvoiCat = link.getHref().replace("http://", "");
				} else if (link.getRel().equalsIgnoreCase("program")) {
					renvoiProg = link.getHref().replace("http://", "");
				}
			}
			if (!renvoi.equals("")) {
				if (renvoiCat.equals("")) {
					renvoi = getString(R.string.tag_scheme_application_connect)
							+ "://connectPrograms" + "/" + renvoiProg + "1"
							+ "/" + "1" + renvoi;
				} else {
					renvoi = getString(R.string.tag_scheme_application_connect)
							+ "://connectPrograms" + "/" + renvoiCat + "$" + "/"
							+ "$" + renvoi;
				}
			}
		}
		// recherche webpage
		if (renvoi.equals("")) {
			for (Link link : links) {
				if (link.getRel().equalsIgnoreCase("webpage")) {
					renvoi = link.getHref();
				}
			}
		}
		// recherche program
		if (renvoi.equals("")) {
			for (Link link : links) {
				if (link.getRel().equalsIgnoreCase("program")) {
					renvoi = link.getHref().replace("http://",
							getString(R.string.tag_scheme_application) + "://");
				}
			}
		}
		return renvoi;
	}

	/**
	 * When Activate_Application is off, the applications section is hidden and no request is made.
	 * Otherwise cached data, fresh data and errors all pass through buildAppWidget, and an error
	 * hides the section by passing null.
	 */
	private void loadApplicationPage() {
		if (getString(R.string.Activate_Application).equalsIgnoreCase("TRUE")) {
			TF1NetworkFactory.getInstance(this).getTF1NetworkInstance()
					.getApplications(new TF1RequestListener<Applications>() {

						@Override
						public void onCachedDataRetrieved(Applications result) {
							buildAppWidget(result);
						}

						@Override
						public void onError(TF1Error error) {
							buildAppWidget(null);

						}

						@Override
						public void onSuccess(Applications result,
								boolean fromCachedData) {
							buildAppWidget(result);
						}
					});

		} else {
			mMenuMainApplication.setVisibility(View.GONE);
		}

	}

	/**
	 * Shows the widget only for a non-empty application list and hides the section in every other
	 * case. Both paths post to runOnUiThread so the view change happens on the UI thread,
	 * whichever thread calls back.
	 */
	private void buildAppWidget(final Applications result) {
		if (mMenuAppWidget != null && result != null
				&& result.getApplications() != null
				&& !result.getApplications().isEmpty()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mMenuMainApplication.setVisibility(View.VISIBLE);
					mMenuAppWidget.buildView(result, 3,
							NavigationActivity.this);
				}
			});
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mMenuMainApplication.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Runs on each onResume. The strike block runs after the Activate_Direct check, so with
	 * Activate_Strike true the direct menu entry is made visible again even when Activate_Direct
	 * is off. The separator ends up visible only when both the direct button and the 4G button are
	 * visible, which is why it is recomputed once the 4G button's visibility is final.
	 */
	public void updateActionBarItemVisibility() {
		if (!getString(R.string.Activate_Direct).equalsIgnoreCase("TRUE")) {
			mDirectView.setVisibility(View.GONE);
			if (mActionBarSeparator!=null) mActionBarSeparator.setVisibility(View.GONE);
			if (mActionBarDirect!=null) mActionBarDirect.setVisibility(View.GONE);
		}
		if (getString(R.string.Activate_Strike).equalsIgnoreCase("true")) {
			mConnectView.setVisibility(View.VISIBLE);
			mDirectView.setVisibility(View.VISIBLE);
			if (mActionBarDirect!=null) mActionBarDirect.setVisibility(View.VISIBLE);
			if (mActionBar4G!=null && mActionBar4G.getVisibility() == View.VISIBLE) {
				if (mActionBarSeparator!=null) mActionBarSeparator.setVisibility(View.VISIBLE);
			} else {
				if (mActionBarSeparator!=null) mActionBarSeparator.setVisibility(View.GONE);
			}
		} else {
			mDirectView.setVisibility(View.GONE);
			mConnectView.setVisibility(View.GONE);
			if (mActionBarSeparator!=null) mActionBarSeparator.setVisibility(View.GONE);
			if (mActionBarDirect!=null) mActionBarDirect.setVisibility(View.GONE);
		}
		if (Configuration.isVODActive) {

			// The 4G button's view is rebuilt and its listener reattached on every call, so the
			// button reflects current state after each resume.
			if (mActionBar4G!=null) {
				mActionBar4G.setVisibility(View.VISIBLE);
				((ButtonBar4G) mActionBar4G).buildView();

				mActionBar4G.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With the campaign flag on, a device without 4G gets the offer dialog and
						// a 4G device with no downloaded video gets the info dialog. Only when
						// neither applies, or the campaign is off, does the click open the
						// downloaded-videos page.
						if (Configuration.isBouyguesCampagneActive) {
							if (!Configuration.is4G) {
								Intent intent = new Intent(
										NavigationActivity.this,
										ETF1_CoreTransluscentDialogActivity.class);
								intent.putExtra(
										"mode",
										ETF1_CoreTransluscentDialogActivity.Mode.OFFER_BYTEL);
								startActivity(intent);
								return;
							} else if (!VideoUtils
									.checkAtLeastOneVideoDownloaded(NavigationActivity.this)
									&& Configuration.is4G) {
								Intent intent = new Intent(
										NavigationActivity.this,
										ETF1_CoreTransluscentDialogActivity.class);
								intent.putExtra("mode",
										ETF1_CoreTransluscentDialogActivity.Mode.INFO);
								startActivity(intent);
								return;
							}
						}
						switchFragment(getDownloadedVideoFragment(),
								NavigationEnum.VIDEO_DOWNLOADED);
					}
				});
				if (mActionBarDirect!=null && mActionBarDirect.getVisibility() == View.VISIBLE) {
					if (mActionBarSeparator!=null) mActionBarSeparator.setVisibility(View.VISIBLE);
				} else {
					if (mActionBarSeparator!=null) mActionBarSeparator.setVisibility(View.GONE);
				}
			}
		} else {
			if (mActionBar4G != null) {
				mActionBar4G.setVisibility(View.GONE);
				if (mActionBarSeparator!=null) mActionBarSeparator.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The carousel is requested with the "program" argument. Only onSuccess fills the pager;
	 * cached data and errors are ignored, so on failure the pager is never initialised.
	 */
	private void loadMenuDatas() {
		TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().getCarousel(
				new TF1RequestListener<Carousel>() {
					@Override
					public void onSuccess(Carousel carousel,
							boolean fromCachedData) {
						loadMenuPager(carousel);
					}

					@Override
					public void onError(TF1Error error) {
					}

					@Override
					public void onCachedDataRetrieved(Carousel result) {
					}
				}, "program");
	}

	/**
	 * Turns carousel items into pager pages. Items without a program or without a skin are
	 * skipped, and a null carousel or item list produces an empty pager that is still initialised
	 * and started.
	 */
	private void loadMenuPager(Carousel carousel) {
		ViewPagerAutoMenu viewPager = (ViewPagerAutoMenu) findViewById(R.id.menu_pager);
		ArrayList<MenuProgram> list = new ArrayList<MenuProgram>();
		if (carousel != null && carousel.getItems() != null) {
			for (Item carouselItem : carousel.getItems()) {
				if (carouselItem.getProgram() != null
						&& carouselItem.getProgram().getSkin() != null) {
					List<Link> links = carouselItem.getLinks();
					String mediaUrl = null;
					// The first link whose rel is "leanback" or "video" wins, whichever comes
					// first in the list. If neither is present, mediaUrl stays null.
					for (int i = 0; i < links.size(); i++) {
						Link link = links.get(i);
						if ("leanback".equals(link.getRel())) {
							mediaUrl = link.getHref();
							break;
						} else if ("video".equals(link.getRel())) {
							mediaUrl = link.getHref();
							break;
						}

					}
					long programmeId = carouselItem.getProgram().getId();
					MenuProgram menu = new MenuProgram(programmeId,
							carouselItem.getProgram().getTitle(),
							carouselItem.getProgram().getSkin().getThumbnail(),
							carouselItem.getProgram().getTeaser(),
							carouselItem.getProgram(), mediaUrl);
					if (menu != null) {
						list.add(menu);
					}
				}
			}
		}

		viewPager.init(new ViewPagerMenuAdapter(this, list));
		viewPager.startDefilement();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Deep links that arrive while the activity is running are routed the same way as the
		// launching intent.
		manageScheme(intent);
	}

	/**
	 * Replaces the content frame with the given fragment and selects the
	 * matching menu entry.
	 * 
	 * @param fragment
	 *            fragment to display
	 * @param pageNameToBeginTechnicalActivity
	 *            requested page
	 */
	public void switchFragment(Fragment fragment,
			NavigationEnum pageNameToBeginTechnicalActivity) {
		// Marks the page as current before the transaction, so code reading mCurrentPage sees the
		// new page even though the replace runs asynchronously.
		mCurrentPage = pageNameToBeginTechnicalActivity;
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.content_frame, fragment);
		// commitAllowingStateLoss lets this be called from network callbacks that may arrive after
		// the state has been saved, at the cost of the change possibly not being restored.
		transaction.commitAllowingStateLoss();
		mDrawerLayout.closeDrawers();
		updateSelectedView(pageNameToBeginTechnicalActivity);
	}

	/**
	 * Does nothing until both the login and the profile views have been looked up by
	 * buildConnection. The connected branch reads the user's first name, last name and picture URL
	 * from the default shared preferences, using "" for any value that is missing.
	 */
	private void updateConnectionView() {
		if (mConnectionView != null && mConnectedView != null) {
			if (isConnected && !isWaiting) {
				mConnectionView.setVisibility(View.GONE);
				mConnectedView.setVisibility(View.VISIBLE);
				mConnectingView.setVisibility(View.GONE);
				final SharedPreferences manager = PreferenceManager
						.getDefaultSharedPreferences(this);
				Log.e("Debug",
						"first : "
								+ manager.getString(
										"oAuthtf1SharedUserFirstName",
										""));

				((TextView) ((TextView) mConnectedView
						.findViewById(R.id.menu_connected_person_name)))
						.setText(manager.getString(
								"oAuthtf1SharedUserFirstName", "")
								+ " "
								+ manager.getString(
										"oAuthtf1SharedUserLastName", ""));
				String urlImg = manager.getString(
						"oAuthtf1SharedUserPicture", "");
				ImageViewSync imageSync = (ImageViewSync) mConnectedView
						.findViewById(R.id.menu_connected_icon_person);
				imageSync.setImageId(new ImageId(urlImg, 150,
						true, null, 0.7, 0.7), true,
						R.drawable.default_user_icon);
				mDeconnectView.setVisibility(View.VISIBLE);
			} else if (!isConnected && !isWaiting) {
				mConnectionView.setVisibility(View.VISIBLE);
				mConnectedView.setVisibility(View.GONE);
				mConnectingView.setVisibility(View.GONE);
				mDeconnectView.setVisibility(View.GONE);
			} else {
				mConnectingView.setVisibility(View.VISIBLE);
				mConnectionView.setVisibility(View.GONE);
				mConnectedView.setVisibility(View.GONE);
				mDeconnectView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Disables the selected menu entry and sets the current page title
	 * 
	 * @param pageToLaunch
	 */

	protected void updateSelectedView(NavigationEnum pageToLaunch) {
		// Every entry is re-enabled first and then only the entry for the requested page is
		// disabled, so exactly one item stays non-clickable. APP, ACCUEIL and NONE disable nothing
		// extra, and the three replay variants all disable the same replay entry.
		mHomeView.setEnabled(true);
		mDirectView.setEnabled(true);
		mReplayView.setEnabled(true);
		mConnectView.setEnabled(true);
		mTVGridView.setEnabled(true);
		mLegalView.setEnabled(true);
		mProgramFavoriteView.setEnabled(true);
		mVideoDownloadedView.setEnabled(true);
		switch (pageToLaunch) {
		case APP:
			mCurrentView.setText(getString(R.string.page_name_applications)
					.toUpperCase());
			break;

		case ACCUEIL:
			mCurrentView.setText("");
			mHomeView.setEnabled(false);
			break;
		case CONNECT:
			mCurrentView.setText(getString(R.string.page_name_connect)
					.toUpperCase());
			mConnectView.setEnabled(false);
			break;
		case DIRECT:
			mCurrentView.setText(getString(R.string.page_name_direct)
					.toUpperCase());
			mDirectView.setEnabled(false);
			break;
		case GRILLETV:
			mCurrentView.setText(getString(R.string.page_name_tvgrid)
					.toUpperCase());
			mTVGridView.setEnabled(false);
			break;
		case LEGAL:
			mCurrentView.setText(getString(R.string.page_name_legal)
					.toUpperCase());
			mLegalView.setEnabled(false);
			break;
		case FAVORITE:
			mCurrentView.setText(getString(R.string.page_name_favorite)
					.toUpperCase());
			mProgramFavoriteView.setEnabled(false);
			break;
		case REPLAY:
			mCurrentView.setText(getString(R.string.page_name_replay)
					.toUpperCase());
			mReplayView.setEnabled(false);
			break;
		case REPLAYNOVELTY:
			mCurrentView.setText(getString(R.string.page_name_replay_novelty)
					.toUpperCase());
			mReplayView.setEnabled(false);
			break;
		case REPLAYTOP:
			mCurrentView.setText(getString(R.string.page_name_replay_top)
					.toUpperCase());
			mReplayView.setEnabled(false);
			break;
		case VIDEO_DOWNLOADED:
			mCurrentView.setText(getString(R.string.page_name_downloaded_video)
					.toUpperCase());
			mVideoDownloadedView.setEnabled(false);
			break;
		default:
			mCurrentView.setText("");
			break;
		}
	}

	/* launch application page */
	public void launchAppPage() {
		// Shows the subclass's applications fragment with the APP page title.
		switchFragment(getAppFragment(), NavigationEnum.APP);
	}

	/**
	 * Hooks each concrete screen must supply: fragment factories for every menu page, plus
	 * launchers for program, mini-site, splash, direct and connect screens used by the menu and by
	 * manageScheme.
	 */
	protected abstract void launchProgram(long programId, String title,
			String videoUrl, String leanbackUrl, Skin skin, String mediaId);

	protected abstract void launchSplashScreen(String extra);

	public abstract void launchMiniSite(Program program, String format);

	public abstract void launchMiniSiteDetail(long programId, String title,
			Skin skin, Videos videos, int index);

	public abstract Fragment getHomePageFragment();

	public abstract Fragment getDirectPageFragment();

	public abstract Fragment getReplayPageFragment();

	public abstract Fragment getFavoritesFragment();

	public abstract Fragment getAppFragment();

	public abstract Fragment getTVGridPageFragment();

	public abstract Fragment getDownloadedVideoFragment();

	public abstract void launchConnect();

	public abstract void launchDirect();

	public abstract Fragment getInfoPage();

	/**
	 * Shows the loading overlay, then starts the given intent with the program id, title and skin
	 * as extras. A cached program starts it at once with "cache" true and the source URL. The
	 * launched flag then stops the fresh onSuccess from starting it a second time.
	 */
	public void launchMiniSiteWithUrl(final Intent intent, final String url) {
		drawLoadingPage();
		TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().getProgram(
				url, new TF1RequestListener<Program>() {
					boolean launched = false;

					@Override
					public void onCachedDataRetrieved(Program result) {
						launched = true;
						hideLoadingPage();
						intent.putExtra("PROGID", result.getId());
						intent.putExtra("TheProgramName", result.getTitle());
						intent.putExtra("EXTRA_SKIN",
								result.getSkin());
						intent.putExtra("cache", true);
						intent.putExtra("utlprogram", url);
						startActivity(intent);
					}

					@Override
					public void onError(TF1Error teError) {
						hideLoadingPage();
					}

					@Override
					public void onSuccess(Program result,
							boolean fromCachedData) {
						// A null result or any exception while filling the intent goes through
						// onError, which only hides the overlay; nothing is launched.
						if (!launched) {
							try {
								if (result == null) {
									onError(null);
								} else {
									hideLoadingPage();
									intent.putExtra("PROGID", result.getId());
									intent.putExtra("TheProgramName",
											result.getTitle());
									intent.putExtra("EXTRA_SKIN",
											result.getSkin());
									intent.putExtra("cache", false);
									startActivity(intent);
								}
							} catch (Exception e) {
								onError(null);
							}
						}
					}
				});
	}

	/**
	 * Routes a URI. With no data it shows home. An external-scheme URI without
	 * EXTRA_BOOLEAN_GO_TO_SPLASHSCREEN goes to the splash screen, and this activity finishes. Any
	 * other URI has its external scheme rewritten to the app scheme and is matched against the
	 * branches below in order, so the first substring that matches wins.
	 */
	protected void manageScheme(Intent intent) {
		final Intent daItent = intent;
		final Uri data = intent.getData();
		Log.d("Debug", "uri : " + data);
		if (data != null) {
			DataUrlConstant.buildUrl(this);
			String tmp = data.toString();
			if (tmp.startsWith(getString(R.string.tag_scheme_application_externe))
					&& !intent.getBooleanExtra(
							EXTRA_BOOLEAN_GO_TO_SPLASHSCREEN, false)) {
				launchSplashScreen(tmp);
				finish();
			} else {
				final String tmpinterne = tmp.replace(
						getString(R.string.tag_scheme_application_externe)
								+ "://",
						getString(R.string.tag_scheme_application) + "://");
				// external records whether the URI came in under the external scheme. It decides
				// whether a finished deep link returns to the home page (external) or closes this
				// activity (internal).
				final boolean external = tmp
						.startsWith(getString(R.string.tag_scheme_application_externe));
				Log.d("Debug", "scheme : " + tmp);
				if (getString(R.string.Activate_Strike).equalsIgnoreCase(
						"true") &&tmpinterne.
						contains("connectPrograms")) {
					// manageDirectorConnect returns false in this class, so unless a subclass
					// overrides it, the link is always re-sent under the connect scheme and this
					// activity finishes. If starting the link fails, the exception is swallowed
					// and the activity stays.
					boolean manage = manageDirectorConnect(tmpinterne);
					if (!manage) {
						// renvoi vers connect
						try {
							String tmpinterne2 = tmpinterne.replace(
									getString(R.string.tag_scheme_application)
											+ "://", getString(R.string.tag_scheme_application_connect)
											+ "://");

							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse(tmpinterne2)));
							finish();
						} catch (Exception e) {
							// nothing to do
						}
					}
				} else if (tmp.contains(DataUrlConstant.HATE_OAS_ROOT_URL
						.replace("http://", ""))) {

					// The program and video root URLs come from a private preferences file. If
					// both are empty, or neither matches the URI, this branch does nothing more:
					// no loading overlay and no fragment change.
					SharedPreferences sharedPreferences = getSharedPreferences(
							"TF1_SHARED_PREF_NAME", MODE_PRIVATE);
					String rootProgram = sharedPreferences.getString(
							"KEY_PROGRAMS_ROOT_URL", "");
					String rootVideo = sharedPreferences.getString(
							"KEY_VIDEOS_URL", "");
					if (external) {
						tmp = tmp
								.replace(
										getString(R.string.tag_scheme_application_externe)
												+ "://",
										getString(R.string.tag_scheme_application)
												+ "://");
					}
					if (!TextUtils.isEmpty(rootProgram)
							&& tmp.contains(rootProgram.replace("http://", ""))) {
						drawLoadingPage();
						TF1NetworkFactory.getInstance(this)
								.getTF1NetworkInstance()
								.getProgram(
										tmp.replace(
												getString(R.string.tag_scheme_application)
														+ "://",
												"http://"),
										new TF1RequestListener<Program>() {

											@Override
											public void onCachedDataRetrieved(
													Program result) {
												// nothingtodo

											}

											@Override
											public void onError(TF1Error error) {
												if (external) {
													switchFragment(
															getHomePageFragment(),
															NavigationEnum.ACCUEIL);
												} else {
													finish();
												}

											}

											@Override
											public void onSuccess(
													Program result,
													boolean fromCachedData) {
												try {
													String leanback = "";
													if (result.getVideos() != null
															&& result
																	.getVideos()
																	.getLeanbacks() != null
															&& result
																	.getVideos()
																	.getLeanbacks()
																	.getLink() != null) {
														leanback = result
																.getVideos()
																.getLeanbacks()
																.getLink()
																.getHref();
													}
													String mediaId = null;
													if (daItent
															.hasExtra("EXTRA_MEDIA_ID")) {
														mediaId = daItent
																.getStringExtra("EXTRA_MEDIA_ID");
													}
													launchProgram(
															result.getId(),
															result.getTitle(),
															result.getVideos()
																	.getAll()
																	.getLink()
																	.getHref(),
															leanback, result
																	.getSkin(),
															mediaId);
													hideLoadingPage();
													if (external) {
														switchFragment(
																getHomePageFragment(),
																NavigationEnum.ACCUEIL);
													} else {
														finish();
													}
												} catch (Exception e) {
													// Any exception, for example a program without an
													// all-videos link, is treated like a network error,
													// so the user is still sent home or this activity
													// finishes.
													onError(null);
												}

											}
										});
					} else if (!TextUtils.isEmpty(rootVideo)
							&& tmp.contains(rootVideo.replace("http://", ""))) {
						drawLoadingPage();
						String url = tmp.replace(
								getString(
										R.string.tag_scheme_application)
										+ "://minisitevideoplayer/",
								"http://");
						url = tmp.replace(
								getString(R.string.tag_scheme_application)
										+ "://", "http://");
						TF1NetworkFactory
								.getInstance(this)
								.getTF1NetworkInstance()
								.getVideo(
										url,
										new TF1RequestListener<Video>() {

											@Override
											public void onCachedDataRetrieved(
													Video result) {
												// nothingtodo

											}

											@Override
											public void onError(TF1Error error) {
												if (external) {
													switchFragment(
															getHomePageFragment(),
															NavigationEnum.ACCUEIL);
												} else {
													finish();
												}

											}

											@Override
											public void onSuccess(
													final Video result,
													boolean fromCachedData) {
												try {
													// A second request loads all videos of the video's
													// program, so the detail screen can page through
													// them starting at this video.
													TF1NetworkFactory
															.getInstance(
																	NavigationActivity.this)
															.getTF1NetworkInstance()
															.getVideos(
																	result.getProgramLink()
																			.getProgram()
																			.getVideos()
																			.getAll()
																			.getLink()
																			.getHref(),
																	new TF1RequestListener<Videos>() {

																		@Override
																		public void onCachedDataRetrieved(
																				Videos result) {
																			// nothingtodo
																		}

																		@Override
																		public void onError(
																				TF1Error error) {
																			if (external) {
																				switchFragment(
																						getHomePageFragment(),
																						NavigationEnum.ACCUEIL);
																			} else {
																				finish();
																			}
																		}

																		@Override
																		public void onSuccess(
																				Videos resultvideos,
																				boolean fromCachedData) {
																			Videos videos = resultvideos;
																			int index = 0;
																			// The index is the position of the video whose id
																			// matches the requested one. Example: ids [5, 8, 3]
																			// and requested 8 give index 1. If no id matches,
																			// the loop runs to the end and index equals the list
																			// size.
																			for (Video video : videos
																					.getVideos()) {
																				if (video
																						.getId() == result
																						.getId()) {
																					break;
																				}
																				index++;
																			}
																			launchMiniSiteDetail(
																					result.getProgramLink()
																							.getProgram()
																							.getId(),
																					result.getProgramLink()
																							.getProgram()
																							.getTitle(),
																					result.getProgramLink()
																							.getProgram()
																							.getSkin(),
																					videos,
																					index);

																			hideLoadingPage();
																			if (external) {
																				switchFragment(
																						getHomePageFragment(),
																						NavigationEnum.ACCUEIL);
																			} else {
																				finish();
																			}

																		}
																	}, (String[]) null);
												} catch (Exception e) {
													onError(null);
												}
											}
										}, "program");
					}

				} else if (getString(R.string.Activate_Strike).equalsIgnoreCase(
						"true")&&(tmpinterne.contains("direct") || tmpinterne
						.contains("connect"))) {
					boolean manage = manageDirectorConnect(tmpinterne);
					if (!manage) {
						// renvoi vers connect
						try {
							String tmpinterne2 = tmpinterne;
							// Worked example: <app scheme>://direct/x becomes <app
							// scheme>://strikedirect/x and is then re-schemed to <connect
							// scheme>://strikedirect/x. Links already containing strikedirect or
							// strikeconnect are only re-schemed. Every occurrence of direct or
							// connect is replaced, not just the first.
							if(!tmpinterne.contains("strikeconnect") && !tmpinterne.contains("strikedirect")){
								tmpinterne2 = tmpinterne.replace("direct",
										"strikedirect").replace("connect",
										"strikeconnect");
							}
							tmpinterne2 = tmpinterne2.replace(
									getString(R.string.tag_scheme_application)
											+ "://",
									getString(R.string.tag_scheme_application_connect)
											+ "://");
							
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse(tmpinterne2)));
							finish();
						} catch (Exception e) {
							// nothing to do
						}
					}

				} else if (tmpinterne.contains("grille")) {
					switchFragment(getTVGridPageFragment(),
							NavigationEnum.GRILLETV);
				} else if (tmpinterne.contains("direct")) {
					switchFragment(getDirectPageFragment(),
							NavigationEnum.DIRECT);
				} else if (tmpinterne.contains("replay")) {
					switchFragment(getReplayPageFragment(),
							NavigationEnum.REPLAY);
				} else if (tmpinterne.contains("favoris")) {
					switchFragment(getFavoritesFragment(),
							NavigationEnum.FAVORITE);
				} else if (tmpinterne.contains("dl")) {
					switchFragment(getDownloadedVideoFragment(),
							NavigationEnum.VIDEO_DOWNLOADED);
				} else if (tmpinterne.contains("app")) {
					switchFragment(getAppFragment(), NavigationEnum.APP);
				} else if (tmpinterne.contains("legals")) {
					switchFragment(getInfoPage(), NavigationEnum.LEGAL);
				} else {
					switchFragment(getHomePageFragment(), NavigationEnum.ACCUEIL);
					if (!tmpinterne.contains("home")) {
						try {
							String tmpBis = tmpinterne.replace("tf1://",
									"http://");
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse(tmpBis)));
						} catch (Exception e) {
							// nothing to do
						}

					}
				}
			}
		} else {
			switchFragment(getHomePageFragment(), NavigationEnum.ACCUEIL);
		}
	}

	/**
	 * Hook that lets subclasses handle connect and direct deep links themselves; returning true
	 * skips the redirection to the connect scheme. This default always returns false.
	 */
	protected boolean manageDirectorConnect(String tmp) {
		return false;
	}

	/**
	 * The deep-link loading overlay is optional in the layout, so show and hide do nothing when it
	 * is absent.
	 */
	private void hideLoadingPage() {
		if (mDeeplinkingLoadingView != null) {
			mDeeplinkingLoadingView.setVisibility(View.GONE);
		}
	}

	private void drawLoadingPage() {
		if (mDeeplinkingLoadingView != null) {
			mDeeplinkingLoadingView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the default title and message from the two-argument overload below.
	 */
	public void showProgressDialog(boolean iscancellable) {
		showProgressDialog(iscancellable, null, null);
	}

	/**
	 * Null title or message fall back to fixed French texts. Any dialog already tagged "progress
	 * dialog" is removed in the same transaction that shows the new one, so at most one exists.
	 * Nothing is shown while finishing, and errors from show are swallowed.
	 */
	public void showProgressDialog(boolean iscancellable, String title,
			String message) {
		String theMess = message;
		String theTile = title;
		if (theMess == null) {
			theMess = "Chargement";
		}
		if (theTile == null) {
			theTile = "Patientez s'il vous plait...";
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		android.support.v4.app.Fragment prev = fragmentManager
				.findFragmentByTag("progress dialog");
		if (prev != null) {
			fragmentTransaction.remove(prev);
		}
		DialogFragment newFragment = ProgressDialogFragment.newInstance(theTile,
				theMess, iscancellable);
		newFragment.setCancelable(iscancellable);
		try {
			if (!isFinishing()) {
				newFragment.show(fragmentTransaction, "progress dialog");
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Removes the dialog tagged "progress dialog" if present. commitAllowingStateLoss lets this
	 * run after the state has been saved; any error is only printed. When the activity is
	 * finishing, nothing is done.
	 */
	public void removeProgressDialog() {
		if (!isFinishing()) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			android.support.v4.app.Fragment prev = fragmentManager
					.findFragmentByTag("progress dialog");
			if (prev != null) {
				fragmentTransaction.remove(prev);
			}

			try {
				fragmentTransaction.commitAllowingStateLoss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Pages reachable from the left menu
	public enum NavigationEnum {
		/**
		 * NONE matches no case in updateSelectedView, so it clears the page title and leaves every
		 * menu entry enabled.
		 */
		ACCUEIL, DIRECT, REPLAY, REPLAYTOP, REPLAYNOVELTY, CONNECT, GRILLETV, LEGAL, FAVORITE, APP, VIDEO_DOWNLOADED, NONE
	}

	/**
	 * Sends one analytics page tag: the tag is encoded with DecoderUrl and the tracker is
	 * re-initialised each call, with a sub-site chosen by whether the app tag is
	 * "android-smartphone". A custom criterion is added only when both VOD and the campaign flag
	 * are active, with its value depending on Configuration.is4G. A null tag sends nothing.
	 */
	public void sendXitiTag(String tag) {
		if (tag != null) {
			String tagfinal = DecoderUrl.encode(tag);
			attag = ATTag.init(this, getString(R.string.XitiSubDomain_Android),
					getString(R.string.XitiSiteId_Android), getString(getString(
							R.string.tag_application).equals("android-smartphone") ? R.string.Xiti_subsite_sph
							: R.string.Xiti_subsite_tab));
			final ATParams atp = new ATParams();
			ObrerexLog.custom("xiti", tagfinal);
			atp.setPage(tagfinal);
			if (Configuration.isVODActive
					&& Configuration.isBouyguesCampagneActive) {
				if (Configuration.is4G) {
					atp.setCustomCritera("2", "2");
				} else {
					atp.setCustomCritera("2", "1");
				}
			}
			atp.xt_sendTag();
		}
	}
}
