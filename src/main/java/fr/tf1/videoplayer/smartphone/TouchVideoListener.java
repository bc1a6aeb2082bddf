/*
 * Gives the touched view a tinted background while a finger is down or moving, and a fully
 * transparent one for any other action; returning false leaves the event to other handlers.
 */
package fr.tf1.videoplayer.smartphone;

import android.view.MotionEvent;
import android.view.View;

public class TouchVideoListener implements View.OnTouchListener{

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_HOVER_MOVE:
			case MotionEvent.ACTION_MOVE:
				v.setBackgroundColor(0x663399FF);
			break;
			default:
				v.setBackgroundColor(0x00FFFFFF);
			break;
		}
		return false;
	}

}
