/*
 * Builds one list item for an Elemants entry. Subclasses implement buildWidget and call buildView
 * with their own central view. The first buildView call inflates a shared layout, puts the central
 * view in its content frame, fixes the row height on phones, and then fills the header and footer.
 * updateContent looks up the child views again, writes the logo, title, publication time and share
 * button from mItem, and then chooses the type badge icon. Once mMainView is set, later buildView
 * calls only rebind mItem and refresh the content, and the central view they pass is ignored.
 */
package fr.tf1.player.widget.itemlist;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.player.Constants;
import fr.tf1.player.R;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;

/**
 * Widget de base d'un item de type ItemConnect 
 *
 */
public abstract class ItemConnectWidget extends RelativeLayout {

    /**
     * A non-null value means the base layout has already been inflated and added to this widget.
     */
    protected View mMainView;
    protected ImageViewSync mHeaderImg;
    protected TextView mHeaderTitle;
    protected View mHeaderSeparator;
    protected ImageView mFooterShareImg;
    protected TextView mFooterTime;
    protected View mFooterSeparator;
    protected ImageView mItemNewTypeImg;
    /**
     * The bound item, read by the header and footer code, by the type badge and by the share
     * listener when it is clicked.
     */
    protected Elemants mItem;

    public abstract void buildWidget(final Elemants playingItem);

    public ItemConnectWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectWidget(Context context) {
        super(context);
    }

    /**
     * @param centralView la vue qui va prendre le centre à la place de l'image de fond
     */
    protected void buildView(Elemants playingItem, View centralView) {

        mItem = playingItem;
        // Inflation and central view placement run only on the first call. Later calls keep the
        // existing view tree and ignore the centralView argument.
        if (mMainView == null) {

            // Construction de la base
            mMainView = LayoutInflater.from(getContext()).inflate(R.layout.item_widget_connect, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            addView(mMainView, params);

            // Ajout de la vue a la place de l'image
            if (centralView == null) {
                // A null central view is only logged, so the content frame keeps whatever the
                // layout puts in it.
                Log.e("ItemConnectWidget", "CentralView missing");
            } else {
                ((FrameLayout)findViewById(R.id.contentView)).removeAllViews();
                // The frame is cleared first so that centralView replaces the layout's default
                // content instead of stacking on top of it.
                RelativeLayout.LayoutParams paramsContent = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                ((FrameLayout)findViewById(R.id.contentView)).addView(centralView, paramsContent);
            }
        }

        // On phones the row height is fixed at 290dp converted to pixels, for example 580px at
        // density 2.0. AbsListView params are used because the widget sits in a list. Tablets keep
        // their existing params.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //enforce item height in mobile
            android.widget.AbsListView.LayoutParams lp = new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290, getResources().getDisplayMetrics()));
            this.setLayoutParams(lp);
        }

        // The first build never appends the title to the header. Callers can pass true to
        // updateContent later.
        updateContent(false);

    }

    protected void updateContent(boolean showTitle){
        buildHeaderAndFooterView(showTitle);
        updateArticleType();
    }

    // Construit le header
    private void buildHeaderAndFooterView(boolean addTitleInHeader) {
        // The views are looked up on every call rather than cached. findViewById also searches
        // inside the central view added earlier.
        mHeaderImg = (ImageViewSync) findViewById(R.id.item_header_picture);
        mHeaderTitle = (TextView) findViewById(R.id.item_header_title);
        mFooterTime = (TextView) findViewById(R.id.item_footer_text_time);
        mFooterShareImg = (ImageView) findViewById(R.id.item_footer_img_share);
        mFooterSeparator = findViewById(R.id.item_footer_separator);
        mHeaderSeparator = findViewById(R.id.item_header_separator);
        mItemNewTypeImg = (ImageView) findViewById(R.id.bubble_content);

        // With no item, the fields are still assigned but the header and footer keep their layout
        // defaults.
        if (mItem != null) {
            // Set Image
            mHeaderImg.setImageId(new ImageId(mItem.getProgramLogo()), R.drawable.waiting_cache);

            // Pas de separateur
            mHeaderSeparator.setVisibility(View.GONE);

            StringBuilder headerTitle = new StringBuilder (TextUtils.isEmpty(mItem.getLabel()) ? "" : mItem.getLabel());
            if (!(this instanceof ItemConnectPersonality)) {
                // If the label is non-empty and the title is wanted, " - title" is appended. If
                // the label is empty and the title is wanted, the bare title is used. Otherwise
                // nothing is added. For example, label "News" with title "X" gives "News - X" when
                // true and "News" when false. ItemConnectPersonality never gets the title.
                headerTitle.append(TextUtils.isEmpty(headerTitle) || !addTitleInHeader ? addTitleInHeader ? mItem.getTitle() : "" : " - " + mItem.getTitle());
            }

            // Html.fromHtml renders any markup in the label or title, and plain text passes
            // through unchanged.
            mHeaderTitle.setText(Html.fromHtml(headerTitle.toString()));

            // Set time
            mFooterTime.setText(Constants.getTime(mItem.getPublishedAtTimestamp()));

            // Share Link
            if (!TextUtils.isEmpty(mItem.getShareLink())) {
                mFooterShareImg.setVisibility(VISIBLE);
                // The listener reads mItem when clicked, so it shares whichever item is bound at
                // that moment.
                mFooterShareImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constants.share(getContext(), mItem.getShareLink(), mItem.getTitle());
                    }
                });
            } else {
                mFooterShareImg.setVisibility(GONE);
            }
        }
    }
    
    private void updateArticleType() {
    	
    	if ((mItem != null) && (mItemNewTypeImg != null) ) {
    		int mediaType = Constants.getConnectItemType(mItem);

    		// Each type code maps to one badge icon, with 0 and 9 sharing the article icon. Any
    		// other code falls back to ic_other.
    		switch (mediaType) {
    			case 0:
              case 9:
                mItemNewTypeImg.setBackgroundResource(R.drawable.ic_article);
    				break;
    			case 4:
                    mItemNewTypeImg.setBackgroundResource(R.drawable.ic_play);
                    break;
    			case 1:
                    mItemNewTypeImg.setBackgroundResource(R.drawable.ic_diapo);
                    break;
    			case 3:
                    mItemNewTypeImg.setBackgroundResource(R.drawable.ic_perso);
                    break;
    			case 5:
                    mItemNewTypeImg.setBackgroundResource(R.drawable.ic_recette);
                    break;
    			case 2:
                    mItemNewTypeImg.setBackgroundResource(R.drawable.ic_infographie);
                    break;

    			default:
    				mItemNewTypeImg.setBackgroundResource(R.drawable.ic_other);
    				break;
    		}
    	}
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks are routed to the inner content view, not this widget. Before buildView has run,
        // or if the layout has no content view, the call has no effect.
        if (mMainView != null && mMainView.findViewById(R.id.content) != null) {

            // On reset le listener sur la vue pour s'assurer qu'elle n'est pas clickable
            mMainView.setOnClickListener(null);
            mMainView.findViewById(R.id.content).setOnClickListener(l);
        }
    }
}
