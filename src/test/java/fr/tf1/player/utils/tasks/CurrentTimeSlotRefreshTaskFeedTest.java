/*
 * Checks that the time slot refresh task, given a slot URL, fetches that slot and the slot it
 * links to as next, and reports both to its listener. It also checks that updateTimeSlot then
 * makes the next slot current and asks for the one after it. A mock server serves two JSON
 * fixtures from the test resources, with {base} replaced by the server's own root so links inside
 * them lead back to it. Any other path gets 404. waitFor pumps the main looper until both listener
 * fields are set, and tearDown destroys the task and stops the server.
 */
package fr.tf1.player.utils.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import fr.tf1.connect.basetype.timeslot.TimeSlot;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CurrentTimeSlotRefreshTaskFeedTest {

    private final MockWebServer server = new MockWebServer();

    /**
     * Written by the listener callbacks; cleared by the test before updateTimeSlot so that what
     * follows shows fresh values.
     */
    private TimeSlot current;
    private TimeSlot next;

    @After
    public void tearDown() throws Exception {
        CurrentTimeSlotRefreshTask.getInstance().destroyTask();
        try {
            server.shutdown();
        } catch (java.io.IOException e) {
            // the HTTP client's pooled keep-alive connection may outlive the test
        }
    }

    private String feed(String name, String base) {
        InputStream in = getClass().getResourceAsStream(name);
        // The delimiter "\\A" matches only at the start of input, so next() returns the whole
        // resource as one token before {base} is substituted.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("{base}", base);
    }

    private void waitFor(String what) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while ((current == null || next == null) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(what, current);
        assertNotNull(what, next);
    }

    @Test
    public void findsTheCurrentAndNextProgrammeThenMovesOn() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String base = server.url("").toString().replaceAll("/$", "");
                // getPath includes the query string, and the task adds expand=program to the URL
                // it was given, so the match must include it.
                if ("/slots/1?expand=program".equals(request.getPath())) {
                    return new MockResponse().setBody(feed("current.json", base));
                } else if ("/slots/2?expand=program".equals(request.getPath())) {
                    return new MockResponse().setBody(feed("next.json", base));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);

        CurrentTimeSlotRefreshTask task = CurrentTimeSlotRefreshTask.getInstance();
        task.registenerListener(new ITimeSlotRefreshTask() {
            public void onCurrentTimeSlotReceived(TimeSlot timeslot) {
                current = timeslot;
            }

            public void onNextTimeSlotReceived(TimeSlot timeslot) {
                next = timeslot;
            }

            public void onCurrentTimeSlotErrorReceived() {
            }

            public void onNextTimeSlotErrorReceived() {
            }
        });
        task.setRefreshUrl(RuntimeEnvironment.getApplication(), server.url("/slots/1").toString());
        waitFor("current and next slots");
        assertEquals("Morning show", current.get_embedded().getProgram().getName());
        assertEquals("Midday news", next.get_embedded().getProgram().getName());
        assertEquals("Midday news", task.getNextTimeSlot().getName());

        // the current slot ends: the next one becomes current and its own next is asked for
        current = null;
        next = null;
        task.updateTimeSlot();
        // current is read with no looper pumping after updateTimeSlot, so the promoted slot must
        // reach the listener during that call.
        assertEquals("Midday news", current.get_embedded().getProgram().getName());
        // The first two recorded requests are those for slots 1 and 2 made before the update; the
        // third must be the new next slot's. Slot 3 gets a 404 here, so only its path is checked.
        server.takeRequest(5, TimeUnit.SECONDS);
        server.takeRequest(5, TimeUnit.SECONDS);
        RecordedRequest third = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(third);
        assertEquals("/slots/3?expand=program", third.getPath());
    }

}
