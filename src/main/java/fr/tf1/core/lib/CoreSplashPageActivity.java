/*
 * Base splash screen that prepares data URLs, keeps any app-link Uri, and waits for a Resources
 * answer, since the class is itself the listener for that request. A successful answer applies the
 * configuration and starts executeLoading, which runs on a new thread: on the first run it empties
 * the .Favorites folder on external storage, then removes expired offline videos and requests the
 * home carousel. A carousel answer calls the subclass's launchNextView, while an error in either
 * request shows the no-internet dialog instead.
 */
package fr.tf1.core.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.datamodel.Carousel;
import fr.tf1.core.lib.datamodel.DataOfflineVideo;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.datamodel.Resources;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoUtils;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;

import obrerex.lib.utils.ObrerexLog;

import java.io.File;

/**
 * java class for the SplashScreen
 *
 */
public abstract class CoreSplashPageActivity extends CoreActivity implements TF1RequestListener<Resources> {

    /**
     * The Tag for logs
     */
    private static final String TAG = "SplashScreen";

    /**
     * The Timeout for splashScreen
     */
    public static final int SPLASH_TIMEOUT = 4000;

    /**
     * if any, data from the app link
     */
    protected Uri data;

    /**
     * The data URLs are built before the network instance reloads its URLs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Build the URLs
        DataUrlConstant.buildUrl(this);
        // Reload all URLs of the network instance
        TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().reloadUrls(this);
        // get data from app link
        Intent intent = getIntent();
        // data stays null when the activity was started without a Uri.
        if (intent.getData() != null) {
            data = intent.getData();
        }
    }

    /**
     * On first run, clear the favorites directory, then delete expired videos
     * and preload the home page.
     */
    public void executeLoading() {
        // The first-run flag is read on the calling thread and captured as final for the worker.
        final ChangeLog cl = new ChangeLog(this);
        final boolean firstrun = cl.firstRun();
        // File cleanup and the carousel request run off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ObrerexLog.e("SplashScreen", "launch the splashscreen : " + AndroidUDID.id(CoreSplashPageActivity.this));
                if (firstrun) {
                    try {
                        File directoryAndroid40 = new File(Environment
                                .getExternalStorageDirectory() + "/.Favorites");
                        directoryAndroid40.mkdirs();
                        // Only the files directly inside the folder are deleted; any exception
                        // here is ignored so the video cleanup and home-page load still run.
                        String[] children = directoryAndroid40.list();
                        for (int i = 0; i < children.length; i++) {
                            new File(directoryAndroid40, children[i]).delete();
                        }
                    } catch (Exception e) {

                    }
                }
                //Delete Old Video
                deleteOldVideo();
                // The carousel request is started from the worker thread.
                loadHomePage();
            }
        }).start();
    }

    /**
     * Delete all expired videos.
     */
    public void deleteOldVideo() {
        try {
            // Each offline video whose expire date fails VideoUtils.isNotExpired is removed by its
            // wat id; an exception ends the scan and is only printed.
            DataOfflineVideo mData = VideoDownloadManager.getInstance().getAllVideos();
            for (ItemOfflineVideo mItemOfflineVideo : mData.getmListOfVideo()) {
                //If video expired, delete !
                if (!VideoUtils.isNotExpired(mItemOfflineVideo.getExpireDate())) {
                    VideoDownloadManager.getInstance().removeVideoData(CoreSplashPageActivity.this, mItemOfflineVideo.getWatId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preload Home Page data, then launch the next view.
     */
    private void loadHomePage() {
        // The carousel result itself is not kept here; success moves on to launchNextView and an
        // error shows the no-internet dialog.
        TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().getCarousel(new TF1RequestListener<Carousel>() {
            @Override
            public void onSuccess(Carousel result, boolean fromCache) {
                launchNextView();
            }

            @Override
            public void onError(TF1Error error) {
                showDialogNoInternet(CoreSplashPageActivity.this);
            }

            @Override
            public void onCachedDataRetrieved(Carousel result) {

            }
        });
    }

    /**
     * Launch the nextView Directly.
     */
    public abstract void launchNextView();

    @Override
    public ETF1_CoreUIUtils createNavigation() {
        return null;
    }

    private void loadProgramListInMemory() {
    }

    /**
     * Cached resources apply their configuration but do not start loading; only onSuccess does
     * that.
     */
    @Override
    public void onCachedDataRetrieved(Resources result) {
        if(result != null) {
            result.loadConfiguration();
        }
    }

    @Override
    public void onSuccess(Resources result, boolean fromCache) {
        if (result != null) {
            result.loadConfiguration();
        }
        executeLoading();
    }

    @Override
    public void onError(TF1Error error) {
        // An error stops the flow here, since executeLoading is never called.
        showDialogNoInternet(CoreSplashPageActivity.this);
    }
}
