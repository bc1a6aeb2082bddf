/*
 * Feeds the home page list with an optional promotion row at position 0 followed by one row per
 * news video. When a promotion is given, the count grows by one, two view types are declared, and
 * video rows read index position minus one; otherwise positions map straight onto the list. A
 * click on the promotion opens a link chosen by its rel value through an ACTION_VIEW intent. A
 * click on a video row passes the video to the detail page through the host NavigationActivity.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import fr.tf1.core.lib.datamodel.Link;
import fr.tf1.core.lib.datamodel.Promotion;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.utils.ETF1_VideoCategoryUtils;
import fr.tf1.core.lib.widget.ImageViewWithBar;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteDetailVideoPageActivity;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends BaseAdapter {
	
	/**
	 * Position of the promotion row whenever a promotion is present.
	 */
	public static final int CORNER_OPESPE_POSITION = 0;
	private static final int TYPE_OPESPE = 0;
	private static final int TYPE_NORMAL = 1;

	private List<Video> actu;
	private Context ctx;
	private Promotion op;
	private Skin datah = null;
	private int mBarHeight;
	
	public HomePageAdapter(List<Video> actu, Promotion op, Context ctx) {
		super();
		// A null video list becomes an empty one, so getCount and getView can call size and get
		// without null checks.
		this.actu = actu == null ? new ArrayList<Video>() : actu;
		this.ctx = ctx;
		this.op = op;
		
		// Conversion dp to pixels
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		// Same 20 dp conversion as the other adapters, e.g. density 2 gives a 40 px bar.
		mBarHeight = (int)(20 * metrics.density);
	}
	
	@Override
	public int getCount() {
		int op = 0;
		if(this.op!=null) {
			op = 1;
		}
		// With a promotion and 5 videos the list has 6 rows; without a promotion it has 5.
		return actu.size()+op;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setHabillage(Skin habillage) {
		this.datah = habillage;
	}
	
	/**
	 * This method has been overriden cause there are two types of
	 * item of the list with a specific convertView
	 */
	@Override
	public int getItemViewType(int position) {
		// The promotion row has its own view type, so the list view keeps recycled promotion and
		// video rows apart.
		return op != null && position == CORNER_OPESPE_POSITION ? TYPE_OPESPE : TYPE_NORMAL;
	}
	
	/**
	 * This method has been overriden cause there are two types of
	 * item of the list with a specific convertView
	 */
	@Override
	public int getViewTypeCount() {
		return op != null ? 2 : 1;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		RelativeLayout view = (RelativeLayout)convertView;
		if(view==null){
			view = (RelativeLayout)LayoutInflater.from(ctx).inflate(R.layout.item_actu_homepage, null);
		}
		
		if(op != null && position == CORNER_OPESPE_POSITION) {
			
			final ImageViewWithBar image = (ImageViewWithBar) view.findViewById(R.id.image);
			final ImageViewSync img = new ImageViewSync(ctx);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			final ImageId imgid = new ImageId(op.getThumbnail(), 1024, true, new Handler(), 0.5, 0.5);
			
			image.buildView(img, null, null, mBarHeight);
			
			img.setImageId(imgid, true,R.drawable.tf1default);
			
			((TextViewArial)view.findViewById(R.id.title)).setText(op.getTitle());
			((TextViewArial)view.findViewById(R.id.secondtitle)).setText(op.getTeaser());
			
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						
						List<Link> links = op.getLinks();
						
						String renvoi ="";
						for(Link link : links)
							if(link.getRel().equalsIgnoreCase("video"))
								renvoi = link.getHref().replace("http://",HomePageAdapter.this.ctx.getString(R.string.tag_scheme_application)+"://");
						
						if (renvoi.equals("")) {
							for(Link link : links) {
								if(link.getRel().equalsIgnoreCase("webpage"))
									renvoi = link.getHref();
							}
						}
						
						if (renvoi.equals("")) {
							for(Link link : links) {
								if(link.getRel().equalsIgnoreCase("program"))
									renvoi = link.getHref().replace("http://",HomePageAdapter.this.ctx.getString(R.string.tag_scheme_application)+"://");
							}
						}
						
						// An ActivityNotFoundException, raised when nothing handles the URI, is
						// caught and ignored.
						HomePageAdapter.this.ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(renvoi)));
					} catch(ActivityNotFoundException ex) { 
					}
				}
			});
		}
		else {
			// corner opespe -> remove 1
			final int positionfinal = (op != null && position > 0) ? position -1 : position; 
			
			// positionfinal skips the promotion row, e.g. with a promotion position 3 reads actu
			// index 2, and without one it reads index 3.
			ImageViewWithBar image = (ImageViewWithBar) view.findViewById(R.id.image);
			ImageViewSync img = new ImageViewSync(ctx);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageId imgid = new ImageId(actu.get(positionfinal).getDescription().getThumbnail(), 1024, true, new Handler(), 0.5, 0.5);
			
			// Stamp
			String category = actu.get(positionfinal).getDescription().getStamp();
			// The video's stamp becomes a labelled reader in the application colour, placed on the
			// picture bar.
			TextViewReader catTemp = ETF1_VideoCategoryUtils.getVideoTextViewReader(ctx, 12, category, mBarHeight, -1, ctx.getResources().getColor(R.color.color_application));
			image.buildView(img, catTemp, null, mBarHeight, 5);
			
			img.setImageId(imgid, true,R.drawable.tf1default);
			
			((TextViewArial)view.findViewById(R.id.title)).setText(actu.get(positionfinal).getProgramLink()!=null?actu.get(positionfinal).getProgramLink().getTitle():"");
			((TextViewArial)view.findViewById(R.id.secondtitle)).setText(actu.get(positionfinal).getDescription().getTeaser());
			
			view.setTag("");
			
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(ctx, SmartPhoneMiniSiteDetailVideoPageActivity.class);
					i.putExtra("videoToDescribe", (Serializable) actu.get(positionfinal));
					// Only videos with a program link open anything; for the rest the click does
					// nothing.
					if (actu.get(positionfinal).getProgramLink() != null)
						((NavigationActivity)ctx).launchMiniSiteWithUrl(i, (actu.get(positionfinal)).getProgramLink().getHref());
				}
			});
		}
		return view;
	}

}
