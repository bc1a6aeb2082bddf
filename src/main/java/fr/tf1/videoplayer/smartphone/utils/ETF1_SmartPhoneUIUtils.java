/*
 * Switches between the app's top-level menu pages. It maps each MenuPage to its activity, starts
 * it and finishes the caller. A static currentPage remembers the last page asked for, so asking
 * again for the same page does nothing, except for INFO_PAGE, which may be opened repeatedly.
 * INFO_PAGE is opened for a result on top of the caller, while the other pages replace it.
 */
package fr.tf1.videoplayer.smartphone.utils;

import android.app.Activity;
import android.content.Intent;

import fr.tf1.core.lib.utils.ETF1_CoreUIUtils;
import fr.tf1.videoplayer.smartphone.activity.SmartPhoneDirectPageActivity;
import fr.tf1.videoplayer.smartphone.activity.SmartPhoneFavorisPageActivity;
import fr.tf1.videoplayer.smartphone.activity.SmartPhoneHomePageActivity;
import fr.tf1.videoplayer.smartphone.activity.SmartPhoneInfoPageActivity;
import fr.tf1.videoplayer.smartphone.activity.SmartPhoneReplayGenderPageActivity;
import fr.tf1.videoplayer.smartphone.activity.SmartPhoneTvGridPageActivity;
import fr.tf1.videoplayer.smartphone.activity.SmartPhoneVideoDownloadActivity;

/**
 * A singleton providing convenience methods for changing pages <br/>
 * of the application.
 */
public class ETF1_SmartPhoneUIUtils implements ETF1_CoreUIUtils {

    /** Singleton implementation */
    public static final ETF1_SmartPhoneUIUtils INSTANCE = new ETF1_SmartPhoneUIUtils();
    /** Used for not calling twice the same activity */
    public static MenuPage currentPage = MenuPage.HOME_PAGE;

    /**
     * Go to the specified menu page.
     * @param act An activity necessary for calling startActivity.
     * @param menuPage The destination menu page.
     */
    @Override
    public void goToPage(Activity act, MenuPage menuPage) {
        /** The INFO_PAGE can be started twice */
        if (!menuPage.equals(currentPage) || menuPage.equals(MenuPage.INFO_PAGE)) {
            // currentPage is updated before the activity starts. For example, after going to
            // DIRECT_PAGE, a second request for DIRECT_PAGE is ignored until another page is
            // chosen.
            currentPage = menuPage;

            Intent intent = new Intent();

            switch (menuPage) {
            case HOME_PAGE:
                intent.setClass(act, SmartPhoneHomePageActivity.class);
                break;
            case DIRECT_PAGE:
                intent.setClass(act, SmartPhoneDirectPageActivity.class);
                break;
            case TVGRID_PAGE:
                intent.setClass(act, SmartPhoneTvGridPageActivity.class);
                break;
            case REPLAY_PAGE:
                intent.setClass(act, SmartPhoneReplayGenderPageActivity.class);
                break;
            case FAVORITES_PAGE:
                intent.setClass(act, SmartPhoneFavorisPageActivity.class);
                break;
            case INFO_PAGE:
                intent.setClass(act, SmartPhoneInfoPageActivity.class);
                // The info page starts with request code 100 and returns early, so the caller is
                // neither finished nor given the clear-top flag.
                act.startActivityForResult(intent, 100);
                return;
            case DL_PAGE:
                intent.setClass(act, SmartPhoneVideoDownloadActivity.class);
                break;
            default:
                break;
            }

            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target.
            // Finishing the caller then leaves a single top-level page on the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            act.startActivity(intent);
            act.finish();
        }
    }

    /** {@inheritDoc} */
    @Override
    public MenuPage getCurrentPage() {
        return currentPage;
    }

}
