/*
 * Keeps a list of offline video entries and answers queries over it. Whether an entry is playable
 * is decided outside the entries. Each video is looked up by its wat id in the shared
 * VideoDownloadManager singleton. It is kept only when its state is DOWNLOADED and VideoUtils
 * reports its expiry date as not passed. getDownloadedVideos and getPlaylist apply that same
 * filter and each returns a new list.
 */
package fr.tf1.core.lib.datamodel;

import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoDownloaderStatus;
import fr.tf1.core.lib.hlsdownload.VideoUtils;

import obrerex.lib.wsaccess.Data;

import java.util.ArrayList;

/**
 * The Data object which will contains list of downloaded video
 *
 */
public class DataOfflineVideo extends Data {

    /**
     * Starts as an empty list; isEmpty and every query read it directly, so setmListOfVideo must
     * not be given null.
     */
    private ArrayList<ItemOfflineVideo> mListOfVideo = new ArrayList<ItemOfflineVideo>();

    public DataOfflineVideo() {

    }

    public ArrayList<ItemOfflineVideo> getmListOfVideo() {
        return mListOfVideo;
    }

    public void setmListOfVideo(ArrayList<ItemOfflineVideo> listOfVideo) {
        this.mListOfVideo = listOfVideo;
    }

    /**
     * Empty means no entries at all, even when entries exist but none of them is playable.
     */
    @Override
    public boolean isEmpty() {
        return mListOfVideo.isEmpty();
    }

    /**
     * get downloaded videos
     */
    public ArrayList<ItemOfflineVideo> getDownloadedVideos() {
        ArrayList<ItemOfflineVideo> videos = new ArrayList<ItemOfflineVideo>();

        for (ItemOfflineVideo v : mListOfVideo) {
            // Both conditions must hold, so a video that has downloaded but expired, or one still
            // downloading, is left out.
            if (VideoDownloadManager.getInstance().getStatusForId(v.getWatId())
                    .getState() == VideoDownloaderStatus.DownloadState.DOWNLOADED
                    && VideoUtils.isNotExpired(v.getExpireDate())) {
                videos.add(v);
            }
        }

        return videos;
    }

    /**
     * get video selected
     */
    public ItemOfflineVideo getVideo(String watid) {
        for (ItemOfflineVideo v : mListOfVideo) {
            // Linear scan that returns the first entry whose wat id equals the argument, or null
            // when none does.
            if (v.getWatId().equals(watid))
                return v;
        }

        return null;
    }

    /**
     * get playlist of videos
     */
    public ArrayList<ItemOfflineVideo> getPlaylist() {
        ArrayList<ItemOfflineVideo> videos = new ArrayList<ItemOfflineVideo>();

        for (ItemOfflineVideo v : mListOfVideo) {
            if (VideoDownloadManager.getInstance().getStatusForId(v.getWatId())
                    .getState() == VideoDownloaderStatus.DownloadState.DOWNLOADED
                    && VideoUtils.isNotExpired(v.getExpireDate())) {
                videos.add(v);
            }
        }

        return videos;
    }

}
