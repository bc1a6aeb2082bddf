/*
 * An ImageView that waits until it knows its own size before loading its picture. setImageId
 * stores the ImageId, the decode flag and the fallback resource, and raises needToapply. Once
 * width is non-zero, it applies GabaritUtils with the view's size and loads the ImageId's URL
 * through Picasso into itself. Until then, onSizeChanged records the size and replays setImageId
 * with the stored arguments.
 */
package obrerex.lib.cache;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import obrerex.lib.utils.ObrerexLog;

/**
 * Imageview synchronisee. Permet d'etre synchro sur une imageview present dans une arborescence dont on ne connait pas la taille au final de la page.
 */
public class ImageViewSync extends ImageView{
	
	private ImageId img;
	/**
	 * Stays 0 until the first onSizeChanged with w above 0; this is how setImageId tells whether
	 * layout has happened.
	 */
	private int width;
	private int height;
	private boolean needToapply;
	private int ressourcenondispo;
	private boolean decode;
	
	public ImageViewSync(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public ImageViewSync(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ImageViewSync(final Context context) {
		super(context);
	}
	

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	    super.onSizeChanged(w, h, oldw, oldh);
	    if (w > 0) {
	        width = getWidth();
	        height = getHeight();
	        
	        if(needToapply) {
                setImageId(img, decode, ressourcenondispo);
            }
	    } 
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		 super.onLayout(changed, left, top, right, bottom);
	}
	
	public void setImageId(final ImageId img, final boolean decode, final int ressourcenotdispo) {
		if (img == null) {
			ObrerexLog.e("ControlError", "ImageId null setImageId");
		} else {
		    this.img = img;
		    this.decode = decode;
		    this.ressourcenondispo = ressourcenotdispo;
		    needToapply = true;
		    
		    // tant que la taille n'est pas connue, l'application est differee a onSizeChanged
		    if(width > 0) {
		        // Cleared before loading, so a later size change does not reload the same image.
		        needToapply = false; 
		        GabaritUtils.applyGabarit(img, width, height);
		        
		        this.img = img;
		        // For example, -1 gives 0 here and no error or placeholder is set, while 42 sets
		        // resource 42 as both the error and the placeholder.
		        ressourcenondispo = (ressourcenotdispo != -1) ? ressourcenotdispo :0; //0 : pas d'image
		        RequestCreator url = Picasso.with(getContext()).load(Uri.parse(img.getUrl()));
		        if(ressourcenotdispo != -1) {
		        		url.error(ressourcenondispo).placeholder(ressourcenondispo);
		        }
		        url.into(this);
		    }
		}
    }
	
}
