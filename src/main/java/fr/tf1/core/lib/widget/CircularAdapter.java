/*
 * Adapter that makes a Gallery scroll without end over the home page carousel: it reports an
 * almost infinite count and folds each position back into the list with a modulo. Images are
 * decoded through the app's cache service and kept in a bitmap array with one slot per item. The
 * adapter's handler is passed along with each decode request, and any message it receives
 * schedules a delayed refresh. The static flags wanttodecode and positionselected decide when
 * refreshes run and which cell shows its button and title overlay.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.data.DataHomePage;
import fr.tf1.core.lib.data.basetype.PictureCarroussel;

import obrerex.lib.activity.ObrerexApplication;
import obrerex.lib.cache.ImageId;

public class CircularAdapter extends BaseAdapter {
    private Context mContext;
    private DataHomePage data;
   	private static final int DELAY_TO_REFRESH = 500;
    /**
     * While false, each refresh is put off by another 500 ms instead of redrawing.
     */
    protected static boolean wanttodecode = true;
    /**
     * Raw gallery position, not the folded list index, of the cell that shows the overlay; -1
     * matches no cell.
     */
    protected static int positionselected = -1;
    private Bitmap[] btmarray,btmlogo; 
    /**
     * Every message, whatever its content, moves a single pending refresh to 500 ms ahead;
     * removing callbacks first keeps repeated messages from queuing several refreshes. The handler
     * is bound to the looper of the thread that creates the adapter.
     */
    private Handler h = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			h.removeCallbacks(mRunnable);
			h.postDelayed(mRunnable, DELAY_TO_REFRESH);
		}
    };
	
    private Runnable mRunnable = new Runnable() {
		
		@Override
		public void run() {
			if (wanttodecode){
				notifyDataSetChanged();	
			}
			else{
				h.removeCallbacks(mRunnable);
				h.postDelayed(mRunnable, DELAY_TO_REFRESH);
			}
		}
	};
    
    public CircularAdapter(Context c,DataHomePage data) {
        mContext = c;
        this.data = data;
        // Both arrays are sized once from the list, so the carousel list must keep this size for
        // the adapter's lifetime.
        btmarray = new Bitmap[data.getListCaroussel().size()];
        btmlogo = new Bitmap[data.getListCaroussel().size()];
    }

    @Override
	public int getCount() {
        // Integer.MAX_VALUE lets the gallery scroll as if the list had no end, and getPosition
        // maps any index back into the list.
        return Integer.MAX_VALUE;
    }

    @Override
	public Object getItem(int position) {
        return getPosition(position);
    }

    @Override
	public long getItemId(int position) {
        return getPosition(position);
    }

	@Override
	public View getView(int viewPosition, View convertView, ViewGroup parent) {
		RelativeLayout layout;
		if (convertView == null) {
			layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_slideshow, null);
			// Item width is MyGallery.widthofview divided by MyGallery.coefaffichage, e.g. 900 / 3
			// = 300 px; only new cells get it, and recycled cells keep theirs.
			Gallery.LayoutParams lp = new Gallery.LayoutParams((int)(MyGallery.widthofview/MyGallery.coefaffichage), Gallery.LayoutParams.MATCH_PARENT);
			layout.setLayoutParams(lp);
		} else {
			layout = (RelativeLayout) convertView;
		}
		
		int position = getPosition(viewPosition);
		
		ImageView image = (ImageView) layout.findViewById(R.id.imageViewSync);
		PictureCarroussel pic = (PictureCarroussel) data.getListCaroussel().get(position);
		// A cached bitmap is reused; otherwise a decode is requested at the item width, and a null
		// result leaves the image unchanged until a later refresh.
		if (btmarray[position] != null)image.setImageBitmap(btmarray[position]);
		else{
			Bitmap btm = ObrerexApplication.cacheservice.decodePicture(
					new ImageId(pic.getURL(),
							(int)(MyGallery.widthofview/MyGallery.coefaffichage),true,h,0.9d,0.9d));
			if (btm != null){
				btmarray[position] = btm;
				image.setImageBitmap(btmarray[position]);
			}
		}
		TextViewArial buttonText = (TextViewArial) layout.findViewById(R.id.textbutton);
		buttonText.setText(pic.getButtonText());
		
		
		TextViewArial secondTitle = (TextViewArial) layout.findViewById(R.id.textstitle);
		secondTitle.setText(pic.getSecondTitle());
		
		
		// Matched on the raw gallery position; this cell's overlay is made visible and the layout
		// is stored in SlideShow.old.
		if (viewPosition == positionselected){
			layout.findViewById(R.id.relativeLayout1).setVisibility(View.VISIBLE);
			layout.findViewById(R.id.textbutton).setVisibility(View.VISIBLE);
			SlideShow.old = layout;
		}
		return layout;
	}
	
	public int checkPosition(int position) {
		return getPosition(position);
	}
	
	int getPosition(int position) {
		// Folds a position into the list, e.g. with 5 items 12 maps to 2 and 3 stays 3; the list
		// must not be empty, since a size of zero reaches % 0 and throws.
		return position >= data.getListCaroussel().size() ? position % data.getListCaroussel().size() : position;
	}
	
	
}
