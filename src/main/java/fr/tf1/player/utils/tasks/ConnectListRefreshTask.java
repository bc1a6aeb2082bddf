package fr.tf1.player.utils.tasks;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.edito_timeline.EditoTimeline;
import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.connect.network.TF1DataManager;
import fr.tf1.player.Constants;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.SerializationUtils;

/**
 * Singleton that polls an EditoTimeline URL. It filters the elements, counts how many are new, and
 * notifies the registered listeners.
 */
public class ConnectListRefreshTask implements RequestListener<EditoTimeline> {

    private static final int BASE_REFRESH_INTERVAL = 30000;

    /**
     * The no-argument Handler is bound to the looper of the thread that first loads this class.
     * Every refresh runs there.
     */
    private static final Handler REFRESH_HANDLER = new Handler();

    private static ConnectListRefreshTask mInstance;
    private static List<IConnectListRefreshTask> mListOfListener;

    private String mUrl;
    private Context mContext;

    private int mRefreshInterval = BASE_REFRESH_INTERVAL;

    private EditoTimeline mCurrentData = null;

    private SparseIntArray mDetailAllowedMap;

    /**
     * Le nombre d'éléments reçu différents de ceux actuellement sur la liste du ConnectFragment (affiché sur la notification)
     */
    private int mNumberOfNewConnectElements;

    /**
     * The constructor stores itself in mInstance. getInstance depends on this and discards the new
     * expression.
     */
    private ConnectListRefreshTask() {
        mInstance = this;

        mCurrentData = null;
        mListOfListener = new ArrayList<IConnectListRefreshTask>();

        mDetailAllowedMap = new SparseIntArray();
    }

    public static ConnectListRefreshTask getInstance() {

        // A null listener list also forces a rebuild. The same object would fail on its next
        // notify.
        if (mInstance == null || mListOfListener == null) {
            // si l'instance n'existe pas ou qu'elle n'a pas été détruite proprement, alors
            new ConnectListRefreshTask();
        }
        return mInstance;
    }

    /**
     * @param context
     * @param url
     */
    public void setRefreshUrl(Context context, String url) {
        this.mUrl = url;
        this.mContext = context;
        backgroundRefresh();
    }

    /**
     * @param context
     * @param url
     * @param refreshDelayInSecond
     */
    public void setRefreshUrl(Context context, String url, double refreshDelayInSecond) {

        // The cast happens before the multiplication, so fractions are dropped. 1.9 s gives 1000
        // ms, and 0.5 s gives 0 ms.
        mRefreshInterval = ((int) refreshDelayInSecond) * 1000;
        setRefreshUrl(context, url);
    }

    /**
     * @param listener
     */
    public void registenerListener(IConnectListRefreshTask listener) {

        // A duplicate registration is ignored. A new listener is notified at once if data is
        // already held.
        if (mListOfListener != null && !mListOfListener.contains(listener)) {
            mListOfListener.add(listener);

            if (mCurrentData != null) {
                listener.onNewDataReceived();
            }

        }
    }

    /**
     * Cancels the pending refresh, drops all listeners and clears the singleton, so the next
     * getInstance builds a new task.
     */
    public void stopRefresh() {
        REFRESH_HANDLER.removeCallbacks(mRefreshTask);

        mListOfListener.clear();

        mContext = null;
        mUrl = null;
        mInstance = null;
    }

    public String getUrl() {
        return mUrl;
    }

    private final Runnable mRefreshTask = new Runnable() {
        @Override
        public void run() {
            backgroundRefresh();
        }
    };

    /**
     * Rafrait les donnes en tâche de fond
     */
    private void backgroundRefresh() {
        // Without a URL or context the task keeps rescheduling itself every mRefreshInterval until
        // setRefreshUrl supplies them.
        if (mUrl == null || mContext == null) {
            scheduleRefresh();
            // Si l'url n'étais pas initalisée, alors on s'arrétera là, et on repasse en
            // mode schedule refresh
            return;
        } else {
            // Toutes les utilisations de la task doivent contenir une url et l'url contenu dans la task
            // étant la seule et unique à appeler, il faut informer la current timeSlot task de
            // s'appeler elle aussi en meme temps que cette task
            // Attention à ne pas faire l'inverse ! la current timeSlot Task pouvant s'appeler seule
            // dans certains activités !
            new TF1DataManager(mContext).getWebservicesContent(mUrl, EditoTimeline.class, this);
            // Each list refresh also refreshes the current time slot.
            CurrentTimeSlotRefreshTask.getInstance().updateCurrentTimeSlot();

        }

    }

    /**
     * Planifie un autre rafraichissement du contenu
     */
    private void scheduleRefresh() {
        // Removing the callback first keeps at most one refresh pending at a time.
        REFRESH_HANDLER.removeCallbacks(mRefreshTask);
        if (mInstance != this) {
            return;
        }
        REFRESH_HANDLER.postDelayed(mRefreshTask, mRefreshInterval);
    }

    public void notifyOnNewData() {

        for (IConnectListRefreshTask element : mListOfListener) {
            element.onNewDataReceived();
        }
    }

    public EditoTimeline getCurrentData() {

        if (mCurrentData == null) {
            return null;
        }

        // Callers get a deep copy made through serialization. Changing it leaves the stored
        // timeline as it was.
        return (EditoTimeline) SerializationUtils.clone(mCurrentData);
    }

    public SparseIntArray getDetailAllowedMap() {
        return mDetailAllowedMap.clone();
    }


    public int getNumberOfNewConnectElements() {
        return mNumberOfNewConnectElements;
    }

    public void setNumberOfNewConnectElements(int numberOfElements) {
        this.mNumberOfNewConnectElements = numberOfElements;
    }

    @Override
    public void onCachedDataRetrieved(EditoTimeline result) {
        Log.e("Debug", "onCachedDataRetrieved");

    }

    @Override
    public void onSuccess(EditoTimeline result, boolean fromCache) {

        // A null or empty element list keeps the current data. No notification is sent, and
        // another refresh is scheduled.
        if (result != null && result.getElements() != null && !result.getElements().isEmpty()) {
            // Si l'appel des données est un succés alors on rafraichit notre liste
            // et on repassera automatiquement en mode background refresh
            // La différence entre la liste actuelle et l'ancienne doit se baser sur l'id de l'élement

            try {
                // Maps the rank among detail-allowed items to the position in the filtered list.
                // For example, types [7 without url, 1, 6, 1] give {0:1, 1:3}.
                mDetailAllowedMap.clear();
                int index = 0;
                int positionDetail = 0;
                boolean findLastId = false;
                Elemants firstOld = null;

                if (mCurrentData != null && mCurrentData.getElements() != null && !mCurrentData.getElements().isEmpty()) {
                    firstOld = mCurrentData.getElements().get(0);
                }

                ArrayList<Elemants> listElements = new ArrayList<Elemants>();
                for (Elemants res : result.getElements()) {
                    // Items with a negative connect type are dropped from the list.
                    if(Constants.getConnectItemType(res) >= 0) {

                        // alerte
                        if(Constants.getConnectItemType(res) == 8) {
                            try {

                                // The timestamp is in seconds. A type 8 item dated in the future
                                // takes its alert's title, date and picture. A failure here keeps
                                // the item with whatever was already set.
                                if(res.getPublishedAtTimestamp()*1000.0 > System.currentTimeMillis()) {
                                    res.setTitle(res.getMediaInfos().getAlert().getTitle());
                                    res.setPublishedAt(res.getMediaInfos().getAlert().getPublishedAt());
                                    res.setPublishedAtTimestamp(res.getMediaInfos().getAlert().getPublishedAtTimestamp());
                                    res.setPictureUrl(res.getMediaInfos().getAlert().getPictureUrl());

                                    // clear les infos de l'alerte
                                    res.setMediaInfos(null);
                                }

                                // alerte a un affichage visuel
                                res.setMediaType("visual");
                            } catch (Exception e) {

                            }
                        }

                       listElements.add(res);
                    }
                }

                result.setElements(listElements);

                // Counts the items that come before the one whose id matches the old first id,
                // ignoring case. With old first "b", the list a,c,b,d counts 2. With no old data
                // or no match, every item counts.
                mNumberOfNewConnectElements = 0;

                for (Elemants res : result.getElements()) {

                    if (firstOld != null) {
                        if (!TextUtils.isEmpty(res.get_id())
                                && !TextUtils.isEmpty(firstOld.get_id())) {

                            if (res.get_id().equalsIgnoreCase(firstOld.get_id())) {
                                findLastId = true;
                            }
                        }
                    }

                    if (!findLastId) {
                        mNumberOfNewConnectElements++;
                    }

                    boolean isDetailAllowed = true;
                    int mediaType = Constants.getConnectItemType(res);

                    if (mediaType == 7) {
                        if (res.getMediaInfos() == null
                                || TextUtils.isEmpty(res.getMediaInfos().getUrl())
                                || "blank".equalsIgnoreCase(res.getMediaInfos().getTarget())) {

                            isDetailAllowed = false;
                        }
                    } else if (mediaType == 6) {
                        isDetailAllowed = false;
                    } else if (mediaType == 9) {
                        isDetailAllowed = false;
                    }

                    // Any "ops" media type has no detail, whatever its connect type.
                    if (res.getMediaType().equalsIgnoreCase("ops")) {
                        isDetailAllowed = false;
                    }

                    if (isDetailAllowed) {
                        mDetailAllowedMap.put(index, positionDetail);
                        index++;
                    }
                    positionDetail++;
                }

                // Data is stored before listeners are notified, so their getCurrentData calls see
                // the new list.
                mCurrentData = result;
                notifyOnNewData();
                scheduleRefresh();
            } catch (Exception e) {
                e.printStackTrace();
                scheduleRefresh();
            }
        } else {
            scheduleRefresh();
        }
    }

    @Override
    public void onError(fr.obrerex.network.Error error) {
        // On error the current list is kept and another attempt is scheduled.
        Log.e("Debug", "onError : " + error.getErrorMessage() + ", status : " + error.getStatus());
        // Si l'appel des données est un échec alors l'utilisateur ne perdra rien de son actuelle liste
        // on activera juste un rafraichissement programé
        scheduleRefresh();
    }
}
