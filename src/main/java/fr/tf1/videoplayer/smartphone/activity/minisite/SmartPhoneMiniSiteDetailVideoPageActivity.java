/*
 * Shows one video's detail page inside a program mini-site. The video comes either as a serialized
 * extra or, for a deep link, is fetched using the last segment of the intent URI once the skin
 * arrives through loadMiniSiteHabillage. buildView then fills the texts, thumbnail and download
 * status, and starts the inline player unless the video is already downloaded. The
 * OrientationEventListener, the player's fullscreen callbacks and onConfigurationChanged all drive
 * the same two states, mIsInPortrait and isFullscreen. setFullScreenMode moves the player
 * container between the inline and fullscreen layouts. The listener is enabled in onCreate and
 * disabled in onDestroy.
 */
package fr.tf1.videoplayer.smartphone.activity.minisite;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.CoreMiniSitePageActivity;
import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.hlsdownload.VideoActivity;
import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoDownloaderStatus;
import fr.tf1.core.lib.hlsdownload.VideoSerializationUtils;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.pub.Banniere;
import fr.tf1.core.lib.widget.ImageViewWithBar;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.player.fragments.PlayerWatFragment;
import fr.tf1.videoplayer.smartphone.ConstantePub;
import fr.tf1.videoplayer.smartphone.NavigationBarMiniSite;
import fr.tf1.videoplayer.smartphone.widget.VideoDownloadStatusView;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;
import obrerex.lib.utils.ObrerexLog;

import java.util.Date;

import tv.wat.playersdk.Player;
import tv.wat.playersdk.PlayerFragment;
import tv.wat.playersdk.SimplePlayerListener;

public class SmartPhoneMiniSiteDetailVideoPageActivity extends CoreMiniSitePageActivity {

    /**
     * Boolean extra key; when true, the mini-site navigation bar is told not to draw.
     */
    public static final String NO_TETIERE = "noTetiere";
    /**
     * Extra key for the serialized Video; when it is absent, the video is fetched by loadData from
     * the intent URI.
     */
    public static final String ITEM_VIDEO_TO_DISPLAY = "videoToDescribe";
    private Video mVideoItem;
    private ScrollView mViewContent;
    private ProgressBar mProgressBar;
    private Skin mHabillage;
    /**
     * Mirrors whether containerplayer currently sits in the fullscreen layout; setFullScreenMode
     * compares against it so the view is never removed or added twice.
     */
    private boolean isFullscreen;
    /**
     * Set when the new player fragment is not at ready state 0 at launch; the ready-state listener
     * then starts playback once the state reads 0, and clears it.
     */
    private boolean launched;
    private VideoDownloadStatusView downloadStatusView;
    /**
     * Height in pixels of the duration bar under the thumbnail, computed in onCreate.
     */
    private int mBarHeight;
    /**
     * Cleared when the player forces landscape; until the sensor reports a landscape angle, a
     * portrait reading cannot rotate the page back.
     */
    private boolean allowRotationLandscape = true;
    /**
     * Cleared when the page is forced back to portrait; until the sensor reports a portrait angle,
     * a landscape reading cannot rotate to landscape again.
     */
    private boolean allowRotationPortrait = true;
    /**
     * True while portrait is the requested orientation; the sensor callback and the player's
     * fullscreen callback read it to decide which way to switch.
     */
    protected boolean mIsInPortrait;
    private OrientationEventListener mOrientationEventListener;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mini_site_resume_video);
        bindOrientationManager();
        mViewContent = (ScrollView) findViewById(R.id.viewContent);
        mProgressBar = (ProgressBar) findViewById(R.id.loading_spinner);
        downloadStatusView = (VideoDownloadStatusView) findViewById(R.id.videostatusview);
        // The content stays hidden behind the spinner until buildView has data to show.
        mViewContent.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        Bundle extra = getIntent().getExtras();
        // The Video comes from the extras; without extras, a link's, it is loaded once by
        // loadMiniSiteHabillage, when the link's program is known.
        if (extra != null) {
            mVideoItem = (Video) extra.getSerializable(ITEM_VIDEO_TO_DISPLAY);
            if (mVideoItem != null) {
                mVideoItem.setProgramName(programName);
            }
            boolean notetiere = extra.getBoolean(NO_TETIERE, false);
            if (notetiere) {
                NavigationBarMiniSite navigationBar = (NavigationBarMiniSite) findViewById(R.id.navigationBarMiniSite);
                navigationBar.setTodraw(false);
            }
        }

        // 20 dp converted to pixels: with a density of 2.0 the bar is 40 px high.
        mBarHeight = (int) (20 * metrics.density);
        // Requests sensor portrait; since isFullscreen starts false, setFullScreenMode(false)
        // leaves the player container where the layout put it.
        this.changeOrientationToPortrait();
    }

    @Override
    protected void reloadHabillage(Skin skin) {
        // Reapplies a new skin to the navigation bar only; the rest of the page keeps the colors
        // it was built with.
        NavigationBarMiniSite navigationBar = (NavigationBarMiniSite) findViewById(R.id.navigationBarMiniSite);
        navigationBar.reloadHabillage(skin);
    }

    /**
     * Deep-link path: fetches the video by its id; its program link carries the program, which
     * gives the name and the skin the extras give otherwise.
     */
    private void loadData(String watid) {
        TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().getVideoByUniqueId(watid, new TF1RequestListener<Videos>() {
            @Override
            public void onSuccess(Videos result, boolean fromCache) {
                // Only the first video of the result is used; the program reached through its
                // program link supplies both the name and the skin.
                mVideoItem = result.getVideos().get(0);
                Program program = mVideoItem.getProgramLink().getProgram();
                programName = program.getTitle();
                mVideoItem.setProgramName(programName);
                // Both skins are set, because buildView reads colors from mDatahabillage and hands
                // mHabillage to the navigation bar.
                mHabillage = mDatahabillage = program.getSkin();
                buildView();
            }

            @Override
            public void onError(TF1Error error) {
            }

            @Override
            public void onCachedDataRetrieved(Videos result) {
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadMiniSiteHabillage(final Skin skin) {
        super.loadMiniSiteHabillage(skin);
        // The rest runs on the UI thread because it touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ObrerexLog.e("tag", "message pgid " + programmeid);
                mHabillage = skin;
                Banniere banniere = (Banniere) findViewById(R.id.banniere);
                // The banner id is MINI_SITE_VIDEO_EMPTY followed by the program name, or by
                // nothing when the Activate_SFRPub string resource is exactly "TRUE".
                banniere.buildView(ConstantePub.MINI_SITE_VIDEO_EMPTY + ((getString(R.string.Activate_SFRPub).equals("TRUE")) ? "" : programName),
                        SmartPhoneMiniSiteDetailVideoPageActivity.this, ConstantePub.BANNIERE);

                // With no Video from the extras, the id is the text after the last slash of the
                // intent URI, so "a/b/123" gives "123". Without a URI nothing is loaded and the
                // spinner stays.
                if (mVideoItem == null) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String tmp = uri.toString();
                        tmp = tmp.substring(tmp.lastIndexOf('/') + 1);
                        loadData(tmp);
                    }
                }
                else {
                    buildView();
                }
            }
        });
    }

    /**
     * Fills the page from mVideoItem and the skin; it is called directly once the skin is known,
     * or from loadData's success callback.
     */
    private void buildView() {
        NavigationBarMiniSite navigationBar = (NavigationBarMiniSite) findViewById(R.id.navigationBarMiniSite);
        navigationBar.buildView(this, mHabillage, programmeid, programName, mVideoItem);
        // The download control shows only when VOD is on, the video allows 4G, and its expiry time
        // in milliseconds is still after now.
        if (Configuration.isVODActive && mVideoItem.is4GAvailable() && mVideoItem.getExpireDate() > new Date().getTime()) {
            downloadStatusView.setVisibility(View.VISIBLE);
            downloadStatusView.setItemVideo(mVideoItem, mDatahabillage.getColor().getIntColor(), programName);
        }
        else {
            downloadStatusView.setVisibility(View.GONE);
        }
        if (mDatahabillage != null && mVideoItem != null) {

            TextViewArial date = (TextViewArial) findViewById(R.id.title);
            // The "title" view shows the formatted time left, and "secondtitle" shows the teaser
            // tinted with the skin color.
            date.setText(mVideoItem.getDescription().getFormatedLeftTime().getValue());

            TextViewArial title = (TextViewArial) findViewById(R.id.secondtitle);
            title.setText(Html.fromHtml(mVideoItem.getDescription().getTeaser()));
            title.setTextColor(mDatahabillage.getColor().getIntColor());

            ImageViewSync image = new ImageViewSync(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            TextViewReader duree = new TextViewReader(this);
            // Duration bar: white text at size 12 on the skin color, mBarHeight high, laid under
            // the thumbnail by ImageViewWithBar.
            duree.buildView(TextViewReader.getFormatedDuration(mVideoItem.getProperties().getDuration().getValue()), 12, mBarHeight, Color.WHITE,
                    mDatahabillage.getColor().getIntColor(), false);
            ImageViewWithBar imageViewWithBar = (ImageViewWithBar) findViewById(R.id.image);
            imageViewWithBar.buildView(image, duree, null, mBarHeight, 5);
            image.setImageId(
                    new ImageId(mVideoItem.getDescription().getThumbnail(), 1024, true, new Handler(), 0.7, 0.7),
                    true, R.drawable.tf1default);

            // A tap on the content opens the offline VideoActivity only when the video is fully
            // downloaded; otherwise the inline player started below handles playback.
            findViewById(R.id.contentclic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (VideoDownloadManager.getInstance().getStatusForId(mVideoItem.getWatId()).getState() == VideoDownloaderStatus.DownloadState.DOWNLOADED) {
                        Intent intent = new Intent(SmartPhoneMiniSiteDetailVideoPageActivity.this, VideoActivity.class);
                        intent.putExtra("id", VideoSerializationUtils.deserialiser(mVideoItem.getWatId()));
                        startActivity(intent);

                    }
                }
            });

            // A video that is not yet downloaded is streamed at once in the inline player.
            if ((VideoDownloadManager.getInstance().getStatusForId(mVideoItem.getWatId()).getState() != VideoDownloaderStatus.DownloadState.DOWNLOADED)) {
                launchPlayer(mVideoItem.getWatId());
            }

            TextViewArial resume = (TextViewArial) findViewById(R.id.resume);
            resume.setText(Html.fromHtml(mVideoItem.getDescription().getBody()));
            // The content replaces the spinner only after every field is set.
            mViewContent.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page tag is sent on each resume once the video is known, with --TITLE-- replaced by
        // the program name (empty when null) and --SUBTITLE-- by the teaser.
        if (mVideoItem != null) {
            sendXitiTag(getString(R.string.TagMiniSiteProgrammesReplayResume).replace("--TITLE--", programName != null ? programName : "").replace("--SUBTITLE--", mVideoItem.getDescription().getTeaser()));
        }

    }

    private void launchPlayer(final String watId) {
        // The orientation is left unspecified until the sensor listener or the player callbacks
        // request one.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        final PlayerFragment player = new PlayerFragment();
        // A ready state of 0 starts playback right away; any other state defers the start to the
        // listener below, through launched.
        if (player.getReadyState() == 0) {
            PlayerWatFragment.startPlayer(player, watId, getPlayerApplicationName());
        }
        else {
            launched = true;
        }

        player.setListener(new SimplePlayerListener() {
            @Override
            public void onPlayerReadyStateChange(Player readyPlayer) {
                if (launched && player.getReadyState() == 0) {
                    PlayerWatFragment.startPlayer(player, watId, getPlayerApplicationName());
                    launched = false;
                }
            }

            @Override
            public void onPlayerEnded(Player player) {
                // When playback ends the page returns to portrait, which also moves the player
                // back inline.
                onReduceClicked();
                super.onPlayerEnded(player);
            }

            @Override
            public void onPlayerFullscreenChange(Player player) {
                super.onPlayerFullscreenChange(player);

                // The player's fullscreen button flips from the current orientation: portrait goes
                // to landscape fullscreen, and landscape goes back to portrait.
                if (mIsInPortrait) {
                    onIncreaseClicked();
                }
                else {
                    onReduceClicked();
                }
            }
        });
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerplayer, player);
        // commitAllowingStateLoss lets the replacement go through even if the activity state has
        // already been saved.
        transaction.commitAllowingStateLoss();
        // Resyncs isFullscreen with where containerplayer actually sits, so the next
        // setFullScreenMode call moves it from the right parent.
        isFullscreen = findViewById(R.id.containerplayer).getParent() == findViewById(R.id.containerplayerfullscreen);

    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape always means a fullscreen player; any other orientation means inline.
        setFullScreenMode(newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Moves the player container between the inline and fullscreen layouts and toggles the
     * window's fullscreen flag; a call matching the current state does nothing.
     */
    private void setFullScreenMode(boolean fullscreenMode) {
        if (isFullscreen != fullscreenMode) {
            isFullscreen = fullscreenMode;
            if (fullscreenMode) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                final View child = findViewById(R.id.containerplayer);
                ((RelativeLayout) findViewById(R.id.contentplayer)).removeView(child);
                ((RelativeLayout) findViewById(R.id.containerplayerfullscreen)).addView(child, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
            }
            else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                final View child = findViewById(R.id.containerplayer);
                ((RelativeLayout) findViewById(R.id.containerplayerfullscreen)).removeView(child);
                ((RelativeLayout) findViewById(R.id.contentplayer)).addView(child, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
            }

        }
    }

    private void onIncreaseClicked() {

        changeOrientationToLandscape(false);
        // Keeps the sensor from returning to portrait while the device is still held upright after
        // the forced switch.
        allowRotationLandscape = false;
    }

    private void onReduceClicked() {
        changeOrientationToPortrait();
        // Keeps the sensor from going back to landscape while the device is still held sideways
        // after the forced switch.
        allowRotationPortrait = false;
    }

    /**
     * inverse picks the reverse side of landscape; both branches then request sensor landscape so
     * the device can turn between the two sides.
     */
    private void changeOrientationToLandscape(boolean inverse) {
        if (!inverse) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        mIsInPortrait = false;

        setPlayerToLandscapeFullScreen();

    }

    private void changeOrientationToPortrait() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        mIsInPortrait = true;

        setPlayerToPortrait();
    }

    /**
     * Angles map to four ranges: 45–134 reverse landscape, 135–224 reverse portrait, 225–314
     * landscape, and anything else portrait. Example: after the player forces landscape, a reading
     * of 10 finds allowRotationLandscape false and nothing changes; a reading of 270 sets it true,
     * and a later 10 returns to portrait.
     */
    private void bindOrientationManager() {
        mIsInPortrait = true;
        mOrientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Readings are skipped while no angle is known, as when the device lies flat.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                if (orientation < 315 && orientation >= 45) {
                    if (orientation >= 45 && orientation < 135) { // Landscape inversé détecté
                        if (mIsInPortrait && allowRotationPortrait) {
                            changeOrientationToLandscape(true);
                        }
                        allowRotationLandscape = true;
                    }
                    else if (orientation >= 135 && orientation < 225) { // Portrait inversé détecté
                        if (!mIsInPortrait && allowRotationLandscape) {
                            changeOrientationToPortrait();
                        }
                        allowRotationPortrait = true;
                    }
                    else if (orientation >= 225 && orientation < 315) { // Landscape normal détecté
                        if (mIsInPortrait && allowRotationPortrait) {
                            changeOrientationToLandscape(false);
                        }
                        allowRotationLandscape = true;
                    }
                }
                else { // Portrait détecté
                    if (!mIsInPortrait && allowRotationLandscape) {
                        changeOrientationToPortrait();
                    }
                    allowRotationPortrait = true;
                }
            }
        };

        // Without a usable sensor the listener stays off, and only the player callbacks and
        // configuration changes switch modes.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
    }

    private void setPlayerToLandscapeFullScreen() {
        setFullScreenMode(true);
    }

    private void setPlayerToPortrait() {
        setFullScreenMode(false);
    }

    @Override
    protected void onDestroy() {
        // Disables the listener so it stops receiving sensor readings once the activity is gone.
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        super.onDestroy();
    }
}
