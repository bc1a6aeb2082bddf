/*
 * Checks that an offline video counts as expired once the end of validity in its description has
 * passed, using end dates one hour on either side of now and one that cannot be read.
 */
package fr.tf1.core.lib.hlsdownload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.tf1.core.lib.datamodel.Description;
import fr.tf1.core.lib.datamodel.ItemOfflineVideo;
import fr.tf1.core.lib.datamodel.Video;

@RunWith(RobolectricTestRunner.class)
public class OfflineVideoExpiryTest {

	private static ItemOfflineVideo offline(String endValidityDate) throws Exception {
		Video video = new Video();
		Description description = new Description();
		description.setEndValidityDate(endValidityDate);
		video.setDescription(description);
		// The path and the 0 are needed by the constructor, and the test reads back nothing but
		// getExpireDate.
		return new ItemOfflineVideo(video, "/sdcard", 0);
	}

	private static String inHours(int hours) {
		// The long literal keeps hours * 3600000 in long arithmetic; the date is formatted in the
		// default time zone, and -1 gives one hour ago.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + hours * 3600000L));
	}

	@Test
	public void aVideoPastItsEndOfValidityIsExpired() throws Exception {
		assertFalse(VideoUtils.isNotExpired(offline(inHours(-1)).getExpireDate()));
		assertTrue(VideoUtils.isNotExpired(offline(inHours(1)).getExpireDate()));
		// No readable end date counts as expired.
		assertFalse(VideoUtils.isNotExpired(offline("garbage").getExpireDate()));
	}
}
