/*
 * Shows an ImageViewSync inside a framed layout and holds back loading its image until the view
 * has a size. setImageId stores the image arguments and loads them at once when the view already
 * has a width; otherwise onMeasure loads them on the first measure pass. The done flag limits that
 * deferred load to a single time, and onMeasure also recomputes the image's padding from the
 * measured size on every pass.
 */
package fr.tf1.core.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.R;

import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;

public class ImagePhotoView
    extends LinearLayout
{

    private RelativeLayout rl;

    private ImageId img;

    /**
     * Set once a load has been issued and never cleared, so onMeasure issues at most one load.
     */
    private boolean done;
    private boolean decode;

    public ImagePhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buildView();
    }

    public ImagePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildView();
    }

    public ImagePhotoView(Context context) {
        super(context);
        buildView();
    }

    private void buildView() {

        LayoutInflater li = LayoutInflater.from(getContext());
        rl = (RelativeLayout)li.inflate(R.layout.imagephotoview, this, false);

        setBackgroundResource(R.drawable.cadreselector);

        addView(rl);
    }

    private int ressourcenotdispo;

    public void setImageId(ImageId img, boolean decode, int ressourcenotdispo)
    {
        this.img = img;
        this.decode = decode;
        this.ressourcenotdispo = ressourcenotdispo;

        // With no width yet, loading waits for onMeasure.
        if(getWidth() > 0)
        {
            ImageViewSync im = ((ImageViewSync)rl.findViewById(R.id.imageViewSync));
            im.setImageId(img, decode, ressourcenotdispo);
            done = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Padding scales with the measured size and is truncated to int: w=286 and h=188 give left
        // 18, top 24, right 24 (286 × 0.08741 = 24.999) and bottom 28.
        int pl = (int)(w * 0.06294);
        int pt = (int)(h * 0.12766);
        int pr = (int)(w * 0.08741);
        int pb = (int)(h * 0.14894);
        ImageViewSync im = ((ImageViewSync)rl.findViewById(R.id.imageViewSync));
        im.setPadding(pl, pt, pr, pb);

        // Load the image once the view has a size
        if(img != null && !done)
        {
            done = true;
            im.setImageId(img, decode, ressourcenotdispo);
        }

    }
}
