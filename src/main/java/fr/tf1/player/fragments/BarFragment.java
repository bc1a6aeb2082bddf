/*
 * Keeps a bar showing the current programme's name and elapsed-time progress, plus the next
 * programme's start hour and name. The data arrives through callbacks from the shared
 * CurrentTimeSlotRefreshTask. After each callback, a Handler tick reruns calculateProgress every
 * INTERVAL_REFRESH ms. Once the current slot's end passes, the tick promotes next to current and
 * asks the task to refresh. In layouts that have the home/direct/news labels, label clicks are
 * forwarded to the hosting activity and the chosen label is highlighted. Every method reads views
 * from content, so the callbacks and ticks rely on onCreateView having run.
 */
package fr.tf1.player.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.tf1.connect.basetype.timeslot.TimeSlot;
import fr.tf1.core.lib.utils.SendTag;
import fr.tf1.player.Constants;
import fr.tf1.player.GenericConnectActivity;
import fr.tf1.player.R;
import fr.tf1.player.tablet.ITabletProgramsBarListener;
import fr.tf1.player.utils.TypeConnect;
import fr.tf1.player.utils.tasks.CurrentTimeSlotRefreshTask;
import fr.tf1.player.utils.tasks.ITimeSlotRefreshTask;

import obrerex.lib.utils.ObrerexLog;

/**
 * implement ITimeslot to get current & Next Program
 */
public class BarFragment extends Fragment implements ITimeSlotRefreshTask, ITabletProgramsBarListener {

    /**
     * Delay in ms between progress ticks; it is also the retry delay while the current slot has
     * ended and no next slot is known yet.
     */
    protected static final long INTERVAL_REFRESH = 1500;

    /**
     * When true, onCreateView neither registers with the refresh task nor wires the home logo, so
     * no time-slot callbacks reach this fragment from there.
     */
    protected boolean disableCalculation = false;
    /**
     * Slot whose progress is drawn; a null value stops the tick loop at its next run.
     */
    protected TimeSlot current;
    /**
     * Upcoming slot, promoted to current by the handler and then cleared until
     * onNextTimeSlotReceived supplies a new one.
     */
    protected TimeSlot next;

    private View content;

    /**
     * Each message 0 is one tick; calculateProgress posts the following tick, so the loop lives
     * only as long as ticks keep reaching it.
     */
    private Handler handlerRefreshing = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With no current slot, the loop ends here and restarts only when
            // onCurrentTimeSlotReceived calls calculateProgress.
            if (current == null) {
                return;
            }
            // Timestamps are in seconds and are scaled to ms to compare with the clock, e.g. an
            // end of 1000 s becomes 1 000 000 ms.
            if (current.getEndTimestamp() * 1000d < System.currentTimeMillis()) {
                // The slot has ended but the next one is unknown: retry later without redrawing,
                // so the bar stays at its last value.
                if (next == null) {
                    handlerRefreshing.sendEmptyMessageDelayed(0, INTERVAL_REFRESH);
                    return;
                }
                // Clearing next makes the next-programme row show its spinner until a fresh next
                // slot arrives.
                current = next;
                next = null;
                if (content.findViewById(R.id.progressBarNext) != null) {
                    content.findViewById(R.id.progressBarNext).setVisibility(View.VISIBLE);
                }
                if (content.findViewById(R.id.next) != null) {
                    content.findViewById(R.id.next).setVisibility(View.GONE);
                }
                // Any null in the getter chain throws NullPointerException, which is caught and
                // logged so a missing tag does not stop the promotion.
                try {
                    SendTag.SendTag(getActivity(), current.getXiti().getHome().getNewProgram().getXtpage(), current.getXiti().getHome().getNewProgram().getXtn2(), ((GenericConnectActivity) getActivity()).getTypeOfConnect().equals(TypeConnect.CONNECT));
                } catch (NullPointerException e) {
                    ObrerexLog.e("error", "tag xiti isnt present");
                }
                // Requests new slot data; the results come back through onCurrentTimeSlotReceived
                // and onNextTimeSlotReceived.
                CurrentTimeSlotRefreshTask.getInstance().updateTimeSlot();
            }
            // Redraws with the current or newly promoted slot and schedules the next tick.
            calculateProgress(current);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e("Detach", "onCreate");

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("Detach", "onCreateView");

        // The layout depends on getLayout, so the activity must already be attached here.
        content = inflater.inflate(getLayout(), null);
        // The next row starts in its loading state; this branch assumes R.id.next exists whenever
        // progressBarNext does.
        if (content.findViewById(R.id.progressBarNext) != null) {
            content.findViewById(R.id.progressBarNext).setVisibility(View.VISIBLE);
            content.findViewById(R.id.next).setVisibility(View.GONE);
        }
        if (!disableCalculation) {
            CurrentTimeSlotRefreshTask.getInstance().registenerListener(BarFragment.this);
            // Only on phones in CONNECTPROGRAM mode does the logo open the home deep-link URI
            // through ACTION_VIEW and finish the current activity.
            if (GenericConnectActivity.getTypeOfConnect().equals(TypeConnect.CONNECTPROGRAM) && !getResources().getBoolean(R.bool.isTablet)) {
                content.findViewById(R.id.mainMenuLogoHome).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tf1://home")));
                        getActivity().finish();
                    }
                });
            }
        }

        if (content.findViewById(R.id.programconnecttitle) != null) {
            programConnectTitle = (TextView) content.findViewById(R.id.programconnecttitle);
        }

        // The direct and news labels are assumed present whenever the home label is, since
        // bindBarProgramEvents uses all three.
        if (content.findViewById(R.id.barProgramHomeLabel) != null) {
            barProgramHomeLabel = (TextView) content.findViewById(R.id.barProgramHomeLabel);
            barProgramDirectLabel = (TextView) content.findViewById(R.id.barProgramDirectLabel);
            barProgramNewsLabel = (TextView) content.findViewById(R.id.barProgramNewsLabel);

            bindBarProgramEvents();
        }

        return content;
    }

    public int getLayout() {
        // CONNECT mode gets fragment_bar; every other type gets fragment_bar_programs.
        return ((GenericConnectActivity) getActivity()).getTypeOfConnect().equals(TypeConnect.CONNECT) ? R.layout.fragment_bar : R.layout.fragment_bar_programs;
    }

    @Override
    public void onDestroyView() {
        Log.e("Detach", "onDestroyView");

        // Dropping pending ticks keeps the handler from touching views after they are destroyed.
        handlerRefreshing.removeMessages(0);
        CurrentTimeSlotRefreshTask.getInstance().destroyTask();
        super.onDestroyView();
    }

    protected void calculateProgress(TimeSlot result) {
        //make % between start & end timestamp
        double nTime = System.currentTimeMillis();
        double eTime = result.getEndTimestamp() * 1000d;
        double sTime = result.getStartTimestamp() * 1000d;
        //elapsed share of the slot, in hundredths of a percent
        int pourcent = (int) (((nTime - sTime) * 100d / (eTime - sTime)) * 100d);
        if (content.findViewById(R.id.progressBarProgramme) != null) {
            ((ProgressBar) content.findViewById(R.id.progressBarProgramme)).setProgress(pourcent);
        }
        if (content.findViewById(R.id.directname) != null) {
            ((TextView) content.findViewById(R.id.directname)).setText(result.get_embedded().getProgram().getName());
        }
        // This unconditional repost is what keeps the tick loop running.
        handlerRefreshing.sendEmptyMessageDelayed(0, INTERVAL_REFRESH);
    }

    @Override
    public void onCurrentTimeSlotReceived(TimeSlot result) {
        // A null result is stored too, and the handler then stops ticking.
        current = result;
        if (current != null) {
            if (content.findViewById(R.id.progressBarDirect) != null) {
                content.findViewById(R.id.progressBarDirect).setVisibility(View.GONE);
            }
            calculateProgress(current);
            if (content.findViewById(R.id.direct) != null) {
                content.findViewById(R.id.direct).setVisibility(View.VISIBLE);
            }
            // The direct label reads "direct" while the programme is on air and "videos"
            // otherwise.
            changeVideosLabel(result.get_embedded().getProgram().isOnAir());
        }
    }

    @Override
    public void onNextTimeSlotReceived(TimeSlot result) {
        next = result;
        if (next != null) {
            if (content.findViewById(R.id.progressBarNext) != null) {
                content.findViewById(R.id.progressBarNext).setVisibility(View.GONE);
            }
            if (content.findViewById(R.id.nextname) != null) {
                ((TextView) content.findViewById(R.id.nextname)).setText(Constants.getHour(next.getStartTimestamp()) + " " + next.get_embedded().getProgram().getName());
            }
            if (content.findViewById(R.id.next) != null) {
                content.findViewById(R.id.next).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On error, only the spinners are hidden; any previously shown programme text stays in place.
     */
    @Override
    public void onCurrentTimeSlotErrorReceived() {
        if (content.findViewById(R.id.progressBarDirect) != null) {
            content.findViewById(R.id.progressBarDirect).setVisibility(View.GONE);
        }
        if (content.findViewById(R.id.progressBarNext) != null) {
            content.findViewById(R.id.progressBarNext).setVisibility(View.GONE);
        }
    }

    @Override
    public void onNextTimeSlotErrorReceived() {
        if (content.findViewById(R.id.progressBarNext) != null) {
            content.findViewById(R.id.progressBarNext).setVisibility(View.GONE);
        }
    }

    //------------------------------------------------------------------------------------
    //-- BAR PROGRAM
    //------------------------------------------------------------------------------------

    TextView barProgramHomeLabel;
    TextView barProgramDirectLabel;
    TextView barProgramNewsLabel;
    TextView programConnectTitle;


    /**
     * Click wiring happens only when the activity implements the listener, because the open
     * methods cast getActivity() to it. After 500 ms, home is selected if the fragment is still
     * attached. The direct label starts as "videos".
     */
    private void bindBarProgramEvents() {
        if (getActivity() instanceof ITabletProgramsBarListener) {

            barProgramHomeLabel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHomeView();
                }
            });

            barProgramDirectLabel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDirectView();
                }
            });

            barProgramNewsLabel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNewsView();
                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        openHomeView();
                    }
                }
            }, 500);

            changeVideosLabel(false);
        }
    }

    //------------------------------------------------------------------------------------
    //-- VIEW SWITCHING
    //------------------------------------------------------------------------------------

    @Override
    public void openNewsView() {
        // News and direct pass true to updatePlayerState and home passes false, before the
        // activity switches view and the label is highlighted.
        updatePlayerState(true);
        ((ITabletProgramsBarListener) getActivity()).openNewsView();
        setSelectedProgramLabel(barProgramNewsLabel);
    }

    @Override
    public void openDirectView() {
        updatePlayerState(true);
        ((ITabletProgramsBarListener) getActivity()).openDirectView();
        setSelectedProgramLabel(barProgramDirectLabel);
    }

    @Override
    public void openHomeView() {
        updatePlayerState(false);
        ((ITabletProgramsBarListener) getActivity()).openHomeView();
        setSelectedProgramLabel(barProgramHomeLabel);
    }

    /**
     * Changes only the highlight, without calling the activity.
     */
    public void selectNewsView() {
        setSelectedProgramLabel(barProgramNewsLabel);
    }

    public void selectDirectView() {
        setSelectedProgramLabel(barProgramDirectLabel);
    }

    //------------------------------------------------------------------------------------
    //-- PROGRAM LABELS
    //------------------------------------------------------------------------------------

    private void reinitProgramLabels() {
        // Clears every label to no background and the default colour, so only the one set next
        // appears selected.
        barProgramNewsLabel.setBackgroundResource(0);
        barProgramHomeLabel.setBackgroundResource(0);
        barProgramDirectLabel.setBackgroundResource(0);

        int labelColor = getResources().getColor(R.color.bar_program_text_color);
        barProgramNewsLabel.setTextColor(labelColor);
        barProgramHomeLabel.setTextColor(labelColor);
        barProgramDirectLabel.setTextColor(labelColor);
    }

    private void setSelectedProgramLabel(TextView label) {
        reinitProgramLabels();
        // Padding is read before the background is set, because setting a drawable background can
        // replace a view's padding. Top padding is then forced to 0.
        int bottomPadding = label.getPaddingBottom();
        int sidePadding = label.getPaddingLeft();

        label.setBackgroundResource(R.drawable.bar_program_text_background);
        label.setTextColor(Color.BLACK);
        label.setPadding(sidePadding, 0, sidePadding, bottomPadding);
    }

    private void changeVideosLabel(boolean isDirect) {
        // The label exists only in the programs layout, and this runs from slot callbacks in
        // either layout.
        if(barProgramDirectLabel != null) {
            int text = isDirect ? R.string.direct : R.string.videos;
            barProgramDirectLabel.setText(text);
        }
    }

    public void setProgramTitle(String name) {
        if(programConnectTitle != null)
            programConnectTitle.setText(name);
    }

    /**
     * Forwards the flag to the hosting activity, which is cast to ITabletProgramsBarListener.
     */
    @Override
    public void updatePlayerState(boolean wasPaused) {
        ((ITabletProgramsBarListener) getActivity()).updatePlayerState(wasPaused);
    }

}
