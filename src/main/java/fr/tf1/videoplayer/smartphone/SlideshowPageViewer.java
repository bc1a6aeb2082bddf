/*
 * Builds a slideshow: it inflates the slideshow layout, adds one numbered indicator per slide,
 * sizes the auto-advancing pager to the screen width and keeps the checked indicator in step with
 * the selected page. The slide count is written into the static ViewPagerAuto.NBIMAGES, so every
 * pager and every indicator loop in the process shares it. setHabillage has to be called before
 * buildview for the skin color to reach the indicators. startDefilement only has an effect after
 * buildview has inflated the layout.
 */
package fr.tf1.videoplayer.smartphone;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.widget.IndicatorNumber;
import fr.tf1.marqueblanche.smartphone.R;

import obrerex.lib.widget.pager.PagerAdapter;

public class SlideshowPageViewer extends LinearLayout{

	private LinearLayout slideshowView;

	/**
	 * Last page reported to the listener; a repeat of the same page skips the indicator update.
	 */
	private int position;

	private int nbslide;

	private Skin skin;

	private ViewPagerAuto autoPager;


	public SlideshowPageViewer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideshowPageViewer(Context context) {
		super(context);
	}

	/**
	 * A single slide never starts the timer.
	 */
	public void startDefilement(){
		if(slideshowView!=null){
			if(nbslide>1){
				ViewPagerAuto autoPager = (ViewPagerAuto)slideshowView.findViewById(R.id.gallery);
				autoPager.startDefilement();
			}
		}
	}

	public ViewPagerAuto getViewpager(){
		return autoPager;

	}

	public void setHabillage(Skin skin) {
		this.skin = skin;
	}

	/**
	 * Clears the children and rebuilds on each call; a count of zero leaves the view empty.
	 */
	public void buildview(final Activity ctx,PagerAdapter adapter, int nbslide){

		removeAllViews();
		this.nbslide = nbslide;
		if(this.nbslide!=0){
			LayoutInflater inflater = LayoutInflater.from(ctx);

			slideshowView = (LinearLayout) inflater.inflate(R.layout.slideshow, this,false);
			final LinearLayout content = (LinearLayout)slideshowView.findViewById(R.id.content);

			ViewPagerAuto.NBIMAGES = nbslide;
			// one numbered indicator per slide, its view id being its index
			for(int i=0;i<ViewPagerAuto.NBIMAGES;i++){
				IndicatorNumber im = new IndicatorNumber(ctx);
				im.setId(i);
				im.buildView((i+1), skin!=null? skin.getColor().getIntColor():ctx.getResources().getColor(R.color.color_application));
				LayoutParams la = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				la.rightMargin = 5;
				la.leftMargin = 5;
				content.addView(im, la);
			}


			autoPager = (ViewPagerAuto)slideshowView.findViewById(R.id.gallery);

			DisplayMetrics metrics = new DisplayMetrics();
			ctx.getWindowManager()
			.getDefaultDisplay()
			.getMetrics(metrics);
			// Height keeps a 350:622 ratio to the screen width, e.g. a screen 1244 pixels wide
			// gives a pager 700 pixels high.
			autoPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (metrics.widthPixels*350/622)));
			autoPager.init(ctx, adapter);
			autoPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					if(SlideshowPageViewer.this.position!=position){
						SlideshowPageViewer.this.position = position;
						for(int i=0;i<ViewPagerAuto.NBIMAGES;i++){
							((IndicatorNumber)content.findViewById(i)).setChecked(false);
							// Pages map onto indicators modulo the slide count, since the pager
							// sits at a high page index; with 5 slides, page 1072 checks indicator
							// 2.
							if(i==(position%ViewPagerAuto.NBIMAGES)){
								((IndicatorNumber)content.findViewById(i)).setChecked(true);
							}
						}
					}
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});

			addView(slideshowView);
			// Resets the stored page and checks indicator 0, matching the pager's start page,
			// whose index init makes a multiple of the slide count.
			position = 0;
			for(int i=0;i<ViewPagerAuto.NBIMAGES;i++){
				((IndicatorNumber)content.findViewById(i)).setChecked(false);
				if(i==(position%ViewPagerAuto.NBIMAGES)){
					((IndicatorNumber)content.findViewById(i)).setChecked(true);
				}
			}
		}
	}

}
