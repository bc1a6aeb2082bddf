/*
 * Pager that advances one page every five seconds through a Handler message loop. init must run
 * before touches arrive, since it sets the adapter, creates the handler and picks a start page
 * whose index is a multiple of the static slide count. Touches restart the delay.
 */
package fr.tf1.videoplayer.smartphone;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import fr.tf1.core.lib.widget.CircularVPAdapter;

import obrerex.lib.widget.pager.PagerAdapter;
import obrerex.lib.widget.pager.ViewPager;

public class ViewPagerAuto extends ViewPager{


	private static final long TIME_TO_SWITCH = 5000L;
	private Handler handler;

	protected static final int MAXVALUE = 2147;

	private Context context;

	private CircularVPAdapter adapter;

	public static int NBIMAGES = 5;

	public static double coefaffichage;

	public static int widthofview;

	public ViewPagerAuto(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewPagerAuto(Context context) {
		super(context);
	}

	public void startDefilement(){
		if(handler!=null){
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, TIME_TO_SWITCH);
		}
	}

	public void init(Context context, PagerAdapter adapter){
		this.setAdapter(adapter);
		this.setBackgroundColor(Color.BLACK);
		handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what==0){
					// While the pager is hidden no new message is posted, so advancing stops until
					// startDefilement or a touch restarts it; on the last page it keeps polling
					// without moving.
					if(isShown()){
						if(getCurrentItem()+1<adapter.getCount())
							setCurrentItem(getCurrentItem()+1);
						handler.sendEmptyMessageDelayed(0, TIME_TO_SWITCH);
					}
				}
			}
		};
		// start from a high item whose index modulo NBIMAGES is the selected slide
		int ci = 1073;
		int xSelected = 0;
		// Steps down to the nearest index with remainder zero, e.g. 1070 for 5 slides; a count of
		// zero would divide by zero, which buildview avoids by skipping zero counts.
		for(;ci % NBIMAGES != xSelected;){
			ci-- ;
		}
		setCurrentItem(ci);
		Log.e("tag position adapter", "msg ci "+ci+" "+(ci % 6));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Any touch postpones the next automatic advance by a full five seconds.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, TIME_TO_SWITCH);
		return	super.onTouchEvent(ev);
	}

}
