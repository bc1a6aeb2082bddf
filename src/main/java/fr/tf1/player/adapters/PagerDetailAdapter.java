/*
 * Builds the pages of a detail pager from a shared timeline list. The correspondence table maps
 * each pager position to an index in that list. When a page is created, instantiateItem picks a
 * widget from the item's type code, registers the widget's listener with the DetailFragment, and
 * records a label and an icon for that position. The two getters later read these back.
 * destroyItem unregisters the listener and removes the view. Both per-position arrays are sized
 * once in the constructor from getCount, so the table and the timeline must not grow after
 * construction.
 */
package fr.tf1.player.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.player.Constants;
import fr.tf1.player.R;
import fr.tf1.player.fragments.DetailFragment;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectArticle;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectInfography;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectPersonality;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectRecipe;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectSlideshow;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectVideo;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectWeb;
import fr.tf1.player.widget.itemdetail.ItemDetailConnectWidget;

import java.util.List;

/**
 * Adapter handling the PagerDetail
 */
public class PagerDetailAdapter extends PagerAdapter {

    private Context ctx;
    private List<Elemants> timeline;
    /**
     * Maps a pager position (the key) to an index in timeline (the value); its size, not the
     * timeline's, decides how many pages exist.
     */
    private SparseIntArray correspondenceTable;
    /**
     * Label and drawable per pager position, written only when instantiateItem runs for that
     * position; until then a slot reads null or 0.
     */
    private String[] allTypes;
    private int[] allResTypes;
    private DetailFragment detailFragment;

    /**
     * Constructor
     *
     * @param detailFragment detailFragment
     * @param ctx            ctx
     * @param timeline       timeline
     * @param table          correspondence table
     */
    public PagerDetailAdapter(final DetailFragment detailFragment, final Context ctx, final List<Elemants> timeline, final SparseIntArray table) {
        this.detailFragment = detailFragment;
        this.ctx = ctx;
        this.timeline = timeline;
        correspondenceTable = table;
        // getCount reads timeline and correspondenceTable, so it must run after both are assigned;
        // otherwise the arrays would be created with length 0.
        allTypes = new String[getCount()];
        allResTypes = new int[getCount()];
    }

    @Override
    public int getCount() {
        int count = 0;
        if (timeline != null && correspondenceTable != null) {
            // A table with 3 keys gives 3 pages even if timeline holds 10 elements; a null
            // timeline or table gives 0.
            count = correspondenceTable.size();
        }
        return count;
    }

    @Override
    public Object instantiateItem(final ViewGroup collection, final int position) {
        ItemDetailConnectWidget content = null;
        // SparseIntArray.get returns 0 for a missing key, so a position absent from the table
        // points at timeline index 0.
        final int overlayPosition = correspondenceTable.get(position);
        Elemants news = null;
        // An out-of-range index, for example 7 with a 5-element timeline, leaves news null before
        // it goes to Constants.getConnectItemType.
        if (timeline != null && overlayPosition >= 0 && overlayPosition < timeline.size()) {
            news = timeline.get(overlayPosition);
        }
        final int mediaType = Constants.getConnectItemType(news);
        // Type codes from Constants.getConnectItemType: 0 article, 1 slideshow, 2 infography, 3
        // personality, 4 video, 5 recipe; any other value shows a web page.
        switch (mediaType) {
            case 0:
                content = new ItemDetailConnectArticle(ctx);
                // Only the article page is tagged with its position as a string.
                content.setTag(position + "");
                content.init();
                detailFragment.addListener(news, position, content.getListener());
                allTypes[position] = ctx.getString(R.string.article);
                allResTypes[position] = R.drawable.icone_article;
                break;
            case 2:
                content = new ItemDetailConnectInfography(ctx);
                content.init();
                detailFragment.addListener(news, position, content.getListener());
                allTypes[position] = ctx.getString(R.string.infography);
                allResTypes[position] = R.drawable.icone_infographie;
                break;
            case 3:
                content = new ItemDetailConnectPersonality(ctx);
                content.init();
                detailFragment.addListener(news, position, content.getListener());
                allTypes[position] = ctx.getString(R.string.personality);
                allResTypes[position] = R.drawable.icone_portrait;
                break;
            case 5:
                content = new ItemDetailConnectRecipe(ctx);
                content.init();
                detailFragment.addListener(news, position, content.getListener());
                allTypes[position] = ctx.getString(R.string.recipe);
                allResTypes[position] = R.drawable.icone_recette;
                break;
            case 1:
                content = new ItemDetailConnectSlideshow(ctx);
                content.init();
                detailFragment.addListener(news, position, content.getListener());
                allTypes[position] = ctx.getString(R.string.slideshow);
                allResTypes[position] = R.drawable.icone_photo;
                break;
            case 4:
                content = new ItemDetailConnectVideo(ctx);
                content.init();
                detailFragment.addListener(news, position, content.getListener());
                allTypes[position] = ctx.getString(R.string.video);
                allResTypes[position] = R.drawable.icone_video;
                break;
            default:
                // The web page registers no listener and leaves the label at this position
                // unchanged; destroyItem still calls removeListener for it because it is also an
                // ItemDetailConnectWidget.
                content = new ItemDetailConnectWeb(ctx);
                if (news.getMediaInfos() != null) {
                    ((ItemDetailConnectWeb) content).initWeb(news.getMediaInfos().getUrl(), ctx);
                }
                allResTypes[position] = 0;
                break;
        }
        collection.addView(content, 0);
        return content;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(final ViewGroup collection, final int position, final Object view) {
        // Only widget pages are unregistered and detached; any other object is ignored.
        if (view instanceof ItemDetailConnectWidget) {
            detailFragment.removeListener(position, ((ItemDetailConnectWidget) view).getListener());
            collection.removeView((ItemDetailConnectWidget) view);
        }
    }

    /**
     * Get the media type
     *
     * @param position current position
     * @return media type to display
     */
    public String getMediaTypeAtPosition(final int position) {
        // Throws ArrayIndexOutOfBoundsException for a position at or beyond the page count fixed
        // at construction.
        return allTypes[position];
    }

    /**
     * Get the media ressource type
     *
     * @param position current position
     * @return media ressource type to display
     */
    public int getMediaRessourceTypeAtPosition(final int position) {
        return allResTypes[position];
    }
}
