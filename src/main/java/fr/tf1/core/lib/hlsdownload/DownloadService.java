/*
 * Works through the shared download queue from VideoDownloadManager in a background IntentService,
 * holding a partial wake lock for the whole run. For each queued id it rebuilds the video from its
 * stored file, checks its status, marks it PREPARING and loads its ad list. It then saves the
 * video, downloads ad videos not yet on the device, and finally downloads the video itself. After
 * each handled item it restarts from the head of a freshly fetched queue, and it stops as soon as
 * the network is inactive.
 */
package fr.tf1.core.lib.hlsdownload;

import android.app.IntentService;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.pub.ItemPub;
import fr.tf1.core.lib.pub.PubUtils;
import fr.tf1.core.lib.pub.PubVideo;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ExecutionException;

import org.xml.sax.SAXException;

public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Queue<String> videoQueue = VideoDownloadManager.getInstance().getQueue();
        Iterator<String> it = videoQueue.iterator();
        PowerManager powerManager = (PowerManager) this.getApplicationContext().getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off, so a long download is
        // not paused by sleep; it is released on both exits below.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
        wakeLock.acquire();
        while (it.hasNext()) {
            if (VideoUtils.isNetworkActive(this)) {
                try {
                    String id = it.next();
                    ItemOfflineVideo video = VideoUtils.createVideoFromFile(id);
                    Log.e("Debug", "DownloadService video : " + video.getWatId());
                    // Skips the id when its status asks the service to stop or marks it DELETED;
                    // both checks read the status fresh from the manager.
                    if (video != null && !(VideoDownloadManager.getInstance().getStatusForId(video.getWatId()).isShouldInterruptService()) && VideoDownloadManager.getInstance().getStatusForId(video.getWatId()).getState() != VideoDownloaderStatus.DownloadState.DELETED) {
                        VideoDownloaderStatus videoStatus = VideoDownloadManager.getInstance().getStatusForId(video.getWatId());
                        videoStatus.setState(VideoDownloaderStatus.DownloadState.PREPARING);
                        ItemPub pub = new ItemPub();
                        boolean bounceVideo = false;
                        // Ad loading failures are only printed, so the video still downloads with
                        // whatever the ad item holds.
                        try {
                            pub.fromURL(PubUtils.formatPubUrl(this,video,bounceVideo));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (SAXException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e){
                            e.printStackTrace();
                        }
                        VideoUtils.setOneVideoDownloaded(this);
                        video.setPub(pub);
                        // Reads the interrupt flag again rather than reusing the earlier check, so
                        // a stop requested during the ad request keeps the video from being saved.
                        if (!VideoDownloadManager.getInstance().getStatusForId(video.getWatId()).isShouldInterruptService()){
                            VideoSerializationUtils.serialization(video,video.getWatId());
                        }
                        if (!pub.getPubList().isEmpty()) {
                            for (PubVideo vid : pub.getPubList()) {
                                // Ad videos are stored under the main video's local root, and one
                                // already downloaded is skipped so shared ads are fetched once.
                                if (!VideoDownloadManager.getInstance().isAlreadyDownloaded(vid.getWatId())) {
                                    try {
                                        ItemOfflineVideo item = new ItemOfflineVideo(vid.getWatId(), video.getLocalRoot());
                                        item.download();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        video.download();
                    } else {
                        Log.e("Debug", "DownloadService video : " + video.getWatId() + " is ignored");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failed item keeps the current iterator, moving on to the next id without
                    // refetching the queue.
                    continue;
                }
                // Start again from the head of the queue, which may have changed meanwhile
                videoQueue = VideoDownloadManager.getInstance().getQueue();
                // Because iteration restarts at the head, the loop ends only when a fresh iterator
                // is empty or the network drops, so an id left in the queue is handled again.
                it = videoQueue.iterator();
            } else {
                try {
                    // Release exceptions are ignored so a lock that is no longer held does not
                    // crash the service on exit.
                    wakeLock.release();
                } catch (Exception e) {
                }
                return;
            }
        }
        try {
            wakeLock.release();
        } catch (Exception e) {
        }
    }
}
