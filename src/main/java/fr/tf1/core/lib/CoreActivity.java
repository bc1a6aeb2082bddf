/*
 * Base activity shared by the app's screens: it connects the main menu bar to page navigation,
 * sends page-view tags and manages one shared progress dialog. onCreate builds the navigator from
 * the subclass's createNavigation and reads the start-to-end flag. onResume sends the pending tag,
 * registers an HDMI blocking listener that onPause removes, and refreshes the menu bar's check and
 * 4G buttons; setContentView(View) also refreshes them. Menu clicks map view ids to MenuPage
 * values for the navigator, though some buttons open an external link or a dialog activity
 * instead. Static fields such as the connect flag and its delayed reset are shared by every
 * instance.
 */
package fr.tf1.core.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.atinternet.tag.ATParams;
import com.atinternet.tag.ATTag;

import fr.tf1.core.lib.blocage.BlocageListener;
import fr.tf1.core.lib.blocage.BlocageListenerManager;
import fr.tf1.core.lib.fragment.CoreHomePageActivity;
import fr.tf1.core.lib.hlsdownload.ETF1_CoreTransluscentDialogActivity;
import fr.tf1.core.lib.hlsdownload.VideoUtils;
import fr.tf1.core.lib.utils.DecoderUrl;
import fr.tf1.core.lib.utils.DialogUtils;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.core.lib.utils.ETF1_CoreUIUtils.MenuPage;
import fr.tf1.core.lib.utils.LaunchPlayStore;
import fr.tf1.core.lib.utils.ProgressDialogFragment;
import fr.tf1.core.lib.widget.ButtonBar4G;

import obrerex.lib.activity.ObrerexActivity;
import obrerex.lib.cache.ImageId;
import obrerex.lib.cache.ImageViewSync;
import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.widget.pager.ViewPager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Classe servant de base à toutes les autres activity de l'application.
 * 
 */
public abstract class CoreActivity extends ObrerexActivity {

    /**
     * Set in onCreate from the NAVIGATION_START_TO_END extra, and false when the extra is absent;
     * startOnRightPlace uses it to open a pager on its last page.
     */
    protected boolean start_to_end;// Initialisation du démarrage

    public static final int SIZE_MAX = 1024;
    public static final int REQUEST_CODE_QUIT = 100;
    public static final int RESULT_CODE_QUIT = 101;
    public static final int SIZE_MAX_TAB_THREE_ITEM = 1024;
    public static final int SIZE_MAX_TAB = 1024;
    public static String DIRECT_URL;
    public static String CONNECT_URL;
    /**
     * Shared by every activity: when the strike flag is on, onPause schedules stopConnect to clear
     * this flag TIME ms later.
     */
    public static final AtomicBoolean connectactivate = new AtomicBoolean(false);
    public static final Handler timer = new Handler();
    /**
     * Clears connectactivate; onPause posts it on the shared timer.
     */
    public static final Runnable stopConnect = new Runnable() {
        public void run() {
            connectactivate.set(false);
        }
    };
    /**
     * Delay in milliseconds before stopConnect runs.
     */
    public static final int TIME = 3000;

    /**
     * Milliseconds subtracted from the device clock in getTimeStamp; 0 uses the clock unchanged.
     */
    public static long interval = 0L;
    /**
     * Intent extra key that onCreate reads into start_to_end.
     */
    public static final String NAVIGATION_START_TO_END = "navstartoend";

    /**
     * Page tag that sendXitiTag sends on every onResume; null sends nothing.
     */
    protected String tagXiti = null;
    private ATTag attag = null;
    /**
     * Built by the subclass's createNavigation in onCreate; onMainMenuButtonClick hands every
     * chosen page to it, so it must be set before any menu click.
     */
    private ETF1_CoreUIUtils navigation;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create navigator instance
        navigation = createNavigation();

        start_to_end = getIntent().getBooleanExtra(NAVIGATION_START_TO_END, false);

        // The ad checks run only when the lowercased app name contains one of the two substrings;
        // errorPub then shows a toast and finishes the activity, but the rest of onCreate still
        // runs.
        if (getString(R.string.app_name).toLowerCase().contains("tmc")
                || getString(R.string.app_name).toLowerCase().contains("nt1")) {
            if (getString(R.string.AD_ServerURLandroidsph).toLowerCase().contains("openad")
                    || getString(R.string.AD_ServerURLandroidtab).toLowerCase().contains("openad")) {
                errorPub();
            }
            // This is a second, independent check: the ad switch being TRUE also calls errorPub,
            // so errorPub can run twice in one onCreate.
            if (getString(R.string.Activate_Pub).equalsIgnoreCase("TRUE")) {
                errorPub();
            }
        }
    }

    /**
     * Affiche un message d'erreur sur l'accès au serveur de pub
     */
    private void errorPub() {
        Toast.makeText(CoreActivity.this, "Accès aux serveurs pub interdit, verifiez vos fichiers xml",
                Toast.LENGTH_LONG).show();
        // finish only queues the close, so callers keep running after this returns.
        finish();
    }

    /**
     * Method to be called to update the main menu bar.
     * 
     * @param indexButton
     *            the main menu bar index to update
     */
    protected void updateMainMenuBar(final int indexButton) {
        // The lookup or cast fails when the id is missing or is not a Button; the failure is
        // ignored and the rest of the bar is still updated.
        try {
            final Button newFocusButton = (Button) findViewById(indexButton);
            newFocusButton.setTextColor(getResources().getColor(R.color.actionbar_focus));
        } catch (Exception e) {
            // nothing todo here
        }

        // Each feature switch hides its button unless the string equals TRUE, compared ignoring
        // case.
        if (!getString(R.string.Activate_GrilleTV).equalsIgnoreCase("TRUE")) {
            findViewById(R.id.main_menu_button_tvgrid).setVisibility(View.GONE);
        }

        if (!getString(R.string.Activate_Direct).equalsIgnoreCase("TRUE")) {
            findViewById(R.id.main_menu_button_direct).setVisibility(View.GONE);
        }

        if (!getString(R.string.Activate_Favoris).equalsIgnoreCase("TRUE")) {
            findViewById(R.id.main_menu_button_favorites).setVisibility(View.GONE);
        }

        // This runs after the direct check, so with the strike flag on, connect and direct are
        // shown even if Activate_Direct hid direct.
        if (getString(R.string.Activate_Strike).equalsIgnoreCase("true")) {
            findViewById(R.id.main_menu_button_connect).setVisibility(View.VISIBLE);
            findViewById(R.id.main_menu_button_direct).setVisibility(View.VISIBLE);

        }
        // mark the selected menu item with an arrow drawable
        try {
            // If the lookup or cast fails, the catch calls updateFocus(true) on the 4G bar instead
            // of drawing the arrow.
            final Button newBackgroundSetterButton = (Button) findViewById(indexButton);
            newBackgroundSetterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.main_menu_arrow_up);
        } catch (Exception e) {
            ((ButtonBar4G) findViewById(R.id.main_menu_button_4g)).updateFocus(true);
        }

        findViewById(indexButton).requestFocus();

    }

    /**
     * OnClick event for menubar
     * 
     * @param pView
     *            Clicked view. Must be in XML layout
     * 
     */
    public void onMainMenuButtonClick(final View pView) {
        // Ids not matched below, as well as the logo and home buttons, lead to HOME_PAGE.
        ETF1_CoreUIUtils.MenuPage page = MenuPage.HOME_PAGE;

        final int id = pView.getId();
        if (id == R.id.main_menu_info_conditions) {
            page = MenuPage.INFO_PAGE;
        } else if (id == R.id.main_menu_logo) {
            page = MenuPage.HOME_PAGE;
        } else if (id == R.id.main_menu_button_home) {
            page = MenuPage.HOME_PAGE;
        } else if (id == R.id.main_menu_button_direct) {
            // With the strike flag on, the direct button does nothing here; the connect button
            // never navigates.
            if (getString(R.string.Activate_Strike).equalsIgnoreCase("true")) {
                return;
            }
            page = MenuPage.DIRECT_PAGE;
        } else if (id == R.id.main_menu_button_connect) {
            return;
        } else if (id == R.id.main_menu_button_programs) {
            page = MenuPage.PROGRAMES_PAGE;
        } else if (id == R.id.main_menu_button_tvgrid) {
            page = MenuPage.TVGRID_PAGE;
        } else if (id == R.id.main_menu_button_replay) {
            page = MenuPage.REPLAY_PAGE;
        } else if (id == R.id.main_menu_button_games) {
            page = MenuPage.GAMES_PAGE;
        } else if (id == R.id.main_menu_button_favorites) {
            page = MenuPage.FAVORITES_PAGE;
        } else if (id == R.id.main_menu_button_check) {
            // The check button opens datacheck's renvoi link in any app that handles ACTION_VIEW.
            // A missing handler or a bad link is only logged, and no page change follows.
            if (CoreHomePageActivity.datacheck != null) {
                try {
                    ObrerexLog.e("TAG", "lance le renvoi : " + CoreHomePageActivity.datacheck.getRenvoi());
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(CoreHomePageActivity.datacheck.getRenvoi())));
                } catch (Exception e) {
                    ObrerexLog.e("TAG", "erreur sur les renvois : " + e);
                }

            }

            return;
        } else if (id == R.id.main_menu_button_4g) {

            // Traced: campaign active and not 4G opens the offer dialog; campaign active, 4G and
            // no video downloaded opens the info dialog; every other case, including an inactive
            // campaign, opens the download page.
            if (Configuration.isBouyguesCampagneActive) {
                if (!Configuration.is4G) {

                    Intent i = new Intent(this, ETF1_CoreTransluscentDialogActivity.class);
                    i.putExtra("mode", ETF1_CoreTransluscentDialogActivity.Mode.OFFER_BYTEL);
                    startActivity(i);
                    return;
                } else if (!VideoUtils.checkAtLeastOneVideoDownloaded(this) && Configuration.is4G) {
                    Intent i = new Intent(this, ETF1_CoreTransluscentDialogActivity.class);
                    i.putExtra("mode", ETF1_CoreTransluscentDialogActivity.Mode.INFO);
                    startActivity(i);
                    return;
                }
            }

            page = MenuPage.DL_PAGE;
        }

        navigation.goToPage(this, page);
    }

    /**
     * Open Mobile Connect in external browser
     */
    public static void launchUrlConnect(final Context ctx, final String urlConnect) {
        try {
            // Both flags are appended as extra query parameters, so urlConnect is expected to
            // carry a query string already. For example, a link ending "?id=5" with both flags
            // true becomes "?id=5&op4g=1&bytel=1". The flags are read from the player fields, not
            // from isVODActive and isBouyguesCampagneActive.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlConnect + "&op4g="
                    + (Configuration.playerisVODActive ? "1" : "0") + "&bytel="
                    + (Configuration.playerisBouyguesCampagneActive ? "1" : "0"))));
        } catch (ActivityNotFoundException e) {
            // nothing action available to open the content Connect
            try {
                // When no app handles the link, LaunchPlayStore gets the same URL; if that also
                // finds no activity, the click does nothing.
                LaunchPlayStore.launchPlayStore(ctx, urlConnect);
            } catch (ActivityNotFoundException exep) {

            }
        }

    }

    /**
     * Method get unique TimeStamp
     * 
     * @param valappHeur
     *            offset added to the start of the current 20-day period
     */
    public static long getTimeStamp(final long valappHeur) {
        // Returns the latest moment not after now that lies valappHeur ms into a 20-day period
        // counted from refdate. Example: with valappHeur of 15 days and now 70 days after refdate,
        // there are 3 whole periods and the period starts at day 60; day 75 is in the future, so
        // the result steps back to day 40 + 15 = day 55.
        final long periode = 20 * 24 * 60 * 60 * 1000L;
        final long refdate = 1136070000000L;
        final long nowMilli = System.currentTimeMillis() - interval;

        // Integer division floors positive spans, and the result is cast to int.
        int nbperidoes = (int) ((nowMilli - refdate) / (periode));

        long debutPeriodeMs = refdate + (nbperidoes * periode);

        long valheurepoch = debutPeriodeMs + valappHeur;

        // An offset that lands after now moves back one period, so the result is never later than
        // nowMilli as long as valappHeur is under one period.
        if (valheurepoch > nowMilli) {
            nbperidoes--;
            valheurepoch = refdate + (nbperidoes * periode) + valappHeur;
        }

        return valheurepoch;
    }

    /**
     * Called once from onCreate; its result serves every menu click.
     */
    public abstract ETF1_CoreUIUtils createNavigation();

    @Override
    protected void onPause() {
        super.onPause();

        // Restarts the reset delay; removing the pending callback first keeps only one stopConnect
        // queued.
        if (getString(R.string.Activate_Strike).equalsIgnoreCase("true")) {
            timer.removeCallbacks(stopConnect);
            timer.postDelayed(stopConnect, TIME);

        }
        // Undoes the listener registration made in onResume.
        BlocageListenerManager.removeBlocageListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gestion d'envoie d'un tag Xiti si il a été initialisé
        sendXitiTag(tagXiti);

        // add listener for hdmi
        BlocageListenerManager.setBlocageListener(new BlocageListener() {

            @Override
            public void onConnectedHDMI() {
                // On an HDMI connection the whole task moves to the background and the blocking
                // message is shown.
                moveTaskToBack(true);
                Toast.makeText(CoreActivity.this, getString(R.string.player_blocage), Toast.LENGTH_LONG).show();
            }

        }, this);

        // Makes the check and 4G buttons match the current static data each time the activity
        // resumes.
        recreateView();
    }

    /**
     * Send Custom page tracking
     * 
     * @param tagXiti
     *            , tag to traced
     */
    public void sendXitiTag(final String tagXiti) {
        // Gestion d'un tag Xiti
        if (tagXiti != null) {
            final String tagfinal = DecoderUrl.encode(tagXiti);

            // A new tracker is initialized on each send. The subsite is the smartphone one only
            // when tag_application equals "android-smartphone", and the tablet one otherwise.
            attag = ATTag.init(this, getString(R.string.XitiSubDomain_Android), getString(R.string.XitiSiteId_Android),
                    getString((getString(R.string.tag_application).equals("android-smartphone")) ? R.string.Xiti_subsite_sph
                            : R.string.Xiti_subsite_tab));
            ATParams atp = new ATParams();
            ObrerexLog.custom("xiti", tagfinal);
            atp.setPage(tagfinal);

            // Custom critera 2 -> { 1 = Flux 3G, 2 = Flux 4G}
            if (Configuration.isVODActive && Configuration.isBouyguesCampagneActive) {
                if (Configuration.is4G) {
                    atp.setCustomCritera("2", "2");
                } else {
                    atp.setCustomCritera("2", "1");
                }
            }

            atp.xt_sendTag();
        }
    }

    /**
     * Display a simple UnrecoverableDialog (and close the Activity that asks for). Call to define
     * error case where the activity do not have internet connection and cannot run.
     */
    public static void showDialogNoInternet(final Activity activity) {
        // The positive button finishes the activity passed in, which may differ from the caller.
        DialogUtils.showSimpleDialog(activity, activity.getString(R.string.dialog_no_internet_title),
                activity.getString(R.string.dialog_no_internet_message),
                activity.getString(R.string.dialog_no_internet_positive_button), new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        activity.finish();

                    }
                });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child started with REQUEST_CODE_QUIT that returns RESULT_CODE_QUIT closes this
        // activity too; any other pair reaches only super.
        if (requestCode == REQUEST_CODE_QUIT && resultCode == RESULT_CODE_QUIT) {
            this.finish();
        }

    }

    public void startOnRightPlace(final ViewPager viewpager) {
        if (start_to_end) {
            // Jumps to the last page without animation, at index count - 1; a 5-page adapter opens
            // on index 4.
            viewpager.setCurrentItem(viewpager.getAdapter().getCount() - 1, false);
        }
    }

    @Override
    public void setContentView(final View view) {
        // Only this overload refreshes the bar; calls to setContentView(int) are not intercepted
        // here.
        super.setContentView(view);
        recreateView();
    }

    /**
     * 
     * updatate menu image
     */
    public void recreateView() {
        // IMAGE FOR DATA ACTIONBAR
        ObrerexLog.e("tag", "message check " + findViewById(R.id.main_menu_button_check));
        // Each block checks that its view exists, because a layout may lack the check button or
        // the 4G bar.
        if (findViewById(R.id.main_menu_button_check) != null) {
            // The check button is hidden when there is no check data or the data is empty;
            // otherwise its picture is loaded into the ImageViewSync.
            if (CoreHomePageActivity.datacheck == null || CoreHomePageActivity.datacheck.isEmpty()) {
                findViewById(R.id.main_menu_button_check).setVisibility(View.GONE);

            } else {
                findViewById(R.id.main_menu_button_check).setVisibility(View.VISIBLE);
                ((ImageViewSync) findViewById(R.id.main_menu_button_check)).setImageId(
                        new ImageId(CoreHomePageActivity.datacheck.getPictureButton(), 150, true, null, .5, .5), true,
                        -1);

            }
        }
        // The 4G bar is shown and rebuilt only when VOD is active, and hidden otherwise.
        if (Configuration.isVODActive) {
            if (findViewById(R.id.main_menu_button_4g) != null) {
                findViewById(R.id.main_menu_button_4g).setVisibility(View.VISIBLE);
                ((ButtonBar4G) findViewById(R.id.main_menu_button_4g)).buildView();
            }
        } else {
            if (findViewById(R.id.main_menu_button_4g) != null)
                findViewById(R.id.main_menu_button_4g).setVisibility(View.GONE);
        }

    }

    /**
     * Show dialog with default message
     * 
     * @param cancellable
     */
    public void showProgressDialog(final boolean cancellable) {
        showProgressDialog(cancellable, null, null);
    }

    /**
     * Show dialog with custom message
     * 
     * @param cancellable
     * @param title
     * @param message
     */
    public void showProgressDialog(final boolean cancellable, final String title, final String message) {
        // A null title or message falls back to a fixed French default.
        String theTile = title, theMess = message;

        if (theMess == null) {
            theMess = "Chargement";
        }

        if (theTile == null) {
            theTile = "Patientez s'il vous plait...";
        }

        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // Any dialog already under this tag is removed in the same transaction that shows the new
        // one, so repeated calls replace the dialog rather than stack it.
        final Fragment prev = fm.findFragmentByTag("progress dialog");

        if (prev != null) {
            ft.remove(prev);
        }

        // Create and show the engine
        final DialogFragment newFragment = ProgressDialogFragment.newInstance(theTile, theMess, cancellable);
        // Cancelability is set on the fragment itself as well as being passed to newInstance.
        newFragment.setCancelable(cancellable);

        try {
            // Nothing is shown while the activity is finishing.
            if (!isFinishing()) {
                newFragment.show(ft, "progress dialog");
            }
        } catch (Exception e) {
            // java.lang.IllegalStateException: Can not perform this action after
            // onSaveInstanceState
        }
    }

    /**
     * Call this method if you want to remove the ProgressDialogFragment that is displayed if called
     * showProgressDialog
     */
    public void removeProgressDialog() {

        // Nothing is done while the activity is finishing.
        if (!isFinishing()) {

            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            final Fragment prev = fm.findFragmentByTag("progress dialog");

            if (prev != null) {
                ft.remove(prev);
            }

            try {
                // You can not perform this action after onSaveInstanceState
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Get the player name
     * 
     * @param context
     *            , used to get string value
     * @return player name (either mytf1 or tfou)
     */
    public static String getPlayerApplicationName(Context context) {
        // The match is exact and case-sensitive: only "mytfou" gives "tfou", and any other value
        // gives "mytf1".
        return context.getString(R.string.tag_scheme_application).equals("mytfou") ? "tfou" : "mytf1";
    }

    /**
     * Get the player name
     * 
     * @return player name (either mytf1 or tfou)
     */
    public String getPlayerApplicationName() {
        return getPlayerApplicationName(this);
    }
}
