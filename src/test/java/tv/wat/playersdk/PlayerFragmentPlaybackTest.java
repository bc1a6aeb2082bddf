package tv.wat.playersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import tv.wat.playersdk.haxe.PlayerView;
import tv.wat.playersdk.view.PlayerHelper;

/**
 * A PlayerFragment in an activity plays a video whose description and stream are served on
 * 127.0.0.1, through PlayerImpl, the xplayer controller and the MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentPlaybackTest {

	/**
	 * Id given to the activity's FrameLayout so fragment transactions can add and replace by it.
	 */
	private static final int CONTAINER_ID = 0x7f7f0001;

	private MockWebServer mServer;
	private String mStreamUrl;
	private PlayerFragment mPlayer;
	/**
	 * Every state the listener heard, in order; mErrors counts onPlayerError calls.
	 */
	private final List<Player.PlayerState> mStates = new ArrayList<Player.PlayerState>();
	private int mErrors;

	@Before
	public void setUp() throws Exception {
		mServer = new MockWebServer();
		mServer.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				// Two paths are answered: the media description, and the file request, whose JSON
				// message is the URL-encoded stream URL. Everything else gets 404.
				String path = request.getPath();
				try {
					if (path.equals("/media/1234"))
						return new MockResponse().setBody(resource("media.json"));
					if (path.startsWith("/file/f1?"))
						return new MockResponse().setBody("{\"code\": \"200\", \"message\": \"" + URLEncoder.encode(mStreamUrl, "UTF-8") + "\"}");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				return new MockResponse().setResponseCode(404);
			}
		});
		// Port 0 takes a free port. mStreamUrl is built after start because only then is the port
		// known, and the dispatcher reads it only when a request arrives.
		mServer.start(InetAddress.getByName("127.0.0.1"), 0);
		mStreamUrl = "http://127.0.0.1:" + mServer.getPort() + "/videos/f1.mp4";

		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		container.setId(CONTAINER_ID);
		activity.setContentView(container);
		mPlayer = new PlayerFragment();
		activity.getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, mPlayer).commit();
		// Runs the add at once so mPlayer has its view before the listener and attributes are set.
		activity.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();

		mPlayer.setListener(new SimplePlayerListener() {
			@Override
			public void onPlayerStateChanged(Player player, Player.PlayerState state) {
				mStates.add(state);
			}

			@Override
			public void onPlayerError(Player player) {
				mErrors++;
			}
		});
		mPlayer.setAttribute("baseUrl", mServer.url("/").toString());
		mPlayer.setAttribute("country", "FR");
	}

	@After
	public void tearDown() throws Exception {
		mServer.shutdown();
	}

	private String resource(String name) {
		String text = new Scanner(getClass().getResourceAsStream(name), "UTF-8").useDelimiter("\\A").next();
		return text.replace("http://127.0.0.1:8765", "http://127.0.0.1:" + mServer.getPort());
	}

	/** Lets the requests run and the playback time pass until done. */
	private static void await(Callable<Boolean> done) throws Exception {
		// At most 1000 rounds, each of 10 ms real time and 50 ms looper time: about 10 s and 50 s.
		// It returns without failing, so callers assert afterwards.
		for (int i = 0; i < 1000 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** A 60 s stream whose size the MediaPlayer reports once it plays, as a device's does. */
	private static ShadowMediaPlayer.MediaInfo stream() {
		// 60000 ms long, prepared with no delay.
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
		info.scheduleEventAtOffset(200, new ShadowMediaPlayer.MediaEvent() {
			@Override
			public void run(MediaPlayer mp, ShadowMediaPlayer shadow) {
				try {
					// The listener the player set is read from MediaPlayer's private field and
					// called 200 ms into playback with 640 x 360. A missing field fails the test
					// as an AssertionError.
					Field listener = MediaPlayer.class.getDeclaredField("mOnVideoSizeChangedListener");
					listener.setAccessible(true);
					((MediaPlayer.OnVideoSizeChangedListener) listener.get(mp)).onVideoSizeChanged(mp, 640, 360);
				} catch (ReflectiveOperationException e) {
					throw new AssertionError(e);
				}
			}
		});
		return info;
	}

	/** The window gives the video view its surface. */
	private void showSurface() {
		PlayerView view = (PlayerView) mPlayer.getView().findViewById(R.id.wat_player_video_view);
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
		// A copy is walked so callbacks that add or remove holder callbacks don't change the list
		// mid-loop. Each callback gets created, then changed to 640 x 360.
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 640, 360);
		}
	}

	/** Sets the video playing, its stream answered by the MediaPlayer as info says. */
	private void play(ShadowMediaPlayer.MediaInfo info) throws Exception {
		// Registered under the same data source the player will set, before it sets it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mStreamUrl), info);
		showSurface();

		// Source 1234 matches the dispatcher's /media/1234 path.
		mPlayer.setSource("1234");
		await(() -> mPlayer.getPlayerState() == Player.PlayerState.Ready);
		mPlayer.play();
		await(() -> mPlayer.getPlayerState() == Player.PlayerState.Playing);
	}

	@Test
	public void videoFromTheMediaServicePlays() throws Exception {
		play(stream());

		assertEquals(Player.PlayerState.Playing, mPlayer.getPlayerState());
		assertTrue(mPlayer.isPlaying());
		assertTrue(mStates.contains(Player.PlayerState.Playing));
		assertEquals(0, mErrors);
	}

	@Test
	public void playerComesBackFromTheBackStack() throws Exception {
		FragmentManager manager = mPlayer.getActivity().getSupportFragmentManager();
		// Putting an empty fragment in the player's place on the back stack destroys its view;
		// popping brings the player back.
		manager.beginTransaction().replace(CONTAINER_ID, new Fragment()).addToBackStack(null).commit();
		manager.executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();

		// Back: the player builds its view again
		manager.popBackStackImmediate();
		shadowOf(Looper.getMainLooper()).idle();

		assertNotNull(mPlayer.getView());
		assertEquals(0, mErrors);
	}

	@Test
	public void mediaErrorReachesTheListener() throws Exception {
		ShadowMediaPlayer.MediaInfo info = stream();
		// A server-died error scheduled 1000 ms into playback.
		info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
		play(info);
		assertEquals(0, mErrors);

		// The controller tries the stream again five times before it gives up
		await(() -> mErrors > 0);

		// The retries end in a single onPlayerError, and the fragment's state becomes Error.
		assertEquals(1, mErrors);
		assertEquals(Player.PlayerState.Error, mPlayer.getPlayerState());
	}

	/** Without a listener, a video cut by an I/O error plays again. */
	@Test
	public void videoCutByAnIOErrorPlaysAgain() throws Exception {
		ShadowMediaPlayer.MediaInfo info = stream();
		info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mStreamUrl), info);
		PlayerHelper helper = new PlayerHelper(video(), null);
		// The helper has no listener; this replay flag is what the test expects to restart
		// playback after the I/O error at 1000 ms.
		helper.setReplayOnError(true);
		showSurface();
		helper.setSource(mStreamUrl);
		helper.play();
		await(() -> helper.isPlaying());

		// past the error, and past the start of the replay
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(helper.isPlaying());
	}

	/** A source set on the video view while it plays loads. */
	@Test
	public void sourceSetWhilePlayingLoads() throws Exception {
		play(stream());
		// Same server path with f2 instead of f1, registered with its own 60 s MediaInfo.
		String other = mStreamUrl.replace("f1", "f2");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(other), stream());
		video().setSource(other, -1);
		await(() -> video().isPrepared());

		assertTrue(video().isPrepared());
		assertEquals(other, video().getSource());
	}

	/** A video asked to play while it loads starts at the position it was set with. */
	@Test
	public void videoAskedToPlayWhileLoadingStartsAtItsPosition() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mStreamUrl), stream());
		showSurface();
		video().setSource(mStreamUrl, 30);
		video().play();
		// Play is asked before preparation ends; the wait stops once the position has moved.
		await(() -> video().getPosition() > 0);

		// At least 30: the position set with the source is kept when playback starts.
		assertTrue(video().getPosition() >= 30);
	}

	private PlayerView video() {
		// Looked up on each call so it follows the view the fragment currently has.
		return (PlayerView) mPlayer.getView().findViewById(R.id.wat_player_video_view);
	}
}
