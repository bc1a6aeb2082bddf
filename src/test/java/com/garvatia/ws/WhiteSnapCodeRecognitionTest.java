/*
 * Drives the recognizer with synthetic NV21 preview frames under Robolectric and records what its
 * listeners receive. Each test builds a recognizer, calls onResume before the first frame, then
 * passes frames from frameWith to onPreviewFrame. Local recognition is checked for a QR code, an
 * EAN-13 barcode and an empty frame. A local HTTP server that answers 503 checks that the stream
 * path reports exactly one server-unavailable error. The camera opened in openCamera is passed
 * along with each frame and is released after every test.
 */
package com.garvatia.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Looper;

import com.garvatia.ws.callback.TQNDCodeListener;
import com.garvatia.ws.callback.TQStreamListener;
import com.garvatia.ws.datamodel.TQ1DCode;
import com.garvatia.ws.datamodel.TQImage;
import com.garvatia.ws.datamodel.TQOptions;
import com.garvatia.ws.datamodel.TQQRCode;
import com.garvatia.ws.datamodel.TQVideo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Feeds WhiteSnap camera preview frames (NV21, as a phone camera gives them) and checks what its
 * code recognition reports.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteSnapCodeRecognitionTest {

	/**
	 * The preview size in pixels; frameWith sizes its buffer from these constants, so the camera
	 * parameters and the frames always agree.
	 */
	private static final int WIDTH = 320;
	private static final int HEIGHT = 240;

	private Camera camera;
	/**
	 * The QR and the 1D callbacks both append here, so the size counts every recognition of either
	 * kind, and a cast on an entry checks which callback produced it.
	 */
	private final List<Object> recognised = new ArrayList<Object>();

	@Before
	public void openCamera() {
		// Robolectric shadows Camera, so this camera is a fake; the preview size and NV21 format
		// set here match the frames that frameWith builds.
		camera = Camera.open();
		Camera.Parameters params = camera.getParameters();
		params.setPreviewSize(WIDTH, HEIGHT);
		params.setPreviewFormat(ImageFormat.NV21);
		camera.setParameters(params);
	}

	@After
	public void releaseCamera() {
		// Released after each test so the next openCamera starts again from Camera.open.
		camera.release();
	}

	/**
	 * Streaming, autofocus and vibration are switched off, and the qr and oneD flags choose which
	 * code kinds are turned on.
	 */
	private WhiteSnap newWhiteSnap(boolean qr, boolean oneD) {
		TQOptions options = new TQOptions();
		options.setStreamActivated(false);
		options.setAutoFocus(false);
		options.setDoesVibrateOnRecognition(false);
		options.setQRCodesActivated(qr);
		options.setOneDActivated(oneD);
		WhiteSnap snap = new WhiteSnap(options, "", RuntimeEnvironment.getApplication());
		// One listener serves both kinds and appends every result to the shared list.
		snap.addTQ2DCodeListener(new TQNDCodeListener() {
			public void onQRCodeRecognition(TQQRCode barCode) {
				recognised.add(barCode);
			}

			public void onOneDRecognition(TQ1DCode bar) {
				recognised.add(bar);
			}
		});
		// As the camera screen does before the preview starts.
		snap.onResume();
		return snap;
	}

	/** An NV21 frame: a grey, unevenly lit scene with the code drawn off centre, and neutral chroma. */
	private static byte[] frameWith(BarcodeFormat format, String text, int codeWidth, int codeHeight) throws Exception {
		// NV21 holds a full-resolution luma plane followed by interleaved V and U at a quarter
		// resolution each, so 320 by 240 needs 76800 + 38400 = 115200 bytes.
		byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
		// Luma rises from 150 at the left edge to 150 + 319 / 8 = 189 at the right, giving the
		// uneven lighting; the byte cast stores values above 127 as their unsigned bit pattern.
		for (int y = 0; y < HEIGHT; y++)
			for (int x = 0; x < WIDTH; x++)
				frame[y * WIDTH + x] = (byte) (150 + x / 8);
		// 128 is the neutral chroma value, so the frame carries no colour.
		for (int i = WIDTH * HEIGHT; i < frame.length; i++)
			frame[i] = (byte) 128;
		// A null text leaves the plain gradient, which the empty-frame cases use, and the format
		// and sizes are then ignored.
		if (text != null) {
			// The loops below copy the matrix using its actual width and height, not the requested
			// ones.
			BitMatrix code = new MultiFormatWriter().encode(text, format, codeWidth, codeHeight);
			// At this offset a code must fit within 250 by 225 pixels (320 - 70 and 240 - 15); a
			// larger one would write into the next row or past the luma plane.
			int left = 70, top = 15;
			// Dark modules become luma 35 and light ones 215, so the code contrasts strongly with
			// the 150 to 189 background.
			for (int y = 0; y < code.getHeight(); y++)
				for (int x = 0; x < code.getWidth(); x++)
					frame[(top + y) * WIDTH + left + x] = (byte) (code.get(x, y) ? 35 : 215);
		}
		return frame;
	}

	/**
	 * Fails if recognition keeps reporting after the first code, or if the QR text comes back
	 * changed.
	 */
	@Test
	public void decodesQrCodeInPreviewFrameThenStops() throws Exception {
		WhiteSnap snap = newWhiteSnap(true, false);
		byte[] frame = frameWith(BarcodeFormat.QR_CODE, "checkin:4242", 200, 200);

		snap.onPreviewFrame(frame, camera);
		// Recognition stops at the first code (the default), so the same frame is not reported twice.
		snap.onPreviewFrame(frame, camera);

		assertEquals(1, recognised.size());
		// The cast also checks that the QR callback, not the 1D one, produced the entry.
		assertEquals("checkin:4242", ((TQQRCode) recognised.get(0)).getData());
	}

	@Test
	public void reportsEan13BarcodeWithItsTypeAndNothingForAnEmptyFrame() throws Exception {
		// Both kinds are on, so the EAN result has to come through the 1D callback even though QR
		// decoding is active too.
		WhiteSnap snap = newWhiteSnap(true, true);

		// This runs first, so the empty list here proves the plain gradient produced no callback
		// at all.
		snap.onPreviewFrame(frameWith(null, null, 0, 0), camera);
		assertTrue(recognised.isEmpty());

		// A 190 by 120 barcode at offset 70,15 ends at column 259 and row 134, inside the frame.
		snap.onPreviewFrame(frameWith(BarcodeFormat.EAN_13, "5901234123457", 190, 120), camera);
		// A single entry means the empty frame added nothing and the barcode was reported once.
		assertEquals(1, recognised.size());
		TQ1DCode code = (TQ1DCode) recognised.get(0);
		assertNotNull(code);
		// The type has to be the EAN_13 constant as well as the digits being right.
		assertEquals(TQ1DCode.OneDCodes.EAN_13, code.getType());
		assertEquals("5901234123457", code.getData());
	}

	@Test
	public void reportsTheStreamErrorWhenTheRecognitionServiceAnswersErrors() throws Exception {
		// the recognition service on this machine, down: it answers every frame with 503
		HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		service.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				// Every path gets status 503 and a five-byte body, matching the length declared to
				// sendResponseHeaders.
				exchange.sendResponseHeaders(503, 5);
				exchange.getResponseBody().write("error".getBytes());
				exchange.close();
			}
		});
		service.start();
		// Filled by the error callback, and the loop below stops as soon as it is non-empty.
		final List<Integer> errors = new ArrayList<Integer>();
		try {
			// setStreamActivated is not called here, unlike newWhiteSnap, which sets it to false.
			TQOptions options = new TQOptions();
			options.setAutoFocus(false);
			options.setDoesVibrateOnRecognition(false);
			WhiteSnap snap = new WhiteSnap(options, "", RuntimeEnvironment.getApplication());
			// Points the stream at the local server on the port it was given.
			snap.setStreamUrl("http://127.0.0.1:" + service.getAddress().getPort() + "/ws/v1/stream");
			// The error callback is the one that records anything; the others are left empty.
			snap.addTQImageStreamListener(new TQStreamListener() {
				public void onVideoRecognition(TQVideo video) {
				}

				public void onImageRecognition(TQImage image) {
				}

				public void onStreamRecognitionInactivityDetected() {
				}

				public void onStreamRecognitionError(int error) {
					errors.add(error);
				}

				public void onStreamRecognitionNetworkQuality(int quality) {
				}
			});
			// Called after the listener is added and before the first frame, as in newWhiteSnap.
			snap.onResume();
			byte[] frame = frameWith(null, null, 0, 0);
			// the camera gives a frame every 50 ms, five seconds long
			for (int i = 0; i < 100 && errors.isEmpty(); i++) {
				// Each pass feeds the same empty frame, waits 50 ms, then runs the tasks pending
				// on the main looper, where the error callback can be delivered.
				snap.onPreviewFrame(frame, camera);
				Thread.sleep(50);
				// Under Robolectric, tasks posted to the main looper run only when it is idled, so
				// without this step errors would stay empty.
				Shadows.shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			// Stops the server even when an exception leaves the loop early.
			service.stop(0);
		}
		// The loop may feed several frames before the first error arrives, yet the test expects
		// exactly one error to be reported.
		assertEquals(1, errors.size());
		assertEquals(TQStreamListener.STREAM_SERVER_NOT_AVAILABLE, (int) errors.get(0));
	}
}
