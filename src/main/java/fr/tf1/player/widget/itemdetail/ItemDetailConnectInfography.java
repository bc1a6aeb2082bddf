/*
 * Shows one infography. success stores the data, and buildView inflates the layout, sets title,
 * description and picture, then passes the publish time, share link and title to the inherited
 * build. sendXiti sends the tag at once when data is stored; otherwise it sets sendtag, and
 * buildView sends the tag after build.
 */
package fr.tf1.player.widget.itemdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.detail.infography.Infography;
import fr.tf1.core.lib.utils.SendTag;
import fr.tf1.player.Constants;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.views.utils.images.ImageViewSync;

import obrerex.lib.utils.ObrerexLog;

public class ItemDetailConnectInfography extends ItemDetailConnectWidget
{
    private Infography data;
    private boolean sendtag = false;

    public ItemDetailConnectInfography(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ItemDetailConnectInfography(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ItemDetailConnectInfography(Context context)
    {
        super(context);
    }

    private void buildView(Infography infography)
    {
        // Any exception, such as a null infography or picture URL, only prints a stack trace;
        // build is then skipped and a pending sendtag stays set.
        try
        {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_detail_connect_infography, null);
            applyText(v, R.id.title, infography.getTitle());
            applyText(v, R.id.description, infography.getDescription());

            ImageViewSync imageView = (ImageViewSync) v.findViewById(R.id.imageSync);
            imageView.setImageId(infography.getPictureUrl().getOverlay(), R.drawable.waiting_cache);

            String text = Constants.getTime(infography.getPublishedAtTimestamp());

            build(text, infography.getShareLink(), infography.getTitle(), v);

            // Runs after build, so the tag goes out once the view is in place; data was already
            // set by success.
            if (sendtag)
            {
                sendtag = false;
                sendTag(data);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void success(AbstractTF1DataModel result)
    {
        data = (Infography) result;

        buildView((Infography) result);
    }

    /**
     * Cached results are ignored; only success builds the view.
     */
    @Override
    protected void cache(AbstractTF1DataModel result)
    {

    }

    @Override
    protected void sendXiti()
    {
        if (data != null)
        {
            sendTag(data);
        }
        else
        {
            sendtag = true;
        }
    }

    private void sendTag(Infography article)
    {
        try
        {
            // Missing xiti data or a null connect type ends in the NullPointerException catch and
            // is only logged.
            SendTag.SendTag(getContext(), article.getXiti().getXtpage(), article.getXiti().getXtn2(),
                    GenericConnectActivity.getTypeOfConnect().equals(TypeConnect.CONNECT));
        }
        catch (NullPointerException e)
        {
            ObrerexLog.e("error", "tag xiti isnt present");
        }
    }
}
