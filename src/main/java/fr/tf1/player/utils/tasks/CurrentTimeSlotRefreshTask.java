/*
 * Fetches the current and next TV time slots from a web service and pushes them to registered
 * listeners through a shared singleton. setRefreshUrl requests the current slot; its success
 * stores it, notifies listeners and requests the slot named by its next link. When a Program is
 * passed, the URL is read as a program and wrapped into a built current slot instead.
 * updateCurrentTimeSlot requests the current slot again, and updateTimeSlot promotes the stored
 * next slot to current before fetching a new next slot.
 */
package fr.tf1.player.utils.tasks;

import android.content.Context;
import android.util.Log;

import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.timeslot.Program;
import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.connect.basetype.timeslot._embedded;
import fr.tf1.connect.network.TF1DataManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.SerializationUtils;

/**
 * Tache permettant le refresh de la current timeSlot et de la next timeSlot
 * <br> ausi désigné sous le nom de TimeSlots
 */
public class CurrentTimeSlotRefreshTask {

    /**
     * Static so the listeners follow the singleton; getInstance rebuilds both when either is null.
     */
    private static CurrentTimeSlotRefreshTask mInstance;
    private static List<ITimeSlotRefreshTask> mListOfListener;

    private Context mContext;

    /**
     * Non-null means program mode: callUrl then requests mUrl as a Program instead of a TimeSlot.
     */
    private Program mProgram;

    private String mUrl;
    /**
     * The last slots received; the getters hand out serialized deep copies rather than these
     * objects.
     */
    private TimeSlot mCurrentTimeSlot = null;
    private TimeSlot mNextTimeSlot = null;

    private CurrentTimeSlotRefreshTask() {
        mInstance = this;

        mCurrentTimeSlot = null;
        mNextTimeSlot = null;
        mListOfListener = new ArrayList<ITimeSlotRefreshTask>();
    }

    public static CurrentTimeSlotRefreshTask getInstance() {

        // A null listener list also counts as a missing instance, so a fresh task with empty state
        // is built.
        if (mInstance == null || mListOfListener == null) {
            // si l'instance n'existe pas ou qu'elle n'a pas été détruite proprement, alors
            new CurrentTimeSlotRefreshTask();
        }
        return mInstance;
    }

    /**
     * Swtompe l'url de rafrichissement
     *
     * @param context
     * @param url
     */
    public void setRefreshUrl(Context context, String url) {

        // Clearing the program leaves program mode, so this URL is fetched as a TimeSlot and a
        // program request still running drops its answer.
        mProgram = null;

        this.mUrl = url;
        this.mContext = context;

        callUrl(true, mUrl);
    }

    public void setRefreshUrl(Context context, Program program, String url) {

        this.mProgram = program;

        this.mUrl = url;
        this.mContext = context;

        callUrl(true, mUrl);
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * @param listener
     */
    public void registenerListener(ITimeSlotRefreshTask listener) {

        // A listener registered late gets the stored current and next slots at once; a duplicate
        // registration is ignored and gets nothing.
        if (mListOfListener != null && !mListOfListener.contains(listener)) {

            mListOfListener.add(listener);

            if (mCurrentTimeSlot != null) {
                listener.onCurrentTimeSlotReceived(mCurrentTimeSlot);
            }
            if (mNextTimeSlot != null) {
                listener.onNextTimeSlotReceived(mNextTimeSlot);
            }
        }
    }

    public void unRegistenerListener(ITimeSlotRefreshTask listener) {
        Log.e("Debug", "unRegistenerListener : " +listener);
        if (mListOfListener != null && mListOfListener.contains(listener)) {
            mListOfListener.remove(listener);
        }
    }

    private void notifyOnNewCurrentTimeSlot(TimeSlot timeslot) {
        // Listeners are copied first, so one that unregisters inside its callback does not disturb
        // the loop; the other notify methods iterate the live list.
        List<ITimeSlotRefreshTask> listtemp = new ArrayList<ITimeSlotRefreshTask>();
        listtemp.addAll(mListOfListener);

        for (ITimeSlotRefreshTask element : listtemp) {
            element.onCurrentTimeSlotReceived(timeslot);
        }
    }

    private void notifyOnNewNextTimeSlot(TimeSlot timeslot) {

        for (ITimeSlotRefreshTask element : mListOfListener) {
            element.onNextTimeSlotReceived(timeslot);
        }
    }

    private void notifyOnErrorCurrentTimeSlot() {

        for (ITimeSlotRefreshTask element : mListOfListener) {
            element.onCurrentTimeSlotErrorReceived();
        }
    }

    private void notifyOnErrorNextTimeSlot() {

        for (ITimeSlotRefreshTask element : mListOfListener) {
            element.onNextTimeSlotErrorReceived();
        }
    }

    /**
     * Retourne une copie de la current time slot
     *
     * @return
     */
    public TimeSlot getCurrentTimeSlot() {

        // Null before the first success; otherwise a deep copy made through Java serialization.
        if (mCurrentTimeSlot == null) {
            return null;
        }
        return (TimeSlot) SerializationUtils.clone(mCurrentTimeSlot);
    }

    /**
     * Retourne une copie de la next time slot
     *
     * @return
     */
    public TimeSlot getNextTimeSlot() {

        if (mNextTimeSlot == null) {
            return null;
        }
        return (TimeSlot) SerializationUtils.clone(mNextTimeSlot);
    }

    /**
     * Clears listeners and drops the instance, so the next getInstance builds a new task.
     */
    public void destroyTask() {

        mListOfListener.clear();

        mContext = null;
        mUrl = null;
        mInstance = null;
    }

    public void updateCurrentTimeSlot() {

        try {
            // In program mode the program URL is requested again; otherwise the current slot's
            // self link is fetched, and nothing happens when no current slot or link exists.
            // Exceptions here are printed and swallowed.
            if (mProgram != null) {
                callUrl(true, mUrl);
            } else {
                if (mCurrentTimeSlot != null && mCurrentTimeSlot.get_links() != null
                        && mCurrentTimeSlot.get_links().getSelf() != null
                        && mCurrentTimeSlot.get_links().getSelf().getHref() != null) {
                    callUrl(true, mCurrentTimeSlot.get_links().getSelf().getHref());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateTimeSlot() {

        try {
            // The next slot is promoted even when null; listeners then receive null and no next
            // request is made.
            mCurrentTimeSlot = mNextTimeSlot;
            mNextTimeSlot = null;

            notifyOnNewCurrentTimeSlot(mCurrentTimeSlot);

            if (mCurrentTimeSlot != null && mCurrentTimeSlot.get_links() != null
                    && mCurrentTimeSlot.get_links().getNext() != null) {

                callUrl(false, mCurrentTimeSlot.get_links().getNext().getHref());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lancement de l'url voulue
     *
     * @param isCurrent
     * @param urlToLaunch
     */
    protected void callUrl(final boolean isCurrent, final String urlToLaunch) {

        // The TimeSlot path serves next-slot requests, any null URL and every request made without
        // a program; only a current request in program mode takes the Program path.
        if (urlToLaunch == null || mProgram == null || !isCurrent) {
            String url = urlToLaunch;
            if (url != null) {

                // The expand=program parameter is joined with ? or &, so "/slot" becomes
                // "/slot?expand=program" and "/slot?a=1" becomes "/slot?a=1&expand=program".
                if (urlToLaunch.contains("?")) {
                    url += "&expand=program";
                } else {
                    url += "?expand=program";
                }
            }
            // A null URL is passed on unchanged to the data manager.
            new TF1DataManager(mContext).getWebservicesContent(url, TimeSlot.class, new RequestListener<TimeSlot>() {

                @Override
                public void onSuccess(TimeSlot timeslot, boolean fromCache) {
                    // isCurrent decides which slot is stored and which callback fires; errors
                    // likewise reach the matching error callback.
                    if (isCurrent) {
                        mCurrentTimeSlot = timeslot;

                        notifyOnNewCurrentTimeSlot(mCurrentTimeSlot);

                        // A successful current slot immediately chains the request for its next
                        // slot when it has a next link.
                        if (timeslot.get_links() != null && timeslot.get_links().getNext() != null) {
                            callUrl(false, timeslot.get_links().getNext().getHref());
                        }
                    } else {
                        mNextTimeSlot = timeslot;

                        notifyOnNewNextTimeSlot(mNextTimeSlot);
                    }
                }

                @Override
                public void onError(fr.obrerex.network.Error error) {
                    if (isCurrent) {
                        notifyOnErrorCurrentTimeSlot();

                    } else {
                        notifyOnErrorNextTimeSlot();
                    }
                }

                @Override
                public void onCachedDataRetrieved(TimeSlot result) {

                }
            });
        } else {
            // This path fetches mUrl as a Program, whatever URL was passed in.
            new TF1DataManager(mContext).getWebservicesContent(mUrl, Program.class, new RequestListener<Program>() {
                @Override
                public void onCachedDataRetrieved(Program program) {

                }

                @Override
                public void onSuccess(Program result, boolean fromCache) {

                    if (result != null) {
                        // A program cleared by setRefreshUrl while this request ran drops its
                        // answer, so the task stays out of program mode.
                        if (mProgram == null) {
                            return;
                        }

                        // The fetched program replaces the stored one and is wrapped in a new
                        // TimeSlot whose embedded part holds it, so listeners read it like any
                        // other slot.
                        mProgram = result;
                        mCurrentTimeSlot = new TimeSlot();
                        _embedded embed = new _embedded();
                        embed.setProgram(mProgram);
                        mCurrentTimeSlot.set_embedded(embed);
                    }
                    // A null result still notifies listeners, passing the previous current slot.
                    notifyOnNewCurrentTimeSlot(mCurrentTimeSlot);
                }

                @Override
                public void onError(fr.obrerex.network.Error error) {
                }
            });

        }
    }
}
