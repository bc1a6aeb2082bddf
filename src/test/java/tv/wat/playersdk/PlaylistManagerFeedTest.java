/*
 * A Robolectric test that serves a playlist feed from a local MockWebServer and checks what the
 * playlist views show once PlaylistManager has fetched it. setUp starts the server, inflates the
 * player layout and builds a PlaylistFragment inside it, then hands that fragment to a new
 * PlaylistManager. The fetch finishes off the main thread, so each test pumps the main looper
 * until a view changes and only then asserts. The dispatcher calls feed(), which needs the
 * server's port, so the server must be started before any request arrives.
 */
package tv.wat.playersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Scanner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.wat.playersdk.fragments.PlaylistFragment;
import tv.wat.playersdk.view.HorizontalListView;

/**
 * PlaylistManager fetches a playlist feed served on 127.0.0.1 and hands its videos to the
 * playlist component of the player layout.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistManagerFeedTest {

	private MockWebServer mServer;
	private ViewGroup mLayout;
	private PlaylistFragment mFragment;
	private PlaylistManager mManager;

	@Before
	public void setUp() throws Exception {
		mServer = new MockWebServer();
		// The path chooses the answer. /playlist/77 gets the feed as it stands, and /playlist/78
		// gets it with the title rewritten to contain the &amp; entity. Any other path gets a 404.
		mServer.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				if (request.getPath().equals("/playlist/77"))
					return new MockResponse().setBody(feed());
				if (request.getPath().equals("/playlist/78"))
					return new MockResponse().setBody(feed().replace("Les buts de la semaine", "Buts &amp; parades de la semaine"));
				return new MockResponse().setResponseCode(404);
			}
		});
		// Port 0 lets the system pick a free port. feed() reads that port back through getPort so
		// the feed's addresses point at this server.
		mServer.start(InetAddress.getByName("127.0.0.1"), 0);

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LayoutInflater inflater = LayoutInflater.from(activity);
		// The layout is inflated with no parent, so the tests reach every view through mLayout
		// rather than through the activity.
		mLayout = (ViewGroup) inflater.inflate(R.layout.wat_player, null);
		mFragment = new PlaylistFragment();
		// onCreateView is called by hand with the player's main view as its container, with no
		// fragment transaction. The tests then find the fragment's playlist views inside mLayout.
		mFragment.onCreateView(inflater, (ViewGroup) mLayout.findViewById(R.id.wat_player_main_view), null);
		mManager = new PlaylistManager();
		// The manager hands the feed's videos to this fragment, so it must be set before
		// getPlaylistWithId is called.
		mManager.setFragment(mFragment);
	}

	@After
	public void tearDown() throws Exception {
		mServer.shutdown();
	}

	private String feed() {
		// The "\\A" delimiter matches only at the start of input, so next() returns the whole
		// resource as one string.
		String xml = new Scanner(getClass().getResourceAsStream("playlist.xml"), "UTF-8").useDelimiter("\\A").next();
		// Addresses in playlist.xml written with port 8765 are rewritten to the port the server
		// got. Thumbnail and other URLs in the feed then resolve to this server.
		return xml.replace("http://127.0.0.1:8765", "http://127.0.0.1:" + mServer.getPort());
	}

	private ListAdapter awaitAdapter(HorizontalListView list) throws InterruptedException {
		// This runs at most 500 rounds of 10 ms, about 5 s. Each round runs the tasks posted to
		// the main looper, which is where the adapter gets set. On timeout it returns null, and
		// the caller's assertNotNull reports that.
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list.getAdapter();
	}

	@Test
	public void feedVideosReachThePlaylist() throws Exception {
		// The call only starts the fetch; the adapter appears later, through the main looper.
		mManager.getPlaylistWithId(mServer.url("/playlist/77").toString());

		HorizontalListView list = (HorizontalListView) mLayout.findViewById(R.id.wat_player_playlist_preview_horizontal);
		ListAdapter adapter = awaitAdapter(list);
		assertNotNull("playlist never loaded", adapter);
		assertEquals(2, adapter.getCount());
		// Each adapter item is a HashMap keyed by field name. Index 1 is the feed's second video.
		HashMap<?, ?> second = (HashMap<?, ?>) adapter.getItem(1);
		assertEquals("Second but", second.get("title"));
		assertEquals("1002", second.get("faiTitle"));
		assertEquals("3725", second.get("duration"));
		assertTrue(((String) second.get("thumbnail")).endsWith("/img/2.jpg"));
		// The child count checks that both items were laid out as views, not just held by the
		// adapter.
		assertEquals(2, list.getChildCount());
		assertEquals("2 vidéos", ((TextView) mLayout.findViewById(R.id.wat_player_playlist_preview_text)).getText().toString());

		// Only one request was made in this test, so the first recorded request is the playlist
		// fetch. Its method and accept header are what the manager sent.
		RecordedRequest request = mServer.takeRequest();
		assertEquals("POST", request.getMethod());
		assertEquals("vnd.tf1.mytf1iptv.v5+xml", request.getHeader("accept"));
	}

	@Test
	public void titleWithAnEntityShowsWhole() throws Exception {
		// Vertical mode is switched on before the fetch, and this test then reads the header title
		// view.
		mFragment.displayVerticalModePlaylist(true);
		mManager.getPlaylistWithId(mServer.url("/playlist/78").toString());

		TextView title = (TextView) mLayout.findViewById(R.id.wat_player_playlist_header_title);
		// This uses the same wait as awaitAdapter, but stops once the title text is no longer
		// empty.
		for (int i = 0; i < 500 && title.getText().length() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The expected title shows the entity decoded to a plain ampersand and the text after it
		// kept, not cut off at the entity.
		assertEquals("Buts & parades de la semaine", title.getText().toString());
	}
}
