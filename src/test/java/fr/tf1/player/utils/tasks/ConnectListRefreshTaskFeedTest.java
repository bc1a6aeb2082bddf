/*
 * Drives the connect list refresh task against a local mock HTTP server whose first answer has an
 * empty element list and whose later answers carry one article. The test registers a listener,
 * points the task at the server with a period of 1, and pumps the main looper until the listener
 * fires or ten seconds pass. The data the task then holds must be that article. Because the task
 * is fetched through getInstance, tearDown stops its refresh before shutting the server down, so a
 * later test does not find it still running.
 */
package fr.tf1.player.utils.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.time.Duration;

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
public class ConnectListRefreshTaskFeedTest {

    private final MockWebServer server = new MockWebServer();

    /**
     * Set by the listener on the main looper and read by the waiting loop on that same thread.
     */
    private boolean received;

    @After
    public void tearDown() throws Exception {
        ConnectListRefreshTask.getInstance().stopRefresh();
        try {
            server.shutdown();
        } catch (java.io.IOException e) {
            // the HTTP client's pooled keep-alive connection may outlive the test
        }
    }

    @Test
    public void anEmptyTimelineKeepsTheRefreshGoingUntilElementsCome() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the programme's timeline is still empty on the first ask
                if (request.getSequenceNumber() == 0) {
                    return new MockResponse().setBody("{\"elements\":[]}");
                }
                return new MockResponse().setBody("{\"elements\":[{\"_id\":\"a1\",\"mediaType\":\"article\","
                        + "\"title\":\"Behind the scenes\",\"publishedAtTimestamp\":1700000100}]}");
            }
        });
        // Binds to loopback on a port the system picks; server.url carries that port afterwards.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);

        ConnectListRefreshTask task = ConnectListRefreshTask.getInstance();
        task.registenerListener(new IConnectListRefreshTask() {
            public void onNewDataReceived() {
                received = true;
            }
        });
        task.setRefreshUrl(RuntimeEnvironment.getApplication(), server.url("/edito").toString(), 1);
        // Each pass moves the looper clock on by 100 ms so delayed refresh posts come due, and the
        // short sleep lets the HTTP thread answer; wall time caps the wait at ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!received && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("the timeline's elements after an empty answer", received);
        assertEquals("Behind the scenes", task.getCurrentData().getElements().get(0).getTitle());
    }

}
