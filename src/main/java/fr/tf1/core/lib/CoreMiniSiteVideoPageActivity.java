package fr.tf1.core.lib;

import fr.tf1.core.lib.datamodel.Description;
import fr.tf1.core.lib.datamodel.FormatedDuration;
import fr.tf1.core.lib.datamodel.Leanback;
import fr.tf1.core.lib.datamodel.Leanbacks;
import fr.tf1.core.lib.datamodel.Properties;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A mini-site page that requests the videos and the leanbacks in parallel and shows them as one
 * list once both requests have answered.
 */
public abstract class CoreMiniSiteVideoPageActivity extends CoreMiniSitePageActivity {
    /**
     * the extra for an url to find the videos
     */
    public static final String EXTRA_VIDEO_URLS = "EXTRA_VIDEO_URLS";

    /**
     * the extra for an url to find the leanbacks
     */
    public static final String EXTRA_LEANBACKS_VIDEO_URLS = "EXTRA_LEANBACKS_VIDEO_URLS";

    /**
     * the extra for a flag to know if we are launching from from a program
     */
    public static final String EXTRA_FROM_PROGRAM = "EXTRA_FROM_PROGRAM";

    /**
     * the url of the videos
     */
    protected String mVideosUrl;

    /**
     * the url of the leanbacks
     */
    protected String mLeanbacksUrl;

    /**
     * the list of the videos
     */
    protected Videos mData;

    /**
     * the list of the leanbacks
     */
    protected List<Video> mLeanbacksData;

    /**
     * the final list to display
     */
    protected List<Video> mVideolist = new ArrayList<>();

    /**
     * flag to know if the videos are loaded
     */
    protected AtomicBoolean isVideoLoaded = new AtomicBoolean(false);

    /**
     * flag to know if the leanbacks are loaded
     */
    protected AtomicBoolean isLeanbackLoaded = new AtomicBoolean(false);

    /**
     * Both flags are reset first so syncListReceived waits for the answers to this call. Each
     * callback sets its flag on error too, so one failed request never blocks display of the other
     * list.
     */
    protected void loadDatas() {
        // read here, a link's program giving them only once its programs feed has answered
        mVideosUrl = getIntent().getStringExtra(EXTRA_VIDEO_URLS);
        mLeanbacksUrl = getIntent().getStringExtra(EXTRA_LEANBACKS_VIDEO_URLS);
        isVideoLoaded.set(false);
        isLeanbackLoaded.set(false);
        //videos
        TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().getVideos(mVideosUrl, new TF1RequestListener<Videos>() {
            @Override
            public void onSuccess(Videos result, boolean fromCache) {
                mData = result;
                isVideoLoaded.set(true);
                syncListReceived();
            }

            @Override
            public void onError(TF1Error error) {
                // A failed request counts as an empty list, so the leanbacks alone can still be
                // shown.
                mData = null;
                isVideoLoaded.set(true);
                syncListReceived();
            }

            @Override
            public void onCachedDataRetrieved(Videos result) {

            }
        });
        //leanbacks
        TF1NetworkFactory.getInstance(this).getTF1NetworkInstance().getLeanbacksForProgram((mLeanbacksUrl), new TF1RequestListener<Leanbacks>() {
            @Override
            public void onSuccess(Leanbacks result, boolean fromCache) {
                // Each leanback becomes a Video so both kinds share one list. A null result or
                // null leanback list gives an empty list, not null.
                mLeanbacksData = new ArrayList<>();
                if(result != null && result.getLeanbacks() != null) {
                    for(Leanback leanback : result.getLeanbacks()) {
                        Video video = new Video();
                        video.setAvailabilities(null);
                        Description leanbackDescription = leanback.getDescription();
                        // A missing description is replaced by an empty one so the setters below
                        // never act on null; the same applies to properties.
                        if(leanbackDescription == null) {
                            leanbackDescription = new Description();
                        }
                        // The teaser text is shown in the formatted-left-time slot of the video
                        // item.
                        FormatedDuration fd = new FormatedDuration();
                        fd.setValue(leanbackDescription.getTeaser());
                        leanbackDescription.setFormatedLeftTime(fd);
                        video.setDescription(leanbackDescription);
                        Properties leanbackProperties = leanback.getProperties();
                        if(leanbackProperties == null) {
                            leanbackProperties = new Properties();
                        }
                        leanbackProperties.setType(getString(R.string.category_leanback));
                        video.setProperties(leanbackProperties);
                        // For example, id 42 gives "playlist:42". A null id gives "playlist:null"
                        // through string concatenation.
                        String leanbackWatId = "playlist:" +  leanback.getId();
                        video.setLinks(leanback.getLinks());
                        video.setProgramName(programName);
                        video.setWatId(leanbackWatId);
                        mLeanbacksData.add(video);
                    }
                }
                isLeanbackLoaded.set(true);
                syncListReceived();
            }

            @Override
            public void onError(TF1Error error) {
                mLeanbacksData = null;
                isLeanbackLoaded.set(true);
                syncListReceived();
            }

            @Override
            public void onCachedDataRetrieved(Leanbacks result) {

            }
        });
    }

    /**
     * synchronize the 2 lists and update the list
     */
    protected synchronized void syncListReceived() {
        // This acts only once both flags are set. It is synchronized so the two callbacks never
        // append to mVideolist at the same time.
        if(isVideoLoaded.get() && isLeanbackLoaded.get()) {

            boolean isEmptyVideo = true;
            boolean isEmptyLeanback = true;
            // videos
            if(mData != null && mData.getVideos() != null && !mData.getVideos().isEmpty()) {
                // Videos always come before leanbacks in the final list.
                mVideolist.addAll(mData.getVideos());
                isEmptyVideo = false;
            }

            //leanbacks
            if(mLeanbacksData != null &&  !mLeanbacksData.isEmpty()) {
                mVideolist.addAll(mLeanbacksData);
                isEmptyLeanback = false;
            }

            // The no-data page is shown only when both sources are empty or failed.
            if(isEmptyLeanback && isEmptyVideo) {
                loadNoDataInPage();
            } else {
                loadList(mVideolist);
            }
        }
    }

    /**
     * load the final list into the interface
     * @param list the list of video to display
     */
    protected abstract void loadList(List<Video> list);

    /**
     * no data to load
     */
    protected abstract void loadNoDataInPage();

    @Override
    protected void loadMiniSiteHabillage(Skin data) {
        super.loadMiniSiteHabillage(data);
        // The "--TITLE--" placeholder in the tag string is replaced by programName, or by an empty
        // string when there is none.
        sendXitiTag(getString(R.string.TagMiniSiteProgrammesReplay).replace("--TITLE--", programName != null ? programName : ""));
    }
}
