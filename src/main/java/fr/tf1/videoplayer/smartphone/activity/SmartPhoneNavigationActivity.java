/*
 * Adapts the shared navigation activity for phones. Each page getter first calls onDotClicked to
 * set up or hide the replay menu, then returns a new fragment. switchFragment re-applies
 * action-bar visibility after every page change. The launch methods pack program data into intent
 * extras for the mini-site activities, and incoming links are checked for two replay sub-pages
 * before the base handling is used.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import fr.tf1.core.lib.ChangeLog;
import fr.tf1.core.lib.NavigationActivity;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.Videos;
import fr.tf1.core.lib.widget.NavigationMiniSiteManager;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.player.DidacticielActivity;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteDetailVideoPageActivity;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteVideosPageActivity;
import fr.tf1.videoplayer.smartphone.quickaction.QuickAction;

import java.io.Serializable;

public class SmartPhoneNavigationActivity extends NavigationActivity
{
    /**
     * Popup listing the replay sub-pages. It is null until a replay getter first runs, and it is
     * read both by the replay button's listener and by onMainMenuButtonClickReplay.
     */
    private QuickAction mCurrentQuickAction;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ChangeLog cl = new ChangeLog(this);
        // The tutorial opens only on a first run and only when the resource flag reads TRUE in any
        // case. The save call sits inside that branch, so it is not made when the flag is off.
        if (cl.firstRun())
        {
            if ("TRUE".equalsIgnoreCase(getString(R.string.Activate_Didactitiel)))
            {
                Intent intent = new Intent(this, DidacticielActivity.class);

                startActivity(intent);
                new ChangeLog(this).save(this);
            }
        }

    }

    @Override
    protected void launchProgram(long id, String title, String href, String leanbackUrl, Skin skin, String mediaId)
    {
        // mediaId is added only when non-null, so the target sees the extra absent rather than
        // null; the other keys must match what the videos page reads.
        Intent i = new Intent(this, SmartPhoneMiniSiteVideosPageActivity.class);
        i.putExtra("PROGID", id);
        i.putExtra("TheProgramName", title);
        i.putExtra("EXTRA_SKIN", skin);
        i.putExtra("EXTRA_VIDEO_URLS", href);
        i.putExtra("EXTRA_LEANBACKS_VIDEO_URLS", leanbackUrl);
        i.putExtra("EXTRA_FROM_PROGRAM", true);
        if (mediaId != null)
        {
            i.putExtra("EXTRA_MEDIA_ID", mediaId);
        }
        startActivity(i);
    }

    @Override
    public Fragment getHomePageFragment()
    {
        onDotClicked(false, -1);
        return new SmartPhoneHomePageActivity();
    }

    @Override
    public Fragment getDirectPageFragment()
    {
        onDotClicked(false, -1);
        return new SmartPhoneDirectPageActivity();
    }

    @Override
    public Fragment getAppFragment()
    {
        onDotClicked(false, -1);
        return new SmartPhoneApplicationPageActivity();
    }

    @Override
    public Fragment getReplayPageFragment()
    {
        // Passing the genders button id hides that entry in the rebuilt popup, so the menu offers
        // only the other two replay pages; the top and novelty getters do the same with their own
        // ids.
        onDotClicked(true, R.id.main_menu_button_replay_genders);
        return new SmartPhoneReplayGenderPageActivity();
    }

    public Fragment getReplayTopFragment()
    {
        onDotClicked(true, R.id.main_menu_button_replay_top);
        return new SmartPhoneReplayTopPageActivity();
    }

    public Fragment getReplayNoveltyFragment()
    {
        onDotClicked(true, R.id.main_menu_button_replay_news);
        return new SmartPhoneReplayNoveltyPageActivity();
    }

    @Override
    public Fragment getTVGridPageFragment()
    {
        onDotClicked(false, -1);
        return new SmartPhoneTvGridPageActivity();
    }

    @Override
    public Fragment getFavoritesFragment()
    {
        onDotClicked(false, -1);
        return new SmartPhoneFavorisPageActivity();
    }

    @Override
    public Fragment getDownloadedVideoFragment()
    {
        onDotClicked(false, -1);
        return new SmartPhoneVideoDownloadActivity();
    }

    @Override
    public void switchFragment(Fragment fragment, NavigationEnum page)
    {
        super.switchFragment(fragment, page);
        // Visibility is recomputed after every switch, reading mCurrentPage as the base switch
        // leaves it.
        updateActionBarItemVisibility();
    }

    @Override
    public void updateActionBarItemVisibility()
    {
        // Any page other than the home page hides the 4G, direct and separator items and the home
        // logo, and shows mCurrentView. The home page hides mCurrentView, shows the logo and lets
        // the base class settle the rest.
        if (mCurrentPage != NavigationEnum.ACCUEIL)
        {
            if (mActionBar4G != null)
            {
                mActionBar4G.setVisibility(View.GONE);
            }
            if (mActionBarDirect != null)
            {
                mActionBarDirect.setVisibility(View.GONE);
            }
            if (mActionBarSeparator != null)
            {
                mActionBarSeparator.setVisibility(View.GONE);
            }
            if (mCurrentView != null)
            {
                mCurrentView.setVisibility(View.VISIBLE);
            }
            // Unlike the fields above, this view is looked up with no null check, so the layout
            // must contain mainMenuLogoHome.
            findViewById(R.id.mainMenuLogoHome).setVisibility(View.GONE);
        }
        else if (mCurrentPage == NavigationEnum.ACCUEIL)
        {
            if (mCurrentView != null)
            {
                mCurrentView.setVisibility(View.GONE);
            }
            findViewById(R.id.mainMenuLogoHome).setVisibility(View.VISIBLE);
            super.updateActionBarItemVisibility();
        }
        else
        {
            super.updateActionBarItemVisibility();
        }
    }

    @Override
    public Fragment getInfoPage()
    {
        onDotClicked(false, -1);
        return new SmartPhoneInfoPageActivity();
    }

    /**
     * With activate true the replay button is shown and a fresh popup is built from
     * quick_action_replay. An idToMask of -1 hides no entry, any other id is hidden in the new
     * popup, and the genders separator is always hidden.
     */
    public void onDotClicked(boolean activate, int idToMask)
    {
        if (activate)
        {

            findViewById(R.id.replay).setVisibility(View.VISIBLE);

            View actionview = LayoutInflater.from(this).inflate(R.layout.quick_action_replay, null);
            if (idToMask != -1)
            {
                actionview.findViewById(idToMask).setVisibility(View.GONE);
            }
            actionview.findViewById(R.id.quickgendersseparator).setVisibility(View.GONE);

            // The old popup is dismissed before the field is replaced, so a shown popup is not
            // left on screen with no reference left to close it.
            if (mCurrentQuickAction != null)
            {
                mCurrentQuickAction.dismiss();
            }

            mCurrentQuickAction = new QuickAction(this, actionview,
                    (ScrollView) actionview.findViewById(R.id.scroller));
            // The listener reads the field at click time, so it always shows the latest popup
            // built here.
            findViewById(R.id.replay).setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    mCurrentQuickAction.show(findViewById(R.id.replay));
                }
            });
        }
        else
        {
            // Clearing the listener keeps a hidden button from reopening the popup, though
            // mCurrentQuickAction keeps its last value.
            findViewById(R.id.replay).setVisibility(View.GONE);
            findViewById(R.id.replay).setOnClickListener(null);
        }

    }

    /**
     * Click handler for the popup's menu buttons, dispatching on the view id; an unknown id only
     * dismisses the popup. Each chosen getter rebuilds the popup with its own entry hidden.
     */
    public void onMainMenuButtonClickReplay(View view)
    {
        if (mCurrentQuickAction != null)
            mCurrentQuickAction.dismiss();
        int id = view.getId();
        if (id == R.id.main_menu_button_replay_genders)
        {
            switchFragment(getReplayPageFragment(), NavigationEnum.REPLAY);
        }
        else if (id == R.id.main_menu_button_replay_news)
        {
            switchFragment(getReplayNoveltyFragment(), NavigationEnum.REPLAYNOVELTY);
        }
        else if (id == R.id.main_menu_button_replay_top)
        {
            switchFragment(getReplayTopFragment(), NavigationEnum.REPLAYTOP);
        }
    }

    @Override
    protected void manageScheme(Intent curIntent)
    {
        // Récupérer l'URI
        Uri uri = curIntent.getData();
        Log.e("Debug", "uri smart : " + uri);
        if (null != uri)
        {
            DataUrlConstant.buildUrl(this);
            String tmp = uri.toString();
            // The external scheme prefix is rewritten to the application's own before matching, so
            // both forms of a link pick the same page. For example, a link containing replayTop
            // opens the top page, and a link containing both names opens novelty because it is
            // tested first. Anything else goes to the base handler with the untouched intent.
            tmp = tmp.replace(getString(R.string.tag_scheme_application_externe), getString(R.string.tag_scheme_application));
            if (tmp.contains("replayNovelty"))
            {
                switchFragment(getReplayNoveltyFragment(), NavigationEnum.REPLAYNOVELTY);
            }
            else if (tmp.contains("replayTop"))
            {
                switchFragment(getReplayTopFragment(), NavigationEnum.REPLAYTOP);
            }
            else
            {
                super.manageScheme(curIntent);
            }
        }
        else
        {
            super.manageScheme(curIntent);
        }

    }

    @Override
    public void launchMiniSite(Program prog, String contentUrl)
    {
        // The side drawer is closed first when the layout has one, so it is not left open behind
        // the mini-site.
        if (mDrawerLayout != null)
        {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        NavigationMiniSiteManager.setActivity(this);
        Intent intent = new Intent(this, SmartPhoneMiniSiteVideosPageActivity.class);
        intent.putExtra("PROGID", prog.getId());
        intent.putExtra("TheProgramName", prog.getTitle());
        intent.putExtra("EXTRA_SKIN", prog.getSkin());
        // Each step of videos, all and link may be null, and the href is added only when the whole
        // chain exists, so the target must cope with a missing EXTRA_VIDEO_URLS; the leanbacks
        // chain is handled the same way.
        if (prog.getVideos() != null && prog.getVideos().getAll() != null && prog.getVideos().getAll().getLink() != null)
        {
            intent.putExtra("EXTRA_VIDEO_URLS", prog.getVideos().getAll().getLink().getHref());
        }
        if (prog.getVideos() != null && prog.getVideos().getLeanbacks() != null && prog.getVideos().getLeanbacks().getLink() != null)
        {
            intent.putExtra("EXTRA_LEANBACKS_VIDEO_URLS", prog.getVideos().getLeanbacks().getLink().getHref());
        }
        if (contentUrl != null)
        {
            intent.putExtra("EXTRA_MEDIA_ID", contentUrl);
        }
        startActivity(intent);
    }

    @Override
    public void launchMiniSiteDetail(long progID, String progName, Skin skin, Videos dat, int index)
    {
        if (mDrawerLayout != null)
        {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        NavigationMiniSiteManager.setActivity(this);
        Intent intent = new Intent(this, SmartPhoneMiniSiteDetailVideoPageActivity.class);
        intent.putExtra("PROGID", progID);
        intent.putExtra("TheProgramName", progName);
        intent.putExtra("EXTRA_SKIN", skin);
        // dat and its video list must be non-null and index in range; the chosen video is passed
        // as a Serializable extra.
        intent.putExtra("videoToDescribe", (Serializable) dat.getVideos().get(index));
        startActivity(intent);
    }

    @Override
    protected void launchSplashScreen(String data)
    {
        Intent intent = new Intent(this, SmartPhoneSplashScreenPageActivity.class);
        intent.setData(Uri.parse(data));
        startActivity(intent);
    }

    @Override
    public void launchConnect()
    {
        // The activity finishes and the app-scheme link is reopened through ACTION_VIEW, so
        // whichever activity handles that scheme takes over; launchDirect does the same with
        // another path.
        finish();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tf1://strikeconnect")));

    }

    @Override
    public void launchDirect()
    {
        finish();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tf1://strikedirect")));

    }
}
