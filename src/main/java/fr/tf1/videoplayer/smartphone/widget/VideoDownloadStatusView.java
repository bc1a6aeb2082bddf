/*
 * Shows the offline-download control for one video: a box with a label, a download or play button,
 * a circular progress wheel, status and size texts, an info button and a campaign banner.
 * setItemVideo binds a Video and a colour, registers the view as an Observer of the video's
 * download status, and renders it, and each later status change calls update(), which renders
 * again through populateView on the UI thread. populateView picks one state setter from the
 * download state. Each setter rewrites visibility, texts, images and listeners on the same child
 * views, so anything a setter leaves untouched keeps the value from the previous state. Clicks go
 * either to one shared listener that cancels, resumes or plays according to the state at click
 * time, or to per-state listeners that start a download or open an info dialog. Observation
 * follows the window: the view registers on attach and unregisters on detach or when another video
 * replaces the old one.
 */
package fr.tf1.videoplayer.smartphone.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.datamodel.DataOfflineVideo;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.hlsdownload.ETF1_CoreTransluscentDialogActivity;
import fr.tf1.core.lib.hlsdownload.VideoActivity;
import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoDownloaderStatus;
import fr.tf1.core.lib.hlsdownload.VideoUtils;
import fr.tf1.core.lib.widget.ProgressWheel;
import fr.tf1.marqueblanche.smartphone.R;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

/**
 * Receives status notifications through update(), and must be hosted in an Activity context
 * because populateView casts getContext() to Activity.
 */
public class VideoDownloadStatusView extends LinearLayout implements Observer {

	private ImageView banner4g;
    private TextView sizeTextView;

    private ImageView downloadButton;

    private ImageButton infoButton;

    private LinearLayout boxLayout;

    private RelativeLayout progressLayout;

    private ProgressWheel progressBar;

    private ImageButton progressImageButton;

    private TextView labelTextView;

    private TextView statusTextView;

    private RelativeLayout infoLayout;

    /**
     * Colour given by setItemVideo. It tints the progress wheel and the ready-to-play background,
     * and is handed on to VideoUtils.processDownload.
     */
    private int habillageColor;

    /**
     * Video currently shown. It is null until setItemVideo is first called, which is why the click
     * and attach paths check it.
     */
    private Video itemVideo;

    /**
     * Shared listener created in buildView only when Configuration.isVODActive. The pause,
     * downloading and preparing states reuse it, so its action depends on the state read at click
     * time.
     */
    private OnClickListener clickListener;

    /**
     * Only the layout-inflation constructor exists, and it builds the child views at once, before
     * any video is bound.
     */
    public VideoDownloadStatusView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        buildView();
    }

    /**
     * Inflating the right layout and sets buttons action
     */
    private void buildView() {
        // The layout is inflated without a parent and added to this LinearLayout only inside the
        // isVODActive branch below. Without that flag the child fields are still found, but
        // nothing is shown.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_download_status, null, false);
        banner4g = (ImageView) view.findViewById(R.id.iv_banner_4g);
        downloadButton = (ImageView) view.findViewById(R.id.btn_download);
        infoButton = (ImageButton) view.findViewById(R.id.btn_info);
        boxLayout = (LinearLayout) view.findViewById(R.id.layout_box);
        progressLayout = (RelativeLayout) view.findViewById(R.id.layout_progress);
        progressBar = (ProgressWheel) view.findViewById(R.id.progress);
        progressImageButton = (ImageButton) view.findViewById(R.id.img_progress);
        labelTextView = (TextView) view.findViewById(R.id.tv_label);
        infoLayout = (RelativeLayout) view.findViewById(R.id.layout_info);
        statusTextView = (TextView) view.findViewById(R.id.tv_status);
        sizeTextView = (TextView) view.findViewById(R.id.tv_size);

        if (Configuration.isVODActive) {
            // Without 4G and with the campaign flag on, the control starts in the disabled state
            // before any video is bound.
            if (!Configuration.is4G && Configuration.isBouyguesCampagneActive) {
                setDisableDownload(getContext().getString(R.string.telecharger_video));
            }

            if (Configuration.isBouyguesCampagneActive) {
                showBanner4g();
            } else {
                hideBanner4g();
            }
            progressLayout.setClickable(true);
            clickListener = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The action comes from the state at click time, not from the state last
                    // drawn. Downloading, preparing and waiting all cancel by wat id, pause
                    // resumes, and downloaded opens the player. Any other state, such as an error,
                    // does nothing here.
                    if (itemVideo != null && itemVideo.getDonwloadStatus() != null) {
                        switch (itemVideo.getDonwloadStatus().getState()) {
                            case DOWNLOADING:
                                VideoDownloadManager.getInstance().RequestCancelDownload(itemVideo.getWatId(), getContext());
                                break;
                            case PREPARING:
                                VideoDownloadManager.getInstance().RequestCancelDownload(itemVideo.getWatId(), getContext());
                                break;
                            case WAITING:
                                VideoDownloadManager.getInstance().RequestCancelDownload(itemVideo.getWatId(), getContext());
                                break;
                            case PAUSE:

                                VideoDownloadManager.getInstance().setContinueState(getContext(), itemVideo.getWatId());
                                break;
                            case DOWNLOADED:
                                final Intent intent = new Intent(getContext(), VideoActivity.class);
                                DataOfflineVideo mDataOfflineVideo = VideoDownloadManager.getInstance().getAllVideos();
                                // The player receives the offline record, looked up by wat id in
                                // the manager's full list, under the extra key "id".
                                intent.putExtra("id", mDataOfflineVideo.getVideo(itemVideo.getWatId()));
                                getContext().startActivity(intent);

                                break;
                            default:
                                break;
                        }
                    }
                }
            };
            // The box and the progress area share one listener, so tapping either does the same
            // thing.
            boxLayout.setOnClickListener(clickListener);
            progressLayout.setOnClickListener(clickListener);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Updates the views depending on the download status of the Video
     */
    private void populateView() {
        // The colour is set here on the caller's thread and set again inside the runnable.
        progressBar.setBarColor(habillageColor);
        final Activity activity = (Activity) getContext();
        // Observable notifies observers on whichever thread changed the status. runOnUiThread runs
        // the block at once when already on the UI thread and posts it otherwise, so view changes
        // happen on the UI thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                progressBar.setBarColor(habillageColor);
                if (Configuration.isBouyguesCampagneActive) {
                    showBanner4g();
                } else {
                    hideBanner4g();
                }
                // The campaign-without-4G case overrides every download state, so no progress or
                // play screen appears while it holds.
                if (!Configuration.is4G && Configuration.isBouyguesCampagneActive) {
                    setDisableDownload(getContext().getString(R.string.telecharger_video));
                } else {

                    progressBar.setBarColor(habillageColor);
                    if (itemVideo.getDonwloadStatus() != null) {
                        switch (itemVideo.getDonwloadStatus().getState()) {
                            case DOWNLOADING:
                                setDownloading();
                                break;
                            case PREPARING:
                                setPreparing();
                                break;
                            // WAITING uses the same screen as DOWNLOADING, and the shared click
                            // cancels in both.
                            case WAITING:
                                setDownloading();
                                break;
                            case PAUSE:
                                setPause();
                                break;
                            case DOWNLOADED:

                                setReadyToPlay();
                                break;
                            case ERROR:
                                setError();
                                break;
                            case MEMORY_ERROR:
                                DataOfflineVideo mDataOfflineVideo = VideoDownloadManager.getInstance().getAllVideos();
                                ItemOfflineVideo videooffline = mDataOfflineVideo.getVideo(itemVideo.getWatId());
                                // Free space is checked again from the offline record's duration
                                // and local root folder, so a memory error can turn back into a
                                // retry once space has been freed.
                                if (VideoUtils.enoughMemory(videooffline.getDurationInSecond(), new File(videooffline
                                        .getLocalRoot()))) {
                                    // Enough memory now: offer a retry without the error message
                                    setError(false);
                                } else {
                                    setMemoryError();
                                }

                                break;
                            default:
                                setDefault();
                                // The info listener set here does the same as the one setDefault
                                // installs. The label and the download button both start a
                                // download for this state.
                                infoButton.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        final Intent intent = new Intent(getContext(),
                                                ETF1_CoreTransluscentDialogActivity.class);
                                        if (Configuration.isBouyguesCampagneActive) {
                                            intent.putExtra("mode", ETF1_CoreTransluscentDialogActivity.Mode.INFO_BYTEL);
                                        } else {
                                            intent.putExtra("mode", ETF1_CoreTransluscentDialogActivity.Mode.INFO_NOT_BYTEL);
                                        }
                                        getContext().startActivity(intent);
                                    }
                                });
                                labelTextView.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        processDownload();
                                    }
                                });
                                downloadButton.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        processDownload();
                                    }
                                });
                                break;
                        }
                    }

                    // The wheel is scaled to 360. For example, 25 downloaded of 100 total gives
                    // 360 * 25 / 100 = 90, a quarter turn. A total of zero or less leaves the
                    // progress as it was, which avoids a division by zero.
                    if (itemVideo.getDonwloadStatus().getTotalSize() > 0) {
                        progressBar.setProgress(360 * itemVideo.getDonwloadStatus().getDownloadedSize()
                                / itemVideo.getDonwloadStatus().getTotalSize());
                    }

                }
            }
        });
    }

    /**
     * Triggers asset downloading
     */
    private void processDownload() {
        // Passes the program name that setItemVideo stored on the video, together with the colour,
        // to VideoUtils.
        VideoUtils.processDownload(itemVideo, getContext(), habillageColor, itemVideo.getProgramName());
    }

    public Video getItemVideo() {
        return itemVideo;
    }

    /**
     * Set the itemVideo and the habillageColor. The colors used within the View come from the habillageColor
     * @param itemVideo
     * @param habillageColor
     */
    public void setItemVideo(final Video itemVideo, final int habillageColor, String programName) {
        // Stops listening to the previous video's status, so its later changes no longer redraw
        // this view.
        if (this.itemVideo != null && this.itemVideo.getDonwloadStatus() != null) {
            this.itemVideo.getDonwloadStatus().deleteObserver(this);
        }
        this.itemVideo = itemVideo;
        this.habillageColor = habillageColor;
        // Registers this view for later changes of that status object while attached, and each change
        // rebuilds the view through update(). The video and its download status must both be
        // non-null here.
        itemVideo.getDonwloadStatus().addObserver(this);
        // The name is stored on the video so that processDownload can read it back when a download
        // starts.
        itemVideo.setProgramName(programName);
        // Draws at once instead of waiting for the first status change.
        populateView();
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Every notification redraws the whole view, and the data argument is ignored.
        populateView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (itemVideo != null && itemVideo.getDonwloadStatus() != null) {
            // java.util.Observable skips an observer that is already registered, so adding again
            // after setItemVideo does not double the callbacks. The redraw catches up with changes
            // missed while the view was detached.
            itemVideo.getDonwloadStatus().addObserver(this);
            populateView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (itemVideo != null && itemVideo.getDonwloadStatus() != null) {
            // A detached view stops receiving status changes until it is attached again.
            itemVideo.getDonwloadStatus().deleteObserver(this);
        }
    }

    /**
     * Display the 4G banner when the campaign is active
     */
    private void showBanner4g() {
        // The flag is checked again here, so with the campaign off this call leaves the banner as
        // it was.
        if (Configuration.isBouyguesCampagneActive) {
            banner4g.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hide the 4G banner
     */
    private void hideBanner4g() {
        banner4g.setVisibility(View.GONE);
    }

    /**
     * Change the View to trigger free download operator campaign mode
     * @param offerTextEvolutive
     */
    private void setDisableDownload(final String offerTextEvolutive) {
        // size & time infos
        statusTextView.setVisibility(View.GONE);
        // A gray box, the disabled off-icon button and a grey label mark the download as
        // unavailable. The info dialog opens in the OFFER_BYTEL mode.
        boxLayout.setBackgroundResource(R.drawable.gray_box);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.bt_dl_off);
        downloadButton.setEnabled(false);
        progressLayout.setVisibility(View.GONE);
        labelTextView.setText(offerTextEvolutive);
        labelTextView.setTextColor(Color.parseColor("#8b8b8b"));
        infoLayout.setVisibility(View.VISIBLE);
        infoButton.setImageResource(R.drawable.bt_infos2);

        // Info button
        infoButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(getContext(), ETF1_CoreTransluscentDialogActivity.class);
                intent.putExtra("mode", ETF1_CoreTransluscentDialogActivity.Mode.OFFER_BYTEL);
                getContext().startActivity(intent);
            }
        });

        // Clearing the box and label listeners makes taps on them do nothing. The progress area
        // keeps its listener but is hidden.
        boxLayout.setOnClickListener(null);
        labelTextView.setOnClickListener(null);
        sizeTextView.setVisibility(View.GONE);
    }

    /**
     * Change the View in case of memory error
     */
    private void setMemoryError() {
        // size & time infos
        banner4g.setVisibility(View.GONE);
        // Shown when free space is still too low after the re-check in populateView. It uses the
        // same disabled look as the campaign state but points the info dialog at the storage
        // message.
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText(getContext().getString(R.string.impossible_telecharger));
        boxLayout.setBackgroundResource(R.drawable.gray_box);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.bt_dl_off);
        downloadButton.setEnabled(false);
        progressLayout.setVisibility(View.GONE);
        labelTextView.setText(getContext().getString(R.string.espace_insuffisant));
        labelTextView.setTextColor(Color.parseColor("#8b8b8b"));
        infoLayout.setVisibility(View.VISIBLE);
        infoButton.setImageResource(R.drawable.bt_infos2);

        // Info button
        infoButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(getContext(), ETF1_CoreTransluscentDialogActivity.class);
                intent.putExtra("mode", ETF1_CoreTransluscentDialogActivity.Mode.NOT_ENOUGH_STORAGE);
                getContext().startActivity(intent);
            }
        });

        boxLayout.setOnClickListener(null);
        labelTextView.setOnClickListener(null);
        sizeTextView.setVisibility(View.GONE);
    }

    /**
     * The video is available: shows the play button on the habillage color background
     */
    private void setReadyToPlay() {
        // size & time infos
        statusTextView.setVisibility(View.GONE);
        // The background is a rounded rectangle in the bound colour, unlike the fixed black or
        // gray boxes of the other states.
        boxLayout.setBackgroundDrawable(VideoUtils.getRoundedRectByColor(habillageColor));
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.bt_play);
        downloadButton.setEnabled(true);

        boxLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(getContext(), VideoActivity.class);
                DataOfflineVideo mDataOfflineVideo = VideoDownloadManager.getInstance().getAllVideos();
                intent.putExtra("id", mDataOfflineVideo.getVideo(itemVideo.getWatId()));
                getContext().startActivity(intent);
            }
        });
        downloadButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The button and the label forward to the box, so the player launch lives in one
                // handler.
                boxLayout.performClick();
            }
        });
        labelTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                boxLayout.performClick();
            }
        });
        progressLayout.setVisibility(View.GONE);
        labelTextView.setText(getContext().getString(R.string.voir_video));
        labelTextView.setTextColor(Color.parseColor("#FFFFFF"));
        infoLayout.setVisibility(View.GONE);
        sizeTextView.setVisibility(View.GONE);
    }

    private void setError() {
        // The plain error state also shows the download-error text.
        setError(true);
    }

    private void setError(boolean drawError) {
        boxLayout.setBackgroundResource(R.drawable.black_box);
        // With drawError false, the status text keeps whatever visibility and text the previous
        // state set.
        if (drawError) {
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setText(getContext().getString(R.string.erreur_telechargement));
        }
        banner4g.setVisibility(View.GONE);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.bt_telecharger);
        downloadButton.setEnabled(true);

        downloadButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                processDownload();
            }
        });
        // Box taps are disabled in this state, so only the button and the label retry the
        // download.
        boxLayout.setOnClickListener(null);
        progressLayout.setVisibility(View.GONE);
        labelTextView.setText(getContext().getString(R.string.reesayer));
        labelTextView.setTextColor(Color.parseColor("#FFFFFF"));
        labelTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                processDownload();
            }
        });
        infoLayout.setVisibility(View.GONE);
        sizeTextView.setVisibility(View.GONE);
    }

    private void setPause() {
        // size & time infos
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText(getContext().getString(R.string.telechargement_en_pause));
        banner4g.setVisibility(View.GONE);
        // The progress area stays visible with the resume icon. Taps reach the shared listener,
        // which resumes because the state is PAUSE. The size text is not changed here and keeps
        // its last value.
        progressImageButton.setImageResource(R.drawable.bt_reprendre);
        boxLayout.setBackgroundResource(R.drawable.black_box);
        downloadButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        labelTextView.setText(getContext().getString(R.string.reprendre));
        labelTextView.setTextColor(Color.parseColor("#FFFFFF"));
        infoLayout.setVisibility(View.GONE);
        labelTextView.setOnClickListener(clickListener);
        boxLayout.setOnClickListener(clickListener);
        progressLayout.setOnClickListener(clickListener);

    }

    /**
     * The video is downloading
     */
    private void setDownloading() {

        // size & time infos
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText(getContext().getString(R.string.telechargement_en_cours));
        banner4g.setVisibility(View.GONE);
        progressImageButton.setImageResource(R.drawable.bt_pause);
        downloadButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        labelTextView.setText(getContext().getString(R.string.suspendre));
        labelTextView.setTextColor(Color.parseColor("#FFFFFF"));
        infoLayout.setVisibility(View.GONE);
        boxLayout.setBackgroundResource(R.drawable.black_box);
        // Get downloaded size
        sizeTextView.setVisibility(View.VISIBLE);
        // Sizes are read from the manager's status map by wat id, not from the bound video's
        // status object. The third argument is VideoUtils.getNbOctet of the duration, divided by
        // 1000.
        VideoDownloaderStatus status = VideoDownloadManager.getStatusMap().get(itemVideo.getWatId());
        sizeTextView.setText(VideoUtils.formatDownloadedRatio(status.getDownloadedSize(), status.getTotalSize(),
                VideoUtils.getNbOctet(itemVideo.getDurationInSecond()) / 1000));

        // Here the shared listener cancels, because the state is downloading or waiting when this
        // screen is shown.
        labelTextView.setOnClickListener(clickListener);
        boxLayout.setOnClickListener(clickListener);
        progressLayout.setOnClickListener(clickListener);

    }

    private void setPreparing() {

        try {
            // If bytes have already arrived, the downloading screen is shown instead. Any
            // exception, such as a missing map entry, falls through to the preparing screen.
            VideoDownloaderStatus status = VideoDownloadManager.getStatusMap().get(itemVideo.getWatId());
            if (status.getDownloadedSize() > 0) {
                setDownloading();
                return;
            }
        } catch (Exception e) {
            // no download status
        }
        // size & time infos
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setText(getContext().getString(R.string.prepare_download));
        banner4g.setVisibility(View.GONE);
        progressImageButton.setImageResource(R.drawable.bt_pause);
        downloadButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        labelTextView.setText(getContext().getString(R.string.suspendre));
        labelTextView.setTextColor(Color.parseColor("#FFFFFF"));
        infoLayout.setVisibility(View.GONE);
        boxLayout.setBackgroundResource(R.drawable.black_box);
        // Get downloaded size
        sizeTextView.setVisibility(View.VISIBLE);
        // The size text is visible but empty until the first bytes arrive.
        sizeTextView.setText("");
        labelTextView.setOnClickListener(clickListener);
        boxLayout.setOnClickListener(clickListener);
        progressLayout.setOnClickListener(clickListener);

    }

    /**
     * Returns to the start-download state. The box listener is not changed here, so it keeps
     * whatever an earlier state set.
     */
    private void setDefault() {
        // size & time infos
        statusTextView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setImageResource(R.drawable.bt_telecharger);
        labelTextView.setText(getContext().getString(R.string.telecharger_video));
        labelTextView.setTextColor(Color.parseColor("#FFFFFF"));
        infoLayout.setVisibility(View.VISIBLE);
        // This is the normal info icon, while the disabled states use bt_infos2.
        infoButton.setImageResource(R.drawable.bt_infos);
        boxLayout.setBackgroundResource(R.drawable.black_box);
        sizeTextView.setVisibility(View.GONE);
        // Info button
        infoButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(getContext(), ETF1_CoreTransluscentDialogActivity.class);
                // The dialog mode follows the campaign flag read at click time, not when the state
                // was drawn.
                if (Configuration.isBouyguesCampagneActive) {
                    intent.putExtra("mode", ETF1_CoreTransluscentDialogActivity.Mode.INFO_BYTEL);
                } else {
                    intent.putExtra("mode", ETF1_CoreTransluscentDialogActivity.Mode.INFO_NOT_BYTEL);
                }
                getContext().startActivity(intent);
            }
        });
    }

}
