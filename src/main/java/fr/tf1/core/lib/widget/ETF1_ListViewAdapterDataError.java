/*
 * BaseAdapter with exactly one disabled row whose view is a centred image; the public constructor
 * uses page_vide, and subclasses choose another drawable through the protected constructor.
 */
package fr.tf1.core.lib.widget;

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
 * One-row list adapter showing the error drawable, the list form of
 * ETF1_ViewPagerAdapterProblemError.
 */
public class ETF1_ListViewAdapterDataError extends BaseAdapter {

	private Context mContext;
	/**
	 * Drawable resource id shown in the single row.
	 */
	private int mPicture;

	public ETF1_ListViewAdapterDataError(Context ctx) {
		this(ctx, R.drawable.page_vide);
	}

	/** The same one-row list, showing the given picture. */
	protected ETF1_ListViewAdapterDataError(Context ctx, int picture) {
		super();
		mContext = ctx;
		mPicture = picture;
	}

	@Override
	public int getCount() {
		// There is always one row, so the list is never empty and shows the picture rather than
		// its empty view.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		// No data backs the row.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// The row is disabled, so it cannot be clicked or selected.
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, and a new LinearLayout and ImageView are built on every call;
		// the AbsListView layout params make the row fill the list width and wrap the image
		// height.
		LinearLayout view = new LinearLayout(mContext);
		view.setGravity(Gravity.CENTER);
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		ImageView img = new ImageView(mContext);
		img.setImageResource(mPicture);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return view;
	}

}
