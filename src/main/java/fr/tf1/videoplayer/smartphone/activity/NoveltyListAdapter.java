/*
 * Shows the videos of a Videos container as rows, reusing the lastchancelistitem layout. Each bind
 * builds a new image view with a duration label on its bar, then sets the thumbnail, the program
 * name in upper case and the episode title. The picture and the core layout get listeners that act
 * the same way: both register the activity and open the video's detail page through the
 * NavigationActivity host when the video has a program link.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.NavigationActivity;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.widget.ImageViewWithBar;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.core.lib.widget.NavigationMiniSiteManager;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteDetailVideoPageActivity;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

import java.io.Serializable;

public class NoveltyListAdapter extends BaseAdapter {
	
	/**
	 * Host activity; clicks cast it to NavigationActivity, so it must be one for the launch to
	 * work.
	 */
	private Activity mActivity;
	private Videos data;
	private int mBarHeight;
	
	public NoveltyListAdapter(Activity ctx, Videos data) {
		super();
		this.mActivity = ctx;
		this.data = data;
		
		// Conversion dp to pixels
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		// Converts 20 dp to pixels, e.g. density 3 gives 60 px.
		mBarHeight = (int)(20 * metrics.density);
	}
	
	@Override
	public int getCount() {
		return data.getVideos().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RelativeLayout view = (RelativeLayout)convertView;
		if(view==null){
			LayoutInflater inflater = LayoutInflater.from(mActivity);
			view = (RelativeLayout)inflater.inflate(R.layout.lastchancelistitem, parent, false);
		}
		
		final Video item = (Video) data.getVideos().get(position);
		
		// Picture
		TextViewArial duree = new TextViewArial(mActivity);
		duree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		duree.setTextColor(Color.BLACK);
		duree.setText(item.getProperties().getFormatedDuration().getValue());
		
		TextViewReader textReader = new TextViewReader(mActivity);
		// The formatted duration is drawn by a TextViewReader at size 12 and bar height, and this
		// reader goes on the picture bar.
		textReader.buildView(item.getProperties().getFormatedDuration().getValue(), 12, mBarHeight, -1, mActivity.getResources().getColor(R.color.color_application), false);
		
		ImageViewSync imageView = new ImageViewSync(mActivity);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		final ImageViewWithBar imageViewWithBar = (ImageViewWithBar) view
				.findViewById(R.id.image);
		// A new image view is placed in the bar container on every bind, including for recycled
		// rows.
		imageViewWithBar.buildView(imageView, textReader, null, mBarHeight);
		
		imageView.setImageId(new ImageId(item.getDescription().getThumbnail(),1024, true, new Handler(), 0.7, 0.7), true,R.drawable.tf1default);
		
		((TextViewArial)view.findViewById(R.id.title)).setText(item.getProgramName().toUpperCase());
		((TextViewArial)view.findViewById(R.id.secondtitle)).setText(item.getDescription().getEpisodeTitle());
		
		// The picture and the text area get the same launch action, so a tap on either opens the
		// same page.
		imageViewWithBar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(mActivity, SmartPhoneMiniSiteDetailVideoPageActivity.class);
				i.putExtra("videoToDescribe", (Serializable) item);

				// Registers the activity with NavigationMiniSiteManager before the mini-site
				// is launched.
				NavigationMiniSiteManager.setActivity(mActivity);
				// With no program link the click does nothing after registering the activity.
				if (item.getProgramLink() != null)
					((NavigationActivity)mActivity).launchMiniSiteWithUrl(i,(item).getProgramLink().getHref());
			}
		});
		// Same action as the picture's listener, bound to the row's core layout.
		view.findViewById(R.id.core_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mActivity, SmartPhoneMiniSiteDetailVideoPageActivity.class);
				i.putExtra("videoToDescribe", (Serializable) item);

				NavigationMiniSiteManager.setActivity(mActivity);
				if (item.getProgramLink() != null)
					((NavigationActivity)mActivity).launchMiniSiteWithUrl(i,(item).getProgramLink().getHref());
			}
		});
		return view;
	}
}
