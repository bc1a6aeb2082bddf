/*
 * Binds TV schedule time slots to list rows, one row per slot. getView reuses or inflates a row
 * and fills in the picture, title, start time and genre. It then reads the slot's availability
 * entries and the current connection to choose between a live button and a videos button. The live
 * button appears only on the row whose index matches the constructor's posDirect, and only when
 * the Activate_Direct resource reads "true". Other rows get a videos button when the slot has a
 * program, and the inner listener opens that program's videos page.
 */
package fr.tf1.videoplayer.smartphone.activity;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.datamodel.Availability;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.TimeSlot;
import fr.tf1.core.lib.fragment.CoreProgrammeGrilleTvPageActivity;
import fr.tf1.core.lib.utils.ETF1_CoreNetworkUtils;
import fr.tf1.core.lib.widget.ImageViewWithBar;
import fr.tf1.core.lib.widget.NavigationMiniSiteManager;
import fr.tf1.core.lib.widget.TextViewArial;
import fr.tf1.core.lib.widget.TextViewReader;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVideosPageActivity;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

import java.util.List;

public class GrilleTVListAdapter extends BaseAdapter {

	/**
	 * Host activity, used to inflate rows, read string resources, check connectivity and start the
	 * live or videos page.
	 */
	private SmartPhoneNavigationActivity ctx;
	private List<TimeSlot> data;
	/**
	 * Index of the only row that may show the live button; getView compares each position with it.
	 */
	private int mPositionItemDirect;
	/**
	 * Height in pixels of the bar drawn over each picture, computed once in the constructor.
	 */
	private int mBarHeight;

	public GrilleTVListAdapter(SmartPhoneNavigationActivity ctx, List<TimeSlot> data, int posDirect) {
		super();
		this.ctx = ctx;
		this.data = data;
		this.mPositionItemDirect = posDirect;

		// Conversion dp to pixels
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		// Converts 20 dp to pixels by screen density, e.g. density 1.5 gives 30 px and density
		// 2.75 gives 55 px after the cast truncates.
		mBarHeight = (int)(20 * metrics.density);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows rather than failing.
		return data == null ? 0 : data.size();
	}

	@Override
	public TimeSlot getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout view = (RelativeLayout)convertView;
		// A recycled row arrives as convertView and is reused as is, so every widget below is set
		// on each call to keep no content from an earlier slot.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(ctx);
			view = (RelativeLayout)inflater.inflate(R.layout.grilletvlistitem, parent, false);
		}

		final TimeSlot item = getItem(position);
		if (item != null) {

			// Picture
			final ImageViewWithBar baContent = (ImageViewWithBar)view.findViewById(R.id.image);
			// A new image view is created on each bind and handed to the bar container, so a
			// recycled row gets a fresh image view every time.
			ImageViewSync layout_img_syn = new ImageViewSync(ctx);
			layout_img_syn.setScaleType(ImageView.ScaleType.FIT_CENTER);
			
			boolean hasBA = false;
			TextViewReader baTemp = null;
			
			baContent.buildView(layout_img_syn, baTemp, null, mBarHeight, hasBA);

			// The slot's image address is requested through ImageId, with tf1default passed as the
			// default drawable.
			ImageId img = new ImageId(item.getImage(), 1024, true, new Handler(), 0.7, 0.7);
			layout_img_syn.setImageId(img, true, R.drawable.tf1default);

			// Short title
			TextViewArial shortTitle = (TextViewArial)view.findViewById(R.id.shorttitle);
			shortTitle.setText(item.getTitle());

			// Hour
			TextViewArial hour = (TextViewArial)view.findViewById(R.id.hour);
			String horaire = CoreProgrammeGrilleTvPageActivity.getHoraire(item.getStartDate());
			hour.setText(horaire);

			// Gender
			TextViewArial genderText = (TextViewArial)view.findViewById(R.id.gender);
			String gender = item.getGenre();
			// The separator and the genre text are shown or hidden together, so a null or empty
			// genre leaves no separator on its own.
			if (gender != null && !gender.equals("")) {
				view.findViewById(R.id.separator).setVisibility(View.VISIBLE);
				genderText.setVisibility(View.VISIBLE);
				genderText.setText(gender);
			}
			else {
				view.findViewById(R.id.separator).setVisibility(View.GONE);
				genderText.setVisibility(View.GONE);
			}


			Button viewDirect = (Button)view.findViewById(R.id.viewdirect);
			Button viewVideos = (Button)view.findViewById(R.id.viewvideos);

			boolean isItemObfuscated = false;
			boolean isObfucatedIn3G = false;
			boolean isObfucatedInWifi = false;
			// A "regular" entry sets the Wi-Fi flag and a "cellular" entry sets the mobile flag,
			// each to true when its value is false; other types are ignored, and if a type appears
			// twice the last entry wins.
			for (Availability availability : item.getAvailabilities()) {
				if ("regular".equalsIgnoreCase(availability.getType())) {
					if (!availability.isValue()) {
						isObfucatedInWifi = true;
					} else {
						isObfucatedInWifi = false;
					}
				} else if ("cellular".equalsIgnoreCase(availability.getType())) {
					if (!availability.isValue()) {
						isObfucatedIn3G = true;
					} else {
						isObfucatedIn3G = false;
					}
				}
			}

			// A restriction counts only on the network in use, e.g. a slot restricted on cellular
			// still shows live while on Wi-Fi.
			if (isObfucatedIn3G && ETF1_CoreNetworkUtils.isMobileConnected(this.ctx) ) {
				isItemObfuscated = true;
			}

			if (isObfucatedInWifi && ETF1_CoreNetworkUtils.isWiFiConnected(this.ctx)) {
				isItemObfuscated = true;
			}

			// All three must hold: this is the live row, the slot is not restricted on the current
			// network, and Activate_Direct equals "true" in any letter case.
			if (this.mPositionItemDirect == position && !isItemObfuscated && this.ctx.getString(R.string.Activate_Direct).equalsIgnoreCase("TRUE")) {
				viewDirect = (Button)view.findViewById(R.id.viewdirect);
				// Upper-cases the button's current label; repeating this on a recycled row gives
				// the same text.
				viewDirect.setText(viewDirect.getText().toString().toUpperCase());
				viewDirect.setVisibility(View.VISIBLE);
				viewVideos.setVisibility(View.GONE);
				viewDirect.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// When Activate_Strike reads "true" the host's launchDirect handles the
						// live feed; otherwise the live page activity is started directly.
						if (GrilleTVListAdapter.this.ctx.getString(R.string.Activate_Strike).equalsIgnoreCase("true")) {
							GrilleTVListAdapter.this.ctx.launchDirect();
						} else {
							Intent i = new Intent(GrilleTVListAdapter.this.ctx, SmartPhoneDirectPageActivity.class);
							GrilleTVListAdapter.this.ctx.startActivity(i);
						}
					}
				});
			}
			else {
				// Hidden on every non-live row so a recycled live row does not keep its live
				// button.
				viewDirect.setVisibility(View.GONE);

				// See videos
				Button viewVideos0 = (Button)view.findViewById(R.id.viewvideos);
				if (item.hasProgram()) {
					viewVideos0.setText(this.ctx.getString(R.string.tv_grid_button_video).toUpperCase());
					viewVideos0.setTextColor(Color.BLACK);
					viewVideos0.setVisibility(View.VISIBLE);

					String url = "";
					// Each step of the chain is null-checked; if any part is missing, the URL
					// stays an empty string, and the same holds for the leanback URL below.
					if (item.getProgram().getVideos() != null && item.getProgram().getVideos().getAll() != null && item.getProgram().getVideos().getAll().getLink() != null) {
						url = item.getProgram().getVideos().getAll().getLink().getHref();
					}

					String urlLeanback = "";
					if (item.getProgram().getVideos() != null && item.getProgram().getVideos().getLeanbacks() != null && item.getProgram().getVideos().getLeanbacks().getLink() != null) {
						urlLeanback = item.getProgram().getVideos().getLeanbacks().getLink().getHref();
					}

					// The program's id, title, skin and both URLs are copied into the listener at
					// bind time, so a click uses the values from this bind.
					viewVideos0.setOnClickListener(new ViewVideosClickListener(item.getProgram().getId(), item.getProgram().getTitle(), url, urlLeanback, item.getProgram().getSkin()));
				}
				else {
					viewVideos0.setVisibility(View.GONE);
				}
			}
		}
		return view;
	}

	/**
	 * Click handler for the videos button, holding the program values captured when the row was
	 * bound.
	 */
	private class ViewVideosClickListener implements View.OnClickListener {

		private long id;
		private String progName;
		private String url;
		private String leanbackurl;
		private Skin skin;

		public ViewVideosClickListener(long id, String progName, String url,String leanback, Skin skin) {
			this.id = id;
			this.progName = progName;
			this.url = url;
			this.leanbackurl = leanback;
			this.skin = skin;
		}

		public void onClick(View v) {
			// The host activity is registered with NavigationMiniSiteManager before the videos
			// page is started.
			NavigationMiniSiteManager.setActivity(GrilleTVListAdapter.this.ctx);
			Intent intentMiniSite = new Intent(GrilleTVListAdapter.this.ctx, SmartPhoneMiniSiteVideosPageActivity.class);
			// The values travel as intent extras under these keys, so the receiving page must read
			// the same key strings.
			intentMiniSite.putExtra("PROGID",this.id);
			intentMiniSite.putExtra("TheProgramName",this.progName);
			intentMiniSite.putExtra("EXTRA_SKIN", this.skin);
			intentMiniSite.putExtra("EXTRA_VIDEO_URLS", this.url);
			intentMiniSite.putExtra("EXTRA_LEANBACKS_VIDEO_URLS", this.leanbackurl);
			GrilleTVListAdapter.this.ctx.startActivity(intentMiniSite);
		}
	}
}
