/*
 * Shows one article in the item-detail widget. When success delivers the data, buildView inflates
 * the article layout, fills its HTML body, image, title and description, and passes a subtitle,
 * share link, title and the view to the inherited build. The image loader gets mDispatchRunnable,
 * so the flowing body text is laid out again once the picture arrives. sendXiti sends the tag at
 * once if the article is already stored; otherwise it raises sendtag, and buildView sends the tag
 * after filling the view.
 */
package fr.tf1.player.widget.itemdetail;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.tf1.connect.AbstractTF1DataModel;
import fr.tf1.connect.basetype.detail.article.Article;
import fr.tf1.core.lib.utils.SendTag;
import fr.tf1.player.Constants;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;
import fr.tf1.player.widget.FlowTextView;

import obrerex.lib.utils.ObrerexLog;

public class ItemDetailConnectArticle extends ItemDetailConnectWidget
{
    private Article data;
    private FlowTextView mFlowTextView;
    /**
     * Set when sendXiti runs before any article has arrived; buildView clears it and sends the tag
     * once, so an early request is not lost.
     */
    private boolean sendtag = false;

    public ItemDetailConnectArticle(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ItemDetailConnectArticle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ItemDetailConnectArticle(Context context)
    {
        super(context);
    }

    private void buildView(Article article)
    {
        String text = "";
        String sharetext = "";
        String title = "";
        View v = null;

        // With a null article the view stays null, and build still runs with three empty strings.
        if (article != null)
        {
            // The subtitle starts with the formatted publish time and gains the by-string and the
            // author only when the embedded article names one.
            text = Constants.getTime(article.getPublishedAtTimestamp());

            if (article.get_embedded() != null && article.get_embedded().getArticle() != null)
            {
                if (!TextUtils.isEmpty(article.get_embedded().getArticle().getAuthor()))
                    text += " " + getContext().getString(R.string.by) + " " + article.get_embedded().getArticle().getAuthor();
            }

            sharetext = article.getShareLink();
            title = article.getTitle();
            v = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_detail_connect_article, null);
            mFlowTextView = (FlowTextView) v.findViewById(R.id.flowtextview);
            // The HTML body is parsed only when the embedded article exists; otherwise spannable
            // stays null.
            Spanned spannable = (article.get_embedded() != null && article.get_embedded().getArticle() != null) ? Html.fromHtml(article.get_embedded().getArticle().getContentText()) : null;

            if (mFlowTextView != null && spannable != null)
            {
                mFlowTextView.setText(spannable);
                mFlowTextView.setTextSize(getResources().getDimensionPixelSize(R.dimen.content_text_size), getResources().getColor(R.color.content_text_color));
            }
            else
            {
                // Fallback when the layout has no FlowTextView or there is no body: the plain
                // TextView gets the spannable, which may be null.
                TextView textView = (TextView) v.findViewById(R.id.text);
                textView.setText(spannable);
            }

            ImageViewSync imageView = (ImageViewSync) v.findViewById(R.id.imageView);
            ImageId imageId = new ImageId(article.getPictureUrl().getOverlay());
            imageView.setImageId(imageId, R.drawable.waiting_cache, mDispatchRunnable);

            applyText(v, R.id.title, article.getTitle());
            applyText(v, R.id.description, article.getDescription());

            // Sends a tag that was asked for before the data came, clearing the flag first so it
            // goes out once.
            if (sendtag)
            {
                sendtag = false;
                sendTag(article);
            }
        }

        build(text, sharetext, title, v);
    }

    // Re-lays out the flowing text once the image is available
    private Runnable mDispatchRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (mFlowTextView != null)
                mFlowTextView.requestLayout();
        }
    };

    @Override
    protected void success(AbstractTF1DataModel result)
    {
        // data is stored before building, so any later sendXiti call sends straight away instead
        // of raising the flag.
        data = (Article) result;

        buildView((Article) result);
    }

    /**
     * Cached results are ignored; the view is built only from success.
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

    private void sendTag(Article article)
    {
        try
        {
            // A missing xiti block or a null connect type throws here and is only logged. The last
            // argument is true only when the activity's connect type equals CONNECT.
            SendTag.SendTag(getContext(), article.getXiti().getXtpage(), article.getXiti().getXtn2(),
                    GenericConnectActivity.getTypeOfConnect().equals(TypeConnect.CONNECT));
        }
        catch (NullPointerException e)
        {
            ObrerexLog.e("error", "tag xiti isnt present");
        }
    }
}
