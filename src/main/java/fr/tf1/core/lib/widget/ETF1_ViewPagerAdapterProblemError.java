/*
 * Serves a single page for a pager that has nothing to show: an ImageView with the given drawable,
 * or a red background when the drawable id is -1. Each border view is allowed only when an intent
 * for that side was supplied. Its placeholder is the loading layout, and viewing it finishes the
 * current activity and starts that intent. The activity and both intents are kept from
 * construction for the border callbacks.
 */
package fr.tf1.core.lib.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fr.tf1.core.lib.R;

import obrerex.lib.widget.pager.PagerAdapter;
import obrerex.lib.widget.pager.ViewPager;

public class ETF1_ViewPagerAdapterProblemError extends PagerAdapter
{

    // Intent dans la vue courante
    private Intent mLeftPage;
    private Intent mRightPage;
    private Activity mActivity;
    private int mDrawable;

    public ETF1_ViewPagerAdapterProblemError(Activity act, int pIDdrawableToDisplay, Intent pLeftPage, Intent pRightPage)
    {
        super();
        mActivity = act;

        mRightPage = pRightPage;
        mLeftPage = pLeftPage;

        mDrawable = pIDdrawableToDisplay;
    }
    
    @Override
    public int getCount()
    {
        // Always exactly one page, so position 0 is both the first and the last page.
        return 1;
    }
    
    @Override
    public boolean isLeftViewAllowed()
    {
        // A null intent disables the border on that side.
        return mLeftPage != null;
    }

    @Override
    public boolean isRightViewAllowed()
    {
        return mRightPage != null;
    }

    @Override
    public void onLeftPageViewed()
    {
        if (mLeftPage != null)
        {
            // The activity is finished and the intent started, so the destination replaces this
            // screen. Only the left intent gets the navstartoend extra, set to true, and it is
            // written into the stored intent itself.
            mActivity.finish();
            mLeftPage.putExtra("navstartoend", true);
            mActivity.startActivity(mLeftPage);
        }
    }

    @Override
    public void onRightPageViewed()
    {
        if (mRightPage != null)
        {
            mActivity.finish();
            mActivity.startActivity(mRightPage);
        }
    }

    @Override
    public void startUpdate(View pArg0)
    {
    }

	@Override
	public Object instantiateBorderLeftItem(View pContainer)
	{
        // Both border placeholders use the same loading layout, inserted at index 0 and returned
        // as their own key.
        LinearLayout fusionLayout = (LinearLayout)LayoutInflater.from(mActivity).inflate(R.layout.border_layout_loading, null);

        ((ViewPager)pContainer).addView(fusionLayout, 0);

        return fusionLayout;
	}

	@Override
	public Object instantiateBorderRightItem(View pContainer)
	{
        LinearLayout fusionLayout = (LinearLayout)LayoutInflater.from(mActivity).inflate(R.layout.border_layout_loading, null);

        ((ViewPager)pContainer).addView(fusionLayout, 0);

        return fusionLayout;
	}

    /**
     * Every object made here is a LinearLayout, so the cast holds for the page and for both border
     * placeholders.
     */
    @Override
    public void destroyItem(View pContainer, int pPosition, Object pObject)
    {
        ((ViewPager)pContainer).removeView((LinearLayout)pObject);
    }

    @Override
    public void finishUpdate(View pArg0)
    {
    }

    @Override
    public boolean isViewFromObject(View pArg0, Object pArg1)
    {
        return pArg0 == (LinearLayout)pArg1;
    }

    @Override
    public Parcelable saveState()
    {
        return null;
    }

    @Override
    public void restoreState(Parcelable pArg0, ClassLoader pArg1)
    {
    }

	@Override
	public Object instantiateItem(View pContainer, int pPosition)
	{
		LinearLayout fusionLayout = new LinearLayout(mActivity);

        // -1 means no image: the page then shows a plain red background instead.
        if (mDrawable != -1) {
        	// Contruction de la vue contenue dans le viewpager
        	ImageView tmp = new ImageView(mActivity);
        	tmp.setImageResource(mDrawable);
        	tmp.setScaleType(ImageView.ScaleType.FIT_CENTER);

        	// The image fills the page, and FIT_CENTER scales it to fit while keeping its aspect
        	// ratio.
        	LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        	fusionLayout.addView(tmp, lparam);
        } else {
        	fusionLayout.setBackgroundColor(Color.RED);
        }

        ((ViewPager)pContainer).addView(fusionLayout, 0);
        
        return fusionLayout;
    }
}
