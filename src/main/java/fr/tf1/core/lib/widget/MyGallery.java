/*
 * Runs an endlessly scrolling image carousel. initiateAdapter stores the data, registers a
 * one-shot layout listener that installs a CircularAdapter at a position far from both ends, and
 * creates a Handler that advances one item every five seconds while the view is shown. Touches
 * restart that timer, debounce rapid taps and mark the left and right quarters as pressed, which
 * dispatchDraw shades when the display coefficient is at least 2. NBIMAGES, widthofview and
 * coefaffichage are static, so every instance shares them.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.Gallery;

import fr.tf1.core.lib.data.DataHomePage;

public class MyGallery extends Gallery {
  protected static final int MAX_VALUE = 1073741823 * 2 + 1;
  public static int NBIMAGES = 5;

  private CircularAdapter adapter;
  private DataHomePage data;
  private Context context;
  public static int widthofview;
  public static double coefaffichage;
  private static final long TIME_TO_SWITCH = 5000;
  /**
   * Created in initiateAdapter. onTouchEvent uses it directly, so initiateAdapter must run before
   * any touch arrives.
   */
  private Handler handler;

  private long expiredclick = 350;
  /**
   * Set when a touch-down falls inside the gap, so that its matching touch-up is held back too.
   */
  private boolean beforeblocked = false;
  private long timeonclick;
  private Bitmap bmpleft, bmpright;
  private boolean clickedleft, clickright;
  
  public MyGallery(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }


  public MyGallery(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
  }

  public MyGallery(Context context) {
    super(context);
    this.context = context;
  }


  /**
   * Runs at the first layout, so getWidth() returns the real width. It removes itself, so it runs
   * once for each initiateAdapter call.
   */
  private class GlobalListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public void onGlobalLayout() {
      setSpacing(2);
      adapter = new CircularAdapter(context, data);
      setAdapter(adapter);
      widthofview = MyGallery.this.getWidth();
      // start near the middle of the virtual range, on the first image
      int currentPosition = 1073741823;
      // NBIMAGES must be positive, because a modulo by zero throws. With 5 images, 1073741823 % 5
      // is 3, so the loop stops after three steps at 1073741820.
      while ((currentPosition % NBIMAGES) != 0) {
        currentPosition--;
      }
      setSelection(currentPosition);
      getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }

  /**
   * Restarts the five-second countdown without queueing a second chain. Does nothing before
   * initiateAdapter.
   */
  public void startDefilement() {
    if(handler != null){
      handler.removeMessages(0);
      handler.sendEmptyMessageDelayed(0, TIME_TO_SWITCH);
    }
  }

  public void initiateAdapter(Context context, DataHomePage data, double coefaffichage) {
    this.data = data;
    MyGallery.coefaffichage = coefaffichage;
    setBackgroundColor(Color.BLACK);
    setWillNotDraw(false);
    final GlobalListener listener = new GlobalListener();
    getViewTreeObserver().addOnGlobalLayoutListener(listener);
    handler=new Handler() {
      @Override
       public void handleMessage(Message msg) {
          super.handleMessage(msg);
          if(msg.what==0){
            // When the view is hidden the message is not sent again, so auto-scrolling stops until
            // startDefilement or a touch restarts it.
            if (isShown()) {
              onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
              handler.sendEmptyMessageDelayed(0, TIME_TO_SWITCH);
            }
          }
        }
    };
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // Returning false without calling super stops fling gestures from scrolling the gallery.
    return false;
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
	  handler.removeMessages(0);
      handler.sendEmptyMessageDelayed(0, TIME_TO_SWITCH);
    if (event.getAction()== MotionEvent.ACTION_DOWN) {
      CircularAdapter.wanttodecode = false;
    } else if (event.getAction()==MotionEvent.ACTION_UP) {
      CircularAdapter.wanttodecode = true;
    }
    boolean ret = true;
    // The edge zones are the outer quarters. With a width of 800, x below 200 is left and x above
    // 600 is right.
    if (event.getX() < getWidth() / 4) {
      if (event.getAction()==MotionEvent.ACTION_DOWN)
        clickedleft=true;
      invalidate();

    } 
    if (event.getX() > 3* getWidth() / 4) {
      if (event.getAction()==MotionEvent.ACTION_DOWN)
        clickright=true;
      invalidate();
    }
    // The pressed marks clear on release, or once the finger moves into the middle half.
    if ((clickedleft || clickright) && (event.getAction()== MotionEvent.ACTION_UP || !(event.getX() < getWidth() / 4) && !(event.getX() > 3*getWidth() / 4)))
    {
      clickright = false;
      clickedleft = false;
      invalidate();
    }
    // ignore touches that come too soon after the previous one
    if (event.getAction()== MotionEvent.ACTION_DOWN) {
      // A touch-down within 350 ms of the last accepted one is blocked. Moves in a blocked gesture
      // still reach super through the last branch; only its down and up are held back.
      if (timeonclick + expiredclick > System.currentTimeMillis()) {
        beforeblocked = true;
      } else {
        beforeblocked = false;
        timeonclick = System.currentTimeMillis();
        ret = super.onTouchEvent(event);
      }
    } else if (event.getAction()== MotionEvent.ACTION_UP) {
      if (!beforeblocked) {
        ret = super.onTouchEvent(event);
      }
    } else {
      ret = super.onTouchEvent(event);
    }
    return ret;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Below a coefficient of 2 no shading is drawn. A pressed side uses alpha 50 instead of 125,
    // so it looks lighter.
    if (coefaffichage >= 2) {
      Paint paint = new Paint();
      int width = getWidth();
      int height = getHeight();
      paint.setColor(Color.argb(clickedleft?50:125, 0, 0, 0));
      canvas.drawRect(0, 0, width / 4, height, paint);
      paint.setColor(Color.argb(clickright?50:125, 0, 0, 0));
      canvas.drawRect(width * 3 / 4, 0, (float)width, height, paint);
      // Arrow bitmaps are squares of side height/5, centered vertically against the inner edge of
      // each zone. With height 500 they span y 200 to 300.
      if (bmpleft != null)
        canvas.drawBitmap(bmpleft, null, new Rect(width / 4 - height / 5, (height) / 2 - height / 10, width / 4, (height) / 2 + height / 10), null);
      if (bmpright != null)
        canvas.drawBitmap(bmpright, null, new Rect((width) * 3 / 4, (height) / 2 - height / 10, width * 3 / 4 + height / 5, (height) / 2 + height / 10), null);      
    }
  }

}
