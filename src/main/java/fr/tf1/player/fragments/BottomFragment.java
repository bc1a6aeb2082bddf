/*
 * Shows a web page for the current programme's active operation, driven by current-slot callbacks.
 * When an operation URL exists, the page loads in INTERMEDIATE position, this view shows and the
 * TV grid hides; otherwise the reverse. A single tap, or an operation expanded by default on the
 * first callback, runs manageDetail(true). That pushes a WebviewFragment with the BIG page and
 * swaps the WebView for the operation picture. When login is required and the token has expired,
 * the login activity opens first, and onResume retries. onOpsFullScreenClosed brings the
 * intermediate page back.
 */
package fr.tf1.player.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.core.lib.ChangeLog;
import fr.tf1.core.lib.CoreOauthActivity;
import fr.tf1.core.lib.oauth.OAuthUtils;
import fr.tf1.player.R;
import fr.tf1.player.WebviewActivity;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.ITimeSlotRefreshTask;
import fr.tf1.player.views.utils.images.ImageId;
import fr.tf1.player.views.utils.images.ImageViewSync;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BottomFragment extends Fragment implements ITimeSlotRefreshTask, GestureDetector.OnGestureListener {

    private ImageViewSync mImage;
    private WebView mWebview;
    private View view;
    private ImageId mImageId;
    /**
     * Operation URL of the current slot; null when the slot has none, which blocks manageDetail
     * from opening anything.
     */
    private String mUrl;
    /**
     * Target of the picture click while the full page is open; it is kept from the last slot that
     * had an operation.
     */
    private String mPartnerUrl;
    private GestureDetectorCompat mGestureDetector;
    /**
     * Set when manageDetail sends the user to log in, so onResume knows to retry opening the
     * detail.
     */
    private boolean needToLoad;
    private boolean needToLogin;
    private String version;
    /**
     * True only until the first slot callback; only then is the expanded-by-default flag honoured.
     */
    private AtomicBoolean firstLaunch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fifth_coach, null);
        ChangeLog changeLog = new ChangeLog(getActivity());
        version = changeLog.getThisVersion();
        firstLaunch = new AtomicBoolean(true);
        mUrl = null;
        needToLoad = false;
        mGestureDetector = new GestureDetectorCompat(getActivity(), BottomFragment.this);

        mWebview = (WebView) view.findViewById(R.id.web);
        mImage = (ImageViewSync) view.findViewById(R.id.picture);
        mImage.setVisibility(View.GONE);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebview.getSettings().setUseWideViewPort(true);
        // After each page finishes, the javascript URL from generateUrlSendUser, when non-null, is
        // loaded into the same WebView.
        mWebview.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String urljavascript = OAuthUtils.getInstance().generateUrlSendUser(getActivity());
                if (urljavascript != null) {
                    mWebview.loadUrl(urljavascript);
                }
            }
        });


        //On active l'ecoute de la reception des donnes
        CurrentTimeSlotRefreshTask.getInstance().registenerListener(BottomFragment.this);


        // Returning true consumes every touch, so the page itself gets none; the gesture detector
        // turns a single tap into manageDetail(true).
        mWebview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A retry after the login activity happens only if login was launched and the token is no
        // longer fully expired.
        if (needToLoad && needToLogin && !OAuthUtils.getInstance().isTokenCompletelyExpired(getActivity())) {
            needToLoad = false;
            manageDetail(true);
        }
    }


    /**
     * Looks for a WebviewFragment already in the manager: true pushes one if absent and a URL is
     * set; false pops it through onBackPressed if present.
     */
    public synchronized void manageDetail(boolean display) {

        boolean hasAlreadyPush = false;
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment frag : fragments) {
                if (frag instanceof WebviewFragment) {
                    hasAlreadyPush = true;
                    break;
                }
            }
        }
        if (display) {
            if (!hasAlreadyPush && !TextUtils.isEmpty(mUrl)) {
                // needToLoad tells onResume to reopen the detail once the user returns logged in.
                if (needToLogin && OAuthUtils.getInstance().isTokenCompletelyExpired(getActivity())) {
                    Intent intent = new Intent(getActivity(), CoreOauthActivity.class);
                    intent.putExtra("function", "ops");
                    startActivity(intent);
                    needToLoad = true;
                } else {
                    // While the full page is open, the WebView is hidden and the operation picture
                    // is shown, with waiting_portrait as a placeholder.
                    mWebview.loadUrl("http://");
                    mWebview.setVisibility(View.GONE);
                    mImage.setImageId(mImageId, R.drawable.waiting_portrait);
                    mImage.setVisibility(View.VISIBLE);
                    FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
                    WebviewFragment detailsFragment = new WebviewFragment();
                    Bundle args = new Bundle();
                    // The separator depends on an existing query, e.g. "a?x=1" becomes
                    // "a?x=1&version=V&position=BIG" and "a" becomes "a?version=V&position=BIG".
                    args.putString("EXTRA_URL", mUrl + (mUrl.contains("?") ? "&" : "?") + "version=" + new ChangeLog(getActivity()).getThisVersion() + "&position=BIG");
                    args.putBoolean("EXTRA_IS_OPS", true);
                    detailsFragment.setArguments(args);
                    trans.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
                    trans.add(R.id.fragment2real, detailsFragment);
                    trans.addToBackStack(null);
                    // Allowing state loss avoids an exception when this runs after the activity
                    // saved its state, at the risk of the transaction being dropped.
                    trans.commitAllowingStateLoss();
                    // The picture opens the partner URL in WebviewActivity, with any exception
                    // swallowed; without a partner URL, the click listener is removed.
                    if (mPartnerUrl != null && !TextUtils.isEmpty(mPartnerUrl)) {
                        mImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("EXTRA_URL", mPartnerUrl);
                                    getActivity().startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                        });
                    } else {
                        mImage.setOnClickListener(null);
                    }
                }
            }
        } else {
            if (hasAlreadyPush) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        }
    }

    public void onOpsFullScreenClosed() {
        if (mWebview != null && mUrl != null) {
            // Same query building as manageDetail, using the version cached in onCreateView.
            mWebview.loadUrl(mUrl + (mUrl.contains("?") ? "&" : "?") + "version=" + version + "&position=INTERMEDIATE");
            mWebview.setVisibility(View.VISIBLE);
        }
        if (mImage != null) {
            mImage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCurrentTimeSlotReceived(TimeSlot current) {
        // The previous URL is kept to tell whether the same operation continues.
        String oldUrl = mUrl;
        mUrl = null;
        boolean displayDetail = false;
        boolean displayAtFirstLaunch = false;
        // Any exception in the getter chain, including a null slot, means no login is needed.
        try {
            needToLogin = current.get_embedded().getProgram().getActiveOperation().isNeedsLogin();
        } catch (Exception e) {
            needToLogin = false;
        }
        if (mWebview != null && current != null && current.get_embedded() != null && current.get_embedded().getProgram() != null && current.get_embedded().getProgram().getActiveOperation() != null && !TextUtils.isEmpty(current.get_embedded().getProgram().getActiveOperation().getUrl())) {
            mUrl = (current.get_embedded().getProgram().getActiveOperation().getUrl());
            mPartnerUrl = (current.get_embedded().getProgram().getActiveOperation().getUrlPartner());
            String pictureUrlBug = current.get_embedded().getProgram().getActiveOperation().getPictureUrl().getBig();
            mImageId = new ImageId(pictureUrlBug);
            displayAtFirstLaunch = current.get_embedded().getProgram().getActiveOperation().isExpandedByDefault();
            // A case-insensitive match with the previous URL means the same operation is still
            // running, so an open detail is left as it is.
            displayDetail = mUrl.equalsIgnoreCase(oldUrl);

            // The intermediate page is reloaded on every callback, even when the URL is unchanged.
            mWebview.loadUrl(mUrl + (mUrl.contains("?") ? "&" : "?") + "version=" + new ChangeLog(getActivity()).getThisVersion() + "&position=INTERMEDIATE");

            view.setVisibility(View.VISIBLE);
            // The grid and this view are shown alternately through the static
            // TVGridFragment.instance.
            if (TVGridFragment.instance != null && TVGridFragment.instance.root != null) {
                TVGridFragment.instance.root.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
            if (TVGridFragment.instance != null && TVGridFragment.instance.root != null) {
                TVGridFragment.instance.root.setVisibility(View.VISIBLE);
            }
        }

        // Example: on the first callback with expandedByDefault, the detail opens. Later, a URL
        // that differs from the old one, or no operation at all, makes displayDetail false and
        // closes any open detail. A matching URL leaves it alone.
        if (firstLaunch.get() && displayAtFirstLaunch) {
            manageDetail(true);
        } else if (!displayDetail) {
            manageDetail(displayDetail);
        }

        // Later callbacks never auto-open the detail.
        firstLaunch.set(false);

    }

    /**
     * Only the current slot matters here; next-slot data and errors are ignored, leaving the last
     * state shown.
     */
    @Override
    public void onNextTimeSlotReceived(TimeSlot next) {

    }

    @Override
    public void onCurrentTimeSlotErrorReceived() {
    }

    @Override
    public void onNextTimeSlotErrorReceived() {
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Stops slot callbacks so they no longer touch this fragment's views.
        CurrentTimeSlotRefreshTask.getInstance().unRegistenerListener(BottomFragment.this);
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }


    @Override
    public void onLongPress(MotionEvent e) {

    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }


    @Override
    public void onShowPress(MotionEvent e) {

    }


    /**
     * The only gesture acted on: a single tap opens the full-size operation page.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        manageDetail(true);
        return true;
    }


}
