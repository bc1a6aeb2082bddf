/*
 * Header bar that inflates its content from the buttonbar4g layout and fills it in from global
 * configuration flags and the download state. When the campaign flag is set, buildView shows a
 * 4G-off image without 4G, a 4G-on image with 4G but no downloaded video, and otherwise the
 * download image with a count badge; when the flag is clear it shows the download image and badge.
 * updateFocus may run before or after buildView: before, it only records the request in
 * focusToDraw, which buildView applies when it builds.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.tf1.core.lib.Configuration;
import fr.tf1.core.lib.R;
import fr.tf1.core.lib.hlsdownload.VideoUtils;

public class ButtonBar4G extends LinearLayout{

	/**
	 * Inflated content; null until buildView runs.
	 */
	private View view;
	/**
	 * Set by updateFocus when no view exists yet, so that buildView shows the arrow later.
	 */
	private boolean focusToDraw;
	
	public ButtonBar4G(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		focusToDraw = false;
		
	}

	public ButtonBar4G(Context context, AttributeSet attrs) {
		super(context, attrs);
		focusToDraw = false;
	}

	public ButtonBar4G(Context context) {
		super(context);
		focusToDraw = false;
	}
	
	public void buildView(){
		// Inflated without a parent, so the XML layout params of the root are ignored; the view is
		// attached at the end with addView.
		view = LayoutInflater.from(this.getContext()).inflate(R.layout.buttonbar4g, null);
		((TextView) (view.findViewById(R.id.nbVideo))).setVisibility(View.GONE);
		if(Configuration.isBouyguesCampagneActive){
			if(!Configuration.is4G){
				((ImageView)view.findViewById(R.id.contentimagebar)).setImageResource(R.drawable.header_bt_4g_off);
			} else{
				// With 4G on, the bar switches to the download image as soon as one video is
				// downloaded.
				if(!VideoUtils.checkAtLeastOneVideoDownloaded(getContext())){
					if(Configuration.is4G){
						((ImageView)view.findViewById(R.id.contentimagebar)).setImageResource(R.drawable.header_bt_4g_on);
					}
				} else{
					((ImageView)view.findViewById(R.id.contentimagebar)).setImageResource(R.drawable.header_bt_dl_on);
					// 25 dp converted to pixels for the screen density, e.g. 50 px at density 2.0;
					// the padding is applied only when the tag_application string contains
					// "tablet".
					int pixel = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, this.getContext().getResources().getDisplayMetrics()));
					if(this.getContext().getString(R.string.tag_application).contains("tablet")){
						((ImageView)view.findViewById(R.id.contentimagebar)).setPadding(pixel,pixel,pixel,pixel);
					}
					// The badge shows the count only when it is above zero; zero or a negative
					// value hides it.
					int nbVideos = VideoUtils.getNotificationNumber(getContext());
					if(nbVideos > 0){
						((TextView) (view.findViewById(R.id.nbVideo))).setVisibility(View.VISIBLE);
						((TextView) (view.findViewById(R.id.nbVideo))).setText(nbVideos + "");
					} else{
						((TextView) (view.findViewById(R.id.nbVideo))).setVisibility(View.GONE);
					}
					
				}
			}
		} else {
			((ImageView)view.findViewById(R.id.contentimagebar)).setImageResource(R.drawable.header_bt_dl_on);
			// Same image, padding and badge handling as the download branch inside the campaign
			// case.
			int pixel = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, this.getContext().getResources().getDisplayMetrics()));
			if(this.getContext().getString(R.string.tag_application).contains("tablet")){
				((ImageView)view.findViewById(R.id.contentimagebar)).setPadding(pixel,pixel,pixel,pixel);
			}
			int nbVideos = VideoUtils.getNotificationNumber(getContext());
			if(nbVideos > 0){
				((TextView) (view.findViewById(R.id.nbVideo))).setVisibility(View.VISIBLE);
				((TextView) (view.findViewById(R.id.nbVideo))).setText(nbVideos + "");
			} else{
				((TextView) (view.findViewById(R.id.nbVideo))).setVisibility(View.GONE);
			}
		}
		
		
		if(focusToDraw){
			view.findViewById(R.id.arrowupbar).setVisibility(View.VISIBLE);
		}
		// Removing the old children first lets buildView be called again to refresh the bar
		// without stacking copies.
		this.removeAllViews();
		this.addView(view);
	}
	
	/**
	 * Only a true value has any effect; false neither hides the arrow nor clears a pending
	 * request.
	 */
	public void updateFocus(boolean focus){
		if(focus && view != null){
			view.findViewById(R.id.arrowupbar).setVisibility(View.VISIBLE);
		} else if(focus){
			focusToDraw=true;
		}
	}

}
