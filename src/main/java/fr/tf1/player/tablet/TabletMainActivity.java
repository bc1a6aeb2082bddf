/*
 * Runs a tablet screen built around a video player fragment that can sit at a reduced size, grow
 * to the full display, or collapse away, next to an instant-replay strip and a sliding drawer
 * showing a tweet feed. onCreate reads the player's base and minimum sizes, installs a new
 * PlayerWatFragment, then either starts it and grows it to full size or plays the close animation,
 * depending on LauncherActivity.autolaunch. Every size change ends in endDrag, which moves the
 * player's layout params in steps on a background thread, posts each step to the UI thread, and
 * uses resizeGeneration so a newer resize stops an older one. launchAnimationClose and
 * launchAnimationOpen flip playeropen when their animation ends and rebuild the instant-replay
 * area; closing puts the player to sleep and nulls playerFragment, and opening looks the fragment
 * up again. Time-slot callbacks refresh the drawer and the instant-replay state, and tweet counts
 * arrive through onNewDataReceived.
 */
package fr.tf1.player.tablet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.core.lib.CoreActivity;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.LauncherActivity;
import fr.tf1.player.R;
import fr.tf1.player.adapters.TwitterFeedAdapter;
import fr.tf1.player.fragments.BottomFragment;
import fr.tf1.player.fragments.DetailFragment;
import fr.tf1.player.fragments.InstantReplayFragment;
import fr.tf1.player.fragments.PlayerWatFragment;
import fr.tf1.player.fragments.WebviewFragment;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.ITwitterFeedsRefreshTask;
import fr.tf1.player.utils.tasks.TwitterFeedsRefreshTask;
import fr.tf1.player.views.PlayerFrameLayout;
import fr.tf1.player.views.utils.DropDownAnim;
import fr.tf1.player.views.utils.MultiDirectionSlidingDrawer;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectVideo;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.wat.playersdk.Player;
import tv.wat.playersdk.SimplePlayerListener;

public class TabletMainActivity extends GenericConnectActivity implements ITwitterFeedsRefreshTask, IOpsListener {

    /**
     * Static flag handed to manageTwitterVisibility as its firstOpening argument, so the drawer's
     * first appearance takes the open, bounce and close path; it is set to true in onCreate.
     */
    private static boolean firstOpening = true;

    /**
     * Reduced player size and minimum drag width, in pixels, read from dimension resources in
     * onCreate.
     */
    private float baseHeight,baseWidth,minWidth;
    /**
     * instantReplayVisible is the wanted state and oldinstantReplayVisible the state last applied;
     * buildInstantReplay changes the strip's layout only when the two differ.
     */
    private boolean instantReplayVisible, oldinstantReplayVisible;
    protected PlayerWatFragment playerFragment;
    /**
     * playeropen becomes true or false only when the open or close animation ends. launchedPlayer
     * marks a pending start, which is consumed once, either by the ready-state callback or by the
     * immediate check in launchPlayer.
     */
    private boolean playeropen, launchedPlayer;

    /**
     * Player height over width, applied to every width during drags and resize steps. With a 640
     * by 360 base the ratio is 0.5625, so a width of 800 gives a height of 450.
     */
    private double ratio;

    /**
     * x is the last pointer X of a drag and xinit the X at ACTION_DOWN; xinit stays -1 until the
     * first touch.
     */
    private double x;
    private double xinit = -1;


    /**
     * widthfinal and heightfinal hold the target of the latest endDrag. width and height hold the
     * view size read after a resize thread ends, and are the starting width for the next drag.
     */
    int widthfinal;
    int heightfinal;
    int width;
    int height;

    /**
     * Set by endDrag to its target mode; while true, isAllowToShowConnectToast returns false.
     */
    private boolean isPlayerFullScreen = false;
    /**
     * True once the user closes the player from the instant-replay bar, which keeps
     * onNoMoreDetailVideoPlayed from reopening it. launchAnimationOpen clears it.
     */
    private AtomicBoolean playerCloseByUser = new AtomicBoolean(false);

    /** Gere le drawer twitter */
    private MultiDirectionSlidingDrawer mDrawer;

    /**
     * While true, manageTwitterVisibility does nothing, so the drawer stays hidden during
     * full-screen playback.
     */
    private boolean gonify = false;

    protected PlayerFrameLayout mPlayerFragmentView;

    /**
     * Pixels added to or removed from the width on each 10 ms resize step.
     */
    private static final int zoomSpeed = 35;

    /**
     * Raised by each endDrag call; volatile so a running resize thread sees a newer value and
     * stops its loop.
     */
    private volatile int resizeGeneration;

    private BottomFragment bottomOpsFragment;

    /**
     * True while the player has asked for full screen and the activity has detached it;
     * onBackPressed then shrinks the player instead of leaving.
     */
    private boolean fullscreenPlayer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // The connection type is chosen before super.onCreate, so the superclass call runs with it
        // already set, unless blockAffect keeps a value given earlier.
        if (!blockAffect) {
            typeOfConnect = TypeConnect.CONNECT;
        }


        super.onCreate(savedInstanceState);
        firstOpening = true;
        isPlayerFullScreen = false;


        // getDimension returns pixel values as floats; they are cast to int wherever a layout size
        // is needed.
        baseWidth = this.getResources().getDimension(R.dimen.video_width);
        baseHeight  = this.getResources().getDimension(R.dimen.video_height);
        minWidth = this.getResources().getDimension(R.dimen.video_width_min);
        width = (int) baseWidth;
        height = (int) baseHeight;

        setContentView(R.layout.activity_main);

        // The first target size is the whole display, which matches the grow-to-full path taken on
        // autolaunch.
        widthfinal = this.getResources().getDisplayMetrics().widthPixels;
        heightfinal = this.getResources().getDisplayMetrics().heightPixels;
        ratio = baseHeight/baseWidth;

        mPlayerFragmentView = (PlayerFrameLayout) findViewById(R.id.playerFragment);
        mPlayerFragmentView.setDesactivate(true);
        // Registering this activity as listener routes touches on the player container to
        // onPlayerTouched.
        mPlayerFragmentView.setListener(this);
        // Needs the inflated layout, so it must follow setContentView.
        buildSliderView();

        // on garde une reference de la gestion des ops
        bottomOpsFragment = ((BottomFragment) getSupportFragmentManager().findFragmentById(R.id.fragment3real));

        // On enregistre l'activity dans TwitterFeedsRefreshTask pour recevoir les notifications
        TwitterFeedsRefreshTask.getInstance().registerListener(this);

        playeropen = true;


        oldinstantReplayVisible = false;
        instantReplayVisible = false;
        buildInstantReplay();



        // commitAllowingStateLoss only schedules the replace, so the attributes set below reach
        // the same fragment instance before it is attached.
        final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        playerFragment = new PlayerWatFragment();
        trans.replace(R.id.playerFragment, playerFragment);
        trans.commitAllowingStateLoss();


        if (showTutorial) {
            playerFragment.setAttribute("showTutorial", "true");
        }
        if (getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM)) {
            playerFragment.setAttribute("inProgramConnect", "true");
        }

        if ("preapi".equals("api")) {
            playerFragment.setAttribute("usePreprodAPI", "true");
            playerFragment.setAttribute("matchCastURL", "http://matchcast.example/config.json");
            playerFragment.setAttribute("alwaysSkippable", "1");
        }

        // A program connection gives withautoplay true, and launchPlayer then gets false, both
        // here and in launchAnimationOpen.
        withautoplay = getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM);
        // On autolaunch the player starts and grows to full display size; otherwise it collapses
        // straight away.
        if(LauncherActivity.autolaunch) {
            launchPlayer(!getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM));
            endDrag(mPlayerFragmentView, true);
        }
        else {
            launchAnimationClose();
        }

    }


    @Override
    protected void closePlayer() {
        closedetails();
        if(playeropen){
            endDrag(mPlayerFragmentView, false);
            launchAnimationClose();
        }

    }

    @Override
    protected void openPlayer() {
        // Grows the player to full size only when it was closed; an open player keeps its current
        // size.
        closedetails();
        if(!playeropen)
        {
            launchAnimationOpen();
            endDrag(mPlayerFragmentView, true);
        }
    }

    @Override
    public void openPlayerForVideo(boolean fullscreen) {
        if(!playeropen)
        {
            launchAnimationOpen();
            //si à fullscreen mode, on remet en grand
            if (fullscreen) {
                endDrag(mPlayerFragmentView, true);
            }
        }

    }


    // ferme le backstake
    protected void closedetails() {
        // Calls onBackPressed once for each detail, instant-replay or web-view fragment in the
        // list, so two such fragments pop twice. The overridden onBackPressed may instead restore
        // a full-screen detail video or shrink the player.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            List<Fragment> listFragment = getSupportFragmentManager().getFragments();
            for (final Fragment fragment : listFragment) {
                if (fragment instanceof DetailFragment) {
                    onBackPressed();
                }
                if (fragment instanceof InstantReplayFragment) {
                    onBackPressed();
                }
                if (fragment instanceof WebviewFragment) {
                    onBackPressed();
                }
            }
        }
    }

    /**
     * The player can start in two ways: right away if its ready state is already 0, or later when
     * the listener sees a ready state above -1. launchedPlayer makes sure startPlayer runs only
     * once.
     */
    protected void launchPlayer(final boolean autoplay) {
        fullscreenPlayer = false;
        if (playerFragment != null) {
            launchedPlayer = true;
            playerFragment.setListener(new SimplePlayerListener() {
                @Override
                public void onPlayerReadyStateChange(final Player player) {
                    Log.d("LOG_TAG","onPlayerReadyStateChange "+playerFragment.getReadyState());
                    // Clearing the flag before starting stops later ready-state changes from
                    // starting the player again.
                    if (launchedPlayer && playerFragment.getReadyState() > -1) {
                        launchedPlayer = false;
                        startPlayer(autoplay);
                    }
                }

                @Override
                public void onPlayerFullscreenChange(final Player player) {
                    super.onPlayerFullscreenChange(player);
                    // The first change detaches the player to full size and sets the window's
                    // full-screen flags. The next change goes through onBackPressed, which finds
                    // fullscreenPlayer true, clears it and shrinks the player, and then restores
                    // the flags.
                    if (!fullscreenPlayer) {
                        fullscreenPlayer = true;
                        detachAndFullScreen();
                         getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                         getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
                         findViewById(android.R.id.content).requestLayout();


                    } else {
                        onBackPressed();
                          getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
                           getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                         findViewById(android.R.id.content).requestLayout();

                    }
                }

                @Override
                public boolean shouldPerformAction(final Player player, final int actionIdentifier, final Object[] parameters) {
                    // lors d'un clic sur une action OPS de type 4 avec la valeur 0
                    if (actionIdentifier == 4) {
                        // parameters[0] is cast to Integer. Action 4 with value 0 opens the OPS
                        // detail and returns false; action 3 turns off the tutorial; every other
                        // action returns true.
                        if (parameters != null && parameters.length > 0 && ((Integer) parameters[0]) == 0) {
                            // ouverture de la fenetre d'OPS
                            launchDetailOPS();
                            // retourne false pour signifier qu'on ouvre la fenetre d'OPS
                            return false;
                        }
                    }
                    if (actionIdentifier == 3) {
                        showTutorial = false;
                    }

                    return true;
                }
            });

            // Covers a player that is already ready when the listener is set, because the callback
            // above fires only on a later change.
            if (playerFragment.getReadyState() == 0 && launchedPlayer) {
                launchedPlayer = false;
                startPlayer(autoplay);
            }
        }
    }


    protected void startPlayer(boolean autoplay) {
        // Starts only for a connect or direct-program session, always with the live id, which is
        // kept in oldId.
        if (playerFragment != null && getIsConnectOrDirectProgram()) {

            oldId = getLiveId();
                playerFragment.start(oldId, CoreActivity.getPlayerApplicationName(this));

             notifyDirectLaunch();
        }
    }

    /**
     *
     * Demarre le player avec l'id passe en parametre
     * @param watId l'id a lancer
     */
    public void startPlayer(String watId, final boolean autoplay) {
        if (playerFragment != null) {

            //si on est en live, on lance via la methode specifique
            //sinon via le id
            oldId = "L_TF1".equalsIgnoreCase(watId) ? getLiveId() : watId;
                playerFragment.start(oldId, CoreActivity.getPlayerApplicationName(this));

            notifyDirectLaunch();
        }
    }


    /**
     * Grows the player to the full display, hides the bar fragment and hides the tweet drawer,
     * locking it through gonify.
     */
    protected void detachAndFullScreen() {
        if (playerFragment != null) {

            endDrag(mPlayerFragmentView, true);
            findViewById(R.id.barFragment).setVisibility(View.GONE);
            mPlayerFragmentView.setDesactivate(true);
        }
        gonifyTwitter();
    }



    /**
     * adjust becomes endDrag's target: true grows to full display, false shrinks to the base size.
     * The bar is shown again and the drawer is unlocked.
     */
    protected void detachAndReduce(boolean adjust) {
        if (playerFragment != null) {

            endDrag(mPlayerFragmentView, adjust);
            findViewById(R.id.barFragment).setVisibility(View.VISIBLE);
            mPlayerFragmentView.setDesactivate(true);
        }
        makeVisibleTwitter();
    }

    /**
     * Shrinks the player to its base size.
     */
    protected void detachAndReduce() {
        detachAndReduce(false);
    }

    /**
     *
     * Notifie le lancement de la video en live par le player
     */
    private void notifyDirectLaunch() {
        // Previent le detail s'il est ouvert, ou ferme l'instant replay
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Stops at the first detail or instant-replay fragment in list order: a detail is told
            // of the live launch, an instant replay is popped.
            List<Fragment> listFragment = getSupportFragmentManager().getFragments();
            for (final Fragment fragment : listFragment) {
                if (fragment instanceof DetailFragment) {
                    ((DetailFragment) fragment).onDirectLaunch();
                    break;
                }
                if (fragment instanceof InstantReplayFragment) {
                    onBackPressed();
                    break;
                }
            }
        }
    }

    private void buildInstantReplay() {
        // The click listener is set on every call, but a change from visible to hidden removes it
        // again below.
        findViewById(R.id.instantreplaylinear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                launchIntentReplay(null, null);
            }
        });
        // Only a change of state touches the layout. Rebuilding with an unchanged state skips both
        // branches and only updates the player buttons.
        if (instantReplayVisible && !oldinstantReplayVisible) {
            oldinstantReplayVisible = instantReplayVisible;

            findViewById(R.id.image_instant).setVisibility(View.VISIBLE);
            findViewById(R.id.text_instant).setVisibility(View.VISIBLE);
            findViewById(R.id.containergridlabel).setVisibility(View.GONE);
            findViewById(R.id.instantreplaylinear).setBackgroundColor(Color.parseColor("#00000000"));


        } else if (!instantReplayVisible && oldinstantReplayVisible) {
            oldinstantReplayVisible = instantReplayVisible;

            findViewById(R.id.image_instant).setVisibility(View.GONE);
            findViewById(R.id.text_instant).setVisibility(View.GONE);
            findViewById(R.id.containergridlabel).setVisibility(View.VISIBLE);
            findViewById(R.id.instantreplaylinear).setBackgroundResource(R.drawable.ir_placeholder);
            findViewById(R.id.instantreplaylinear).setOnClickListener(null);
            // Reads the cached current slot from the refresh task singleton; it may be null.
            final TimeSlot current = CurrentTimeSlotRefreshTask.getInstance().getCurrentTimeSlot();

            // Gestion de l'instant replay sur la tablette


            if (current !=null &&
                    current.get_embedded() != null &&
                    current.get_embedded().getProgram() != null &&
                    current.get_embedded().getProgram().getActiveOperation() != null &&
                    current.get_embedded().getProgram().getActiveOperation().getPictureUrl() != null &&
                    !TextUtils.isEmpty(current.get_embedded().getProgram().getActiveOperation().getUrl())) { //SI il y a un lien vers une operation


                // Shown only when the active operation has both a picture and a non-empty link;
                // the image is loaded from the picture's title value.
                final ImageViewSync mClickToOpen = (ImageViewSync) findViewById(R.id.imageViewopspe);
                findViewById(R.id.imageViewopspe).setVisibility(View.VISIBLE);
                final ImageId imageIdQueued = new ImageId(current.get_embedded().getProgram().getActiveOperation().getPictureUrl().getTitle(), 1024, true, null, 0.5, 0.5); //on cree la tache image
                mClickToOpen.setImageId(imageIdQueued, true,-1); //et on demarre

                ((TextView) findViewById(R.id.now_time)).setText(R.string.en_ce_moment);

            } else { //pas d'operation a faire remonter
                // For a program connection the mini grid label is shown. When the slot or its
                // program is null the exception is caught and the previous text stays.
                if (getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM)) {
                    try {
                        ((TextView) findViewById(R.id.now_time)).setText(current.get_embedded().getProgram().getMiniGridLabel());
                    } catch (Exception e) {
                        //nothing
                    }
                } else {
                    ((TextView) findViewById(R.id.now_time)).setText(R.string.en_ce_moment);
                }
                findViewById(R.id.imageViewopspe).setVisibility(View.GONE);

            }
        }
        // While the player is open, click_instant closes it and records a user close, and
        // fill_instant grows it to full size.
        if (playeropen) {
            findViewById(R.id.click_instant).setVisibility(View.VISIBLE);
            findViewById(R.id.fill_instant).setVisibility(View.VISIBLE);
            findViewById(R.id.click_instant_open).setVisibility(View.GONE);
            findViewById(R.id.click_instant).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    playerCloseByUser.set(true);
                    launchAnimationClose();
                }
            });
            findViewById(R.id.fill_instant).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    endDrag(mPlayerFragmentView, true);
                }
            });
        } else {
            findViewById(R.id.click_instant).setVisibility(View.GONE);
            findViewById(R.id.fill_instant).setVisibility(View.GONE);
        }

    }

    private void launchAnimationInstantClose2() {
        // Collapses the instant-replay row by just_instant_replay_height, then fixes the outer
        // container at the height used without instant replay.
        final DropDownAnim anim = new DropDownAnim(findViewById(R.id.instantreplaylinear), getResources().getDimensionPixelSize(R.dimen.just_instant_replay_height), false);
        anim.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                findViewById(R.id.instantReplay).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.instant_replay_height_without_instant);
                findViewById(R.id.instantReplay).requestLayout();
            }
        });
        ((LinearLayout) findViewById(R.id.instantreplaylinear)).startAnimation(anim);
    }

    private void launchAnimationInstantOpen2() {
        // Sets the container to WRAP_CONTENT when the animation starts, so it grows along with the
        // row as the row expands.
        final DropDownAnim anim = new DropDownAnim(findViewById(R.id.instantreplaylinear), getResources().getDimensionPixelSize(R.dimen.just_instant_replay_height), true);
        anim.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                findViewById(R.id.instantReplay).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                findViewById(R.id.instantReplay).requestLayout();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {

            }
        });
        ((LinearLayout) findViewById(R.id.instantreplaylinear)).startAnimation(anim);
    }

    private void launchAnimationClose() {
        // The collapse animation changes playeropen only when it ends, so code running during it
        // still sees the player as open.
        final DropDownAnim anim = new DropDownAnim(findViewById(R.id.top_container), getResources().getDimensionPixelSize(R.dimen.instant_replay_height_without_instant), false);
        anim.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                playeropen = false;
                buildInstantReplay();
            }
        });
        ((FrameLayout) findViewById(R.id.playerFragment)).startAnimation(anim);

        // Sleep is tried only when canSleep allows it, and any exception is ignored so that
        // closing always carries on.
        try {
            if (playerFragment.canSleep()) {//APPELER QUE SI LE PLAYER ES STARTE, CA PETE SINON
                playerFragment.sleep();
            }
        } catch (Exception e) {
            // Nop
        }
        // From here on a null playerFragment means closed to onDetailVideoStarted and
        // onNoMoreDetailVideoPlayed. launchAnimationOpen looks the fragment up again.
        playerFragment = null;
        // Shows one of two resume buttons, chosen by whether the session is a connect or direct
        // program; either button reopens the player.
        if (getIsConnectOrDirectProgram()) {

                 findViewById(R.id.playerResume).setVisibility(View.VISIBLE);
                findViewById(R.id.playerResume).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        launchAnimationOpen();
                    }
                });
                findViewById(R.id.playerNotDirectResume).setVisibility(View.GONE);

        } else {

            findViewById(R.id.playerNotDirectResume).setVisibility(View.VISIBLE);
            findViewById(R.id.playerNotDirectResume).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    launchAnimationOpen();
                }
            });
            findViewById(R.id.playerResume).setVisibility(View.GONE);
        }
    }

    protected void launchAnimationOpen() {
        playerCloseByUser.set(false);
        // Looks the fragment up again because launchAnimationClose set the field to null. The
        // fragment is still attached to the container.
        playerFragment = (PlayerWatFragment) getSupportFragmentManager().findFragmentById(R.id.playerFragment);

        // A sleeping player is woken and the open detail is told of the live launch; any other
        // state goes through a fresh launchPlayer.
        if (playerFragment.getPlayerState() == Player.PlayerState.Sleep) {
            playerFragment.awake();
            notifyDirectLaunch();
        } else {
            launchPlayer(!withautoplay);
        }

        findViewById(R.id.playerResume).setVisibility(View.GONE);
        findViewById(R.id.playerNotDirectResume).setVisibility(View.GONE);
        final DropDownAnim anim = new DropDownAnim(findViewById(R.id.top_container), getResources().getDimensionPixelSize(R.dimen.instant_replay_height_without_instant), true);
        anim.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                playeropen = true;
                buildInstantReplay();
            }
        });
        ((FrameLayout) findViewById(R.id.playerFragment)).startAnimation(anim);

        // The open animation shows the player at its base size, so the compact theme is applied.
        playerFragment.setTheme("minimal");
    }


    private void manageInstantReplay(final TimeSlot result) {
        // Visible only when the slot, its embedded data and its program are all present and the
        // program offers instant replay.
        instantReplayVisible = result != null && result.get_embedded() != null
                && result.get_embedded().getProgram() != null
                && result.get_embedded().getProgram().isInstantReplayAvailable();
        // Setting the old value to the opposite forces buildInstantReplay to see a change and
        // reapply the layout, even when availability has not changed. For example, available gives
        // old false, so the visible branch runs.
        oldinstantReplayVisible = !instantReplayVisible;
        buildInstantReplay();
    }

    /**
     * Inflates the drawer content again, closes the drawer if it exists, and shows or hides the
     * block for the current slot without animation.
     */
    private void buildSliderView() {
        ((LinearLayout) findViewById(R.id.drawertofill)).removeAllViews();
        //construction des childviews
        ((LinearLayout) findViewById(R.id.drawertofill)).addView(LayoutInflater.from(this).inflate(R.layout.sliding_drawer_custom, null));

        // Gestion du drawer
        if (findViewById(R.id.topPanel) != null) {
            this.mDrawer = (MultiDirectionSlidingDrawer) this.findViewById(R.id.topPanel);
            this.mDrawer.close();
        }
        manageTwitterVisibility(false, false);

    }

    /**
     * Called only when the first-opening bounce ends, so the overlay click and the drawer open and
     * close listeners exist only after that point.
     */
    private void setDrawerListener() {
        // Ajoute un listener au view overlay qui permet de fermer le drawer si on clique a coté de celui ci (à l'exterieur)
        final View overlay = findViewById(R.id.overlay);
        // A tap on the overlay outside the drawer closes it, unless the activity is finishing.
        overlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mDrawer != null && !isFinishing()) {
                    TabletMainActivity.this.mDrawer.animateClose(false);
                }
            }
        });

        this.mDrawer.setOnDrawerOpenListener(new MultiDirectionSlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                /** Update Number Of New Tweets */
                TwitterFeedsRefreshTask.getInstance().resetNumberOfNewTweets(false);
                updateNumberOfNewTweets(0, true);

                final Animation anim = AnimationUtils.loadAnimation(TabletMainActivity.this, android.R.anim.fade_in);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(final Animation animation) {
                        overlay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(final Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(final Animation animation) {
                        // The overlay stays visible after the fade-in and the open is tagged for
                        // analytics.
                        overlay.setVisibility(View.VISIBLE);
                        sendTwitterXitiTag();
                    }
                });

                overlay.startAnimation(anim);
            }
        });

        this.mDrawer.setOnDrawerCloseListener(new MultiDirectionSlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                final Animation anim = AnimationUtils.loadAnimation(TabletMainActivity.this, android.R.anim.fade_out);
                overlay.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(final Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(final Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(final Animation animation) {
                        // The overlay is made invisible only after the fade-out, so it keeps
                        // catching taps until then.
                        overlay.setVisibility(View.INVISIBLE);
                    }
                });

            }
        });

    }


    // gestion du resize du player
    @Override
    public void onPlayerTouched(MotionEvent event) {
        // ACTION_DOWN records the start X, ACTION_MOVE resizes directly from that point, and
        // ACTION_UP settles the player to full or base size through endDrag.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {



            // The offset is always measured from the down point and added to the last settled
            // width, not to the previous move's width.
            double transl = (event.getX() - xinit);
            if (transl > 1 || transl < -1) {
                // Example: width 640, down at X 100 and pointer at X 300 give an offset of 200 and
                // a new width of 840. On a 1280 px display that is about 0.66 of the width, so the
                // compact theme applies; the width never goes below minWidth.
                int newWidth = (int) (width + transl);
                if (newWidth < minWidth) {newWidth = (int) minWidth;}
                mPlayerFragmentView.getLayoutParams().width = newWidth;
                float widthPercent = (float) newWidth / (float) this.getResources().getDisplayMetrics().widthPixels;
                if(widthPercent < 0.7){
                    playerFragment.setTheme("minimal");
                }
                else{
                    playerFragment.setTheme("fullFeatured");
                }
                // la hauteur suit le ratio d'aspect du player
                mPlayerFragmentView.getLayoutParams().height = (int) (mPlayerFragmentView.getLayoutParams().width * ratio);
            }
            mPlayerFragmentView.requestLayout();
            x = event.getX();


        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {


            xinit = event.getX();
            x = event.getX();

        } else if (event.getAction() == MotionEvent.ACTION_UP) {


            // A drag of more than 1 px goes to full size when it moved right and to base size when
            // it moved left; a plain tap does nothing.
            if (Math.abs(x - xinit) > 1) {

                endDrag(mPlayerFragmentView, (x - xinit) > 0);

            }
        }


    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);


        return true;
    }


    /**
     * t true targets the full display with the full theme; t false targets the base size with the
     * compact theme. Any exception before the thread starts is caught, and then no resize happens.
     */
    public void endDrag(final View view, final boolean t) {
        try {

            final int widthlocal = view.getWidth();
            final int heightlocal = view.getHeight();

            isPlayerFullScreen = t; //gere mode fullScreen
            if (!t) {
                widthfinal = (int) baseWidth;
                heightfinal = (int) baseHeight;
                playerFragment.setTheme("minimal");
            } else {
                widthfinal = this.getResources().getDisplayMetrics().widthPixels;
                heightfinal = this.getResources().getDisplayMetrics().heightPixels;
                playerFragment.setTheme("fullFeatured");
            }
            final int targetWidth = widthfinal;
            final int targetHeight = heightfinal;
            // The captured generation ends this thread's loop as soon as another endDrag raises
            // the counter.
            final int generation = ++resizeGeneration;


            // redimensionne progressivement la vue jusqu'a la taille finale
            new Thread(new Runnable() {

                int nbinterval = 0;

                @Override
                public void run() {
                    int widthtemp = widthlocal;
                    int i = heightlocal;
                    // The loop stops on exact equality, or when a newer resize takes over. The
                    // snap below guarantees that equality, because every step lands within
                    // zoomSpeed of the target sooner or later.
                    while (widthtemp != targetWidth && generation == resizeGeneration) {
                        // The width moves from the starting width by zoomSpeed times the step
                        // count; step 0 applies the current width. Example: from 640 toward 1280,
                        // step 18 gives 1270, which is within 35 px, so it snaps to 1280 and the
                        // target height.
                        widthtemp = widthlocal + ((widthlocal < targetWidth) ? zoomSpeed : -zoomSpeed) * nbinterval;
                        // Middle steps keep the aspect ratio; only the snapped step uses the
                        // target height, which for full display is the screen height.
                        int heighttemp = (int) (widthtemp * ratio);
                        if (Math.abs(widthtemp - targetWidth) < zoomSpeed) {
                            widthtemp = targetWidth;
                            heighttemp = targetHeight;
                        }
                        final int widthtoapply = widthtemp;
                        final int heighttoapply = heighttemp;
                        // Layout params may only be changed on the UI thread, so each step is
                        // posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.getLayoutParams().height = heighttoapply;
                                view.getLayoutParams().width = widthtoapply;
                                view.requestLayout();

                            }
                        });


                        ++nbinterval;
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }

                    }


                    // Records the view's size as the starting width for the next drag; the thread
                    // writes these fields without synchronizing.
                    width = view.getWidth();
                    height = view.getHeight();


                }
            }).start();

        } catch (Exception e) {
            //nop
        }
    }


    @Override
    public void onNewDataReceived(int numberOfNewTweets, TwitterFeedAdapter.TwitterItem item) {
        // Only feed items update the badge; the update is posted to the UI thread because it
        // touches views.
        if (item == TwitterFeedAdapter.TwitterItem.FEEDS) {
            final int finalNumberOfNewTweet = numberOfNewTweets;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateNumberOfNewTweets(finalNumberOfNewTweet, false);
                }
            });
        }

    }

    /**
     * Permet de mettre a jour le nombre de nouveaux tweets
     *
     * @param numberOfNewTweets le nombre de nouveaux tweets
     */
    public void updateNumberOfNewTweets(int numberOfNewTweets, boolean forceRefresh) {
        // Ajoute le nombre de nouveaux tweets que si le drawer n'est PAS ouvert
        if (forceRefresh || (mDrawer != null && !mDrawer.isOpened())) {
            if (numberOfNewTweets == 0) {
                // Si le nombre de nouveaux tweets est de 0 on cache la notification
                mDrawer.findViewById(R.id.feedNumber).setVisibility(View.GONE);
            } else {
                // Sinon on met a jour le nobre et on affiche
                mDrawer.findViewById(R.id.feedNumber).setVisibility(View.VISIBLE);
                ((TextView) mDrawer.findViewById(R.id.feedNumber)).setText(String.valueOf(numberOfNewTweets));
            }
        }
    }

    @Override
    public boolean isAllowToShowConnectToast() {
        // On affiche la notif que si le drawer est ferme
        return (mDrawer == null || !mDrawer.isOpened()) && !isPlayerFullScreen && getSupportFragmentManager().getBackStackEntryCount() <= 0;
    }


    /**
     * Hides the drawer and overlay at once and locks manageTwitterVisibility until
     * makeVisibleTwitter runs.
     */
    public void gonifyTwitter() {
        gonify = true;
        findViewById(R.id.drawertofill).setVisibility(View.GONE);
        findViewById(R.id.overlay).setVisibility(View.INVISIBLE);
    }

    public void makeVisibleTwitter() {
        gonify = false;
        manageTwitterVisibility(false, false);
    }


    /**
     * Verifie si l'on doit afficher ou pas le bloc twitter
     * On affiche uniquement si le programme courant a une timeline twitter
     */
    public void manageTwitterVisibility(final boolean animate, final boolean firstOpening) {
        // A program with a tweet timeline shows the block; any missing slot or program data, or a
        // program without one, hides it. Each branch acts only when the current visibility
        // differs.
        if (!gonify) {
            final TimeSlot current = CurrentTimeSlotRefreshTask.getInstance().getCurrentTimeSlot();

            if (current != null && current.get_embedded() != null &&
                    current.get_embedded().getProgram() != null &&
                    current.get_embedded().getProgram().isHasTweetTimeline()) {
                // On affiche twitter
                if ((findViewById(R.id.drawertofill) != null) && (findViewById(R.id.drawertofill).getVisibility() != View.VISIBLE)) {
                    // On first opening the drawer opens and bounces, then closes with animation,
                    // and only then are its listeners attached.
                    if (firstOpening) {
                        this.mDrawer.open();
                        findViewById(R.id.drawertofill).setVisibility(View.VISIBLE);
                        final Animation animBounce = AnimationUtils.loadAnimation(TabletMainActivity.this, R.anim.bounce);
                        animBounce.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(final Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(final Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(final Animation animation) {
                                TabletMainActivity.this.mDrawer.animateClose(true);
                                TabletMainActivity.this.setDrawerListener();
                            }
                        });
                        this.mDrawer.startAnimation(animBounce);
                    } else {
                        if (animate) {
                            final Animation animDrawer = AnimationUtils.loadAnimation(TabletMainActivity.this, android.R.anim.fade_in);
                            animDrawer.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(final Animation animation) {
                                    // The drawer is closed as the fade-in starts, so the block
                                    // fades in with the drawer shut.
                                    if (TabletMainActivity.this.mDrawer != null) {
                                        TabletMainActivity.this.mDrawer.close();
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(final Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(final Animation animation) {
                                    findViewById(R.id.drawertofill).setVisibility(View.VISIBLE);
                                }
                            });
                            findViewById(R.id.drawertofill).startAnimation(animDrawer);
                        } else {
                            findViewById(R.id.drawertofill).setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // On cache twitter
                if ((findViewById(R.id.drawertofill) != null) && (findViewById(R.id.drawertofill).getVisibility() != View.GONE)) {
                    if (animate) {
                        final Animation animDrawer = AnimationUtils.loadAnimation(TabletMainActivity.this, android.R.anim.fade_out);
                        animDrawer.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(final Animation animation) {
                                // The drawer is closed with animation only when it is open, which
                                // the visible overlay shows.
                                if ((TabletMainActivity.this.mDrawer != null) && (findViewById(R.id.overlay).getVisibility() == View.VISIBLE)) {
                                    TabletMainActivity.this.mDrawer.animateClose(false);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(final Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(final Animation animation) {
                                findViewById(R.id.drawertofill).setVisibility(View.GONE);
                            }
                        });
                        findViewById(R.id.drawertofill).startAnimation(animDrawer);
                    } else {
                        // Without animation, the overlay is hidden as well so that no invisible
                        // area keeps catching taps.
                        findViewById(R.id.drawertofill).setVisibility(View.GONE);
                        findViewById(R.id.overlay).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the time-slot task and resets the player if it is not closed.
        CurrentTimeSlotRefreshTask.getInstance().unRegistenerListener(this);
        if (playerFragment != null) {
            playerFragment.reset();
        }
        super.onDestroy();

    }



    @Override
    public void onCurrentTimeSlotReceived(TimeSlot current) {
        // The drawer is updated before the instant-replay strip for each new current slot.
        super.onCurrentTimeSlotReceived(current);
        manageTwitterVisibility(true,firstOpening);
        manageInstantReplay(current);
    }


    @Override
    public void onNextTimeSlotReceived(TimeSlot next) {
    }

    @Override
    public void onCurrentTimeSlotErrorReceived() {


    }

    @Override
    public void onNextTimeSlotErrorReceived() {

    }

    @Override
    public void onOpsFullScreenClosed() {
        if (bottomOpsFragment != null) {
            bottomOpsFragment.onOpsFullScreenClosed();
        }
    }

    @Override
    public void onDetailVideoStarted() {
        // Closes the player for a detail video only when it is open, that is when the fragment is
        // not null.
        if (playerFragment != null) {
            launchAnimationClose();
        }
    }

    @Override
    public void onNoMoreDetailVideoPlayed(){
        // Reopens after detail videos only if the user did not close the player and it is
        // currently closed.
        if (!playerCloseByUser.get() && playerFragment == null) {
            launchAnimationOpen();
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen detail video is first moved back into its original parent; otherwise a
        // full-screen player is shrunk; only then does default back handling run.
        if (ItemDetailConnectVideo.sParentFullScreen != null && ItemDetailConnectVideo.sChildFullScreen != null) {
            ((FrameLayout) findViewById(R.id.fullScreenVideoDetail)).removeView(ItemDetailConnectVideo.sChildFullScreen);
            ItemDetailConnectVideo.sParentFullScreen.addView(ItemDetailConnectVideo.sChildFullScreen, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ItemDetailConnectVideo.sParentFullScreen = null;
            ItemDetailConnectVideo.sChildFullScreen = null;
        } else if (fullscreenPlayer) {
            // Cleared before detachAndReduce, so a player full-screen change that calls back here
            // toggles state only once.
            fullscreenPlayer = false;
            detachAndReduce();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void launchLive() {
            // Runs launchAnimationOpen without checking playeropen, unlike openPlayer.
            launchAnimationOpen();
    }


    @Override
    public void showPlaylistProgress() {
        // Posted to the UI thread so that callers on any thread can change the progress view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.playListProgress).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hidePlaylistProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.playListProgress).setVisibility(View.GONE);
            }
        });
    }
}
