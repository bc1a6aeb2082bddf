/*
 * Tracks offline video downloads through serialized item files in ROOT_DIRECTORY and a per-id
 * status map saved to the "status" file there. A video's file is named after its id, and its state
 * is kept by renaming that file: the plain name means queued or downloading, and the suffixes
 * _pause, _done and _error mean paused, finished and failed, with a .tmp copy left by queueing.
 * getInstance must run before the status methods, because it loads the shared static statusMap
 * that they all read and write. RequestDownload and setContinueState write these files and start
 * DownloadService, while getQueue and getAllVideos rebuild their lists by scanning the directory
 * and skipping ids marked DELETED.
 */
package fr.tf1.core.lib.hlsdownload;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.atinternet.tag.ATParams;
import com.atinternet.tag.ATTag;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.datamodel.DataOfflineVideo;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;

import obrerex.lib.wsaccess.SerializationDataUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class VideoDownloadManager {

    private static VideoDownloadManager instance;		// singleton

    /**
     * Static, so it is shared by every instance, including ones built through the public
     * constructor; it stays null until getInstance runs.
     */
    private static Map<String, VideoDownloaderStatus> statusMap;		// watId => VideoDownloaderStatus

    /**
     * The status map is stored in the same directory as the video files, so the directory scans
     * below skip any name containing "status".
     */
    private static final String STATUS_MAP_FILENAME = VideoSerializationUtils.CACHE + File.separator + "status";

    public static String ROOT_DIRECTORY = VideoSerializationUtils.CACHE;

	private ATTag attag;

    public VideoDownloadManager() {
    }

    private ItemOfflineVideo currentVideo;

    /**
     * On the first call it creates the instance and loads the saved map, falling back to an empty
     * map when nothing could be read, for example on first launch when the file does not exist
     * yet.
     */
    public static VideoDownloadManager getInstance() {
        if (instance == null){
            instance = new VideoDownloadManager();
            statusMap = restoreGlobalStatus();
            if (statusMap == null){
                statusMap = new HashMap<String, VideoDownloaderStatus>();
            }
        }

        return instance;
    }

    public void saveGlobalStatus(){
        ObjectOutputStream oos = null;
        try {
            // The map is copied into a HashMap, and that copy is what gets serialized.
            HashMap<String, VideoDownloaderStatus> copyOfOriginal = new HashMap<String, VideoDownloaderStatus>(statusMap);

            FileOutputStream fos = new FileOutputStream(STATUS_MAP_FILENAME);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(copyOfOriginal);
            oos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null on any failure, whether the file is missing, the stream is corrupt or a class
     * is unknown; getInstance treats null as an empty map.
     */
    public static Map<String, VideoDownloaderStatus> restoreGlobalStatus(){
         ObjectInputStream ois = null;
        try {
            FileInputStream fis = new FileInputStream(STATUS_MAP_FILENAME);
             ois = SerializationDataUtils.openInput(fis);
            Map<String, VideoDownloaderStatus> statusMap = (Map<String, VideoDownloaderStatus>) ois.readObject();
            ois.close();
            return statusMap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up the status and creates it if absent, so the call also adds the id to the map; the
     * next saveGlobalStatus writes that entry to disk.
     */
    public VideoDownloaderStatus getStatusForId(String watId) {
        VideoDownloaderStatus tempStatus = statusMap.get(watId);
        if (tempStatus == null){
            tempStatus = new VideoDownloaderStatus(watId);
            statusMap.put(watId, tempStatus);
        }
        return tempStatus;
    }



    public VideoDownloaderStatus getStatusForIdForApplication(String watId) {
        return getStatusForId(watId);
    }

    /**
     * Sends the download tag, queues the video if it is not yet in the pool
     * and starts the download service if needed.
     */
    public boolean RequestDownload(ItemOfflineVideo video, Context context){
		// The subsite resource is picked by comparing tag_application with "android-smartphone";
		// any other value selects the tablet subsite.
		attag = ATTag.init(context, context.getString(R.string.XitiSubDomain_Android), context.getString(R.string.XitiSiteId_Android), context.getString(context.getString(R.string.tag_application).equals("android-smartphone") ? R.string.Xiti_subsite_sph : R.string.Xiti_subsite_tab));
		ATParams atp = new ATParams();
		atp.xt_click(context.getString(context.getString(R.string.tag_application).equals("android-smartphone") ? R.string.Xiti_subsite_sph : R.string.Xiti_subsite_tab), "telechargement_video", ATParams.clicType.action);
		atp.xt_sendTag();

        // Only a plain file named after the id counts as already queued. A _done, _pause or _error
        // marker left by an earlier download is deleted here so that the fresh download starts
        // clean.
        if (!checkIfIsAlreadyInPool(video)){
            getInstance().removeFilePause(video.getWatId());
            getInstance().removeFileDone(video.getWatId());
            getInstance().removeFileError(video.getWatId());
            queueVideo(video);
            VideoUtils.incrementNotificationNumber(context);
        }

        // The service is started whether or not the video was newly queued, so a repeated request
        // can still restart a stopped download.
        if (!isDownloadServiceRunning(context))	{
            Intent dowloadIntent = new Intent(context, DownloadService.class);
            context.startService(dowloadIntent);
        }

        // Always returns false, whatever happened.
        return false;
    }

    /**
     * Expects the id to be in the map already, because get() is called without the lazy creation
     * that getStatusForId does. The state is set to PAUSE and the plain file is renamed to _pause;
     * the interrupt flag is raised so that the running service can see the cancel.
     */
    public void RequestCancelDownload(String watId, Context context){
        getStatusMap().get(watId).setState(VideoDownloaderStatus.DownloadState.PAUSE);
        setPauseState(watId);
        getStatusMap().get(watId).setStatus("Téléchargement annulé");
        getStatusForId(watId).setShouldInterruptService(true);
    }

    /**
     * Remove video of the list and clean files.
     * @param watId
     */
    public void removeVideo(Context context, String watId){
        // Marking DELETED first makes getQueue and getAllVideos ignore the id even if a file
        // cannot be deleted. The status is then saved so that the mark lasts after a restart.
        getStatusMap().get(watId).setState(VideoDownloaderStatus.DownloadState.DELETED);
        removeFromQueue(watId);
        removeFileDone(watId);
        removeFilePause(watId);
        removeFileError(watId);
        deleteAllVideoFilesFor(context, watId);
        saveGlobalStatus();

        DataOfflineVideo list = getAllVideos();

        // When no listed video remains, every file in the root is deleted, the status file
        // included, and each file name is stripped of its suffix to find a media folder to delete;
        // for example, "123_done" leads to deleting the folder for "123".
        if ((list == null) || (list.getmListOfVideo()== null) || (list.getmListOfVideo() == null) || (list.getmListOfVideo().size() == 0)) {
            File root = new File(ROOT_DIRECTORY);
            File[] files = root.listFiles();

            if (files != null){
                for (File file : files) {
                    deleteAllVideoFilesFor(context, file.getName().replace("_done",""). replace("_error", "").replace("_pause", "").replace(".tmp", ""));
                    file.delete();
                }
            }
        }
    }

    public void removeVideoData(Context context, String watId){
        deleteAllVideoFilesFor(context, watId);
    }

    /**
     * Media lives under .MYTF1/HLS/<watId> on external storage, and the internal files directory
     * is used only when the external folder does not exist.
     */
    private void deleteAllVideoFilesFor(Context context, String watId) {
        File directory = new File(Environment.getExternalStorageDirectory() + "/.MYTF1/HLS/" +watId);
        if (!directory.exists()){
            directory = new File(context.getFilesDir()+"/.MYTF1/HLS/" +watId);
        }

        if (directory != null) {
            VideoUtils.deleteRecursively(directory);
        }
    }


    /**
     * Returns false instead of throwing when there is no current video or watId is null, because
     * the NullPointerException is caught.
     */
    private boolean isCurrent(String watId) {
        boolean result = false;
        try{
            result = watId.equalsIgnoreCase(getCurrentVideo().getWatId());
        } catch (NullPointerException ex){

        }

       return result;
    }

    /**
     * Fetch the video in download fil eon the smartphone
     * @return
     */
    public Queue<String> getQueue(){
        // Two passes. The first pass handles marker files and requeues _error items whose saved
        // state is not ERROR or MEMORY_ERROR. The second pass queues plain item files that have no
        // marker. For example, files {A, A.tmp, B_pause, C_error holding state PAUSE} give the
        // queue [C, A] and rename C_error to C.
        Queue<String> queue = new LinkedList<String>();
        ArrayList<String> listOfFinishedFile= new ArrayList<String>();
        File root = new File(ROOT_DIRECTORY);
        File[] files = root.listFiles();
        if (files != null){
        for (File file : files) {

            boolean addinQueue = false;
            if (file.getName().contains("_done") || file.getName().contains("_pause") || file.getName().contains("_error")) {
                if (file.getName().contains("_error"))
                {
                    ItemOfflineVideo video = (ItemOfflineVideo)VideoSerializationUtils.deserialiser(file.getName());
                    if ((video != null)
                            && ( (video.getDonwloadStatus().getState() != VideoDownloaderStatus.DownloadState.ERROR)
                            &&
                            (video.getDonwloadStatus().getState() != VideoDownloaderStatus.DownloadState.MEMORY_ERROR)))
                    {
                        // The state stored inside the error file replaces the one in memory, so
                        // the in-memory state follows what was last serialized.
                        getStatusForId(file.getName().replace("_error","")).setState(video.getDonwloadStatus().getState());

                        if (video.getDonwloadStatus().getState() == VideoDownloaderStatus.DownloadState.DOWNLOADED)
                        {
                            // A DOWNLOADED item is renamed from _error back to its plain name and
                            // then to _done, and any _error file still left is deleted, so it ends
                            // up marked as finished rather than queued.
                            renameFileErrorToFileDownload(file.getName().replace("_error",""));
                            renameFileDone(file.getName().replace("_error",""));
                            removeFileError(file.getName().replace("_error", ""));
                        }
                        else
                        {
                            if ((getStatusForId(video.getWatId()).getState()) == null || (getStatusForId(video.getWatId()).getState() != VideoDownloaderStatus.DownloadState.DELETED))
                            {
                                addinQueue = true;
                                queue.add(file.getName().replace("_error",""));
                                renameFileErrorToFileDownload(file.getName().replace("_error",""));
                            }
                        }
                    }
                }
                // Any marker file that was not requeued blocks its id from the second pass, which
                // stops a paused or finished video from being queued again through a stray plain
                // file.
                if (!addinQueue) {
                    listOfFinishedFile.add(file.getName().replace("_done","").replace("_error", "").replace("_pause", ""));
                }
            }
        }


        // This loops over the array listed before the renames above, so an id requeued from _error
        // still appears under its old _error name and is not added a second time.
        for (File file : files) {
            if (!file.getName().contains("_done") && !file.getName().contains("status") && !file.getName().contains("pause") && !file.getName().contains(".tmp") && !file.getName().contains("error") ) {
                ItemOfflineVideo video = (ItemOfflineVideo)VideoSerializationUtils.deserialiser(file.getName());
                if (video != null && (file != null && listOfFinishedFile != null && !listOfFinishedFile.contains(file.getName())))
                {
                    if ((getStatusForId(video.getWatId()).getState()) == null || (getStatusForId(video.getWatId()).getState() != VideoDownloaderStatus.DownloadState.DELETED))
                    {
                        queue.add(file.getName());

                    }
                }
            }
        }
        }
        // Saved because the first pass may have changed states and getStatusForId may have added
        // new entries.
        saveGlobalStatus();
        return queue;
    }

    /**
     * Fetch video if this one has been alrealdy downloaded
     * @param watid
     * @return true if video is already downloaded, false if not
     */
    public boolean isAlreadyDownloaded(String watid)
    {
        File root = new File(ROOT_DIRECTORY);
        File[] files = root.listFiles();

        if (files != null){
        for (File file : files) {
            // This is a substring match, so any file name containing "<watid>_done" counts.
            if (file.getName().contains(watid + "_done"))
            {
                return true;
            }
        }
        }
        return false;
    }


    /**
     * Returns one item per id, taken from whichever file for that id is listed first. Ad items
     * (isPub) and DELETED ids are left out. If the directory cannot be listed, the list is never
     * set on the result.
     */
    public DataOfflineVideo getAllVideos(){
        DataOfflineVideo videos = new DataOfflineVideo();
        ArrayList<ItemOfflineVideo> videoList= new ArrayList<ItemOfflineVideo>();
        File root = new File(ROOT_DIRECTORY);
        File[] files = root.listFiles();
        if (files != null){
            ArrayList<String> listOfFinishedFile= new ArrayList<String>();
            for (File file : files) {

                // The base id with its suffixes removed is the dedup key, so "X", "X_done" and
                // "X_pause" give a single entry.
                if (!file.getName().contains("status") && !file.getName().contains(".tmp") && !listOfFinishedFile.contains(file.getName().replace("_done","").replace("_error","").replace("_pause", ""))) {
                    ItemOfflineVideo video = (ItemOfflineVideo)VideoSerializationUtils.deserialiser(file.getName());
                    if (video != null && !video.isPub())
                    {
                        if (((getStatusForId(video.getWatId()).getState()) == null) || (getStatusForId(video.getWatId()).getState() != VideoDownloaderStatus.DownloadState.DELETED))
                        {
                            videoList.add(video);
                            listOfFinishedFile.add(file.getName().replace("_done","").replace("_error","").replace("_pause", ""));
                        }
                    }
                }
            }
            videos.setmListOfVideo(videoList);
        }
        return videos;

    }

    /**
     * Serialize the video as .tmp file on the phone
     * @param video
     */
    public void queueVideo(ItemOfflineVideo video){
        // Writes <watId>.tmp and then copies it to <watId>, which is the plain file that
        // checkIfIsAlreadyInPool and getQueue look for. The status changes below are kept in
        // memory only and are written on the next saveGlobalStatus.
        VideoSerializationUtils.serialization(video, video.getWatId());
        getStatusForId(video.getWatId()).setStatus("En attente ...");
        getStatusForId(video.getWatId()).setState(VideoDownloaderStatus.DownloadState.WAITING);
        getStatusForId(video.getWatId()).setDownloadedSize(0);

    }

    /**
     * Remove file from the queue i.e delete file in the filesystem
     * @param watId
     * @return
     */
    public boolean removeFromQueue(String watId){
        // Returns true only when both the plain file and the .tmp copy were deleted; a missing
        // file counts as a failed delete.
        File file = new File(ROOT_DIRECTORY  + File.separator + watId);
        boolean success = file.delete();
        file = new File(ROOT_DIRECTORY + File.separator + watId + ".tmp");
        boolean success2 = file.delete();
        return (success && success2);
    }

    /**
     * Rename file to pause state
     * @param watId
     */
    public void setPauseState(String watId){
        File file = new File(ROOT_DIRECTORY  + File.separator + watId);
        File newFile = new File(ROOT_DIRECTORY + File.separator + watId + "_pause");
        // Does nothing if no plain file exists, because renameTo just returns false.
        file.renameTo(newFile);

    }

    /**
     * Restart download
     * @param context
     * @param watId
     */
    public void setContinueState(Context context, String watId){
        // The interrupt flag is cleared before the restart so that the newly started service is
        // not stopped straight away.
        getStatusForId(watId).setShouldInterruptService(false);
        File file = new File(ROOT_DIRECTORY  + File.separator + watId + "_pause");
        File newFile = new File(ROOT_DIRECTORY + File.separator + watId);
        boolean rename = file.renameTo(newFile);
        // If there is no _pause file, the _error file is renamed instead, so this call resumes
        // failed downloads as well as paused ones.
        if (!rename) {
            File fileError = new File(ROOT_DIRECTORY + File.separator + watId + "_error");
            fileError.renameTo(newFile);
        }
        getStatusForId(watId).setState(VideoDownloaderStatus.DownloadState.PREPARING);


        if (!isDownloadServiceRunning(context))	{
            Intent dowloadIntent = new Intent(context, DownloadService.class);
            context.startService(dowloadIntent);
        }
    }
    /**
     * Remove done state of file
     * @param watId
     */
    public void removeFileDone(String watId){
        File file = new File(ROOT_DIRECTORY  + File.separator + watId + "_done");
        file.delete();
    }


    /**
     * Remove pause state of file
     * @param watId
     */
    public void removeFilePause(String watId){
        File file = new File(ROOT_DIRECTORY  + File.separator + watId + "_pause");
        file.delete();
    }

    public void removeFileError(String watId){
        File file = new File(ROOT_DIRECTORY  + File.separator + watId + "_error");
        file.delete();
    }


    /**
     * Rename file to done state
     * @param watId
     */
    public void renameFileDone(String watId){
        File file = new File(ROOT_DIRECTORY  + File.separator + watId);
        File newFile = new File(ROOT_DIRECTORY + File.separator + watId + "_done");
        file.renameTo(newFile);
    }

    public void renameFileErrorToFileDownload(String watId){
        File file = new File(ROOT_DIRECTORY  + File.separator + watId + "_error");
        File newFile = new File(ROOT_DIRECTORY + File.separator + watId );
        file.renameTo(newFile);
    }

    /**
     * Rename file for erro cases
     * @param watId
     */
    public void renameFileError(String watId){
        File file = new File(ROOT_DIRECTORY  + File.separator + watId);
        File newFile = new File(ROOT_DIRECTORY + File.separator + watId + "_error");
        file.renameTo(newFile);
    }

    /**
     * Fetch video on the phone
     * @param video the item video
     * @return true if the video already exists on the phone
     */
    public boolean checkIfIsAlreadyInPool(ItemOfflineVideo video){
        File root = new File(ROOT_DIRECTORY);
        File[] files = root.listFiles();

        if (files != null){
        for (File file : files) {
            // Compared with equalsIgnoreCase against the exact name, so .tmp and suffixed files
            // never match; a null id becomes the text "null".
            if (file.getName().equalsIgnoreCase(String.valueOf(video.getWatId())))
                return true;
        }
        }
        return false;
    }

    public boolean CancelDownload(ItemOfflineVideo video){
        return false;
    }


    public boolean isDownloadServiceRunning(Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes the limit on how many services are returned. The class name is
        // written as a literal string, so it must be changed if DownloadService is moved or
        // renamed.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("fr.tf1.core.lib.hlsdownload.DownloadService".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static Map<String, VideoDownloaderStatus> getStatusMap() {
        return statusMap;
    }

    /**
     * Replaces the map that every status method and saveGlobalStatus use.
     */
    public static void setStatusMap(Map<String, VideoDownloaderStatus> statusMap) {
        VideoDownloadManager.statusMap = statusMap;
    }

    public ItemOfflineVideo getCurrentVideo() {
        return currentVideo;
    }

    public void setCurrentVideo(ItemOfflineVideo currentVideo) {
        this.currentVideo = currentVideo;
    }
}
