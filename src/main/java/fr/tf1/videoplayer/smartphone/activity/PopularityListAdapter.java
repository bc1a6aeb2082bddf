/*
 * Binds a Videos collection to ranked list rows, each showing the rank number, a thumbnail, the
 * program name and the episode title. The constructor computes one bar height in pixels from the
 * screen density, and getView reuses it for the rank label and the image bar of every row. A tap
 * on either the image or the row body runs the same mini-site launch for that row's video, which
 * requires the hosting activity to be a NavigationActivity.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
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

public class PopularityListAdapter extends BaseAdapter {
	/** typed data */
	private Videos data;

	/** activity context */
	private Activity mActivity;
	
	/** Height for all imageView */
	private int mBarHeight;

	/**
	 * Constructor
	 * 
	 * @param ctx
	 *            activity context
	 * @param data
	 *            videos to display
	 */
	public PopularityListAdapter(Activity ctx, Videos data) {
		this.mActivity = ctx;
		this.data = data;
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		// 20 density-independent units converted to pixels and truncated, e.g. density 1.5 gives
		// 30 and density 0.75 gives 15.
		mBarHeight = (int) (20 * metrics.density);
	}

	@Override
	public int getCount() {
		return data.getVideos().size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end yield null, which getView treats as nothing to bind.
		return position < data.getVideos().size() ? data.getVideos().get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RelativeLayout view = (RelativeLayout) convertView;

		if (view == null) {
			// recreate list item
			LayoutInflater inflater = LayoutInflater.from(mActivity);
			// Inflated with the parent for layout params but not attached, since the ListView
			// attaches the returned row itself.
			view = (RelativeLayout) inflater.inflate(R.layout.lastchancelistitem, parent, false);
		}
	
		// build list views
		final Video item = (Video) getItem(position);

			// When the item is null, the row is returned as inflated or recycled, with no new
			// content bound.
			if (item != null) {
				// position
				
				final TextViewReader tr = new TextViewReader(mActivity);
				// The rank is one-based, so position 0 shows "1"; the label uses the shared bar
				// height, with white text on the application colour.
				tr.buildView(position + 1 + "", 12, mBarHeight, Color.WHITE, mActivity.getResources().getColor(R.color.color_application), false);
				
				// A fresh image view and rank label are built on every call, recycled rows
				// included, and handed to the row's ImageViewWithBar.
				ImageViewSync i = new ImageViewSync(mActivity);
				i.setScaleType(ImageView.ScaleType.FIT_XY);
				
				ImageViewWithBar imageViewWithBar = (ImageViewWithBar) view.findViewById(R.id.image);
					
				imageViewWithBar.buildView(i, tr, null, mBarHeight);

				// The Handler is created on the thread calling getView, normally the UI thread,
				// and the default drawable is passed along with the thumbnail URL.
				i.setImageId(new ImageId(item.getDescription().getThumbnail(), 1024, true, new Handler(), 0.7, 0.7), true, R.drawable.tf1default);

				// label
				TextViewArial t = (TextViewArial) view.findViewById(R.id.title);
				t.setText(item.getProgramName().toUpperCase());

				TextViewArial st = (TextViewArial) view.findViewById(R.id.secondtitle);
				st.setText(item.getDescription().getEpisodeTitle());

				// This listener and the one on the core layout build the same intent, so a change
				// to the launch must be made in both.
				imageViewWithBar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity, SmartPhoneMiniSiteDetailVideoPageActivity.class);

						// Pass the video to describe
						intent.putExtra("videoToDescribe", item);

						// The manager is given the activity first; the launch is skipped when the
						// video has no program link, so a tap on such a row does nothing.
						NavigationMiniSiteManager.setActivity(mActivity);
						if (item.getProgramLink() != null)
							((NavigationActivity) mActivity).launchMiniSiteWithUrl(intent, item.getProgramLink().getHref());
					}
				});
				
				view.findViewById(R.id.core_layout).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity, SmartPhoneMiniSiteDetailVideoPageActivity.class);
						// Pass the video to describe
						intent.putExtra("videoToDescribe", item);
						NavigationMiniSiteManager.setActivity(mActivity);
						if (item.getProgramLink() != null)
							((NavigationActivity) mActivity).launchMiniSiteWithUrl(intent, item.getProgramLink().getHref());
					}
				});
			}

		return view;
	}
}
