/*
 * Runs the smartphone screen, where a video player view sits above a paged list of content tabs
 * and slides between an open and a closed position. onCreate builds the layout and inflates the
 * player, then the first global layout measures the pager, computes offsets and sizes the player.
 * launchAnimationClosePlayer and launchAnimationOpenPlayer chain animators that tear down or
 * re-inflate the player view and move the pager with it. The static flags and the orientation
 * listener are shared state that these paths read and update. Timeslot results decide which tabs
 * exist and whether instant replay is offered.
 */
package fr.tf1.player.smartphone;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.core.lib.CoreActivity;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.LauncherActivity;
import fr.tf1.player.R;
import fr.tf1.player.adapters.ConnectContentPagerAdapter;
import fr.tf1.player.fragments.PlayerWatFragment;
import fr.tf1.player.fragments.smartphone.ConnectListFragment;
import fr.tf1.player.fragments.smartphone.TwitterListFragment;
import fr.tf1.player.fragments.smartphone.VideosListFragment;
import fr.tf1.player.utils.ManageOffsetAnimation;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.utils.tasks.ConnectListRefreshTask;
import fr.tf1.player.utils.tasks.TwitterFeedsRefreshTask;
import fr.tf1.player.views.utils.FragmentPagerStateAdapter;
import fr.tf1.player.widget.ConnectViewPager;

import java.util.List;

import tv.wat.playersdk.Player;
import tv.wat.playersdk.SimplePlayerListener;

public class SmartphoneMainActivity extends GenericConnectActivity implements IScrollListener, ITabListener,
        ViewPager.OnPageChangeListener {


    /**
     * Player height in pixels, set in onCreate to 9/16 of the shorter screen side. It is static,
     * so onCreate resets it before each use.
     */
    public static int fakeHeaderHeihgt = 0;
    /**
     * Pager height measured once, in the first global layout pass, before the offsets are
     * calculated.
     */
    public static int pagerHeight = 0;
    public static boolean topVisible = true;
    /**
     * True while the full player layout is inflated at index 1 of the root; finishAnimationClose
     * sets it to false and the open animation sets it back to true.
     */
    public static boolean playerOpen = true;
    /**
     * Whether the instant replay buttons are shown; recomputed from each current timeslot and
     * applied by displayInstantReplay.
     */
    public static boolean instantReplayVisible = false;
    /**
     * Set once a current timeslot arrives; setPlayerSize keeps the pager INVISIBLE until then.
     */
    private static boolean mHasLoadedData = false;
    private boolean isFullscreen;
    /**
     * Set by inflatePlayer and cleared by the private startPlayer, so in CONNECT mode the player
     * is started at most once per inflation.
     */
    private boolean launchedPlayer;
    /**
     * Points to the inflated player layout while the player is open, and to the closed replay view
     * after finishAnimationClose; the animators always move whichever view it currently holds.
     */
    public View linearplayer;
    protected ConnectViewPager mContentFragmentView;
    /**
     * Updated by the orientation change methods; the fullscreen callback reads it to pick the
     * direction to switch to.
     */
    protected boolean mIsInPortrait;
    /**
     * True only while the selected pager page is a ConnectListFragment; it gates the connect
     * toast.
     */
    private boolean isEventListSelected = false;
    private OrientationEventListener mOrientationEventListener;
    /**
     * Player layout params built by the last setPlayerSize call, and reapplied after the player is
     * re-inflated at the end of the open animation.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Last orientation handled by onConfigurationChanged; -1 ensures the first change is always
     * applied.
     */
    private int oldConfig = -1;
    private View mBarFragment;
    private View mPlayerFragment;
    private View mPlaylistProgressBar;
    private ProgressBar mShinyProgressBar;
    /**
     * These two flags stop the sensor listener from undoing a rotation the player requested, until
     * the device physically reaches the matching orientation range.
     */
    private boolean allowRotationLandscape = true;
    private boolean allowRotationPortrait = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The connect type is set before super.onCreate, unless the blockAffect flag prevents it.
        if (!blockAffect) {
            typeOfConnect = TypeConnect.CONNECT;
        }
        super.onCreate(savedInstanceState);
        // The static fields keep their values across activity instances, so they are reset here
        // before the layout and the listeners use them.
        fakeHeaderHeihgt = 0;
        pagerHeight = 0;
        topVisible = true;
        playerOpen = true;
        instantReplayVisible = false;
        isEventListSelected = false;
        mHasLoadedData = false;
        setContentView(R.layout.activity_main_sph);


        // Uses the shorter screen side, so the height is the same in both orientations. Example:
        // 1080x1920 or 1920x1080 gives width 1080, and 1080 * 9 / 16 = 607 with integer division.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        if (width > height) {
            width = height;
        }

        // Starts in the open state: the "open" trigger is visible and the in-player close control
        // is hidden.
        findViewById(R.id.click_instant_open).setVisibility(View.VISIBLE);
        findViewById(R.id.click_instant).setVisibility(View.GONE);
        instantReplayVisible = false;
        // Inflation must come before the pager setup because setLinearPlayer below reads
        // linearplayer.
        inflatePlayer();

        mBarFragment = findViewById(R.id.barFragment);
        fakeHeaderHeihgt = width * 9 / 16;

        mShinyProgressBar = (ProgressBar) findViewById(R.id.shinyProgressBar);
        mPlayerFragment = findViewById(R.id.playerFragment);
        mPlaylistProgressBar = findViewById(R.id.playListProgress);

        mContentFragmentView = (ConnectViewPager) findViewById(R.id.pager);
        mContentFragmentView.setLinearPlayer(linearplayer);
        mContentFragmentView.setPlayerHeight(fakeHeaderHeihgt);
        mContentFragmentView.setAdapter(new ConnectContentPagerAdapter(getSupportFragmentManager(), fakeHeaderHeihgt));
        // Keeps up to four pages on each side alive, so tab fragments are not destroyed when
        // swiping.
        mContentFragmentView.setOffscreenPageLimit(4);


        findViewById(R.id.click_instant_open).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                launchAnimationOpenPlayer();
            }
        });

        mContentFragmentView.setOnPageChangeListener(this);


        // One-shot layout listener: it removes itself first so that the measuring and the
        // automatic close run only once.
        final ViewTreeObserver vtObserver = findViewById(R.id.root).getViewTreeObserver();
        vtObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                findViewById(R.id.root).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The pager height is only known after layout. The offsets computed next, and the
                // player size set after them, need it.
                pagerHeight = mContentFragmentView.getHeight();
                playerOpen = true;
                ManageOffsetAnimation.calculateOffset(SmartphoneMainActivity.this);
                setPlayerSize(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

                // In plain CONNECT mode, without autolaunch, the player starts closed: it is shown
                // briefly and then animated away.
                if (!LauncherActivity.autolaunch && getTypeOfConnect().equals(TypeConnect.CONNECT)) {
                    launchAnimationClosePlayer();
                }
            }
        });

    }


    /**
     * Builds a playlist player whose lifecycle pauses the given old player while it runs and wakes
     * it again when it stops.
     */
    public void createPlayerFragmentForPlaylist(final String id, final PlayerWatFragment oldPlayer) {
        PlayerWatFragment player = PlayerWatFragment.createPlayerFragmentForPlaylist(id, this);

        player.addListener(new PlayerWatFragment.LifecyleListener() {

            @Override
            public void onPlayerFragmentStart() {
                oldPlayer.sleep();
            }

            @Override
            public void onPlayerFragmentStop() {
                oldPlayer.awake();
            }
        });
    }

    /**
     * Goes back to the first page and opens the player only if it is closed, so a second call does
     * not re-run the animation.
     */
    @Override
    protected void openPlayer() {
        if (mContentFragmentView != null) {
            mContentFragmentView.setCurrentItem(0, true);
        }
        if (!playerOpen) {
            launchAnimationOpenPlayer();
        }
    }

    @Override
    public void openPlayerForVideo(final boolean fullscreen) {
        if (!playerOpen) {
            launchAnimationOpenPlayer();
        }
    }

    /**
     * Goes back to the first page and runs the close animation only if the player is currently
     * open.
     */
    @Override
    protected void closePlayer() {
        if (mContentFragmentView != null) {
            mContentFragmentView.setCurrentItem(0, true);
        }
        if (playerOpen) {
            launchAnimationClosePlayer();
        }
    }

    /**
     * Starts the live stream only when the player's ready state is 0 and the connect or
     * direct-program check passes. In CONNECT mode the launchedPlayer flag is also needed, and it
     * is consumed here. In CONNECTPROGRAM mode it is not needed.
     */
    private void startPlayer(final PlayerWatFragment player) {
        if (((getTypeOfConnect().equals(TypeConnect.CONNECT) && launchedPlayer) || getTypeOfConnect().equals(
                TypeConnect.CONNECTPROGRAM))
                && player.getReadyState() == 0 && getIsConnectOrDirectProgram()) {
            launchedPlayer = false;
            final String liveId = getLiveId();

            oldId = liveId;
            player.start(liveId, CoreActivity.getPlayerApplicationName(this));
        }
    }

    /**
     * Starts the given id when the ready state is 0. The live alias literal, compared without
     * case, is replaced by the current live id. The started id is recorded in oldId.
     */
    public void startPlayer(final PlayerWatFragment player, final String watId) {
        if (player.getReadyState() == 0) {
            String id = watId;
            if ("L_TF1".equalsIgnoreCase(watId)) {
                id = getLiveId();
            }
            oldId = id;
            player.start(id, CoreActivity.getPlayerApplicationName(this));
        }

    }

    /**
     * Inflates the player layout and inserts it at root index 1. finishAnimationClose relies on
     * that index when it removes the player. The method then sets up the fragment's attributes and
     * listener and tries to start playback. Any exception is printed and swallowed, so a failed
     * inflation leaves linearplayer as it was.
     */
    public void inflatePlayer() {
        try {
            final LayoutInflater inflater = LayoutInflater.from(this);
            linearplayer = inflater.inflate(R.layout.view_player_sph, null);
            ((RelativeLayout) findViewById(R.id.root)).addView(linearplayer, 1);
            linearplayer.findViewById(R.id.click_instant).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    launchAnimationClosePlayer();
                }
            });

            mPlayerFragment = findViewById(R.id.playerFragment);
            // Called after mPlayerFragment is re-read, because displayInstantReplay looks up the
            // button inside the new linearplayer.
            displayInstantReplay();

            final PlayerWatFragment player = (PlayerWatFragment) getSupportFragmentManager().findFragmentById(
                    R.id.playerFragment);
            if (showTutorial) {
                player.setAttribute("showTutorial", "true");
            }

            if (getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM)) {
                player.setAttribute("inProgramConnect", "true");
            }

            if ("preapi".equals("api")) {
                player.setAttribute("usePreprodAPI", "true");
                player.setAttribute("matchCastURL", "http://media.example/matchcast.json");
                player.setAttribute("alwaysSkippable", "1");
            }
            // Armed before the listener and the direct start below. Whichever of them reaches
            // startPlayer first with ready state 0 consumes the flag.
            launchedPlayer = true;
            player.setListener(new SimplePlayerListener() {
                @Override
                public void onPlayerReadyStateChange(final Player readyPlayer) {
                    startPlayer(player);
                }

                @Override
                public void onPlayerFullscreenChange(final Player player) {
                    super.onPlayerFullscreenChange(player);
                    // A fullscreen toggle from the player rotates the activity away from its
                    // current orientation: portrait goes to landscape, landscape goes to portrait.
                    if (mIsInPortrait) {
                        onIncreaseClicked();
                    } else {
                        onReduceClicked();
                    }
                }

                @Override
                public boolean shouldPerformAction(final Player player, final int actionIdentifier,
                        final Object[] parameters) {
                    // Action 4 with a first parameter of 0 opens the OPS detail and vetoes the
                    // player's own handling. Action 3 turns off the tutorial flag. Every other
                    // action is allowed.
                    if (actionIdentifier == 4 && parameters != null && parameters.length > 0 && ((Integer) parameters[0]).intValue() == 0) {
                        launchDetailOPS();
                        return false;
                    } else if (actionIdentifier == 3) {
                        showTutorial = false;
                    }
                    return true;
                }

                @Override
                public void onPlayerEnded(final Player player) {
                    // When playback ends, the activity goes back to portrait before the default
                    // handling runs.
                    onReduceClicked();
                    super.onPlayerEnded(player);
                }



            });
            startPlayer(player);
            player.setTheme("minimal");

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies instantReplayVisible to both replay buttons: the one in the activity layout and the
     * one inside the current linearplayer. Both get the same listener, which launches replay with
     * null arguments.
     */
    public void displayInstantReplay() {
        findViewById(R.id.click_instant_replay).setVisibility(instantReplayVisible ? View.VISIBLE
                : View.INVISIBLE);
        linearplayer.findViewById(R.id.click_instant_replay).setVisibility(
                !instantReplayVisible ? View.INVISIBLE : View.VISIBLE);

        final View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                launchIntentReplay(null, null);
            }
        };
        findViewById(R.id.click_instant_replay).setOnClickListener(listener);
        linearplayer.findViewById(R.id.click_instant_replay).setOnClickListener(listener);
    }

    /**
     * Landscape (forceFullScreen) gives a window-level fullscreen player with a full-featured
     * theme, a closed drawer and hidden pager and bar. Portrait gives a minimal-theme player of
     * width x fakeHeaderHeihgt, with the pager below it at the open-state offsets.
     */
    private void setPlayerSize(final boolean forceFullScreen) {
        params = null;
        topVisible = true;
        final PlayerWatFragment player = (PlayerWatFragment) getSupportFragmentManager().findFragmentById(
                R.id.playerFragment);
        if (player != null) {
            if (forceFullScreen) {
                player.setTheme("fullFeatured");
            } else {
                player.setTheme("minimal");
            }
            player.setFullscreen(forceFullScreen);
        }
        if (!forceFullScreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            final int width = getResources().getDisplayMetrics().widthPixels;

            // The pager stays invisible until the first timeslot has loaded its tabs.
            if (mHasLoadedData) {
                mContentFragmentView.setVisibility(View.VISIBLE);
            } else {
                mContentFragmentView.setVisibility(View.INVISIBLE);
            }

            mBarFragment.setVisibility(View.VISIBLE);

            params = new RelativeLayout.LayoutParams(width, fakeHeaderHeihgt);
            mPlayerFragment.setLayoutParams(params);

            linearplayer.setTranslationY(ManageOffsetAnimation.getOffsetPlayerPlayerOpen(this));
            mContentFragmentView.setTranslationY(ManageOffsetAnimation.getOffsetLinearPlayerOpen(this));
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ManageOffsetAnimation.getHeightLinearPlayerOpen(this));
            mContentFragmentView.setLayoutParams(rlp);
            mContentFragmentView.requestLayout();

            DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) findViewById(R.id.root).getLayoutParams();
            // Pulls the root up by 45 dp in portrait, converted to pixels. Example: at density 3.0
            // this is -135 px.
            lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -45, getResources().getDisplayMetrics());


        } else {

            // Fullscreen mode hides the status bar. The top margin is reset to 0 so the player
            // fills the screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            mDrawerLayout.closeDrawer(GravityCompat.START);
            mDrawerLayout.setDrawerLockMode(3);
            mContentFragmentView.setVisibility(View.GONE);
            mBarFragment.setVisibility(View.GONE);

            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mPlayerFragment.setLayoutParams(params);

            linearplayer.setTranslationY(0);
            mShinyProgressBar.setVisibility(View.GONE);


            DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) findViewById(R.id.root).getLayoutParams();
            lp.topMargin = 0;
        }

    }

    @Override
    public void onPlayerTouched(final MotionEvent event) {
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-lays out the player only when the orientation actually changed, not on other
        // configuration changes.
        if (oldConfig != newConfig.orientation) {
            oldConfig = newConfig.orientation;
            setPlayerSize(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onScroll(final int scroll) {
        // The scroll value is applied directly as the pager's vertical scroll.
        mContentFragmentView.setScrollY(scroll);
    }

    @Override
    public void onTabClicked(final View tab, final int index) {
        mContentFragmentView.setCurrentItem(index, true);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
    }

    @Override
    public void onPageSelected(final int index) {
        isEventListSelected = false;
        if (((FragmentPagerStateAdapter) mContentFragmentView.getAdapter()).getFragments().get(index) instanceof TwitterListFragment) {
            TwitterFeedsRefreshTask.getInstance().resetNumberOfNewTweets(true);

        } else if (((FragmentPagerStateAdapter) mContentFragmentView.getAdapter()).getFragments().get(index) instanceof ConnectListFragment) {
            isEventListSelected = true;
        }
    }

    /**
     * Makes the pager rebuild its pages, then 750 ms later pushes the current new-tweet count and
     * connect-list data again through the two refresh tasks.
     */
    protected void updateUIAfterFragmentTransaction() {
        mContentFragmentView.getAdapter().notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                TwitterFeedsRefreshTask.getInstance().notifyOnNewData(
                        TwitterFeedsRefreshTask.getInstance().getCurrentNumberOfNewTweets());
                ConnectListRefreshTask.getInstance().notifyOnNewData();
            }
        }, 750);

    }

    private boolean hasActiveAnimation() {
        return ((ConnectContentPagerAdapter) mContentFragmentView.getAdapter()).isHasActiveOperationEnable();
    }

    /**
     * Locks the screen to portrait and then slides the player and the pager from their open
     * offsets to their closed offsets over 500 ms. The pager gets its closed-state height when the
     * animation starts. finishAnimationClose runs at the end unless the activity is finishing.
     */
    public void launchAnimationClosePlayer() {
        manageSmartphoneOrientation(false);
        ObjectAnimator anim = ObjectAnimator.ofFloat(linearplayer, "translationY",
                ManageOffsetAnimation.getOffsetPlayerPlayerOpen(this),
                ManageOffsetAnimation.getOffsetPlayerPlayerClose(this));
        anim.setDuration(500);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mContentFragmentView, "translationY",
                ManageOffsetAnimation.getOffsetLinearPlayerOpen(this),
                ManageOffsetAnimation.getOffsetLinearPlayerClose(this));
        anim2.setDuration(500);

        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ManageOffsetAnimation.getHeightLinearPlayerClose(SmartphoneMainActivity.this));
                mContentFragmentView.setLayoutParams(rlp);
                mContentFragmentView.requestLayout();

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                if (!isFinishing()) {
                    finishAnimationClose();
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }
        });
        anim2.start();
        anim.start();

    }

    /**
     * Resets the player, removes its fragment with commitAllowingStateLoss, so the removal can
     * happen after the state is saved, and removes the player layout from root index 1. The method
     * then switches linearplayer to the closed replay view and slides it, with the pager, into the
     * closed-state positions.
     */
    private void finishAnimationClose() {

        try {
            Player player = (Player) getSupportFragmentManager().findFragmentById(R.id.playerFragment);
            player.reset();
        } catch (Exception e) {

        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.remove(getSupportFragmentManager().findFragmentById(R.id.playerFragment));
        ft.commitAllowingStateLoss();

        ((ViewGroup) linearplayer).removeAllViews();

        ((RelativeLayout) findViewById(R.id.root)).removeViewAt(1);

        playerOpen = false;

        linearplayer = findViewById(R.id.instantreplayplayerclose);

        ObjectAnimator anim = ObjectAnimator.ofFloat(linearplayer, "translationY",
                ManageOffsetAnimation.getOffsetPlayerWPClose(this),
                ManageOffsetAnimation.getOffsetPlayerWPOpen(this));


        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mContentFragmentView, "translationY",
                ManageOffsetAnimation.getOffsetLinearWPClose(this),
                ManageOffsetAnimation.getOffsetLinearWPOpen(this));

        anim.setDuration(500);
        anim2.setDuration(500);

        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // When the slide ends, the pager is given the height computed by
                // getHeightLinearPlayerOpen.
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ManageOffsetAnimation.getHeightLinearPlayerOpen(SmartphoneMainActivity.this));
                mContentFragmentView.setLayoutParams(rlp);
                mContentFragmentView.requestLayout();

            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }
        });
        anim2.start();
        anim.start();

        // Selects entry 0 in the first VideosListFragment found, if there is one.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (final Fragment frag : fragments) {
                if (frag instanceof VideosListFragment) {
                    ((VideosListFragment) frag).selectVideoOrPlaylist(0);
                    break;
                }
            }
        }
    }

    /**
     * Two stages. The current view and the pager slide from the open offsets to the closed
     * offsets. At the end, the player is re-inflated with the stored params and slides back to the
     * open offsets. Rotation is only re-enabled after that second slide ends.
     */
    public void launchAnimationOpenPlayer() {

        ObjectAnimator anim = ObjectAnimator.ofFloat(linearplayer, "translationY",
                ManageOffsetAnimation.getOffsetPlayerPlayerOpen(this),
                ManageOffsetAnimation.getOffsetPlayerPlayerClose(this));
        anim.setDuration(500);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mContentFragmentView, "translationY",
                ManageOffsetAnimation.getOffsetLinearPlayerOpen(this),
                ManageOffsetAnimation.getOffsetLinearPlayerClose(this));
        anim2.setDuration(500);

        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ManageOffsetAnimation.getHeightLinearPlayerClose(SmartphoneMainActivity.this));
                mContentFragmentView.setLayoutParams(rlp);
                mContentFragmentView.requestLayout();

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // Re-inflation puts the player back at root index 1 and re-arms launchedPlayer
                // before playerOpen becomes true.
                inflatePlayer();
                mPlayerFragment.setLayoutParams(params);

                playerOpen = true;

                ObjectAnimator anim = ObjectAnimator.ofFloat(linearplayer, "translationY",
                        ManageOffsetAnimation.getOffsetPlayerPlayerClose(SmartphoneMainActivity.this),
                        ManageOffsetAnimation.getOffsetPlayerPlayerOpen(SmartphoneMainActivity.this));

                ObjectAnimator anim2 = ObjectAnimator.ofFloat(mContentFragmentView, "translationY",
                        ManageOffsetAnimation.getOffsetLinearPlayerClose(SmartphoneMainActivity.this),
                        ManageOffsetAnimation.getOffsetLinearPlayerOpen(SmartphoneMainActivity.this));

                anim.setDuration(500);
                anim2.setDuration(500);

                anim.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(final Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(final Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ManageOffsetAnimation.getHeightLinearPlayerOpen(SmartphoneMainActivity.this));
                        mContentFragmentView.setLayoutParams(rlp);
                        mContentFragmentView.requestLayout();
                        // Goes through portrait first, then binds the sensor listener if it is
                        // missing and leaves the orientation unspecified, so the listener drives
                        // rotation from here on.
                        manageSmartphoneOrientation(true);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation) {
                    }
                });
                anim2.start();
                anim.start();

                // Once the player is back, the first video is selected in the first
                // VideosListFragment found.
                final List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    for (final Fragment frag : fragments) {
                        if (frag instanceof VideosListFragment) {
                            ((VideosListFragment) frag).selectFirstVideo();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }
        });
        anim2.start();
        anim.start();

    }

    @Override
    public boolean isAllowToShowConnectToast() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? false
                : isEventListSelected;
    }

    @Override
    public void onCurrentTimeSlotReceived(final TimeSlot result) {
        super.onCurrentTimeSlotReceived(result);

        // The fragment list is read before the adapter is updated; the delayed runnable below
        // iterates this same reference.
        final List<Fragment> listFragments = ((FragmentPagerStateAdapter) mContentFragmentView.getAdapter())
                .getFragments();
        boolean hasTwitter = false;
        boolean hasOperation = false;
        final boolean hasProgram = this instanceof SmartphoneProgramsMainActivity;
        try {
            if (result != null && result.get_embedded() != null && result.get_embedded().getProgram() != null) {
                // A tab is only enabled when the program has a tweet timeline. The operation tab
                // needs an active operation with a non-empty URL. With a missing result, embedded
                // data or program, both are false.
                hasTwitter = result.get_embedded().getProgram().isHasTweetTimeline();
                hasOperation = result.get_embedded().getProgram().getActiveOperation() != null
                        && !TextUtils.isEmpty(result.get_embedded().getProgram().getActiveOperation().getUrl()) ? true
                        : false;
            } else {
                hasTwitter = false;
                hasOperation = false;
            }
            // The adapter reports whether the enabled tabs changed. Only then are the pages
            // rebuilt and the refresh tasks notified again.
            final boolean needRefresh = ((ConnectContentPagerAdapter) mContentFragmentView.getAdapter())
                    .setEnablePagerLists(hasTwitter, hasOperation, hasProgram);

            if (needRefresh) {
                updateUIAfterFragmentTransaction();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final boolean hastwitterfinal = hasTwitter;
        final boolean hasoperationfinal = hasOperation;
        // 500 ms later, each fragment that implements IProgramDataLoaded receives the result and
        // both flags. The runnable is posted on the looper of the thread that calls this method.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                for (final Fragment fragment : listFragments) {
                    if (fragment instanceof IProgramDataLoaded) {
                        ((IProgramDataLoaded) fragment).onDataLoaded(result, hastwitterfinal, hasoperationfinal);
                    }
                }
            }
        }, 500);

        mHasLoadedData = true;

        final AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(1000);

        // The pager is shown now that data has loaded, except when the last handled orientation is
        // landscape, where the fullscreen player hides it.
        if (oldConfig != Configuration.ORIENTATION_LANDSCAPE) {
            mContentFragmentView.setVisibility(View.VISIBLE);
        }

        // Replay is shown only when the embedded program reports it as available. A missing result
        // hides it.
        instantReplayVisible = result != null && result.get_embedded() != null
                && result.get_embedded().getProgram() != null
                && result.get_embedded().getProgram().isInstantReplayAvailable();
        displayInstantReplay();
    }

    @Override
    public void onNextTimeSlotReceived(final TimeSlot next) {
    }

    @Override
    public void onCurrentTimeSlotErrorReceived() {
    }

    @Override
    public void onNextTimeSlotErrorReceived() {
    }

    @Override
    public void onDetailVideoStarted() {
    }

    @Override
    public void onNoMoreDetailVideoPlayed() {
    }

    /**
     * Used when the player asks to go fullscreen: it forces landscape and blocks the sensor from
     * returning to portrait until the device has been turned into a landscape range.
     */
    private void onIncreaseClicked() {
        changeOrientationToLandscape(false);
        allowRotationLandscape = false;
    }

    /**
     * The reverse of onIncreaseClicked: it forces portrait and blocks a sensor-driven switch to
     * landscape until the device has been held in a portrait range.
     */
    private void onReduceClicked() {
        changeOrientationToPortrait();
        allowRotationPortrait = false;
    }

    private void changeOrientationToLandscape(final boolean inverse) {
        if (!inverse) {
            // A fixed landscape is requested first, so the screen rotates at once. Sensor
            // landscape is requested next, so either landscape side can then follow the device.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        mIsInPortrait = false;
        setPlayerToLandscapeFullScreen();
    }

    private void changeOrientationToPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        mIsInPortrait = true;
        setPlayerToPortrait();
    }

    /**
     * Sensor angles are in degrees from 0 to 359. From 45 to 134 and from 225 to 314 count as the
     * two landscape sides, from 135 to 224 as reverse portrait, and everything else as portrait.
     * Example after onIncreaseClicked while held upright: an angle of 0 does not rotate back,
     * because allowRotationLandscape is false. Once the device reaches 270, that flag becomes
     * true, and returning to 0 switches to portrait.
     */
    private void bindOrientationManager() {
        mIsInPortrait = true;
        mOrientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(final int orientation) {

                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }

                if (orientation < 315 && orientation >= 45) {
                    if (orientation >= 45 && orientation < 135) { // one way landscape
                        if (mIsInPortrait && allowRotationPortrait) {
                            changeOrientationToLandscape(true);
                        }
                        allowRotationLandscape = true;
                    } else if (orientation >= 135 && orientation < 225) { // reverse portrait
                        if (!mIsInPortrait && allowRotationLandscape) {
                            changeOrientationToPortrait();
                        }
                        allowRotationPortrait = true;
                    } else if (orientation >= 225 && orientation < 315) { // the other way landscape
                        if (mIsInPortrait && allowRotationPortrait) {
                            changeOrientationToLandscape(false);
                        }
                        allowRotationLandscape = true;
                    }
                } else { // portrait
                    if (!mIsInPortrait && allowRotationLandscape) {
                        changeOrientationToPortrait();
                    }
                    allowRotationPortrait = true;
                }
            }

        };

        // The listener is only enabled when the device can report orientation; otherwise it stays
        // bound but inactive.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
    }

    private void setPlayerToLandscapeFullScreen() {
    }

    private void setPlayerToPortrait() {
    }

    @Override
    protected void onDestroy() {
        // manageSmartphoneOrientation does nothing while the activity is finishing, so the
        // listener is also disabled explicitly here.
        manageSmartphoneOrientation(false);
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
        PlayerWatFragment player = (PlayerWatFragment) getSupportFragmentManager().findFragmentById(
                R.id.playerFragment);

        if (player != null) {
            player.reset();
        }
        super.onDestroy();
    }

    /**
     * Does nothing once the activity is finishing. true means: go to portrait, ensure the sensor
     * listener exists, then leave the orientation unspecified. false means: drop the listener and
     * lock the screen to portrait.
     */
    private void manageSmartphoneOrientation(boolean requestNoOrientation) {
        if (!isFinishing()) {
            if (requestNoOrientation) {
                changeOrientationToPortrait();
                if (mOrientationEventListener == null) {
                    bindOrientationManager();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                if (mOrientationEventListener != null) {
                    mOrientationEventListener.disable();
                    mOrientationEventListener = null;
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    protected void launchLive() {
        launchAnimationOpenPlayer();
    }

    @Override
    public void showPlaylistProgress() {
        // Posted to the UI thread so it can be called from any thread. The null check covers a
        // layout where the progress view was not found.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPlaylistProgressBar != null) {
                    mPlaylistProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void hidePlaylistProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPlaylistProgressBar != null) {
                    mPlaylistProgressBar.setVisibility(View.GONE);
                }
            }
        });

    }
}
