/*
 * Shows the entries of a DataLastChancePage as list rows, one per entry. Each row gets an image
 * and two titles from the entry's detailed picture. getCount and getView both read the page's list
 * directly, so the page and its list must be set before the list view asks for rows.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.data.DataLastChancePage;
import fr.tf1.core.lib.data.basetype.ItemLastChance;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.marqueblanche.smartphone.R;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

public class LastChanceListAdapter extends BaseAdapter {
	
	private Context ctx;
	private DataLastChancePage data;
	
	public LastChanceListAdapter(Context ctx, DataLastChancePage data) {
		super();
		this.ctx = ctx;
		this.data = data;
	}
	
	@Override
	public int getCount() {
		return data.getLastChances().size();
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
		// Inflates only when no recycled row is given; every widget below is overwritten on reuse.
		if(view==null){
			LayoutInflater inflater = LayoutInflater.from(ctx);
			view = (RelativeLayout)inflater.inflate(R.layout.lastchancelistitem, parent, false);
		}
		
		// Each element of the page's list is cast to ItemLastChance.
		ItemLastChance item = (ItemLastChance) data.getLastChances().get(position);
		
		ImageViewSync image = (ImageViewSync) view.findViewById(R.id.image);
		// Loads the detailed picture's URL into the row's image view, with tf1default passed as
		// the default drawable.
		image.setImageId(new ImageId(item.getPictureDetailled().getURL(), 1024, true, new Handler(), 0.7, 0.7), true,R.drawable.tf1default);
		
		TextViewArial title = ((TextViewArial)view.findViewById(R.id.title));
		title.setText(item.getPictureDetailled().getTitle());
		
		TextViewArial secondTitle = ((TextViewArial)view.findViewById(R.id.secondtitle));
		secondTitle.setText(item.getPictureDetailled().getSecondTitle());
		
		return view;
	}
}
