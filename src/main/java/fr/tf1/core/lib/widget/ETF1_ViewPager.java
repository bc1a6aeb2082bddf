/*
 * Wraps a ViewPager between left and right arrow views in an inflated layout, and each arrow tap
 * moves the pager one page back or forward. changeSelectedItem swaps the arrows' backgrounds
 * between active and deactivated drawables at the first and last pages, but only on sides marked
 * as deactivatable. loadInactivePager installs the error-page adapter along with a page listener
 * that drives changeSelectedItem, and the activatePager methods are shortcuts that choose its
 * drawable. Every constructor builds the default layout; buildViewForCheck can replace it with the
 * check layout, which turns on deactivation for both sides.
 */
package fr.tf1.core.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fr.tf1.core.lib.R;

import obrerex.lib.widget.pager.ViewPager;

public class ETF1_ViewPager
        extends LinearLayout
{

    // Pour gerer la desactivation d'un cote
    private boolean leftdesactivable;
    private boolean rightdesactivable;

    // Reference vers le viewpager a construire
    private ViewPager viewPager;

    public ETF1_ViewPager(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        buildView();
    }

    public ETF1_ViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        buildView();
    }

    public ETF1_ViewPager(Context context)
    {
        super(context);
        buildView();
    }

    public void buildViewForCheck()
    {
        // Drops the layout built by the constructor so that only the check layout remains.
        // viewPager, droite and gauche are rebound to views in the new layout, so an adapter set
        // on the old pager is not carried over.
        removeAllViews();

        leftdesactivable = true;
        rightdesactivable = true;

        selectorleft = R.drawable.selectorflechegauche;
        deactivateleft = R.drawable.flechegaucheoff;

        selectorright = R.drawable.selectorflechedroite;
        deactivateright = R.drawable.flechedroiteoff;

        RelativeLayout fusionLayout = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.checkpager, null);
        viewPager = (ViewPager)fusionLayout.findViewById(R.id.content);

        droite = fusionLayout.findViewById(R.id.right);
        droite.setOnClickListener(new OnClickListener(){
            public void onClick(View v)
            {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        gauche = fusionLayout.findViewById(R.id.left);
        // The left arrow starts with its deactivated drawable, matching the first page.
        gauche.setBackgroundResource(deactivateleft);
        gauche.setOnClickListener(new OnClickListener(){
            public void onClick(View v)
            {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });

        addView(fusionLayout);
    }

    /**
     * Arrow views and the drawables for their active and deactivated states; buildView or
     * buildViewForCheck sets them, and changeSelectedItem reads them.
     */
    private View droite;
    private View gauche;
    private int selectorleft;
    private int deactivateleft;
    private int selectorright;
    private int deactivateright;

    // Construction de la vue par defaut
    private void buildView()
    {
        leftdesactivable = false;
        rightdesactivable = false;

        // The default layout uses the same drawable for both states, so here the arrows never look
        // deactivated.
        selectorleft = R.drawable.bt_arrow_gauche;
        deactivateleft = R.drawable.bt_arrow_gauche;

        selectorright = R.drawable.bt_arrow_droite;
        deactivateright = R.drawable.bt_arrow_droite;

        RelativeLayout fusionLayout = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.tf1viewpager, null);
        viewPager = (ViewPager)fusionLayout.findViewById(R.id.content);

        droite = fusionLayout.findViewById(R.id.right);
        droite.setOnClickListener(new OnClickListener(){
            public void onClick(View v)
            {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        gauche = fusionLayout.findViewById(R.id.left);
        gauche.setBackgroundResource(deactivateleft);
        gauche.setOnClickListener(new OnClickListener(){
            public void onClick(View v)
            {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });

        addView(fusionLayout);

    }

    public ViewPager getViewPager()
    {
        return viewPager;
    }

    // Appel sur un deplacement du viewpager
    public void changeSelectedItem(int pPosition)
    {
        // Both arrows are made visible again on every call.
        gauche.setVisibility(VISIBLE);
        droite.setVisibility(VISIBLE);

        boolean isPassByLeft = false;
        boolean isPassByRight = false;

        // Left edge: position 0 with left deactivation on turns the left arrow off and the right
        // arrow on.
        if((pPosition <= 0) && leftdesactivable)
        {
            gauche.setBackgroundResource(deactivateleft);
            isPassByLeft = true;

            droite.setBackgroundResource(selectorright);
        }

        // The right edge is the last adapter position. With the error adapter's count of 1,
        // position 0 is both first and last, so when both sides are deactivatable both arrows end
        // up off.
        if(viewPager != null && viewPager.getAdapter() != null && pPosition >= viewPager.getAdapter().getCount() - 1 && rightdesactivable)
        {
            droite.setBackgroundResource(deactivateright);
            isPassByRight = true;

            // Keeps the left arrow off when the same position was also the left edge.
            if(!isPassByLeft)
            {
                gauche.setBackgroundResource(selectorleft);
            }
        }

        // Neither edge applied, so both arrows show their active selectors.
        if(!isPassByLeft && !isPassByRight)
        {
            gauche.setBackgroundResource(selectorleft);
            droite.setBackgroundResource(selectorright);
        }
    }

    // Si pas d'acces a internet
    public void activatePagerNoInternetConnexion(Activity act, Intent pLeftPage, Intent pRightPage)
    {
        // Passes 0 as the drawable id; since it is not -1, the adapter still builds an ImageView
        // with it.
        loadInactivePager(act, 0, pLeftPage, pRightPage);
    }

    // Si pas de data (resultat vide)
    public void activatePagerNoDataToLoad(Activity act, Intent pLeftPage, Intent pRightPage)
    {
        loadInactivePager(act, R.drawable.page_vide, pLeftPage, pRightPage);
    }

    // Affichage d'une image d'erreur donnee
    public void activatePagerDisplayErrorMessage(Activity act, int pIDdrawable, Intent pLeftPage, Intent pRightPage)
    {
        loadInactivePager(act, pIDdrawable, pLeftPage, pRightPage);
    }

    // Construction d'un viewpager si pas internet, pas de data ou resultat vide
    public void loadInactivePager(Activity act, int pIDdrawable, Intent leftIntent, Intent rightIntent)
    {
        // The listener keeps the arrows in step with the page shown, and it is installed before
        // the adapter is set.
        viewPager.setOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener(){
            @Override
            public void onPageSelected(int position)
            {
                changeSelectedItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
        viewPager.setAdapter(new ETF1_ViewPagerAdapterProblemError(act, pIDdrawable, leftIntent, rightIntent));
    }

    // Re-setter les parametres
    public void setLeftdesactivable(boolean leftdesactivable)
    {
        this.leftdesactivable = leftdesactivable;
        // Re-evaluates the arrows at once for the current page, so the new setting shows without
        // waiting for a page change; viewPager must already exist, which every constructor
        // ensures.
        changeSelectedItem(viewPager.getCurrentItem());
    }

    public void setRightdesactivable(boolean rightdesactivable)
    {
        this.rightdesactivable = rightdesactivable;
        changeSelectedItem(viewPager.getCurrentItem());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Secondary-pointer down and up events are intercepted, so they go to this layout's own
        // touch handling instead of the pager; all other events follow the default LinearLayout
        // behavior.
        if(ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN || ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP)
            return true;
        else
            return super.onInterceptTouchEvent(ev);
    }
}
