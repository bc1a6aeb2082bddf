/*
 * Supplies pages for a carousel pager: getPosition folds each requested pager position onto the
 * carousel's item list, and instantiateItem inflates a slide with the item's artwork, stamp,
 * teaser and either a skin or a logo image, then adds it to the pager. Tapping a slide scans the
 * item's links in a fixed priority order to build a URI and fires an ACTION_VIEW intent for it.
 * The Carousel, tint color and context are set at construction and read by every slide. Border
 * pages and saved state are not used.
 */
package fr.tf1.core.lib.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.datamodel.Carousel;
import fr.tf1.core.lib.datamodel.Item;
import fr.tf1.core.lib.datamodel.Link;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;
import obrerex.lib.widget.pager.PagerAdapter;
import obrerex.lib.widget.pager.ViewPager;

import java.util.List;

public class CircularVPAdapter extends PagerAdapter {
	/**
	 * Source of the slides; its list is read again on every instantiation and on every tap, so a
	 * changed list shows up in new slides and new taps.
	 */
	private Carousel data;
	/**
	 * Background color applied to every slide's stamp button.
	 */
	private int color;
	private Context mContext;

	public CircularVPAdapter(Context context, Carousel data,
			int color) {
		mContext = context;
		this.data = data;
		this.color = color;
	}

	@Override
	public int getCount() {
		// Fixed page count that does not depend on the carousel size; getPosition wraps each
		// position back into the list's range.
		return 2147;
	}

	@Override
	public boolean isViewFromObject(View pArg0, Object pArg1) {
		// The page key returned by instantiateItem is the slide layout itself, so matching is by
		// identity.
		return pArg0 == (RelativeLayout) pArg1;
	}

	@Override
	public void destroyItem(View pContainer, int pPosition, Object pObject) {
		((ViewPager) pContainer).removeView((RelativeLayout) pObject);
	}

	@Override
	public boolean isLeftViewAllowed() {
		// Both borders are reported as not allowed, in line with the null returns of
		// instantiateBorderLeftItem and instantiateBorderRightItem.
		return false;
	}

	@Override
	public boolean isRightViewAllowed() {
		return false;
	}

	@Override
	public void onLeftPageViewed() {
		// Do nothing
	}

	@Override
	public void onRightPageViewed() {
		// Do nothing
	}

	@Override
	public void finishUpdate(View pArg0) {
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, so restoreState has nothing to read.
		return null;
	}

	@Override
	public void restoreState(Parcelable pArg0, ClassLoader pArg1) {
	}

	@Override
	public void startUpdate(View pArg0) {
	}

	// Maps the virtual pager position onto the carousel (circular paging)
	int getPosition(int position) {
		int newPosition = position;
		// Positions below the list size pass through unchanged, and larger ones wrap by modulo:
		// with 4 items, position 9 gives 9 % 4 = 1. An empty list skips the modulo, which avoids a
		// division by zero, and returns the position as is.
		if (!data.getCarrousel().isEmpty()
				&& position >= data.getCarrousel().size()) {
			newPosition = position % data.getCarrousel().size();
		}
		return newPosition;
	}

	@Override
	public Object instantiateItem(View pContainer, int position) {
		RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(
				mContext).inflate(R.layout.item_slideshow, null);
		int newPosition = getPosition(position);
		// False only when the carousel is empty, because getPosition otherwise keeps the index
		// below the size; then the inflated layout is returned with no content and is not added to
		// the pager.
		if (newPosition < data.getCarrousel().size()) {
			final Item itemCarousel = data.getCarrousel()
					.get(newPosition);
			ImageViewSync img = (ImageViewSync) itemView
					.findViewById(R.id.imageViewSync);

			ImageId imageDefinition = new ImageId(
					itemCarousel.getArtWork(),
					1024,
					true, new Handler(), 0.5, 0.5);
			img.setImageId(imageDefinition, true, R.drawable.tf1default);
			
			TextViewArial tvbutton = (TextViewArial) itemView
					.findViewById(R.id.textbutton);
			// The stamp is upper-cased and then parsed as HTML, so any markup in it is rendered
			// rather than shown as text.
			tvbutton.setText(Html.fromHtml(itemCarousel.getStamp().toUpperCase()));
			tvbutton.setBackgroundColor(color);

			TextViewArial tvstitle = (TextViewArial) itemView
					.findViewById(R.id.textstitle);
			tvstitle.setText(itemCarousel.getTeaser());

			// The resolved index is captured so the click handler looks up the same item later.
			final int positionfinal = newPosition;
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Links are tried in passes, and each later pass runs only while renvoi is
					// still empty: video, then connectprogram, webpage, program, connect, live.
					// Within a pass, a later matching link overwrites an earlier one.
					try {
						List<Link> links = data.getCarrousel()
								.get(positionfinal).getLinks();
						String renvoi = "";
						String media = null;
						for (Link link : links) {
							if ("video".equalsIgnoreCase(link.getRel())) {
								renvoi = link.getHref().replace(
										"http://",
										mContext.getString(R.string.tag_scheme_application) + "://");
							}
						}
						if (renvoi.equals("")) {
							String category = "";
							String programID = "";
							for (Link link : links) {
								if ("connectprogram".equalsIgnoreCase(link.getRel())) {
									renvoi = link.getHref()
											.replace("http://", "");
								} else if ("category".equalsIgnoreCase(link.getRel())) {
									category = link.getHref().replace("http://", "");
								} else if ("program".equalsIgnoreCase(link.getRel())) {
									programID = link.getHref().replace("http://", "");
								}
								
							}
							if (!renvoi.equals("")) {
								if (category.equals("")) {
									renvoi = mContext
											.getString(R.string.tag_scheme_application_connect)
											+ "://connectPrograms/" + programID + "1/1" + renvoi;
								} else {
									renvoi = mContext
											.getString(R.string.tag_scheme_application_connect)
											+ "://connectPrograms/" + category + "$/$" + renvoi;
								}
							}
						}
						if (renvoi.equals("")) {
							for (Link link : links) {
								if ("webpage".equalsIgnoreCase(
										link.getRel())) {
									// Web page hrefs are used unchanged, so the intent carries the
									// http URI as given.
									renvoi = link.getHref();
								}
							}
						}
						// The fourth pass also records a media href from a leanback or video link,
						// and those two rel checks are case-sensitive, unlike the others. Because
						// media is set only here, it stays null whenever an earlier pass already
						// produced a URI.
						if (renvoi.equals("")) {
							for (Link link : links) {
								if ("program".equalsIgnoreCase(link.getRel())) {
									renvoi = link.getHref().replace(
											"http://",
											mContext.getString(R.string.tag_scheme_application) + "://");
								}
								if ("leanback".equals(link.getRel())
										|| "video".equals(link.getRel())) {
									media = link.getHref();
								}
							}
						}
						if (renvoi.equals(""))
							for (Link link : links) {
								if ("connect".equalsIgnoreCase(link.getRel())) {
									// Connect and live links map to fixed URIs whatever their href
									// is.
									renvoi = "tf1://strikeconnect";
								}
							}
						if (renvoi.equals(""))
							for (Link link : links) {
								if ("live".equalsIgnoreCase(link.getRel())) {
									renvoi = "tf1://strikedirect";
								}
							}

						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse(renvoi));
						// The media extras are added only when the fourth pass found a leanback or
						// video link.
						if (media != null) {
							i.putExtra("EXTRA_MEDIA_ID", media);
							i.putExtra("EXTRA_FROM_PROGRAM", true);
						}

						// If no activity handles the URI, the ActivityNotFoundException is caught
						// and the tap has no effect.
						mContext.startActivity(i);
					} catch (ActivityNotFoundException e) {
					}

				}
			});

			// The slide layout may or may not contain imageViewback. When it does, the item's skin
			// is loaded into it; otherwise the item's logo goes into imageViewSynclogo.
			if (itemView.findViewById(R.id.imageViewback) != null) {
				ImageViewSync imgBack = (ImageViewSync) itemView
						.findViewById(R.id.imageViewback);

				ImageId imageDefinitionBack = new ImageId(
						itemCarousel.getSkin(), 1024, true, new Handler(),
						0.8, 0.8);
				imgBack.setImageId(imageDefinitionBack, true,
						R.drawable.tf1_nine);
			} else {
				ImageViewSync imglogo = (ImageViewSync) itemView
						.findViewById(R.id.imageViewSynclogo);

				ImageId imageDefinitionlogo = new ImageId(
						itemCarousel.getLogo(), 1024, true, new Handler(),
						0.5, 0.5);
				imglogo.setImageId(imageDefinitionlogo, true, -1);
			}

			ViewPager viewPager = (ViewPager) pContainer;
			// Inserted at index 0 of the pager; the same view is returned as the page key that
			// isViewFromObject and destroyItem receive.
			viewPager.addView(itemView, 0);
		}
		return itemView;
	}

	@Override
	public Object instantiateBorderLeftItem(View pContainer) {
		return null;
	}

	@Override
	public Object instantiateBorderRightItem(View pContainer) {
		return null;
	}
}
