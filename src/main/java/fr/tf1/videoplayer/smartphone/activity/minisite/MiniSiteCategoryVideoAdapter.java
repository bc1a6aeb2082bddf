/*
 * Shows a list that mixes String section headers with Video rows, and lets the user download,
 * pause, resume, cancel and play offline copies of those videos. prepareObjects groups videos by
 * type into that mixed array, and getView inflates a separator or a video layout for each entry.
 * The first separator holds download and OK buttons that switch a shared edit-mode flag and call
 * notifyDataSetChanged, so every video row is redrawn with its left (edit) or right progress
 * widgets. updateDownloadViewState maps a video's download status to visibility, icon, progress,
 * title text and tap action. getView also attaches an Observer to each active download status, so
 * status changes redraw that row on the UI thread.
 */
package fr.tf1.videoplayer.smartphone.activity.minisite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.datamodel.Link;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.hlsdownload.ETF1_CoreTransluscentDialogActivity;
import fr.tf1.core.lib.hlsdownload.VideoActivity;
import fr.tf1.core.lib.hlsdownload.VideoDownloadManager;
import fr.tf1.core.lib.hlsdownload.VideoDownloaderStatus.DownloadState;
import fr.tf1.core.lib.hlsdownload.VideoSerializationUtils;
import fr.tf1.core.lib.hlsdownload.VideoUtils;
import fr.tf1.core.lib.widget.ButtonShapeColor;
import fr.tf1.core.lib.widget.ImageViewWithBar;
import fr.tf1.core.lib.widget.ProgressWheel;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.player.fragments.PlayerWatFragment;
import fr.tf1.core.lib.widget.NavigationMiniSiteManager;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Item positions are array indexes, and the item's runtime type (String or Video) selects the
 * layout.
 */
public class MiniSiteCategoryVideoAdapter extends BaseAdapter
{
	/**
	 * Pixel height of the bar drawn over thumbnails, set once in buildAdapter from screen density.
	 */
	private int mBarHeight;
	/**
	 * Entries are String headers or Video items, in the order built by prepareObjects; any other
	 * type would fail the Video cast in getView.
	 */
	private Object	[] data;
	private FragmentActivity	ctx;
	/**
	 * -1 together with a null prgName marks the two-argument constructor, which
	 * ClickVideoTitleListener turns into the noTetiere extra.
	 */
	private long prgId;
	private String prgName;
	private Skin	skin;
	private static final int ITEM_VIEW_TYPE_SEPARATOR = 1;
    private static final int ITEM_VIEW_TYPE_VIDEO = 0;
    private static final int ITEM_VIEW_TYPE_COUNT = 2;
	/**
	 * Read by getView and by the observer callbacks at redraw time, so toggling it and calling
	 * notifyDataSetChanged switches every row between the left and right widgets.
	 */
	private AtomicBoolean isEditMode;
	/**
	 * Computed once from the initial data, so later changes to the videos do not show or hide the
	 * download button.
	 */
	private boolean isAllowToDownload;
		
	/**
	 * Used when the list belongs to a known program, whose id, name and skin are passed on to the
	 * detail screen.
	 */
	public MiniSiteCategoryVideoAdapter (FragmentActivity ctx, Object[] data,
			Skin skin,
			long prgId, String prgName)
	{
		this.ctx = ctx;
		this.data = data;
		this.skin = skin;
		this.prgId = prgId;
		this.prgName = prgName;
		
		buildAdapter();
	}
	
	/**
	 * Used without program context; the skin stays null, so the application colour is used.
	 */
	public MiniSiteCategoryVideoAdapter (FragmentActivity ctx, Object[] data)
	{
		this.ctx = ctx;
		this.data = data;
		this.prgId = -1;
		this.prgName = null;
		this.skin = null;
		
		buildAdapter();
	}
	
	private void buildAdapter()
	{
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager	wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		
		// Converts 20 dp to pixels, e.g. density 2.0 gives 40 px.
		mBarHeight= (int) ( 20 * dm.density);
		isEditMode = new AtomicBoolean();
		isEditMode.set(false);
		isAllowToDownload = false;
		// downloading is offered only when at least one video can still be downloaded
		for(Object item : data){
			
			// A video counts only if it is 4G-available and its expire date is still later than
			// the current time in milliseconds.
			if(item instanceof Video && ((Video) item).is4GAvailable() && 
				((Video) item).getExpireDate() > new Date().getTime()){
				isAllowToDownload = true;
				break;
			}
		}
	}
	
	@Override
	public int getCount()
	{
		return data.length;
	}

	@Override
	public Object getItem (int position)
	{
		return data[position];
	}

	@Override
	public long getItemId (int position)
	{
		return position;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		return data[position] instanceof String? ITEM_VIEW_TYPE_SEPARATOR : ITEM_VIEW_TYPE_VIDEO;
	}
	
	@Override
	public int getViewTypeCount()
	{
		return ITEM_VIEW_TYPE_COUNT;
	}
	
	// the first separator stays enabled since it holds the download / ok buttons
	@Override
	public boolean isEnabled(int position)
	{
		// Any later separator is disabled, so taps on plain headers do nothing.
		return position == 0 || getItemViewType(position) != ITEM_VIEW_TYPE_SEPARATOR;
	}
	/**
	 * Static so other adapters can reuse it; main, title, dl_Left and adapter may be null, while
	 * progressLayout, progressButton and progressBar must be present. The adapter is only used to
	 * refresh after a tap changes the download state.
	 */
	static public void updateDownloadViewState(final BaseAdapter adapter,final Context ctx,final boolean isedit,final View main , final Video p, final int habillagecolor, 
			final TextViewArial title,final View progressLayout, final ImageButton progressButton,final ProgressWheel progressBar ,
			final ImageButton dl_Left,final String programName)
	{
		View layout_progressRight = null;
		View layout_progressLeft = null;
		if( main != null){
			layout_progressRight = main.findViewById(R.id.layout_progressRight);
			layout_progressLeft = main.findViewById(R.id.layout_progressLeft);
		}
		if(title != null){
			// Non-playlist videos get a calendar icon before the title; playlist items show no
			// icon.
			if (!(ctx.getString(R.string.category_leanback)).equalsIgnoreCase(p.getProperties().getType()))
			{
				title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calendar, 0, 0, 0);
				title.setCompoundDrawablePadding(5);
			}else{
				title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				title.setCompoundDrawablePadding(0);
			}
		}
		
		// Downloading is offered when the video is 4G-available, not expired, VOD is active, and
		// either the campaign flag is off or the is4G flag is on. Otherwise the else branch hides
		// both progress areas.
		if(p.is4GAvailable() && p.getExpireDate() > new Date().getTime()&&
				((Configuration.isVODActive && !Configuration.isBouyguesCampagneActive)	|| 
					(Configuration.isVODActive
						&& Configuration.isBouyguesCampagneActive
						&& Configuration.is4G) ))
		{
		
			progressBar.setBarColor(habillagecolor);
			if( layout_progressRight != null)
				layout_progressRight.setVisibility(isedit?View.GONE:View.VISIBLE);
			if( layout_progressLeft != null)
				layout_progressLeft.setVisibility(isedit?View.VISIBLE:View.GONE);
			
			// With no reported total size, an estimate from the duration is used instead, so the
			// wheel can still show progress.
			int totalsize  = p.getDonwloadStatus().getTotalSize();
			if(totalsize == 0)
				totalsize = (int) (VideoUtils.getNbOctet(p.getDurationInSecond()) / 1000);
			// The wheel uses 360 as full, e.g. 50 downloaded out of 200 gives 90, a quarter turn.
			if(p.getDonwloadStatus() != null && totalsize > 0)
				progressBar.setProgress((p.getDonwloadStatus().getDownloadedSize() * 360) / totalsize);
			else
				progressBar.setProgress(0);
			progressBar.setText("");
			// A status other than null, NONE or DELETED means a download entry exists; the else
			// branch handles videos not yet requested.
			if( p.getDonwloadStatus() != null && p.getDonwloadStatus().getState()!= null && p.getDonwloadStatus().getState() != DownloadState.NONE && p.getDonwloadStatus().getState() != DownloadState.DELETED)
			{
				if(dl_Left != null)
					dl_Left.setVisibility(View.GONE);
				if(p.getDonwloadStatus().getState() == DownloadState.DOWNLOADED)
				{
					progressLayout.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.VISIBLE);
					progressButton.setVisibility(View.VISIBLE);

					// The play icon gets a 2 dp left padding, while the pause, resume and error
					// icons reset it to zero, since the same button is reused.
					progressButton.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2,  ctx.getResources().getDisplayMetrics()),0,0,0);
					progressButton.setImageResource(R.drawable.bt_play_dark);
					// A finished download always shows a full wheel, whatever the sizes computed
					// above.
					progressBar.setProgress(360);
					if( title != null){
						title.setText(Html.fromHtml(VideoUtils.getNbOctet(p.getDurationInSecond())/1000 + "Mo" + " | "+p.getDescription().getFormatedLeftTime().getValue()));
					}
					progressLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v)
						{
							Intent i = new Intent(ctx, VideoActivity.class);
							// Offline items are passed to the player as they are; other videos are
							// rebuilt from stored data through their wat id.
							if( p instanceof ItemOfflineVideo)
								i.putExtra("id", p);
							else
								i.putExtra("id", VideoSerializationUtils.deserialiser(p.getWatId()));
							ctx.startActivity(i);
						}
					});
				}
				else
				{
					progressBar.setVisibility(View.VISIBLE);
					progressButton.setVisibility(View.VISIBLE);
					progressLayout.setVisibility(View.VISIBLE);
					// Waiting, preparing and downloading share the pause icon, and tapping any of
					// them asks the download manager to cancel.
					if(p.getDonwloadStatus().getState() == DownloadState.DOWNLOADING 
							|| p.getDonwloadStatus().getState() == DownloadState.WAITING
							|| p.getDonwloadStatus().getState() == DownloadState.PREPARING )
					{
						progressButton.setPadding(0,0,0,0);
						progressButton.setImageResource(R.drawable.bt_pause_dark);
						if( title != null){
							if((p.getDonwloadStatus().getState() == DownloadState.PREPARING )){
								title.setText(ctx.getString(R.string.prepare_download));
							}else{
								title.setText(VideoUtils.formatDownloadedRatio(p.getDonwloadStatus().getDownloadedSize(), 
												p.getDonwloadStatus().getTotalSize(),
												VideoUtils.getNbOctet(p.getDurationInSecond())/1000));
							}
						}
						progressLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v)
							{
								VideoDownloadManager.getInstance().RequestCancelDownload(p.getWatId(),ctx);
								if(adapter != null)
									adapter.notifyDataSetChanged();
							}
						});
					}
					else if(p.getDonwloadStatus().getState() == DownloadState.PAUSE )
					{
						progressButton.setPadding(0,0,0,0);
						progressBar.setVisibility(View.VISIBLE);
						progressButton.setVisibility(View.VISIBLE);
						progressButton.setImageResource(R.drawable.bt_reprendre_dark);
						
						if( title != null){
							title.setText(VideoUtils.formatDownloadedRatio(p.getDonwloadStatus().getDownloadedSize(), 
									p.getDonwloadStatus().getTotalSize(),
									VideoUtils.getNbOctet(p.getDurationInSecond())/1000));
						}
						progressLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v)
							{
								// Tapping a paused download asks the manager to continue it.
								VideoDownloadManager.getInstance().setContinueState(ctx,p.getWatId());
								if(adapter != null)
									adapter.notifyDataSetChanged();
							}
						});
					}
					else if(p.getDonwloadStatus().getState() == DownloadState.ERROR )
					{	
						progressButton.setPadding(0,0,0,0);
						progressLayout.setVisibility(View.VISIBLE);
						progressButton.setVisibility(View.GONE);
						progressBar.setVisibility(View.GONE);
						if(dl_Left!= null)
						{
							dl_Left.setVisibility(View.VISIBLE);
							dl_Left.setImageResource(R.drawable.bt_infos2);
						}
						if( title != null){
							// The size estimate is followed by the status message in bold black.
							title.setText(Html.fromHtml(VideoUtils.getNbOctet(p.getDurationInSecond())/1000 + "Mo" + " <font color=\"#000000\"> <b>" + p.getDonwloadStatus().getStatus() + "</b></font>"));
						}
						// The listener is cleared because a recycled view may still carry one from
						// another state.
						progressLayout.setOnClickListener(null);
					}
					else if (p.getDonwloadStatus().getState() == DownloadState.MEMORY_ERROR )
					{
						progressButton.setPadding(0,0,0,0);
						progressLayout.setVisibility(View.VISIBLE);
						progressButton.setVisibility(View.GONE);
						progressBar.setVisibility(View.GONE);
						if(dl_Left!= null)
						{
							dl_Left.setVisibility(View.VISIBLE);
							dl_Left.setImageResource(R.drawable.bt_infos2);
						}
						if( title != null){
							title.setText(Html.fromHtml(VideoUtils.getNbOctet(p.getDurationInSecond())/1000 + "Mo" + " <font color=\"#000000\"> <b>" + ctx.getString(R.string.espace_insuffisant) + "</b></font>"));
						}
						// Tapping a storage error opens the translucent dialog in
						// NOT_ENOUGH_STORAGE mode.
						progressLayout.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v)
							{
								Intent i = new Intent(ctx,ETF1_CoreTransluscentDialogActivity.class);
								i.putExtra("mode", ETF1_CoreTransluscentDialogActivity.Mode.NOT_ENOUGH_STORAGE);
								ctx.startActivity(i);
							}
						});
					}
				}

			}
			else
			{
				// Without a download, only edit mode shows the download icon; tapping it starts
				// the download with the skin colour and program name, then refreshes the list.
				if(isedit){
					progressLayout.setVisibility(View.VISIBLE);
					progressButton.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					if(dl_Left != null)
					{
						dl_Left.setVisibility(View.VISIBLE);
						dl_Left.setImageResource(R.drawable.bt_dl);
					}
					progressLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v)
						{
							VideoUtils.processDownload(p, ctx, habillagecolor,programName);
							
							if(adapter != null)
								adapter.notifyDataSetChanged();
						
						}
					});
				}else
					progressLayout.setVisibility(View.GONE);
				
				if( title != null){
					title.setText(p.getDescription().getFormatedLeftTime().getValue());
				}
			}
		}else{
			
			if( layout_progressRight != null)
				layout_progressRight.setVisibility(View.GONE);
			if( layout_progressLeft != null)
				layout_progressLeft.setVisibility(View.GONE);
			// The left area may still show in edit mode when VOD settings allow downloads but this
			// video is not eligible.
			if(layout_progressLeft != null && (Configuration.isVODActive && !Configuration.isBouyguesCampagneActive
					|| Configuration.isVODActive && Configuration.isBouyguesCampagneActive && Configuration.is4G) )
				layout_progressLeft.setVisibility(isedit? View.VISIBLE:View.GONE);
			title.setText(p.getDescription().getFormatedLeftTime().getValue());
		}
	}
	/**
	 * Recycling is safe because getViewTypeCount tells the list to reuse only views of the same
	 * type, so cv already has the matching layout.
	 */
	@Override
	public View getView (int position, View cv, ViewGroup v)
	{
		int type = getItemViewType(position);
		
		RelativeLayout itemForView = (RelativeLayout) cv;
		
		if(itemForView == null){
			LayoutInflater inflater = LayoutInflater.from(ctx);
			// attachToRoot is false because the list adds the returned view itself.
			itemForView = (RelativeLayout) inflater.inflate(
					type == ITEM_VIEW_TYPE_SEPARATOR ? 
							R.layout.separator_video_list_item:
								R.layout.minisitevideolistepageitem, v, false);
		}
		
		
        View mainView = itemForView;
        
        if(type == ITEM_VIEW_TYPE_SEPARATOR){
        	TextView separator = (TextView) mainView.findViewById(R.id.separator);
        	String label = (String) getItem(position);
        	
			// Capitalises only the first character, e.g. "abc" becomes "Abc"; labels must be
			// non-empty, or substring throws.
			separator.setText(label.substring(0, 1).toUpperCase() + label.substring(1));

			ButtonShapeColor btdonwload = (ButtonShapeColor) mainView.findViewById(R.id.btn_download);
			ButtonShapeColor btOk = (ButtonShapeColor) mainView.findViewById(R.id.btn_ok);
        	// Same VOD condition as in updateDownloadViewState; the buttons appear only on the
        	// separator at position 0 and are hidden on every other separator.
        	if(isAllowToDownload &&
    				(Configuration.isVODActive && !Configuration.isBouyguesCampagneActive
    		||  Configuration.isVODActive
    			&& Configuration.isBouyguesCampagneActive
    			&& Configuration.is4G)){
        		
        		if(position == 0){
        			btdonwload.setVisibility(isEditMode.get()?View.GONE :View.VISIBLE);
        			btOk.setVisibility( isEditMode.get()?View.VISIBLE :View.GONE);
	        		btdonwload.setOnClickListener(new View.OnClickListener()
	        		{
	        			@Override
	        			public void onClick (final View v)
	        			{
	        				// Entering edit mode redraws all rows with the left download controls
	        				// and swaps this button for OK.
	        				isEditMode.set(true);
	        				notifyDataSetChanged();
	        			}
	        		});  
	        		
	        		btOk.setOnClickListener(new View.OnClickListener()
	        		{
	        			@Override
	        			public void onClick (final View v)
	        			{
	        				// Leaving edit mode restores the right-hand progress widgets on every
	        				// row.
	        				isEditMode.set(false);
	        				notifyDataSetChanged();
	        			}
	        		});  
        		}else{
        			btdonwload.setVisibility(View.GONE);
        			btOk.setVisibility( View.GONE);
        		}
        	}else{
        		btdonwload.setVisibility(View.GONE);
    			btOk.setVisibility( View.GONE);
        	}
        }else{
		
			final Video video =(Video)data[position];
			// A new image and duration view are built on every call and passed to
			// ImageViewWithBar.buildView.
			ImageViewSync image = new ImageViewSync(ctx);
			TextViewReader duree = new TextViewReader(ctx);
			
			final View layout_progressRight = mainView.findViewById(R.id.layout_progressRight);
			final View layout_progressLeft = mainView.findViewById(R.id.layout_progressLeft);
			
			layout_progressRight.setVisibility(isEditMode.get()?View.GONE:View.VISIBLE);
			layout_progressLeft.setVisibility(isEditMode.get()?View.VISIBLE :View.GONE);
			// Edit mode removes the 10 dp left padding of the core layout to make room for the
			// left controls.
			mainView.findViewById(R.id.core_layout).setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					isEditMode.get()?0:10, 
					ctx.getResources().getDisplayMetrics()),0,0,0);
			
			// Edit mode selects the left set of button, wheel and layout; normal mode the right
			// set. Both wheels still get the colour.
			final ImageButton progressButton = (ImageButton) mainView.findViewById(isEditMode.get() ? R.id.img_progressLeft : R.id.img_progressRight);
			
			final ImageButton dl_Left = (ImageButton) mainView.findViewById(R.id.dl_Left);
			final ProgressWheel progressBarLeft = (ProgressWheel)mainView.findViewById(R.id.progressLeft);
			final ProgressWheel progressBarRight = (ProgressWheel)mainView.findViewById(R.id.progressRight);
			final View	progressLayout = isEditMode.get() ? layout_progressLeft : layout_progressRight;
			
			
			
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The skin colour, when present, replaces the application colour for the bars, wheels
			// and subtitle.
			int color1 = ctx.getResources().getColor ( R.color.color_application );
			if (skin != null)
				color1 = skin.getColor().getIntColor ();
			
			
			progressBarLeft.setBarColor(color1);
			progressBarRight.setBarColor(color1);
			ProgressWheel progressBar = isEditMode.get() ? progressBarLeft : progressBarRight ;
				
			TextViewArial secondtitle = (TextViewArial) mainView.findViewById(R.id.secondtitle);
			// Playlist items show their video count and real title; other videos show stamp plus
			// formatted duration and teaser.
			if (ctx.getString(R.string.category_leanback).equalsIgnoreCase(video.getProperties().getType()))
			{
				duree.buildView(video.getProperties().getNumberOfVideos() + " " + ctx.getString(R.string.videos).toLowerCase(), 12, mBarHeight,
						Color.WHITE, color1, false);
				secondtitle.setText(Html.fromHtml(video.getDescription().getRealTitle()));
			}
			else
			{
				duree.buildView(
						video.getDescription().getStamp() + " " + TextViewReader.getFormatedDuration(video.getProperties().getDuration().getValue()), 12,
						mBarHeight, Color.WHITE, color1, false);
				secondtitle.setText(Html.fromHtml(video.getDescription().getTeaser()));
			}
			
			ImageViewWithBar to_show = (ImageViewWithBar) mainView.findViewById(R.id.image);
			to_show.buildView(image, duree, null, mBarHeight, 5);
	
			// The thumbnail loads asynchronously, with the default drawable shown until it
			// arrives.
			image.setImageId(new ImageId(video.getDescription().getThumbnail(), 1024, true, new Handler(), .7, .7),
					true, R.drawable.tf1default);
	
			final TextViewArial title = (TextViewArial) mainView.findViewById(R.id.title);
			title.setText(video.getDescription().getFormatedLeftTime().getValue());
	
			secondtitle.setTextColor(color1);

			// The text area and the thumbnail each get their own listener and Intent, with the
			// same effect.
			mainView.findViewById(R.id.core_layout).setOnClickListener(
					new ClickVideoTitleListener(new Intent (ctx, SmartPhoneMiniSiteDetailVideoPageActivity.class), video)
					);
			
			to_show.setOnClickListener(
					new ClickVideoTitleListener(new Intent (ctx, SmartPhoneMiniSiteDetailVideoPageActivity.class), video)
					);
			
			final int habillagecolor = color1;
	
			
			// a recycled view may still be observed for the video it showed before
			Video oldVideo = (Video)mainView.getTag();
			if(oldVideo != null && oldVideo.getDonwloadStatus() != null){
				
				oldVideo.getDonwloadStatus().deleteObservers();
			}
			// Removing all observers before adding one keeps repeated getView calls for the same
			// video from stacking callbacks.
			video.getDonwloadStatus().deleteObservers();
			updateDownloadViewState(this, ctx, isEditMode.get(), mainView, 
							video, habillagecolor, title, progressLayout, progressButton,progressBar, dl_Left, prgName);

			// Only videos with an active download entry are observed; the others need no live
			// updates.
			if(video.getDonwloadStatus() != null && video.getDonwloadStatus().getState()!= null && 
					video.getDonwloadStatus().getState() != DownloadState.NONE &&
					video.getDonwloadStatus().getState() != DownloadState.DELETED)
			{
				final View progressLayoutCopy = progressLayout;
				final ProgressWheel wheel =progressBar;
				video.getDonwloadStatus().addObserver(new Observer(){
					
					@Override
					public void update(Observable observable, Object data)
					{
						if(ctx != null) {
							// Status notifications may arrive off the UI thread, so the redraw is
							// posted to the activity's UI thread.
							ctx.runOnUiThread(new Runnable()
							{
								
								@Override
								public void run()
								{
									layout_progressRight.setVisibility(isEditMode.get()?View.GONE:View.VISIBLE);
									layout_progressLeft.setVisibility(isEditMode.get()?View.VISIBLE : View.GONE);
									
									if(video.getDonwloadStatus() != null && video.getDonwloadStatus().getTotalSize() > 0)
							        {
										// Once downloaded size reaches total, the whole list is
										// refreshed so the row rebuilds into its downloaded state.
										if(video.getDonwloadStatus().getDownloadedSize() >= video.getDonwloadStatus().getTotalSize())
							        		notifyDataSetChanged();
							        	title.setText(VideoUtils.formatDownloadedRatio(video.getDonwloadStatus().getDownloadedSize(), 
							        					video.getDonwloadStatus().getTotalSize(),
							        					VideoUtils.getNbOctet(video.getDurationInSecond())/1000));
							        }
									// The views captured at getView time are reused, while edit
									// mode is read again at update time.
									updateDownloadViewState(MiniSiteCategoryVideoAdapter.this, ctx, isEditMode.get(),mainView, 
											video, habillagecolor, title, progressLayoutCopy, progressButton,wheel, dl_Left, prgName);
									
									wheel.setText("");
								}
							});
						}
					}

				});
				

			}
			// The tag lets the next reuse of this view find and detach the observer of the video
			// it shows now.
			mainView.setTag(video);
			
        }
		return mainView;
	}


	/**
	 * Groups videos into replay, playlist and remaining items, each preceded by its header only if
	 * non-empty. E.g. [extra A, replay B, playlist C, replay D] gives [replay header, B, D,
	 * playlists header, C, extracts header, A]; an empty list gives an empty array.
	 */
	public static Object [] prepareObjects(Context ctx, List<Video> videos)
	{
		List<Video> dataVideosReplay = new ArrayList<Video>();
		List<Video> dataVideosExtraitsAndBonus = new ArrayList<Video>();
		List<Video> dataVideosLeanbacks = new ArrayList<Video>();

		for (Video myItem : videos)
		{
			// Type matching ignores case; any type other than replay or playlist falls into the
			// extracts and bonus group.
			if (myItem.getProperties().getType().equalsIgnoreCase(ctx.getString(R.string.category_replay)))
				dataVideosReplay.add(myItem);
			else if(myItem.getProperties().getType().equalsIgnoreCase(ctx.getString(R.string.category_leanback)))
				dataVideosLeanbacks.add(myItem);
			else
				dataVideosExtraitsAndBonus.add(myItem);
		}
		
		List <Object> objects = new ArrayList<Object>();
		if (dataVideosReplay.size() > 0)
		{
			objects.add(ctx.getString(R.string.category_replay));
		}
		objects.addAll(dataVideosReplay);
		
		if (dataVideosLeanbacks.size() > 0)
		{
			objects.add(ctx.getString(R.string.category_playlists));
		}
		objects.addAll(dataVideosLeanbacks);
		
		if (dataVideosExtraitsAndBonus.size() > 0)
		{
			objects.add(ctx.getString(R.string.category_extractbonus));
		}
		objects.addAll(dataVideosExtraitsAndBonus);
		return objects.toArray();
	}
	
	/**
	 * Opens a tapped video: playlist items start the playlist player, others open the detail page
	 * with the program context.
	 */
	private class ClickVideoTitleListener implements View.OnClickListener {
		private Intent		mIntent;
		private Video		item;
		
		public ClickVideoTitleListener(Intent intent, Video item) {
			mIntent = intent;
			this.item = item;
		}
		
		/**
		 * Returns the href of the first link whose rel is "self", or null if none exists.
		 */
		private String getLeanbackLink(Video video) {
			for (int i = 0; i < video.getLinks().size(); i++) {
				Link link = video.getLinks().get(i);
				if (link.getRel().equals("self")) {
					return link.getHref();
				}
			}
			return null;
		}


		@Override
		public void onClick(View v) {
			if ((ctx.getString(R.string.category_leanback)).equalsIgnoreCase(item.getProperties().getType())) {
				String leanbackId = getLeanbackLink(this.item);
				// Without a self link, the tap does nothing.
				if (leanbackId != null) {
					String finalId = "playlist:" + leanbackId;
					PlayerWatFragment.createPlayerFragmentForPlaylist(finalId, ctx);
				}
			} else {
				mIntent.putExtra("PROGID", prgId);
				// Falls back to the video's own program name when the adapter has none.
				mIntent.putExtra("TheProgramName", prgName != null ? prgName : item.getProgramName());
				// True only for the two-argument constructor, where prgId is -1 and prgName is
				// null.
				mIntent.putExtra("noTetiere", prgId == -1 && prgName == null);
				mIntent.putExtra("videoToDescribe", this.item);
				mIntent.putExtra("EXTRA_SKIN", skin);
				// The activity is registered with the navigation manager before the detail screen
				// is started.
				NavigationMiniSiteManager.setActivity(ctx);
				ctx.startActivity(mIntent);
			}
		}
	}

}
