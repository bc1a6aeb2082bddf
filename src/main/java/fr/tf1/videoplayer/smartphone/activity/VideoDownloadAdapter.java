/*
 * Lists offline videos, showing each one's thumbnail, title, download progress wheel and state,
 * and turns finished downloads into playable rows. Each bound row attaches an Observer to its
 * item's download status. Updates then hop to the UI thread to repaint the progress and the state,
 * report how many videos are DOWNLOADED to OnVideoNumberChangeListener, and refresh the list when
 * a download completes. Rows are recycled, so each row keeps its item in its plain tag and its
 * observer under R.id.progress, and a rebind detaches the previous observer. Edit mode swaps the
 * progress area for a delete button that removes the video from the list and its files on a
 * background thread.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.hlsdownload.VideoActivity;
import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoDownloaderStatus;
import fr.tf1.core.lib.hlsdownload.VideoUtils;
import fr.tf1.core.lib.utils.ETF1_VideoCategoryUtils;
import fr.tf1.core.lib.widget.ImageViewWithBar;
import fr.tf1.core.lib.widget.ProgressWheel;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.MiniSiteCategoryVideoAdapter;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class VideoDownloadAdapter extends BaseAdapter {
	private List<ItemOfflineVideo> videos;
	private Context context;
	private int mBarHeight;
	private OnVideoNumberChangeListener listener;
	/**
	 * The setter does not refresh the list, so callers must call notifyDataSetChanged for rows to
	 * switch between delete and progress views.
	 */
	private boolean isInEditMode = false;

	public VideoDownloadAdapter(Context c, List<ItemOfflineVideo> videos,OnVideoNumberChangeListener voMnumberChangeListener) {
		context = c;
		this.videos = videos;
		this.listener = voMnumberChangeListener;
		DisplayMetrics metrics = new DisplayMetrics(); 
		WindowManager wm = (WindowManager)c.getSystemService(Context.WINDOW_SERVICE); 
		wm.getDefaultDisplay().getMetrics(metrics);
		// This is 20 dp converted to pixels for the bar under the thumbnail, for example 40 px at
		// density 2.0.
		mBarHeight = (int)(20*metrics.density); 
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		if (convertview == null)
			convertview = LayoutInflater.from(context).inflate(R.layout.video_dowload_list_item, parent, false);

		final ItemOfflineVideo videoItem = videos.get(position);
		final ImageViewWithBar image = (ImageViewWithBar) convertview.findViewById(R.id.image);
		final TextViewArial title = (TextViewArial) convertview.findViewById(R.id.stitle);
		final TextViewArial textSubTitle = (TextViewArial) convertview.findViewById(R.id.ssubtitle);
		final ProgressWheel progressBar = (ProgressWheel) convertview.findViewById(R.id.progress);
		final ImageButton progressButton = (ImageButton) convertview.findViewById(R.id.img_progress);
		final ImageButton deleteButton = (ImageButton) convertview.findViewById(R.id.btn_delete);
		final RelativeLayout progressLayout = (RelativeLayout) convertview.findViewById(R.id.layout_progress);
		final View filetrView = convertview.findViewById(R.id.filter);
		// the subtitle's own font, kept to undo the bold of an expired video on a recycled row
		if (textSubTitle.getTag(R.id.ssubtitle) == null)
			textSubTitle.setTag(R.id.ssubtitle, textSubTitle.getTypeface());
		title.setTextColor(videoItem.getHabillageColor());
		progressBar.setBarColor(videoItem.getHabillageColor());

		// listener du bouton de suppression des videos par l'édition
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Suppression des fichiers de la vidéo
				new Thread(new Runnable() {
					@Override
					public void run() {
						VideoDownloadManager.getInstance().removeVideo(context, videoItem.getWatId());
					}
				}).start();
				videos.remove(videoItem);
				VideoDownloadAdapter.this.notifyDataSetChanged();
				// mettre à jour le nombre de video dans la listview parent
				listener.onVideoNumerChange(getPlayableVideoNumber());
			}
		});

		// Si on est en mode edition le bouton de suppression est rendu visible sinon, on affiche la barre de progression
		if (isInEditMode) {
			deleteButton.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.GONE);
		}else {
			deleteButton.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
		}

		// Mise à jour de l'image
		final ImageViewSync img = new ImageViewSync(context);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		final TextViewReader catTemp = ETF1_VideoCategoryUtils.getVideoTextViewReader(context, 10,
				videoItem.getDescription().getStamp()
						+ " "
						+ TextViewReader.getFormatedDuration(videoItem.getProperties().getDuration().getValue()),
				mBarHeight, Color.WHITE, videoItem.getHabillageColor());
		image.buildView(img, catTemp, null, mBarHeight, 10);
		img.setImageId(new ImageId(videoItem.getDescription().getThumbnail(), 1024, true, null, 0.7,
				0.7), true, R.drawable.tf1default);

		// Mise à jour du titre
		title.setText(Html.fromHtml(videoItem.getDescription().getTeaser()));

		// Mise à jour de la progression du téléchargement (sur 360)
		progressBar.setText("");
		// Progress is scaled to a 0–360 range, for example 30 of 120 units downloaded gives 90. A
		// total of zero or less shows 0 instead of dividing.
		if (videoItem.getDonwloadStatus().getTotalSize() > 0) {
			progressBar.setProgress(videoItem.getDonwloadStatus().getDownloadedSize() * 360
					/ videoItem.getDonwloadStatus().getTotalSize());
		}else {
			progressBar.setProgress(0);
		}

		// The same call runs in the observer below, so the first paint and later updates go
		// through one path.
		MiniSiteCategoryVideoAdapter.updateDownloadViewState(this, context, true, null, videoItem, videoItem
				.getHabillageColor(), textSubTitle, progressLayout, progressButton, progressBar, null, null);

		// On libère les observers de l'ancien élément et du nouveau
		final ItemOfflineVideo oldvideoItem = (ItemOfflineVideo) convertview.getTag();

		// Rows are recycled. The old item's observer still holds this row's widgets and would keep
		// repainting it, so it is removed first. Only the observer this row attached is removed.
		if (oldvideoItem != null && oldvideoItem.getDonwloadStatus() != null)
			oldvideoItem.getDonwloadStatus().deleteObserver((Observer) convertview.getTag(R.id.progress));

		// This clears every observer on the new item's status, including any left by another row
		// that showed this item before. Only this row repaints it.
		videoItem.getDonwloadStatus().deleteObservers();
		// Status notifications may arrive off the UI thread, so widgets are touched only inside
		// runOnUiThread. This requires the context to be an Activity.
		final Observer observer = new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// mettre à jour le nombre de video dans la listview parent
						listener.onVideoNumerChange(getPlayableVideoNumber());
						// Any exception from the division, such as a zero total on the status,
						// falls back to showing 0.
						if (videoItem.getTotalSize() > 0) {
							try {
								progressBar.setProgress(videoItem.getDonwloadStatus().getDownloadedSize() * 360
										/ videoItem.getDonwloadStatus().getTotalSize());
							}catch (Exception e) {
								progressBar.setProgress(0);
							}
						}else {
							progressBar.setProgress(0);
						}

						// A refresh on completion rebinds the row, so it gains its play click
						// listener.
						if (videoItem.getDonwloadStatus().getState() == VideoDownloaderStatus.DownloadState.DOWNLOADED) {
							VideoDownloadAdapter.this.notifyDataSetChanged();
						}

						progressBar.setText("");

						MiniSiteCategoryVideoAdapter.updateDownloadViewState(VideoDownloadAdapter.this, context,
								true, null, videoItem, videoItem.getHabillageColor(), textSubTitle,
								progressLayout, progressButton, progressBar, null, null);
					}
				});
			}
		};
		videoItem.getDonwloadStatus().addObserver(observer);
		// The observer is stored on the row so that the next bind of this row can detach exactly
		// this one.
		convertview.setTag(R.id.progress, observer);

		// Si téléchargée, un clic lance la lecture de la vidéo
		convertview.setOnClickListener(null);
		if (videoItem.getDonwloadStatus().getState() == VideoDownloaderStatus.DownloadState.DOWNLOADED) {
			convertview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Expiry and Configuration.end are checked again at click time, so a video
					// that expires after binding does not play.
					if (!Configuration.end && VideoUtils.isNotExpired(videoItem.getExpireDate())) {
						Intent intent = new Intent(context, VideoActivity.class);
						intent.putExtra("id", videoItem);
						context.startActivity(intent);
					}
				}
			});
		}

		// Sauvegarde du nouveau tag
		convertview.setTag(videoItem);

		// Expired rows, or all rows when Configuration.end is set, are greyed and filtered, get a
		// bold "expired" subtitle and lose their click. Other rows get back the font saved on the
		// first bind.
		if (Configuration.end || !VideoUtils.isNotExpired(videoItem.getExpireDate())) {
			filetrView.setVisibility(View.VISIBLE);
			title.setTextColor(Color.parseColor("#999999"));
			textSubTitle.setTypeface(null, Typeface.BOLD);
			textSubTitle.setText(context.getString(R.string.date_expired));
			convertview.setOnClickListener(null);
		}else {
			filetrView.setVisibility(View.GONE);
			textSubTitle.setTypeface((Typeface) textSubTitle.getTag(R.id.ssubtitle));
		}

		return convertview;
	}

	public boolean isInEditMode() {
		return isInEditMode;
	}

	public void setInEditMode(boolean isInEditMode) {
		this.isInEditMode = isInEditMode;
	}

	/**
	 * Only items in the DOWNLOADED state are counted, and a null list gives 0.
	 */
	private int getPlayableVideoNumber() {
		int result = 0;

		if (videos != null) {
			for (ItemOfflineVideo itemOfflineVideo : videos) {
				if (itemOfflineVideo.getDonwloadStatus().getState() == VideoDownloaderStatus.DownloadState.DOWNLOADED) {
					result++;
				}
			}
		}

		return result;

	}

	public interface OnVideoNumberChangeListener {
		void onVideoNumerChange(int number);
	}
}
