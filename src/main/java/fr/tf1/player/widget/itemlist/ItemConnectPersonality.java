/*
 * Renders a personality card: a portrait, a name, an optional team and profession, and an HTML
 * biography. buildWidget inflates the personality layout once and caches its five views before
 * calling buildView. updateContent calls the parent with true and loads the portrait. When media
 * infos exist, it shows or hides the team and profession lines and trims the biography's line
 * limit to fit. Both separators are then made visible.
 */
package fr.tf1.player.widget.itemlist;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.player.R;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;

public class ItemConnectPersonality extends ItemConnectWidget {

    private ImageViewSync mImage;
    private TextView mImageTitle;
    private TextView mImageTeam;
    private TextView mImagePro;

    private TextView mDescriptionText;
    private View mContentView;




    public ItemConnectPersonality(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemConnectPersonality(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemConnectPersonality(Context context) {
        super(context);
    }

    @Override
    public void buildWidget(Elemants androidPublisherConnectFeeds) {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_connect_perso, null);
            mImage = (ImageViewSync) mContentView.findViewById(R.id.imageViewPager);
            mImageTitle = (TextView) mContentView.findViewById(R.id.imgTitle);
            mImageTeam = (TextView) mContentView.findViewById(R.id.imgTeam);
            mImagePro = (TextView) mContentView.findViewById(R.id.imgProf);
            mDescriptionText = (TextView) mContentView.findViewById(R.id.descriptiontext);
        }
        buildView(androidPublisherConnectFeeds, mContentView);
    }

    @Override
    protected void updateContent(boolean addTitleInHeader) {
        super.updateContent(true);
        if (mContentView != null && mItem != null) {
            // Uses the portrait placeholder instead of the generic waiting image used by the other
            // cards.
            mImage.setImageId(new ImageId(mItem.getPictureUrl().getBig()), R.drawable.waiting_portrait);
            if (mItem.getMediaInfos() != null) {
                StringBuilder txtPerso = new StringBuilder();
                txtPerso.append(mItem.getMediaInfos().getTeamName());
                txtPerso.append(" ");
                txtPerso.append(mItem.getMediaInfos().getProfession());
                // The biography starts with a budget of 7 lines and loses one for each team or
                // profession line that is shown. For example, with both present the limit is 5;
                // with only a profession it is 6; with neither it stays 7.
                int nbline = 7;

                // The name is set only inside the media-infos branch. Without media infos, the
                // title view keeps its previous text.
                mImageTitle.setText(mItem.getTitle());

                // An empty or null team name hides the team view entirely (GONE), so it takes no
                // space and costs no line from the budget.
                if(TextUtils.isEmpty(mItem.getMediaInfos().getTeamName())){
                    mImageTeam.setVisibility(View.GONE);
                }else{
                    nbline--;
                    mImageTeam.setVisibility(View.VISIBLE);
                    mImageTeam.setText(mItem.getMediaInfos().getTeamName());
                }
                // The profession is handled the same way as the team: hidden when empty, otherwise
                // shown and counted against the line budget.
                if(TextUtils.isEmpty(mItem.getMediaInfos().getProfession())){
                    mImagePro.setVisibility(View.GONE);
                }else{
                    nbline--;
                    mImagePro.setVisibility(View.VISIBLE);
                    mImagePro.setText(mItem.getMediaInfos().getProfession());
                }
                mDescriptionText.setMaxLines(nbline);
                // The biography is parsed as HTML, so markup in the feed renders as styled text
                // rather than raw tags.
                mDescriptionText.setText(Html.fromHtml(mItem.getMediaInfos().getBiography()));
            }
        }
        // Both separators are forced visible on every update, whether or not an item is present.
        if (mFooterSeparator != null) {
            mFooterSeparator.setVisibility(View.VISIBLE);
        }
        if (mHeaderSeparator != null) {
            mHeaderSeparator.setVisibility(View.VISIBLE);
        }
    }
}
