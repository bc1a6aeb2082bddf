package fr.tf1.core.lib.favoris;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fr.tf1.core.lib.R;

/**
 * One-row list adapter showing the "no favourites" picture, the list form of
 * ETF1_ViewPagerAdapterNoFavoris.
 */
public class ETF1_ListViewAdapterNoFavoris extends BaseAdapter {

	private Context mContext;

	public ETF1_ListViewAdapterNoFavoris(Context ctx) {
		super();
		mContext = ctx;
	}

	@Override
	public int getCount() {
		return 1;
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
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout view = new LinearLayout(mContext);
		view.setGravity(Gravity.CENTER);
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		ImageView img = new ImageView(mContext);
		img.setImageResource(R.drawable.favsphvide);
		view.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return view;
	}

}
