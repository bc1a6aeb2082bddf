/*
 * Gives the single-row error list adapter the empty-favourites picture by passing
 * R.drawable.favsphvide to its protected constructor; all row behaviour is inherited.
 */
package fr.tf1.core.lib.favoris;

import android.content.Context;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.widget.ETF1_ListViewAdapterDataError;

/**
 * One-row list adapter showing the "no favourites" picture, the list form of
 * ETF1_ViewPagerAdapterNoFavoris.
 */
public class ETF1_ListViewAdapterNoFavoris extends ETF1_ListViewAdapterDataError {

	public ETF1_ListViewAdapterNoFavoris(Context ctx) {
		super(ctx, R.drawable.favsphvide);
	}

}
