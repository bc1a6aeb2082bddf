/*
 * Mini-site page that asks the user to add the feed to favorites, or to remove it, once the skin
 * data has loaded. onCreate shows a non-cancellable loader. loadMiniSiteHabillage then picks a
 * dialog id from NavigationController.hasFavoris, shows that dialog through showDialog on the UI
 * thread and removes the loader. onCreateDialog builds the chosen dialog in the skin's color.
 * Cancelling or answering no finishes the activity; answering yes adds or removes the favorite.
 */
package fr.tf1.core.lib;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.utils.NavigationController;
import fr.tf1.core.lib.widget.CustomDialog;

/**
 * Manages Mini site Favoris that adds the favoris alert in addition
 * 
 * 
 */
public class CoreMiniSiteFavorisPageActivity extends CoreMiniSitePageActivity {

    /**
     * Dialog ids passed to showDialog and matched in onCreateDialog; any other id goes to super.
     */
    private static final int DIALOG_SHOW_FAVORIS = 201;
    private static final int DIALOG_REMOVE_FAVORIS = 202;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // show modal loader
        showProgressDialog(false, null, getString(R.string.favoris_loading));
    }

    @Override
    protected void loadMiniSiteHabillage(Skin data) {
        super.loadMiniSiteHabillage(data);

        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so the
        // dialog and the loader removal always happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Offers removal when the feed is already a favorite, and addition otherwise.
                if (NavigationController.hasFavoris) {
                    showDialog(DIALOG_REMOVE_FAVORIS, null);
                } else {
                    showDialog(DIALOG_SHOW_FAVORIS, null);
                }
                // remove modal loading
                removeProgressDialog();
            }
        });

    }

    /**
     * Creates the dialog to add the feed to favorites.
     */
    private Dialog getDialogFavoris() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.mini_site_menu_favoris);
        builder.setMessage(R.string.favoris_add_message);
        builder.setCancelable(true);
        // Cancelling and answering no both finish the activity; only yes keeps it open and calls
        // addAsFavorite(true, null).
        builder.setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.setPositiveButton(getString(R.string.favoris_add_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                addAsFavorite(true, null);
            }
        });
        builder.setNegativeButton(getString(R.string.favoris_add_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        });

        // The dialog takes its color from the skin data in mDatahabillage, which must be set by
        // the time the dialog is created.
        return builder.create(mDatahabillage.getColor().getIntColor());
    }

    /**
     * Creates the dialog to remove the feed from favorites.
     */
    private Dialog getDialogRemoveFavoris() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.mini_site_menu_remove_favoris);
        builder.setMessage(R.string.favoris_remove_message);
        builder.setCancelable(true);
        // Mirrors the add dialog: cancel and no finish the activity, and yes calls
        // removeFromFavorite(true, null).
        builder.setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.setPositiveButton(getString(R.string.favoris_remove_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                removeFromFavorite(true, null);
            }
        });
        builder.setNegativeButton(getString(R.string.favoris_remove_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        });

        return builder.create(mDatahabillage.getColor().getIntColor());
    }

    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // showDialog creates each id's dialog once and reuses it afterwards, so these builders and
        // their color lookup run only on first display.
        switch (id) {
        case DIALOG_SHOW_FAVORIS:
            return getDialogFavoris();
        case DIALOG_REMOVE_FAVORIS:
            return getDialogRemoveFavoris();
        default:
            return super.onCreateDialog(id, args);
        }
    }

}
