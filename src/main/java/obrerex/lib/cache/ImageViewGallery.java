/*
 * Shows a picture taken from the application's cache service. setImageId decodes at once when it
 * can, otherwise shows a fallback resource, and hands its handler to the ImageId. Any message that
 * reaches that handler calls displaypicture. While GOTODECODE is true, displaypicture decodes
 * again with decoding forced on; while it is false, it retries every 500 ms.
 */
package obrerex.lib.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import obrerex.lib.activity.ObrerexApplication;
import obrerex.lib.utils.ObrerexLog;

public class ImageViewGallery extends ImageView{
	/**
	 * Shared by every instance: while it is false, each pending displaypicture call reposts itself
	 * instead of decoding.
	 */
	public static boolean GOTODECODE = true;
	private ImageId img;
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			displaypicture();
		}
	};
	private boolean animation = true;
	
	public ImageViewGallery(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public ImageViewGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public ImageViewGallery(Context context)
	{
		super(context);
	}
	
	/**
     * Desactivation de l'animation.
     */
    public void desactivateAnimation()
    {
    	animation = false;
    }
	
	/**
    * Activation de l'animation.
    */
   public void activateAnimation()
   {
	   animation = true;
   } 
	
	private void displaypicture()
	{
		if(GOTODECODE)
		{
			Bitmap btm = ObrerexApplication.cacheservice.decodePicture(img,true);
			if(btm != null)
			{
				setImageBitmap(btm);
				invalidate();
				if(animation)
					launchAnimation();
				// The tag records whether a bitmap is shown: "notnull" here and in setImageId,
				// "null" while the fallback resource is displayed.
				img.setTag("notnull");
			}
		}
		else
		{
			// decodage non autorise pour l'instant : nouvel essai dans 500 ms
			handler.sendEmptyMessageDelayed(0,500);
		}
		
	}
	
	public void setImageId(ImageId img,boolean decode,int ressourcenotdispo)
	{
		if(img == null)
			ObrerexLog.e("ControlError", "ImageId null setImageId");
		else
		{
			this.img = img;
			img.setHandler(handler);
			Bitmap btm = ObrerexApplication.cacheservice.decodePicture(img,decode);	
	        if(btm != null)
	        {
	        	setImageBitmap(btm);
	        	img.setTag("notnull");
	        }
	        else
	        {
	        	setImageResource(ressourcenotdispo);
	        	img.setTag("null");
	        }
		}
	}
	
	public void launchAnimation()
	{
	}
}
