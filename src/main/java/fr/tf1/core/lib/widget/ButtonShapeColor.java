/*
 * Button whose background is a rounded two-color vertical gradient that swaps between a released
 * version and a pressed version while it is touched. buildView derives each gradient from one base
 * color and installs the released gradient at once. A touch listener then tracks whether the
 * button is pressed and changes the background only when that state flips.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class ButtonShapeColor extends Button {

	public ButtonShapeColor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ButtonShapeColor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ButtonShapeColor(Context context) {
		super(context);
	}
	
	public void buildView(int colorSelected, int colorRealesed){
		
		
		// The gradient runs from bottom to top, from the base color at half brightness to the base
		// color itself; e.g. an HSV value of 0.8 becomes 0.4 at the bottom.
		int[] colorReleased = new int[2];
		float[] hsv = new float[3];
		Color.colorToHSV(colorRealesed, hsv);
		hsv[2] = hsv[2] * 3f / 6f;
		colorReleased[0]= Color.HSVToColor(hsv);
		colorReleased[1]= colorRealesed;
		
		final GradientDrawable gradientreleased = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colorReleased);
		gradientreleased.setCornerRadius(5f);
		setBackgroundDrawable(gradientreleased);
		
		
		
		int[] colorselected = new int[2];
		hsv = new float[3];
		Color.colorToHSV(colorSelected, hsv);
		hsv[2] = hsv[2] * 3f / 6f;
		colorselected[0]= Color.HSVToColor(hsv);
		colorselected[1]= colorSelected;
		final GradientDrawable gradientselected = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colorselected);
		 gradientselected.setCornerRadius(5f);
		
		// Replaces any touch listener already set on this button.
		this.setOnTouchListener(new OnTouchListener() {
			
			// The listener keeps its state in the anonymous class, so each buildView call starts
			// fresh in the released state.
			private boolean isTouch = false,hastochange=true;
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				
				if(arg1.getAction() == MotionEvent.ACTION_DOWN){
					// A repeated DOWN while already pressed causes no change.
					hastochange = !isTouch;
					isTouch = true;
				}else if (MotionEvent.ACTION_UP == arg1.getAction() || arg1.getAction() == MotionEvent.ACTION_CANCEL){
					hastochange = isTouch;
					isTouch = false;
				}else if (MotionEvent.ACTION_MOVE == arg1.getAction()){
					// Moves never change the background, so a finger sliding off the button keeps
					// the pressed look until UP or CANCEL.
					hastochange = false;
				}
				
						
				
				if (hastochange && isTouch){
					
					setBackgroundDrawable(gradientselected);
					invalidate();
				}else if (hastochange && !isTouch){
					setBackgroundDrawable(gradientreleased);
					invalidate();
				}
				
				// Returning false leaves the event unconsumed, so normal click handling still
				// runs.
				return false;
			}
		});
	}
}
