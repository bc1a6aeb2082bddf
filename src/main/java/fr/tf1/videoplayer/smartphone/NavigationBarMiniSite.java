/*
 * Builds the mini-site title bar by inflating its layout into this view. It sets the title and the
 * skin colour and wires the back button and the favourite buttons. At any time only one of the add
 * and remove buttons shows, based on FavorisManager's answer at build time. After that, each
 * successful add or delete swaps them.
 */
package fr.tf1.videoplayer.smartphone;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.favoris.FavorisManager;
import fr.tf1.core.lib.favoris.FavorisResponseListener;
import fr.tf1.core.lib.utils.NavigationController;
import fr.tf1.marqueblanche.smartphone.R;

/**
 * The mini-site title bar: programme name, skin colour, back button and the add/remove
 * favourite buttons.
 */
public class NavigationBarMiniSite extends LinearLayout {

	public NavigationBarMiniSite(Context context) {
		super(context);
	}

	public NavigationBarMiniSite(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Same as the full buildView with the favourite buttons shown.
	 */
	public void buildView(Activity act, Skin skin, long programmeId, String programName, Video video) {
		buildView(act, skin, programmeId, programName, true, video);
	}

	public void buildView(final Activity act, Skin skin, final long programmeId, String programName, boolean showFavoris, Video video) {
		// Views from an earlier build are removed first, so building again replaces the bar rather
		// than stacking a second copy.
		removeAllViews();
		LayoutInflater.from(act).inflate(R.layout.navigationbarminisite, this);
		((TextView) findViewById(R.id.titleminisite)).setText(programName);
		reloadHabillage(skin);
		findViewById(R.id.miniSiteMenuButton).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The back button finishes the hosting activity.
				act.finish();
			}
		});
		final View add = findViewById(R.id.miniSiteBarMenuAdd);
		final View remove = findViewById(R.id.miniSiteBarMenuRemove);
		// With favourites hidden, both buttons are gone and no listener is set on either.
		if (!showFavoris) {
			add.setVisibility(GONE);
			remove.setVisibility(GONE);
			return;
		}
		showFavoris(FavorisManager.isFavorite(act, programmeId));
		add.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The empty string is passed as is. On failure the callback changes nothing, so
				// the add button stays shown.
				FavorisManager.addFavoris(act, programmeId, "", new FavorisResponseListener() {
					public void onFinishAction(boolean isOk) {
						if (isOk) {
							// Records in the shared NavigationController flag that a favourite was
							// just added.
							NavigationController.hasFavoris = true;
							showFavoris(true);
						}
					}
				});
			}
		});
		remove.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// On success the flag is cleared and the add button is shown again.
				FavorisManager.deleteFavrois(act, programmeId, new FavorisResponseListener() {
					public void onFinishAction(boolean isOk) {
						if (isOk) {
							NavigationController.hasFavoris = false;
							showFavoris(false);
						}
					}
				});
			}
		});
	}

	private void showFavoris(boolean isFavorite) {
		// Exactly one of the two buttons is visible.
		findViewById(R.id.miniSiteBarMenuAdd).setVisibility(isFavorite ? GONE : VISIBLE);
		findViewById(R.id.miniSiteBarMenuRemove).setVisibility(isFavorite ? VISIBLE : GONE);
	}

	public void reloadHabillage(Skin skin) {
		// A null skin or colour leaves the current background unchanged; the bar view is coloured
		// when the layout has one, otherwise this whole layout.
		if (skin != null && skin.getColor() != null) {
			View bar = findViewById(R.id.titleBarMiniSite);
			(bar != null ? bar : this).setBackgroundColor(skin.getColor().getIntColor());
		}
	}

	public void setTodraw(boolean todraw) {
		// GONE rather than INVISIBLE, so the bar also gives up its space.
		setVisibility(todraw ? VISIBLE : GONE);
	}
}
