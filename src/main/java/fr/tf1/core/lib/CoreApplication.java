package fr.tf1.core.lib;

import com.androidquery.callback.BitmapAjaxCallback;
import com.sydeza.SydeZaSDK.sydeza.MLCampaignHandler;

import fr.tf1.core.lib.hlsdownload.VideoUtils;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.oauth.OAuthConstants;
import fr.tf1.player.Constants;

import obrerex.lib.activity.ObrerexApplication;

import xplayer.model.OnAirPrograms;
import xplayer.model.Timeslot;
import xplayer.service.MatchService;
import xplayer.service.MediaService;

/**
 * Application class of the project
 * 
 */
public class CoreApplication extends ObrerexApplication {

    /*
     * (non-Javadoc)
     * @see obrerex.lib.activity.ObrerexApplication#onApplicationProcessCreate()
     */
    @Override
    protected void onApplicationProcessCreate() {
        // The factory cache is loaded before the network instance is first requested.
        super.onApplicationProcessCreate();
        TF1NetworkFactory.getInstance(this).loadCache();
        TF1NetworkFactory.getInstance(getApplicationContext()).getTF1NetworkInstance();
        // The players fetch their media descriptions and file urls under the player service root.
        MediaService.BASE_URL = getString(R.string.WS_WatPlayerUrl);
        // Downloads ask the delivery service for their playlist.
        VideoUtils.WAT_DELIVERY_URL = getString(R.string.WS_WatDelivery);
        // The sign-in page and the token and profile services of the OAuth connection.
        OAuthConstants.setUrls(getString(R.string.WS_OAuthSignIn), getString(R.string.WS_OAuthToken),
                getString(R.string.WS_OAuthProfile));
        // The ad campaign server the campaign service asks for its campaigns.
        MLCampaignHandler.setBaseUrl(getString(R.string.WS_SydeZaRequest));
        // The second screen's Twitter pages and answers are read under the connect host.
        Constants.CONNECT_HOST = getString(R.string.WS_ConnectHost);
        // A live media's player polls the on-air programs, its timeslot and the on-air match.
        OnAirPrograms.BASE_URL = getString(R.string.WS_OnAirPrograms);
        OnAirPrograms.CURRENT_SLOT_URL = OnAirPrograms.BASE_URL + "?onAir";
        Timeslot.BASE_URL = getString(R.string.WS_Timeslots);
        Timeslot.CURRENT_SLOT_URL = Timeslot.BASE_URL + "?current=true&expand=program";
        MatchService.BASE_URL = getString(R.string.WS_MatchCast);
    }

    /*
     * (non-Javadoc)
     * @see obrerex.lib.activity.ObrerexApplication#onApplicationProcessLowMemory()
     */
    @Override
    protected void onApplicationProcessLowMemory() {
        // The bitmap cache is static, so clearing it frees memory shared by every activity.
        super.onApplicationProcessLowMemory();
        // clear static bitmap cache
        BitmapAjaxCallback.clearCache();
    }

}
