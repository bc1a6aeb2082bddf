/*
 * Builds the rows of a mini-site home page from the news list in DataAcceuilAndNewsPage, reading
 * each ActuDetailled by position. Each row shows a date and a picture title tinted with the skin
 * colour. It also shows a thumbnail whose bar carries the category for video items. For video
 * items whose duration is not the literal "XXmin", the duration is shown too. The row's tag is set
 * to the item's link parsed as a Uri for whoever handles the click.
 */
package fr.tf1.videoplayer.smartphone.activity.minisite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import fr.tf1.core.lib.data.DataAcceuilAndNewsPage;
import fr.tf1.core.lib.data.basetype.ActuDetailled;
import fr.tf1.core.lib.data.basetype.PictureDetailled;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.utils.ETF1_VideoCategoryUtils;
import fr.tf1.core.lib.widget.ImageViewWithBar;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.marqueblanche.smartphone.R;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

public class MiniSiteAcceuilAdapter extends BaseAdapter {

	private Activity ctx;
	private  DataAcceuilAndNewsPage data ;
	private  Skin skin ;
	private int mBarHeight;
	

	public MiniSiteAcceuilAdapter (Activity ctx, DataAcceuilAndNewsPage data,Skin skin) {
		this.ctx=ctx;
		this.data=data;
		this.skin=skin ;
		DisplayMetrics metrics = new DisplayMetrics(); 
		WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE); 
		wm.getDefaultDisplay().getMetrics(metrics);
		// This is a 20 dp bar height in pixels, for example 60 px at density 3.0.
		mBarHeight = (int)(20*metrics.density); 

	}

	@Override
	public int getCount() {

		return data.getListActu().size() ;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RelativeLayout view = (RelativeLayout)convertView ;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(ctx);
			view = (RelativeLayout) inflater.inflate(R.layout.item_acceuil_mini_site, null);
		}
		TextViewArial time = (TextViewArial)view.findViewById(R.id.duree);
		
		TextViewArial date = (TextViewArial)view.findViewById(R.id.date) ;
		date.setText(((ActuDetailled) data.getListActu().get(position)).getDate()) ;
		PictureDetailled pict = ((ActuDetailled) data.getListActu().get(position)).getPict() ;
		ImageViewWithBar image = (ImageViewWithBar)view.findViewById(R.id.image) ;
		ImageViewSync img = new ImageViewSync(ctx) ;
		ImageId imgid = new ImageId(pict.getURL(), 1024, true, new Handler(),0.5,0.5) ;
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		TextViewReader catTemp=null;
		// Only items typed "video" get a category bar and a duration. Other types pass a null bar
		// reader. getType() must not be null here.
		if(((ActuDetailled) data.getListActu().get(position)).getType().equals("video")){
			String category=((ActuDetailled) data.getListActu().get(position)).getCategory();
			catTemp = ETF1_VideoCategoryUtils.getVideoTextViewReader(ctx, 12, category, mBarHeight,Color.WHITE,skin.getColor().getIntColor());
			// Visibility is set in every branch because a recycled row may still show the previous
			// item's duration.
			if(((ActuDetailled) data.getListActu().get(position)).getDuree().equals("XXmin"))
				time.setVisibility(View.GONE);
			else{
				time.setText(((ActuDetailled) data.getListActu().get(position)).getDuree());
				time.setVisibility(View.VISIBLE);
			}
		}
		else{
			time.setVisibility(View.GONE);
		}
		// The bar widget is built around the new image view before the image load is started on
		// it.
		image.buildView(img,catTemp, null, mBarHeight,5);

		img.setImageId(imgid,true,R.drawable.tf1default);
		TextViewArial title = (TextViewArial)view.findViewById(R.id.secondtitle);
		title.setText(pict.getTitle()) ;
		title.setTextColor(skin.getColor().getIntColor()) ;
		// The link is parsed again on every bind, so the tag always matches the row's current
		// item.
		view.setTag(Uri.parse(((ActuDetailled) data.getListActu().get(position)).getRenvoi())) ;
		return view ; }

}
