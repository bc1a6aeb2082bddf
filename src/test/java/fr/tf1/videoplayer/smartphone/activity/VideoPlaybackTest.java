package fr.tf1.videoplayer.smartphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.TF1Error;
import fr.tf1.core.lib.datamodel.TF1ObjectInterface;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.network.TF1Network;
import fr.tf1.core.lib.network.TF1NetworkFactory;
import fr.tf1.core.lib.network.TF1RequestListener;
import fr.tf1.marqueblanche.smartphone.R;
import fr.tf1.videoplayer.smartphone.activity.minisite.SmartPhoneMiniSiteDetailVideoPageActivity;
import tv.wat.playersdk.Player;
import tv.wat.playersdk.PlayerFragment;

/**
 * A programme's video page plays its video: the media description, the file url and the stream
 * all come from the sample feeds served on this machine (stubs/feeds/player).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {

	private static final String FEEDS = "http://127.0.0.1:8765/feeds/android-smartphone/";
	private static final String STREAM = "http://127.0.0.1:8765/player/streams/sample.mp4";

	@Rule
	public final AppRun.SampleFeeds feeds = new AppRun.SampleFeeds();

	@Test
	public void programmeVideoPagePlaysTheServedVideo() throws Exception {
		// the MediaPlayer fetches the stream the file service names, as a device's does
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return source.equals(DataSource.toDataSource(STREAM)) && served(STREAM) ? stream() : null;
			}
		});
		TF1Network network = TF1NetworkFactory.getInstance(RuntimeEnvironment.getApplication()).getTF1NetworkInstance();
		Feed<Program> program = new Feed<Program>();
		network.getProgram(FEEDS + "programs/11", program);
		Feed<Video> video = new Feed<Video>();
		network.getVideo(FEEDS + "videos/1101", video);
		await(program);
		await(video);

		// the intent a tap on a video of the programme's list builds
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartPhoneMiniSiteDetailVideoPageActivity.class);
		intent.putExtra("PROGID", program.data.getId());
		intent.putExtra("TheProgramName", program.data.getTitle());
		intent.putExtra("noTetiere", false);
		intent.putExtra("videoToDescribe", video.data);
		intent.putExtra("EXTRA_SKIN", program.data.getSkin());
		FragmentActivity page = Robolectric.buildActivity(SmartPhoneMiniSiteDetailVideoPageActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		final PlayerFragment player = (PlayerFragment) page.getSupportFragmentManager().findFragmentById(R.id.containerplayer);
		showSurface(player);

		await(new Callable<Boolean>() {
			public Boolean call() {
				return player.getPlayerState() == Player.PlayerState.Playing;
			}
		});
		assertTrue(player.isPlaying());
		assertEquals("21101", player.getSource());
	}

	/** Hands on the first answer of a feed. */
	private static class Feed<T extends TF1ObjectInterface> implements TF1RequestListener<T>, Callable<Boolean> {
		volatile T data;

		public void onSuccess(T result, boolean fromCache) {
			data = result;
		}

		public void onCachedDataRetrieved(T result) {
		}

		public void onError(TF1Error error) {
		}

		public Boolean call() {
			return data != null;
		}
	}

	private static boolean served(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			boolean some = in.read() != -1;
			in.close();
			return connection.getResponseCode() == 200 && some;
		} catch (java.io.IOException e) {
			return false;
		}
	}

	/** The sample stream's 10 s, its size reported once it plays. */
	private static ShadowMediaPlayer.MediaInfo stream() {
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10000, 0);
		info.scheduleEventAtOffset(200, new ShadowMediaPlayer.MediaEvent() {
			public void run(MediaPlayer mp, ShadowMediaPlayer shadow) {
				try {
					Field listener = MediaPlayer.class.getDeclaredField("mOnVideoSizeChangedListener");
					listener.setAccessible(true);
					((MediaPlayer.OnVideoSizeChangedListener) listener.get(mp)).onVideoSizeChanged(mp, 64, 36);
				} catch (ReflectiveOperationException e) {
					throw new AssertionError(e);
				}
			}
		});
		return info;
	}

	/** The window gives the video view its surface, as a device does. */
	private static void showSurface(PlayerFragment player) {
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(
				player.getView().findViewById(R.id.wat_player_video_view))).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 64, 36);
		}
	}

	/** Runs the main looper, the network answering on other threads, until done. */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(done.call());
	}
}
