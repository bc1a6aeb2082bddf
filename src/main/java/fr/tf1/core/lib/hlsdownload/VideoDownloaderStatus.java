/*
 * Holds one video's download progress, text message, state and interrupt flag, and notifies
 * Observable listeners whenever size, text or state changes. setState also persists the whole
 * status map through VideoDownloadManager. When an ERROR arrives for an id already marked DELETED,
 * setState keeps DELETED and removes the id's files instead.
 */
package fr.tf1.core.lib.hlsdownload;

import java.io.Serializable;
import java.util.Observable;

public class VideoDownloaderStatus extends Observable implements Serializable {

    public enum DownloadState {
        NONE, WAITING,PAUSE,DOWNLOADING, DOWNLOADED, ERROR, MEMORY_ERROR, PREPARING, DELETED
    }

    private int totalSize;
    private int downloadedSize;
    private String status;
    private DownloadState state = DownloadState.NONE;
    private boolean shouldInterruptService = false;
    private String watId;


    public VideoDownloaderStatus(String watId){
        super();
        this.watId = watId;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Integer percentage that is 0 while the total size is unknown; for example, 250 of 1000 gives
     * 25.
     */
    public int getPercent() {
        return totalSize != 0 ?(downloadedSize*100)/totalSize  : 0;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
        triggerObservers();
    }

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
        triggerObservers();
    }

    /**
     * setChanged is needed because notifyObservers does nothing unless the changed flag is set.
     */
    private void triggerObservers() {
        this.setChanged();
        this.notifyObservers();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // While the interrupt flag is set, any incoming text is replaced by the cancellation
        // message.
        if (isShouldInterruptService()){
            this.status = "Téléchargement annulé";
        } else {
            this.status = status;
        }
        triggerObservers();
    }

    public boolean isShouldInterruptService() {
        return shouldInterruptService;
    }

    public void setShouldInterruptService(boolean shouldInterruptService) {
        this.shouldInterruptService = shouldInterruptService;
    }

    public String getWatId() {
        return watId;
    }

    public void setWatId(String watId) {
        this.watId = watId;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {

        // getStatusForId never returns null here, so the deciding test is whether the stored state
        // is DELETED. In that case the state is not changed and the map is not saved, but
        // observers are still notified below.
        if ((state == DownloadState.ERROR) && (VideoDownloadManager.getInstance().getStatusForId(this.getWatId()) != null) && (VideoDownloadManager.getInstance().getStatusForId(this.getWatId()).getState() == DownloadState.DELETED))
        {
            VideoDownloadManager.getInstance().removeFromQueue(this.getWatId());
            VideoDownloadManager.getInstance().removeFilePause(this.getWatId());
            VideoDownloadManager.getInstance().removeFileDone(this.getWatId());
            VideoDownloadManager.getInstance().removeFileError(this.getWatId());
        }
        else
        {
            this.state = state;
            VideoDownloadManager.getInstance().saveGlobalStatus();
        }
        triggerObservers();
    }
}
