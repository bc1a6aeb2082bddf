/*
 * Loads JSON feeds through the data manager against a local MockWebServer, then checks the parsed
 * models and the error path. Each load enqueues one response, starts an asynchronous request with
 * a Recorder as listener, and idles the main looper until the recorder holds data or an error, or
 * until ten seconds pass. The feed resources carry a {base} placeholder that feed replaces with
 * the server's base URL, so links in the parsed models can be compared with base.
 */
package fr.tf1.connect.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;


import fr.obrerex.network.DataModel;
import fr.obrerex.network.Error;
import fr.obrerex.network.RequestListener;
import fr.tf1.connect.basetype.edito_timeline.EditoTimeline;
import fr.tf1.connect.basetype.edito_timeline.Elemants;
import fr.tf1.connect.basetype.ressources.Ressources;
import fr.tf1.connect.basetype.timeslot.TimeSlot;

import java.io.InputStream;
import java.util.Scanner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TF1DataManagerFeedsTest {

    private MockWebServer server;
    /**
     * The server URL without its trailing slash, so base + path puts exactly one slash before a
     * path that starts with one.
     */
    private String base;

    /** Records what the manager hands to its listener. */
    static class Recorder<T extends DataModel> implements RequestListener<T> {
        T data;
        Error error;

        /**
         * The fromCache flag is not recorded.
         */
        public void onSuccess(T d, boolean fromCache) {
            data = d;
        }

        public void onCachedDataRetrieved(T d) {
        }

        public void onError(Error e) {
            error = e;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Binding to the loopback interface on port 0 gives each test its own free port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // url("") ends in a slash, which the regular expression strips from the end.
        base = server.url("").toString().replaceAll("/$", "");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String feed(String name) {
        InputStream in = getClass().getResourceAsStream(name);
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // resource as one token, in which every {base} is then replaced.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next().replace("{base}", base);
    }

    /**
     * Each call enqueues one response, so the calls use responses in the order they are made; the
     * loop then polls every 10 ms for up to 10000 ms.
     */
    private <T extends DataModel> Recorder<T> load(String path, String body, Class<T> type) throws Exception {
        server.enqueue(new MockResponse().setBody(body).setHeader("Content-Type", "application/json"));
        Recorder<T> recorder = new Recorder<T>();
        // base + path is the absolute URL requested; the server records only the path and query.
        new TF1DataManager(RuntimeEnvironment.getApplication()).getWebservicesContent(base + path, type, recorder);
        long end = System.currentTimeMillis() + 10000;
        while (recorder.data == null && recorder.error == null && System.currentTimeMillis() < end) {
            // Running the tasks pending on the main looper lets a callback posted there reach the
            // recorder.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // takeRequest with no timeout blocks until a request arrives, then checks that it was for
        // path, query included.
        assertEquals(path, server.takeRequest().getPath());
        return recorder;
    }

    @Test
    public void loadsTheRootTheCurrentTimeSlotAndTheTimeline() throws Exception {
        // Each of the three loads uses exactly one enqueued response, in order.
        Ressources root = load("/2.0/", feed("root.json"), Ressources.class).data;
        assertEquals(base + "/2.0/timeslots/current", root.get_links().getCurrentTimeslot().getHref());
        assertEquals(base + "/2.0/edito", root.get_links().getEditoTimeline().getHref());
        // Delta 0 demands an exact double match.
        assertEquals(20.0, root.get_links().getSelf().getRefreshAfter(), 0);

        TimeSlot slot = load("/2.0/timeslots/current?expand=program", feed("timeslot.json"), TimeSlot.class).data;
        // The fractional end timestamp has to survive parsing without rounding.
        assertEquals(1700001800.5, slot.getEndTimestamp(), 0);
        assertEquals(base + "/2.0/timeslots/42", slot.get_links().getNext().getHref());
        assertEquals("home::load", slot.getXiti().getHome().getOnLoad().getXtpage());
        assertEquals("The News", slot.get_embedded().getProgram().getName());
        assertTrue(slot.get_embedded().getProgram().isHasTweetTimeline());
        assertTrue(slot.get_embedded().getProgram().getActiveOperation().isNeedsLogin());

        EditoTimeline timeline = load("/2.0/edito", feed("edito_timeline.json"), EditoTimeline.class).data;
        // Index 1 is the second element of the timeline list.
        Elemants second = timeline.getElements().get(1);
        assertEquals("d2", second.get_id());
        assertEquals("diaporama", second.getMediaType());
        assertEquals(12, second.getMediaInfos().getPhotoCount());
        assertEquals(base + "/2.0/edito/diaporama/d2", second.get_links().getSelf().getHref());
    }

    @Test
    public void aMalformedFeedReachesTheListenerAsAnError() throws Exception {
        // The body stops inside an array, so JSON parsing cannot complete and the failure has to
        // come back through onError.
        Recorder<TimeSlot> recorder = load("/2.0/timeslots/broken", "{\"name\": [", TimeSlot.class);
        assertNull(recorder.data);
        assertNotNull(recorder.error);
        // The failure is reported with the functional-error status constant of DataModel.
        assertEquals(DataModel.STATUS_FUNCTIONAL_ERROR, recorder.error.getStatus());
    }

}
