package fr.tf1.videoplayer.smartphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.widget.NavigationMiniSiteManager;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVideosPageActivity;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

/**
 * Shows a category's programs two per row, side by side.
 */
public class ReplayListAdapter extends BaseAdapter {
	/** typed data */
	private Category data;
	/** view types */
	private static final int ITEM_VIEW_TYPE_VIDEO = 0;
	private static final int ITEM_VIEW_TYPE_SEPARATOR = 1;
	private static final int ITEM_VIEW_TYPE_COUNT = 2;

	/** activity context */
	private Activity ctx;

	/**
	 * Constructor
	 * 
	 * @param ctx
	 *            activity context
	 * @param f
	 *            category containing the programs
	 */
	public ReplayListAdapter(Activity ctx, Category f) {
		this.ctx = ctx;
		data = f;

	}

	@Override
	public int getCount() {

		// Rows are the number of programs halved and rounded up. For example, 5 programs give 3
		// rows, and the last row has only its first half filled. getPrograms() must not be null
		// here, unlike in getItem.
		int size = data.getPrograms().size() / 2;

		if (data.getPrograms().size() % 2 != 0)

			size++;
		return size;
	}

	@Override
	public Program getItem(int position) {
		// The index here is a program index, not a row index. Past the end it returns null, and
		// buildReplayView then hides that half.
		return (data != null && data.getPrograms() != null && position < data.getPrograms().size()) ? (Program) data.getPrograms().get(position) : null;
	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@Override
	public int getItemViewType(int position) {
		// Every row is the video type, so the separator layout is never inflated and isEnabled is
		// always true.
		return ITEM_VIEW_TYPE_VIDEO;

	}

	@Override
	public int getViewTypeCount() {
		return ITEM_VIEW_TYPE_COUNT;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) != ITEM_VIEW_TYPE_SEPARATOR;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// get the current item type
		int type = getItemViewType(position);
		// Row n fills its first half with program 2n and its second half with program 2n+1. For
		// example, row 2 shows programs 4 and 5.
		LinearLayout view = (LinearLayout) convertView;
		// if view is not defined, create it once
		if (convertView == null && view == null) {
			// recreate list item
			LayoutInflater inflater = LayoutInflater.from(ctx);
			view = (LinearLayout) inflater.inflate(type == ITEM_VIEW_TYPE_SEPARATOR ? R.layout.separator_list_item : R.layout.programmelistitem, parent, false);
		}

		// if view is a list item, update
		// else nothing to do
		if (type != ITEM_VIEW_TYPE_SEPARATOR) {
			// get program item at the position
			Program rp = getItem(position * 2);

			// if item has values
			LinearLayout mainView = (LinearLayout) view.findViewById(R.id.first);

			// build views
			buildReplayView(rp, mainView);

			// get program item at the position
			rp = getItem(position * 2 + 1);

			// if item has values
			mainView = (LinearLayout) view.findViewById(R.id.second);

			// build views
			buildReplayView(rp, mainView);

		}

		return view;
	}

	/**
	 * Change the view with the given program
	 */
	private void buildReplayView(Program rp, LinearLayout view) {
		// if element exists
		if (rp != null) {
			// update the view display
			view.setVisibility(View.VISIBLE);
			// image
			ImageViewSync imageViewSync = (ImageViewSync) view.findViewById(R.id.imagePhotoView);

			// The leanback link is optional. An empty string is passed when any step of the chain
			// is null.
			String urlLeanback = "";
			if (rp.getVideos() != null && rp.getVideos().getLeanbacks() != null && rp.getVideos().getLeanbacks().getLink() != null) {
				urlLeanback = rp.getVideos().getLeanbacks().getLink().getHref();
			}

			// The "all videos" link is optional too; the skin is read without a null check, so it
			// must be present.
			String urlAll = "";
			if (rp.getVideos() != null && rp.getVideos().getAll() != null && rp.getVideos().getAll().getLink() != null) {
				urlAll = rp.getVideos().getAll().getLink().getHref();
			}
			view.setOnClickListener(new ClickphotoListener(rp.getId(), rp.getTitle(), urlAll, urlLeanback, rp.getSkin()));

			// set the image resource and update the image view
			imageViewSync.setImageId(new ImageId(rp.getSkin().getThumbnail(), 1024, true, new Handler(), 0.7, 0.7), true, R.drawable.tf1default);

			// text views
			TextViewArial tv = (TextViewArial) view.findViewById(R.id.text);
			tv.setText(rp.getTeaser());

			TextViewArial textBonus = (TextViewArial) view.findViewById(R.id.stext);
			// Visibility is reset on every bind so that a recycled view shows the teaser and hides
			// the bonus text.
			tv.setVisibility(View.VISIBLE);
			textBonus.setVisibility(View.GONE);

		} else
		// else hide the view
		{
			// INVISIBLE keeps the half's space in the row layout, where GONE would release it.
			view.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Holds the program's values captured at bind time, so a tap launches the program shown when
	 * the row was built.
	 */
	private class ClickphotoListener implements View.OnClickListener {
		private long id;
		private String progName;
		private String url;
		private Skin skin;
		private String leanbackurl;

		public ClickphotoListener(long id, String name, String youtubes, String leanbacks, Skin skin) {
			this.id = id;
			this.progName = name;
			this.url = youtubes;
			this.leanbackurl = leanbacks;
			this.skin = skin;
		}

		@Override
		public void onClick(View v) {
			// Launch the proper activity and pass
			// parameters
			NavigationMiniSiteManager.setActivity(ctx);
			// The manager is given the activity before the videos page starts. The extra keys
			// below must match the ones that page reads.
			Intent i = new Intent(ctx, SmartPhoneMiniSiteVideosPageActivity.class);
			// Pass the progId
			i.putExtra("PROGID", id);
			// Name
			i.putExtra("TheProgramName", progName);
			// SkinVideo
			i.putExtra("EXTRA_SKIN", skin);

			// Url
			i.putExtra("EXTRA_VIDEO_URLS", url);

			i.putExtra("EXTRA_LEANBACKS_VIDEO_URLS", leanbackurl);

			ctx.startActivity(i);
		}
	}

	private static class replay {
		public replay(String url, String title, int nbrVideo, int nbrLive, int id) {
			this.title = title;

			this.nbrVideo = nbrVideo;

			PrgID = id;
			this.url = url;

			this.nbrLive = nbrLive;
		}

		public replay(String url, String title, int nbrVideo, int nbrLive, int id, String url2, String title2, int nbrVideo2, int nbrLive2, int id2) {
			this.title = title;

			this.nbrVideo = nbrVideo;

			PrgID = id;

			this.title2 = title2;

			this.nbrVideo2 = nbrVideo2;

			PrgID2 = id2;
			this.url = url;
			this.url2 = url2;
			this.nbrLive = nbrLive;
			this.nbrLive2 = nbrLive2;

		}

		public String url;
		public String url2;
		public String title;

		public int nbrVideo;

		public int nbrLive;
		public int PrgID;

		public String title2;
		public int nbrVideo2;

		public int nbrLive2;
		public int PrgID2;
	}
}
